/*
 * Hosts the home screen. It puts HomeFragment in the container on first creation and sends both
 * the account tab and the account view to SettingsActivity. It also handles permission results.
 * isDisplayPaymentDialog and MFIDSelected are public statics, so their values live for the whole
 * process and are shared by any code that reads them.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.fragments.HomeFragment;

/**
 * The home screen: HomeFragment in the container, the bottom navigation and the "my account" entry.
 */
public class Dash2Activity extends BaseActivity {

    /**
     * The request code HomeFragment uses for the location permission of the store locator.
     */
    private static final int REQUEST_LOCATION = 1002;
    /**
     * Starts true in each new process; nothing in this class changes it.
     */
    public static boolean isDisplayPaymentDialog = true;
    public static int MFIDSelected;

    @BindView(R.id.bottom_view)
    BottomNavigationView mBottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash2);
        ButterKnife.bind(this);

        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.nav_account) {
                // Returning false keeps the account tab from becoming the selected item, so the
                // highlighted tab stays put while settings open.
                onViewClicked();
                return false;
            }
            return true;
        });

        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // HomeFragment, and replacing it would throw away that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new HomeFragment()).commit();
        }
    }

    @OnClick(R.id.rl_my_account)
    public void onViewClicked() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * HomeFragment asks through this activity: the location result opens the store locator here,
     * every other result goes on to the fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result is checked, so the location request is expected to ask for one
            // permission, or to put the needed one first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, StoreLocatorActivity.class));
            } else {
                Toast.makeText(this, "Permission Not Granted.", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Every result except location goes to whichever fragment is in the container at that
        // moment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
