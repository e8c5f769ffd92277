package com.selmeria.livetextbooksgujstd10.interfaces;

import android.view.View;

public interface ClickEventListener {

    /**
     * Receives the clicked View itself; despite the parameter name, no path string is passed.
     */
    void clickEvent(View audio_path);


}
