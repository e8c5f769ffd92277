/*
 * Runs the app's downloads through the system DownloadManager and finishes each one by moving the
 * file and encrypting it. Requests wait in the static downloadList, and onStartCommand enqueues
 * them from the static index while keeping up to six DownloadManager ids in myQueue, which is also
 * saved to preferences as a comma list. Each enqueue records the temp-to-final path pair and
 * registers MyDownloadReceiver for completion broadcasts. On completion the receiver moves the
 * _tmp file to its saved final path, refills the queue, removes the id, notifies with two
 * broadcasts and encrypts the file.
 */
package com.selmeria.livetextbooksgujstd10.utils.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Joiner;
import com.selmeria.livetextbooksgujstd10.BuildConfig;
import com.selmeria.livetextbooksgujstd10.models.DownloadModel;
import com.selmeria.livetextbooksgujstd10.securities.AES4all;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.Applog;
import com.selmeria.livetextbooksgujstd10.utils.FileUtilold;
import com.selmeria.livetextbooksgujstd10.utils.PrefrenceHelper;
import com.selmeria.livetextbooksgujstd10.utils.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class DownloadService extends Service {
    /**
     * Action of the local broadcast sent after each successful download so that screens can
     * refresh.
     */
    public static final String ACTION_NOTIFY = "download_done_update_ui";
    private static final String logtag = "DownloadService";
    private String[] args;
    private AES4all aes;
    private static final String TAG = "DatamanagerService";
    private BroadcastReceiver downloadReceiver = new MyDownloadReceiver();
    private boolean receiverRegistered;
    /**
     * DownloadManager ids that are enqueued and not yet handled; saveQueue stores them as a comma
     * list, and the receiver rebuilds them with fetchDownloadList when this is null.
     */
    public static ArrayList<Long> myQueue;
    /**
     * Requests appended by DownloadData; entries from index onward are still to be enqueued, and
     * the list is cleared once index reaches listSize.
     */
    public static ArrayList<DownloadModel> downloadList;
    public static ArrayList<String> listFiles = new ArrayList<>();
    /**
     * Position in downloadList of the next request to enqueue; it is reset to 0 only where the
     * list is cleared.
     */
    public static int index = 0;
    /**
     * Size of downloadList as last read by onStartCommand; the receiver compares index against
     * this value without reading the list again.
     */
    public static int listSize = 0;
    /**
     * Suffix at the end of a temp download path; removing it gives the final name, e.g.
     * ch1.pdf_tmp becomes ch1.pdf.
     */
    public static final String TEMP = "_tmp";

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * Turns one download's status and reason into a toast label, e.g. STATUS_FAILED with
     * ERROR_INSUFFICIENT_SPACE gives "FAILED: ERROR_INSUFFICIENT_SPACE". A reason that is not
     * listed leaves the suffix empty; no row, an unlisted status or any exception gives "Download
     * Item Not Found". The try-with-resources block closes the cursor on every path.
     */
    public static final String CheckDwnloadStatus(DownloadManager dm , long currentDownloadId){
        String statusString="";

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(currentDownloadId);
        try (Cursor c = dm.query(query)) {

            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);

                int status = c.getInt(columnIndex);
                int reason = c.getInt(columnReason);


                switch (status)
                {
                    case DownloadManager.STATUS_PAUSED:
                        switch (reason)
                        {
                            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                                statusString = "PAUSED_QUEUED_FOR_WIFI";
                                break;
                            case DownloadManager.PAUSED_UNKNOWN:
                                statusString = "PAUSED_UNKNOWN";
                                break;
                            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                                statusString = "PAUSED_WAITING_FOR_NETWORK";
                                break;
                            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                                statusString = "PAUSED_WAITING_TO_RETRY";
                                break;
                        }
                        return "PAUSED: " + statusString;
                    case DownloadManager.STATUS_PENDING:
                        return "PENDING";
                    case DownloadManager.STATUS_RUNNING:
                        return "RUNNING";
                    case DownloadManager.STATUS_SUCCESSFUL:
                        return "SUCCESSFUL";
                    case DownloadManager.STATUS_FAILED:
                        switch (reason)
                        {
                            case DownloadManager.ERROR_CANNOT_RESUME:
                                statusString = "ERROR_CANNOT_RESUME";
                                break;
                            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                statusString = "ERROR_DEVICE_NOT_FOUND";
                                break;
                            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                statusString = "ERROR_FILE_ALREADY_EXISTS";
                                break;
                            case DownloadManager.ERROR_FILE_ERROR:
                                statusString = "ERROR_FILE_ERROR";
                                break;
                            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                statusString = "ERROR_HTTP_DATA_ERROR";
                                break;
                            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                statusString = "ERROR_INSUFFICIENT_SPACE";
                                break;
                            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                statusString = "ERROR_TOO_MANY_REDIRECTS";
                                break;
                            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                statusString = "ERROR_UNHANDLED_HTTP_CODE";
                                break;
                            case DownloadManager.ERROR_UNKNOWN:
                                statusString = "ERROR_UNKNOWN";
                                break;
                        }
                        return "FAILED: " + statusString;

                }
            }
        }catch (Exception e){e.printStackTrace();}
        return "Download Item Not Found";
    }

    /**
     * Each call acts on at most one download, the first queued id it finds successful or failed,
     * and pending or running ids are skipped. The refill runs only when fewer than five ids are
     * queued and then fills to six: with six queued, two completions bring the queue to four, and
     * the third adds two more before its own id is removed.
     */
    public final class MyDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DownloadManager dm = (DownloadManager) context .getSystemService(Context.DOWNLOAD_SERVICE);
            // myQueue is static and may be null in a fresh process, so the ids are read back from
            // the saved preference list.
            if (myQueue == null) {
                myQueue = fetchDownloadList(context);
            }
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                DownloadManager.Query query = new DownloadManager.Query();
                for (int i = 0; i < myQueue.size(); i++) {
                    query.setFilterById(myQueue.get(i));
                    Cursor c = dm.query(query);
                    if (c != null && c.moveToFirst()) {
                        int status = c.getInt(c .getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            final String localTempURI;
                            // From API 24 the path comes from the local URI column; older versions
                            // read the local filename column directly.
                            if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                                localTempURI = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                            } else {
                                localTempURI =c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                            }
                            // The cursor is closed here because this branch returns and never
                            // reaches the close after the loop.
                            c.close();
                            updateFile(context,localTempURI);
                            // Derives the final path by removing every _tmp from the temp path,
                            // e.g. /x/ch1.pdf_tmp gives /x/ch1.pdf.
                            String strVideoPath=localTempURI.replace(TEMP,"");
                            if (downloadList != null && downloadList.size() > 0) {
                                Applog.Log(TAG, "Download started COMMAND");
                                if (myQueue != null && myQueue.size() < 5) {
                                    // All requests have been enqueued, so the list and listFiles
                                    // are cleared and index restarts at 0 for the next batch from
                                    // DownloadData.
                                    if (index >= listSize) {
                                        downloadList.clear();
                                        listFiles.clear();
                                        index = 0;
                                    } else {
                                        // Enqueues requests in order until the queue holds six ids
                                        // or the list runs out; an entry with an empty url is
                                        // skipped but still advances index.
                                        while (myQueue.size() <= 5) {
                                            if (index >= listSize) {
                                                break;
                                            }
                                            String uri = downloadList.get(index).url;
                                            String fileName = downloadList.get(index).name;
                                            String filePath = downloadList.get(index).tempPath;
                                            String mFile = downloadList.get(index).localPath;
                                            if (fileName == null) {
                                                fileName = "";
                                            }
                                            if (uri != null && !TextUtils.isEmpty(uri)) {
                                                startDownloadIfRequired(uri,filePath,mFile,fileName);
                                            }
                                            index++;
                                        }
                                    }

                                }

                            }
                            // The entry is removed from DownloadManager only after updateFile has
                            // run on its file.
                            dm.remove(myQueue.get(i));
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NOTIFY).setPackage(BuildConfig.APPLICATION_ID));
                            myQueue.remove(i);

                            // Takes the text after the last slash for the DownloadSuccess extra,
                            // e.g. /x/ch1.pdf gives ch1.pdf.
                            String videoName = strVideoPath.substring(strVideoPath.lastIndexOf("/"), strVideoPath.length()).replace("/", "");
                            // Encryption runs on this thread before the success broadcast, so
                            // listeners are told only after encryptVideo returns.
                            encryptVideo(strVideoPath);
                            Intent intentService = new Intent();
                            intentService.putExtra("FilePath", videoName);
                            intentService.setAction("DownloadSuccess");
                            intentService.setPackage(BuildConfig.APPLICATION_ID);
                            // The app's package is set on the intent, so only this app's receivers
                            // get the file name.
                            sendBroadcast(intentService);
                            return;
                        } else if (DownloadManager.STATUS_FAILED == status) {
                            Log.i("handleData()", "Reason: " + c .getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)));
                            c.close();
                            // Shows the failure label, refills the queue as a finished download
                            // does, then drops the id so later broadcasts do not check it again.
                            Toast.makeText(context, CheckDwnloadStatus(dm, myQueue.get(i)) , Toast.LENGTH_LONG).show();
                            onStartCommand(null, 0, 0);
                            dm.remove(myQueue.get(i));
                            myQueue.remove(i);
                            return;
                        }
                    }
                    // Reached for ids that are still pending or running, or that have no row; the
                    // loop then goes on to the next id.
                    if (c != null) c.close();
                }
            } else {
                // Other actions carry a single EXTRA_DOWNLOAD_ID. A successful download is moved
                // to its final path and its id is removed, and any exception, such as one from
                // missing extras, is printed and ignored.
                try{
                    Cursor temp = dm.query(new DownloadManager.Query().setFilterById(intent.getExtras()
                            .getLong(DownloadManager.EXTRA_DOWNLOAD_ID)));
                    if (temp != null) {
                        if (temp.moveToFirst()) {
                            int status = temp.getInt(temp.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                                String localTempURI;
                                if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                                    localTempURI = Uri.parse(temp.getString(temp.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                                } else {
                                    localTempURI =temp.getString(temp.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                                }

                                // update local file system
                                if(localTempURI!=null) {
                                    updateFile(context, localTempURI);
                                }
                                // The long is boxed, so remove(Object) is chosen and the matching
                                // id is removed rather than a position.
                                myQueue.remove(intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
                            }
                        }
                    }
                }catch (Exception e){e.printStackTrace();}

            }
        }
    }
    /**
     * Parses the saved comma list back into ids; parsing stops at the first value that is not a
     * number and keeps the ids before it, e.g. "12,x,14" gives [12].
     */
    private static ArrayList<Long> fetchDownloadList(Context context) {
        ArrayList<Long> ret = new ArrayList<Long>();
        try{
            for (String s: Arrays.asList(PrefrenceHelper.getDownloadIDs(context).split(","))) {
                ret.add(Long.parseLong(s));
            }
        }catch (Exception e){}

        return ret;
    }



    /**
     * START_STICKY lets the system restart the service; intent is not read, so a restart with no
     * intent, or the receiver's call after a failed download, is handled the same way.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (myQueue == null) {
            myQueue = new ArrayList<Long>();
        }
        if (downloadList != null && downloadList.size() > 0) {
            listSize = downloadList.size();
            Applog.Log(TAG, "Download started COMMAND");
            // New requests are enqueued only while fewer than five ids are queued, and the loop
            // then fills to six, e.g. with an empty queue and eight requests it enqueues requests
            // 0 to 5 and leaves index at 6.
            if (myQueue != null && myQueue.size() < 5) {
                if (index < listSize) {
                    while (myQueue.size() <= 5) {
                        if (index >= listSize) {
                            break;
                        }
                        String uri = downloadList.get(index).url;
                        String fileName = downloadList.get(index).name;
                        String filePath = downloadList.get(index).tempPath;
                        String mFile = downloadList.get(index).localPath;
                        if (fileName == null) {
                            fileName = "";
                        }
                        if (uri != null && !TextUtils.isEmpty(uri)) {
                            startDownloadIfRequired(uri,filePath,mFile,fileName);
                        }
                        index++;
                    }
                } else {
                    // Every request has already been handed to startDownloadIfRequired, so the
                    // batch state is reset.
                    downloadList.clear();
                    listFiles.clear();
                    index = 0;
                }

            }

        }
        return START_STICKY;
    }

    /**
     * Enqueues one DownloadManager request for the url theFile, saved at the temp path localPath,
     * and records currentPath as that file's final path. The id is added to myQueue and saved, and
     * the receiver is registered for completion broadcasts. An exception inside the try is printed
     * and the request gets no id, while the caller still advances index.
     */
    private void startDownloadIfRequired(String theFile,String localPath,String currentPath,String fileName) {
        File tempF = new File(localPath);
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Only spaces are encoded, as %20; every other character reaches Uri.parse unchanged.
        DownloadManager.Request request = new DownloadManager.Request( Uri.parse(theFile.replace(" ","%20")));
        try {
            if (!tempF.getParentFile().exists()) {
                tempF.getParentFile().mkdirs();
            }
            request.setDestinationUri(Uri.fromFile(tempF.getAbsoluteFile()));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setAllowedOverRoaming(false);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            if (TextUtils.isEmpty(fileName)) {
                String title = tempF.getName();
                // The title drops the temp suffix, e.g. ch1.pdf_tmp shows as ch1.pdf; matches
                // requires the whole name to end in _tmp.
                if(title.matches(".*"+ TEMP)) {
                    title = title.substring(0, title.length() - TEMP.length());
                }
                request.setTitle(title);
            } else {
                request.setTitle(fileName);
            }
            //To scan this file from Media Scanner
            request.allowScanningByMediaScanner();
            long id =dm.enqueue(request);
            if (myQueue == null) {
                myQueue = new ArrayList<>();
            }
            if (listFiles == null) {
                listFiles = new ArrayList<>();
            }
            if (downloadList == null) {
                downloadList = new ArrayList<>();
            }
            // The id is saved at once so that fetchDownloadList can rebuild the queue if the
            // static list is lost.
            myQueue.add(id);
            saveQueue();
            // Stores the temp-to-final mapping that UpdateFileTask later reads with getActualPath,
            // keyed by the temp path.
            PrefrenceHelper.setActualPath(this, tempF.getAbsolutePath(), currentPath);
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            // The flag tells onDestroy that there is a registration to undo.
            receiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        Log.d("On Destroy :","DESTROY");
        // unregisterReceiver throws for a receiver that was never registered, so it is called only
        // after a registration.
        if (receiverRegistered) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    /**
     * The rename runs before the caller goes on, so encryptVideo finds the file at its final path.
     */
    private final void updateFile(Context context, String localTempFile) {
        Applog.Log(TAG, "DOWNLOAD COMPLETE :: " + localTempFile);
        UpdateFileTask updateFileTask = new UpdateFileTask(context, localTempFile);
        // doInBackground is called directly instead of through execute, so the work runs
        // synchronously on the calling thread.
        updateFileTask.doInBackground();

    }

    /**
     * Stores myQueue as a comma list, e.g. ids 12 and 14 become "12,14", the format that
     * fetchDownloadList parses.
     */
    private void saveQueue() {
        String ids = Joiner.on(",").join(myQueue);
        PrefrenceHelper.saveDownloadIDs(this, ids);
    }

    /**
     * Moves a finished _tmp download to the final path saved for it, then clears the temp path's
     * entry in the default preferences. A path that does not end in _tmp, or has no saved final
     * path, skips the move but still has its entry removed.
     */
    public static class UpdateFileTask extends AsyncTask<Void, Void, Void> {

        private Context context;
        private String localTempFile;

        public UpdateFileTask(Context context, String localTempFile) {
            this.context = context;
            this.localTempFile = localTempFile;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Applog.Log(TAG, "DOWNLOAD COMPLETE :: " + localTempFile);
            boolean bTemp = localTempFile.matches(".*"+ TEMP);
            String actualPath = PrefrenceHelper.getActualPath(context, localTempFile);
            if(bTemp && actualPath!=null){
                Applog.Log(TAG, "TEMP PATH :: " + localTempFile);
                Applog.Log(TAG, "NEW ACTUAL PATH" + actualPath);

                File temp = new File(localTempFile);
                File actual = new File(actualPath);
                // Parent folders are created when the target does not exist yet, so the moved file
                // has a folder to go into.
                if (!actual.exists()) {
                    actual.getParentFile().mkdirs();
                }
                // If the rename fails, for example across storage volumes, the file is moved with
                // FileUtilold instead.
                if (!temp.renameTo(actual)) {
                    Applog.Log(TAG, "NOT SUCCESS TRYING AGAIN");
                    FileUtilold fileUtil = new FileUtilold(context);
                    fileUtil.moveFile(temp, actual);
                    Applog.Log(TAG, "SUCCESS");

                } else {
                    Applog.Log(TAG, "Success");
                }
                if(listFiles.contains(localTempFile)){
                    listFiles.remove(localTempFile);
                }
            }
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
            // commit writes synchronously, so the entry is gone before doInBackground returns.
            editor.remove(localTempFile);
            editor.commit();
            return null;
        }
    }

    /**
     * Tries three candidate paths, each joined with strVideoName: the external folder, then the
     * internal folder, then the external root. It uses the first that exists, or strVideoName as
     * given when none does. The chosen path fills the first three slots of a four-element array
     * passed to AES4all.mainEncrypt, and the fourth slot stays null. Any exception is printed and
     * ignored.
     */
    public void encryptVideo(String strVideoName) {
        File filePD= new File(StorageUtil.getInternalStoragePath()+AppConstant.FOLDER_NAME+ File.separator+strVideoName);
        String strTmpPath=strVideoName;
        File fileSD= new File(StorageUtil.getExternalStoragePath(this)+AppConstant.FOLDER_NAME+ File.separator+strVideoName);
        File fileMain= new File(StorageUtil.getExternalStoragePath(this)+File.separator+strVideoName);
        if(fileSD.exists() || filePD.exists() || fileMain.exists()){
            if(fileSD.exists()){
                strTmpPath=fileSD.getAbsolutePath();
            }else if(filePD.exists()){
                strTmpPath=filePD.getAbsolutePath();
            }else if(fileMain.exists()){
                strTmpPath=fileMain.getAbsolutePath();
            }
        }

        aes = new AES4all();
        try {
            args = new String[4];
            args[0] = strTmpPath;
            args[1] = strTmpPath;
            args[2] = strTmpPath;
            aes.mainEncrypt(args);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
