/*
 * Pairs an order string with the reason attached to it. The pair is Parcelable so it can travel
 * between Android components, with both fields public and written as two strings.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorOrder implements Parcelable {
    public String because;
    public String order;

    public ErrorOrder() {
    }

    /**
     * Reads because before order, the same sequence writeToParcel writes them. Swapping either
     * side would swap the two values when the object is rebuilt.
     */
    protected ErrorOrder(Parcel in) {
        because = in.readString();
        order = in.readString();
    }

    public ErrorOrder(String because, String order) {
        this.because = because;
        this.order = order;
    }

    public static final Creator<ErrorOrder> CREATOR = new Creator<ErrorOrder>() {
        @Override
        public ErrorOrder createFromParcel(Parcel in) {
            return new ErrorOrder(in);
        }

        @Override
        public ErrorOrder[] newArray(int size) {
            return new ErrorOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(because);
        dest.writeString(order);
    }
}
