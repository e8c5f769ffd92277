/*
 * Binds the wv_pdf WebView into PDFViewerActivity.wvDetail, failing at binding time if that view
 * is missing or is not a WebView. unbind nulls the field once and throws if called again.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeria.livetextbooksgujstd10.R;

public class PDFViewerActivity_ViewBinding implements Unbinder {
    private PDFViewerActivity target;

    @UiThread
    public PDFViewerActivity_ViewBinding(PDFViewerActivity target) {
        // Searches from the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDFViewerActivity_ViewBinding(PDFViewerActivity target, View source) {
        this.target = target;

        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_pdf, "field 'wvDetail'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFViewerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvDetail = null;
    }
}
