package com.selmeria.livetextbooksgujstd10.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers that try plain java.io first and fall back to a Storage Access Framework document
 * or a MediaStore URI when a path is not directly writable. The instance keeps the context and the
 * name of the last file copied or deleted.
 */
public final class FileUtilold {

    private Context mContext;

    private String name;
    /**
     * Probe file name. createFile writes it through the granted tree, and sdCardMountedWithApp
     * looks for it under the stored data path.
     */
    private final String tempFileName = "ideal.png";

    public FileUtilold(Context context) {
        mContext = context;
    }


    /**
     * @param context The context.
     * @return All non-primary "external" directories available.
     */
    public static String[] getExtSdCardPaths(Context context) {
        // Every secondary app-specific directory sits below <volume root>/Android/data, so cutting
        // there gives the volume root. The primary directory is skipped by comparing it with
        // getExternalFilesDir.
        List<String> paths = new ArrayList<>();

        for (File file : context.getExternalFilesDirs("external")) {
            if (file != null && !file.equals(context.getExternalFilesDir("external"))) {
                // Example: "/storage/sdcard1/Android/data/pkg/files/external" is cut to
                // "/storage/sdcard1".
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0) {
                    Log.w("AmazeFileUtils", "Unexpected external file dir: " + file.getAbsolutePath());
                } else {
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    paths.add(path);
                }
            }
        }
        // Ensures callers always get at least one path, even when no secondary volume is found.
        if (paths.isEmpty()) paths.add("/storage/sdcard1");
        return paths.toArray(new String[0]);
    }

    /**
     * @param f       the file whose sd card is to be find
     * @param context context
     * @return base path to the sd card, or null if none matches
     */
    public static String getExtSdCardFolder(File f, Context context) {
        // A prefix match on the canonical path, where the first matching volume root wins. A
        // canonicalisation failure returns null, the same as no match.
        String[] extSdPaths = getExtSdCardPaths(context);
        try {
            for (String path : extSdPaths) {
                if (f.getCanonicalPath().startsWith(path)) {
                    return path;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * @param file the file which is to be checked
     * @return returns true if either a file can be created at the given path or it already exists and is writable and return false otherwise
     */
    public static boolean isWritable(File file) {
        // Opening in append mode tests writability without truncating an existing file. It does
        // create the file if it was absent, so prior existence is recorded first.
        boolean isExisting = file.exists();

        try {
            FileOutputStream output = new FileOutputStream(file, true);
            try {
                output.close();
            } catch (IOException e) {
                // do nothing
            }
        } catch (FileNotFoundException e) {
            return false;
        }
        boolean result = file.canWrite();

        // Ensure that file is not created during this process.
        if (!isExisting) {
            // Removes only a file this probe created. An existing file is never deleted.
            file.delete();
        }

        return result;
    }


    /**
     * Creates the PNG probe at the root document of the granted tree. Below Lollipop this does
     * nothing, and a failure is only logged.
     */
    public void createFile(Uri treeUri) {
        ContentResolver resolver = mContext.getContentResolver();
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            Uri docUri = DocumentsContract.buildDocumentUriUsingTree(
                    treeUri,
                    DocumentsContract.getTreeDocumentId(treeUri));
            try {
                DocumentsContract.createDocument(
                        resolver, docUri, "image/png", tempFileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finding the probe under the stored data path means a write through the granted tree reached
     * that path. The probe is deleted on success, so the next check starts fresh.
     */
    public boolean sdCardMountedWithApp() {
        String mainPath = PrefrenceHelper.getStoreDataPath(mContext) + tempFileName;
        File mediaFile = new File(mainPath);
        if (mediaFile.exists()) {
            DocumentFile documentSourceFile = DocumentFile.fromFile(mediaFile);
            documentSourceFile.delete();
            return true;
        }
        return false;
    }

    /**
     * Copies a file from a source to a destination
     *
     * @param srcFile source file path
     * @param destFile Destination file path
     * @return true on success, false otherwise
     */
    public boolean copyFile(File srcFile, File destFile) {

        // Uses a direct channel copy when the destination is writable. Otherwise it writes through
        // a SAF document on Lollipop and above, or a MediaStore URI on KitKat. Below KitKat it
        // returns false.
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;
        FileChannel inChannel = null, outChannel = null;
        try {
            in = new FileInputStream(srcFile);
            // Must be set before getDocumentFile runs, because that method names the document
            // after this field: the destination's name, e.g. "page.png" for a copy to ".../page.png".
            name = destFile.getName();
            if (isWritable(destFile)) {
                out = new FileOutputStream(destFile);
                inChannel = ((FileInputStream) in).getChannel();
                outChannel = ((FileOutputStream) out).getChannel();
                // Copies the whole file from offset 0 in a single transferTo call.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } else {
                if (SystemUtil.isAndroid5()) {
                    DocumentFile copySrcFile = getDocumentFile(destFile, true);
                    copySrcFile.getName();

                    if (copySrcFile != null)
                        out= mContext.
                                getContentResolver().
                                openOutputStream(copySrcFile.getUri(), "wt");
                } else if (SystemUtil.isKitkat()) {
                    Uri uri = getUriFromFile(destFile.getAbsolutePath());
                    if (uri != null) {
                        if (!destFile.exists()) {
                            destFile.createNewFile();
                        }
                        out = mContext.getContentResolver().openOutputStream(uri);

                    }
                } else {
                    return false;
                }
                if (out != null) {
                    // Transfer bytes from in to out
                    byte[] buf = new byte[4096];
                    int len;
                    // Reads 4 KB at a time until read returns -1 at end of stream.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
            }
            // No output stream means nothing was copied.
            result = out != null;
        } catch (Exception e) {
            Log.e("FileUtilOld", "Error when copying file from " + srcFile.getAbsolutePath() + " to " + destFile.getAbsolutePath(), e);
            e.printStackTrace();

        } finally {
            // Each close has its own try, so a null or failing resource never stops the remaining
            // ones from being closed.
            try {
                in.close();
            } catch (Exception e) {
            }
            try {
                out.close();
            } catch (Exception e) {
            }
            try {
                inChannel.close();
            } catch (Exception e) {
            }
            try {
                outChannel.close();
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * Walks the granted tree along the path of file relative to the stored data path. It creates
     * missing directories when isDirectory is true, then returns the document named by the name
     * field, created when it does not exist yet. Returns null when no tree URI is stored. The last
     * path segment is never walked.
     */
    public DocumentFile getDocumentFile(final File file, final boolean isDirectory) {
        String baseFolder = file.getAbsolutePath();
        if (baseFolder == null)
            return null;
        final Uri treeUri = PrefrenceHelper.getSharedPrefrenceUri(mContext);

        if (treeUri == null)
            return null;
        PrefrenceHelper.getStoreDataPath(mContext);

        DocumentFile document = DocumentFile.fromTreeUri(mContext, treeUri);

        // Example: data path "/storage/sdcard1/Books/" and file "/storage/sdcard1/Books/ch1/p.png"
        // give ["ch1", "p.png"]. A missing trailing separator adds a leading empty segment, which
        // is never created as a directory.
        List<String> data = Arrays.asList(baseFolder.replace(PrefrenceHelper.getStoreDataPath(mContext), "").split(File.separator));

        int length = data.size();
        for (int i = 0; i < length - 1; i++) {

            if (document != null) {
                DocumentFile documentFile = document.findFile(data.get(i));
                if (documentFile == null && i < data.size() && isDirectory) {
                    if (!data.get(i).equals("")) {
                        documentFile = document.createDirectory(data.get(i));
                    }
                }
                // When a segment is neither found nor created, the walk stays at the current
                // parent, so later segments land there.
                if (documentFile != null)
                    document = documentFile;
            }
        }
        DocumentFile found = document.findFile(name);
        document = found != null ? found : document.createFile("image",name);
        return document;
    }



    /**
     * Joins the volume root and the tree's document path with exactly one separator. Example:
     * "/storage/sdcard1/" and "Books/" give "/storage/sdcard1/Books". A null URI gives null, and
     * an unknown volume gives just the separator.
     */
    private String getFullPathFromTreeUri(final Uri treeUri) {
        if (treeUri == null) return null;
        String volumePath = new FileUtil(mContext).getVolumePath(new FileUtil(mContext).getVolumeIdFromTreeUri(treeUri));
        if (volumePath == null) return File.separator;
        if (volumePath.endsWith(File.separator))
            volumePath = volumePath.substring(0, volumePath.length() - 1);

        String documentPath = new FileUtil(mContext).getDocumentPathFromTreeUri(treeUri);
        if (documentPath.endsWith(File.separator))
            documentPath = documentPath.substring(0, documentPath.length() - 1);

        if (documentPath.length() > 0) {
            if (documentPath.startsWith(File.separator))
                return volumePath + documentPath;
            else
                return volumePath + File.separator + documentPath;
        } else
            return volumePath;
    }


    /**
     * Moves a file from a source to a destination
     *
     * @param srcFile source file path
     * @param destFile Destination file path
     *
     */
    public boolean moveFile(File srcFile, File destFile) {
        // Tries rename first, because renameTo fails across volumes. Only then does it copy and
        // delete the source. After a copy, a source that survives a plain delete makes the result
        // depend on deleteFile.
        boolean result = false;

        // Try to move file without copy
        result = srcFile.renameTo(destFile);
        if (!result) {

            // File was not able to be moved try copy file
            result = copyFile(srcFile, destFile);
            if (result) {

                // Copy done, try delete source file
                if (srcFile.exists()) {
                    srcFile.delete();

                    // Check if sourcefile successfully was deleted
                    if (srcFile.exists()) {

                        // Not able to delete source file, try to delete by force
                        result = deleteFile(srcFile);
                    }
                }
            }
        } else {

            // Ensure that source is not existing
            srcFile.delete();
        }

        return result;
    }


    /**
     * Escalates in order: plain delete, delete of the canonical path, then Context.deleteFile by
     * name. After that it tries a SAF document delete on Lollipop and above, or a MediaStore row
     * delete on KitKat.
     */
    public boolean deleteFile(final File file) {
        boolean result = false;
        try {
            result = file.delete();
            if (!result) {
                result = file.getCanonicalFile().delete();
                // Context.deleteFile resolves the bare name inside the app's private files
                // directory, so it is used only for a file stored there.
                if (file.exists() && mContext.getFilesDir().equals(file.getParentFile())) {
                    result = mContext.deleteFile(file.getName());
                }
            }
            if (result)
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SystemUtil.isAndroid5()) {
            name = file.getName();
            DocumentFile document = getDocumentFile(file, true);
            if (document == null || !document.delete()) {
                return false;
            }
        } else if (SystemUtil.isKitkat()) {
            ContentResolver resolver = mContext.getContentResolver();
            try {
                Uri uri = getUriFromFile(file.getAbsolutePath());
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                result = file.exists();
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), "Error when deleting file " + file.getAbsolutePath(), e);
                return false;
            }
            // Success is judged by the file being gone, not by the resolver's row count.
            return !result;
        } else {
            result = file.exists();
        }

        return !result;
    }

    public Uri getUriFromFile(String filePath) {
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + " = ?", new String[]{filePath}, "date_added desc");
        if (cursor == null) return null;
        // On an empty result moveToFirst leaves the cursor after the last row, which is how the
        // no-match case is detected.
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DATA, filePath);
            return resolver.insert(MediaStore.Files.getContentUri("external"), values);
        } else {
            int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri uri = MediaStore.Files.getContentUri("external").buildUpon().appendPath(
                    Integer.toString(imageId)).build();
            cursor.close();
            return uri;
        }
    }

}
