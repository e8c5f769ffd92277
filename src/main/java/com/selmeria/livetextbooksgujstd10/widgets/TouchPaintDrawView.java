/*
 * Draws freehand strokes and bitmap stickers in response to touches, with undo, redo, clear-all,
 * canvas color changes and saving to a PNG file. Touch events flow through onTouch into
 * touch_start, touch_move and touch_up, which build a Path and append it with its color, width and
 * sticker flag to parallel lists. onDraw replays those lists in order and then draws the path
 * still in progress. Undo and redo move the last entry of every list to matching undone lists and
 * back, and starting a new stroke empties the undone lists. Tool setters change color_code,
 * strokes_width and mode flags, which the next stroke records.
 */
package com.selmeria.livetextbooksgujstd10.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.selmeria.livetextbooksgujstd10.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Registers itself as its own touch listener, so all touch input is handled in onTouch.
 */
public class TouchPaintDrawView extends View implements View.OnTouchListener{
    Button btn_undo, btn_redo;
    /**
     * Minimum movement in pixels along either axis before touch_move extends the path; smaller
     * jitter is ignored.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private Canvas mCanvas;
    private Paint mPaint;
    private Paint mPaint_Canvas;
    private boolean erase;
    /**
     * Static, so every instance's setupDrawing starts from the same color; onDraw sets the color
     * per stroke anyway.
     */
    private static int paintcolor = Color.RED;
    private float mX, mY;
    String default_color_code = "#DF2E26";
    String pen_color_code = "#DF2E26";

    Boolean magicwand_Flag = false;
    Boolean sticker_Flag = false;
    int bit_x, bit_y;

    // shuffled order of the canvas colors
    int[] color = new int[9];
    /**
     * Position in color; getNewCanvasColor wraps it to 0 after nine uses.
     */
    int canvas_color_count = 0;

    /**
     * Colors handed out by the magic wand, one per new stroke, in array order.
     */
    String[] magic_random_array = {"#4DB84D", "#FF6666", "#FF6600", "#FF4D94", "#FF4D4D", "#B84DB8", "#FF0066", "#009900",
            "#FFFF00", "#990099", "#FF0000", "#0000FF", "#00FFFF", "#FF33CC", "#FFFF66", "#FF944D"};

    // magic pen color element in cyclic order
    int magic_color_count = 0;

    private float STROKE_WIDTH = 5f;
    private Path mPath;
    private Bitmap im;

    /**
     * paths, colors_array, stroke_width and bitmap_Flag are parallel: touch_up adds one entry to
     * each per touch, sticker taps included, so index i in all four describes the same action.
     */
    private ArrayList<Path> paths = new ArrayList<>();
    private ArrayList<Path> undonePaths = new ArrayList<>();
    private ArrayList<String> colors_array = new ArrayList<>();
    private ArrayList<String> undone_color_array = new ArrayList<>();
    private ArrayList<Float> stroke_width = new ArrayList<>();
    private ArrayList<Float> undone_stroke_width = new ArrayList<>();
    /**
     * Width remembered for the pen so the tool setters can switch back to it.
     */
    private Float pen_stroke_width = 6f;
    /**
     * Set to 0 by setEraser; magic wand coloring needs it nonzero, and setSmall, setMedium and
     * setLarge need it to be 1.
     */
    private int eraserflag = 1;
    /**
     * Set by deleteAll and changeCanvasColor; onDraw clears the lists and resets it.
     */
    private boolean delete_flag = false;
    /**
     * True marks a sticker tap, whose image and position are the next unread entries of
     * bitmapArray and its X and Y lists.
     */
    private ArrayList<Boolean> bitmap_Flag = new ArrayList<>();
    private ArrayList<Boolean> undone_bitmap_Flag = new ArrayList<>();

    private String eraser_color_code = "#FFFFFF";
    private String canvas_color_code = "#FFFFFF";

    private String color_code;
    private Float strokes_width;
    Context cn;
    private int paintAlpha = 128;

    public TouchPaintDrawView(Context c) {
        super(c);
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.setOnTouchListener(this);
        cn = c;
        // Shuffles the canvas color order before any call to getNewCanvasColor reads it.
        callRandom();
        // init code
        color_code = eraser_color_code;
        strokes_width = pen_stroke_width;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.parseColor(color_code));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(strokes_width);
        mPaint.setAlpha(paintAlpha);

        mCanvas = new Canvas();
        mCanvas.drawColor(Color.parseColor(color_code));
        mPath = new Path();

