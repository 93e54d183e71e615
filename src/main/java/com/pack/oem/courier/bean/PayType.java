/*
 * Describes one payment choice by display name, id and an int icon value, all public and set
 * together by the three-argument constructor.
 */
package com.pack.oem.courier.bean;

public class PayType {
    public String typeName;
    public String typeId;
    public int typeIcon;

    public PayType() {
    }

    public PayType(String typeName,String typeId,int typeIcon){
        this.typeName = typeName;
        this.typeId = typeId;
        this.typeIcon = typeIcon;
    }
}
