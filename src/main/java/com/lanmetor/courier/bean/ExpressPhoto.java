/*
 * Serializable pair of a photo path and a photo URL, as kept in Express.photolist.
 */
package com.lanmetor.courier.bean;

import java.io.Serializable;

public class ExpressPhoto implements Serializable {

	private static final long serialVersionUID = 1L;
	public String photoPath;
	public String photoUrl;

	public ExpressPhoto() {
	}

	public ExpressPhoto(String photoPath, String photoUrl) {
		this.photoPath = photoPath;
		this.photoUrl = photoUrl;
	}

}
