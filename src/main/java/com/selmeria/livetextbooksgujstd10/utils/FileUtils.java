/*
 * Builds storage locations under a folder named after the app's name string inside the public
 * Pictures directory, with subfolders Media/Images, Media/Video and Settings, and names new files
 * from the current time in milliseconds plus a type prefix and extension. Bitmaps are saved there
 * as JPEG, and the remaining methods copy single files or whole directory trees and turn a File
 * into a shareable Uri. Most methods create missing folders on the way, catch every exception,
 * print it and return "" or null instead of throwing. One shared instance comes from getInstance.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.selmeria.livetextbooksgujstd10.BuildConfig;
import com.selmeria.livetextbooksgujstd10.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private static final String VIDEO_EXTENSION = ".mp4";

    private static final String VIDEO_NAME_PREFIX = "VID-";

    public static final String DIR_SETTINGS = "Settings";

    public static final String DIR_VIDEO = "Video";

    public static final String DIR_IMAGES = "Images";

    public static final String DIR_MEDIA = "Media";

    private static final String IMAGE_EXTENSION = ".jpg";

    private static final String IMAGE_NAME_PREFIX = "IMG-";

    /**
     * Shared instance, built on the first call to getInstance and reused after that.
     */
    private static FileUtils fileUtils;

    private String TAG = FileUtils.class.getName();

    public static FileUtils getInstance() {
        if (fileUtils == null)
            fileUtils = new FileUtils();
        return fileUtils;
    }

    /**
     * Saves into Pictures/<app name>/<folderName>, or into Pictures/<app name> itself when
     * folderName is null or empty, under the name IMG-<millis>.jpg, so a timestamp of 1234 gives
     * IMG-1234.jpg. Returns the file's path, or "" if anything throws.
     */
    public String saveBitmap(Context context, Bitmap bitmap, String folderName) {
        try {
            File folder;

            File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
            if (folderName != null && folderName.length() > 0)
                folder = new File(pictureDirectory + File.separator + folderName);
            else
                folder = new File("" + pictureDirectory);
            // mkdirs also creates the app folder and any other missing parents, not just the last
            // level.
            if (!folder.exists()) {
                folder.mkdirs();

            }
            long timestamp = System.currentTimeMillis();
            File file = new File(folder, IMAGE_NAME_PREFIX + timestamp + IMAGE_EXTENSION);
            // A file already holding the same timestamped name is removed first, so the stream
            // starts from an empty file.
            if (file.exists())
                file.delete();

            if (bitmap != null) {
                // Try-with-resources closes the stream even when compress throws; that exception
                // then reaches the outer catch and the method returns "".
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Quality 90 on the 0 to 100 JPEG scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                }
            }

            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Keeps the text before the last dot, so "a.b.jpg" gives "a.b". The first dot must sit after
     * index 0, so null, "photo" and ".jpg" all give "".
     */
    public String removeExtensionFromFileName(String fileName) {
        if (fileName != null && fileName.indexOf(".") > 0) {
            return fileName.substring(0, fileName.lastIndexOf('.'));
        }

        return "";
    }

    /**
     * Names the output after the URI's last path segment without its extension, so ".../12345.png"
     * becomes Media/Images/12345.jpg. An empty stripped name makes createFile fall back to a
     * millisecond name. An existing file of that name is overwritten. Returns "" when the bitmap
     * is null or anything throws.
     */
    public String saveBitmapWithURI(Context context, Bitmap bitmap, Uri fileURI) {


        try {
            if (bitmap != null) {
                String fileName = removeExtensionFromFileName(new File(fileURI.getPath()).getName());
                File file = createFile(context, MEDIA_TYPE.PICTURE,fileName);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                }
                return file.getPath();
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }


    }

    /**
     * Writes to exactly the given path and creates no folders, so a missing parent folder makes
     * the stream constructor throw and the method returns "".
     */
    public String saveBitmapWithPath(Bitmap bitmap, String filePath) {


        try {
            File file = new File(filePath);
            if (file.exists())
                file.delete();

            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                }
            }

            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Returns a Uri for Media/Images/<millis>.jpg or Media/Video/<millis>.mp4, without a prefix.
     * The folders are created but the file itself is not.
     */
    public Uri getFileUri(Context context, MEDIA_TYPE fileType) {
        try {
            File folder;

            String fileExt = "";

            String fileName = "";

            File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));

            File mainFolder = new File(pictureDirectory + File.separator + FileUtils.DIR_MEDIA);
            if (!mainFolder.exists())
                mainFolder.mkdirs();

            switch (fileType) {
                case PICTURE:
                    folder = new File(mainFolder + File.separator + DIR_IMAGES);
                    fileExt = IMAGE_EXTENSION;
                    break;
                case VIDEO:
                    folder = new File(mainFolder + File.separator + DIR_VIDEO);
                    fileExt = VIDEO_EXTENSION;
                    break;
                default:
                    folder = mainFolder;
                    break;
            }

            if (!folder.exists())
                folder.mkdirs();

            long timestamp = System.currentTimeMillis();

            fileName = timestamp + fileExt;

            File file = new File(folder, fileName);
            Uri fileUri = convertFileToURI(context, file);
            return fileUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * From Android N on, the result is a content Uri from FileProvider with the authority
     * "<application id>.provider". FileProvider accepts only files under paths configured for that
     * provider. Older versions get a plain file Uri.
     */
    public Uri convertFileToURI(Context context, File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            fileUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file);
        else
            fileUri = Uri.fromFile(file);
        return fileUri;
    }


    /**
     * Returns a File object in the type's folder, with the type's extension appended, so "page"
     * becomes Media/Images/page.jpg. Only the folders are created on disk, not the file. Returns
     * null if anything throws.
     */
    public File createFile(Context context, MEDIA_TYPE fileType, String fileName) {
        try {
            File folder;

            String fileExt = "";

            File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));

            File mainFolder = new File(pictureDirectory + File.separator + FileUtils.DIR_MEDIA);
            if (!mainFolder.exists())
                mainFolder.mkdirs();

            switch (fileType) {
                case PICTURE:
                    folder = new File(mainFolder + File.separator + DIR_IMAGES);
                    fileExt = IMAGE_EXTENSION;
                    break;
                case VIDEO:
                    folder = new File(mainFolder + File.separator + DIR_VIDEO);
                    fileExt = VIDEO_EXTENSION;
                    break;
                default:
                    folder = mainFolder;
                    break;
            }

            if (!folder.exists())
                folder.mkdirs();

            // trim() makes a name of only spaces count as blank too, and a blank name is replaced
            // by the current milliseconds.
            if(fileName==null||fileName.trim().length()<=0)
                fileName = String.valueOf(System.currentTimeMillis());

            fileName = fileName+ fileExt;

            File file = new File(folder, fileName);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Every type goes straight into the Settings folder with no subfolder, and only the prefix and
     * extension depend on the type, as in Settings/VID-1234.mp4. Only the folder is created, not
     * the file.
     */
    public String getFilePathForSettings(Context context, MEDIA_TYPE fileType) {
        try {
            String name_prefix = "";
            String fileExt = "";

            File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));

            File mainFolder = new File(pictureDirectory + File.separator + FileUtils.DIR_SETTINGS);
            if (!mainFolder.exists())
                mainFolder.mkdirs();

            switch (fileType) {
                case PICTURE:
                    name_prefix = IMAGE_NAME_PREFIX;
                    fileExt = IMAGE_EXTENSION;
                    break;
                case VIDEO:
                    name_prefix = VIDEO_NAME_PREFIX;
                    fileExt = VIDEO_EXTENSION;
                    break;
                default:
                    break;
            }

            long timeStamp = System.currentTimeMillis();

            String fileName = name_prefix + timeStamp + fileExt;

            return new File(mainFolder, fileName).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Works like getFileUri but adds the IMG- or VID- prefix and returns an absolute path string
     * instead of a Uri, as in Media/Images/IMG-1234.jpg.
     */
    public String getFilePath(Context context, MEDIA_TYPE fileType) {
        try {
            File folder;

            String name_prefix = "";
            String fileExt = "";

            File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));

            File mainFolder = new File(pictureDirectory + File.separator + FileUtils.DIR_MEDIA);
            if (!mainFolder.exists())
                mainFolder.mkdirs();

            switch (fileType) {
                case PICTURE:
                    folder = new File(mainFolder + File.separator + DIR_IMAGES);
                    name_prefix = IMAGE_NAME_PREFIX;
                    fileExt = IMAGE_EXTENSION;
                    break;
                case VIDEO:
                    folder = new File(mainFolder + File.separator + DIR_VIDEO);
                    name_prefix = VIDEO_NAME_PREFIX;
                    fileExt = VIDEO_EXTENSION;
                    break;
                default:
                    folder = mainFolder;
                    break;
            }

            if (!folder.exists())
                folder.mkdirs();

            long timeStamp = System.currentTimeMillis();

            String fileName = name_prefix + timeStamp + fileExt;

            return new File(folder, fileName).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the absolute path of the type's folder, creating it first when it is missing.
     */
    public String getFileDirPath(Context context, MEDIA_TYPE fileType) {
        try {
            File folder;

            File pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));

            File mainFolder = new File(pictureDirectory + File.separator + FileUtils.DIR_MEDIA);
            if (!mainFolder.exists())
                mainFolder.mkdirs();

            switch (fileType) {
                case PICTURE:
                    folder = new File(mainFolder + File.separator + DIR_IMAGES);
                    break;
                case VIDEO:
                    folder = new File(mainFolder + File.separator + DIR_VIDEO);
                    break;
                default:
                    folder = mainFolder;
                    break;
            }

            if (!folder.exists())
                folder.mkdirs();

            return folder.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Copies in 1 KB chunks and overwrites any existing output file. Returns the absolute output
     * path, or "" on any exception.
     */
    public String copyFile(String inputPath, String outputPath) {

        String actualOutFile = outputPath;
        InputStream in = null;
        OutputStream out = null;

        try {

            File dir = new File(outputPath);

            in = new FileInputStream(inputPath);
            out = new FileOutputStream(dir.getAbsoluteFile());

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Each stream is set to null right after it is closed, so the finally block does not
            // close it a second time.
            in.close();
            in = null;

            // write the output file
            out.flush();
            out.close();
            out = null;

            actualOutFile = dir.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return "";
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
            }
        }

        return actualOutFile;
    }

    /**
     * Recurses through the tree: a directory gets its destination folder and one recursive call
     * per child, and a file is copied in 1 KB chunks. mkdir makes only one level, which works
     * because each parent is created by the call above it or is supplied by the caller. I/O errors
     * reach the caller.
     */
    public void copyDirectory(File source, File dest) throws IOException {
        if (source.isDirectory()) {
            if (!dest.exists()) {
                dest.mkdir();
            }

            String files[] = source.list();
            for (int i = 0; i < source.listFiles().length; i++) {
                File srcFile = new File(source, files[i]);
                File destFile = new File(dest, files[i]);
                copyDirectory(srcFile, destFile);
            }

        } else {
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(dest)) {

                byte[] buffer = new byte[1024];

                int length;
                // read() returns -1 at end of stream, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
        }
    }

    public enum MEDIA_TYPE {
        PICTURE, VIDEO
    }
}
