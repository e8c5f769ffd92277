/*
 * Holds one row of a topic list that mixes headers and entries. The type field picks SECTION (0)
 * for a topic header or ITEM (1) for a subtopic entry, and getTopicName returns the name that
 * matches that kind. Instances travel between components as Parcelable, so writeToParcel and the
 * Parcel constructor must keep the same field order. Besides ids and numbers, a row carries a file
 * path, a list of file names, update and media flags, and a download list that is handled only
 * through its accessors.
 */
package com.selmeria.livetextbooksgujstd10.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TopicSubTopicModel implements Parcelable {

    private int topicID;
    private String topicName;
    private int topicNo;
    private int subTopicID;
    private String subTopicName;
    private int subTopicNo;
    /**
     * This field is public and can also be changed through setType. With the no-argument
     * constructor it stays at the int default 0, which equals SECTION.
     */
    public int type;
    public static final int SECTION = 0;
    public static final int ITEM = 1;
    private String filePath;
    private boolean hasUpdate;

    private List<DownloadModel> downloadModels;

    private boolean hasMP4;
    private boolean hasSWF;

    private ArrayList<String> fileList;

    /**
     * Fields are read in exactly the order writeToParcel writes them, from type first to fileList
     * last. A new field must go in at the same position on both sides, or every later value is
     * read from the wrong offset.
     */
    protected TopicSubTopicModel(Parcel in) {
        type = in.readInt();
        topicID = in.readInt();
        topicName = in.readString();
        topicNo = in.readInt();
        subTopicID = in.readInt();
        subTopicName = in.readString();
        subTopicNo = in.readInt();
        filePath = in.readString();
        // Each flag travels as one byte, and any non-zero byte reads back as true, matching the 1
        // or 0 that is written.
        hasUpdate = in.readByte() != 0;
        hasMP4 = in.readByte() != 0;
        hasSWF = in.readByte() != 0;
        // A null fileList written by writeStringList comes back as null, not as an empty list.
        fileList = in.createStringArrayList();
    }

    public TopicSubTopicModel(){
    }

    /**
     * The caller chooses the row kind, so this constructor also builds SECTION headers. Subtopic
     * ids and numbers stay 0 and the subtopic name stays null.
     */
    public TopicSubTopicModel(int topicID, String topicName, int topicNo,int type, ArrayList<String> fileList) {
        this.topicID = topicID;
        this.topicName = topicName;
        this.topicNo = topicNo;
        this.type = type;
        this.fileList = fileList;
    }

    /**
     * Builds a subtopic-only entry. The type is fixed to ITEM, and the topic fields and fileList
     * are left unset.
     */
    public TopicSubTopicModel(int subTopicID, String subTopicName, int subTopicNo) {
        this.subTopicID = subTopicID;
        this.subTopicName = subTopicName;
        this.subTopicNo = subTopicNo;
        this.type = ITEM;
    }

    /**
     * Builds a full entry that carries both topic and subtopic data; its type is also fixed to
     * ITEM.
     */
    public TopicSubTopicModel(int topicID, String topicName, int topicNo, int subTopicID, String subTopicName, int subTopicNo, ArrayList<String> fileList) {
        this.topicID = topicID;
        this.topicName = topicName;
        this.topicNo = topicNo;
        this.subTopicID = subTopicID;
        this.subTopicName = subTopicName;
        this.subTopicNo = subTopicNo;
        this.type = ITEM;
        this.fileList = fileList;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<TopicSubTopicModel> CREATOR = new Creator<TopicSubTopicModel>() {
        @Override
        public TopicSubTopicModel createFromParcel(Parcel in) {
            return new TopicSubTopicModel(in);
        }

        @Override
        public TopicSubTopicModel[] newArray(int size) {
            return new TopicSubTopicModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(topicID);
        dest.writeString(topicName);
        dest.writeInt(topicNo);
        dest.writeInt(subTopicID);
        dest.writeString(subTopicName);
        dest.writeInt(subTopicNo);
        dest.writeString(filePath);
        dest.writeByte((byte) (hasUpdate ? 1 : 0));
        dest.writeByte((byte) (hasMP4 ? 1 : 0));
        dest.writeByte((byte) (hasSWF ? 1 : 0));
        dest.writeStringList(fileList);
    }

    public boolean isHasMP4() {
        return hasMP4;
    }

    public void setHasMP4(boolean hasMP4) {
        this.hasMP4 = hasMP4;
    }

    public boolean isHasSWF() {
        return hasSWF;
    }

    public void setHasSWF(boolean hasSWF) {
        this.hasSWF = hasSWF;
    }

    public ArrayList<String> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<String> fileList) {
        this.fileList = fileList;
    }

    public int getTopicID() {
        return topicID;
    }

    public void setTopicID(int topicID) {
        this.topicID = topicID;
    }

    /**
     * The name depends on the row kind. Type 0 (SECTION) returns topicName. Every other value,
     * including ITEM (1), returns subTopicName. So an ITEM built with the three-argument
     * constructor returns its subtopic name.
     */
    public String getTopicName() {
        if(type==SECTION){
            return topicName;
        } else{
            return subTopicName;
        }
    }

    /**
     * Stores topicName whatever the type is. For a non-SECTION row, getTopicName will not return
     * this value.
     */
    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTopicNo() {
        return topicNo;
    }

    public void setTopicNo(int topicNo) {
        this.topicNo = topicNo;
    }

    public int getSubTopicID() {
        return subTopicID;
    }

    public void setSubTopicID(int subTopicID) {
        this.subTopicID = subTopicID;
    }

    public String getSubTopicName() {
        return subTopicName;
    }

    public void setSubTopicName(String subTopicName) {
        this.subTopicName = subTopicName;
    }

    public int getSubTopicNo() {
        return subTopicNo;
    }

    public void setSubTopicNo(int subTopicNo) {
        this.subTopicNo = subTopicNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<DownloadModel> getDownloadList() {
        return downloadModels;
    }

    public void setDownloadList(List<DownloadModel> downloadModels) {
        this.downloadModels = downloadModels;
    }

    public boolean hasUpdate() {
        return hasUpdate;
    }

    public void setUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

}
