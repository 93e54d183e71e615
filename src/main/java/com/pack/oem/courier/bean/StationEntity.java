/*
 * Plain holder for a substation's name and phone, set and read through accessors; unlike its
 * sibling beans it is neither Parcelable nor Serializable.
 */
package com.pack.oem.courier.bean;

public class StationEntity {
    private String phone;
    private String substationName;

    public String getPhone() {
        return phone;
    }

    public String getSubstationName() {
        return substationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubstationName(String substationName) {
        this.substationName = substationName;
    }
}
