/*
 * Turns server JSON replies into the app's bean objects: couriers, pay types, orders, messages,
 * bank cards and pricing rules. It also holds helpers for the courier screens: QR bitmap drawing,
 * waybill and sub-order number checks that toast their failure reason, option lists read from
 * stored preferences, and checks against running tasks and services. List parsers walk a JSONArray
 * in order and hand each element to the matching single-object parser, so a JSONException on any
 * element aborts the whole list. parseCourier also writes CompontApplication.signedIn, and
 * parseExpress delegates to the parser held by the PackBaseApplication instance.
 */
package com.pack.oem.courier.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.CalcRule;
import com.pack.oem.courier.bean.Courier;
import com.pack.oem.courier.bean.EmpCardBank;
import com.pack.oem.courier.bean.ErrorOrder;
import com.pack.oem.courier.bean.PayType;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.bean.TaskExpress;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.app.PackBaseApplication;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.bean.PaymentType;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressParser2 {

	// Encodes the text as a 500x500 black-on-white QR code bitmap.
	public static Bitmap createQrCode(String contents) throws WriterException {
		QRCodeWriter writer = new QRCodeWriter();  
        BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE,  
                500, 500);  
        // Width and height are read back from the matrix rather than assumed to be the requested
        // 500.
        int width = matrix.getWidth();  
        int height = matrix.getHeight();  
        // Pixels are stored row-major, so module (x, y) lands at index y * width + x; in a
        // 500-wide matrix, (3, 2) is index 1003.
        int[] pixels = new int[width * height];  
        for (int y = 0; y < height; y++) {  
            for (int x = 0; x < width; x++) {  
                if (matrix.get(x, y))  
                    pixels[y * width + x] = 0xff000000;  
                else 
                	pixels[y * width + x] = 0xffffffff;  
            }  
        }  
  
        // RGB_565 has no alpha channel, but pure black and pure white are both exactly
        // representable, so the opaque colours above survive unchanged.
        Bitmap bitmap = Bitmap.createBitmap(width, height,  
                Bitmap.Config.RGB_565);  
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);  
        return bitmap;  
	}
	
	/**
	 * If any required key is missing (realName, phone, headImage, idCard, queueName, exchange or
	 * lgcName), the JSONException is caught and the caller gets the empty Courier built above
	 * instead of an exception.
	 */
	public static Courier parseCourier(JSONObject jsonOrder, String headImgPre) {
		Courier courirer = new Courier();
		try {
			String name = jsonOrder.getString("realName");
			String phoneNo = jsonOrder.getString("phone");
			String headImg = jsonOrder.getString("headImage");
			// getString returns the text null for a JSON null, so that case and a blank value both
			// give no image; otherwise the server's relative path is appended to the prefix, so
			// prefix P and path a.jpg give Pa.jpg.
			if (StringUtils.isBlank(headImg) || headImg.trim().equals("null"))
				headImg = "";
			else
				headImg = headImgPre + headImg;
			String cardNo = jsonOrder.getString("idCard");
			
			String couNo = jsonOrder.getString("queueName");
			String exchange = jsonOrder.getString("exchange");
			String compName = jsonOrder.getString("lgcName");
			String signStatus = "";
			String signOutStatus = "";
			String signTimes = "";
			String takeTimes = "";
			String sendTimes = "";
			String sumMoney = "";
			if (jsonOrder.has("signStatus")) {
				signStatus = jsonOrder.getString("signStatus");
			}
			if (jsonOrder.has("signOutStatus")) {
				signOutStatus = jsonOrder.getString("signOutStatus");
			}
			if (jsonOrder.has("signTimes")) {
				signTimes = jsonOrder.getString("signTimes");
			}
			if (jsonOrder.has("takeTimes")) {
				takeTimes = jsonOrder.getString("takeTimes");
			}
			if (jsonOrder.has("sendTimes")) {
				sendTimes = jsonOrder.getString("sendTimes");
			}
			if (jsonOrder.has("sumMoney")) {
				sumMoney = jsonOrder.getString("sumMoney");
			}
			String worklocation ="";
			if (jsonOrder.has("sarea")) {
				worklocation = jsonOrder.getString("sarea");
				
				Logger.d("登录返回的快递员地址-->"+worklocation);
			}
			// Defaults to "0" only when the key is absent; a present key is read through
			// JsonUtils.
			String joinCurBalance="0";
			if(jsonOrder.has("joinCurBalance")){
				joinCurBalance = JsonUtils.getStringOrEmpty(jsonOrder, "joinCurBalance");
			}
			// Arguments are positional and mostly Strings, so they must stay in the order the
			// Courier constructor expects.
			courirer = new Courier(headImg, phoneNo, cardNo, name, compName, couNo, exchange, 
					signStatus, signOutStatus, signTimes, takeTimes, sendTimes, sumMoney,worklocation,joinCurBalance);
			// Sets the app-wide CompontApplication.signedIn flag as a side effect: any status
			// ending in Y counts as signed in, anything else clears the flag, and without the key
			// the flag is left as it was.
			if (jsonOrder.has("signStatus")) {
				String status = jsonOrder.getString("signStatus");
				CompontApplication.signedIn = status.endsWith("Y");
			}
			// companyPhone is assigned after construction because the constructor call above does
			// not take it.
			if (jsonOrder.has("contact")) {
				courirer.companyPhone = jsonOrder.getString("contact");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return courirer;
	}

	/**
	 * isSuccess is required and must be boolean-like, or JSONException reaches the caller. respMsg
	 * is copied only when present. The whole response object is kept in the bean.
	 */
	public static ResponseBean parseResponse(JSONObject resp) throws JSONException {
		ResponseBean rb = new ResponseBean(resp.getBoolean("isSuccess"), resp);
		if (resp.has("respMsg"))
			rb.setMessage(resp.getString("respMsg"));
		return rb;
	}
	
	/**
	 * Each element must be an object acceptable to parseSpExpress; the first bad element throws
	 * and no partial list is returned.
	 */
	public static ArrayList<SpExpress> parseSpExpresses(JSONArray spExpresses) throws JSONException {
		ArrayList<SpExpress> exs = new ArrayList<SpExpress>();
		int l = spExpresses.length();
		for (int i = 0; i < l; i++) {
			exs.add(parseSpExpress(spExpresses.getJSONObject(i)));
		}
		return exs;
	}
	
	/**
	 * Builds one display entry per pay method and picks its icon by payCode. Codes not in the
	 * table below get the generic other icon. When containPushPay is false, PUSHPAY entries are
	 * left out.
	 */
	public static ArrayList<PayType> parsePayTypes(JSONArray payTypes, boolean containPushPay) throws JSONException {
		HashMap<String, Integer> exs = new HashMap<String, Integer>();
		exs.put("CASH", R.drawable.icon_pay_type_cash);
		exs.put("POS", R.drawable.icon_pay_type_pos);
		exs.put("HUIYUAN", R.drawable.icon_pay_type_vip);
		exs.put("MONTH", R.drawable.icon_pay_type_month);
		exs.put("ALIPAY", R.drawable.icon_pay_type_alipay);
		exs.put("WEIXIN", R.drawable.icon_pay_type_wechat);
		exs.put("PUSHPAY", R.drawable.icon_pay_type_push);
		ArrayList<PayType> pts = new ArrayList<PayType>();
		int l = payTypes.length();
		for (int i = 0; i < l; i++) {
			JSONObject payType = payTypes.getJSONObject(i);
			String paycode = payType.getString("payCode");
			// Exclusion matches the code exactly as sent, while the icon lookup below trims it
			// first.
			if (!containPushPay && "PUSHPAY".equals(paycode))
				continue;
			Integer resid = R.drawable.icon_pay_type_other;
			if (exs.containsKey(paycode.trim()))
				resid = exs.get(paycode.trim());
			pts.add(new PayType(payType.getString("payName"), paycode, resid));
		}
		return pts;
	}

	/**
	 * Logs a request body as url?body. Null requests and multipart bodies are skipped. The body is
	 * read from getContent in 1 KB chunks, each decoded with the platform charset. An IOException
	 * is swallowed, and then nothing is logged.
	 */
	public static void logRequestParams(String urlStr, HttpEntity request) {
		if (request == null || request instanceof MultipartEntity)
			return;
		StringBuffer buffer = new StringBuffer();
		byte[] barry = new byte[1024];
		try {
			InputStream entSteam = request.getContent();
			while (true) {
				int len = entSteam.read(barry);
				if (len == -1)
					break;
				String line = new String(barry, 0, len);
				buffer.append(line);
			}
			Logger.d("参数为--" + urlStr + "?" + buffer);
		} catch (IOException e) {
		}
	}

	/**
	 * Returns true when any of up to 40 running tasks has a base activity from packageName; a null
	 * task list gives false.
	 */
	public static boolean isPackageRunning(Context ctx, String packageName) {
		ActivityManager activityMgr = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> appList = activityMgr.getRunningTasks(40);
		if(appList == null){
			return false;
		}else{
			
			if (appList.size() > 0) {
				for (ActivityManager.RunningTaskInfo appInfo : appList) {
					if (appInfo.baseActivity.getPackageName().equals(packageName))
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The limits come from the rule's MAX_LENGTH, MIN_LENGTH and CONSTATUTE keys, and length is
	 * checked before content. With MIN 10 and MAX 12, an 8-character number toasts the minimum and
	 * returns false. An 11-character number is then checked for letters and digits under NO_OR_EN,
	 * or for digits only under any other constraint value.
	 */
	public static boolean validateWaybillNo(JSONObject json, String waybillNo, Context ctx) {
		boolean isValidate = false;
		int maxLength = JsonUtils.getIntOrMinusOne(json, "MAX_LENGTH");
		int minLength = JsonUtils.getIntOrMinusOne(json, "MIN_LENGTH");
		String constraint = JsonUtils.getStringOrEmpty(json, "CONSTATUTE");
		if (waybillNo.length() < minLength) {
			Toast.makeText(ctx, "运单号长度不能小于" + minLength, Toast.LENGTH_SHORT).show();
		} else if (waybillNo.length() > maxLength) {
			Toast.makeText(ctx, "运单号长度不能大于" + maxLength, Toast.LENGTH_SHORT).show();
		} else {
			if (constraint.equals("NO_OR_EN")) {
				if (!StringUtils.isAlphanumeric(waybillNo)) {
					Toast.makeText(ctx, "运单号组成有误!", Toast.LENGTH_SHORT).show();
					return false;
				}
			} else {
				if (!StringUtils.isDigits(waybillNo)) {
					Toast.makeText(ctx, "运单号必须由数字组成", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			// Reached only when the length is within range and the content check passed.
			isValidate = true;
		}
		return isValidate;
	}
	
	/**
	 * Reads the stored time list, a JSON array of objects carrying itemText. An empty or "[]"
	 * preference gives the single default entry, and a malformed stored string throws
	 * JSONException.
	 */
	public static String[] getTimeList(Context ctx) throws JSONException {
		String tl = CompontApplication.getInstance().getPreferences().getString(ctx, "timeList", "");
		String[] tls;
		if (tl.equals("") || tl.equals("[]")) {
			tls = new String[] { "普通件" };
		} else {
			JSONArray itemTexts = new JSONArray(tl);
			tls = new String[itemTexts.length()];
			int n = itemTexts.length();
			for (int i = 0; i < n; i++) {
				tls[i] = JsonUtils.getStringOrEmpty(itemTexts.getJSONObject(i), "itemText");
			}
		}
		return tls;
	}

	/**
	 * orderNo, addr, orderTime, name and phone are required and throw JSONException when missing;
	 * the other fields fall back to empty strings. revAddr and revAddrExf are read twice and fill
	 * two constructor positions each.
	 */
	public static TaskExpress parseTaskExpress(JSONObject order) throws JSONException {
		String taskId = order.getString("orderNo");
		String taskIdSplit = order.getString("addr");
		String taskTime = order.getString("orderTime");
		String taskUser = order.getString("name");
		String phoneNO = order.getString("phone");
		String itemStatus = order.has("itemStatus") ? order.getString("itemStatus") : "";
		String addrExf = order.has("addrExf") ? order.getString("addrExf") : "";
		String revAddr = order.has("revAddr") ? order.getString("revAddr") : "";
		String revAddrExf = order.has("revAddrExf") ? order.getString("revAddrExf") : "";
		String note = order.has("orderNote") ? order.getString("orderNote") : "";
		String doorTime = JsonUtils.getStringOrEmpty(order, "doorTime");
		String timeType = order.has("timeType") ? order.getString("timeType") : "";
		String orderInfoType = order.has("carType") ? order.getString("carType") : "" ;
		String isSpellCar = order.has("isSpellCar") ? order.getString("isSpellCar") : "";
		String orderInfoTypes = order.has("orderType") ? order.getString("orderType") : "" ;
		String itemVolume = order.has("itemVolume") ? order.getString("itemVolume") : "";
		String itemCount = order.has("itemCount") ? order.getString("itemCount") : "";
		String sendAdd = JsonUtils.getStringOrEmpty(order, "revAddr");
		String sendAddDetail = JsonUtils.getStringOrEmpty(order, "revAddrExf");
		String sendPostCode = JsonUtils.getStringOrEmpty(order, "sendPostCode");
		String revPostCode = JsonUtils.getStringOrEmpty(order, "revPostCode");
		String SDRANGEFLAG = JsonUtils.getStringOrEmpty(order, "driveCode");
		String orderSort = JsonUtils.getStringOrEmpty(order, "orderSort");
		// Arguments are positional and must match the TaskExpress constructor; revPostCode is
		// passed before sendPostCode here.
		return	new TaskExpress(taskId, taskIdSplit, taskTime, taskUser, phoneNO, itemStatus, addrExf, revAddr, revAddrExf, note,doorTime,timeType,orderInfoType,isSpellCar,orderInfoTypes,itemVolume,sendAdd,sendAddDetail,revPostCode,sendPostCode,itemCount,SDRANGEFLAG,orderSort);
	}
	
	/**
	 * The cast requires the running application object to be a PackBaseApplication, whose own
	 * parser does the work.
	 */
	public static Express parseExpress(JSONObject jsonObject, String baseUrl) {
		PackBaseApplication ctx = (PackBaseApplication) PackBaseApplication.getInstance();
		return ctx.getExpressParser().parseExpress(jsonObject, baseUrl);
	}

	public static ArrayList<TaskExpress> parseTaskExpresses(JSONArray array) throws JSONException {
		ArrayList<TaskExpress> es = new ArrayList<TaskExpress>();
		int l = array.length();
		for (int i = 0; i < l; i++) {
			es.add(parseTaskExpress(array.getJSONObject(i)));
		}
		return es;
	}

	/**
	 * Compares serviceName with the full class name of each of up to 100 running services, so
	 * callers must pass a fully qualified class name.
	 */
	public static boolean isServiceRunning(Context ctx, String serviceName) {
		ActivityManager activityMgr = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityMgr.getRunningServices(100);
		if ((serviceList != null) && (serviceList.size() > 0)) {
			for (int i = 0; i < serviceList.size(); i++) {
				if (serviceList.get(i).service.getClassName().toString().equals(serviceName))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Runs the same checks as validateWaybillNo, with sub-order wording in the toasts; change both
	 * together if the rules change.
	 */
	public static boolean validateSubOrderNo(JSONObject json, String subOrderNo, Context ctx) {
		boolean isValidate = false;
		int maxLength = JsonUtils.getIntOrMinusOne(json, "MAX_LENGTH");
		int minLength = JsonUtils.getIntOrMinusOne(json, "MIN_LENGTH");
		String constraint = JsonUtils.getStringOrEmpty(json, "CONSTATUTE");
		if (subOrderNo.length() < minLength) {
			Toast.makeText(ctx, "子单号长度不能小于" + minLength, Toast.LENGTH_SHORT).show();
		} else if (subOrderNo.length() > maxLength) {
			Toast.makeText(ctx, "子单号长度不能大于" + maxLength, Toast.LENGTH_SHORT).show();
		} else {
			if (constraint.equals("NO_OR_EN")) {
				if (!StringUtils.isAlphanumeric(subOrderNo)) {
					Toast.makeText(ctx, "子单号组成有误!", Toast.LENGTH_SHORT).show();
					return false;
				}
			} else {
				if (!StringUtils.isDigits(subOrderNo)) {
					Toast.makeText(ctx, "子单号必须由数字组成", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			isValidate = true;
		}
		return isValidate;
	}

	/**
	 * Works like getTimeList for carTypeList, but when nothing is stored the default is one empty
	 * string, so an unset list still yields one element.
	 */
	public static String[] getCarTypeList(Context ctx) throws JSONException {
		String tl = CompontApplication.getInstance().getPreferences().getString(ctx, "carTypeList", "");
		String[] tls;
		if (tl.equals("") || tl.equals("[]")) {
			tls = new String[] { "" };
		} else {
			JSONArray itemTexts = new JSONArray(tl);
			tls = new String[itemTexts.length()];
			int n = itemTexts.length();
			for (int i = 0; i < n; i++) {
				tls[i] = JsonUtils.getStringOrEmpty(itemTexts.getJSONObject(i), "itemText");
			}
		}
		return tls;
	}

	/**
	 * orderNo, orderType (an int), name, phone, addr and readed are required; every other key is
	 * optional with an empty, zero or "0" default. orderType is mapped to an express status by
	 * toExpressStatus.
	 */
	public static SpExpress parseSpExpress(JSONObject json) throws JSONException {
		String expId = json.getString("orderNo");
		int opId = json.getInt("orderType");
		String expUser = json.getString("name");
		// getString turns a JSON null into the text null, which is mapped back to an empty string
		// here.
		if (expUser == null || expUser.equals("null"))
			expUser = "";
		String expPhone = json.getString("phone");
		if (expPhone == null || expPhone.equals("null"))
			expPhone = "";
		String addr = json.getString("addr");
		int isUrgent = json.has("delivery") ? json.getInt("delivery") : 0;
		String lgcOrderNo = "";
		if (json.has("lgcOrderNo"))
			lgcOrderNo = json.getString("lgcOrderNo");
		PaymentType response = PaymentType.sender;
		String freightType = null;
		if (json.has("freightType"))
			freightType = json.getString("freightType");
		// Trace: freightType "2" selects PaymentType.values()[1], while "0" or "5" become 1 and
		// select values()[0]. A non-numeric string throws NumberFormatException, which is not a
		// JSONException and propagates to the caller.
		if (! (StringUtils.isBlank(freightType) || freightType.equals("null"))) {
			// Freight types are 1-based; 0 or out-of-range values fall back to the first type
			int type = Integer.parseInt(freightType.trim());
			if (type == 0 || type > 3)
				type = 1;
			response = PaymentType.values()[type - 1];
		}
		String addrSub = "";
		String addrInfo = "";
		String contentId = "";
		String revTime = "";
		String BoxCode = "";
		String take = "";
		if (json.has("addrExf"))
			addrSub = json.getString("addrExf");
		if (json.has("areaAddr"))
			addrInfo = json.getString("areaAddr");
		if (json.has("itemStatus"))
			contentId = json.getString("itemStatus");
		if (json.has("orderTime"))
			revTime = json.getString("orderTime");
		if (json.has("status"))
			BoxCode = json.getString("status");
		if (json.has("takeMark"))
			take = json.getString("takeMark");
		// Coordinates and distance stay 0 when absent or empty; a present non-numeric value makes
		// Double.parseDouble throw.
		double sendLng = 0, sendLat = 0, revLng = 0, revLat = 0, distanceMap = 0;
		String doorTime = JsonUtils.getStringOrEmpty(json, "doorTime");
		String timeType = "";
		if (json.has("timeType"))
			timeType = json.getString("timeType");
		String tempSendLng = "";
		if(json.has("sendLongitude"))
			tempSendLng = json.getString("sendLongitude");
		if(tempSendLng!=null&&!tempSendLng.equals(""))
		sendLng = Double.parseDouble(tempSendLng);
		String tempSendLat = "";
		if(json.has("sendLatitude"))
			tempSendLat = json.getString("sendLatitude");
		if(tempSendLat!=null&&!tempSendLat.equals(""))
			sendLat = Double.parseDouble(tempSendLat);
		String temprevLng = "";
		if(json.has("revLongitude"))
			temprevLng = json.getString("revLongitude");
		if(temprevLng!=null&&!temprevLng.equals(""))
		revLng = Double.parseDouble(temprevLng);
		String temprevLat = "";
		if(json.has("revLatitude"))
			temprevLat=json.getString("revLatitude");
		if(temprevLat!=null&&!temprevLat.equals(""))
			revLat =Double.parseDouble(temprevLat);
		
		String tempdis ="";
		if(json.has("distanceMap"))
			tempdis = json.getString("distanceMap");
		if(tempdis!=null&&!tempdis.equals(""))
			distanceMap=Double.parseDouble(tempdis);
		String siteNo="0";
		if(json.has("acount"))
			siteNo=json.getString("acount");
		String EXPRESSTYPE="";
		if(json.has("payType"))
			EXPRESSTYPE=json.getString("payType");
		String COMMENTS="";
		if(json.has("proOrder"))
			COMMENTS=json.getString("proOrder");	
		String SPECIALCOMMENTS="";
		if(json.has("cod"))
			SPECIALCOMMENTS=json.getString("cod");
		// readed is required, and only the exact string "1" marks the order as read.
		String readTemp = json.getString("readed");
		boolean isReaded =  false;
		if (readTemp.equals("1")) isReaded =  true;
		
		String parentOrderNo= "0";
		if(json.has("zid"))
			parentOrderNo=json.getString("zid");
		String isSpellCar= "";
		if(json.has("carType"))
			isSpellCar=json.getString("carType");
		String orderInfoType= "";
		if(json.has("isSpellCar"))
			orderInfoType=json.getString("isSpellCar");
		String itemNo= "";
		if(json.has("orderInfoType"))
			itemNo=json.getString("orderInfoType");
		String itemWeight= "";
		if(json.has("itemVolume"))
			itemWeight=json.getString("itemVolume");
		String carType= "";
		if(json.has("itemCount"))
			carType=json.getString("itemCount");
		int urgeFlag = JsonUtils.getIntOrMinusOne(json, "isUrge");
		
		String revThrsp= "";
		if(json.has("revArea"))
			revThrsp=json.getString("revArea");
		String revAddr= "";
		if(json.has("revAddr"))
			revAddr=json.getString("revAddr");
		
		String paymentFlag= "";
		if(json.has("payStatus"))
			paymentFlag=json.getString("payStatus");
		String postCode_send= "";
		if(json.has("revPostCode"))
			postCode_send=json.getString("revPostCode");
		String postCode_rev= "";
		if(json.has("sendPostCode"))
			postCode_rev=json.getString("sendPostCode");
		String SDRANGEFLAG= "";
		if(json.has("driveCode"))
			SDRANGEFLAG=json.getString("driveCode");
		String orderSort= "";
		if(json.has("orderSort"))
			orderSort=json.getString("orderSort");
		String revReholdhouseNo= "";
		if(json.has("revHouseNumber"))
			revReholdhouseNo=json.getString("revHouseNumber");
		
		// This is a long positional list in which most values are Strings, so swapping two locals
		// would still compile; each one must stay in the slot the SpExpress constructor expects.
		SpExpress sExpress =new SpExpress(expId,toExpressStatus(opId),expUser,expPhone, addr, lgcOrderNo, isUrgent > 0,
				isReaded, addrSub, addrInfo, contentId, response, revTime, BoxCode, take,sendLng,sendLat,revLng,revLat,distanceMap,siteNo,EXPRESSTYPE,COMMENTS,SPECIALCOMMENTS,doorTime,timeType,isSpellCar,orderInfoType,itemNo,itemWeight,urgeFlag,revThrsp,revAddr,paymentFlag,postCode_rev,postCode_send,carType,SDRANGEFLAG,orderSort,revReholdhouseNo);
		// zid is set after construction and is "0" when the key is absent.
		sExpress.zid=parentOrderNo;
		return sExpress;
	}
	
	/**
	 * Order type codes 5, 6 and 7 map to received, refuseSend and refuseReceive; every other code
	 * is treated as sended.
	 */
	private static ExpressStatus toExpressStatus(int statue) {
		switch (statue) {
		case 5:
			return ExpressStatus.received;
		case 6:
			return ExpressStatus.refuseSend;
		case 7:
			return ExpressStatus.refuseReceive;
		default:
			return ExpressStatus.sended;
		}
	}
	
	/**
	 * Every element needs cnapsNo and bankName, or JSONException aborts the whole list.
	 */
	public static ArrayList<EmpCardBank> parseEmpCardBanks(JSONArray bankCards) throws JSONException {
		ArrayList<EmpCardBank> cards = new ArrayList<EmpCardBank>();
		int n = bankCards.length();
		for (int i = 0; i < n; i++) {
			JSONObject o = bankCards.getJSONObject(i);
			cards.add(new EmpCardBank(o.getString("cnapsNo"), o.getString("bankName")));
		}
		return cards;
	}
	
	/**
	 * Any missing key or unknown rateType is caught, and the partly filled rule is returned, so
	 * fields set before the failure keep their values.
	 */
	public static CalcRule parseCalcRule(JSONObject rt) {
		CalcRule rule = new CalcRule();
		try {
			String maxv=rt.getString("maxv");
			String subletter=rt.getString("latter");
			String limit=rt.getString("top");
			String oneorder =rt.getString("minv");
			rule.rateType = CalcRule.RateType.valueOf(rt.getString("rateType"));
			// The server sends the rate scaled by 1000: a rate of 25 becomes "0.025".
			rule.rate = String.valueOf(rt.getDouble("rate") / 1000.0);
			 // Values that fail isDecimal are not copied, and those fields keep the CalcRule
			 // defaults.
			 if(subletter!=null&&StringUtils.isDecimal(subletter)){
				 rule.latter=Integer.parseInt(subletter);
			 }
			 if(limit!=null&&StringUtils.isDecimal(limit)){
				 rule.top=Integer.parseInt(limit);
			 }
			 if(maxv!=null&&StringUtils.isDecimal(maxv)){
				 rule.maxv=Integer.parseInt(maxv);
			 }
			 if(oneorder!=null&&StringUtils.isDecimal(oneorder)){
				 rule.minv=Integer.parseInt(oneorder);
			 }
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rule;
	}
	
	/**
	 * Each element goes through parseMessage, so each must carry all of its required keys.
	 */
	public static ArrayList<Message> parseMessages(JSONArray msgs) throws JSONException {
		ArrayList<Message> msgL = new ArrayList<Message>();
		int n = msgs.length();
		for (int i = 0; i < n; i++) {
			msgL.add(parseMessage(msgs.getJSONObject(i)));
		}
		return msgL;
	}
	
	/**
	 * All eight keys are required; getBoolean accepts JSON booleans or the strings true and false
	 * for readed and comments.
	 */
	public static Message parseMessage(JSONObject message) throws JSONException {
		String msgId = message.getString("id");
		int msgCode = message.getInt("msgCode");
		String msgFunction = message.getString("jumpType");
		String conent = message.getString("msgContent");
		String parsms = message.getString("msgData");
		String createTime = message.getString("createTime");
		Boolean readTemp = message.getBoolean("readed");
		boolean comments = message.getBoolean("comments");
		Message msg = new Message(msgId, msgCode, msgFunction, conent, parsms, readTemp, createTime, comments);
		// Strip paragraph tags and turn line breaks into newlines
		if (msg.content.contains("<p>")) {
			msg.content = msg.content.replace("<p>", "");
		}
		if (msg.content.contains("</p>")) {
			msg.content = msg.content.replace("</p>", "");
		}
		if (msg.content.contains("<br/>")) {
			msg.content = msg.content.replace("<br/>", "\n");
		}
		Logger.d("消息列表："+msg.toString());
		return msg;
	}
	
	/**
	 * Each element needs the order and because keys; the ErrorOrder constructor takes the reason
	 * first, then the order number.
	 */
	public static ArrayList<ErrorOrder> parseErrorOrders(JSONArray array) throws JSONException {
		ArrayList<ErrorOrder> os = new ArrayList<ErrorOrder>();
		int n = array.length();
		for (int i = 0; i < n; i++) {
			JSONObject o = array.getJSONObject(i);
			String orderNo = o.getString("order");
			String error = o.getString("because");
			os.add(new ErrorOrder(error, orderNo));
		}
		return os;
	}
	
	/**
	 * Builds a message from a lighter payload in which every key is optional. It is stamped with
	 * the current local time in yyyy-MM-dd HH:mm:ss form and is created unread.
	 */
	public static Message parseSimpleMessage(JSONObject json) {
		String msgId = JsonUtils.getStringOrEmpty(json, "msgId");
		int msgCode = JsonUtils.getIntOrMinusOne(json, "msgCode");
		String content = JsonUtils.getStringOrEmpty(json, "msgContent");
		String params = JsonUtils.getStringOrEmpty(json, "msgData");
		String msgFunction = JsonUtils.getStringOrEmpty(json, "jumpType");
		String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
		boolean comments = JsonUtils.getBooleanOrFalse(json, "comments");
		Message msg = new Message(msgId, msgCode, msgFunction,
				content, params, false, createTime, comments);
		return msg;
	}

	/**
	 * Unlike getTimeList, a missing itemText here throws JSONException instead of going through
	 * JsonUtils.
	 */
	public static String[] parseItemTexts(JSONArray array) throws JSONException {
		String[] texts = new String[array.length()];
		int n = array.length();
		for (int i = 0; i < n; i++) {
			texts[i] = array.getJSONObject(i).getString("itemText");
		}
		return texts;
	}
}
