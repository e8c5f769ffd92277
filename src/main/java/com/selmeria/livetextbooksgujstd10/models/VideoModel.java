/*
 * Tracks one video file: its original path, the path of a decrypted copy, a database path entry,
 * and flags for downloaded, encrypted and encryption in progress. As a Parcelable it moves all six
 * fields in one order. toString returns the original path, so string conversion shows the file
 * path.
 */
package com.selmeria.livetextbooksgujstd10.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoModel implements Parcelable {

    private String originalFilePath;
    private String decryptedPath;

    /**
     * The in-progress flag and IsEncrypted are independent booleans. Nothing here keeps them
     * mutually exclusive.
     */
    private boolean IsEncryptedInProgress;
    private boolean IsEncrypted;

    private boolean isDownloaded;
    private String dbPathEntry;

    public VideoModel() {
    }

    /**
     * The order is the same as in writeToParcel: the two paths, then the three flag bytes (in
     * progress, encrypted, downloaded), then dbPathEntry. Reordering only one side mixes up the
     * flags and the strings.
     */
    protected VideoModel(Parcel in) {
        originalFilePath = in.readString();
        decryptedPath = in.readString();
        IsEncryptedInProgress = in.readByte() != 0;
        IsEncrypted = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        dbPathEntry = in.readString();
    }

    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    public String getDbPathEntry() {
        return dbPathEntry;
    }

    public void setDbPathEntry(String dbPathEntry) {
        this.dbPathEntry = dbPathEntry;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public boolean isEncrypted() {
        return IsEncrypted;
    }

    public void setEncrypted(boolean encrypted) {
        IsEncrypted = encrypted;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public String getDecryptedPath() {
        return decryptedPath;
    }

    public void setDecryptedPath(String decryptedPath) {
        this.decryptedPath = decryptedPath;
    }

    public boolean isEncryptedInProgress() {
        return IsEncryptedInProgress;
    }

    public void setEncryptedInProgress(boolean encryptedInProgress) {
        IsEncryptedInProgress = encryptedInProgress;
    }

    /**
     * Returns the raw path. This is null for a model made with the no-argument constructor that
     * was never given a path.
     */
    @Override
    public String toString() {
        return originalFilePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalFilePath);
        dest.writeString(decryptedPath);
        dest.writeByte((byte) (IsEncryptedInProgress ? 1 : 0));
        dest.writeByte((byte) (IsEncrypted ? 1 : 0));
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        dest.writeString(dbPathEntry);
    }
}
