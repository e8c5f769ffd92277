/*
 * The picker's audio entry. It adds no fields to BaseFile, and its CREATOR rebuilds an instance
 * from a parcel through BaseFile's constructor, which reads the name and path in the order
 * BaseFile writes them.
 */
package com.selmeria.livetextbooksgujstd10.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioFile extends BaseFile {

    public AudioFile() {
    }

    private AudioFile(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AudioFile> CREATOR = new Parcelable.Creator<AudioFile>() {
        @Override
        public AudioFile createFromParcel(Parcel in) {
            return new AudioFile(in);
        }

        @Override
        public AudioFile[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}
