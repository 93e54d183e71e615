/*
 * Carries a courier's name, contact phone and user number, and can be passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor use the same field
 * order (realName, innerPhone, userName) because a Parcel is read back positionally.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourierQueryEntity implements Parcelable {

    private String realName; //快递员姓名
    private String innerPhone; //快递员联系电话
    private String userName; //快递员编号

    public CourierQueryEntity() {
    }

    /**
     * Reached only through CREATOR. It reads the three strings in exactly the order writeToParcel
     * wrote them, and a null written comes back as null.
     */
    private CourierQueryEntity(Parcel in) {
        realName = in.readString();
        innerPhone = in.readString();
        userName = in.readString();
    }

    public String getInnerPhone() {
        return innerPhone;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setInnerPhone(String innerPhone) {
        this.innerPhone = innerPhone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(innerPhone);
        dest.writeString(userName);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size typed arrays.
     * newArray returns an array whose slots are all null.
     */
    public static final  Parcelable.Creator<CourierQueryEntity> CREATOR = new Parcelable.Creator<CourierQueryEntity>() {
        @Override
        public CourierQueryEntity createFromParcel(Parcel source) {
            return new CourierQueryEntity(source);
        }

        @Override
        public CourierQueryEntity[] newArray(int size) {
            return new CourierQueryEntity[size];
        }
    };
}