        im = BitmapFactory.decodeResource(c.getResources(), R.drawable.icon_camera_normal);
        bitmapArray = new ArrayList<Bitmap>();
        undone_bitmapArray = new ArrayList<Bitmap>();
        bitmapArray_X = new ArrayList<Integer>();
        undone_bitmapArray_X = new ArrayList<Integer>();
        bitmapArray_Y = new ArrayList<Integer>();
        undone_bitmapArray_Y = new ArrayList<Integer>();
        erase = false;

        // setupDrawing replaces the Paint configured above with a fresh one using paintcolor and
        // STROKE_WIDTH; each stroke's color and width are applied in onDraw instead.
        setupDrawing();
        setErase(erase);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void setupDrawing() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setColor(paintcolor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);


        mPaint_Canvas = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * With CLEAR as the transfer mode, anything drawn with mPaint, replayed strokes in onDraw
     * included, clears pixels instead of painting; the constructor calls this with false.
     */
    public void setErase(boolean isErase) {
        erase = isErase;
        mPaint = new Paint();
        if (erase) {
            setupDrawing();
            mPaint.setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR));
            mPaint.setColor(Color.TRANSPARENT);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            setupDrawing();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        // c1 indexes paths, colors and widths; c2 indexes sticker bitmaps
        int c1 = 0, c2 = 0;
        // Replays history in order so later strokes cover earlier ones. Example: flags [false,
        // true, false] draw paths[0], bitmapArray[0], then paths[2]; c1 still advances past the
        // sticker's entry because touch_up stored a path for it.
        for (int i = 0; i < bitmap_Flag.size(); i++) {
            if (bitmap_Flag.get(i)) {
                canvas.drawBitmap(bitmapArray.get(c2), bitmapArray_X.get(c2), bitmapArray_Y.get(c2), mPaint);
                c2++;
            } else {
                mPaint.setColor(Color.parseColor(colors_array.get(c1)));
                mPaint.setStrokeWidth(stroke_width.get(c1));
                canvas.drawPath(paths.get(c1), mPaint);
            }
            c1++;
        }
        // The in-progress stroke uses the current tool's width and color rather than any stored
        // entry.
        mPaint.setStrokeWidth(strokes_width);
        mPaint.setColor(Color.parseColor(color_code));
        canvas.drawPath(mPath, mPaint);

