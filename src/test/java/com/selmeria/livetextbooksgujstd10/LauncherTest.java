/*
 * Launches the app from its launcher entry twice. With no saved user it must land on the sign-in
 * screen. After signIn(1001, "7") it must land on the home screen, whose subject list is drawn to
 * a PNG and checked for visible text. picture lays the window out at a fixed 480 x 800, draws it
 * into a bitmap and saves it under target. inked scans the bitmap area of one text view.
 */
package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.activities.SignInActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: launches the app from the manifest's launcher as a user would, follows the splash screen's route,
 * prints the screen reached and writes its picture to target/start-<screen>.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    @Test
    public void launcherLeadsToSignInThenToHomeOfSavedUser() throws Exception {
        Activity signIn = launch();
        assertEquals(SignInActivity.class, signIn.getClass());
        // The sign-in picture is only saved and printed; its bitmap is not checked.
        picture(signIn);

        // Saving a signed-in user changes the route the next launch takes, so the same launch call
        // now reaches the home screen.
        signIn(1001, "7");
        Activity home = launch();
        assertEquals(Dash2Activity.class, home.getClass());
        RecyclerView subjects = home.findViewById(R.id.rvSubjects);
        // Waits for both subject rows and for every progress dialog to close, so the picture is
        // not taken while the list is loading or under a spinner.
        waitFor(() -> subjects.getChildCount() == 2 && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        Bitmap picture = picture(home);
        TextView name = subjects.getChildAt(0).findViewById(R.id.tvSubject);
        // The first subject's name must leave ink in the picture; the failure message carries that
        // name.
        assertTrue("the picture shows " + name.getText(), inked(picture, name));
    }

    /** Draws the screen at 480 x 800, its lists' layout animations ended, into target/start-<screen>.png. */
    static Bitmap picture(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Animations are removed before measuring, so views are drawn at their laid-out places
        // rather than at an animation frame.
        endLayoutAnimations(root);
        // EXACTLY specs force the decor view to 480 x 800 whatever the emulated display is,
        // matching the bitmap below so nothing is clipped or left blank.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + screen.getClass().getSimpleName() + ".png");
        // mkdirs creates target when absent; its result is ignored, so an existing folder is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + ", picture: " + png.getPath());
        return bitmap;
    }

    /**
     * Recurses depth first through every descendant, clearing each view's own animation and each
     * group's layout animation.
     */
    private static void endLayoutAnimations(View v) {
        v.clearAnimation();
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            group.setLayoutAnimation(null);
            for (int i = 0; i < group.getChildCount(); i++) {
                endLayoutAnimations(group.getChildAt(i));
            }
        }
    }

    /** Whether the text shows in the picture: where the text view lies, pixels of its colour stand on another. */
    private static boolean inked(Bitmap picture, TextView text) {
        int[] at = new int[2];
        text.getLocationInWindow(at);
        boolean ink = false, ground = false;
        // Scans the view's rectangle in window coordinates; the view must lie wholly inside the
        // 480 x 800 bitmap, since getPixel rejects coordinates outside it.
        for (int x = at[0]; x < at[0] + text.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + text.getHeight(); y++) {
                // Exact ARGB equality: anti-aliased edge pixels count as ground, so only solid
                // glyph pixels count as ink.
                if (picture.getPixel(x, y) == text.getCurrentTextColor()) ink = true;
                else ground = true;
            }
        }
        // Both are needed: an area all of the text colour, or with none of it, gives false, as
        // does a zero-size view where neither loop runs.
        return ink && ground;
    }
}
