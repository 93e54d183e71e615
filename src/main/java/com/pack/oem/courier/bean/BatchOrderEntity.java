/*
 * Batch order summary that Android can pass between components as a Parcelable: date, order count,
 * status code and batch order number are written and read back in the same order.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: <BatchOrderEntity> 批量订单
 */
public class BatchOrderEntity implements Parcelable {
    private String time;// 日期
    private String order;// 订单笔数
    /**
     * Status is written as an int, unlike the other three fields, so both sides must use writeInt
     * and readInt at this position.
     */
    private int status;// 订单状态
    private String orderNo;// 批量订单号码

    public BatchOrderEntity() {
    }


    /**
     * Read order time, order, status, orderNo must match writeToParcel; a mismatch puts values
     * into the wrong fields or misreads the int.
     */
    protected BatchOrderEntity(Parcel in) {
        time = in.readString();
        order = in.readString();
        status = in.readInt();
        orderNo = in.readString();
    }

    public static final Creator<BatchOrderEntity> CREATOR = new Creator<BatchOrderEntity>() {
        @Override
        public BatchOrderEntity createFromParcel(Parcel in) {
            return new BatchOrderEntity(in);
        }

        @Override
        public BatchOrderEntity[] newArray(int size) {
            return new BatchOrderEntity[size];
        }
    };

    public String getOrder() {
        return order;
    }

    public String getOrderNo() {
        return orderNo;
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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
        dest.writeString(orderNo);
    }
}
