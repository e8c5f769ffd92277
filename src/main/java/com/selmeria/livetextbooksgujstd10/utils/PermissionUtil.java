/*
 * Checks the results of runtime permission requests and builds the lists of permissions to
 * request. The static verifyPermissions gives one yes or no for all results. The instance version,
 * reached through the instance that getInstance creates lazily, returns the names that were
 * denied. Each getter builds a new list on every call.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class PermissionUtil {
    /**
     * Null until the first getInstance call, then reused by later calls.
     */
    static PermissionUtil permissionUtil;

    public static PermissionUtil getInstance()
    {
        if(permissionUtil == null)
        {
            permissionUtil = new PermissionUtil();
        }
        return permissionUtil;
    }

    /**
     * Example: {GRANTED, DENIED} gives false at the second entry, and an empty array gives false.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if(grantResults.length < 1){
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null if either array is null or empty, and an empty list if every result was
     * granted. permissions[i] is paired with grantResults[i], so permissions must be at least as
     * long as grantResults.
     */
    public ArrayList<String> verifyPermissions(String[] permissions,int[] grantResults){
        ArrayList<String> permissionDenied = null;
        if(permissions!=null && grantResults!=null && permissions.length>0 && grantResults.length>0){
            permissionDenied = new ArrayList<>();
            for(int i=0;i<grantResults.length;i++){
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    permissionDenied.add(permissions[i]);
                }
            }
        }
        return permissionDenied;
    }

    /**
     * The camera request also asks for external storage write access.
     */
    public ArrayList<String> getCameraPermissionsList() {
        ArrayList<String> permissionsList = new ArrayList<>();
        permissionsList.add(Manifest.permission.CAMERA);
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionsList;
    }

    public ArrayList<String> getGalleryPermission() {
        ArrayList<String> permissionsList = new ArrayList<>();
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionsList;
    }

    public ArrayList<String> getStoragePermission() {
        ArrayList<String> permissionsList = new ArrayList<>();
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionsList;
    }


}
