/*
 * Holds one tracking step for an order: a timestamp string and its descriptive text. It is a
 * Parcelable pair written and read in the order orderTime, then context.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSearchEntity implements Parcelable {
    /**
     * orderTime : 2016-01-18 13:14:23.0
     * context : 订单在途中,保密区
     */

    private String orderTime;
    /**
     * context is a text description, as in the sample above, not an Android Context object.
     */
    private String context;

    public OrderSearchEntity () { }

    /**
     * Reads orderTime before context, matching writeToParcel. Reversing either side swaps the
     * timestamp and the description.
     */
    protected OrderSearchEntity(Parcel in) {
        orderTime = in.readString();
        context = in.readString();
    }

    public static final Creator<OrderSearchEntity> CREATOR = new Creator<OrderSearchEntity>() {
        @Override
        public OrderSearchEntity createFromParcel(Parcel in) {
            return new OrderSearchEntity(in);
        }

        @Override
        public OrderSearchEntity[] newArray(int size) {
            return new OrderSearchEntity[size];
        }
    };

    public String getContext() {
        return context;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderTime);
        dest.writeString(context);
    }
}
