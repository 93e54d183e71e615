package com.lanmetor.courier.bean;

import java.io.Serializable;

/**
 * All card fields are public and start null.
 */
public class EmpCard implements Serializable {

	private static final long serialVersionUID = 1L;
	public String cardId, cardFrontImage, cardBackImage, cardName;
	/** The collection (COD) bank card: holder name, bank short name, CNAPS number, bank, card number. */
	public String name, sname, cnapsNo, bank, cardNo;

}
