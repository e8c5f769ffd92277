/*
 * On creation it reads the newest cached location from any enabled provider and, if there is one,
 * sends it with the user id to the nearest-store API; otherwise a message takes the list's place.
 * onApiResponse matches the reply by request code 1046 and builds the adapter. It then reapplies
 * any text already typed in the search box, because typing before the reply arrives finds no
 * adapter to filter. Errors for that request also go to the message view.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.StoreLocatorListAdapter;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.StoreLocatorListRes;
import com.selmeria.livetextbooksgujstd10.models.StoreLocatorReq;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the stores nearest to the device's last known location (request code 1046); the search box
 * filters them by name, and a store's location opens a map at its coordinates. The dashboard and
 * settings start it once the location permission is granted.
 */
public class StoreLocatorActivity extends BaseActivity implements StoreLocatorListAdapter.ItemListener {

    private RecyclerView rvStores;
    private TextView tvNoStores;
    private EditText etSearch;
    /**
     * Null until the first non-empty reply arrives; the search watcher checks for this before
     * filtering.
     */
    private StoreLocatorListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_store_locator);

        rvStores = findViewById(R.id.rvStores);
        tvNoStores = findViewById(R.id.tvNoStores);
        etSearch = findViewById(R.id.etSearch);
        ImageView ivBack = findViewById(R.id.ivBack);

        rvStores.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ivBack.setOnClickListener(view -> finish());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Uses cached fixes only and asks for no new location update, so a device with no stored
        // fix shows the message.
        Location location = getLastKnownLocation();
        if (location == null) {
            showNoStores("Your location is not available. Please turn on location and try again.");
        } else {
            callNearestStoreAPI(location);
        }
    }

    /**
     * The most recent fix any enabled provider holds, or null when there is none or the location
     * permission is missing.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        // Without this check, getLastKnownLocation would throw a SecurityException; the check is
        // what the suppressed lint warning refers to.
        if (!isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The newest fix wins, whatever its accuracy. Example: a GPS fix from an hour ago
            // loses to a network fix from a minute ago.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void callNearestStoreAPI(Location location) {
        StoreLocatorReq req = new StoreLocatorReq();
        // The user id is sent as text, and as "0" when none has been saved.
        req.setUserId("" + PrefHelper.getInt(AppConstant.USER_ID, 0));
        req.setLattitude(location.getLatitude());
        req.setLongitude(location.getLongitude());

        Call<List<StoreLocatorListRes>> call = RestClient.getApiClient().getNearestStoreLocator(req);
        restClient.makeApiRequest(this, call, this, 1046, true);
    }

    private void showNoStores(String message) {
        rvStores.setVisibility(View.GONE);
        tvNoStores.setVisibility(View.VISIBLE);
        tvNoStores.setText(message);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int reqType) {
        if (reqType == 1046) {
            List<StoreLocatorListRes> stores = (List<StoreLocatorListRes>) response.body();
            if (stores != null && stores.size() > 0) {
                rvStores.setVisibility(View.VISIBLE);
                tvNoStores.setVisibility(View.GONE);
                // The reply is copied into a new list, and the adapter filters over that copy.
                mAdapter = new StoreLocatorListAdapter(this, new ArrayList<>(stores), this);
                rvStores.setAdapter(mAdapter);
                // Applies text typed while the request was still running, since the watcher
                // skipped it with no adapter yet.
                if (etSearch.getText().length() > 0) {
                    mAdapter.getFilter().filter(etSearch.getText());
                }
            } else {
                showNoStores("No store found near you");
            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int reqType) {
        super.onApiError(call, error, reqType);
        // Only the store request replaces the list with the error; any other request code just
        // shows a toast.
        if (reqType == 1046) {
            showNoStores(error.toString());
        } else {
            Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(ArrayList<StoreLocatorListRes> item) {

    }

    /**
     * Opens a map app with a pin at the store's coordinates, labelled with its name.
     */
    @Override
    public void onItemClickRedirection(StoreLocatorListRes item) {
        // Example: latitude 23.0, longitude 72.5 and a store named "A B" give
        // geo:23.0,72.5?q=23.0,72.5(A%20B), which map apps show as a pin with that label.
        Uri uri = Uri.parse("geo:" + item.getLattitude() + "," + item.getLongitude()
                + "?q=" + item.getLattitude() + "," + item.getLongitude() + "(" + Uri.encode(item.getStoreName()) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No map app found", Toast.LENGTH_SHORT).show();
        }
    }
}
