/*
 * Describes one topic tile: ids, a name, an image path, an optional in-memory Bitmap, a list of
 * game paths and a downloading flag. The downloading flag is exposed through DownloadInterFace.
 * The class is Parcelable, and writeToParcel and the Parcel constructor move eight of its fields
 * in one fixed order. ChapterName and IsDataExistz are plain fields with accessors.
 */
package com.selmeria.livetextbooksgujstd10.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmeria.livetextbooksgujstd10.interfaces.DownloadInterFace;

import java.util.ArrayList;

public class TopicsDetails implements DownloadInterFace, Parcelable {

    /**
     * Starts false for each new instance and is read and written through isDataExistz and
     * setDataExistz.
     */
    boolean IsDataExistz=false;
    private int TopTransId;
    private ArrayList<String> GamePathList;
    private int TopicID;
    private String TopicName;
    private String ChapterName;
    private String TopicImagePath;
    public int subjectId;
    /**
     * subjectId and bitmap are public, so callers can assign them directly as well as through the
     * setters.
     */
    public Bitmap bitmap;
    /**
     * The field is protected, so subclasses can change it directly. The DownloadInterFace methods
     * below read and write this same field.
     */
    protected boolean isDownloading;

    public TopicsDetails() {
    }

    /**
     * The read order must match writeToParcel exactly: TopTransId, GamePathList, TopicID,
     * TopicName, bitmap, subjectId, TopicImagePath, then the downloading byte.
     */
    protected TopicsDetails(Parcel in) {
        TopTransId = in.readInt();
        GamePathList = in.createStringArrayList();
        TopicID = in.readInt();
        TopicName = in.readString();
        // Bitmap is itself Parcelable, so its data travels inside this parcel. readParcelable
        // needs Bitmap's class loader to recreate it, and a null bitmap that was written reads
        // back as null.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        subjectId = in.readInt();
        TopicImagePath = in.readString();
        isDownloading = in.readByte() != 0;
    }

    public static final Creator<TopicsDetails> CREATOR = new Creator<TopicsDetails>() {
        @Override
        public TopicsDetails createFromParcel(Parcel in) {
            return new TopicsDetails(in);
        }

        @Override
        public TopicsDetails[] newArray(int size) {
            return new TopicsDetails[size];
        }
    };

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public boolean isDataExistz() {
        return IsDataExistz;
    }

    public void setDataExistz(boolean dataExistz) {
        IsDataExistz = dataExistz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(TopTransId);
        dest.writeStringList(GamePathList);
        dest.writeInt(TopicID);
        dest.writeString(TopicName);
        // The flags are passed through, so the Bitmap is written with the same options as the
        // enclosing parcel.
        dest.writeParcelable(bitmap, flags);
        dest.writeInt(subjectId);
        dest.writeString(TopicImagePath);
        dest.writeByte((byte) (isDownloading ? 1 : 0));
    }

    public ArrayList<String> getGamePathList() {
        return GamePathList;
    }

    public void setGamePathList(ArrayList<String> gamePathList) {
        GamePathList = gamePathList;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Implements DownloadInterFace by returning the shared field.
     */
    @Override
    public boolean isDownloading() {
        return isDownloading;
    }

    @Override
    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public int getTopTransId() {
        return TopTransId;
    }

    public void setTopTransId(int topTransId) {
        TopTransId = topTransId;
    }

    public int getTopicID() {
        return TopicID;
    }

    public void setTopicID(int topicID) {
        TopicID = topicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getTopicImagePath() {
        return TopicImagePath;
    }

    public void setTopicImagePath(String topicImagePath) {
        TopicImagePath = topicImagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
