/*
 * Plain holder for one chapter's standard, subject and chapter identity, plus local download
 * state: a downloaded flag, a download path, a download ID and a count. It has no JSON annotations
 * and does not implement Serializable. Each download field is set on its own, so nothing keeps
 * isDownloaded consistent with downloadPath or downloadID.
 */
package com.selmeria.livetextbooksgujstd10.models;

public class ChapterModel {

    private String StandardName;
    private int StandardID;
    private int SubjectID;
    private int ChapterNo;
    private String ChapterName;
    private int ChapterID;
    private boolean isDownloaded;
    private String downloadPath;
    private int downloadID;
    /**
     * Defaults to 0 and changes only through setCount.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    /**
     * The setter is spelled Id while the getter below is spelled ID; both act on the same
     * downloadID field.
     */
    public void setDownloadId(int downloadID) {
        this.downloadID = downloadID;
    }

    public int getDownloadID() {
        return downloadID;
    }


    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public int getChapterID() {
        return ChapterID;
    }

    /**
     * These setters assign the capitalized fields directly, and the lower-case parameter names
     * avoid shadowing them.
     */
    public void setChapterID(int chapterID) {
        ChapterID = chapterID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public int getChapterNo() {
        return ChapterNo;
    }

    public void setChapterNo(int chapterNo) {
        ChapterNo = chapterNo;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }

    public int getStandardID() {
        return StandardID;
    }

    public void setStandardID(int standardID) {
        StandardID = standardID;
    }

    public String getStandardName() {
        return StandardName;
    }

    public void setStandardName(String standardName) {
        StandardName = standardName;
    }
}
