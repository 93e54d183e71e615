/*
 * Records one scanned send item, with its time, order number and an integer upload status, and is
 * Parcelable so scans can be passed between components; the Parcel constructor and writeToParcel
 * share a fixed order of two strings then one int.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendScanEntity implements Parcelable{
    private String time;
    private String order;
    /**
     * Stays 0 on a new object until setStatus runs; the field comment defines only the value 1.
     */
    private int status;     //1，上传成功

    public SendScanEntity() {
    }

    /**
     * Reads time, order, status in that order, matching writeToParcel.
     */
    protected SendScanEntity(Parcel in) {
        time = in.readString();
        order = in.readString();
        status = in.readInt();
    }

    public static final Creator<SendScanEntity> CREATOR = new Creator<SendScanEntity>() {
        @Override
        public SendScanEntity createFromParcel(Parcel in) {
            return new SendScanEntity(in);
        }

        @Override
        public SendScanEntity[] newArray(int size) {
            return new SendScanEntity[size];
        }
    };

    public String getOrder() {
        return order;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(order);
        dest.writeInt(status);
    }
}
