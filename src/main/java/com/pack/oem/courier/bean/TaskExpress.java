/*
 * Describes one pickup task for a courier: task id and time, sender and recipient addresses,
 * contact, vehicle and driver codes, all as public strings. It is Serializable, so it can be
 * passed whole, for example as an Intent extra, through default field-by-field Java serialization.
 * Each of its four argument constructors takes the previous one's parameters and adds more fields,
 * leaving every field it does not take null.
 */
package com.pack.oem.courier.bean;

import java.io.Serializable;

public class TaskExpress implements Serializable {
	/**
	 * Fixed at 1, so serialized objects stay readable while this value is unchanged; changing it
	 * makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	public String expressId;        // 运单编号
	// 取件信息
	public String address;
	/**
	 * address and addressExf are separate from addr and addrExf below; the constructors take addr
	 * early and address later, so the two must not be swapped.
	 */
	public String addressExf;
	public String addr;//发件人地址
	public String orderTime; // 任务时间
	public String name;
	public String phone;
	public String addrExf;// 是否补充地址
	public String itemStatus; // 订单类型
	public String remark; // 备注
	public String doorTime;// 取件时间（yyyy-MM-dd HH:mm:ss）
	public String timeType;//快递时效（1.三轮车  2.小面包  3.大面包 4.大货车 ）

	public String carType;//取件标记（0可取件/1不取件/2签收/3派件）(原拒收类型)
	public String isSpellType;//是否拼单(1，是/0否)
	public String orderType;//统一下单类型 (1.成功 2.失败)  可选
	public String itemVolume;//快递件的体积(立方米) 可选

	public String itemCount;//快递件数量   可选

	public String revAddr;//收件人地址
	public String revAddrExf;//收件人补充地址
	public String revPostCode;//收件邮编
	public String sendPostCode;//寄件邮编
	public String driveCode;//司机标记（20,无人接单/2,已接单/3,司机已出发/10司机已打包/4,运输中/5,已到仓库）
	public String orderSort;//分拣码

	/**
	 * Leaves every field null; callers then fill the public fields directly.
	 */
	public TaskExpress() {
	}

	public TaskExpress(String expressId, String addr, String orderTime,
					   String name, String phone, String itemStatus) {
		this.expressId = expressId;
		this.addr = addr;
		this.orderTime = orderTime;
		this.name = name;
		this.phone = phone;
		this.itemStatus = itemStatus;
	}

	/**
	 * Adds addrExf, address, addressExf and remark to the six basic fields of the constructor
	 * above.
	 */
	public TaskExpress(String expressId, String addr, String orderTime,
					   String name, String phone, String itemStatus,String addrExf,String address,String addressExf,String remark) {
		this.expressId = expressId;
		this.addr = addr;
		this.orderTime = orderTime;
		this.name = name;
		this.phone = phone;
		this.itemStatus = itemStatus;
		this.addrExf = addrExf;
		this.address = address;
		this.addressExf = addressExf;
		this.remark = remark;
	}

	public TaskExpress(String expressId, String addr, String orderTime,
					   String name, String phone, String itemStatus,String addrExf,String address,String addressExf,String remark,String doorTime,String timeType) {
		this.expressId = expressId;
		this.addr = addr;
		this.orderTime = orderTime;
		this.name = name;
		this.phone = phone;
		this.itemStatus = itemStatus;
		this.addrExf = addrExf;
		this.address = address;
		this.addressExf = addressExf;
		this.remark = remark;
		this.doorTime = doorTime;
		this.timeType = timeType;

	}

	/**
	 * Assigns every field; its parameters put revAddr through sendPostCode after itemVolume and
	 * only then itemCount, an order matching neither the fields nor the other constructors, so
	 * match arguments by name.
	 */
	public TaskExpress(String expressId, String addr, String orderTime,
					   String name, String phone, String itemStatus,String addrExf,String address,String addressExf,String remark,String doorTime,String timeType
					   ,String carType,String isSpellType,String orderType,String itemVolume,String revAddr,
					   String revAddrExf, String revPostCode, String sendPostCode,String itemCount
					   ,String driveCode,String orderSort) {
		this.expressId = expressId;
		this.addr = addr;
		this.orderTime = orderTime;
		this.name = name;
		this.phone = phone;
		this.itemStatus = itemStatus;
		this.addrExf = addrExf;
		this.address = address;
		this.addressExf = addressExf;
		this.remark = remark;
		this.doorTime = doorTime;
		this.timeType = timeType;
		this.carType = carType;
		this.isSpellType = isSpellType;
		this.orderType = orderType;
		this.itemVolume = itemVolume;
		this.itemCount = itemCount;
		this.revAddr = revAddr;
		this.revAddrExf = revAddrExf;
		this.revPostCode = revPostCode;
		this.sendPostCode = sendPostCode;
		this.driveCode = driveCode;
		this.orderSort = orderSort;
	}
}
