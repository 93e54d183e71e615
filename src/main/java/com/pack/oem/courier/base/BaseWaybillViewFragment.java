/*
 * Base fragment for waybill screens. It binds the shared waybill views, keeps the inherited
 * expressInfo model in step with them, and works out the receivable amount shown in costTextView.
 * That amount is the postage typed into costEditText plus the handling fee in poundtage, and it
 * only applies when the sender pays. bindViews wires the listeners, refresh pushes expressInfo
 * into the views, and getExpress reads the views back into the model. Clicks open the goods, cost,
 * scan and address screens with request codes 2201, 2304, 2200 and requestWaybillInfo, and
 * onActivityResult copies what comes back into expressInfo. When freightType is "AUTO", goods,
 * address and weight changes also call onAutoCalculate. The fragment is registered with
 * MsgReceiver from onCreate until onDestroy.
 */
package com.pack.oem.courier.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.GoodDetailActivity;
import com.pack.oem.courier.activity.NewCostDetailActivity;
import com.pack.oem.courier.activity.ScanCodeActivity;
import com.pack.oem.courier.activity.WaybillInfoEditActivity;
import com.pack.oem.courier.activity.WaybillInfoEditForeignActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.views.QuantityWatcher;
import com.pack.oem.courier.views.Reloadable;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.view.PhotoPreviewDialog;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一处理有关”运单“的一些操作 (运单新建基类fragment)
 */
