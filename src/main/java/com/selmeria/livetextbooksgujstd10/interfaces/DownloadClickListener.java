/*
 * Callback contract that takes the same IdealFiles item type as DownloadAWSClickListener, under a
 * different method name.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;

public interface DownloadClickListener {
    void onDownload(GetTopicListRes.Videos.IdealFiles item);
}
