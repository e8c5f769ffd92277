/*
 * Shows a PDF whose URL arrives in the PDFPath extra, by loading it in a WebView through the
 * Google Docs embedded viewer. onCreate configures JavaScript, zoom and wide-viewport settings,
 * and shows ProcessDialog. After a 2000 ms delay it installs the clients and loads the viewer URL.
 * The WebViewClient sends youtu.be links to YoutubeActivity and reloads blank pages. The
 * WebChromeClient dismisses the progress dialog when loading reaches 100 percent.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.utils.Utils;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;

public class PDFViewerActivity extends AppCompatActivity {

    private static final String TAG = "PDFViewerActivity";

    @BindView(R.id.wv_pdf)
    WebView wvDetail;

    private String strPDFPath="";
    /**
     * Counts blank-page reloads across every onPageFinished call of this activity instance.
     */
    private int blankReloads = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);
        ButterKnife.bind(this);

        if(getIntent()!=null) {
            // The path is handed to the remote viewer as its url parameter, so it must be a URL
            // that viewer can fetch.
            strPDFPath=getIntent().getExtras().getString("PDFPath");
            wvDetail.requestFocus();
            wvDetail.invalidate();
            wvDetail.getSettings().setJavaScriptEnabled(true);
            wvDetail.getSettings().setLoadWithOverviewMode(true);
            wvDetail.getSettings().setUseWideViewPort(true);
            wvDetail.getSettings().setSupportZoom(true);
            wvDetail.getSettings().setBuiltInZoomControls(true);

            ProcessDialog.start(this);
            wvDetail.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wvDetail.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Log.d(TAG, "onLoadResource2: " + url);
                            // Short YouTube links open in the in-app player
                            if(url.contains("youtu.be")){
                                Intent intent=new Intent(PDFViewerActivity.this,YoutubeActivity.class);
                                // The screen extra "p" goes to YoutubeActivity. This viewer then
                                // finishes so back does not return to it, and returning true stops
                                // the WebView from loading the link itself.
                                intent.putExtra("youtubeId", Utils.getVideoIdFromYoutubeUrl(url));
                                intent.putExtra("screen", "p");
                                startActivity(intent);
                                finish();
                                return true;
                            }
                            return super.shouldOverrideUrlLoading(view, url);
                        }

                        @Override
                        public void onPageFinished(WebView webView, String url) {
                            super.onPageFinished(webView, url);
                            // The embedded viewer sometimes loads blank; retry, at most 3 times
                            if("".equals(webView.getTitle()) && blankReloads++ < 3) {
                                webView.reload();
                            }
                        }
                    });

                    wvDetail.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {

                            if (progress == 100) {
                                ProcessDialog.dismiss();

                            }
                        }
                    });

                    // Uri.encode escapes characters such as & and ? in the path, so a&b becomes
                    // a%26b and stays inside the url parameter instead of splitting the viewer's
                    // query.
                    wvDetail.loadUrl("https://docs.google.com/gview?embedded=true&url="
                            + Uri.encode(strPDFPath));
                }
            }, 2000);
        }

    }
}
