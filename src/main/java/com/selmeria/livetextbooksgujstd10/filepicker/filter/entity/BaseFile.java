/*
 * Carries a picked file's name and path between activities as a Parcelable. The parcel constructor
 * reads the two strings in the order writeToParcel writes them, name then path, so both must
 * change together if a field is added. It has no CREATOR of its own, so each subclass supplies
 * one.
 */
package com.selmeria.livetextbooksgujstd10.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file found on the device by a picker: its name and absolute path.
 */
public class BaseFile implements Parcelable {

    private String name;
    private String path;

    public BaseFile() {
    }

    protected BaseFile(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
