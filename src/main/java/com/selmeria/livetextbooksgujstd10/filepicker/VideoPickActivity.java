/*
 * Fills BasePickActivity's hooks for videos, using MediaStore's external video table plus a
 * storage scan filtered to the listed extensions, and returns picks under "ResultPickVideo". The
 * camera button uses the video capture action and saves to a .mp4 file, named from the first
 * suffix.
 */
package com.selmeria.livetextbooksgujstd10.filepicker;

import android.net.Uri;
import android.provider.MediaStore;

import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.VideoFile;

/**
 * Picks videos on the device; the "IsNeedCamera" extra adds a button for a new one.
 */
public class VideoPickActivity extends BasePickActivity<VideoFile> {

    @Override
    protected VideoFile newFile() {
        return new VideoFile();
    }

    @Override
    protected String resultKey() {
        return "ResultPickVideo";
    }

    @Override
    protected Uri contentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] suffixes() {
        return new String[]{"mp4", "3gp", "mkv", "webm", "avi", "mov"};
    }

    @Override
    protected String[] capture() {
        return new String[]{MediaStore.ACTION_VIDEO_CAPTURE, "IsNeedCamera"};
    }
}
