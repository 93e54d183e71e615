/*
 * Carries a courier's sign-in state for one work day: the sign-in result and time plus the work
 * date and sign-out time, all as strings. It is Parcelable, with the private Parcel constructor
 * reading the four strings in the order writeToParcel writes them.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignStatus implements Parcelable {
    private String signStatus;//是否签到 1签到成功，0签到异常
    private String signTime;//签到时间

    private String workDate;//工作日期（yyyy-MM-dd）
    private String signOutTime;//签退时间(yyyy-MM-dd HH:mm:ss)

    public SignStatus() {

    }

    /**
     * Fills only the sign-in pair; workDate and signOutTime stay null until their setters run, and
     * those nulls are parcelled as nulls.
     */
    public SignStatus(String signStatus, String signTime) {
        this.signStatus = signStatus;
        this.signTime = signTime;
    }

    /**
     * Reached only through CREATOR; the read order signStatus, signTime, workDate, signOutTime
     * must match writeToParcel exactly.
     */
    private SignStatus(Parcel in) {
        this.signStatus = in.readString();
        this.signTime = in.readString();
        this.workDate = in.readString();
        this.signOutTime = in.readString();
    }

    public static final Creator<SignStatus> CREATOR = new Creator<SignStatus>() {
        @Override
        public SignStatus createFromParcel(Parcel in) {
            return new SignStatus(in);
        }

        @Override
        public SignStatus[] newArray(int size) {
            return new SignStatus[size];
        }
    };

    public String getSignOutTime() {
        return signOutTime;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the layout the Parcel constructor reads back.
        dest.writeString(this.signStatus);
        dest.writeString(this.signTime);
        dest.writeString(this.workDate);
        dest.writeString(this.signOutTime);
    }
}
