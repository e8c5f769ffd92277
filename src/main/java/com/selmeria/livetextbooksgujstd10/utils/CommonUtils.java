/*
 * Shrinks an image in two steps before writing a JPEG. First a cheap power-of-two subsample is
 * taken while decoding, then one matrix applies the exact scale together with the EXIF rotation.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

public class CommonUtils {

    /**
     * Longest side allowed in the written copy, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a smaller JPEG copy of the image (longest side at most 1280 px, turned upright by its
     * EXIF orientation, quality 80) into the app's Images folder and returns the copy's path. An
     * image that cannot be decoded is returned as it is.
     */
    public static String compressImage(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the width and height and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubles the sample while halving once more still leaves the long side at least 1280.
            // A 4000 px side gives 4000/2=2000≥1280, so sample becomes 2; then 4000/4=1000<1280
            // stops the loop, and the image decodes at 2000 px. Unreadable bounds are -1, so
            // sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // With inSampleSize 2, every second pixel per side is kept.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                // Null means the file is not a decodable image.
                return path;
            }
            // This only ever shrinks. For the 2000 px example the scale is 1280/2000=0.64, while a
            // 900 px image gives min(1, 1.42)=1 and keeps its size.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The rotation is added after the scale in the same matrix, so createBitmap does both
            // in one copy. Other orientation values, such as mirrored ones, are not applied.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // The true flag filters the bitmap, smoothing the downscale.
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // "Images" is appended with no separator, so the preceding constants have to end in
            // one.
            File folder = new File(AppConstant.INTERNAL + AppConstant.FOLDER_PATH + "Images");
            // The mkdirs result is not checked; if the folder is missing, opening the stream
            // throws and the catch returns the original path.
            folder.mkdirs();
            File out = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
