/*
 * Models one waybill as the courier app sees it: ids, recipient and sender details, coordinates,
 * fees, vehicle and driver codes, all in public fields. Callers build it through the no-argument
 * constructor or one of four argument constructors of growing length, and may hand it between
 * Android components as a Parcelable. Identity rests only on expressId: equals and hashCode both
 * use it, so two objects with the same expressId count as one waybill in sets and maps whatever
 * their other fields hold. Parcelling writes and reads about forty values in one fixed order
 * shared by writeToParcel and the Parcel constructor.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.bean.PaymentType;

public class SpExpress implements Parcelable{

	private static final long serialVersionUID = 1L;
	public String expressId; // 运单编号
	public ExpressStatus status; // 运单状态
	public String statusTv;//订单状态
	public String name; // 收件人
	public String addrExf;// 是否补充地址
	public String phone; // 电话
	public String addr; // 地址
	public String wayBillId; // 运单号
	/**
	 * Both flags default to false and are parcelled as single bytes.
	 */
	public boolean isReaded = false; // 是否已读
	public boolean isDelivery = false; // 是否可派件
	public String areaAddr; // 区县地址
	public String itemStatus; // 订单类型
	public PaymentType paymentType; // 付款方式
	public String orderTime; // 下单时间
	public String takeMark;//取件标记(1,不取件，0，可取件)
	public double sendLongitude;//发件人经度
	public double sendLatitude;//发件人纬度

	public double revLongitude;//收件人经度
	public double revLatitude;//收件人纬度
	public double distanceMap;//百度返回的路面公里
	public String money;//订单费用
	public String payType;//付款方式（1、寄件付 2、到件付 3、回收付）
	public String proOrder;//保价金额
	public String cod;//代收货款
	public String timeType;//快递时效（1.三轮车  2.小面包  3.金牌大面包 4.小卡车 5.大卡车 6.高栏）
	public String carType;//取件标记（0可取件/1不取件/2签收/3派件）(原拒收类型)

	public String isSpellType;//是否拼单(1，是/0否)
	public String orderType;//统一下单类型 (1.成功 2.失败)
	public String itemVolume;//快递件的体积(立方米)
	public String doorTime;//取件时间
	public String itemCount;//快递件数量

	/**
	 * An int, unlike the other code fields; its comment names 10 and 11, while an object that
	 * never sets it holds 0.
	 */
	public int isUrge;           //是否催件（10否/11是）
	public String revArea;      //收件人区域
	public String revAddr;      //收件人详细地址

	public String sendPostCode;//寄件人邮编
	public String revPostCode;//收件人邮编
	public String payStatus;//运单缴费状态（0未缴费/1已缴费）

	/**
	 * 司机标记(20,无人接单/2,已接单/3,司机已出发/10司机已打包/4,运输中/5,
	 * 已到仓库)
	 */
	public String driveCode;

	/** 补件：1是/0否补件 */
	public String zid;

	public String orderSort;// 分拣码

	public String revHouseNumber;// 收件人门牌号

	/**
	 * Only this constructor sets zid to "0"; the argument constructors leave zid null, and that
	 * null is what gets parcelled for them.
	 */
	public SpExpress() {
		zid = "0";
	}

	/**
	 * Sets only the basic identity and address fields; the doubles stay 0.0, isUrge 0 and all
	 * other strings null.
	 */
	public SpExpress(String expressId, ExpressStatus status, String name,
					 String phone, String addr, String wayBillId, boolean isDelivery, boolean isReaded) {
		this.expressId = expressId;
		this.status = status;
		this.name = name;
		this.phone = phone;
		this.addr = addr;
		this.wayBillId = wayBillId;
		this.isReaded = isReaded;
		this.isDelivery = isDelivery;
	}

	public SpExpress(String expressId, ExpressStatus status, String name,
					 String phone, String addr, String wayBillId, boolean isDelivery, boolean isReaded,
					 String addrExf, String areaAddr, String itemStatus, PaymentType paymentType,
					 String orderTime, String status_tv, String takeMark) {
		this.expressId = expressId;
		this.status = status;
		this.name = name;
		this.phone = phone;
		this.addr = addr;
		this.wayBillId = wayBillId;
		this.isReaded = isReaded;
		this.isDelivery = isDelivery;
		this.addrExf = addrExf;
		this.areaAddr = areaAddr;
		this.itemStatus = itemStatus;
		this.paymentType = paymentType;
		this.orderTime = orderTime;
		this.statusTv = status_tv;
		this.takeMark = takeMark;
	}

	public SpExpress(String expressId, ExpressStatus status, String name,
					 String phone, String addr, String wayBillId, boolean isDelivery, boolean isReaded,
					 String addrExf, String areaAddr, String itemStatus, PaymentType paymentType,
					 String orderTime, String status_tv, String takeMark,
					 double sendLongitude, double sendLatitude, double revLongitude, double revLatitude,
					 double distanceMap) {
		this.expressId = expressId;
		this.status = status;
		this.name = name;
		this.phone = phone;
		this.addr = addr;
		this.wayBillId = wayBillId;
		this.isReaded = isReaded;
		this.isDelivery = isDelivery;
		this.addrExf = addrExf;
		this.areaAddr = areaAddr;
		this.itemStatus = itemStatus;
		this.paymentType = paymentType;
		this.orderTime = orderTime;
		this.statusTv = status_tv;
		this.takeMark = takeMark;
		this.sendLongitude = sendLongitude;
		this.sendLatitude = sendLatitude;
		this.revLongitude = revLongitude;
		this.revLatitude = revLatitude;
		this.distanceMap = distanceMap;
	}

	/**
	 * Fills every field except zid, which stays null here; its parameter order differs from both
	 * the field order and the parcel order, so arguments must be matched by name, not by position.
	 */
	public SpExpress(String expressId, ExpressStatus status, String name,
					 String phone, String addr, String wayBillId, boolean isDelivery, boolean isReaded,
					 String addrExf, String areaAddr, String itemStatus, PaymentType paymentType,
					 String orderTime, String statusTv, String takeMark,
					 double sendLongitude, double sendLatitude, double revLongitude, double revLatitude,
					 double distanceMap, String money, String payType, String proOrder, String cod,
					 String doorTime, String timeType, String carType, String isSpellType,
					 String orderType, String itemVolume, int isUrge, String revArea, String revAddr,
					 String payStatus, String sendPostCode, String revPostCode, String itemCount,
					 String driveCode, String orderSort, String revHouseNumber) {
		this.expressId = expressId;
		this.status = status;
		this.name = name;
		this.phone = phone;
		this.addr = addr;
		this.wayBillId = wayBillId;
		this.isReaded = isReaded;
		this.isDelivery = isDelivery;
		this.addrExf = addrExf;
		this.areaAddr = areaAddr;
		this.itemStatus = itemStatus;
		this.paymentType = paymentType;
		this.orderTime = orderTime;
		this.statusTv = statusTv;
		this.takeMark = takeMark;
		this.sendLongitude = sendLongitude;
		this.sendLatitude = sendLatitude;
		this.revLongitude = revLongitude;
		this.revLatitude = revLatitude;
		this.distanceMap = distanceMap;
		this.money = money;
		this.payType = payType;
		this.proOrder = proOrder;
		this.cod = cod;
		this.doorTime = doorTime;
		this.timeType = timeType;
		this.carType = carType;
		this.isSpellType = isSpellType;
		this.orderType = orderType;
		this.itemVolume = itemVolume;
		this.itemCount = itemCount;
		this.isUrge = isUrge;
		this.revArea = revArea;
		this.revAddr = revAddr;
		this.payStatus = payStatus;
		this.sendPostCode = sendPostCode;
		this.revPostCode = revPostCode;
		this.driveCode = driveCode;
		this.orderSort = orderSort;
		this.revHouseNumber = revHouseNumber;
	}

	/** 根据expressId判断两个实体是否相等 */
	@Override
	public boolean equals(Object o) {
		// True when o is this same object or another SpExpress with an equal expressId; every
		// other field is ignored, so an updated copy of a waybill matches the older one in
		// collections.
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		} else if (o instanceof SpExpress) {
			SpExpress otherObj = (SpExpress) o;
			if (otherObj.expressId.equals(this.expressId)) {
				return true;
			}
		}
		return false;
	}

	/** 根据expressId生成hash值 */
	@Override
	public int hashCode() {
		// Multiplies the id's String hash by 31, then shifts right two bits keeping the sign; for
		// example expressId "a" hashes to 97, 97 * 31 = 3007, 3007 >> 2 = 751. Because only
		// expressId is used, objects that equals treats as equal get the same value.
		return (this.expressId.hashCode() * 31) >> 2;
	}

	protected SpExpress(Parcel in) {
		expressId = in.readString();
		// Enums travel as their ordinal, with -1 standing for null; the ordinal indexes
		// ExpressStatus.values(), so writer and reader must share the same constant order, and an
		// ordinal beyond the enum's size throws ArrayIndexOutOfBoundsException.
		int tmpStatus = in.readInt();
		status = tmpStatus == -1 ? null : ExpressStatus.values()[tmpStatus];
		statusTv = in.readString();
		name = in.readString();
		phone = in.readString();
		addr = in.readString();
		wayBillId = in.readString();
		// Booleans are stored as one byte, 1 for true and 0 for false; any non-zero byte reads
		// back as true.
		isReaded = in.readByte() != 0;
		isDelivery = in.readByte() != 0;
		addrExf = in.readString();
		areaAddr = in.readString();
		itemStatus = in.readString();
		// Same -1-for-null ordinal scheme as status, indexed into PaymentType.values().
		int tmpPaymentType = in.readInt();
		paymentType = tmpPaymentType == -1 ? null : PaymentType.values()[tmpPaymentType];
		orderTime = in.readString();
		takeMark = in.readString();
		sendLongitude = in.readDouble();
		sendLatitude = in.readDouble();
		revLongitude = in.readDouble();
		revLatitude = in.readDouble();
		distanceMap = in.readDouble();
		money = in.readString();
		payType = in.readString();
		proOrder = in.readString();
		cod = in.readString();
		// zid sits here in the stream, between cod and isUrge, though it is declared near the end
		// of the fields; the read sequence follows writeToParcel, not declaration order.
		zid = in.readString();
		isUrge = in.readInt();
		revArea = in.readString();
		revAddr = in.readString();
		driveCode = in.readString();
		orderSort = in.readString();
		revHouseNumber = in.readString();
		doorTime = in.readString();
		timeType = in.readString();
		carType = in.readString();
		isSpellType = in.readString();
		orderType = in.readString();
		itemVolume = in.readString();
		itemCount = in.readString();
		payStatus = in.readString();
		sendPostCode = in.readString();
		revPostCode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(expressId);
		// Must stay in step with the Parcel constructor value for value and type; writing an int
		// where a string is read, or dropping one value, misreads every later field.
		dest.writeInt(status == null ? -1 : status.ordinal());
		dest.writeString(statusTv);
		dest.writeString(name);
		dest.writeString(phone);
		dest.writeString(addr);
		dest.writeString(wayBillId);
		dest.writeByte((byte) (isReaded ? 1 : 0));
		dest.writeByte((byte) (isDelivery ? 1 : 0));
		dest.writeString(addrExf);
		dest.writeString(areaAddr);
		dest.writeString(itemStatus);
		dest.writeInt(paymentType == null ? -1 : paymentType.ordinal());
		dest.writeString(orderTime);
		dest.writeString(takeMark);
		dest.writeDouble(sendLongitude);
		dest.writeDouble(sendLatitude);
		dest.writeDouble(revLongitude);
		dest.writeDouble(revLatitude);
		dest.writeDouble(distanceMap);
		dest.writeString(money);
		dest.writeString(payType);
		dest.writeString(proOrder);
		dest.writeString(cod);
		dest.writeString(zid);
		dest.writeInt(isUrge);
		dest.writeString(revArea);
		dest.writeString(revAddr);
		dest.writeString(driveCode);
		dest.writeString(orderSort);
		dest.writeString(revHouseNumber);
		dest.writeString(doorTime);
		dest.writeString(timeType);
		dest.writeString(carType);
		dest.writeString(isSpellType);
		dest.writeString(orderType);
		dest.writeString(itemVolume);
		dest.writeString(itemCount);
		dest.writeString(payStatus);
		dest.writeString(sendPostCode);
		dest.writeString(revPostCode);
	}

	/**
	 * Used by Android to rebuild a SpExpress from a Parcel and to allocate typed arrays.
	 */
	public static final Parcelable.Creator<SpExpress> CREATOR = new Parcelable.Creator<SpExpress>() {

		@Override
		public SpExpress createFromParcel(Parcel source) {
			return new SpExpress(source);
		}

		@Override
		public SpExpress[] newArray(int size) {
			return new SpExpress[size];
		}

	};
}
