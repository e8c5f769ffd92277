/*
 * Fills BasePickActivity's hooks for images, using MediaStore's external image table plus a
 * storage scan filtered to the listed extensions, and returns picks under "ResultPickImage". The
 * camera button uses the image capture action and saves to a .jpg file, named from the first
 * suffix.
 */
package com.selmeria.livetextbooksgujstd10.filepicker;

import android.net.Uri;
import android.provider.MediaStore;

import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.ImageFile;

/**
 * Picks images on the device; the "IsNeedCamera" extra adds a button for a new one.
 */
public class ImagePickActivity extends BasePickActivity<ImageFile> {

    @Override
    protected ImageFile newFile() {
        return new ImageFile();
    }

    @Override
    protected String resultKey() {
        return "ResultPickImage";
    }

    @Override
    protected Uri contentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] suffixes() {
        return new String[]{"jpg", "jpeg", "png", "gif", "webp", "bmp"};
    }

    @Override
    protected String[] capture() {
        return new String[]{MediaStore.ACTION_IMAGE_CAPTURE, "IsNeedCamera"};
    }
}
