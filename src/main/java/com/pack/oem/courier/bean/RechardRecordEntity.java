/*
 * Holds one money record for an agent as plain strings, either a recharge (amount, pay channel,
 * time) or a monthly freight settlement (agent number, month, three yuan figures), and lets it
 * travel between Android components as a Parcelable. The CREATOR rebuilds an instance through the
 * private Parcel constructor, which reads the eight strings in exactly the order writeToParcel
 * writes them.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RechardRecordEntity implements Parcelable {
    private String rmoney;//充值金
    private String payType;//支付方式（1支付宝 2微信 3收银台）
    private String createTime;//充值时间

    /**
     * Fields from here down describe a monthly settlement; nothing in the class ties them to the
     * three recharge fields above, and any left unset stay null, which Parcel.writeString and
     * readString carry through unchanged.
     */
    private String disUserNo;//代理商编号
    private String yearMonth;//结算月份 yyyyMM
    private String cashTOut;//分站缴纳运费(元)
    private String totalTOut;//用户运费总计(元)
    private String moneysTOut;//代理商运费分成(元)

    public RechardRecordEntity() {
    }

    /**
     * Reads fields in the same sequence writeToParcel uses; a new field must be inserted at the
     * same position in both methods, or every later value shifts into the wrong field.
     */
    private RechardRecordEntity(Parcel in) {
        rmoney = in.readString();
        payType = in.readString();
        createTime = in.readString();
        disUserNo = in.readString();
        yearMonth = in.readString();
        cashTOut = in.readString();
        totalTOut = in.readString();
        moneysTOut = in.readString();
    }

    public static final Creator<RechardRecordEntity> CREATOR = new Creator<RechardRecordEntity>() {
        @Override
        public RechardRecordEntity createFromParcel(Parcel in) {
            return new RechardRecordEntity(in);
        }

        @Override
        public RechardRecordEntity[] newArray(int size) {
            return new RechardRecordEntity[size];
        }
    };

    public String getCashTOut() {
        return cashTOut;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisUserNo() {
        return disUserNo;
    }

    public String getMoneysTOut() {
        return moneysTOut;
    }

    public String getPayType() {
        return payType;
    }

    public String getRmoney() {
        return rmoney;
    }

    public String getTotalTOut() {
        return totalTOut;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setCashTOut(String cashTOut) {
        this.cashTOut = cashTOut;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisUserNo(String disUserNo) {
        this.disUserNo = disUserNo;
    }

    public void setMoneysTOut(String moneysTOut) {
        this.moneysTOut = moneysTOut;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRmoney(String rmoney) {
        this.rmoney = rmoney;
    }

    public void setTotalTOut(String totalTOut) {
        this.totalTOut = totalTOut;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rmoney);
        dest.writeString(payType);
        dest.writeString(createTime);
        dest.writeString(disUserNo);
        dest.writeString(yearMonth);
        dest.writeString(cashTOut);
        dest.writeString(totalTOut);
        dest.writeString(moneysTOut);
    }
}
