/*
 * Binds a list of courier express orders to row views and handles each row's actions: calling the
 * contact, navigating to the address, sending a template SMS, transferring the order to another
 * courier, urging payment and taking WeChat payment. Each network action goes through
 * CourierRequest with an integer request id, and the result comes back through onResponse, which
 * dispatches on that id. Fields carry state across these asynchronous steps: pendingOrder for
 * payment, urgePosition for reminders, transferOrderNo and refreshTransferPending for transfers,
 * and navAddress, navApps and poiQuery for navigation. The Context must implement ActivityHost,
 * because the constructor starts a request at once.
 */
package com.pack.oem.courier.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.zxing.WriterException;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.receiver.ExpressManager;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.MapNavigator;
import com.pack.oem.courier.util.PayTypeHelper;
import com.pack.oem.courier.views.CourierSelectDialog;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.callback.ProgressHost;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.PaymentType;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the courier selection dialog, as the AMap POI search
 * listener and as the response callback for every CourierRequest it starts.
 */
public class SendExpressAdapter extends BaseListAdapter<SpExpress> implements View.OnClickListener, PoiSearch.OnPoiSearchListener, OnOrderAcceptedListener {

	/**
	 * Call-confirmation dialog. Both phone click paths cancel one that is still showing before
	 * building the next, so only the latest one is tracked.
	 */
	Dialog callDialog;

	/**
	 * When true, rows hide the right-hand action area and show the choose button, and selectedIds
	 * must then be non-null. useWayBillId picks whether selection is matched by wayBillId or by
	 * expressId.
	 */
	public boolean selectMode = false;
	public ArrayList<String> selectedIds;
	public boolean useWayBillId = false;

	/**
	 * Created on the first transfer request and then reused. This adapter is its click listener,
	 * and the sure button's tag carries the chosen courier's JSON to onClick.
	 */
	private CourierSelectDialog courierDialog;

	/**
	 * Optional. After a transfer is submitted successfully it receives an empty message so the
	 * host can react. When null, nothing is sent.
	 */
	public Handler handler;

	/**
	 * poiQuery is kept so onPoiSearched can ignore results from any other query.
	 * useCoordinatesOnly chooses between a Google Maps and an AMap hand-off for the first POI.
	 */
	private PoiSearch poiSearch;
	private PoiSearch.Query poiQuery;
	private boolean useCoordinatesOnly = false;
	/**
	 * navAddress is the address text taken from the tapped row's tag. navApps is the list of
	 * installed map apps read from MapNavigator at tap time.
	 */
	private String navAddress;
	private ArrayList<JSONObject> navApps;

	/**
	 * fullDateFormat parses the server's order time. shortDateFormat reformats it without year and
	 * seconds for the type 1 row label.
	 */
	SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * List index given by the host. Values 0, 1 and 2 change the address suffix, the receiver
	 * line, the SMS button and the countdown.
	 */
	private int listType = -1;
	/**
	 * Filled from the request 1 response, skipping the logged-in courier. Entries are appended and
	 * never cleared here.
	 */
	private ArrayList<JSONObject> transferCouriers = new ArrayList<JSONObject>();


	/**
	 * Set when the transfer dialog is asked for before any courier has loaded, so the load
	 * response opens the dialog itself.
	 */
	private boolean refreshTransferPending = false;
	/**
	 * 以下为微信支付相关数据
	 */
	private final int statusOne = 1;
	private final int statusTwo =2;
	private final int statusThree =3;

	/**
	 * Order being paid through WeChat. Every payment request reads its expressId and markPaid
	 * updates it, so it must be set before requestWechatPay.
	 */
	private SpExpress pendingOrder;
	/**
	 * QR payment dialog. It is dismissed when a result query (request 304 or 352) succeeds.
	 */
	protected AlertDialog wechatPayDialog;
	/**
	 * Row position of the last payment reminder, read back when request 3 succeeds to clear that
	 * item's urge flag.
	 */
	private int urgePosition;
	/**
	 * Prompt shown one second after handing payment to the WeChat app. It is dismissed when the
	 * request 352 response arrives, whether or not payment succeeded.
	 */
	private AlertDialog wechatResultDialog;
	/**
	 * expressId of the row whose transfer icon was tapped. It is sent later with the courier
	 * chosen in the dialog.
	 */
	private String transferOrderNo;
	
	private Typeface typeface;

	/**
	 * Loads the transfer couriers immediately so the transfer dialog can usually open without
	 * waiting.
	 */
	public SendExpressAdapter(Context context, ArrayList<SpExpress> datas, int index) {
		super(context, datas);
		typeface = BaseApplication.getInstance().getTypeface();
		listType = index;
		loadTransferCouriers();
		Logger.d("index:" + index);
	}


	/**
	 * The returned label is also the key used by payTypeBackgroundRes and payTypeColorRes.
	 * receiver gives 到付, treaty gives 月结, and any other value or null gives 寄付.
	 */
	private String paymentTypeText(PaymentType paymentType) {
		if (paymentType != null)
			switch (paymentType) {
				case receiver:
					return "到付";
				case treaty:
					return "月结";
				default:
					return "寄付";
			}
		else
			return "寄付";
	}

