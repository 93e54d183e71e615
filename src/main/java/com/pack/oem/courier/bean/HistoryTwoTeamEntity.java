/*
 * Holds one order-history record as public string fields plus an isUrge flag, with getters,
 * setters and Parcelable support. The Parcel constructor and writeToParcel walk nineteen string
 * fields in the same order, delivery through cPayType, so the record can be rebuilt positionally.
 * payStatus and isUrge are not parcelled, so a copy rebuilt from a Parcel has them as null and
 * false. Because the fields are public, callers can also bypass the accessors entirely.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryTwoTeamEntity implements Parcelable {
    /**
     * orderNo : RTEST16011552140
     * status : ii
     * addr : abc
     * name : a
     * addrExf : bbbbb
     * payType : 1
     * orderTime : 2015-10-13 17:50
     * delivery : RTEST16011552140
     * proOrder : PROJECTTEST151015155226
     * freightType : 在线支付
     * takeMark : 办法
     * lgcOrderNo : THEY12099999
     * itemStatus : 1
     * cod : 0
     * goodPrice : 0
     * zid : 0
     * cPayType : 1
     */

    public String delivery;
    /**
     * acount has no value in the sample above. It is parcelled second, right after delivery.
     */
    public String acount;
    public String orderNo;
    public String proOrder;
    public String freightType;
    public String orderTime;
    public String payType;
    public String phone;
    public String addrExf;
    public String itemStatus;
    public String name;
    public String lgcOrderNo;
    public String takeMark; //镖令
    public String addr;
    public String status;
    /**
     * cod, zid and goodPrice hold numeric-looking text such as 0 in the sample. They stay strings
     * here with no parsing.
     */
    public String cod;
    public String zid;
    public String goodPrice;
    public String cPayType;
    /**
     * payStatus has no getter or setter, and writeToParcel and the Parcel constructor both skip
     * it, so its value is kept only within the same process.
     */
    public String payStatus;
    /**
     * isUrge is likewise not parcelled. A copy rebuilt from a Parcel always reads false, Java's
     * default for boolean.
     */
    public boolean isUrge;

    /**
     * Leaves every string null and isUrge false, for records filled afterwards through setters or
     * direct field writes.
     */
    public HistoryTwoTeamEntity() { }

    /**
     * Reads the nineteen strings in exactly the order writeToParcel writes them. Inserting a field
     * in one list but not the other shifts every later value into the wrong field without any
     * error.
     */
    protected HistoryTwoTeamEntity(Parcel in) {
        delivery = in.readString();
        acount = in.readString();
        orderNo = in.readString();
        proOrder = in.readString();
        freightType = in.readString();
        orderTime = in.readString();
        payType = in.readString();
        phone = in.readString();
        addrExf = in.readString();
        itemStatus = in.readString();
        name = in.readString();
        lgcOrderNo = in.readString();
        takeMark = in.readString();
        addr = in.readString();
        status = in.readString();
        cod = in.readString();
        zid = in.readString();
        goodPrice = in.readString();
        cPayType = in.readString();
    }

    /**
     * Lets Android rebuild HistoryTwoTeamEntity objects and typed arrays from a Parcel. newArray
     * only allocates, so every slot is null.
     */
    public static final Creator<HistoryTwoTeamEntity> CREATOR = new Creator<HistoryTwoTeamEntity>() {
        @Override
        public HistoryTwoTeamEntity createFromParcel(Parcel in) {
            return new HistoryTwoTeamEntity(in);
        }

        @Override
        public HistoryTwoTeamEntity[] newArray(int size) {
            return new HistoryTwoTeamEntity[size];
        }
    };

    public String getAcount() {
        return acount;
    }

    public String getAddr() {
        return addr;
    }

    public String getAddrExf() {
        return addrExf;
    }

    public String getCod() {
        return cod;
    }

    public String getDelivery() {
        return delivery;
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

    public String getName() {
        return name;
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

    public String getPhone() {
        return phone;
    }

    public String getProOrder() {
        return proOrder;
    }

    public String getStatus() {
        return status;
    }

    public String getTakeMark() {
        return takeMark;
    }

    public String getZid() {
        return zid;
    }

    public String getcPayType() {
        return cPayType;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddrExf(String addrExf) {
        this.addrExf = addrExf;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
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

    public void setName(String name) {
        this.name = name;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProOrder(String proOrder) {
        this.proOrder = proOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTakeMark(String takeMark) {
        this.takeMark = takeMark;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public void setcPayType(String cPayType) {
        this.cPayType = cPayType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the parcelled values, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: delivery first, cPayType last,
        // with payStatus and isUrge left out.
        dest.writeString(delivery);
        dest.writeString(acount);
        dest.writeString(orderNo);
        dest.writeString(proOrder);
        dest.writeString(freightType);
        dest.writeString(orderTime);
        dest.writeString(payType);
        dest.writeString(phone);
        dest.writeString(addrExf);
        dest.writeString(itemStatus);
        dest.writeString(name);
        dest.writeString(lgcOrderNo);
        dest.writeString(takeMark);
        dest.writeString(addr);
        dest.writeString(status);
        dest.writeString(cod);
        dest.writeString(zid);
        dest.writeString(goodPrice);
        dest.writeString(cPayType);
    }
}
