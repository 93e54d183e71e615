/*
 * Extends Express with extra waybill fields for pricing, timing, identity and sub-order data, all
 * public and mostly strings. The no-argument constructor gives nearly every new field a non-null
 * default, while the two argument constructors only delegate to Express, so on those paths the
 * fields without an inline initializer stay null and the ints stay 0.
 */
package com.pack.oem.courier.bean;

import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressStatus;

import java.util.ArrayList;

public class SubExpress extends Express {
	/**
	 * These seven fields are the only ones with inline initializers, so they are empty strings on
	 * every constructor path.
	 */
	public String message = "";
	// 回单数
	public String huidan = "";
	public String takeCompany = "";
	public String source = "";
	public String cmOrderNo = "";
	public String isType = "";
	public String disUserNo = "";

	public String postage;
	// 寄件金额
	public String recevable;
	// 保价金额
	public String poundtage;
	// 送货费
	public String deliveryPrice;
	// 代收货款
	public String codAmount;

	public boolean isDelivery;
	public String takeOrderTime;
	public String sendOederTime;

	public String city;
	public String revCity;
	public String treatyName;
	public String takeStatus;
	// 运单量
	public int posCount;
	/** 报价号 */
	public String proOrder;
	/** 报价信息 */
	public String proInfo;
	/** 身份证号码 */
	public String idCard;

	public String sale;

	public String shishsou;

	public String memberNo;
	// 发件人地址区县编码
	public String sendArea;
	// 收件人地址
	public String revArea;
	public String zid;
	public String zidanNumber;
	public String zidanOrder;
	/**
	 * 上门取件时间类型（1.上午 2.下午 3.月末）
	 */
	public String goodsTimeType;

	/** 订单隐藏状态（1可见/2不可见 ） */
	public int statusInt;

	public SubExpress() {
		super();
		postage = "";
		// recevable and zid start as "0" rather than empty, and statusInt starts at 1, the visible
		// state per its comment; posCount is left at 0.
		recevable = "0";
		poundtage = "";
		deliveryPrice = "";
		codAmount = "";
		isDelivery = false;
		takeOrderTime = "";
		sendOederTime = "";
		proOrder = "";
		proInfo = "";
		idCard = "";
		sale = "";
		shishsou = "";
		memberNo = "";
		sendArea = "";
		revArea = "";
		zid = "0";
		zidanNumber = "";
		zidanOrder = "";
		goodsTimeType = "";
		statusInt = 1;
		huidan = "";
	}

	/**
	 * Leaves every field of this class at its inline value or null, and statusInt is 0 here rather
	 * than the 1 the no-argument constructor sets.
	 */
	public SubExpress(String expressId, ExpressStatus status, String name,
			String phone, boolean isDelivery) {
		super(expressId, status, name, phone, isDelivery);
	}

	public SubExpress(String expressId, ExpressStatus status, String name,
			boolean isDelivery, EmpAddress addr, ArrayList<ExpressPhoto> photos) {
		super(expressId, status, name, isDelivery, addr, photos);
	}

}
