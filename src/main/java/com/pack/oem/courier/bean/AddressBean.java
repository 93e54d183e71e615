/*
 * Serializable address node that can nest other nodes in childs, which starts as an empty list.
 */
package com.pack.oem.courier.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressBean implements Serializable {
    public int id, level;
    public String name;
    public int pid;
    public String zipCode;
    public ArrayList<AddressBean> childs = new ArrayList<AddressBean>();
}
