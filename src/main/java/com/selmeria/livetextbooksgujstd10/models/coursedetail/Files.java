/*
 * One media entry as Gson reads it from JSON, used in the audio, image, PDF and video lists of
 * both Chapter and Topic. The same type covers every kind, so which location field is filled
 * (storage path, Vimeo id or YouTube link) depends on the entry.
 */
package com.selmeria.livetextbooksgujstd10.models.coursedetail;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Files {

    @SerializedName("AWSPath")
    private String mAWSPath;


    /**
     * Unlike the string fields, CreatedBy and MediaId are int. A missing key therefore leaves 0
     * rather than null, and a non-numeric value makes Gson fail the parse.
     */
    @SerializedName("CreatedBy")
    private int CreatedBy;

    @SerializedName("MediaId")
    private int MediaId;

    @SerializedName("Description")
    private String mDescription;

    @SerializedName("Title")
    private String mTitle;

    @SerializedName("VimeoId")
    private String mVimeoId;

    public String getYouTubeLink() {
        return YouTubeLink;
    }

    public void setYouTubeLink(String youTubeLink) {
        YouTubeLink = youTubeLink;
    }

    @SerializedName("YouTubeLink")
    private String YouTubeLink;

    public int getMediaId() {
        return MediaId;
    }

    public void setMediaId(int mediaId) {
        MediaId = mediaId;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getAWSPath() {
        return mAWSPath;
    }

    public void setAWSPath(String AWSPath) {
        mAWSPath = AWSPath;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String Description) {
        mDescription = Description;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String Title) {
        mTitle = Title;
    }

    public String getVimeoId() {
        return mVimeoId;
    }

    public void setVimeoId(String VimeoId) {
        mVimeoId = VimeoId;
    }

}
