/*
 * Serializable record of one income entry: logistics order number, time, money and order number,
 * all strings set together by the constructor.
 */
package com.pack.oem.courier.bean;

import java.io.Serializable;

public class Income implements Serializable{
    /**
     * 物流单号
     */
    public String lgcOrderNo;
    /**
     * 时间
     */
    public String orderTime;
    /**
     * 薪水
     */
    public String orderMoney;
    /**
     * 订单单号
     */
    public String orderNo;

    /**
     * Takes its arguments in the order lgcOrderNo, orderTime, orderMoney, orderNo. All four are
     * strings, so swapped arguments still compile.
     */
    public Income(String lgcOrderNo,String orderTime,String orderMoney,String orderNo){
        this.lgcOrderNo = lgcOrderNo;
        this.orderTime = orderTime;
        this.orderMoney = orderMoney;
        this.orderNo = orderNo;
    }
}
