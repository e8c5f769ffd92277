/*
 * Fills BasePickActivity's hooks for documents. It queries MediaStore's whole external files table
 * and keeps only paths whose extension is in the suffix list, and picks return under
 * "ResultPickFILE". There is no capture button, because capture() stays null.
 */
package com.selmeria.livetextbooksgujstd10.filepicker;

import android.net.Uri;
import android.provider.MediaStore;

import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.NormalFile;

/**
 * Picks documents whose extension is one of the "Suffix" extra's (PDF when none is given).
 */
public class NormalFilePickActivity extends BasePickActivity<NormalFile> {

    @Override
    protected NormalFile newFile() {
        return new NormalFile();
    }

    @Override
    protected String resultKey() {
        return "ResultPickFILE";
    }

    @Override
    protected Uri contentUri() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected String[] suffixes() {
        String[] suffix = getIntent().getStringArrayExtra("Suffix");
        return suffix != null ? suffix : new String[]{"pdf"};
    }
}
