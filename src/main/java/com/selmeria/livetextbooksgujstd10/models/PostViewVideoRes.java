/*
 * Maps a video-view response to a Duration and a VideoLogId integer read from those JSON keys.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class PostViewVideoRes extends BaseModel {

    /**
     * Both fields are primitive ints, so missing keys read back as 0.
     */
    @SerializedName("Duration")
    private int Duration;
    @SerializedName("VideoLogId")
    private int VideoLogId;

    public int getVideoLogId() {
        return VideoLogId;
    }

    public void setVideoLogId(int videoLogId) {
        VideoLogId = videoLogId;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }
}
