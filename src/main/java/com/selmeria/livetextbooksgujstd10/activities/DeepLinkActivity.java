/*
 * Opens a shared link inside the app. When the stored activation flag is set and a user id is
 * saved, it takes the text after the last "?" of the link and routes it by extension to the video,
 * image or PDF viewer or to the YouTube screen, or else plays it as a Vimeo video in the embedded
 * WebView. Without activation it hides the WebView and shows a full-screen payment dialog; without
 * a login it asks the user to sign in. MyWebViewClient shows the progress bar on each navigation
 * and hides it when a page finishes, and back presses ask before closing.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.fragments.BottomSheetFragment;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.Constants;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkActivity extends BaseActivity {

    private WebView wvVimeo;
    private ProgressBar pbVimeoLoad;
    /**
     * Holds at most one entry, the link text from its last "?" onward; it stays empty when the
     * intent has no hierarchical URI.
     */
    private ArrayList<String> strVideoPath = new ArrayList<>();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which would
        // otherwise throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_vimeo_video_deeplink);
        if (!NetUtils.isNetworkAvailable(this)) {
            finish();
        }

        if (PrefHelper.getBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false)) {

            wvVimeo = findViewById(R.id.wvVimeo);
            pbVimeoLoad = findViewById(R.id.pbVimeoLoad);
            wvVimeo.setVisibility(View.VISIBLE);
            pbVimeoLoad.setVisibility(View.VISIBLE);
            wvVimeo.getSettings().setJavaScriptEnabled(true);
            wvVimeo.getSettings().setDomStorageEnabled(true);

            wvVimeo.getSettings().setLoadWithOverviewMode(true);
            wvVimeo.getSettings().setUseWideViewPort(true);
            wvVimeo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wvVimeo.setVerticalScrollBarEnabled(false);
            wvVimeo.setHorizontalScrollBarEnabled(false);
            wvVimeo.setBackgroundColor(Color.TRANSPARENT);
            wvVimeo.clearCache(false);

            wvVimeo.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            wvVimeo.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            wvVimeo.setWebViewClient(new WebViewClient());
            wvVimeo.getSettings().setPluginState(WebSettings.PluginState.ON);
            wvVimeo.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
            // Replaces the plain client set just above, so navigation stays in this WebView and
            // drives the progress bar.
            wvVimeo.setWebViewClient(new MyWebViewClient());

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            try {
                String deepLink = "";
                Uri uri = getIntent().getData();

                if (uri != null && uri.isHierarchical()) {
                    String url = getIntent().getDataString();
                    deepLink = getIntent().getDataString();
                    // Keeps the "?" and everything after it: a data string ending in ?lesson.mp4
                    // yields ?lesson.mp4. A string with no "?" makes lastIndexOf return -1 and
                    // substring throw, which the catch below prints.
                    String vimeoId = url.substring(url.lastIndexOf("?"));
                    strVideoPath.add(vimeoId);
                }

                // A saved user id of 0 is read as not logged in and leads to the sign-in prompt
                // instead.
                if (PrefHelper.getInt(AppConstant.USER_ID, 0) != 0) {
                    // With no hierarchical URI the list is empty, so get(0) throws and the outer
                    // catch only prints the stack trace.
                    if (!TextUtils.isEmpty(strVideoPath.get(0))) {
                        // Removes every "?", so ?lesson.mp4 becomes lesson.mp4; a link ending in
                        // "?" leaves an empty path and reaches the toast below.
                        String strPath = strVideoPath.get(0).replace("?", "");
                        if (!TextUtils.isEmpty(strPath)) {
                            // MP4 file type
                            if (strPath.toLowerCase().contains(".mp4")) {
                                // finish only schedules the close, so the viewer launched on the
                                // next line still starts.
                                finish();
                                startActivity(new Intent(DeepLinkActivity.this, IdealVideoPlayerActivity.class).putExtra("VideoPath", "https://media-store.example/" + strPath));
                            }
                            // Audio file types
                            else if (strPath.toLowerCase().contains(".mp3") || strPath.toLowerCase().contains(".m4a") || strPath.toLowerCase().contains(".wav") || strPath.toLowerCase().contains(".3gp")) {
                                finish();
                                // Audio goes to the same player and extra key as MP4 video.
                                startActivity(new Intent(DeepLinkActivity.this, IdealVideoPlayerActivity.class).putExtra("VideoPath", "https://media-store.example/" + strPath));
                            }
                            // Image file types
                            else if (strPath.toLowerCase().contains(".png") || strPath.toLowerCase().contains(".bmp") || strPath.toLowerCase().contains(".gif") || strPath.toLowerCase().contains(".jpg")) {
                                finish();
                                List<String> listImage = new ArrayList<String>();
                                listImage.add("https://media-store.example/" + strPath);
                                Intent intent = new Intent(DeepLinkActivity.this, ImageViewerActivity.class);
                                // The image viewer receives a JSON array string with one URL and a
                                // starting position of 0.
                                intent.putExtra("ImageList", new Gson().toJson(listImage));
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                            // PDF file type
                            else if (strPath.toLowerCase().contains(".pdf")) {
                                finish();
                                Intent intent = new Intent(DeepLinkActivity.this, PDFViewerActivity.class);
                                intent.putExtra("PDFPath", "https://media-store.example/" + strPath);
                                startActivity(intent);
                            }
                            // YouTube link
                            else if (getIntent().getData().toString().contains("youtu")) {
                                finish();
                                // Strips the fixed redirect prefix so the id extractor sees only
                                // the YouTube URL; a link with another prefix passes through
                                // unchanged.
                                String youtubeUrl = deepLink.replace("http://school.example/redirect.html?", "");
                                Intent intent = new Intent(DeepLinkActivity.this, YoutubeActivity.class);
                                intent.putExtra("youtubeId", Utils.getVideoIdFromYoutubeUrl(youtubeUrl));
                                intent.putExtra("screen", "l");
                                startActivity(intent);
                            }
                            // Anything else is played as a Vimeo video in the WebView
                            else {
                                // Any other path is taken as a Vimeo id and sent as the query
                                // string of the server's player page; the activity stays open to
                                // show it.
                                String vimeoId = strPath;
                                if (!TextUtils.isEmpty(vimeoId)) {
                                    wvVimeo.loadUrl(Constants.SERVER_URL + "vimeoplayer/vimeo.html?" + vimeoId);
                                }
                            }
                        } else {
                            // Shown when the path was only "?" characters; unlike the branch
                            // below, the activity stays open.
                            Toast.makeText(this, "File is not available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "File Path is not available", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    // The dialog has only a Login button; it opens sign-in and closes this
                    // activity.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    //set message for alert dialog
                    dialogBuilder.setMessage("You have to do login in App");

                    //performing positive action
                    dialogBuilder.setPositiveButton("Login", (dialogInterface, i) -> {
                        startActivity(new Intent(DeepLinkActivity.this, SignInActivity.class));
                        finish();
                        dialogInterface.dismiss();
                    });

                    //create dialog box
                    AlertDialog alert = dialogBuilder.create();
                    alert.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without activation the WebView and progress bar are hidden and only the payment
            // dialog is shown.
            wvVimeo = findViewById(R.id.wvVimeo);
            pbVimeoLoad = findViewById(R.id.pbVimeoLoad);
            wvVimeo.setVisibility(View.GONE);
            pbVimeoLoad.setVisibility(View.GONE);
            showActivatePackagesDialog();
        }

    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation instead of closing directly.
        showExitDialog();
    }

    private void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder exitDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        exitDialog.setTitle("Are you sure you want to close this video?");
        exitDialog.setPositiveButton("Yes", (dialogInterface, i) -> finish());
        exitDialog.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());
        exitDialog.create();
        exitDialog.show();
    }

    /**
     * Returns the stored activation flag; when it is false it also shows a BottomSheetFragment
     * before returning.
     */
    public boolean isPackageActivated() {
        if (PrefHelper.getBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false)) {
            return true;
        } else {
            BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
            return false;
        }
    }

    /**
     * Full-screen and not cancelable, so the user must pick a button: Redeem Now opens
     * PaymentActivity while leaving this dialog and activity in place, and Cancel closes both.
     */
    public void showActivatePackagesDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_deep_link_activate_package);
        dialog.setCancelable(false);
        Button btnRedeemNow = dialog.findViewById(R.id.btnRedeemNow);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnRedeemNow.setOnClickListener(view -> {
            Intent intent = new Intent(DeepLinkActivity.this, PaymentActivity.class);
            startActivity(intent);
        });
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        // Set after setContentView so the dialog window fills the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();

    }

    /**
     * Keeps clicked links inside this WebView and ties the progress bar to page loads.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            pbVimeoLoad.setVisibility(View.VISIBLE);
            // Returning true tells the WebView the app handled the URL, here by loading it itself
            // after showing the bar.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pbVimeoLoad.setVisibility(View.GONE);
        }
    }
}