public abstract class BaseWaybillViewFragment extends BaseWaybillFragment
		implements Reloadable, PhotoPreviewDialog.OnPhotoDeleteListener {

	/**
	 * Hook for subclasses that show goods photos; onActivityResult calls it after the goods screen
	 * returns, and it does nothing here.
	 */
	protected void refreshPhotos() {
	}

	/**
	 * Gives the first element as a new String, or "" when the array is null or empty or its first
	 * element is null; for example {"a", "b"} gives "a".
	 */
	protected String firstOrEmpty(String[] strs) {
		if (!StringUtils.isEmptyArray(strs) && strs[0] != null) {
			return new StringBuffer(strs[0]).toString();
		} else {
			return "";
		}
	}

	public TextView sendPhoneView;
	public TextView sendNameView;
	public TextView sendAddressView;
	public TextView receiverNameView;
	public TextView receiverPhoneView;
	public TextView receiverAddressView;

	public CustomTitleBar titleBar;

	protected boolean editDisabled = false;

	protected RelativeLayout goodsLayout;
	protected RelativeLayout costLayout;
	protected TextView goodsTextView;
	protected TextView costTextView;
	public EditText orderEditText;
	protected ImageView scanCodeImage;
	protected EditText costEditText;// 运费
	/**
	 * Receivable last worked out by the cost text watcher. Focus, refresh and the cost-screen
	 * result seed it, and it decides whether a prior receivable exists when the freight text
	 * changes.
	 */
	private String lastRecevable;

	/**
	 * Receivable captured the first time the cost screen opens (see firstCostOpen) and passed back
	 * to that screen as "recevable" on every later open.
	 */
	private String savedRecevable;
	/** 只读模式 */
	protected boolean readOnly;
	private ImageView infoEditImage;// 详细信息编辑按钮
	private TextView icTextView;
	protected EditText icEditText;
	protected TextView insureTextView;
	protected TextView codTextView;
	protected TextView goodsTypeTextView;// 物品类型
	protected TextView goodsSizeTextView;// 单号数
	protected TextView timeTypeTextView;// 时效类型
	protected EditText weightEditText;// 重量
	protected EditText weightEditText2;// 体积
	private TextView goodsHintTextView;

	protected boolean jifuSelected = false;

	/**
	 * Gates copying costEditText into expressInfo.postage before the cost screen opens; nothing in
	 * this class sets it to false.
	 */
	private boolean postageEditable = true;

	/**
	 * Stepper bound to weightEditText; onClick parses the text it changes into expressInfo.weight,
	 * and weightStepper2 does the same for vweight.
	 */
	protected QuantityWatcher weightStepper;
	protected QuantityWatcher weightStepper2;
	/**
	 * Distance sent to the address-edit screen and replaced by the "distance" extra it returns,
	 * kept as is when that extra is absent.
	 */
	protected float distance;

	protected RadioGroup payWhoGroup;

	/**
	 * Request code for the address-edit screen; its result carries the addresses under the "data"
	 * extra.
	 */
	private final int requestWaybillInfo = 2305;
	public View signLayout;// 签收要求
	public View payLayout;// 支付要求
	public Button paymentButton;// 支付对象按钮
	protected RelativeLayout payTypeLayout;
	protected TextView payStyleTextView;

	/**
	 * Looks up and wires every shared view. It has to run before refresh, getExpress or onClick,
	 * since those use the fields it assigns without null checks.
	 */
	protected void bindViews() {
		titleBar = (CustomTitleBar) findChildView(ResourceIds.Id2.title);
		sendNameView = (TextView) findChildView(ResourceIds.Id2.send_name);
		sendPhoneView = (TextView) findChildView(ResourceIds.Id2.send_phone);
		sendPhoneView.setOnClickListener(this);
		sendAddressView = (TextView) findChildView(ResourceIds.Id2.send_address);
		receiverNameView = (TextView) findChildView(ResourceIds.Id2.receiver_name);
		receiverPhoneView = (TextView) findChildView(ResourceIds.Id2.receiver_phone);
		receiverPhoneView.setOnClickListener(this);
		receiverAddressView = (TextView) findChildView(ResourceIds.Id2.receiver_address);

		headerView = findChildView(ResourceIds.Id2.waybill_treatyLayout);
		remarkView = findChildView(ResourceIds.Id2.payment_guranteeNumber_layout);
                signLayout = findChildView(ResourceIds.Id2.waybill_signLayout);
                payLayout = findChildView(ResourceIds.Id2.waybill_payLayout);
                paymentButton = (Button) findChildView(ResourceIds.Id2.waybill_payment);
                // The payment button is optional in the layout, so it is only wired when present.
                if(paymentButton!=null) paymentButton.setOnClickListener(this);

		goodsLayout = (RelativeLayout) findChildView(ResourceIds.Id2.waybill_all_page_good_rl);
		costLayout = (RelativeLayout) findChildView(ResourceIds.Id2.waybill_all_page_cost_rl);
		// In read-only mode the cost row cannot be tapped, so the cost screen cannot be opened.
		costLayout.setEnabled(!readOnly);

		orderEditText = (EditText) findChildView(ResourceIds.Id2.order_et);

		scanCodeImage = (ImageView) findChildView(ResourceIds.Id2.scan_code);
		goodsTextView = (TextView) findChildView(ResourceIds.Id2.express_goods_tv);
		costTextView = (TextView) findChildView(ResourceIds.Id2.express_cost_tv);
		scanCodeImage.setOnClickListener(this);
		goodsLayout.setOnClickListener(this);
		costLayout.setOnClickListener(this);
		findView(ResourceIds.Id2.express_goods_type).setOnClickListener(this);// 物品类型点标签

		infoEditImage = (ImageView) findChildView(ResourceIds.Id2.waybill_info_edit);
		infoEditImage.setOnClickListener(this);
		findView(ResourceIds.Id2.right).setOnClickListener(this);

		costEditText = (EditText) findChildView(ResourceIds.Id2.waybill_cost);
		// For one specific application uid the freight field cannot be typed into at all.
		if("sdsbd_courier".equals(CompontApplication.uid)){
			costEditText.setEnabled(false);
		} 
		// 运费变动时实时计算应付金额

		costEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					if (expressInfo.paymentType == PaymentType.sender) {
						lastRecevable = expressInfo.recevable;// 保存初始的recevable，当聚焦时
					}
				}

			}
		});

		costEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			// Recomputes the receivable after every edit. With no prior receivable, or a zero one,
			// it is the postage alone, rounded half-up to two places (for example "8.456" gives
			// "8.46"). With a prior receivable it is postage plus poundtage when poundtage is
			// non-zero. For example, poundtage "3" and typed "10" give 13.0, stored as "13.0".
			// After the first non-empty keystroke lastRecevable is set, so later keystrokes take
			// the second path.
			@Override
			public void afterTextChanged(Editable str) {
				double recevable_s = 0;

				if (expressInfo.paymentType == PaymentType.sender){
					String postage_s = str.toString();

					if ((lastRecevable == null) || (lastRecevable.equals("")) || (NumberParser.parseFloatOrZero(lastRecevable) == 0 )) {
						if (!postage_s.equals("")) {
							recevable_s = parseDoubleOrZero(getTrimmedText(costEditText));

							BigDecimal b = new BigDecimal(recevable_s);
							recevable_s = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

							lastRecevable = (recevable_s + "");
						} else {

							lastRecevable = "";
						}
					} else {
						// Calls equals on poundtage directly, so poundtage must not be null while
						// the sender pays.
						if (expressInfo.poundtage.equals("") || (NumberParser.parseFloatOrZero(expressInfo.poundtage) == 0 )) {
							if (!postage_s.equals("")) {
								recevable_s = parseDoubleOrZero(getTrimmedText(costEditText));

								BigDecimal b = new BigDecimal(recevable_s);
								recevable_s = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

								lastRecevable = (recevable_s + "");
							} else {
								lastRecevable = "";
							}
						} else {
							if (!postage_s.equals("")) {
								recevable_s = parseDoubleOrZero(postage_s)
										+ Double.parseDouble(expressInfo.poundtage);
								BigDecimal b = new BigDecimal(recevable_s);
								recevable_s = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
								lastRecevable = (recevable_s + "");
							} else {// 当运费额为空，而手续费不为空
								recevable_s = Double
										.parseDouble(expressInfo.poundtage);
								BigDecimal b = new BigDecimal(recevable_s);
								recevable_s = b.setScale(2,
										BigDecimal.ROUND_HALF_UP).doubleValue();
								lastRecevable = (recevable_s + "");
							}
						}
					}

					// An empty receivable shows "0" and hides the payment-type row. Otherwise the
					// value is shown, and the row appears unless the screen is read-only.
					if ((lastRecevable == null) || (lastRecevable.equals(""))) {
						costTextView.setText("0");
						findView(ResourceIds.Id2.waybill_pay_type_rl).setVisibility(View.GONE);
						
					} else {
						costTextView.setText(lastRecevable);
						if(!readOnly){
							findView(ResourceIds.Id2.waybill_pay_type_rl).setVisibility(View.VISIBLE);
						}						
					}
				
					// Both the receivable and the raw postage text are written back, so
					// expressInfo matches what was typed without waiting for getExpress.
					expressInfo.recevable = lastRecevable;
					expressInfo.postage = postage_s;// 针对单独修改费用实时修改expressInfo的postage属性
				}else {
					expressInfo.postage = getTrimmedText(costEditText);
					costTextView.setText("0");
					findView(ResourceIds.Id2.waybill_pay_type_rl).setVisibility(View.GONE);
				}

			}
		});
                // This is the same row whose visibility the watcher and the pay-who listener
                // toggle through findView.
                payTypeLayout = (RelativeLayout) findView(ResourceIds.Id2.waybill_pay_type_rl);
                payTypeLayout.setOnClickListener(this);
		payStyleTextView = (TextView)findView(ResourceIds.Id2.pay_style_tv_detail);

		// Both pay-who radio buttons are disabled in read-only mode, so the payer cannot change.
		findChildView(ResourceIds.Id2.waybill_pay_who_jifu).setEnabled(!readOnly);
		findChildView(ResourceIds.Id2.waybill_pay_who_daofu).setEnabled(!readOnly);
		payWhoGroup = (RadioGroup) findChildView(ResourceIds.Id2.waybill_pay_who);
		// Choosing the sender recomputes the receivable from the current postage and fee. Choosing
		// the receiver clears jifuSelected and shows "0".
		payWhoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (checkedId == ResourceIds.Id2.waybill_pay_who_jifu) {
					expressInfo.paymentType = PaymentType.sender;
					computeRecevable();

					costTextView.setText(expressInfo.recevable);
					findView(ResourceIds.Id2.waybill_pay_type_rl).setVisibility(View.VISIBLE);
				} else if (checkedId == ResourceIds.Id2.waybill_pay_who_daofu) {
					jifuSelected = false;
					expressInfo.paymentType = PaymentType.receiver;
					costTextView.setText("0");
					findView(ResourceIds.Id2.waybill_pay_type_rl).setVisibility(View.GONE);
				}
			}
		});

		icEditText = (EditText) findView(ResourceIds.Id2.ic_et);
		insureTextView = (TextView) findChildView(ResourceIds.Id2.waybill_all_page_insure);
		codTextView = (TextView) findChildView(ResourceIds.Id2.waybill_all_page_cod);
		goodsTypeTextView = (TextView) findChildView(ResourceIds.Id2.waybill_all_page_good_type);
		goodsSizeTextView = (TextView) findChildView(ResourceIds.Id2.waybill_all_page_good_size);
		timeTypeTextView = (TextView) findChildView(ResourceIds.Id2.waybill_all_page_time_type);

		weightEditText = (EditText) findChildView(ResourceIds.Id2.count_weight_text);
		weightStepper = new QuantityWatcher(weightEditText, null);
		weightEditText2 = (EditText) findChildView(ResourceIds.Id2.count_weight_text2);
		weightStepper2 = new QuantityWatcher(weightEditText2, null);

		findView(ResourceIds.Id2.count_weight_reduce).setOnClickListener(this);
		findView(ResourceIds.Id2.count_weight_add).setOnClickListener(this);
		findView(ResourceIds.Id2.count_weight_reduce2).setOnClickListener(this);
		findView(ResourceIds.Id2.count_weight_add2).setOnClickListener(this);
		initViewVisibility();
		// Reads the "require" JSON from the session. Invalid JSON leaves json null, and
		// freightType is then replaced by whatever the lookup of freight_type gives.
		JSONObject json;
		try {
			json = new JSONObject(getSession().getString(getContext(), "require", ""));
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		freightType = JsonUtils.getStringOrEmpty(json,
				"freight_type");
		needMessageLayout = (RelativeLayout) findView(ResourceIds.Id2.need_message);
		messageCheckBox = (CheckBox) findView(ResourceIds.Id2.message_box);
		// The get-code button is optional in the layout; when it is absent getCodeButton stays
		// null.
		if(findView(ResourceIds.Id2.get_code)!=null){
			getCodeButton = (Button) findView(ResourceIds.Id2.get_code);
			getCodeButton.setOnClickListener(this);
		}
		
	}
	
	/**控制部分控件显示与否**/
	private void initViewVisibility(){
		icTextView = (TextView) findView(ResourceIds.Id2.icTv);
		goodsHintTextView = (TextView) findView(ResourceIds.Id2.goodstv);
		TextView costTextView = (TextView) findView(ResourceIds.Id2.costtv);
		JSONObject json;
		try {
			json = new JSONObject(getSession().getString(getActivity(), "require", ""));
		} catch (JSONException e) {
			e.printStackTrace();
			json = null;
		}
		if(JsonUtils.getStringOrEmpty(json, "idCard").equals("N")){
			icTextView.setVisibility(View.INVISIBLE);
		}
		if(JsonUtils.getStringOrEmpty(json, "itemStatus").equals("N")){
			goodsHintTextView.setVisibility(View.INVISIBLE);
		}
		if(JsonUtils.getStringOrEmpty(json, "freight").equals("N")){
			costTextView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Unparseable text, including "", gives 0 instead of throwing; for example "abc" gives 0 and
	 * "7.2" gives 7.2.
	 */
	private double parseDoubleOrZero(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Hook subclasses can override to adjust the form before submitting; it is empty here.
	 */
	protected void onPrepareSubmit() {
	}

	/**
	 * "AUTO" makes goods, address and weight changes call onAutoCalculate. "LAST" makes refresh
	 * prefill an empty postage from the session. bindViews replaces this default value.
	 */
	protected String freightType = "LAST";

	/**
	 * Hook for subclasses that compute freight automatically; beforeSubmit is always true in the
	 * calls shown here.
	 */
	protected void onAutoCalculate(boolean beforeSubmit) {
	}

	/**
	 * Only RESULT_OK results are handled; cancelled screens leave expressInfo untouched. Each
	 * request code copies back only the fields its screen edits.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// A scanned waybill number goes into both the model and the order field.
			if (requestCode == 2200 && data != null) {
				String result = data.getStringExtra("velletec_data");
				if (result != null) {
					expressInfo.wayBillId = result;
					orderEditText.setText(result);
				}
			}
                        else if(requestCode == 2201 && data!= null){
				Express retGood = (Express)data.getSerializableExtra("express");
				if(retGood!=null){
					expressInfo.goodsType = retGood.goodsType;
					expressInfo.orderNote = retGood.orderNote;
					expressInfo.photolist = retGood.photolist;
					expressInfo.goodsName = retGood.goodsName;
					expressInfo.orderType = retGood.orderType;
					expressInfo.isSpellCar = retGood.isSpellCar;
					expressInfo.itemVolume = retGood.itemVolume;
					expressInfo.carType = retGood.carType;
					// Fields that exist only on SubExpress are copied only when both the current
					// model and the returned one are SubExpress.
					if(this.expressInfo instanceof SubExpress && retGood instanceof SubExpress){
						expressInfo.goodsTimeType = ((SubExpress) retGood).goodsTimeType;
						expressInfo.zid = (((SubExpress) retGood).zid);
						expressInfo.zidanNumber = (((SubExpress) retGood).zidanNumber);
						expressInfo.zidanOrder = (((SubExpress) retGood).zidanOrder);
						expressInfo.huidan = (((SubExpress) retGood).huidan);
					}
				}
                                
				refreshGoodsFields();
				refreshPhotos();
				//自动计算
				if(freightType.equals("AUTO")){
					onAutoCalculate(true);
				}

			}
			else if(requestCode == 2304 && data!=null){
				Express retCost = (Express)data.getSerializableExtra("express");
				if(retCost!=null){
					expressInfo.npay = retCost.npay;
					expressInfo.collAmount = retCost.collAmount;
					expressInfo.isCollection = retCost.isCollection;
					expressInfo.empCard = retCost.empCard;
					expressInfo.guranteeLimit = retCost.guranteeLimit;
					if(this.expressInfo instanceof SubExpress && retCost instanceof SubExpress){
						expressInfo.poundtage = ((SubExpress) retCost).poundtage;//保存返回的手续费
						
						if(payWhoGroup.getCheckedRadioButtonId() == ResourceIds.Id2.waybill_pay_who_jifu){
							computeRecevable();
						}else{
							expressInfo.recevable = "0";
						}
						
						lastRecevable = expressInfo.recevable;
					}
					// Calls equals on recevable directly, so it must be non-null at this point.
					if(!expressInfo.recevable.equals("")){
						costTextView.setText(expressInfo.recevable);
					}else{
						costTextView.setText("0");
					}					
					insureTextView.setText("保价费  "+expressInfo.guranteeLimit);
					codTextView.setText("代收款  " + expressInfo.collAmount);
				}
			} 
			else if(requestCode == requestWaybillInfo && data!=null){
				Express retAddress = (Express)data.getSerializableExtra("data");
				expressInfo.sendAddress = retAddress.sendAddress;
				expressInfo.receiverAddress = retAddress.receiverAddress;
				Logger.d("postcode1:"+expressInfo.sendAddress.postCode);
				Logger.d("postcode2:"+expressInfo.receiverAddress.postCode);
				// Casts the returned object to SubExpress without checking, so the address screen
				// is expected to return one.
				expressInfo.idCard = ((SubExpress)retAddress).idCard;
				distance = data.getFloatExtra("distance", distance);
				boolean match = false;
				String sendAddress = "";
				String[] strs_s = ((SubExpress)retAddress).sendAddress.empNo.split("-");
				if(strs_s!=null && strs_s.length>0){
					sendAddress = strs_s[0];
					if(sendAddress.endsWith("省")){
						sendAddress = sendAddress.substring(0, sendAddress.length()-1);
					}
				}
				String receiverAddress = "";
				String[] strs_r = ((SubExpress)retAddress).receiverAddress.empNo.split("-");
				if(strs_r!=null && strs_r.length>0){
					receiverAddress = strs_r[0];
					if(receiverAddress.endsWith("省")){
						receiverAddress = receiverAddress.substring(0, receiverAddress.length()-1);
					}
				}
				if(sendAddress.length()>0 && receiverAddress.length()>0){
					String timeType = sendAddress+"到"+receiverAddress;
					if(CompontApplication.timeList!=null){
						if(CompontApplication.timeList.length>0){
							for(int i=0;i<CompontApplication.timeList.length;i++){
								if(timeType.equals(CompontApplication.timeList[i])){
									match = true;
									break;
								}
							}
							if(match){
								expressInfo.goodsTimeType = timeType;
								refreshGoodsFields();
							}
						}
					}
				}
				fillAddressViews();
				if("AUTO".equals(freightType)){
					onAutoCalculate(true);
				}
			}else if(requestCode == 34945 && data.hasExtra("printer_address")){
				String address = data.getStringExtra("printer_address");
				getSession().putString(getActivity(), "printer_address", address);
			}
		}
	}
	
	/**
	 * Syncs the model from the views before it is used. A null model is replaced by a new
	 * SubExpress. The receivable comes from the displayed costTextView text, so what the user sees
	 * is what gets stored.
	 */
	@Override
	public Express getExpress(){
		if(expressInfo==null){
			expressInfo = new SubExpress();
		}
		expressInfo.wayBillId = orderEditText.getText().toString().trim();
		if(expressInfo instanceof SubExpress){
			expressInfo.postage = getTrimmedText(costEditText);
			expressInfo.recevable = (getTrimmedText(costTextView));
		}
		// Integer.parseInt throws on text such as "1.5", so the weight field has to hold a whole
		// number.
		if(!StringUtils.isEmpty(weightEditText)){
			expressInfo.weight = Integer.parseInt(weightEditText.getText().toString().trim());
		}
		// Any state other than the sender button being checked, including nothing checked, counts
		// as receiver-pays.
		if(payWhoGroup.getCheckedRadioButtonId()==ResourceIds.Id2.waybill_pay_who_jifu){
			expressInfo.paymentType = PaymentType.sender;
		}else{
			expressInfo.paymentType = PaymentType.receiver;
		}
		return expressInfo;
	}

	/**
	 * Hook for subclasses to recompute totals; both onCheckedChanged overloads call it after a
	 * selection changes.
	 */
	@Override
	public void refreshAmounts() {
	}

	/**
	 * Writes names, first phone numbers and addresses into the views. With use_google_locate, the
	 * address comes first and the districts follow with "-" turned into ","; for example, empNo
	 * "A-B" and empAddress "X" give "X A,B". Otherwise empNo and empAddress are joined directly.
	 * An empty sender address falls back to the app's current address, and postcodes are appended
	 * when present.
	 */
	protected void fillAddressViews() {
		sendNameView.setText(expressInfo.sendAddress.empName);

		sendPhoneView.setText(firstOrEmpty(expressInfo.sendAddress.empPhone));

		receiverNameView.setText(expressInfo.receiverAddress.empName);

		receiverPhoneView.setText(firstOrEmpty(expressInfo.receiverAddress.empPhone));

		if (getResources().getBoolean(ResourceIds.Bool.use_google_locate)) {
			String addr = expressInfo.sendAddress.empNo + expressInfo.sendAddress.empAddress;
			if (addr == null || addr.equals("")) {
				if (CompontApplication.currentAddress != null) {
					sendAddressView.setText(CompontApplication.currentAddress);
				}
			} else {
				sendAddressView.setText(expressInfo.sendAddress.empAddress);
				String district = expressInfo.sendAddress.empNo.replace("-", ",");
				sendAddressView.append(" ");
				sendAddressView.append(district);
			}
			receiverAddressView.setText(expressInfo.receiverAddress.empAddress);
			String district = expressInfo.receiverAddress.empNo.replace("-", ",");
			receiverAddressView.append(" ");
			receiverAddressView.append(district);
		} else {
			String addr = expressInfo.sendAddress.empNo + expressInfo.sendAddress.empAddress;
			if (addr == null || addr.equals("")) {
				if (CompontApplication.currentAddress != null) {
					sendAddressView.setText(CompontApplication.currentAddress);
				}
			} else sendAddressView.setText(addr);
			receiverAddressView.setText(expressInfo.receiverAddress.empNo + expressInfo.receiverAddress.empAddress);
		}
		if (!TextUtils.isEmpty(expressInfo.sendAddress.postCode)) {
			sendAddressView.append(" " + expressInfo.sendAddress.postCode);
		}
		if(!TextUtils.isEmpty(expressInfo.receiverAddress.postCode)){
			receiverAddressView.append(" "+expressInfo.receiverAddress.postCode);
		}
	}

	/**
	 * Lets the parent handle the toggle first, then refreshes amounts.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		super.onCheckedChanged(buttonView, isChecked);
		refreshAmounts();
	}

	/**
	 * The treaty freight option shows headerView; the sender and receiver freight options hide it.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getCheckedRadioButtonId();
		if (id == ResourceIds.Id2.payment_freightSend || id == ResourceIds.Id2.payment_freightReceiver) {
			headerView.setVisibility(View.GONE);
		} else if (id == ResourceIds.Id2.payment_freightTreaty) {
			headerView.setVisibility(View.VISIBLE);
		}
		refreshAmounts();
	}
	

	/**
	 * Routes every click registered in bindViews to its action by view id.
	 */
	@Override
	public void onClick(View view) {

		int id = view.getId();
		// After each weight step the new text is parsed into the model, and in AUTO mode freight
		// is recalculated; volume steps do not trigger that.
		if (id == ResourceIds.Id2.count_weight_reduce) {
			weightStepper.decrement();
			expressInfo.weight = Integer.parseInt(weightEditText.getText().toString().trim());
			if(freightType.equals("AUTO")){
				onAutoCalculate(true);
			}

		} else if (id == ResourceIds.Id2.count_weight_add) {
			weightStepper.increment();
			expressInfo.weight = Integer.parseInt(weightEditText.getText().toString().trim());
			if(freightType.equals("AUTO")){
				onAutoCalculate(true);
			}

		} else if (id == ResourceIds.Id2.count_weight_reduce2) {
			weightStepper2.decrement();
			expressInfo.vweight =Integer.parseInt(weightEditText2.getText().toString().trim());
			Logger.d("vweight:"+expressInfo.vweight);

		} else if (id == ResourceIds.Id2.count_weight_add2) {
			weightStepper2.increment();
			expressInfo.vweight =Integer.parseInt(weightEditText2.getText().toString().trim());
			Logger.d("vweight:"+expressInfo.vweight);
		} else if (id == ResourceIds.Id2.goods_photo_add) {
			// Passes how many photo slots remain out of three, based on photoIndex.
			pickPhoto(view, this, 3 - photoIndex);
		}else if (id == ResourceIds.Id2.waybill_all_page_good_rl) {
			expressInfo.wayBillId = getTrimmedText(orderEditText);
			Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
			intent.putExtra("express", expressInfo);
			intent.putExtra("isEdit", readOnly);
			if (findView(ResourceIds.Id2.title) != null) {
				CustomTitleBar titleBar = (CustomTitleBar) getActivity().findViewById(ResourceIds.Id2.title);
				// Passes whether the host title bar's centre text equals that literal.
				intent.putExtra("isFromXinJian",
						"新建收件".equals(titleBar.getCenterTitleText()));
			}

			launchForResult(intent, 2201);

		} else if (id == ResourceIds.Id2.waybill_all_page_cost_rl) {
			// Copies non-empty freight text into the model before the cost screen opens, so that
			// screen sees the typed value.
			if(!StringUtils.isEmpty(costEditText) && postageEditable){
				expressInfo.postage = getTrimmedText(costEditText);
			}
			Intent intent = new Intent(getActivity(), NewCostDetailActivity.class);
			// Only the first opening captures savedRecevable, so later openings keep passing that
			// first receivable.
			if(firstCostOpen){
				firstCostOpen = false;
				savedRecevable = expressInfo.recevable;
			}
			intent.putExtra("recevable", savedRecevable);
			intent.putExtra("express", expressInfo);
			launchForResult(intent, 2304);
			
		} else if (id == ResourceIds.Id2.scan_code) {// 点击运单号后面的二维码，识别二维码后获取运单号
			launchForResult(new Intent(getActivity(), ScanCodeActivity.class), 2200);

		} else if (id == ResourceIds.Id2.right|| id == ResourceIds.Id2.waybill_info_edit) {
			// The foreign or domestic address editor is chosen from CompontApplication.isForeign.
			// isOnekey is forwarded from the host activity's intent.
			Class<?> detailActivity = CompontApplication.isForeign ? WaybillInfoEditForeignActivity.class
					: WaybillInfoEditActivity.class;

			Intent intent = new Intent(getActivity(),detailActivity);
			intent.putExtra("data", expressInfo);
			boolean isOnekey = getActivity().getIntent().getBooleanExtra("isOnekey", false);
			intent.putExtra("isOnekey", isOnekey);
			intent.putExtra("distance", distance);

			launchForResult(intent, requestWaybillInfo);
			
		}else if(id == ResourceIds.Id2.express_goods_type){

		} else if (id == ResourceIds.Id2.send_phone) {
                    // Dials the shown number with ACTION_CALL only when it is not blank; that
                    // action needs the CALL_PHONE permission.
                    if(!StringUtils.isBlank(getTrimmedText(sendPhoneView))){
                            Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
                                            + getTrimmedText(sendPhoneView)));
                            getContext().startActivity(phoneIntent);
                    }
		} else if (id == ResourceIds.Id2.receiver_phone) {
			if(!StringUtils.isBlank(getTrimmedText(receiverPhoneView))){
				Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
					+ getTrimmedText(receiverPhoneView)));
				getContext().startActivity(phoneIntent);
			}
		}else if(id == ResourceIds.Id2.get_code){
			// Disables the button until the server answers; onResponse enables it again if the
			// request does not update the UI.
			fetchOpenCode();
			getCodeButton.setEnabled(false);
		}
	}
	
	/**
	 * Sets recevable to postage plus poundtage when the sender pays; a blank or zero part counts
	 * as missing. For example, fee "2" and postage "10.5" give "12.5", and both missing give "0".
	 * The float sum is rounded half-up to two places, which removes float noise such as 12.499999.
	 */
	private void computeRecevable() {
		String collAmount_s = expressInfo.poundtage;
		String postage_s = costEditText.getText().toString().trim();
		double recevable_s = 0;
		
		if((StringUtils.isBlank(collAmount_s)) || (NumberParser.parseFloatOrZero(collAmount_s) == 0 )){
			if((StringUtils.isBlank(postage_s)) || (NumberParser.parseFloatOrZero(postage_s) == 0 )){
				expressInfo.recevable = String.valueOf(0);
			}else{
				recevable_s = NumberParser.parseFloatOrZero(postage_s);
				BigDecimal b = new BigDecimal(recevable_s);
				recevable_s = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				expressInfo.recevable = recevable_s + "";
			}
		}else {
			if((StringUtils.isBlank(postage_s)) || (NumberParser.parseFloatOrZero(postage_s) == 0 )){
				recevable_s = NumberParser.parseFloatOrZero(collAmount_s);
				BigDecimal b = new BigDecimal(recevable_s);
				recevable_s = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				expressInfo.recevable = recevable_s + "";
			}
			else{
				// 手续费与运费按float相加
				recevable_s = NumberParser.parseFloatOrZero(collAmount_s) + NumberParser.parseFloatOrZero(postage_s);
				
				BigDecimal b2 = new BigDecimal(recevable_s);
				
				recevable_s = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				expressInfo.recevable = recevable_s + "";
			}
		}
	}

	/**
	 * Registration here is undone in onDestroy, so the listener is only held while the fragment
	 * exists.
	 */
	@Override
	public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            MsgReceiver.addListener(this);
	}

	@Override
	public void onDestroy() {
            super.onDestroy();
            MsgReceiver.removeListener(this);
	}

	/**
	 * Pushes the model into the views. A null model is only replaced, with nothing displayed.
	 * lastRecevable is set before costEditText.setText, because that call fires the freight
	 * watcher, which then recalculates from the stored receivable.
	 */
	@Override
	public void refresh() {
		if(expressInfo == null){
			expressInfo = new SubExpress();
		}else{
			if(!StringUtils.isBlank(expressInfo.wayBillId)){
				orderEditText.setText((expressInfo.wayBillId));
			}
			fillAddressViews();
			weightEditText.setText(expressInfo.weight+"");
			weightEditText2.setText(expressInfo.vweight+"");
			if(this.expressInfo instanceof SubExpress){
				SubExpress express = this.expressInfo;
				String recPost = express.postage;
				lastRecevable = expressInfo.recevable;
				// The postage is scaled by 100 and truncated, so any value below 0.01 counts as
				// zero; for example "12.5" gives 1250 and is shown, while "0.004" gives 0.
				int post_f = (int) (!recPost.equals("")?(Double.parseDouble(recPost))*100:0);
				if(post_f != 0){
					costEditText.setText(express.postage);
				}else{
					float postageValue = 0.0f;
					// In "LAST" mode an empty postage is prefilled from the "postage" float in the
					// session. Other modes leave the field alone.
					if (freightType.equals("LAST")) {
						postageValue = getSession().getFloat(getContext(), "postage", 0.0f);
					}else if(freightType.equals("NULL")){

					}else{
					}
					if(postageValue != 0.0f){
						costEditText.setText(postageValue+"");
					}
				}
				if((!express.recevable.equals(""))){
					costTextView.setText(express.recevable);
				}else{
					costTextView.setText("0");
				}
				icEditText.setText(express.idCard);
				refreshGoodsFields();
			}
			insureTextView.setText("保价费  "+expressInfo.guranteeLimit);
			codTextView.setText("代收款  "+expressInfo.collAmount);
			
			if(expressInfo.paymentType == PaymentType.receiver){
				payWhoGroup.check(ResourceIds.Id2.waybill_pay_who_daofu);
				findView(ResourceIds.Id2.waybill_pay_type_rl).setVisibility(View.GONE);
			}else{
				payWhoGroup.check(ResourceIds.Id2.waybill_pay_who_jifu);
				findView(ResourceIds.Id2.waybill_pay_type_rl).setVisibility(View.VISIBLE);
			}
			
			// A payment type other than cash or empty marks the type as chosen and updates its
			// label.
			if(expressInfo.payType!=null && !expressInfo.payType.equals("CASH") && !expressInfo.payType.equals("")){
				hasPayType = true;
				payTypeChosen = true;
				updatePayTypeText();
			}
			
			// The session's "isMessage" flag shows the message layout; otherwise only the checkbox
			// is hidden.
			if(getSession().getBoolean(getContext(), "isMessage", false)){
				needMessageLayout.setVisibility(View.VISIBLE);
			}else{
				messageCheckBox.setVisibility(View.GONE);
			}
			if(expressInfo.message.equals("1")){
				messageCheckBox.setChecked(true);
			}else{
				messageCheckBox.setChecked(false);
			}
			
			// The open-code button appears only for that source with isType "take" when the screen
			// is editable, and this needs the button to exist in the layout.
			if(expressInfo.source.equals("shenke")&&expressInfo.isType.equals("take")&& !readOnly){
				getCodeButton.setVisibility(View.VISIBLE);
			}
						
		}
	}
	
	
	/**
	 * Fills the goods type, piece count and time type labels. An empty goods type falls back to
	 * the session's "defaultType" and is written back to the model.
	 */
	private void refreshGoodsFields(){
		String goodsType = expressInfo.goodsType;
		if(goodsType != null && !goodsType.equals("")){
			goodsTypeTextView.setText(goodsType);
		}else{
			String str = getSession().getString(getContext(), "defaultType", "");
			if(!str.equals("")){
				goodsTypeTextView.setText(str);
				expressInfo.goodsType = str;
			}
		}
		if(expressInfo instanceof SubExpress){
			SubExpress express = expressInfo;
			if(!express.zidanNumber.equals("")){
				// The piece count is one more than zidanNumber; for example "2" shows "3", and
				// empty shows "1".
				goodsSizeTextView.setText((Integer.parseInt(express.zidanNumber)+1)+"");
			}
			else{
				goodsSizeTextView.setText("1");
			}
			// An empty time type defaults to the first entry of timeList, which is loaded once on
			// demand. It stays empty if loading fails.
			if(express.goodsTimeType.equals("")){
				if(CompontApplication.timeList == null){
						try {
							CompontApplication.timeList= ExpressParser2.getTimeList(getContext());
						} catch (JSONException e) {
							e.printStackTrace();
						}
				}
				if(CompontApplication.timeList!=null){
					express.goodsTimeType = CompontApplication.timeList[0];
				}
			}
			timeTypeTextView.setText(express.goodsTimeType);
		}
		// For orderType "2" the time label shows the car type instead.
		if("2".equals(expressInfo.orderType)){
			timeTypeTextView.setText(expressInfo.carType);
		}
	}
	
	/**
	 * Maps the payType code to its label. HUIYUAN appends the member number, falling back to
	 * disUserNo, and MONTH appends the treaty account number when present. Unknown codes leave the
	 * text unchanged.
	 */
	protected void updatePayTypeText(){
		Logger.d("updatePayTypeMore:"+expressInfo.payType);
		switch (expressInfo.payType) {
		case "POS":
			payStyleTextView.setText("刷卡支付");
			break;
		case "ALIPAY":
			payStyleTextView.setText("支付宝支付");
			break;
		case "WEIXIN":
			payStyleTextView.setText("微信支付");
			break;
		case "HUIYUAN":
			payStyleTextView.setText("会员支付");
			if(TextUtils.isEmpty(memberNo) && !TextUtils.isEmpty(expressInfo.disUserNo)){
				memberNo = expressInfo.disUserNo;
			}
			if(memberNo != null){
				payStyleTextView.append(",会员号:");
				payStyleTextView.append(memberNo);
			}
			break;
		case "CASH":
			payStyleTextView.setText("现金");
			break;
		case "MONTH":
			payStyleTextView.setText("月结账户");
			if (expressInfo != null && expressInfo.treatyAccount != null && expressInfo.treatyAccount.accountNo != null){
				payStyleTextView.append(":");
				payStyleTextView.append(expressInfo.treatyAccount.accountNo);
			}
			break;
		case "PUSHPAY":
			payStyleTextView.setText("微信支付");
			break;
		
		default:
			break;
		}
	}

	protected String memberNo = "";
	protected String payTypeExtra = "" ;
	protected boolean hasPayType = false;
	protected boolean payTypeChosen = false;
	protected RelativeLayout needMessageLayout;
	protected CheckBox messageCheckBox;
	/**
	 * True until the cost screen is first opened, and then false for the rest of the fragment's
	 * life.
	 */
	private boolean firstCostOpen = true;
	protected Button getCodeButton;
	
	/**
	 * Posts orderNo and isType to the open-code endpoint; the reply reaches onResponse under
	 * requestOpenCode.
	 */
	private void fetchOpenCode(){
		CourierRequest getCodeRequest = new CourierRequest(this, this,ResourceIds.StringIds.get_data_wait, ResourceIds.StringIds.get_data_fail,requestOpenCode);
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", expressInfo.cmOrderNo);
		params.addBodyParameter("isType", expressInfo.isType);
		getCodeRequest.request(getString(ResourceIds.StringIds.server_url)+ApiUrls.getOpenCode,params);
	}

	private final int requestGoodsList = 4660;
	private final int requestOpenCode = 4661;

	/**
	 * A goods-list reply stores the parsed types app-wide and takes the first as the default. An
	 * open-code reply shows the code, or enables the button again when updateUI is false so the
	 * user can retry.
	 */
	@Override
	public void onResponse(int requestCode, ResponseBean rp, boolean updateUI) {
		if(requestCode == requestGoodsList){
			if(updateUI){
				try {
					JSONArray jsonlist = rp.getData().getJSONArray("list");
					if(jsonlist!=null && jsonlist.length()>0){
						CompontApplication.goodsTypes = ExpressParser2.parseItemTexts(jsonlist);
						if(CompontApplication.goodsTypes!=null && CompontApplication.goodsTypes.length>0){
							goodsTextView.setText(CompontApplication.goodsTypes[0]);
							expressInfo.goodsType = CompontApplication.goodsTypes[0];
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}else if(requestCode == requestOpenCode){
			if(updateUI){
				getCodeButton.setText("开箱码："+JsonUtils.getStringOrEmpty(rp.getData(), "opencode"));
			}else{
				getCodeButton.setEnabled(true);
			}
		}
	}
	
	/**
	 * Photo deletion is refused here with a toast, and the index is ignored.
	 */
	@Override
	public void onDelete(int index) {
		showShortToastById(ResourceIds.StringIds.toast_express_cannot_delpic);
	}

	/**
	 * Returns false for every pushed message, so none is consumed here.
	 */
	@Override
	public boolean onPushMessage(Message m) {
		return false;
	}
}
