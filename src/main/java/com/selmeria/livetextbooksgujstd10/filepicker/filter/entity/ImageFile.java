/*
 * The picker's image entry. It adds no fields to BaseFile, and its CREATOR rebuilds an instance
 * from a parcel through BaseFile's constructor, which reads the name and path in the order
 * BaseFile writes them.
 */
package com.selmeria.livetextbooksgujstd10.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageFile extends BaseFile {

    public ImageFile() {
    }

    private ImageFile(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ImageFile> CREATOR = new Parcelable.Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