	/**
	 * Dispatches on the chosen app's "id". Baidu Maps opens directly with the address text. AMap
	 * first runs an asynchronous POI search, and navigation then starts in onPoiSearched. Google
	 * Maps shows progress and geocodes synchronously through googleGeoCode. Any other id does
	 * nothing.
	 */
	private void openNavigationApp(int index) throws JSONException {
		if(index >= 0 && index <= navApps.size()){
			JSONObject appObj = navApps.get(index);
			if("com.baidu.BaiduMap".equals(appObj.getString("id"))){
				MapNavigator.navigateWithBaiduMap(getContext(), navAddress);
			}else if("com.autonavi.minimap".equals(appObj.getString("id"))){
				// Page size 2 without a city limit. The query is stored in the field so
				// onPoiSearched can match the result to it.
				poiQuery = new PoiSearch.Query(navAddress, "", "");
				poiQuery.setPageSize(2);
				poiQuery.setPageNum(0);
				poiQuery.setCityLimit(false);
				poiSearch = new PoiSearch(getContext(), poiQuery);
				poiSearch.setOnPoiSearchListener(SendExpressAdapter.this);
				poiSearch.searchPOIAsyn();
				// Clearing the flag makes onPoiSearched hand the first POI to AMap with its title,
				// instead of passing only coordinates to Google Maps.
				useCoordinatesOnly = false;
				Toast.makeText(getContext(), "正在搜索地址...", Toast.LENGTH_LONG).show();
			}else if("com.google.android.apps.maps".equals(appObj.getString("id"))){
				((ProgressHost) getContext()).showProgress("正在获取经纬度", null);
				// googleGeoCode dismisses this progress itself after it finishes, whether the
				// lookup matched, found nothing or failed with IOException.
				googleGeoCode(navAddress);
			}
		}
	}
	
	
	/**
	 * Caches a row's sub-views. timeViewColors keeps the layout's original text colors so a
	 * recycled row that was painted red by the countdown can be restored.
	 */
	private final class ExpressViewHolder{
		TextView addressView;
		TextView statusView;
		TextView orderIdView;
		TextView payTypeView;
		TextView phoneView;
		TextView statusBadgeView;
		TextView secondIconView;
		LinearLayout rightLayoutOne;
		LinearLayout rightLayoutTwo;
		TextView moneyView;
		TextView payMethodView;
		TextView timeView;
		ColorStateList timeViewColors;
		LinearLayout timeLayout;
		TextView zhiliuView;
		RelativeLayout allLayout;
		TextView codView;
		View rightView;
		TextView lineView;
		TextView secondAddressView;
		ImageView orderTypeIcon;
		View rlRightView;
		ImageButton chooseButton;
		Button urgeButton;
		TextView driveSortView;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ExpressViewHolder exhvh;
		final SpExpress item = getItem(position);
		
		if(null == convertView){
			exhvh = new ExpressViewHolder();
			convertView = getInflater().inflate(ResourceIds.Layout2.item_express_send, null);
			exhvh.addressView = (TextView) convertView.findViewById(ResourceIds.Id2.item_express_address);
			exhvh.payTypeView = (TextView) convertView.findViewById(ResourceIds.Id2.item_express_pay_type);
			exhvh.orderIdView = (TextView) convertView.findViewById(ResourceIds.Id2.item_history_order);
			exhvh.statusView = (TextView) convertView.findViewById(ResourceIds.Id2.history_type_tv);
			exhvh.phoneView = (TextView) convertView.findViewById(ResourceIds.Id2.item_history_phone);
			exhvh.statusBadgeView = (TextView) convertView.findViewById(ResourceIds.Id2.item_express_first_addr);
			exhvh.secondIconView = (TextView) convertView.findViewById(ResourceIds.Id2.item_express_icon_second);
			exhvh.rightLayoutOne = (LinearLayout) convertView.findViewById(ResourceIds.Id2.right_1);
			exhvh.rightLayoutTwo = (LinearLayout) convertView.findViewById(ResourceIds.Id2.right_2);
			exhvh.moneyView = (TextView) convertView.findViewById(ResourceIds.Id2.item_express_money);
			exhvh.payMethodView = (TextView) convertView.findViewById(ResourceIds.Id2.item_history_pay_type);
			exhvh.timeView = (TextView) convertView.findViewById(ResourceIds.Id2.item_history_time);
			exhvh.timeViewColors = exhvh.timeView.getTextColors();
			exhvh.zhiliuView = (TextView) convertView.findViewById(ResourceIds.Id2.tvZhiLiu);
			exhvh.timeLayout = (LinearLayout) convertView.findViewById(ResourceIds.Id2.time_ll);
			exhvh.allLayout = (RelativeLayout) convertView.findViewById(ResourceIds.Id2.item_express_all);
			exhvh.codView = (TextView) convertView.findViewById(ResourceIds.Id2.item_express_pay_cod);
			exhvh.rightView = convertView.findViewById(ResourceIds.Id2.right);
			exhvh.lineView = (TextView) convertView.findViewById(ResourceIds.Id2.line);
			exhvh.secondAddressView = (TextView) convertView.findViewById(ResourceIds.Id2.item_express_second_addr);
			exhvh.orderTypeIcon = (ImageView) convertView.findViewById(ResourceIds.Id2.ivOrderType);
			exhvh.rlRightView = convertView.findViewById(ResourceIds.Id2.rlRight);
			exhvh.chooseButton = (ImageButton) convertView.findViewById(ResourceIds.Id2.ibChoose);
			exhvh.urgeButton = (Button) convertView.findViewById(ResourceIds.Id2.btnCuiKuan);
			exhvh.driveSortView = (TextView) convertView.findViewById(ResourceIds.Id2.itemExpressDriveSortCode);
			convertView.setTag(exhvh);
		}else{
			exhvh = (ExpressViewHolder) convertView.getTag();
		}
		
		View view = convertView;
		// The choose button forwards position + 1 to the list's own item-click listener, the
		// offset of a list with one header row. The list must therefore have an item-click
		// listener set.
		final android.widget.AdapterView<?> listView = (android.widget.AdapterView<?>) parent; // XListView or the search screen's ListView
		exhvh.rlRightView.setVisibility(selectMode ? View.GONE : View.VISIBLE);
		
