/*
 * Pairs a bank's CNAPS number with its name as a Serializable value, set through the constructor
 * or by direct field access.
 */
package com.pack.oem.courier.bean;

import java.io.Serializable;

public class EmpCardBank implements Serializable {

    public String cnapsNo; //cnaps号
    public String bankName; //银行名称

    public EmpCardBank(String cnapsNo, String bankName) {
        this.cnapsNo = cnapsNo;
        this.bankName = bankName;
    }
}
