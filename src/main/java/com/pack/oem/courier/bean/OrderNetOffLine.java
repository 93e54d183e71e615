/*
 * Maps one offline order record to the tb_off_line table through ORMLite annotations. The table
 * has a database-generated integer key and string columns for payment, fees, weight, goods value
 * and status. Each annotated private field is stored under a column of the same name.
 * getOrderNumber and setOrderNumber are aliases that read and write lgcOrderNo, so there is no
 * separate order-number column.
 */
package com.pack.oem.courier.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds rows through the implicit no-argument constructor. If any constructor is added,
 * an explicit no-argument one must be added too, or loading rows fails.
 */
@DatabaseTable(tableName = "tb_off_line")
public class OrderNetOffLine {
    /**
     * The database assigns _id on insert, so a new object holds 0 until it is created through an
     * ORMLite DAO. set_id lets a caller point the object at an existing row before an update or
     * delete.
     */
    @DatabaseField(generatedId = true)
    public int _id;

    /**
     *是否代收货款 是否需要代收货款,1:需要
     */
    @DatabaseField(columnName = "cod")
    private String cod;

    /**
     * 支付运费方式 付款方式：1=寄付；2=到付；3=第三方付
     */
    @DatabaseField(columnName = "freightType")
    private String freightType;

    @DatabaseField(columnName = "payType")
    private String payType; // 支付方式
    /**
     *运费 费用
     */
    @DatabaseField(columnName = "freight")
    private String freight;

    /**
     *字段扩展 时效-int extra2:保价费，extra3:付款期限，extra4:超时费用(加/小时)
     */
    @DatabaseField(columnName = "extra1")
    private String extra1;// 时效

    @DatabaseField(columnName = "extra2")
    private String extra2;// 保价费

    @DatabaseField(columnName = "goodPrice")
    private String goodPrice;// 货物价格

    @DatabaseField(columnName = "statusInfo")
    private String statusInfo;// 订单状态信息

    /**
     * lgcOrderNo backs both getLgcOrderNo and getOrderNumber, so it is the single stored copy of
     * the order number.
     */
    @DatabaseField(columnName = "lgcOrderNo")
    private String lgcOrderNo;//订单号 物流系统--运单号

    /**
     * 月结卡号
     */
    @DatabaseField(columnName = "monthSettleNo")
    private String monthSettleNo;

    // 翼支付 预授权码
    @DatabaseField(columnName = "vpay")
    private String vpay;

    @DatabaseField(columnName = "itemWeight")
    private String itemWeight;// 重量

    @DatabaseField(columnName = "goodValuation")
    private String goodValuation;  // 货物价格

    @DatabaseField(columnName = "codName")
    private String codName;// 支付方式 代收货款

    @DatabaseField(columnName = "extra3")
    private String extra3;// 付款期限

    @DatabaseField(columnName = "extra4")
    private String extra4;// 超时费用(加/每小时)


    public String getCod() {
        return cod;
    }

    public String getCodName() {
        return codName;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getGoodValuation() {
        return goodValuation;
    }

    public String getItemWeight() {
        return itemWeight;
    }

    public String getLgcOrderNo() {
        return lgcOrderNo;
    }

    public String getMonthSettleNo() {
        return monthSettleNo;
    }

    /**
     * Alias of getLgcOrderNo. It returns whatever setLgcOrderNo or setOrderNumber last stored.
     */
    public String getOrderNumber() {
        return lgcOrderNo; //返回物流订单号
    }

    public String getPayType() {
        return payType;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public String getVpay() {
        return vpay;
    }

    /**
     * Returns 0 for an object not yet inserted, and the generated key after an ORMLite create.
     */
    public int get_id() {
        return _id;
    }

    public void setCod(String cod) {
        this.cod = cod;
    }

    public void setCodName(String codName) {
        this.codName = codName;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setGoodValuation(String goodValuation) {
        this.goodValuation = goodValuation;
    }

    public void setItemWeight(String itemWeight) {
        this.itemWeight = itemWeight;
    }

    public void setLgcOrderNo(String lgcOrderNo) {
        this.lgcOrderNo = lgcOrderNo;
    }

    public void setMonthSettleNo(String monthSettleNo) {
        this.monthSettleNo = monthSettleNo;
    }

    /**
     * Writes lgcOrderNo. It therefore replaces any value set through setLgcOrderNo and is
     * persisted in the lgcOrderNo column.
     */
    public void setOrderNumber(String orderNumber) {
        this.lgcOrderNo = orderNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setVpay(String vpay) {
        this.vpay = vpay;
    }

    /**
     * Changing _id changes which row an ORMLite update or delete targets.
     */
    public void set_id(int _id) {
        this._id = _id;
    }
}
