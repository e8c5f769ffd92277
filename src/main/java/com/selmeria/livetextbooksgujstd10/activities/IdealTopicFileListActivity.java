package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;

import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

/**
 * Lists the files of one type of a topic; like IdealChapterFilesActivity, with the chapter name
 * ("SubTitleName") under the topic's and the topic's free-demo flag ("ISFREE").
 */
public class IdealTopicFileListActivity extends IdealChapterFilesActivity {

    private String chapterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        chapterName = getIntent().getStringExtra("SubTitleName");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpToolBar() {
        super.setUpToolBar();
        toolbarSubtitle.setText(chapterName);
    }

    @Override
    protected boolean isFree() {
        return getIntent().getBooleanExtra("ISFREE", false);
    }

    @Override
    protected String getShareTitle() {
        return PrefHelper.getString(AppConstant.SUBJECT_NAME, "") + " -> " + chapterName + " -> " + TitleName;
    }
}
