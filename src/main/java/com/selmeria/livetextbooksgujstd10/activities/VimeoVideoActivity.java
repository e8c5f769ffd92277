/*
 * Plays one Vimeo video inside a WebView that loads a player page from the app's server. The video
 * path comes either from an intent extra or from the query part of a data URI. onCreate first
 * closes the screen when there is no network, then stores today's GMT date in preferences and
 * configures the WebView. It then resolves the path and loads the player through
 * getChapterVideoUrl, and fills a viewed-video request from intent extras and preferences. A
 * private WebViewClient keeps navigation inside the WebView and toggles the progress bar,
 * onTaskCompleted raises a stored scan counter on a successful viewed-video response, and Back
 * asks for confirmation before closing.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.interfaces.AsyncTaskCompleteListener;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.models.PostVideoViewDettailsListReq;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.Constants;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class VimeoVideoActivity extends BaseActivity implements AsyncTaskCompleteListener {

    private WebView wvVimeo;
    private ProgressBar pbVimeoLoad;

    /**
     * Created when the activity is constructed; onCreate switches it to GMT before formatting, so
     * the stored date is the GMT calendar day rather than the device-local one.
     */
    Calendar cal = Calendar.getInstance();
    private ArrayList<GetTopicListRes.Videos> listViewedVideos = new ArrayList<>();
    /**
     * Stays 0 unless callPostViewdVideoAPI finds intent extras; there it is read with
     * Bundle.getInt, so a missing SSMID key also gives 0.
     */
    private int SSMID = 0;
    /**
     * Holds the video path resolved in onCreate; only index 0 is read.
     */
    private ArrayList<String> strVideoPath = new ArrayList<>();

    /**
     * Formats as day/month/year without zero padding; Calendar.MONTH counts from 0, hence the +1,
     * so day 7 of the first month gives 7/1/ followed by the year.
     */
    public static String getDate(Calendar cal) {
        return cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_vimeo_video);
        // The player page comes from the network, so the screen closes at once without it; the
        // return stops the remaining setup from touching views or preferences.
        if (!NetUtils.isNetworkAvailable(this)) {
            finish();
            return;
        }
        // Changing the zone recomputes the calendar fields, so getDate reports the day as it is in
        // GMT.
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        PrefHelper.setString(AppConstant.STORED_DATE, getDate(cal));

        wvVimeo = findViewById(R.id.wvVimeo);
        pbVimeoLoad = findViewById(R.id.pbVimeoLoad);

        // JavaScript must be on for the hosted player page to run; overview mode with a wide
        // viewport fits that page to the screen width.
        wvVimeo.getSettings().setJavaScriptEnabled(true);
        wvVimeo.getSettings().setLoadWithOverviewMode(true);
        wvVimeo.getSettings().setUseWideViewPort(true);
        wvVimeo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvVimeo.setVerticalScrollBarEnabled(false);
        wvVimeo.setHorizontalScrollBarEnabled(false);
        wvVimeo.setBackgroundColor(Color.TRANSPARENT);
        wvVimeo.clearCache(false);
        wvVimeo.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wvVimeo.setWebViewClient(new WebViewClient());
        wvVimeo.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvVimeo.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // A WebView keeps only the last client assigned, so this one, with its progress handling,
        // is the one in effect.
        wvVimeo.setWebViewClient(new MyWebViewClient());

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // With no data URI the path is taken from the MFVimeoPath extra, so the starting intent
        // must then carry extras.
        if (getIntent().getData() == null) {
            strVideoPath.add(getIntent().getExtras().getString("MFVimeoPath"));
        } else {
            Uri url = getIntent().getData();
            if (url != null && url.isHierarchical()) {
                String url1 = getIntent().getDataString();
                // Everything after the last '?' becomes the path, so a URI ending in ?abc123
                // yields abc123; with no '?', lastIndexOf returns -1 and the whole string is kept.
                String key = url1.substring(url1.lastIndexOf("?") + 1);
                strVideoPath.add(key);
            }
        }

        // Reads index 0, so one of the branches above must have added an entry; position 0 is
        // appended to the player URL.
        getChapterVideoUrl(0, strVideoPath.get(0));

        callPostViewdVideoAPI();
    }

    /**
     * Builds SERVER_URL + vimeoplayer/vimeo.html? + path + & + position, so path abc with position
     * 0 ends in vimeo.html?abc&0, and loads it; a null or empty path shows a toast and closes the
     * activity instead.
     */
    public void getChapterVideoUrl(int position, String strVideoPath) {
        String strPlayingUrl = "";
        if (!TextUtils.isEmpty(strVideoPath)) {
            if (!TextUtils.isEmpty(strVideoPath)) {
                strPlayingUrl = Constants.SERVER_URL + "vimeoplayer/vimeo.html?" + strVideoPath + "&" + position;
                wvVimeo.loadUrl(strPlayingUrl);
            } else {
                Toast.makeText(VimeoVideoActivity.this, "Video is not available on VIMEO", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(VimeoVideoActivity.this, "Vimeo Path is not available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Keeps every link the page follows inside this WebView and shows the spinner for each new
     * load; returning true tells the WebView the load was handled here, and onPageFinished hides
     * the spinner again.
     */
    private class MyWebViewClient extends WebViewClient {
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

    /**
     * Collects the data for a viewed-video request: SSMID and the MFID of the serialized VideoList
     * extra come from the intent, while the user id and medium id come from preferences, each
     * defaulting to 0.
     */
    private void callPostViewdVideoAPI() {

        if (getIntent().getExtras() != null) {
            SSMID = getIntent().getExtras().getInt("SSMID");
            // Writes a static field on Dash2Activity, so the chosen MFID outlives this screen;
            // without a VideoList extra it is set to 0.
            Dash2Activity.MFIDSelected = getIntent().hasExtra("VideoList") ? ((GetTopicListRes.Videos.IdealFiles) getIntent().getSerializableExtra("VideoList")).getMFID() : 0;
        }

        PostVideoViewDettailsListReq videoDettailsListReq = new PostVideoViewDettailsListReq();
        videoDettailsListReq.setUserId(PrefHelper.getInt(AppConstant.USER_ID, 0));
        videoDettailsListReq.setMFID(0);

        videoDettailsListReq.setMediumId(PrefHelper.getInt(AppConstant.MEDIUM_ID, 0));
        videoDettailsListReq.setIPAdress(getLocalIpAddress());
        videoDettailsListReq.setSSMID(SSMID);
    }


    /**
     * Walks the network interfaces in enumeration order and returns the first address that is not
     * loopback, which may be IPv4 or IPv6 depending on that order; returns null when none is found
     * or the lookup throws.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        Log.i("Get IP Address", "***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            Log.e("Get IP Address", ex.toString());
        }
        return null;
    }

    @Override
    public void onApiResponse(final Call<Object> call, final Response<Object> response, final int requestCode) {

    }

    @Override
    public void onApiError(Call<Object> call, Object mErrorObject, int requestCode) {
        super.onApiError(call, mErrorObject, requestCode);
        // Shows the error object's text after the base class has handled the error.
        Toast.makeText(this, "" + mErrorObject.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTaskCompleted(String responseString, int requestType, int reasonCode) {
        // Acts only on reasonCode 0 with requestType 810; every other combination passes through
        // without effect.
        switch (reasonCode) {
            case 0:
                switch (requestType) {
                    // viewed video response
                    case 810:
                        Log.v("Response :: ", responseString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // A missing ResponseCode or a body that is not JSON raises
                            // JSONException, which is printed and leaves the counter unchanged.
                            int statusCode = jsonObject.getInt("ResponseCode");
                            if (statusCode == 200) {
                                // SCAN_COUNT, defaulting to 0, is read and written back one higher
                                // for each response with code 200.
                                PrefHelper.setInt(AppConstant.SCAN_COUNT, PrefHelper.getInt(AppConstant.SCAN_COUNT, 0) + 1);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Yes finishes the activity and No only dismisses the dialog; show() builds and displays the
     * dialog itself.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to close this video?");
        builder.setPositiveButton("Yes", (dialog, which) -> VimeoVideoActivity.this.finish());
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create();
        builder.show();
    }
}
