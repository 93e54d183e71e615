/*
 * Converts courier orders between JSON and Express objects: parseExpress reads an outer object
 * holding an 'orderInfo' object and an 'imagesList' array, and formatExpress writes those two keys
 * back. Status travels as a number through statusToCode and codeToStatus, and payment type as the
 * PaymentType ordinal plus one. Keys read without a has() check are required, so a missing one
 * throws JSONException, which parseExpress prints before returning an Express filled only up to
 * that point.
 */
package com.lanmetor.courier.data;

import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.bean.TreatyAccount;
import com.lanmetor.courier.callback.ExpressParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressJsonConverter implements ExpressParser {

	/**
	 * Codes 1 to 6 mirror codeToStatus; any status not listed, noSubmit included, gives 0.
	 */
	public static int statusToCode(ExpressStatus status) {
		switch (status) {
		case waitSend:
			return 1;
		case waitReceive:
			return 2;
		case over:
			return 3;
		case cancel:
			return 4;
		case refuseSend:
			return 5;
		case refuseReceive:
			return 6;
		default:
			return 0;
		}
	}

	/**
	 * Any code outside 1 to 6, 0 included, gives noSubmit, so status 0 survives a round trip
	 * through both methods.
	 */
	public static ExpressStatus codeToStatus(int code) {
		switch (code) {
		case 1:
			return ExpressStatus.waitSend;
		case 2:
			return ExpressStatus.waitReceive;
		case 3:
			return ExpressStatus.over;
		case 4:
			return ExpressStatus.cancel;
		case 5:
			return ExpressStatus.refuseSend;
		case 6:
			return ExpressStatus.refuseReceive;
		default:
			return ExpressStatus.noSubmit;
		}
	}

	@Override
	public Express parseExpress(JSONObject expressJsObj, String photoHead) {
		Express express = new Express();
		try {
			JSONObject orderInfo = expressJsObj.getJSONObject("orderInfo");
			if(orderInfo.has("lgcOrderNo")){
				express.wayBillId = orderInfo.getString("lgcOrderNo");
			}
			if (orderInfo.has("orderNo")) {
				express.expressId = orderInfo.getString("orderNo");
			}
			// 发货人地址
			String address = orderInfo.getString("sendArea");
			String detail = orderInfo.getString("sendAddr");
			String ename = orderInfo.getString("sendName");
			if (orderInfo.has("sendPhones")) {
			}
			// sendPhones is required: getJSONArray throws when it is absent.
			String[] phones = toStringArray(orderInfo.getJSONArray("sendPhones"));
			express.sendAddress = new EmpAddress(address, detail, phones, ename);
			express.sendAddress.empRemark = orderInfo.getString("sendLocation");
			if(orderInfo.has("sendPostCode")){
				express.sendAddress.postCode = orderInfo.getString("sendPostCode");
			}

			// 收货人地址
			address = orderInfo.getString("revArea");
			detail = orderInfo.getString("revAddr");
			ename = orderInfo.getString("revName");
			phones = toStringArray(orderInfo.getJSONArray("revPhones"));
			express.receiverAddress = new EmpAddress(address, detail, phones, ename);
			express.receiverAddress.empRemark = orderInfo
					.getString("revLocation");
			if(orderInfo.has("revPostCode")){
				express.receiverAddress.postCode = orderInfo.getString("revPostCode");
			}

			// itemType 1 小件 2 大件
			String type = orderInfo.getString("itemType").trim();
			// Only '2' after trimming marks a big item; '1' or any other text means small.
			express.isBig = (type.equals("2"));
			express.goodsType = orderInfo.getString("itemName");
			express.weight = StringUtils.ceilToInt(orderInfo
					.getString("itemWeight"));

			// 支付方式：值为 PaymentType 序号加一，3 为月结
			String payType = orderInfo.getString("freightType");
			if (payType != null) {
				// freightType '1' selects PaymentType.values()[0]; a number outside the constant
				// range throws ArrayIndexOutOfBoundsException and non-numeric text
				// NumberFormatException, neither of which the JSONException catch handles.
				express.paymentType = PaymentType.values()[Integer
						.parseInt(payType.trim()) - 1];
			}
			// Ordinal 2 is freightType '3', so the three settlement fields are read, and then
			// required, only for that payment type.
			if (express.paymentType.ordinal() == 2) {
				express.treatyAccount = new TreatyAccount();
				express.treatyAccount.accountName = orderInfo
						.getString("monthSettleName");
				express.treatyAccount.accountNo = orderInfo
						.getString("monthSettleNo");
				express.treatyAccount.bankName = orderInfo
						.getString("monthSettleCard");
			}

			// 代收货款 isCollection == true
			type = orderInfo.getString("cod").trim();
			// Only cod '1' turns collection on; the amount and the four card fields are then
			// required, while any other value leaves them untouched.
			express.isCollection = (type.equals("1"));
			if (express.isCollection) {
				express.collAmount = StringUtils.parseFloatOrZero(orderInfo
						.getString("goodPrice"));
				express.empCard.cardNo = orderInfo.getString("codCardNo");
				express.empCard.name = orderInfo.getString("codName");
				express.empCard.cnapsNo = orderInfo.getString("codCardCnapsNo");
				express.empCard.bank = orderInfo.getString("codBank");
			}

			express.npay = StringUtils.parseFloatOrZero(orderInfo
					.getString("npay"));
			/** 物品价值限额保价 */
			if (orderInfo.has("goodValuation"))
				express.guranteeLimit = StringUtils.parseFloatOrZero(orderInfo
						.getString("goodValuation"));
			/** 保价费率 */
			if (orderInfo.has("goodValuationRate"))
				express.guranteeRate = orderInfo.getString("goodValuationRate");
			/** 支付金额 */
			if (orderInfo.has("payAcount"))
				express.payAmount = orderInfo.getString("payAcount");
			/** 支付类型 */
			if (orderInfo.has("payType"))
				express.payType = orderInfo.getString("payType");
			/** 上门取件时间 */
			if (orderInfo.has("takeTime"))
				express.takeTime = orderInfo.getString("takeTime");
			/** 上门取件开始时间 */
			if (orderInfo.has("takeTimeBegin"))
				express.takeTimeBegin = orderInfo.getString("takeTimeBegin");
			/** 上门取件地址 */
			if (orderInfo.has("takeAddr"))
				express.takeAddr = orderInfo.getString("takeAddr");
			/** 创建时间 */
			if (orderInfo.has("createTime"))
				express.createTime = orderInfo.getString("createTime");

			/** 状态码，见 codeToStatus */
			if (orderInfo.has("status"))
				express.status = ExpressJsonConverter.codeToStatus(orderInfo
						.getInt("status"));
			/** 备注 */
			if (orderInfo.has("orderNote"))
				express.orderNote = orderInfo.getString("orderNote");
			/** 运单号 */
			if (orderInfo.has("lgcNo"))
				express.lgcNo = orderInfo.getString("lgcNo");
			/** 车型 */
			if (orderInfo.has("carType"))
				express.carType = orderInfo.getString("carType"); 
			/***** 是否拼车 *****/
			if (orderInfo.has("isSpellCar"))
				express.isSpellCar = orderInfo.getString("isSpellCar");
			/***** 推单类型 *****/
			if (orderInfo.has("orderType"))
				express.orderType = orderInfo.getString("orderType");
			/***** 体积 *****/
			if (orderInfo.has("itemVolume"))
				express.itemVolume = orderInfo.getString("itemVolume");
			/***** 送货码 *****/
			if (orderInfo.has("driveCode"))
				express.driveCode = orderInfo.getString("driveCode");
			// This field and the carType, isSpellCar, orderType, itemVolume, driveCode, npay and
			// post code fields have no counterpart in formatExpress, so they do not survive a
			// parse-then-format round trip.
			if (orderInfo.has("orderSort"))
				express.orderSort = orderInfo.getString("orderSort");
			
			// 图片列表
			JSONArray array = expressJsObj.getJSONArray("imagesList");
			// Each photo URL is photoHead followed by the relative filePath, e.g. photoHead 'X/'
			// and filePath 'a.jpg' give 'X/a.jpg'.
			for (int i = 0, len = array.length(); i < len; i++) {
				JSONObject photoObj = array.getJSONObject(i);
				String photoId = photoObj.getString("id");
				String filePath = photoObj.getString("filePath");
				express.photolist.add(new ExpressPhoto(photoId, photoHead + filePath));
			}
		} catch (JSONException e) {
			// Fields set before the failing key keep their values; later ones stay as new
			// Express() left them.
			e.printStackTrace();
		}
		return express;
	}

	@Override
	public String formatExpress(Express express) {
		JSONObject root = new JSONObject();
		// A null express yields the text of an empty object, '{}'.
		if (express != null) {
			try {
				JSONArray photoArr = new JSONArray();
				for (ExpressPhoto photo : express.photolist) {
					JSONObject photoJson = new JSONObject();
					photoJson.put("id", photo.photoPath);
					photoJson.put("filePath", photo.photoUrl);
					photoArr.put(photoJson);
				}
				JSONObject orderInfo = new JSONObject();
				if (express.wayBillId != null) {
					orderInfo.put("lgcOrderNo", express.wayBillId);
				}
				root.put("imagesList", photoArr);
				// org.json's put with a null value removes the key, so null strings such as
				// orderNo, guranteeRate or the take times are left out rather than written as
				// null.
				orderInfo.put("orderNo", express.expressId);
				if (express.sendAddress != null) {
					orderInfo.put("sendArea", express.sendAddress.empNo);
					orderInfo.put("sendAddr", express.sendAddress.empAddress);
					orderInfo.put("sendName", express.sendAddress.empName);
					if (express.sendAddress.empPhone != null) {
						JSONArray sendPhones = new JSONArray();
						// Null entries are dropped, which turns the single null slot that
						// toStringArray makes for an empty phone list back into an empty array.
						for (String phone : express.sendAddress.empPhone) {
							if (phone != null) {
								sendPhones.put(phone);
							}
						}
						orderInfo.put("sendPhones", sendPhones);
					}
					orderInfo
							.put("sendLocation", express.sendAddress.empRemark);
				}
				if (express.receiverAddress != null) {
					orderInfo.put("revArea", express.receiverAddress.empNo);
					orderInfo.put("revAddr", express.receiverAddress.empAddress);
					orderInfo.put("revName", express.receiverAddress.empName);
					if (express.receiverAddress.empPhone != null) {
						JSONArray sendPhones = new JSONArray();
						for (String phone : express.receiverAddress.empPhone) {
							if (phone != null) {
								sendPhones.put(phone);
							}
						}
						orderInfo.put("revPhones", sendPhones);
					}
					orderInfo.put("revLocation",
							express.receiverAddress.empRemark);
				}
				// itemType 1 小件 2 大件
				orderInfo.put("itemType", express.isBig ? "2" : "1");
				orderInfo.put("itemName", express.goodsType);
				orderInfo.put("itemWeight", "" + express.weight);
				// 支付方式：值为 PaymentType 序号加一
				orderInfo.put("freightType", "" + (express.paymentType.ordinal() + 1));
				// Settlement fields are written whenever treatyAccount exists, whatever the
				// payment type.
				if (express.treatyAccount != null) {
					orderInfo.put("monthSettleName",
							express.treatyAccount.accountName);
					orderInfo.put("monthSettleNo",
							express.treatyAccount.accountNo);
					orderInfo.put("monthSettleCard",
							express.treatyAccount.bankName);
				}
				orderInfo.put("cod", express.isCollection ? "1" : "0");
				orderInfo.put("goodPrice", "" + express.collAmount);
				if (express.empCard != null) {
					orderInfo.put("codCardNo", express.empCard.cardNo);
					orderInfo.put("codName", express.empCard.name);
					orderInfo.put("codCardCnapsNo", express.empCard.cnapsNo);
					orderInfo.put("codBank", express.empCard.bank);
				}
				orderInfo.put("itemName", express.goodsType);
				if(express.lgcNo != null){
					orderInfo.put("lgcNo", express.lgcNo);
				}
				orderInfo.put("goodValuation", "" + express.guranteeLimit);
				orderInfo.put("goodValuationRate", express.guranteeRate);
				// payAmount is a String, so concatenation writes a null as the text 'null' instead
				// of dropping the key as the direct puts do.
				orderInfo.put("payAcount", "" + express.payAmount);
				orderInfo.put("payType", express.payType);
				orderInfo.put("takeTime", express.takeTime);
				orderInfo.put("takeTimeBegin", express.takeTimeBegin);
				orderInfo.put("takeAddr", express.takeAddr);
				orderInfo.put("createTime", express.createTime);
				orderInfo.put("orderNote", express.orderNote);
				orderInfo.put("status", ExpressJsonConverter.statusToCode(express.status));


				root.put("orderInfo", orderInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// orderInfo is attached to root last, so after a JSONException the output holds at most
		// imagesList.
		return root.toString();

	}

	/**
	 * Copies each element as a string; an empty array gives a one-element array holding null
	 * rather than an empty one, which formatExpress filters out when writing phones.
	 */
	public String[] toStringArray(JSONArray array) throws JSONException {
		String[] items;
		if(array.length()>0) {
			items = new String[array.length()];
			for(int i = 0; i < array.length(); i++) {
				items[i] = array.getString(i);
			}
		}else {
			items = new String[1];
		}
		return items;
	}
}
