/*
 * Base screen that sets up shared services in onCreate for each subclass that calls super. It
 * takes the REST clients from the application object and builds a comma-joined list of offline
 * video file names. It also requests the device messaging token from Firebase and saves it on
 * success, starts a performance trace that onDestroy stops, and prepares the assessment database.
 * A permission flow stores a callback, requests only the permissions not yet granted, and reports
 * granted, denied or forever denied through that callback from onRequestPermissionsResult. The API
 * and click callbacks are empty defaults for subclasses to override.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.selmeria.livetextbooksgujstd10.MyApplication;
import com.selmeria.livetextbooksgujstd10.PermissionResult;
import com.selmeria.livetextbooksgujstd10.api.ApiResponseListener;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.api.RestClient1;
import com.selmeria.livetextbooksgujstd10.api.RestClient6;
import com.selmeria.livetextbooksgujstd10.api.RestClient8;
import com.selmeria.livetextbooksgujstd10.database.DatabaseHelperAssess;
import com.selmeria.livetextbooksgujstd10.interfaces.BackPressedEventListener;
import com.selmeria.livetextbooksgujstd10.interfaces.ClickEventListener;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity implements BackPressedEventListener, ClickEventListener, ApiResponseListener {

    private PermissionResult permissionResult;
    private String permissionsAsk[];
    private String token;
    private DatabaseHelperAssess dbHelper;
    public MyApplication appInstance;
    public RestClient restClient;
    public RestClient8 restClient8;

    private Trace myTrace;

    public RestClient1 restClient1;
    public RestClient6 restClient6;

    /**
     * Request code checked in onRequestPermissionsResult. Both ask methods set it to 200 before a
     * request is made.
     */
    private int KEY_PERMISSION = 0;

    public BaseActivity() {
    }

    /**
     * Static, so the joined names outlive this instance. It is overwritten only when a scan finds
     * at least one file.
     */
    public static String strFileList = "";
    /**
     * Collects names across every getfile call, including the recursive ones. Nothing here clears
     * it.
     */
    public ArrayList<String> fileList = new ArrayList<String>();
    private File root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the manifest's application class to be MyApplication; any other class
        // fails with ClassCastException.
        appInstance = (MyApplication) getApplication();
        restClient = appInstance.getRestClient();
        restClient1 = appInstance.getRestClient1();
        restClient6 = appInstance.getRestClient6();
        restClient8 = appInstance.getRestClient8();

        // Runs synchronously, so strFileList is already filled when a subclass's onCreate
        // continues after super.
        initOfflineData();

        // The listener runs later, when the task completes, so token is still unset when onCreate
        // returns.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    // On failure, token holds the error message, and nothing is written to
                    // preferences.
                    token = task.getException().getMessage();
                    Log.w("FCM TOKEN Failed", task.getException());
                } else {
                    token = task.getResult().getToken();
                    PrefrenceHelper.setDeviceToken(BaseActivity.this, token);
                    Log.i("FCM TOKEN", "received");
                }

            }
        });

        // The trace runs from here until onDestroy stops it.
        myTrace = FirebasePerformance.getInstance().newTrace("live_trace");

        // Start tracing.
        myTrace.start();

        dbHelper = new DatabaseHelperAssess(this);
        try {
            // An IOException is only logged, so the activity carries on even if the database could
            // not be prepared.
            dbHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permissionName) {
        // Below API 23, permissions are granted at install time, so this returns true without
        // checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionsGranted(@NonNull Context context, @NonNull String permissionName[]) {
        // Returns true for an empty array. A single missing permission makes it false, though the
        // loop still checks the rest.
        boolean granted = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissionName
        ) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        return granted;
    }


    @Override
    public void clickEvent(View view) {

    }

    /**
     * Empty defaults, so subclasses override only the callbacks they use.
     */
    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestCode) {

    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestCode, int from) {

    }

    @Override
    public void onApiError(Call<Object> call, Object error, int requestCode) {

    }

    @Override
    public void onDataNotFound(Call<Object> call, Object error, int requestCode) {

    }

    public void initOfflineData() {

        try {
            // Reads the saved id, 0 if unset, and maps pairs of ids to a shared folder id. For
            // example, a saved 93 scans folder 83 and 55 scans folder 50. Ids not listed, such as
            // 0, keep their saved value.
            int BMSID = PrefHelper.getInt(AppConstant.BMS_ID, 0);
            if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 92 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 93) {
                BMSID = 83;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 94 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 95) {
                BMSID = 84;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 96 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 97) {
                BMSID = 85;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 98 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 99) {
                BMSID = 86;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 79 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 80) {
                BMSID = 78;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 54 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 55) {
                BMSID = 50;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 56 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 57) {
                BMSID = 51;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 58 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 59) {
                BMSID = 52;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 60 || PrefHelper.getInt(AppConstant.BMS_ID, 0) == 61) {
                BMSID = 53;
            } else if (PrefHelper.getInt(AppConstant.BMS_ID, 0) == 41) {
                BMSID = 41;
            }

            // Medium 2, which is also the default when unset, picks the "Guj" folder. Any other
            // value picks the "Eng" folder.
            if (PrefHelper.getInt(AppConstant.MEDIUM_ID, 2) == 2) {
                root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/LiveTextBooks" + "/Ideal 5 To 10 Guj/" + BMSID);
            } else {
                root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/LiveTextBooks" + "/Ideal 5 To 10 Eng/" + BMSID);
            }

            // strFileList is replaced only when at least one .mp4 is found. For example, a.mp4 and
            // b.mp4 give 'a.mp4','b.mp4' after the join, and a.mp4,b.mp4 once every single quote
            // is removed.
            if (getfile(root).size() > 0) {

                strFileList = TextUtils.join(",", fileList);
                strFileList = strFileList.replace("'", "");
            }
        } catch (NoSuchMethodError | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks dir depth-first and adds each .mp4 file name, wrapped in single quotes, to fileList.
     * Recursive calls add to the same list, so their return value is not needed. listFiles returns
     * null for a missing or unreadable directory, which adds nothing. Returns the whole shared
     * list, not just this call's finds.
     */
    public ArrayList<String> getfile(File dir) {
        File[] listFile = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            try {
                for (File file : listFile) {
                    if (file.isDirectory()) {
                        getfile(file);
                    } else {
                        // The match is case-sensitive, so a name ending in .MP4 is skipped.
                        if (file.getName().endsWith(".mp4")) {
                            fileList.add("'" + file.getName() + "'");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fileList;
    }

    /**
     * Keeps only the permissions not yet granted. If none remain, the callback hears at once and
     * no system dialog appears.
     */
    private void internalRequestPermission(String[] permissionsAsk) {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String permissionAsk : permissionsAsk
        ) {
            if (!isPermissionGranted(this, permissionAsk))
                permissionsNeeded.add(permissionAsk);
        }
        if (permissionsNeeded.isEmpty()) {
            if (permissionResult != null)
                permissionResult.permissionGranted();
        } else {
            // The user's answer arrives in onRequestPermissionsResult under this same request
            // code.
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), KEY_PERMISSION);
        }

    }

    public void showToast(String message){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Replies to other request codes are left for other handlers.
        if (requestCode != KEY_PERMISSION) {
            return;
        }
        boolean granted = true;

        List<String> permissionDeniedList = new LinkedList<>();
        // An empty grantResults leaves granted true, so it is reported as granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(permissions[i]);
                granted = false;
            }
        }

        if (permissionResult != null) {
            if (granted) {
                permissionResult.permissionGranted();
            } else {
                boolean showRequestPermission = false;
                // The first denied permission for which no rationale would be shown is reported as
                // forever denied and ends the method. permissionDenied fires only if every denied
                // permission still warrants a rationale, so at most one callback runs.
                for (String permissionDenied : permissionDeniedList) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionDenied)) {
                        showRequestPermission = true;
                    } else {
                        permissionResult.permissionForeverDenied();
                        return;
                    }
                }

                // Only one or more permission are denied
                if (showRequestPermission) {
                    permissionResult.permissionDenied();
                }
            }
        }
    }

    public void askCompactPermission(String permission, PermissionResult permissionResult) {
        // Sets the request code before requesting so the reply is accepted. A later ask replaces
        // the stored callback and permissions.
        KEY_PERMISSION = 200;
        permissionsAsk = new String[]{permission};
        this.permissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }

    public void askCompactPermissions(String[] permissions, PermissionResult permissionResult) {
        KEY_PERMISSION = 200;
        this.permissionsAsk = permissions;
        this.permissionResult = permissionResult;
        internalRequestPermission(permissionsAsk);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop tracing when we are done.
        myTrace.stop();
    }
}
