/*
 * Holds a courier's profile, company details and activity figures as public string fields. Callers
 * fill them either by direct assignment or through one of three constructors. The constructors
 * differ only in how many fields they set, and any field not passed stays null. Getters and
 * setters exist for just six fields: company name, head image, id code, phone, queue name and real
 * name. All other fields are read and written directly.
 */
package com.pack.oem.courier.bean;

public class Courier {
    /**
     * 快递员头像
     */
    public String headImage;
    /**
     * 快递员登录名
     */
    public String phone;
    /**
     * 快递员身份证号前六位
     */
    public String idCode;
    /**
     * Real name. Every constructor except the no-argument one sets it, and getRealName and
     * setRealName read and write it.
     */
    public String realName;
    /**
     * 快递员所属快递公司
     */
    public String companyName;
    /**
     * 所属队列
     */
    public String queueName;

    /**
     * 快递员状态（签入，签出）
     */
    public String signStatus;
    /**
     * 快递员状态（签入，签出）
     */
    public String signOutStatus;
    /**
     * 签收次数
     */
    public String signTimes;

    /**
     * 取货次数
     */
    public String takeTimes;

    /**
     * 配送次数
     */
    public String sendTimes;

    /**
     * 总金额
     */
    public String sumMoney;
    /**
     * 公司电话
     */
    public String companyPhone;
    /**
     * 公司地址
     */
    public String companyAddr;
    /**
     * 预付款余额
     */
    public String joinCurBalance;
    /**
     * exchange
     */
    public String exchange;

    /**
     * Leaves every field null. Callers then fill fields through the setters or by assigning the
     * public fields.
     */
    public Courier() {
    }

    /**
     * Sets the seven identity and routing fields. Sign status, the counters, the money fields and
     * the company contact fields stay null.
     */
    public Courier(String headImage, String phone, String idCode, String realName, String companyName, String queueName, String exchange) {
        this.headImage = headImage;
        this.phone = phone;
        this.idCode = idCode;
        this.realName = realName;
        this.companyName = companyName;
        this.queueName = queueName;
        this.exchange = exchange;
    }

    /**
     * Adds signStatus, signOutStatus and signTimes to the seven-field form. The parameter list
     * puts exchange before signStatus, which differs from the field declaration order, so
     * positional arguments must follow this signature.
     */
    public Courier(String headImage, String phone, String idCode, String realName, String companyName, String queueName
            , String exchange, String signStatus, String signOutStatus, String signTimes) {
        this.headImage = headImage;
        this.phone = phone;
        this.idCode = idCode;
        this.realName = realName;
        this.companyName = companyName;
        this.queueName = queueName;
        this.signStatus = signStatus;
        this.exchange = exchange;
        this.signOutStatus = signOutStatus;
        this.signTimes = signTimes;
    }

    /**
     * Extends the ten-argument form with takeTimes, sendTimes, sumMoney, companyAddr and
     * joinCurBalance. No constructor sets companyPhone, so it must be assigned directly.
     */
    public Courier(String headImage, String phone, String idCode, String realName, String companyName, String queueName
            , String exchange, String signStatus, String signOutStatus, String signTimes, String takeTimes, String sendTimes
            , String sumMoney, String companyAddr, String joinCurBalance) {
        this.headImage = headImage;
        this.phone = phone;
        this.idCode = idCode;
        this.realName = realName;
        this.companyName = companyName;
        this.queueName = queueName;
        this.signStatus = signStatus;
        this.exchange = exchange;
        this.signOutStatus = signOutStatus;
        this.signTimes = signTimes;
        this.takeTimes = takeTimes;
        this.sendTimes = sendTimes;
        this.sumMoney = sumMoney;
        this.companyAddr = companyAddr;
        this.joinCurBalance = joinCurBalance;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIdCode() {
        return idCode;
    }


    public String getPhone() {
        return phone;
    }

    public String getQueueName() {
        return queueName;
    }

    public String getRealName() {
        return realName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
