/*
 * Lists the signed-in user's course packages and lets each row be deactivated or shown as a refund
 * QR code. Every server call goes through restClient.makeApiRequest with a request code (1044
 * list, 4444 deactivate, 4446 store details). Replies come back to onApiResponse or onApiError,
 * which switch on that code. A deactivate tap asks for confirmation, sends 4444, then reloads the
 * list with 1044. A refund tap records the row in clickedPosition and sends 4446 for that row's
 * package user ID; the reply opens a dialog with the store details and a QR code of that row's
 * deactivation code.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.WriterException;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.MyCousesListAdapter;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.DeactivatePackageReq;
import com.selmeria.livetextbooksgujstd10.models.DeactivatePackageRes;
import com.selmeria.livetextbooksgujstd10.models.GetStoreDetailsReq;
import com.selmeria.livetextbooksgujstd10.models.GetStoreDetailsRes;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListReq;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.widgets.MyButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyCoursesActivity extends BaseActivity implements MyCousesListAdapter.ItemListener {

    private RecyclerView rvPackages;
    private TextView tvNoPackages;

    /**
     * Row index of the last refund tap. When the store-details reply arrives,
     * displayScanForRefundDialog reads the deactivation code from this row, so the index must still
     * match listMessages.
     */
    private int clickedPosition=0;
    /**
     * Store details from the latest 4446 reply; displayScanForRefundDialog reads the distributor
     * name and address from it, so it must be set before that dialog is built.
     */
    private GetStoreDetailsRes getStoreDetailsRes;

    /**
     * Rows shown by the adapter; each 1044 reply replaces this with a new copy of the server list,
     * and refund taps index into it by adapter position.
     */
    private ArrayList<MyCoursesListRes.UserPackages> listMessages = new ArrayList<>();
    private ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title request and
        // fullscreen flags come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_course);

        rvPackages = findViewById(R.id.rvPackages);
        tvNoPackages = findViewById(R.id.tvNoPackages);
        ivBack = findViewById(R.id.ivBack);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPackages.setLayoutManager(layoutManager);

        // The list loads once here; after that it reloads only after a deactivate reply.
        callGetMyCoursesListAPI();

        ivBack.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void onItemClick(ArrayList<MyCoursesListRes.UserPackages> items) {

    }

    @Override
    public void onItemClickForDeactivate(int istudIclassuserpkgid) {
        showDeactivateDialog(istudIclassuserpkgid);
    }

    @Override
    public void onItemClickForRefund(int position) {
        // Stored before the request so the 4446 reply, which arrives later, can find the same row.
        clickedPosition = position;
        callGetStoreDetailsAPI(listMessages.get(position).getPackageUserID());
    }

    private void showDeactivateDialog(int istudIclassuserpkgid) {
        // Yes sends the deactivate request with the given ID; No just closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Are you sure you want to deactivate this package?");
        alertDialog.setPositiveButton("Yes", (dialog, id) -> {
            callDeactivatePackageAPI(istudIclassuserpkgid);
        });
        alertDialog.setNegativeButton("No", (dialog, id) -> dialog.dismiss());
        alertDialog.create();
        alertDialog.show();
    }

    private void callGetMyCoursesListAPI() {
        MyCoursesListReq req = new MyCoursesListReq();
        // The user ID comes from the encrypted preference value, or is empty if none is saved; the
        // other fields are fixed values sent with every list request.
        req.setUserId(PrefHelper.getString(AppConstant.USER_ID_ENCRYPTED,""));
        req.setAndroid("1");
        req.setClientIP("");
        req.setLogStatus("2");

        // Request code 1044 is the value that onApiResponse and onApiError match to handle the
        // list reply.
        Call<MyCoursesListRes> call = RestClient.getApiClient().getMyCoursesList(req);
        restClient.makeApiRequest(this, call, this,
                1044, true);
    }

    private void callDeactivatePackageAPI(int istudIclassuserpkgid) {
        DeactivatePackageReq req = new DeactivatePackageReq();
        // The feedback ID is always 1 for deactivations sent from this screen.
        req.setIclassUserPackageId(istudIclassuserpkgid);
        req.setFeedbackId(1);

        Call<DeactivatePackageRes> call = RestClient.getApiClient().deactivatePackage(req);
        // Code 4444: its reply shows the server message and then reloads the list.
        restClient.makeApiRequest(this, call, this,
                4444, true);
    }


    private void callGetStoreDetailsAPI(int packageUserID) {
        GetStoreDetailsReq req = new GetStoreDetailsReq();
        req.setPackageIclassuserId(packageUserID);

        Call<GetStoreDetailsRes> call = RestClient.getApiClient().getStoreDetails(req);
        // Code 4446: its reply is kept in getStoreDetailsRes and opens the refund QR dialog.
        restClient.makeApiRequest(this, call, this,
                4446, true);
    }

    private void bindPackagesList() {
        // An empty list leaves the views as they are; the caller handles the empty-state text.
        if (listMessages != null && listMessages.size() > 0) {
            rvPackages.setVisibility(View.VISIBLE);
            MyCousesListAdapter myCousesListAdapter = (MyCousesListAdapter) rvPackages.getAdapter();
            // An adapter that already holds rows gets the new list. With no adapter, or one with
            // zero items, a new adapter is attached instead.
            if (myCousesListAdapter != null && myCousesListAdapter.getItemCount() > 0) {
                myCousesListAdapter.setListItem(listMessages);
            } else {
                MyCousesListAdapter mAdapter = new MyCousesListAdapter(this, listMessages, this);
                rvPackages.setAdapter(mAdapter);
            }
        }

    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> responseObj, int reqType) {
        switch (reqType) {
            case 1044:
                // The cast matches the call built in callGetMyCoursesListAPI. With zero packages
                // the list is hidden and the no-courses text is shown.
                MyCoursesListRes response = (MyCoursesListRes) responseObj.body();
                if (response.getUserPackages().size() > 0) {
                    rvPackages.setVisibility(View.VISIBLE);
                    tvNoPackages.setVisibility(View.GONE);

                    // Copying into a new ArrayList keeps listMessages from sharing the response's
                    // list object.
                    ArrayList<MyCoursesListRes.UserPackages> list = new ArrayList<MyCoursesListRes.UserPackages>(response.getUserPackages());
                    this.listMessages = list;
                    if (listMessages.size() > 0) {
                        bindPackagesList();
                    } else {
                        rvPackages.setVisibility(View.GONE);
                        tvNoPackages.setVisibility(View.VISIBLE);
                        tvNoPackages.setText("No courses activated");
                    }
                } else {
                    rvPackages.setVisibility(View.GONE);
                    tvNoPackages.setVisibility(View.VISIBLE);
                    tvNoPackages.setText("No courses activated");
                }
                break;
            case 4444:
                DeactivatePackageRes response1 = (DeactivatePackageRes) responseObj.body();
                Toast.makeText(this, "" + response1.getMessage(), Toast.LENGTH_SHORT).show();
                // After the message is shown the list is fetched again, and the 1044 branch
                // replaces listMessages and rebinds the adapter.
                callGetMyCoursesListAPI();

                break;
            case 4446:
                getStoreDetailsRes = (GetStoreDetailsRes) responseObj.body();
                displayScanForRefundDialog();
                break;
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int reqType) {
        // For a failed list load, the error text takes the place of the list; failed deactivate or
        // store-details calls only show a toast.
        super.onApiError(call, error, reqType);
        if (reqType == 1044) {
            rvPackages.setVisibility(View.GONE);
            tvNoPackages.setVisibility(View.VISIBLE);
            tvNoPackages.setText(error.toString());
        } else {
            Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void displayScanForRefundDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View subView = inflater.inflate(R.layout.dialog_scan_for_refund, null);
        MyButton btnCancel = subView.findViewById(R.id.btnCancel);

        TextView tvStoreName = subView.findViewById(R.id.tvStoreName);
        TextView tvStoreAddress = subView.findViewById(R.id.tvStoreAddress);
        ImageView ivCode = subView.findViewById(R.id.ivCode);

        tvStoreName.setText(getStoreDetailsRes.getDistributorName());
        tvStoreAddress.setText(getStoreDetailsRes.getDistributorAddress());

        WindowManager manager = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);

        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        // QR code size: three quarters of the smaller screen dimension
        int width = point.x;
        int height = point.y;
        // On a 1080 x 1920 screen the smaller side is 1080, so the QR bitmap is 1080 * 3 / 4 = 810
        // pixels square; multiplying before dividing leaves a single integer rounding step.
        int smallestDimension = width < height ? width : height;
        smallestDimension = smallestDimension * 3 / 4;

        // Encodes, as plain text, the deactivation code of the row recorded in clickedPosition.
        QRGEncoder qrgEncoder = new QRGEncoder(
                listMessages.get(clickedPosition).getDeactivationCode(), null,
                QRGContents.Type.TEXT,
                smallestDimension);
        try {
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();

            ivCode.setImageBitmap(bitmap);

        } catch (WriterException e) {
            Log.v("Scan Code", e.toString());
        }

        // This dialog uses the framework AlertDialog rather than the AndroidX one in
        // showDeactivateDialog. Being cancelable, it also closes on back or an outside tap as well
        // as through the cancel button.
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        dialogBuilder.setView(subView);
        dialogBuilder.setCancelable(true);

        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // The listener is set after create() because it needs the built dialog to dismiss.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
