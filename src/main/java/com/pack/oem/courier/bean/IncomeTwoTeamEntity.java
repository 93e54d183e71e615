/*
 * Holds one order's income record as private string fields with getters, setters and Parcelable
 * support. writeToParcel writes all thirteen fields, including yearMonth, and the private Parcel
 * constructor reads them back in the same sequence, orderNo first and yearMonth last. Money, price
 * and status values are kept as text, such as 9.10 for orderMoney in the sample, and nothing here
 * parses them. Instances come either from the public no-argument constructor plus setters, or from
 * a Parcel through CREATOR.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IncomeTwoTeamEntity implements Parcelable {
    /**
     * orderNo : RTEST16011552140
     * payType : 1
     * orderTime : 2015-10-13 17:50
     * orderMoney : 9.10
     * itemStatus : 1
     * lgcOrderNo : THEY12099999
     * takeMark : 办法
     * freightType : 在线支付
     * status : ii
     * cod : 0
     * goodPrice : 0
     * cPayType : 1
     */

    private String orderNo;
    private String payType;
    private String orderTime;
    /**
     * orderMoney is a decimal string. Callers that need arithmetic must parse it and handle null
     * or malformed text.
     */
    private String orderMoney;
    private String itemStatus;
    private String lgcOrderNo;
    private String takeMark;
    private String freightType;
    private String status;
    private String cod;
    private String goodPrice;
    private String cPayType;
    /**
     * yearMonth does not appear in the sample above. It stays null unless setYearMonth is called,
     * and it is parcelled last.
     */
    private String yearMonth;

    public IncomeTwoTeamEntity() { }

    /**
     * Private, so outside code can rebuild from a Parcel only through CREATOR. Any change to this
     * read order must be mirrored in writeToParcel, or values land in the wrong fields.
     */
    private IncomeTwoTeamEntity(Parcel in) {
        orderNo = in.readString();
        payType = in.readString();
        orderTime = in.readString();
        orderMoney = in.readString();
        itemStatus = in.readString();
        lgcOrderNo = in.readString();
        takeMark = in.readString();
        freightType = in.readString();
        status = in.readString();
        cod = in.readString();
        goodPrice = in.readString();
        cPayType = in.readString();
        yearMonth = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a record and newArray to allocate a typed array of
     * the given size with every slot null.
     */
    public static final Creator<IncomeTwoTeamEntity> CREATOR = new Creator<IncomeTwoTeamEntity>() {
        @Override
        public IncomeTwoTeamEntity createFromParcel(Parcel in) {
            return new IncomeTwoTeamEntity(in);
        }

        @Override
        public IncomeTwoTeamEntity[] newArray(int size) {
            return new IncomeTwoTeamEntity[size];
        }
    };

    public String getCod() {
        return cod;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getLgcOrderNo() {
        return lgcOrderNo;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getStatus() {
        return status;
    }

    public String getTakeMark() {
        return takeMark;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public String getcPayType() {
        return cPayType;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setLgcOrderNo(String lgcOrderNo) {
        this.lgcOrderNo = lgcOrderNo;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTakeMark(String takeMark) {
        this.takeMark = takeMark;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setcPayType(String cPayType) {
        this.cPayType = cPayType;
    }

    @Override
    public int describeContents() {
        // Nothing here needs special marshalling such as file descriptors, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen fields in the same order the Parcel constructor reads them. A new
        // field must go at the same position in both places.
        dest.writeString(orderNo);
        dest.writeString(payType);
        dest.writeString(orderTime);
        dest.writeString(orderMoney);
        dest.writeString(itemStatus);
        dest.writeString(lgcOrderNo);
        dest.writeString(takeMark);
        dest.writeString(freightType);
        dest.writeString(status);
        dest.writeString(cod);
        dest.writeString(goodPrice);
        dest.writeString(cPayType);
        dest.writeString(yearMonth);
    }
}
