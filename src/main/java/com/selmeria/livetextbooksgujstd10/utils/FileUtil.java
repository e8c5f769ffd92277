package com.selmeria.livetextbooksgujstd10.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;

import java.io.File;

public class FileUtil {

    private final Context mContext;

    public FileUtil(Context context) {
        mContext = context;
    }

    /**
     * Whether the path, relative to the storage root, exists on the primary storage or the SD card.
     */
    public static boolean isDataFileExist(Context context, String path) {
        return new File(StorageUtil.getInternalStoragePath() + path).exists()
                || new File(StorageUtil.getExternalStoragePath(context) + path).exists();
    }

    /**
     * The local path of a downloaded file, looked up where DownloadService.encryptVideo looks it up;
     * "" when it is not on the device.
     */
    public static String getExitsFilePath(Context context, String mfPath) {
        File[] files = {
                new File(StorageUtil.getExternalStoragePath(context) + AppConstant.FOLDER_NAME + File.separator + mfPath),
                new File(StorageUtil.getInternalStoragePath() + AppConstant.FOLDER_NAME + File.separator + mfPath),
                new File(StorageUtil.getExternalStoragePath(context) + File.separator + mfPath)};
        for (File file : files) {
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * The root path of the storage volume with the given id ("primary" for the device's own).
     */
    @TargetApi(Build.VERSION_CODES.N)
    public String getVolumePath(String volumeId) {
        if (volumeId == null) {
            return null;
        }
        if ("primary".equals(volumeId)) {
            return StorageUtil.getInternalStoragePath();
        }
        StorageManager storageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            if (volumeId.equals(volume.getUuid()) && volume.getDirectory() != null) {
                return volume.getDirectory().getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * "1234-5678" from a tree document id "1234-5678:Books".
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getVolumeIdFromTreeUri(Uri treeUri) {
        String[] split = DocumentsContract.getTreeDocumentId(treeUri).split(":");
        return split.length > 0 ? split[0] : null;
    }

    /**
     * "Books" from a tree document id "1234-5678:Books"; "" for the volume's root.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getDocumentPathFromTreeUri(Uri treeUri) {
        String[] split = DocumentsContract.getTreeDocumentId(treeUri).split(":");
        return split.length >= 2 && split[1] != null ? split[1] : File.separator;
    }
}
