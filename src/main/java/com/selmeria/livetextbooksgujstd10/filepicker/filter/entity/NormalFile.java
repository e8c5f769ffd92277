/*
 * The picker's document entry. It adds no fields to BaseFile, and its CREATOR rebuilds an instance
 * from a parcel through BaseFile's constructor, which reads the name and path in the order
 * BaseFile writes them.
 */
package com.selmeria.livetextbooksgujstd10.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalFile extends BaseFile {

    public NormalFile() {
    }

    private NormalFile(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<NormalFile> CREATOR = new Parcelable.Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
