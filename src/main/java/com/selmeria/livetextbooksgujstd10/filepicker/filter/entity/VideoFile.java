/*
 * Marks a picked file as a video. It adds no fields of its own, so its parcel form is exactly what
 * BaseFile writes and reads.
 */
package com.selmeria.livetextbooksgujstd10.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFile extends BaseFile {

    public VideoFile() {
    }

    private VideoFile(Parcel in) {
        super(in);
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a VideoFile, and it
     * rebuilds the object through BaseFile's Parcel constructor.
     */
    public static final Parcelable.Creator<VideoFile> CREATOR = new Parcelable.Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
