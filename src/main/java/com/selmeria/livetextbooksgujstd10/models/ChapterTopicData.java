/*
 * Serializable holder that bundles a chapter's name and ID with one topic's name and ID, its SSMID
 * and a file path, all filled and read through setters and getters.
 */
package com.selmeria.livetextbooksgujstd10.models;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and changing the fields stops older serialized copies from being read back.
 */
public class ChapterTopicData implements Serializable {
    /**
     * Package-private fields, so other classes in the models package can read and write them
     * without using the accessors.
     */
    String chapterName;
    int chapterID;
    String topicName;
    int SSMID;
    int topicID;
    String filePath;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterID() {
        return chapterID;
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getSSMID() {
        return SSMID;
    }

    public void setSSMID(int SSMID) {
        this.SSMID = SSMID;
    }

    public int getTopicID() {
        return topicID;
    }

    public void setTopicID(int topicID) {
        this.topicID = topicID;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
