/*
 * Parcelable triple of key, package name and name, as Theme.getItem fills it.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {
    public String key;
    public String pkgName;
    public String name;

    public Item() {
    }

    /**
     * Reads in the same order writeToParcel writes; reordering either side would swap fields.
     */
    protected Item(Parcel in) {
        key = in.readString();
        pkgName = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pkgName);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * The Parcelable framework looks up this CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
