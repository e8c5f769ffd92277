/*
 * Loads the page named by the "url" intent extra in a WebView with JavaScript turned on, with the
 * action bar hidden. A progress bar is shown in onCreate until a page finishes. Link clicks inside
 * the page pass through myWebClient: mailto and tel links go to the mail and dialer apps, and any
 * other link loads in the same view. The back key walks the WebView's history before leaving the
 * screen.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.selmeria.livetextbooksgujstd10.R;

public class ContactUsActivity extends BaseActivity {

    private String url;

    private WebView webContact;
    private ProgressBar progressBarContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_us);
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        webContact = findViewById(R.id.webContact);
        progressBarContact = findViewById(R.id.progressBarContact);
        progressBarContact.setVisibility(View.VISIBLE);
        // The client must be set before loadUrl so that links in the first page are intercepted.
        webContact.setWebViewClient(new myWebClient());
        webContact.getSettings().setJavaScriptEnabled(true);
        webContact.loadUrl(url);
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri thisUrl = Uri.parse(url);
            // The check is a case-sensitive prefix match on the whole URL string.
            if (thisUrl.toString().startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, thisUrl);
                startActivity(intent);
            } else if (thisUrl.toString().startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, thisUrl);
                startActivity(intent);
            } else
                view.loadUrl(url);
            // Returning true tells the WebView the click was handled here, so it does not load the
            // URL itself. Ordinary links are therefore loaded explicitly in the else branch.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBarContact.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While there is history, the key is consumed and the view goes back one page. On the
        // first page the key falls through to the normal back behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webContact.canGoBack()) {
            webContact.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