		exhvh.chooseButton.setVisibility(selectMode ? View.VISIBLE : View.GONE);
		if (selectMode) {
			if (useWayBillId) {
				exhvh.chooseButton.setSelected(selectedIds.contains(item.wayBillId));
			} else {
				exhvh.chooseButton.setSelected(selectedIds.contains(item.expressId));
			}
			exhvh.chooseButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listView.getOnItemClickListener().onItemClick(null, null, position + 1, 0);
				}
			});
		}
			// Cleared first because both branches below append to it.
			exhvh.statusView.setText("");
		Logger.d("判断itemFirst");
		// Priority orders show only 優先送 in red at 13sp. Other orders show itemStatus and a space,
		// then timeType, in gray at 12sp. For example, itemStatus A and timeType B give "A B".
		if(PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), getContext(), item.timeType)){
			exhvh.statusView.setTextColor(Color.RED);
			exhvh.statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			exhvh.statusView.append("优先送");
		}else{
			exhvh.statusView.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.word_gray));
			exhvh.statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			if (item.itemStatus != null && !item.itemStatus.equals("")){
					exhvh.statusView.setText(item.itemStatus + " ");
			}
			if (item.timeType != null && item.timeType.length() > 0)
				exhvh.statusView.append(item.timeType);
		}
		
		// With the use_google_locate flag: an optional "house-" prefix, then addrExf, a space,
		// addr with hyphens turned into commas, then a postcode. Example with listType 0: house
		// 12, addrExf Road, addr X-Y, revPostCode 100 gives "12-Road X,Y 100". Other listTypes use
		// sendPostCode.
		if(getContext().getResources().getBoolean(ResourceIds.Bool.use_google_locate)){
			if(TextUtils.isEmpty(item.revHouseNumber)){
				exhvh.addressView.setText("");
			} else{
				exhvh.addressView.setText(item.revHouseNumber + "-");
			}
			String fullText = item.addr + item.addrExf;
			if(fullText != null && !fullText.equals("")){
				exhvh.addressView.append(item.addrExf);
					String addr1 = item.addr.replace("-", ",");
					exhvh.addressView.append(" ");
					exhvh.addressView.append(addr1);
					if(listType == 0){
						exhvh.addressView.append(" " + item.revPostCode);
					}else{
						exhvh.addressView.append(" " + item.sendPostCode);
					}
				}else if(CompontApplication.packagePath != null){
					exhvh.addressView.append(CompontApplication.packagePath);
			}
		}else{
				// Without the flag, addrExf is appended to addr unless it is null or the literal
				// text "null".
				String addrMerge = item.addr;
			if(item.addrExf != null && !item.addrExf.equals("null"))
				addrMerge += item.addrExf;
			exhvh.addressView.setText(addrMerge);
		
			// For this external path, the receiver address plus area goes on a second line, but
			// only in lists 0 and 2.
			if("qihuai_courier".equals(CompontApplication.externalPath)){
				String revAddr = item.revAddr;
				if(item.revArea != null && !item.revArea.equals("null"))
					revAddr += item.revArea;
				
				if(listType == 0 || listType == 2)
					exhvh.addressView.append("\n" + revAddr);
			}
		}

		// One label from paymentTypeText drives the text, the background and the color.
		exhvh.payTypeView.setText(paymentTypeText(item.paymentType));
		exhvh.payTypeView.setBackgroundResource(payTypeBackgroundRes(paymentTypeText(item.paymentType)));
		exhvh.payTypeView.setTextColor(getContext().getResources().getColor(payTypeColorRes(paymentTypeText(item.paymentType))));

		// 微信支付催款
		if ("PUSHPAY".equals(item.payType) || "WEIXIN".equals(item.payType)) {
			// The urge button appears only for WeChat or push-pay orders whose payStatus is not
			// SUCCESS. With isUrge 1, PUSHPAY sends a reminder (request 3), and WEIXIN stores the
			// item as pendingOrder and starts the QR flow (request 297). Any other isUrge value
			// shows the disabled background and a toast on tap.
			if ("SUCCESS".equals(item.payStatus)) {
				exhvh.urgeButton.setVisibility(View.GONE);
			} else {
				exhvh.urgeButton.setVisibility(View.VISIBLE);
				exhvh.urgeButton.setBackgroundResource(item.isUrge == 1 ? ResourceIds.Drawable2.new_btn_selector : ResourceIds.Drawable2.new_bg_unenable);
				exhvh.urgeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (item.isUrge == 1) {
							if ("PUSHPAY".equals(item.payType)) {
								remindPayment(item.expressId, position);
							} else {
								pendingOrder = item;
								requestWechatPay();
							}
						} else {
							Toast.makeText(v.getContext(), "未到催款时间，请稍后再试", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		} else {
			exhvh.urgeButton.setVisibility(View.GONE);
		}

		// 支留逻辑处理
			int type=-1;
			// An empty or null statusTv leaves type at -1. Any non-numeric value throws
			// NumberFormatException from parseInt.
			if(item.statusTv != null &&  !item.statusTv.equals("")){
				type = Integer.parseInt(item.statusTv);
				}
		// Type 1 rows hide the time row.
		if(type==1){
			exhvh.timeLayout.setVisibility(View.GONE);
		}else{
			exhvh.timeLayout.setVisibility(View.VISIBLE);
		}

		// Reset before the test so a recycled row loses an earlier highlight. proOrder must be
		// non-null.
		exhvh.zhiliuView.setVisibility(View.INVISIBLE);
		exhvh.allLayout.setBackgroundResource(ResourceIds.Color2.transparent);
		if (type!=3
				&& item.proOrder.equals("Y") ){
			exhvh.zhiliuView.setVisibility(View.VISIBLE);
			exhvh.allLayout.setBackgroundResource(ResourceIds.Color2.zhiliu_bg);
		}

		// doorTime must be non-null. A non-empty value shows the pickup-time row.
		if(item.doorTime.length() > 0){
			view.findViewById(ResourceIds.Id2.ll_door).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(ResourceIds.Id2.item_door_time)).setText("上门取件时间:"+item.doorTime);
		}else{
			view.findViewById(ResourceIds.Id2.ll_door).setVisibility(View.GONE);
		}


		view.findViewById(ResourceIds.Id2.ivTransferOrder).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row's expressId is recorded now because the courier choice arrives later,
				// through onClick.
				transferOrderNo = item.expressId;
				showTransferDialog();
			}
		});
		// INVISIBLE keeps the view's space in the layout. Rows with zid 1 show itemCount there at
		// 9sp instead.
		if(!item.zid.equals("1")){
			exhvh.secondAddressView.setVisibility(View.INVISIBLE);
		}else{
			exhvh.secondAddressView.setVisibility(View.VISIBLE);
			exhvh.secondAddressView.setText(item.itemCount);
			exhvh.secondAddressView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		}
		
		String orderTime = item.orderTime;
		try {
			// If parsing fails, orderTime keeps the raw text. The short form is used only for the
			// type 1 label, while timeView always shows the raw orderTime.
			Date date = fullDateFormat.parse(item.orderTime);
			orderTime = shortDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		exhvh.timeView.setText(item.orderTime);
		// Restores the original colors in case this recycled row was painted red by the countdown.
		exhvh.timeView.setTextColor(exhvh.timeViewColors);
		
		// Types 2 and 3 use the second right layout with waybill, payment method and money. All
		// other types use the first layout with the payment label.
		if(type == 2 || type == 3){ //已取、已派
			exhvh.rightLayoutOne.setVisibility(View.GONE);
			exhvh.rightLayoutTwo.setVisibility(View.VISIBLE);
			exhvh.payTypeView.setVisibility(View.GONE);
			
			if(type == 2){
				exhvh.statusBadgeView.setText("已\n取");
				exhvh.statusBadgeView.setBackgroundResource(ResourceIds.Drawable2.order_word_bg_yishou);
				exhvh.rightView.setVisibility(View.VISIBLE);
				exhvh.lineView.setVisibility(View.VISIBLE);
				// Picked-up rows with zid 1 hide the right view and divider outside selection
				// mode, keeping their space.
				if(item.zid.equals("1")){
					if(!selectMode){
						exhvh.rightView.setVisibility(View.INVISIBLE);
						exhvh.lineView.setVisibility(View.INVISIBLE);
					}
				}
			}else if(type == 3){
				exhvh.statusBadgeView.setText("已\n派");
				exhvh.statusBadgeView.setBackgroundResource(ResourceIds.Drawable2.order_word_bg_yipai);
			}
			
			exhvh.orderIdView.setText("运单号 " + item.wayBillId);
			
			String eAffirmTypeName = paymentTypeText(item.paymentType);
			
			// Pay on delivery overrides payType. Otherwise payType is shown by its mapped name,
			// colored by its raw code and given the background of that mapped name.
			if(eAffirmTypeName.equals("到付")){
				exhvh.payMethodView.setText(eAffirmTypeName);
				exhvh.payMethodView.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.order_pay_daofu));
				exhvh.payMethodView.setBackgroundResource(ResourceIds.Drawable2.order_pay_daofu_bg);
			}else{
				exhvh.payMethodView.setText(payTypeName(item.payType));
				
				exhvh.payMethodView.setTextColor(getContext().getResources().getColor(payTypeColorRes(item.payType)));
				exhvh.payMethodView.setBackgroundResource(payTypeBackgroundRes(payTypeName(item.payType)));
			}
			
			exhvh.moneyView.setText(getContext().getResources().getString(ResourceIds.StringIds.money_unit_sign) + item.money);
		}else{
			exhvh.rightLayoutOne.setVisibility(View.VISIBLE);
			exhvh.rightLayoutTwo.setVisibility(View.GONE);
			exhvh.payTypeView.setVisibility(View.VISIBLE);
			
			// Type 1 shows the short order time and a 寄 badge and hides the payment label. Type 8
			// shows a 派 badge and the waybill number.
			if(type == 1){
				exhvh.orderIdView.setText(orderTime);
				exhvh.payTypeView.setVisibility(View.GONE);
				exhvh.statusBadgeView.setText("寄");
				exhvh.statusBadgeView.setBackgroundResource(ResourceIds.Drawable2.order_word_bg_1);
			}else if(type == 8){
				exhvh.statusBadgeView.setText("派");
				exhvh.statusBadgeView.setBackgroundResource(ResourceIds.Drawable2.order_word_bg_3);
				exhvh.orderIdView.setText("运单号 " + item.wayBillId);
			}

		}
		// Numbers longer than 4 characters show the first three, a space, and the rest in groups
		// of four. The (?!$) stops a trailing space. For example, 12345678901 becomes 123 4567
		// 8901. Blank numbers show 暂无电话, and 1 to 4 characters are shown unchanged.
		if(item.phone != null && !item.phone.equals("") && item.phone.length() > 4){
			String phoneFirst = item.phone.substring(0, 3);
			String phoneLast = item.phone.substring(3, item.phone.length());
			phoneLast = phoneLast.replaceAll(".{4}(?!$)", "$0 ");
			String[] snsVals = {phoneFirst , phoneLast};
			String sns = snsVals[0] + " " + snsVals[1];  
			exhvh.phoneView.setText(sns);  
		}else if(StringUtils.isBlank(item.phone)){
			exhvh.phoneView.setText("暂无电话");
		}else{
			exhvh.phoneView.setText(item.phone);
		}
		view.findViewById(ResourceIds.Id2.item_express_phone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phone = item.phone;
				if (StringUtils.isNotEmpty(phone)) {
					if(callDialog != null){
						if(callDialog.isShowing()){
							callDialog.cancel();
							callDialog = null;
						}
					}
					
					// ACTION_CALL dials without further prompt and needs the CALL_PHONE
					// permission. The analytics event here fires when the dialog opens, not on
					// confirm.
					callDialog = new AlertDialog.Builder(getContext()).setTitle(ResourceIds.StringIds.dialog_title)
                            .setMessage(getContext().getString(ResourceIds.StringIds.dialog_toast_call_phone_now) + phone)
							.setPositiveButton(ResourceIds.StringIds.dialog_sure,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                                    .parse("tel:" + phone));
                                            getContext().startActivity(intent);
                                        }
                                    })
							.setNegativeButton(ResourceIds.StringIds.dialog_cannel, null).create();
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("click_call", "search");
					MobclickAgent.onEventValue(getContext(),
							"_call_phone", params, 0);
					callDialog.show();

				} else {
					Toast.makeText(getContext(),
                            ResourceIds.StringIds.is_not_available_phone_number,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The row's rendered address text, including the postcode or receiver line, becomes the
		// nav button's tag. Navigation therefore searches exactly what the row shows.
		view.findViewById(ResourceIds.Id2.item_express_nav_addr).setTag(exhvh.addressView.getText().toString());
		view.findViewById(ResourceIds.Id2.item_express_nav_addr).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				navApps = MapNavigator.mapAppList;
				// No map app gives a toast. One app opens directly. Several apps give a chooser
				// listing each app's "name".
				if(navApps.size() == 0){
					Toast.makeText(getContext(), "您尚未安装地图软件", Toast.LENGTH_SHORT).show();
				}else{
					navAddress = v.getTag().toString();
					if(navApps.size() == 1){
						try {
							openNavigationApp(0);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}else{
						String[] appNames = new String[navApps.size()];
						for(int i = 0; i < navApps.size(); i++){
							try {
								appNames[i] = navApps.get(i).getString("name");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						new AlertDialog.Builder(getContext())
								.setTitle("请选择导航软件")
								.setItems(appNames, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try {
											openNavigationApp(which);
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}).show();
					}
				}
			}
		});
		
		// Only list 1 makes the SMS button visible. The listener below is set on every row.
		if(listType == 1){
			view.findViewById(ResourceIds.Id2.item_express_sms).setVisibility(View.VISIBLE);
		}
		view.findViewById(ResourceIds.Id2.item_express_sms).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.d("发短信");
				new AlertDialog.Builder(getContext())
						.setTitle("提示")
						.setMessage("确定发送短信给收件人吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Only fetches templates (request 336). The SMS composer opens
								// from that response.
								requestSmsTemplates(item.expressId);
							}
						})
						.setNegativeButton("取消", null)
						.show();
			}
		});

		// The COD marker shows only when cod is 1 and zid is 0.
		if(item.cod.equals("1")){ // COD
			if(item.zid.equals("0"))
				exhvh.codView.setVisibility(View.VISIBLE);
			else
				exhvh.codView.setVisibility(View.GONE);
		}else{
			exhvh.codView.setVisibility(View.GONE);
		}

		// orderType 2 shows a car icon, red when isSpellType is 0. Every other orderType shows the
		// person icon.
		exhvh.orderTypeIcon.setImageResource("2".equals(item.orderType) ? "0".equals(item.isSpellType) ? ResourceIds.Drawable2.car_car_red : ResourceIds.Drawable2.car_car : ResourceIds.Drawable2.car_man);

		// 显示时间
		if(listType == 1 && ("fxsy_courier".equals(CompontApplication.externalPath) || "kdwz_courier".equals(CompontApplication.externalPath))){
			JSONObject jsonObj = ExpressManager.jsonCache.get(item.expressId);
			StringBuffer dataBuffer = new StringBuffer();
			dataBuffer.append(JsonUtils.getStringOrEmpty(jsonObj, "agingRuleName"));
			dataBuffer.append("　");

			String endTimeStr = JsonUtils.getStringOrEmpty(jsonObj, "sendTimeEnd");
	        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	        try {
				Date endTime = simpleDateFormat.parse(endTimeStr);
				long now = System.currentTimeMillis();
				long diff = 0;
				if(now > endTime.getTime()){
					// Integer division drops the leftover seconds, so 59 seconds counts as 0
					// minutes.
					diff = (now - endTime.getTime()) / 1000 / 60;
					dataBuffer.append("已超时 ");
				}else{
					diff = (endTime.getTime() - now) / 1000 / 60;
					dataBuffer.append("剩余时间 ");
				}
				long hour = diff / 60;
				long minutes = diff % 60;
				dataBuffer.append(hour > 9 ? hour : "0" + hour).append("时");
				dataBuffer.append(minutes).append("分");
				exhvh.timeView.setText(dataBuffer.toString());
				exhvh.timeView.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.red));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// When driveCode and orderSort are both empty the joined text is just "-", which is shown
		// as blank.
		String sortCode = item.driveCode + "-" + item.orderSort;
		if("-".equals(sortCode)){
			exhvh.driveSortView.setText("");
		}else{
			exhvh.driveSortView.setText(sortCode);
		}
		
		return convertView;
	}
	
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Id2.item_express_phone) { // 拨号
			final String phone = v.getTag().toString();
			if (StringUtils.isNotEmpty(phone)) {
				if(callDialog != null){
					if(callDialog.isShowing()){
						callDialog.cancel();
						callDialog = null;
					}
				}
                callDialog = new AlertDialog.Builder(getContext()).setTitle(ResourceIds.StringIds.dialog_title)
                        .setMessage(getContext().getString(ResourceIds.StringIds.dialog_toast_call_phone_now) + phone)
                        .setPositiveButton(ResourceIds.StringIds.dialog_sure,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        HashMap<String, String> params = new HashMap<String, String>();
                                        params.put("sure_call", "search");
                                        MobclickAgent.onEventValue(getContext(),
                                                "_call_phone", params, 0);

                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                                .parse("tel:" + phone));
                                        getContext().startActivity(intent);
                                    }
                                })
                        .setNegativeButton(ResourceIds.StringIds.dialog_cannel, null).create();
				callDialog.show();
			} else {
				Toast.makeText(getContext(),
                        ResourceIds.StringIds.is_not_available_phone_number,
						Toast.LENGTH_SHORT).show();
			}
		} else if (v.getId() == ResourceIds.Id2.dialog_select_courier_sure){
			final JSONObject courier = (JSONObject) v.getTag();
			courierDialog.dismiss();

			Logger.d("转单给：" + courier.toString());

			new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确定转单给 " + JsonUtils.getStringOrEmpty(courier, "realName") + " 吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							transferOrder(courier);
						}
					}).setNegativeButton("取消", null)
					.show();
		}
	}
	
	private void sendSms(String phone, String smsContent) {
		// Opens the SMS composer with the body filled in through the sms_body extra. The user
		// still sends the message.
		Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsContent);
        getContext().startActivity(intent);
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int rcode) {
		// Only code 1000 and a result for the current poiQuery are handled, and only the first POI
		// is used. An empty result shows an alert, and other codes are ignored without any
		// message.
		if (rcode == 1000) {
			if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
				if (poiResult.getQuery().equals(poiQuery)) {// 是否是同一条
					List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					if (poiItems != null && poiItems.size() > 0) {
						PoiItem poi = poiItems.get(0);
						if(useCoordinatesOnly){
							MapNavigator.navigateWithGoogleMaps(getContext(), poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
						}else{
							MapNavigator.navigateWithAmap(getContext(), poi.getTitle(), poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
						}
					} else{
						new AlertDialog.Builder(getContext()).setTitle("提示")
								.setMessage("地图无法搜索到此地址")
								.setPositiveButton("知道了", null)
								.show();
					}
				}
			}
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem item, int rcode) {

	}

	/**
	 * getFromLocationName runs synchronously on the calling thread. The progress shown by
	 * openNavigationApp is dismissed after the try block.
	 */
	private void googleGeoCode(String address) {
		Logger.d("googleGeoCoder start");
		Geocoder g = new Geocoder(getContext(), Locale.getDefault());
		try {
			// Asks for at most 2 matches and uses only the first. With no match nothing is opened
			// and the map search's alert is shown; an IOException shows a toast.
			List<Address> addresses = g.getFromLocationName(address, 2);
			if (addresses != null && addresses.size() > 0) {
				Address address1 = addresses.get(0);
				Logger.d("in googleGeoCoder:\n" + address1.toString());
				MapNavigator.navigateWithGoogleMaps(getContext(), address1.getLatitude(), address1.getLongitude());
			} else {
				Logger.d("addresses size = 0");
				new AlertDialog.Builder(getContext()).setTitle("提示")
						.setMessage("地图无法搜索到此地址")
						.setPositiveButton("知道了", null)
						.show();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getContext(), "获取经纬度失败", Toast.LENGTH_SHORT).show();
		}
		((ActivityHost) getContext()).dismissProgress();
		Logger.d("googleGeoCoder end");
	}

	@Override
	public void onResponse(int whichRequest, ResponseBean response, boolean success) {
		if (whichRequest == 297) {
			// 297 is the unified-order call. Its data carries code_url for the QR image, and a
			// failure asks for the waybill number to be changed.
			if (success) {
				showWechatQr(response.getData());
			} else {
				((com.ralsania.mode.activity.DialogActivity) context).showAlert(ResourceIds.StringIds.dialog_title, "请修改运单号后重新下单\n"+response.getMessage(), ResourceIds.StringIds.ok, null);
			}
		} else if (whichRequest == 304) {
			// 304 and 352 both query the finish endpoint. Success closes the QR dialog and marks
			// pendingOrder paid.
			if (success) {
				wechatPayDialog.dismiss();
				markPaid();
				((ActivityHost) context).showToast("支付成功");
			} else {
				((com.ralsania.mode.activity.DialogActivity) context).showAlert(ResourceIds.StringIds.dialog_title, "目前查询结果为尚未支付，请稍后再试", ResourceIds.StringIds.ok, null);
			}
		} else if (whichRequest == 345) {//app支付
			// 345 returns the app payment parameters that wechatPay passes to the WeChat SDK.
			if (success) {
				wechatPay(response.getData());
			} else {
				((ActivityHost) context).showToast(response.getMessage());
			}
		} else if (whichRequest == 352) {//查看结果
			// For 352 the result prompt is closed first, so it goes away on both success and
			// failure.
			if(wechatResultDialog != null && wechatResultDialog.isShowing()){
				wechatResultDialog.dismiss();
			}
			if (success) {
				wechatPayDialog.dismiss();
				markPaid();
				((ActivityHost) context).showToast("支付成功");
			} else {
				((com.ralsania.mode.activity.DialogActivity) context).showAlert(ResourceIds.StringIds.dialog_title, "目前查询结果为尚未支付，请稍后再试", ResourceIds.StringIds.ok, null);
			}
		}
		if (success) {
			if(whichRequest == 1){
				// Couriers other than the logged-in one are appended. If the dialog was requested
				// while the list was empty it opens now. If the list is still empty, the flag is
				// just cleared.
				JSONArray couriersJson = JsonUtils.getJsonArray(response.getData(), "list");
				if(couriersJson != null && couriersJson.length() > 0){
					for(int i = 0; i < couriersJson.length(); i++){
						try {
							JSONObject cj = couriersJson.getJSONObject(i);
							if(!JsonUtils.getStringOrEmpty(cj, "courierNo").equals(CourierPrefs.getCourierNo(getContext())))
								transferCouriers.add(cj);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				if(refreshTransferPending){
					refreshTransferPending = false;
					if(transferCouriers.size() > 0)
						showTransferDialog();
				}
			} else if(whichRequest == 2) { //提交转单
				Logger.d("提交转单申请成功");
				Toast.makeText(getContext(), "提交转单申请成功", Toast.LENGTH_SHORT).show();
				if(handler != null){
					// Lets the host refresh after a transfer.
					handler.sendEmptyMessage(65670);
				}
			} else if(whichRequest == 3) { //催款成功
				Logger.d("催款成功");
				Toast.makeText(getContext(), "催款成功", Toast.LENGTH_SHORT).show();
				// Clears the reminded row's flag so its urge button redraws with the disabled
				// background.
				getItem(urgePosition).isUrge = 0;
				notifyDataSetChanged();
			} else  if(whichRequest == 336){ //短信模板
				// A missing msgTemplateMapList makes getJSONArray throw, and the broad catch below
				// absorbs it. No templates shows a toast, one template is sent directly, and
				// several give a chooser of aliases.
				final String phone = JsonUtils.getStringOrEmpty(response.getData(), "phone");

				try {
					final JSONArray templates = response.getData().getJSONArray("msgTemplateMapList");
					if(templates == null || templates.length() == 0){
						Toast.makeText(getContext(), "请先在管理后台设置短信模板", Toast.LENGTH_SHORT).show();
						return;
					}
					String[] aliases = new String[templates.length()];
					for(int i = 0; i < templates.length(); i++){
						aliases[i] = JsonUtils.getStringOrEmpty(templates.getJSONObject(i), "alias");
					}
					
					if(aliases.length == 1){
						sendSms(phone, JsonUtils.getStringOrEmpty(templates.getJSONObject(0), "content"));
					}else{
						new AlertDialog.Builder(getContext())
								.setTitle("请选择相应的短信内容发送给 " + phone)
								.setItems(aliases, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										try {
											sendSms(phone, JsonUtils.getStringOrEmpty(templates.getJSONObject(which), "content"));
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	protected void requestWechatPay() {
		// Starts the QR flow for pendingOrder, answered as request 297.
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", pendingOrder.expressId);
		String url = context.getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/unifiedorder";
		new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 297).request(url, params);
	}

	protected void showWechatQr(JSONObject data) {
		// The QR is a square half the screen width. The result text runs request 304, the finish
		// text closes the dialog, and a long press switches to in-app payment (request 345). The
		// dialog is not cancelable, so only those actions close it. A QR encoding failure leaves
		// the image empty.
		String qrCode = JsonUtils.getStringOrEmpty(data, "code_url");
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view =  inflater.inflate(ResourceIds.Layout2.dialog_wechat_pay, null);
		view.findViewById(ResourceIds.Id2.tvResult).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmWechatPay();
			}
		});
		
		view.findViewById(ResourceIds.Id2.tvFinish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wechatPayDialog.dismiss();
			}
		});
		
		ImageView iv = (ImageView)view.findViewById(ResourceIds.Id2.iv);

		LinearLayout.LayoutParams layp=(LinearLayout.LayoutParams) iv.getLayoutParams();
		layp.width=context.getResources().getDisplayMetrics().widthPixels
				/2;
		layp.height=context.getResources().getDisplayMetrics().widthPixels
				/2;
		iv.setLayoutParams(layp);
		try {
			iv.setImageBitmap(ExpressParser2.createQrCode(qrCode));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		iv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				wechatAppPay();
				return true;
			}
		});

		wechatPayDialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).show();
		
	}

	protected void confirmWechatPay() {
		// Queries payment status for pendingOrder as request 304.
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", pendingOrder.expressId);
		String url = context.getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/finish";
		new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 304).request(url, params);
	}
	
	protected void wechatAppPay() {
		// Same order as the QR flow, but asks for parameters to pay inside the WeChat app.
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", pendingOrder.expressId);
		String url = getContext().getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/wxPayApp";
		new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 345).request(url, params);
	}

	private void wechatPay(JSONObject json){
		/**
		 * 微信支付相关代码
		 */
		com.tencent.mm.opensdk.openapi.IWXAPI api = CompontApplication.wxApi;
		// CompontApplication.wxApi being null means the SDK was never set up, so only a toast
		// appears.
		if (api == null) {
			((ActivityHost) context).showToast("微信支付功能未开启");
		} else {
			com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
			req.appId = JsonUtils.getStringOrEmpty(json, "appid");
			req.partnerId = JsonUtils.getStringOrEmpty(json, "partnerid");
			req.prepayId = JsonUtils.getStringOrEmpty(json, "prepayid");
			req.packageValue = JsonUtils.getStringOrEmpty(json, "package");
			req.nonceStr = JsonUtils.getStringOrEmpty(json, "noncestr");
			req.timeStamp = JsonUtils.getStringOrEmpty(json, "timestamp");
			// The sign is read from the server's paySign key, while the other fields use WeChat's
			// lower-case names.
			req.sign = JsonUtils.getStringOrEmpty(json, "paySign");

			api.sendReq(req);

			// 稍后提示用户查看微信支付结果
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					wechatResultDialog = new AlertDialog.Builder(getContext()).setTitle("提示")
							.setMessage("请查看微信支付结果")
							.setNegativeButton("查看结果", null)
							.setPositiveButton("关闭", null)
							.setCancelable(false)
							.create();
					wechatResultDialog.show();

					// The button exists only after show(). Replacing its listener stops the dialog
					// from auto-dismissing, so it stays open until the request 352 response closes
					// it.
					wechatResultDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmWechatPayResult();
						}
					});
				}
			}, 1000);
		}
	}
	
	protected void confirmWechatPayResult() {
		// Same finish endpoint as confirmWechatPay, but id 352 makes the response also close the
		// result prompt.
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", pendingOrder.expressId);
		String url = getContext().getString(ResourceIds.StringIds.server_url) + "/weChatAppPay/finish";
		new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 352).request(url, params);
	}

	/**
	 * 以下为支付方式相关方法
	 */
	private int payTypeColorRes(String paymentTypeName) {
		// Accepts either a display label (寄付 or 到付) or a raw pay code (CASH, MONTH, HUIYUAN,
		// WEIXIN or PUSHPAY, ALIPAY). Anything else, or null, gets the 寄付 color.
		if(paymentTypeName != null){
			if("寄付".equals(paymentTypeName)){
				return ResourceIds.Color2.order_pay_jifu;
			}
			if("到付".equals(paymentTypeName)){
				return ResourceIds.Color2.order_pay_daofu;
			}
			if("CASH".equals(paymentTypeName)){
				return ResourceIds.Color2.order_pay_cash;
			}
			if("MONTH".equals(paymentTypeName)){
				return ResourceIds.Color2.order_pay_month;
			}
			if("HUIYUAN".equals(paymentTypeName)){
				return ResourceIds.Color2.order_pay_huiyuan;
			}
			if("WEIXIN".equals(paymentTypeName) || "PUSHPAY".equals(paymentTypeName)){
				return ResourceIds.Color2.order_pay_weixin;
			}
			if("ALIPAY".equals(paymentTypeName)){
				return ResourceIds.Color2.order_pay_alipay;
			}
		}
		return ResourceIds.Color2.order_pay_jifu;
	}
	
	private int payTypeBackgroundRes(String paymentTypeName) {
		// Matches display names from paymentTypeText or payTypeName. Any other name, including 寄付
		// and 支付宝, or null, gets the 寄付 background.
		if(paymentTypeName != null){
			if("到付".equals(paymentTypeName)){
				return ResourceIds.Drawable2.order_pay_daofu_bg;
			}else if("现金".equals(paymentTypeName)){
				return ResourceIds.Drawable2.order_pay_cash_bg;
			}else if("月结".equals(paymentTypeName)){
				return ResourceIds.Drawable2.order_pay_month_bg;
			}else if("微信".equals(paymentTypeName) || "推送支付".equals(paymentTypeName)){
				return ResourceIds.Drawable2.order_pay_weixin_bg;
			}else if("会员".equals(paymentTypeName)){
				return ResourceIds.Drawable2.order_pay_huiyuan_bg;
			}else{
				return ResourceIds.Drawable2.order_pay_jifu_bg;
			}
		}
		return ResourceIds.Drawable2.order_pay_jifu_bg;
	}
	
	private String payTypeName(String payType) {
		// Maps raw pay codes to names. WEIXIN and PUSHPAY share one name, and null or any unknown
		// code becomes 现金.
		if("MONTH".equals(payType)){
			return "月结";
		}else if("HUIYUAN".equals(payType)){
			return "会员";
		}else if("WEIXIN".equals(payType) || "PUSHPAY".equals(payType)){
			return "微信";
		} else if("ALIPAY".equals(payType)){
			return "支付宝";
		} else{
			return "现金";
		}
	}
	
	private void markPaid() {
		// Marking the order paid makes the redraw hide its urge button.
		pendingOrder.payStatus = "SUCCESS";
		notifyDataSetChanged();
	}

	/**
	 * 以下为催款相关方法
	 */

	private void remindPayment(String orderNo, int position) {
		// The position is stored before the request because the response carries only the request
		// id.
		urgePosition  = position;
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", orderNo);
		String serverUrl = getContext().getResources().getString(ResourceIds.StringIds.server_url);      //URL前缀接口
		String url = serverUrl + "/order/reminderPay";
		new CourierRequest((ActivityHost) getContext(), this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 3).request(url, params);
	}

	/**
	 * 以下为转单相关方法
	 */
	private void showTransferDialog() {
		// With couriers loaded, the cached dialog lists them. Otherwise a reload starts and
		// refreshTransferPending lets the response open the dialog.
		if(transferCouriers != null && transferCouriers.size() > 0){
			if(courierDialog == null)
				courierDialog = new CourierSelectDialog(getContext(), ResourceIds.StyleResources.loadingDialog, this);

			courierDialog.showCouriers(transferCouriers, null);
		} else {
			refreshTransferPending = true;
			loadTransferCouriers();
		}
	}

	private void loadTransferCouriers(){
		// The response arrives as request 1 and is appended to transferCouriers.
		RequestParams params = new RequestParams();
		params.addBodyParameter("message", "");
		new CourierRequest((ActivityHost) getContext(), this, ResourceIds.StringIds.check_for_courier_wait, ResourceIds.StringIds.check_for_courier_fail, 1).request(getContext().getResources().getString(ResourceIds.StringIds.server_url) + ApiUrls.transferGetCpn, params);
	}

	private void transferOrder(JSONObject courier) {
		// Sends the chosen courier's courierNo with the order recorded by the row's transfer icon.
		// The response arrives as request 2.
		RequestParams params = new RequestParams();
		params.addBodyParameter("courierNo", JsonUtils.getStringOrEmpty(courier, "courierNo"));
		params.addBodyParameter("orderNo", transferOrderNo);
        new CourierRequest((ActivityHost) getContext(), this, ResourceIds.StringIds.dialog_wait,
                ResourceIds.StringIds.dialog_fail, 2).request(getContext().getResources()
                .getString(ResourceIds.StringIds.server_url) + ApiUrls.transferOrder, params);
	}

	/**
	 * 以下内容是短信相关内容
	 */
	protected void requestSmsTemplates(String orderNo) {
		// type is fixed to send. The response arrives as request 336 with the receiver's phone and
		// the template list.
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", orderNo);
		params.addBodyParameter("type", "send");
		String url = context.getString(ResourceIds.StringIds.server_url) + "/msgTemplate/getMsgTemplate";
		new CourierRequest((ActivityHost) context, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 336).request(url, params);
	}
	
}
