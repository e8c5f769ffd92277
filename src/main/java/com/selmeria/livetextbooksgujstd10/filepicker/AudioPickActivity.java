/*
 * Fills BasePickActivity's hooks for audio. Entries come from MediaStore's external audio table
 * plus a storage scan, matched case-insensitively against the listed extensions, and picks return
 * under "ResultPickAudio". The record button saves to a new .mp3 file, named from the first
 * suffix.
 */
package com.selmeria.livetextbooksgujstd10.filepicker;

import android.net.Uri;
import android.provider.MediaStore;

import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.AudioFile;

/**
 * Picks audios on the device; the "IsNeedRecorder" extra adds a button for a new one.
 */
public class AudioPickActivity extends BasePickActivity<AudioFile> {

    @Override
    protected AudioFile newFile() {
        return new AudioFile();
    }

    @Override
    protected String resultKey() {
        return "ResultPickAudio";
    }

    @Override
    protected Uri contentUri() {
        return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] suffixes() {
        return new String[]{"mp3", "m4a", "aac", "wav", "ogg", "amr", "3gpp"};
    }

    @Override
    protected String[] capture() {
        return new String[]{MediaStore.Audio.Media.RECORD_SOUND_ACTION, "IsNeedRecorder"};
    }
}
