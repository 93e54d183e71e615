/*
 * Serializable address record stored in the empAddress table under a manually assigned addressId.
 * It holds the area, the detailed address, contact phones and postcodes, with helpers that join
 * the area to the address and split the postcode list.
 */
package com.lanmetor.courier.bean;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "empAddress")
public class EmpAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database does not generate this key, so it must be set before saving.
	 */
	@Id
	@NoAutoIncrement
	public int addressId;
	public String empNo;
	public String empAddress;
	public String empName, empRemark;
	public String[] empPhone;
	public String postCode;
	/** House number of the address, shown after it on the order screens. */
	public String houseNumber;
	public boolean isFirst, isReceiver;

	/**
	 * Sets every string except houseNumber to empty and creates three phone slots, each starting
	 * as null.
	 */
	public EmpAddress() {
		empNo = "";
		empAddress = "";
		empName = "";
		empRemark = "";
		empPhone = new String[3];
		postCode = "";
	}

	/**
	 * Unlike the no-argument constructor, this leaves postCode and houseNumber null, and it stores
	 * the caller's phone array itself.
	 */
	public EmpAddress(String empNo, String empAddress, String[] empPhone,
			String empName) {
		super();
		this.empNo = empNo;
		this.empAddress = empAddress;
		this.empPhone = empPhone;
		this.empName = empName;
		empRemark = "";
	}

	public String getEmpRemark() {
		return empRemark;
	}

	public void setEmpPhone(String[] phone) {
		this.empPhone = phone;
	}

	public String getEmpAddress() {
		return empAddress;
	}

	public String[] getEmpPhone() {
		return empPhone;
	}

	public String getEmpName() {
		return empName;
	}

	/** Area (without the "-" separators) followed by the detailed address. */
	public String getFullAddress() {
		// Example: empNo "A-B-C" with empAddress "X" gives "ABCX"; a null part counts as empty.
		String area = empNo == null ? "" : empNo.replace("-", "");
		return area + (empAddress == null ? "" : empAddress);
	}

	/** The postcodes of this address (postCode may list several, comma-separated); empty when none. */
	public String[] getPostalCodes() {
		if (postCode == null || postCode.trim().length() == 0) {
			return new String[0];
		}
		// Example: " 100, 200 ,300 " gives ["100","200","300"]; String.split drops trailing empty
		// entries.
		return postCode.trim().split("\\s*,\\s*");
	}

	public String getEmpNo() {
		return empNo;
	}

	@Override
	public String toString() {
		return "EmpAddress [addressId=" + addressId + ", empAddress="
				+ empAddress + ", empPhone=" + empPhone + ", empName="
				+ empName + ", isFirst=" + isFirst + ", postCode=" + postCode
				+ ", isReceiver=" + isReceiver + "]";
	}
}
