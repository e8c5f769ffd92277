/*
 * Gson-mapped record of one media file: id, length, sequence, two path strings, uploader id and
 * name, a client-video flag, title and description. Each JSON key is spelled like its field.
 * Unlike GetViewedVideosRes.Videos, it neither extends BaseModel nor implements Serializable, so
 * Java serialization of an instance throws NotSerializableException.
 */
package com.selmeria.livetextbooksgujstd10.models;

import com.google.gson.annotations.SerializedName;

public class IdealFiles {

    @SerializedName("MFID")
    private int MFID;

    /**
     * This is a long, so lengths beyond the int range fit. GetViewedVideosRes.Videos maps the same
     * key to an int.
     */
    @SerializedName("FileLength")
    private long FileLength;

    @SerializedName("Sequence")
    private int Sequence;

    @SerializedName("MFPath")
    private String MFPath;

    @SerializedName("MFVimeoPath")
    private String MFVimeoPath;

    /**
     * UploadedById and UploadedByName are read separately, so the id can be 0 while the name is
     * null or set, depending on which keys arrive.
     */
    @SerializedName("UploadedById")
    private int UploadedById;

    @SerializedName("UploadedByName")
    private String UploadedByName;

    /**
     * A missing key leaves false, the same as an explicit false. The accessors drop the Is prefix
     * as isClientVideo and setClientVideo.
     */
    @SerializedName("IsClientVideo")
    private boolean IsClientVideo;

    @SerializedName("Title")
    private String Title;

    @SerializedName("Description")
    private String Description;

    public int getMFID() {
        return MFID;
    }

    public void setMFID(int mfid) {
        MFID = mfid;
    }

    public long getFileLength() {
        return FileLength;
    }

    public void setFileLength(long fileLength) {
        FileLength = fileLength;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public String getMFPath() {
        return MFPath;
    }

    public void setMFPath(String mfPath) {
        MFPath = mfPath;
    }

    public String getMFVimeoPath() {
        return MFVimeoPath;
    }

    public void setMFVimeoPath(String mfVimeoPath) {
        MFVimeoPath = mfVimeoPath;
    }

    public int getUploadedById() {
        return UploadedById;
    }

    public void setUploadedById(int uploadedById) {
        UploadedById = uploadedById;
    }

    public String getUploadedByName() {
        return UploadedByName;
    }

    public void setUploadedByName(String uploadedByName) {
        UploadedByName = uploadedByName;
    }

    public boolean isClientVideo() {
        return IsClientVideo;
    }

    public void setClientVideo(boolean clientVideo) {
        IsClientVideo = clientVideo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
