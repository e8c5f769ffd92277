/*
 * Queues one download request for the download service, but only when the device reports a
 * network: it fills a DownloadModel, appends it to the service's shared static list and starts the
 * service.
 */
package com.selmeria.livetextbooksgujstd10.utils.download;

import android.content.Context;
import android.content.Intent;

import com.selmeria.livetextbooksgujstd10.models.DownloadModel;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;

import java.util.ArrayList;

public class DownloadData {
    public static final void downloadData(String tempPath,String localPath,String url,String name,Context context){
        // With no network the request is dropped and nothing is stored for a later attempt.
        if (NetUtils.isNetworkAvailable(context)) {
            DownloadModel downloadModel = new DownloadModel();
            downloadModel.name = name;
            downloadModel.localPath = localPath;
            downloadModel.tempPath = tempPath;
            downloadModel.url = url;
            // The list is static and may still be null if the service has not run in this process.
            if (DownloadService.downloadList == null) {
                DownloadService.downloadList = new ArrayList<>();
            }
            DownloadService.downloadList.add(downloadModel);
            context.startService(new Intent(context, DownloadService.class));
        }
    }
}
