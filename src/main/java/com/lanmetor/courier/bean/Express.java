/*
 * Serializable waybill model carrying the sender and receiver addresses, photos, status, payment,
 * collection and insurance data. Many fields start as empty strings or new nested objects, so they
 * are non-null after construction. The two constructors differ in how they decide which address
 * slot gets the address they are given.
 */
package com.lanmetor.courier.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 运单
 */
public class Express implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 是否大货件
	 */
	public boolean isBig;

	/**
	 * 是否拼车
	 */
	public String isSpellCar;
	/**
	 * 拼车立即上门时间
	 */
	public String takeTimeBegin;

	/**
	 * 最大图片数量
	 */
	public static final int MAX_PHOTO_SIZE = 3;

	/**
	 * 司机编号
	 */
	public String driveCode = "";

	/**
	 * 订单类型
	 */
	public String orderType;
	/**
	 * 订单ID
	 */
	public String wayBillId;

	/**
	 * 订单号
	 */
	public String expressId;
	/**
	 * 订单标识
	 */
	public String orderSort = "";
	/**
	 * 签名
	 */
	public String sign;
	/**
	 * 代收货款
	 */
	public float npay;

	/**
	 * 销售网点代码
	 */
	public String lgcNo = "", fpayStatus = "";

	/**
	 * 车辆代号
	 */
	public String carType;
	public String itemVolume;
	public String itemCount;

	/**
	 * In the six-argument constructor, this flag decides whether the given address becomes the
	 * receiver's or the sender's.
	 */
	public boolean isSend = true;
	/**
	 * 保价费
	 */
	public String guranteeRate = "0.005", payAmount = "0";

	public boolean isReaded = false;
	public boolean isCollection = false;
	/**
	 * 物品类型
	 */
	public String goodsType = "", orderNote = "", goodsName = "";
	/**
	 * 重量
	 */
	public int weight = 1, vweight = 1;
	/**
	 * 备注
	 */
	public String memo = "", takeTime = "", takeAddr = "";
	/**
	 * 寄件人地址
	 */
	public EmpAddress sendAddress = new EmpAddress();
	/**
	 * 收件人地址
	 */
	public EmpAddress receiverAddress = new EmpAddress();;

	/**
	 * 创建时间
	 */
	public String createTime;

	/**
	 * 图片路径
	 */
	public ArrayList<ExpressPhoto> photolist = new ArrayList<ExpressPhoto>(
			MAX_PHOTO_SIZE);

	/**
	 * 状态
	 */
	public ExpressStatus status = ExpressStatus.noSubmit;
	/**
	 * 支付类型
	 */
	public PaymentType paymentType = PaymentType.sender;
	public String payType;
	/**
	 * 合同帐号
	 */
	public TreatyAccount treatyAccount = new TreatyAccount();

	/**
	 * 代收货款
	 */
	public float collAmount;

	/**
	 * 保价值
	 */
	public float guranteeLimit;
	/**
	 * 证件
	 */
	public EmpCard empCard = new EmpCard();

	public Express() {

	}

	/**
	 * A null status throws NullPointerException at the switch. The statuses all and noSubmit leave
	 * both addresses at their empty defaults.
	 */
	public Express(String orderId, ExpressStatus status, String createTime,
			String address, boolean isReaded) {
		this();
		this.status = status;
		this.createTime = createTime;
		this.expressId = orderId;
		this.isReaded = isReaded;
		switch (status) {
		// Falls through, so received puts the address on the receiver side like cancel,
		// refuseReceive and waitReceive.
		case received:

		case cancel:
		case refuseReceive:
		case waitReceive:
			this.receiverAddress.empAddress = address;
			break;
		case sended:
		case over:
		case refuseSend:
		case waitSend:
			this.sendAddress.empAddress = address;
			break;
		}
	}

	public Express(String expressId, ExpressStatus status, String createTime,
			boolean isSend, EmpAddress address,
			ArrayList<ExpressPhoto> photoList) {
		this();
		this.status = status;
		this.createTime = createTime;
		this.expressId = expressId;
		this.isSend = isSend;
		// When sending, the address is the receiver's; otherwise it is the sender's. The other
		// slot keeps its default empty EmpAddress.
		if (isSend) {
			this.receiverAddress = address;
		} else {
			this.sendAddress = address;
		}
		// Replaces the default list with the caller's list object; nothing here checks its size
		// against MAX_PHOTO_SIZE.
		this.photolist = photoList;
	}
}
