package com.selmeria.livetextbooksgujstd10.interfaces;

import android.view.View;

public interface ClickEventListener {

    /**
     * Receives the clicked View itself.
     */
    void clickEvent(View view);


}
