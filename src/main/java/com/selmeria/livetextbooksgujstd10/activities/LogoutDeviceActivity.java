/*
 * Lists the devices signed in to a user's account and lets the user remove them after entering an
 * OTP. onCreate reads userId and mobile from the intent. getData then fetches the device info,
 * keeps the returned token and fills the RecyclerView with a DeviceListAdapter. Tapping remove
 * sends one delete request with the adapter's devices, the user id, the OTP, this device's info
 * and the stored token; a 200 response closes the screen. Both requests show a progress dialog,
 * and with no network they only show a toast.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.DeviceListAdapter;
import com.selmeria.livetextbooksgujstd10.models.DeleteDeviceReq;
import com.selmeria.livetextbooksgujstd10.models.DeviceReq;
import com.selmeria.livetextbooksgujstd10.models.ObjDeviceInfo;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.IdealUtils;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;

public class LogoutDeviceActivity extends AppCompatActivity {

    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.btn_remove)
    Button btnRemove;
    @BindView(R.id.edtOTP)
    EditText edtOTP;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    private DeviceListAdapter mDeviceListAdapter;
    private int userId;
    private String mobile;
    /**
     * Set only when getData succeeds, and sent back unchanged in the delete request.
     */
    private Long token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_device);
        ButterKnife.bind(this);
        setUpToolBar();
        if (getIntent() != null) {
            // If the extras are absent, userId falls back to 0 and mobile to null.
            userId = getIntent().getIntExtra("userId", 0);
            mobile = getIntent().getStringExtra("mobile");
        }
        getData();
    }

    private void getData() {
        if (NetUtils.isNetworkAvailable(this)) {
            ProcessDialog.start(this);
            AppApiHelper appApiHelper = new AppApiHelper();
            appApiHelper.getDeviceInfo(new DeviceReq(userId, mobile)).subscribe(res -> {
                ProcessDialog.dismiss();
                // Keeps the server's token for the later delete request before filling the list.
                token = res.getTokenId();
                mDeviceListAdapter = new DeviceListAdapter(LogoutDeviceActivity.this, res.getLst());
                rvDevices.setLayoutManager(new LinearLayoutManager(LogoutDeviceActivity.this));
                rvDevices.setAdapter(mDeviceListAdapter);
            }, throwable -> {
                ProcessDialog.dismiss();
                MessageUtils.handleApiError(LogoutDeviceActivity.this, throwable);
            });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    private void setUpToolBar()
    {
        mainToolbar.setTitle("");
        toolbarTitle.setText("Login Device Info");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.btn_remove)
    public void onViewClicked() {
        // The current device's description becomes an ObjDeviceInfo by turning it into a JSON
        // string and parsing that with Gson. This runs before the checks below, so it happens on
        // every tap.
        ObjDeviceInfo objDeviceInfo = new Gson().fromJson(IdealUtils.getDeviceObject(LogoutDeviceActivity.this).toString(), ObjDeviceInfo.class);
        // The checks run in order. An empty OTP is flagged on the field itself and stops there.
        // Next, the request needs a loaded adapter whose getDevice list has at least one entry.
        if (edtOTP.getText().toString().equals("")) {
            edtOTP.requestFocus();
            edtOTP.setError("Please enter the OTP.");
        } else if (mDeviceListAdapter == null || mDeviceListAdapter.getDevice().size() == 0) {
            Toast.makeText(this, "Please check device", Toast.LENGTH_SHORT).show();
        } else {
            if (NetUtils.isNetworkAvailable(this)) {
                ProcessDialog.start(this);
                AppApiHelper appApiHelper = new AppApiHelper();
                appApiHelper.deleteDevice(new DeleteDeviceReq(mDeviceListAdapter.getDevice(), userId, edtOTP.getText().toString()
                        , objDeviceInfo, token)).subscribe(res -> {
                    ProcessDialog.dismiss();
                    // On a 200 response the screen goes back first. The server's response message
                    // is shown as a toast whatever the response code.
                    if (res.getResponseCode() == 200) {
                        onBackPressed();
                    }
                    Toast.makeText(this, res.getResponseMessage(), Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    ProcessDialog.dismiss();
                    MessageUtils.handleApiError(LogoutDeviceActivity.this, throwable);
                });
            } else {
                ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
            }
        }
    }
}