        // empty the drawing lists after canvas color change or delete all, and draw again without them
        if (delete_flag) {
            canvas.drawColor(Color.TRANSPARENT);
            paths = new ArrayList<>();
            colors_array = new ArrayList<>();
            stroke_width = new ArrayList<>();
            bitmap_Flag = new ArrayList<>();
            bitmapArray = new ArrayList<>();
            bitmapArray_X = new ArrayList<>();
            bitmapArray_Y = new ArrayList<>();
            delete_flag = false;
            // Requests one more pass so the emptied lists produce a blank view; this pass still
            // showed the old drawing.
            invalidate();
        }
    }

    private void touch_start(float x, float y) {

        // if magic wand flag is on
        if (eraserflag != 0) {
            if (magicwand_Flag) {
                // Wraps back to the first color once the count reaches 15, then takes the next
                // color in order.
                if (magic_color_count == 15) {
                    magic_color_count = 0;
                }
                Random r = new Random();
                r.nextInt(16);
                color_code = magic_random_array[magic_color_count];
                magic_color_count += 1;
            }
        }
        // A new stroke discards the redo history so redo cannot reinsert entries out of order.
        undonePaths.clear();
        undone_color_array.clear();
        undone_stroke_width.clear();
        undone_bitmap_Flag.clear();
        undone_bitmapArray.clear();
        undone_bitmapArray_X.clear();
        undone_bitmapArray_Y.clear();

        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Example: from (10,10) a move to (13,20) passes since dy is 10; the curve uses the last
        // point as control and ends at the midpoint (11.5,15), which keeps joined segments smooth.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void touch_up() {


        // Closes the curve at the last sampled point, since quadTo stops at midpoints.
        mPath.lineTo(mX, mY);

        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        // The Path object itself is stored and a new one created below, so the reset in the next
        // touch_start does not alter stored strokes.
        paths.add(mPath);
        colors_array.add(color_code);
        stroke_width.add(strokes_width);
        if (sticker_Flag) {
            // true when  sticker is drawn
            bitmap_Flag.add(true);
        } else {
            // false when drawing is done etc.
            bitmap_Flag.add(false);
        }
        mPath = new Path();
    }

    /**
     * Sticker images and their top-left coordinates, one entry per true bitmap_Flag, with matching
     * undone lists for redo.
     */
    ArrayList<Bitmap> bitmapArray;
    ArrayList<Bitmap> undone_bitmapArray;
    ArrayList<Integer> bitmapArray_X, undone_bitmapArray_X;
    ArrayList<Integer> bitmapArray_Y, undone_bitmapArray_Y;

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a sticker is placed at the touch point
                if (sticker_Flag) {
                    // Adds the currently chosen image; setBitmap changes im for later taps only.
                    bitmapArray.add(im);
                    bitmapArray_X.add((int) event.getX());
                    bitmapArray_Y.add((int) event.getY());
                }
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Sticker taps keep a single-point path, so moves do not extend it.
                if (!sticker_Flag) {
                    touch_move(x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;

        }
        // Returning true keeps the gesture's MOVE and UP events coming to this listener.
        return true;
    }

    public void onClickUndo() {
        // paths and bitmap_Flag have the same length, so a nonempty paths guarantees a last flag
        // exists.
        if (paths.size() > 0) {

            if (bitmap_Flag.get(bitmap_Flag.size() - 1)) {
                // true when  sticker is drawn
                undone_bitmapArray.add(bitmapArray.remove(bitmapArray.size() - 1));
                undone_bitmapArray_X.add(bitmapArray_X.remove(bitmapArray_X.size() - 1));
                undone_bitmapArray_Y.add(bitmapArray_Y.remove(bitmapArray_Y.size() - 1));
            }
            // All four parallel lists lose their last entry together to stay aligned.
            undone_color_array.add(colors_array.remove(colors_array.size() - 1));
            undonePaths.add(paths.remove(paths.size() - 1));
            undone_stroke_width.add(stroke_width.remove(stroke_width.size() - 1));
            undone_bitmap_Flag.add(bitmap_Flag.remove(bitmap_Flag.size() - 1));
            invalidate();

        }
    }

    public void onClickRedo() {
        // Entries return in the reverse of the order undo removed them, restoring alignment of all
        // lists.
        if (undonePaths.size() > 0) {

            if (undone_bitmap_Flag.get(undone_bitmap_Flag.size() - 1)) {
                // true when  sticker is drawn
                bitmapArray.add(undone_bitmapArray.remove(undone_bitmapArray.size() - 1));
                bitmapArray_X.add(undone_bitmapArray_X.remove(undone_bitmapArray_X.size() - 1));
                bitmapArray_Y.add(undone_bitmapArray_Y.remove(undone_bitmapArray_Y.size() - 1));

            }
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            colors_array.add(undone_color_array.remove(undone_color_array.size() - 1));
            stroke_width.add(undone_stroke_width.remove(undone_stroke_width.size() - 1));
            bitmap_Flag.add(undone_bitmap_Flag.remove(undone_bitmap_Flag.size() - 1));
            invalidate();

        }

    }

    /**
     * Choosing a color also leaves sticker mode, re-enables pen features and restores the saved
     * pen width.
     */
    public void colorChanged(String color) {
        sticker_Flag = false;
        eraserflag = 1;
        pen_color_code = color;
        color_code = pen_color_code;
        strokes_width = pen_stroke_width;
        this.invalidate();
    }

    public void setEraser() {
        sticker_Flag = false;
        eraserflag = 0;
        // Saves the pen settings only when the eraser is not already selected, so calling this
        // twice does not store the eraser color as the pen color.
        if (!color_code.equals(eraser_color_code)) {
            pen_color_code = color_code;
            pen_stroke_width = strokes_width;
        }
        color_code = eraser_color_code;
        // The eraser paints eraser_color_code, which tracks the canvas color, at a fixed width of
        // 30.
        strokes_width = 30f;
    }

    public void setPen() {
        sticker_Flag = false;
        eraserflag = 1;
        color_code = pen_color_code;
        strokes_width = pen_stroke_width;
    }

    public void setMarker() {
        sticker_Flag = false;
        eraserflag = 1;
        color_code = pen_color_code;
        strokes_width = 6f;
        pen_stroke_width = strokes_width;
    }

    /**
     * Unlike setEraser, this keeps eraserflag at 1 and a width of 6, and stores that width as the
     * pen width.
     */
    public void seteraser() {
        sticker_Flag = false;
        eraserflag = 1;
        color_code = eraser_color_code;
        strokes_width = 6f;
        pen_stroke_width = strokes_width;
    }

    /**
     * i is a drawable resource id; later taps place this image until a color or tool setter clears
     * sticker mode.
     */
    public void setBitmap(int i) {
        sticker_Flag = true;
        im = BitmapFactory.decodeResource(getResources(), i);
    }

    public void deleteAll() {
        // Clearing happens inside onDraw during the next draw pass.
        delete_flag = true;
        invalidate();
    }

    public void setMagicWand() {
        magicwand_Flag = !magicwand_Flag;
        invalidate();
    }

    public void setSize(int seekbar_value) {
        pen_stroke_width = Float.valueOf(seekbar_value);
        strokes_width = pen_stroke_width;
        invalidate();
    }

    /**
     * Size presets are ignored while eraserflag is 0, so the eraser keeps its width.
     */
    public void setSmall() {
        if (eraserflag == 1) {
            pen_stroke_width = 6f;
            strokes_width = pen_stroke_width;
        }
    }

    public void setMedium() {
        if (eraserflag == 1) {
            pen_stroke_width = 15f;
            strokes_width = pen_stroke_width;

        }
    }

    public void setLarge() {
        if (eraserflag == 1) {
            pen_stroke_width = 20f;
            strokes_width = pen_stroke_width;
        }
    }

    public void changeCanvasColor() {
        canvas_color_code = getNewCanvasColor();
        // Keeps the eraser painting in the new background color.
        eraser_color_code = canvas_color_code;
        // setPen below sets it back to 1 and restores the saved pen color and width.
        eraserflag = 0;
        setPen();
        delete_flag = true;
        invalidate();
    }

    public String getNewCanvasColor() {
        String newColor;
        String[] colorArray = {"#FFFFFF", "#B2E0B2", "#FFAD99", "#99D6FF", "#FFADEB", "#CCB299", "#D699EB", "#FFCC80", "#FF99C2"
        };
        // Example: if callRandom produced color = {4, 0, ...}, the first call returns #FFADEB and
        // the second #FFFFFF; after nine calls the same order repeats.
        if (canvas_color_count == 9) {
            canvas_color_count = 0;
        }

        newColor = colorArray[color[canvas_color_count]];
        canvas_color_count += 1;
        return newColor;
    }

    // Shuffle the order of canvas colors
    public void callRandom() {
        Random r = new Random();
        for (int i = 0; i < color.length; i++) {
            color[i] = i;
        }
        // Swaps each slot with a random slot from the whole array, leaving a permutation of 0 to 8
        // that getNewCanvasColor uses as indexes.
        for (int i = 0; i < color.length; i++) {
            int j = r.nextInt(color.length);
            int temp = color[i];
            color[i] = color[j];
            color[j] = temp;
        }

    }

    /**
     * Returns whether the picture was written.
     */
    public boolean saveImage(View viewer) {
        // Renders viewer's background and then its content into a bitmap of the view's current
        // size.
        Bitmap bitmap = Bitmap.createBitmap(viewer.getWidth(), viewer.getHeight(), Bitmap.Config.ARGB_8888);
        // Save this bitmap to a file.
        Canvas canvas = new Canvas(bitmap);
        Drawable bgImage = viewer.getBackground();
        if (bgImage != null) {
            bgImage.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        viewer.draw(canvas);
        String extStorage = Environment.getExternalStorageDirectory().toString();
        // Writes to NewFile.PNG at the external storage root, replacing any earlier file of that
        // name on each call.
        File pictureFile = new File(extStorage, "NewFile" + ".PNG");

        try {
            FileOutputStream out = new FileOutputStream(pictureFile);
            // PNG is lossless, so the quality value 100 does not change the output; the result
            // reports whether compression succeeded.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPaintAlpha() {
        // Converts the 0 to 255 alpha to a percentage: 128 / 255 * 100 is about 50.2, rounded to
        // 50.
        return Math.round((float) paintAlpha / 255 * 100);
    }

    public void setPaintAlpha(int newAlpha) {
        // Codes 0 to 3 pick a highlighter color in #AARRGGBB form with alpha 80 hex, 128 of 255,
        // so strokes are half transparent; the width is fixed at 30.
        if (newAlpha == 0) {
            color_code = "#80DF2E26";
        } else if (newAlpha == 1) {
            color_code = "#80FFFF01";
        } else if (newAlpha == 2) {
            color_code = "#8004309B";
        } else if (newAlpha == 3) {
            color_code = "#80000000";
        } else {
            color_code = "";
        }
        pen_stroke_width = 30f;
        strokes_width = pen_stroke_width;
        this.invalidate();
    }

    public int getPaintAlpha1() {
        // Same percentage as getPaintAlpha.
        return Math.round((float) paintAlpha / 255 * 100);
    }

    public void setPaintAlpha1(int newAlpha) {
        // Ignores newAlpha and selects opaque white at width 30.
        color_code = "#FFFFFF";
        pen_stroke_width = 30f;
        strokes_width = pen_stroke_width;

        this.invalidate();
    }
}
