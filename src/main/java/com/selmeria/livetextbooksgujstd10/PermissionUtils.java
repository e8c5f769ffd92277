/*
 * Wraps Android's runtime permission request so the activity gets exactly one of four callbacks:
 * granted, partly granted, denied or never-ask-again. check_permission stores the permission list,
 * the dialog text and the request code in fields and asks only for what is missing.
 * onRequestPermissionsResult later reads those same fields to match the reply and to ask again.
 * The constructor casts the activity to PermissionResultCallback, so an activity that does not
 * implement it fails with ClassCastException right away.
 */
package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for a list of runtime permissions and reports the outcome to the activity, which must
 * implement PermissionResultCallback and hand its onRequestPermissionsResult on to this class.
 */
public class PermissionUtils {

    private Activity currentActivity;
    private PermissionResultCallback permissionResultCallback;
    /**
     * Kept so the dialog's OK button can repeat the whole original request, including permissions
     * that were already held.
     */
    private ArrayList<String> permissionList = new ArrayList<>();
    private ArrayList<String> listPermissionsNeeded = new ArrayList<>();
    private String dialogContent = "";
    /**
     * Only one request is tracked at a time; a second check_permission call overwrites this, and a
     * later reply carrying the old code is then ignored.
     */
    private int reqCode;

    public PermissionUtils(Activity activity) {
        this.currentActivity = activity;
        this.permissionResultCallback = (PermissionResultCallback) activity;
    }

    /**
     * Reports PermissionGranted at once when every permission is already held; otherwise asks for
     * the missing ones and the result arrives through onRequestPermissionsResult.
     */
    public void check_permission(ArrayList<String> permissions, String dialogContent, int requestCode) {
        this.permissionList = permissions;
        this.dialogContent = dialogContent;
        this.reqCode = requestCode;
        if (checkAndRequestPermissions(permissions, requestCode)) {
            permissionResultCallback.PermissionGranted(requestCode);
        }
    }

    private boolean checkAndRequestPermissions(ArrayList<String> permissions, int requestCode) {
        // Rebuilt on every call, so permissions granted since the last check are not asked for
        // again.
        listPermissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(currentActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Example: with CAMERA already held, a request for CAMERA and RECORD_AUDIO sends only
            // RECORD_AUDIO, so the reply arrays hold one entry.
            ActivityCompat.requestPermissions(currentActivity, listPermissionsNeeded.toArray(new String[0]), requestCode);
            return false;
        }
        return true;
    }

    /**
     * A denied permission that may still be asked shows the explanation dialog, whose OK asks
     * again; one denied for good reports NeverAskAgain.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults comes from an interrupted request; it is dropped rather than
        // counted as a denial.
        if (requestCode != reqCode || grantResults.length == 0) {
            return;
        }
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> pending = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                pending.add(permissions[i]);
            }
        }
        if (pending.isEmpty()) {
            permissionResultCallback.PermissionGranted(requestCode);
            return;
        }
        // The first denied permission that may still show a rationale opens a single dialog and
        // stops the loop; NeverAskAgain is reported only when every denied permission is blocked
        // for good.
        for (String permission : pending) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, permission)) {
                new AlertDialog.Builder(currentActivity)
                        .setMessage(dialogContent)
                        .setPositiveButton("OK", (dialog, which) -> check_permission(permissionList, dialogContent, reqCode))
                        .setNegativeButton("Cancel", (dialog, which) -> {
                            // granted holds only permissions granted in this reply; permissions
                            // already held before the request were never sent, so they are not in
                            // the list.
                            if (granted.isEmpty()) {
                                permissionResultCallback.PermissionDenied(reqCode);
                            } else {
                                permissionResultCallback.PartialPermissionGranted(reqCode, granted);
                            }
                        })
                        .show();
                return;
            }
        }
        permissionResultCallback.NeverAskAgain(requestCode);
    }

    public interface PermissionResultCallback {
        void PermissionGranted(int request_code);

        void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions);

        void PermissionDenied(int request_code);

        void NeverAskAgain(int request_code);
    }
}
