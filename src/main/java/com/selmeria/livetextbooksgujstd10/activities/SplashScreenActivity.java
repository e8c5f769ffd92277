/*
 * Shows a splash logo, which a stored school logo can replace, and after two seconds opens the
 * next screen chosen from stored sign-in and setup state, then finishes itself. onCreate sets the
 * logo and schedules the redirect on a handler, and onDestroy cancels that pending redirect.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

public class SplashScreenActivity extends BaseActivity {
    private ImageView ivLogo;
    /**
     * Created while the activity is constructed on the main thread, so the delayed redirect runs
     * on the main thread. It is kept as a field so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        ivLogo = findViewById(R.id.ivLogo);

        setLogo();
        redirectScreen();
    }

    public void setLogo() {
        String strLogoUrl = PrefHelper.getString(AppConstant.SCHOOL_LOGO, "");
        if (!TextUtils.isEmpty(strLogoUrl)) {
            // Clears the bundled image before Glide loads, so the placeholder shows until the
            // stored logo arrives. An empty stored URL leaves the layout's image untouched.
            ivLogo.setImageResource(0);
            // skipMemoryCache makes each launch reload from disk or network, while
            // DiskCacheStrategy.ALL keeps the downloaded image on disk.
            Glide.with(this).load(strLogoUrl).placeholder(R.drawable.logo).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLogo);
        }
    }

    public void redirectScreen() {
        // Checks run in order. A stored user id of 0, or none stored, goes to sign-in. Otherwise,
        // no selected medium goes to standard selection. Only after both pass is the notification
        // flag read. Each branch calls finish, so Back does not return to the splash.
        handler.postDelayed(() -> {
            if (PrefHelper.getInt(AppConstant.USER_ID, 0) == 0) {
                startActivity(new Intent(this, SignInActivity.class));
                finish();
            } else if (!PrefHelper.getBoolean(AppConstant.IS_MEDIUM_SELECTED, false)) {
                startActivity(new Intent(this, LatestStandardSelectionActivity.class));
                finish();
            } else {
                if (PrefHelper.getBoolean(AppConstant.IS_NOTIFICATION_COME, false)) {
                    // The flag is cleared before the notification list opens, so the next launch
                    // goes to the dashboard unless the flag is set again.
                    PrefHelper.setBoolean(AppConstant.IS_NOTIFICATION_COME, false);
                    startActivity(new Intent(this, NotificationListActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, Dash2Activity.class));
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A splash screen left before the delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
