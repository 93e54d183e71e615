/*
 * Holds the text fields of a batch pickup order and carries them between Android components as a
 * Parcelable. writeToParcel writes the fifteen strings in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point Android uses to
 * rebuild instances. Every field is public and also has a getter and setter, except vipNo and
 * vipPwd, which are reached only as fields.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: <BatchGetOrderEntity>  批量取件订单基本信息
 */
public class BatchGetOrderEntity implements Parcelable {

    public String payType;//支付方式
    public String payWho;//支付主体
    public String monthNum;//月结编号
    public String monthNumCompany;//月结物流公司
    public String expressCost;//快递费用
    public String baojieCost;//保洁费用
    public String baojieRate;//保洁 折扣比例
    public String daishouCash;//代收货款
    public String weight;//批量物品重量
    /**
     * Defaults to "0" only for objects built with the no-arg constructor; the parcel constructor
     * overwrites it with whatever was written, null included.
     */
    public String isMessage = "0";//是否短信提醒
    public String daishouUserNum;//代收货款帐号
    public String daishouConpany;//代收货款物流公司
    public String timeType;//时间段

    /**
     * These two travel through the parcel as its last two strings.
     */
    public String vipNo;//物流公司会员号
    public String vipPwd;//物流公司会员码
    public BatchGetOrderEntity(){

    }

    /**
     * Reads must follow the exact order of writeToParcel. Adding, removing or moving a field on
     * one side only shifts each later value into the wrong field; for example, dropping weight
     * here would put isMessage into weight.
     */
    protected BatchGetOrderEntity(Parcel in) {
        payType = in.readString();
        payWho = in.readString();
        monthNum = in.readString();
        monthNumCompany = in.readString();
        expressCost = in.readString();
        baojieCost = in.readString();
        baojieRate = in.readString();
        daishouCash = in.readString();
        weight = in.readString();
        isMessage = in.readString();
        daishouUserNum = in.readString();
        daishouConpany = in.readString();
        timeType = in.readString();
        vipNo = in.readString();
        vipPwd = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels, so it must stay public static
     * final.
     */
    public static final Creator<BatchGetOrderEntity> CREATOR = new Creator<BatchGetOrderEntity>() {
        @Override
        public BatchGetOrderEntity createFromParcel(Parcel in) {
            return new BatchGetOrderEntity(in);
        }

        @Override
        public BatchGetOrderEntity[] newArray(int size) {
            return new BatchGetOrderEntity[size];
        }
    };

    /**
     * Returns the same CREATOR instance.
     */
    public static Creator<BatchGetOrderEntity> getCREATOR() {
        return CREATOR;
    }

    /**
     * The getters return the same values as reading the public fields directly.
     */
    public String getBaojieCost() {
        return baojieCost;
    }

    public String getBaojieRate() {
        return baojieRate;
    }

    public String getDaishouCash() {
        return daishouCash;
    }

    public String getDaishouConpany() {
        return daishouConpany;
    }

    public String getDaishouUserNum() {
        return daishouUserNum;
    }

    public String getExpressCost() {
        return expressCost;
    }

    public String getIsMessage() {
        return isMessage;
    }

    public String getMonthNum() {
        return monthNum;
    }

    public String getMonthNumCompany() {
        return monthNumCompany;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayWho() {
        return payWho;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getWeight() {
        return weight;
    }

    public void setBaojieCost(String baojieCost) {
        this.baojieCost = baojieCost;
    }

    public void setBaojieRate(String baojieRate) {
        this.baojieRate = baojieRate;
    }

    public void setDaishouCash(String daishouCash) {
        this.daishouCash = daishouCash;
    }

    public void setDaishouConpany(String daishouConpany) {
        this.daishouConpany = daishouConpany;
    }

    public void setDaishouUserNum(String daishouUserNum) {
        this.daishouUserNum = daishouUserNum;
    }

    public void setExpressCost(String expressCost) {
        this.expressCost = expressCost;
    }

    public void setIsMessage(String isMessage) {
        this.isMessage = isMessage;
    }

    public void setMonthNum(String monthNum) {
        this.monthNum = monthNum;
    }

    public void setMonthNumCompany(String monthNumCompany) {
        this.monthNumCompany = monthNumCompany;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayWho(String payWho) {
        this.payWho = payWho;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeString in the order the Parcel constructor reads them; flags are
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payType);
        dest.writeString(payWho);
        dest.writeString(monthNum);
        dest.writeString(monthNumCompany);
        dest.writeString(expressCost);
        dest.writeString(baojieCost);
        dest.writeString(baojieRate);
        dest.writeString(daishouCash);
        dest.writeString(weight);
        dest.writeString(isMessage);
        dest.writeString(daishouUserNum);
        dest.writeString(daishouConpany);
        dest.writeString(timeType);
        dest.writeString(vipNo);
        dest.writeString(vipPwd);
    }
}
