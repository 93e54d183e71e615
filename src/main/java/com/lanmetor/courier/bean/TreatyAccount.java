/*
 * Serializable contract account with its number, name and bank, embedded in Express.
 */
package com.lanmetor.courier.bean;

import java.io.Serializable;

public class TreatyAccount implements Serializable {

	private static final long serialVersionUID = 1L;
	public String accountNo;
	public String accountName;
	public String bankName;
}
