/*
 * Callback contract that hands one GetTopicListRes.Videos.IdealFiles item to the implementer of
 * onAWSDownload.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;

public interface DownloadAWSClickListener {
    void onAWSDownload(GetTopicListRes.Videos.IdealFiles item);
}
