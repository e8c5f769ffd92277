/*
 * Shows a web page whose address comes from the SliderPath intent extra, falls back to a fixed
 * address when the extra is absent, and keeps each link the user follows inside the same WebView.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.selmeria.livetextbooksgujstd10.R;

public class SliderRedirectActivity extends AppCompatActivity {
    private WebView wvSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_redirect);

        wvSlider = findViewById(R.id.wvSlider);

        // JavaScript is on, and overview mode with a wide viewport scales the page to fit the
        // screen width.
        wvSlider.getSettings().setJavaScriptEnabled(true);
        wvSlider.getSettings().setLoadWithOverviewMode(true);
        wvSlider.getSettings().setUseWideViewPort(true);
        wvSlider.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wvSlider.setWebViewClient(new SliderRedirectActivity.WebViewController());

        // getStringExtra returns null both when there are no extras and when SliderPath is
        // missing, so the getExtras() call below runs only when extras exist.
        if (getIntent().getStringExtra("SliderPath") != null) {
            String strSliderPath = getIntent().getExtras().getString("SliderPath");
            wvSlider.loadUrl(strSliderPath);
        } else {
            wvSlider.loadUrl("http://www.app-host.example/app");
        }

    }

    public class WebViewController extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps navigation in this WebView instead of
         * handing the link to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
