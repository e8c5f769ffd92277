/*
 * Shows the web page named by the "ChannelURL" extra in a WebView with JavaScript and DOM storage
 * turned on, and closes at once when there is no network. Link taps load inside the same WebView
 * through MyWebViewClient, which shows the progress bar when a navigation starts and hides it when
 * a page finishes. Pressing back asks for confirmation, and only "Yes" closes the screen.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;

import java.util.Calendar;

public class VimeoChannelActivity extends BaseActivity {

    private WebView wvVimeo;
    private ProgressBar pbVimeoLoad;
    Toast toast;
    Calendar cal = Calendar.getInstance();
    private View dim;
    /**
     * Stays empty unless the "ChannelURL" extra supplies a value. It is passed to loadUrl
     * unchanged.
     */
    private String channelURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_vimeo_channel);
        // Without a network the screen closes before the WebView is set up or loads anything.
        if (!NetUtils.isNetworkAvailable(this)) {
            finish();
            return;
        }
        if(getIntent()!=null){
            channelURL = getIntent().getExtras().getString("ChannelURL");
        }
        wvVimeo = (WebView) findViewById(R.id.wvVimeo);
        pbVimeoLoad = (ProgressBar) findViewById(R.id.pbVimeoLoad);
        wvVimeo.getSettings().setJavaScriptEnabled(true);
        wvVimeo.getSettings().setDomStorageEnabled(true);
        // Overview mode together with a wide viewport zooms the page out so its full width fits
        // the screen.
        wvVimeo.getSettings().setLoadWithOverviewMode(true);
        wvVimeo.getSettings().setUseWideViewPort(true);
        wvVimeo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvVimeo.setVerticalScrollBarEnabled(false);
        wvVimeo.setHorizontalScrollBarEnabled(false);
        wvVimeo.setBackgroundColor(Color.TRANSPARENT);
        wvVimeo.clearCache(false);
        wvVimeo.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Cached resources are used even when stale, and the network is used only when nothing is
        // cached.
        wvVimeo.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvVimeo.setWebViewClient(new WebViewClient());
        wvVimeo.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvVimeo.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        wvVimeo.setWebViewClient(new MyWebViewClient());
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        wvVimeo.loadUrl(channelURL);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(VimeoChannelActivity.this);
        builder.setTitle("Are you sure you want to close this channel?");
        builder.setPositiveButton("Yes", (dialog, id) -> finish());
        builder.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
        builder.create();
        builder.show();
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps every link inside this WebView, and it
         * gives a place to show the progress bar for each new navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            pbVimeoLoad.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pbVimeoLoad.setVisibility(View.GONE);
        }
    }
}
