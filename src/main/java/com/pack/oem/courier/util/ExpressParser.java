/*
 * Converts a courier order between its JSON form and an Express object, in both directions.
 * parseExpress reads the "orderInfo" object and the top-level "imagesList" array into a new
 * SubExpress. Along the way it splits dash-separated area strings into city and area, defaults
 * weight, volume weight and payment type, and prefixes each photo path with the given url.
 * formatExpress writes the reverse shape, adding the SubExpress-only keys only when the object is
 * a SubExpress. Both methods catch JSONException and print it, so a failure yields a partly filled
 * result rather than an exception.
 */
package com.pack.oem.courier.util;

import com.pack.oem.courier.bean.SubExpress;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.bean.TreatyAccount;
import com.lanmetor.courier.data.ExpressJsonConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressParser extends ExpressJsonConverter {

	/**
	 * Returns a new SubExpress even when parsing fails. All reads share one try block, so some
	 * keys are required: those read with getString, getInt or getJSONArray without a has() check,
	 * such as sendArea, sendAddr, revArea, itemType, itemWeight, freightType, monthSettleNo, cod
	 * and imagesList. A missing required key throws and leaves that field and every later one at
	 * its default.
	 */
	@Override
	public Express parseExpress(JSONObject json, String url) {

		SubExpress exp = new SubExpress();
		try {
			// Every order field sits inside "orderInfo"; only the photo list lies outside it, on
			// the top-level object.
			JSONObject express = json.getJSONObject("orderInfo");

			if(express.has("lgcOrderNo")){
				exp.wayBillId = express.getString("lgcOrderNo");
			}
			if(express.has("orderNo")){
				exp.expressId = express.getString("orderNo");
			}

			// Area text is split on "-". For "A-B-C" the city is "B" (second part) and the area
			// "C" (last part), while "A-B" gives an empty city and area "B". Without a dash, area
			// and city come from the separate send_area and city keys when present.
			String areaName = express.getString("sendArea");
			if (areaName.contains("-")) {
				String[] arr = areaName.split("-");
				if(arr.length > 0){
					if(arr.length > 2){
						exp.city = arr[1];
					}else{
						exp.city = "";
					}

					exp.sendArea = arr[arr.length - 1];
				}else{
					// String.split drops trailing empty strings, so text made only of dashes, such
					// as "--", gives an empty array; the area text is then cleared and sendArea
					// stays unset.
					areaName = "";
					exp.city = "";
				}
			} else {
				if (express.has("send_area")) {
					exp.sendArea = express.getString("send_area");
				}
				
				if (express.has("city")) {
					exp.city = express.getString("city");
				}
			}

			String address = express.getString("sendAddr");
			String name = express.getString("sendName");
			String[] phones = toStringArray(express.getJSONArray("sendPhones"));

			// The address keeps the whole area text, or the cleared one, not the split parts.
			exp.sendAddress = new EmpAddress(areaName, address, phones, name);
			exp.sendAddress.empRemark = express.getString("sendLocation");
			// getStringOrEmpty turns an absent, "null" or "undefined" post code into an empty
			// string instead of throwing.
			exp.sendAddress.postCode = JsonUtils.getStringOrEmpty(express, "sendPostCode");

			// The receiver area follows the same splitting rules as the sender area, filling
			// revCity and revArea.
			areaName = express.getString("revArea");

			if (areaName.contains("-")) {
				String[] arr = areaName.split("-");
				if(arr.length > 0){
					if(arr.length > 2){
						exp.revCity = arr[1];
					}else{
						exp.revCity = "";
					}

					exp.revArea = arr[arr.length - 1];
				}else {
					areaName = "";
					exp.revCity = "";
				}
			} else {
				if (express.has("rev_area")) {
					exp.revArea = express.getString("rev_area");
				}
				
				if (express.has("revCity")) {
					exp.revCity = express.getString("revCity");
				}
			}

			address = express.getString("revAddr");
			name = express.getString("revName");
			phones = toStringArray(express.getJSONArray("revPhones"));
			exp.receiverAddress = new EmpAddress(areaName, address, phones, name);
			exp.receiverAddress.empRemark = express.getString("revLocation");
			exp.receiverAddress.postCode = JsonUtils.getStringOrEmpty(express, "revPostCode");

			String type = express.getString("itemType");
			// Only "2", ignoring surrounding spaces, marks a big item; formatExpress writes back
			// "2" or "1".
			exp.isBig = type.trim().equals("2");

			if(express.has("itemStatus")){
				exp.goodsType = express.getString("itemStatus");
			}

			exp.goodsName = express.getString("itemName");

			String strItemWeight = express.getString("itemWeight");
			// Only the exact text "0.0", or a value that getStringOrEmpty treats as empty, falls
			// back to 1; any other text goes through StringUtils.ceilToInt. The first getString
			// still requires the key to exist.
			if (!strItemWeight.equals("0.0") && !JsonUtils.getStringOrEmpty(express, "itemWeight").equals("")) {
				exp.weight = StringUtils.ceilToInt(express.getString("itemWeight"));
			} else {
				exp.weight = 1;
			}

			String strItemVolume = express.getString("vweight");
			if (!strItemVolume.equals("0.0") && !JsonUtils.getStringOrEmpty(express, "vweight").equals("")) {
				exp.vweight = StringUtils.ceilToInt(express.getString("vweight"));
			} else {
				exp.vweight = 1;
			}

			String strFreightType = express.getString("freightType");
			// A blank freightType leaves paymentType unchanged.
			if (!StringUtils.isBlank(strFreightType)) {
				int freightType = Integer.parseInt(strFreightType.trim());
				// Codes 1 to 3 map to PaymentType ordinals 0 to 2, while 0 and anything above 3
				// become 1, so "5" selects the first constant. formatExpress writes ordinal + 1,
				// restoring the code.
				if (freightType == 0 || freightType > 3) {
					freightType = 1;
				}

				exp.paymentType = PaymentType.values()[freightType - 1];
			}

			exp.treatyAccount = new TreatyAccount();
			exp.treatyAccount.accountNo = express.getString("monthSettleNo");
			Logger.d("月结号="+exp.treatyAccount.accountNo);
			String str_isCollection = express.getString("cod");
			// cod must be "1" after trimming for collection on delivery. Only then are goodPrice
			// and the four cod card keys read, and in that case they are required.
			exp.isCollection = str_isCollection.trim().equals("1");

			if (exp.isCollection) {

				exp.collAmount = StringUtils.parseFloatOrZero(express.getString("goodPrice"));
				Logger.d("exp.collAmount="+StringUtils.parseFloatOrZero(express.getString("goodPrice")));
				exp.empCard.name = express.getString("codName");
				exp.empCard.sname = express.getString("codSname");
				exp.empCard.cnapsNo = express.getString("codCardCnapsNo");
				exp.empCard.bank = express.getString("codBank");
			}

			// The npay key is kept twice: parsed to a float here, and as raw text in recevable
			// further down.
			exp.npay = StringUtils.parseFloatOrZero(JsonUtils.getStringOrEmpty(express, "npay"));
			if(express.has("goodValuation")){
				exp.guranteeLimit = StringUtils.parseFloatOrZero(express.getString("goodValuation"));
			}
			if(express.has("goodValuationRate")){
				exp.guranteeRate = express.getString("goodValuationRate");
			}

			if (express.has("posCount")) {

				exp.posCount = express.getInt("posCount");

			}
			if (express.has("freight")) {

				exp.postage = express.getString("freight");

			}
			if (express.has("vpay")) {

				exp.poundtage = express.getString("vpay");
			}
			if (express.has("status")) {
				// The raw status integer is kept in statusInt alongside the mapped status.
				exp.status = codeToStatus(express.getInt("status"));
				exp.statusInt = express.getInt("status");
			}

			if (express.has("npay")) {

				exp.recevable = express.getString("npay");
			}
			if (express.has("cpay")) {

				exp.codAmount = express.getString("cpay");
			}
			if (express.has("dpay")) {

				exp.deliveryPrice = express.getString("dpay");
			}

			if (express.has("delivery")) {

				// Any nonzero delivery code means true; formatExpress writes 1 or 0.
				exp.isDelivery = express.getInt("delivery") != 0;
			}

			if (express.has("takeStatus")) {

				exp.takeStatus = express.getString("takeStatus");
				Logger.d("status="+ exp.takeStatus);
			}
			if (express.has("payAcount")) {

				exp.payAmount = express.getString("payAcount");
			}
			if (express.has("payType")) {

				exp.payType = express.getString("payType");

			}
			Logger.d("payType="+exp.payType);
			if (express.has("takeTime")) {

				exp.takeTime = express.getString("takeTime");

			}
			if (express.has("takeTimeBegin")) {
				exp.takeTimeBegin = express.getString("takeTimeBegin");
			}
			if (express.has("takeAddr")) {
				
				exp.takeAddr = express.getString("takeAddr");
			}
			if (express.has("createTime")) {

				exp.createTime = express.getString("createTime");

			}
			if (express.has("orderNote")) {

				exp.orderNote = express.getString("orderNote");
			}
			if (express.has("lgcNo")) {

				exp.lgcNo = express.getString("lgcNo");
			}

			// The photo list must be present; an empty array adds no photos.
			JSONArray photoList = json.getJSONArray("imagesList");
			int count = photoList.length();

			for (int i = 0; i < count; i++) {

				JSONObject element = photoList.getJSONObject(i);
				
				// The photo path is appended to url by plain concatenation, so url must end with
				// any separator the paths need; url "base/" with path "a.jpg" gives "base/a.jpg".
				exp.photolist.add(new ExpressPhoto(element.getString("id"), url + element.getString("filePath")));

			}
			if (express.has("takeOrderTime")) {

				exp.takeOrderTime = express.getString("takeOrderTime");

			}
			if (express.has("sendOrderTime")) {
				exp.sendOederTime = express.getString("sendOrderTime");
			}
			if (express.has("proOrder")) {

				exp.proOrder = express.getString("proOrder");

			}

			if (express.has("proInfo")) {
				exp.proInfo = express.getString("proInfo");
			}

			if (express.has("idCard")) {
				exp.idCard = express.getString("idCard");
			}

			if (express.has("disDiscount")) {
				exp.sale = express.getString("disDiscount");
			}

			if (express.has("disNpay")) {
				exp.shishsou = express.getString("disNpay");
			}

			if (express.has("disUserNo")) {
				exp.memberNo = express.getString("disUserNo");
			}
			// When both disUserNo and vipNo exist, vipNo is read second and wins for memberNo;
			// disUserNo is also kept on its own field further down.
			if (express.has("vipNo")) {
				exp.memberNo = express.getString("vipNo");
			}
			if (express.has("zid")) {
				exp.zid = express.getString("zid");
			}
			if (express.has("zidanNumber")) {
				exp.zidanNumber = express.getString("zidanNumber");
			}
			if (express.has("zidanOrder")) {
				exp.zidanOrder = express.getString("zidanOrder");
			}
			if (express.has("timeType")) {
				exp.goodsTimeType = express.getString("timeType");
			}
			if (express.has("source")) {
				exp.source = express.getString("source");
			}
			if (express.has("cmOrderNo")) {
				exp.cmOrderNo = express.getString("cmOrderNo");
			}
			if (express.has("isType")) {
				exp.isType = express.getString("isType");
			}

			exp.message = JsonUtils.getStringOrEmpty(express, "message");

			exp.huidan = JsonUtils.getStringOrEmpty(express, "receNo");
			exp.takeCompany = JsonUtils.getStringOrEmpty(express, "revKehu");
			if (express.has("carType")) {
				exp.carType = express.getString("carType");
			}

			if (express.has("isSpellCar")) {
				exp.isSpellCar = express.getString("isSpellCar");
			}
			if (express.has("orderType")) {
				exp.orderType = express.getString("orderType");
			}

			if (express.has("itemVolume")) {
				exp.itemVolume = express.getString("itemVolume");
			}
			if (express.has("itemCount")) {
				exp.itemCount = express.getString("itemCount");
			}
			if (express.has("fpayStatus")) {
				exp.fpayStatus = express.getString("fpayStatus");
			}
			if(express.has("disUserNo")){
				exp.disUserNo = express.getString("disUserNo");
			}

			if(express.has("driveCode")){
				exp.driveCode = express.getString("driveCode");
			}

			if(express.has("orderSort")){
				exp.orderSort = express.getString("orderSort");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Runs even after a caught failure; the returned object is never null.
		Logger.d("时效类型="+ exp.goodsTimeType);
		return exp;
	}

	/**
	 * Returns "{}" for a null express. org.json's put with a null value leaves the key out, so
	 * null fields do not appear in the output.
	 */
	@Override
	public String formatExpress(Express express) {

		JSONObject json = new JSONObject();
		JSONArray imageList = null;
		if (express != null) {

			try {
				imageList = new JSONArray();

				// Each photo becomes an object with "id" and "filePath" entries; photolist must be
				// non-null.
				for (ExpressPhoto member : express.photolist) {
					JSONObject elementObject = new JSONObject();
					elementObject.put("id", member.photoPath);
					elementObject.put("filePath", member.photoUrl);
					imageList.put(elementObject);
				}

				JSONObject info = new JSONObject();

				if(express.wayBillId != null){
					info.put("lgcOrderNo",express.wayBillId);
				}

				// imagesList is attached before orderInfo, so if a later put throws, the output
				// holds the photos but no orderInfo.
				json.put("imagesList", imageList);

				info.put("orderNo", express.expressId);

				if (express.sendAddress != null) {

					info.put("sendArea", express.sendAddress.empNo);
					info.put("sendAddr", express.sendAddress.empAddress);
					info.put("sendName", express.sendAddress.empName);
					// Null phone numbers are skipped, and the phones key is omitted when the phone
					// array itself is null.
					if (express.sendAddress.empPhone != null) {
						JSONArray phones = new JSONArray();
						for(String temp : express.sendAddress.empPhone){
							if(temp != null){
								phones.put(temp);
							}
						}
						info.put("sendPhones", phones);
					}

					info.put("sendLocation", express.sendAddress.empRemark);
				}

				if (express.receiverAddress != null) {

					info.put("revArea", express.receiverAddress.empNo);
					info.put("revAddr", express.receiverAddress.empAddress);
					info.put("revName", express.receiverAddress.empName);
					if (express.receiverAddress.empPhone != null) {

						JSONArray phones = new JSONArray();
						for (String temp : express.receiverAddress.empPhone) {
							if (temp != null) {
								phones.put(temp);
							}
						}
						info.put("revPhones", phones);
					}
					info.put("revLocation", express.receiverAddress.empRemark);
				}

				info.put("itemType", express.isBig ? "2" : "1");
				info.put("itemStatus", express.goodsType);
				info.put("itemName", express.goodsName);
				info.put("itemWeight", "" + express.weight);
				info.put("vweight", "" + express.vweight);
				// paymentType must be set: a null value throws NullPointerException, which the
				// JSONException catch does not handle.
				info.put("freightType", "" + (express.paymentType.ordinal() + 1));

				if (express.treatyAccount != null) {
					info.put("monthSettleNo", express.treatyAccount.accountNo);

				}

				// goodPrice is written even when cod is "0", but parseExpress reads it only when
				// cod is "1".
				info.put("cod", express.isCollection ? "1" : "0");
				info.put("goodPrice", "" + express.collAmount);

				if (express.empCard != null) {
					info.put("codSname", express.empCard.sname);
					info.put("codName", express.empCard.name);
					info.put("codCardCnapsNo", express.empCard.cnapsNo);
					info.put("codBank", express.empCard.bank);
				}

				if (express.lgcNo != null) {
					info.put("lgcNo", express.lgcNo);
				}

				info.put("goodValuation", "" + express.guranteeLimit);
				info.put("goodValuationRate", express.guranteeRate);
				info.put("payAcount", "" + express.payAmount);
				info.put("payType", express.payType);
				info.put("takeTime", express.takeTime);
				info.put("takeTimeBegin", express.takeTimeBegin);
				info.put("takeAddr",express.takeAddr);
				info.put("createTime", express.createTime);
				info.put("orderNote", express.orderNote);
				// Status goes out through the inherited statusToCode; parseExpress reads it back
				// with getInt and codeToStatus.
				info.put("status", statusToCode(express.status));

				// A plain Express gets none of these keys, so parsing such output leaves the
				// matching SubExpress fields at their defaults.
				if (express instanceof SubExpress) {

					SubExpress sub = (SubExpress) express;
					info.put("freight", sub.postage);
					info.put("npay", sub.recevable);
					info.put("vpay", sub.poundtage);
					// posCount and delivery are written as numbers, matching the getInt reads in
					// parseExpress.
					info.put("posCount", sub.posCount);
					info.put("cpay", sub.codAmount);
					info.put("dpay", sub.deliveryPrice);
					info.put("delivery", sub.isDelivery ? 1 : 0);
					if (sub.takeStatus != null) {
						info.put("takeStatus", sub.takeStatus);
					}
					info.put("takeOrderTime", sub.takeOrderTime);
					info.put("sendOrderTime", sub.sendOederTime);
					info.put("proOrder", sub.proOrder);
					info.put("proInfo", sub.proInfo);
					info.put("idCard", sub.idCard);
					info.put("disDiscount", sub.sale);
					info.put("disNpay", sub.shishsou);
					// memberNo goes out under both disUserNo and vipNo, so parseExpress recovers
					// it whichever key it ends on.
					info.put("disUserNo", sub.memberNo);
					info.put("vipNo", sub.memberNo);
					info.put("send_area", sub.sendArea);
					info.put("rev_area", sub.revArea);
					info.put("zid", sub.zid);
					info.put("zidanNumber", sub.zidanNumber);
					info.put("zidanOrder", sub.zidanOrder);
					info.put("timeType", sub.goodsTimeType);
					info.put("city", sub.city);
					info.put("revCity", sub.revCity);
					info.put("message", sub.message);
					info.put("receNo", sub.huidan);
					info.put("revKehu", sub.takeCompany);
					info.put("source", sub.source);
					info.put("cmOrderNo", sub.cmOrderNo);
					info.put("isType", sub.isType);
				}

				info.put("carType", express.carType);
				info.put("isSpellCar", express.isSpellCar);
				info.put("orderType", express.orderType);

				info.put("itemVolume", express.itemVolume);
				info.put("itemCount", express.itemCount);
				info.put("fpayStatus", express.fpayStatus);
				json.put("orderInfo", info);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return json.toString();
	}

}
