package com.ralsania.mode.picture.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo in the picker: its media store id, file path and whether it is selected.
 */
public class Photo implements Parcelable {
    public int id;
    public String path;
    public boolean selected;

    public Photo() {
    }

    public Photo(String path, int id) {
        this.path = path;
        this.id = id;
    }

    protected Photo(Parcel in) {
        id = in.readInt();
        path = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
