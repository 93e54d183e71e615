/*
 * Builds a full-screen preview of a waybill print job. One to three copies of a label layout are
 * inflated according to printMode, and each is filled from the Express and the shared courier
 * record, then stacked in the dialog's container. If the static courier field is still empty, it
 * is first restored from preferences, because fillFace reads it for every copy. The sure button
 * passes its click to the caller without dismissing, while cancel and tv dismiss. The index given
 * to fillFace decides which stub caption and sections each copy shows.
 */
package com.pack.oem.courier.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.barcode.BarcodeUtil;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.util.ActivityUtils;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.PaymentType;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印预览弹窗：按打印联次填充面单
 */
public class ExpressPrintPopup extends PopupWindow implements OnClickListener {

	/**
	 * This must actually be a SubExpress, because fillFace casts it to read the time type, piece
	 * count and fee fields.
	 */
	private Express express;
	/**
	 * Label views for copies 1 to 3; each stays null unless the print mode inflated it.
	 */
	private View firstFace, secondFace, thirdFace;
	private Context context;
	private JSONObject stationInfo;
	private int printMode;

	private OnClickListener sureListener;

	public ExpressPrintPopup(Activity context,
			Express express, OnClickListener listener,
			int printMode,
			JSONObject stationInfo) {
		super(context);

		this.printMode = printMode;
		this.stationInfo = stationInfo;
		ActivityUtils.prepare(context);
		this.sureListener = listener;
		this.express = express;
		this.context = context;
		// Restores the shared courier from the JSON saved under preference key courier. On a
		// JSONException the trace is printed and the field stays null.
		if (CompontApplication.courier == null) {
			try {
				CompontApplication.courier = ExpressParser2.parseCourier(
						new JSONObject(CompontApplication.getInstance()
								.getPreferences().getString(context, "courier", "")),
						context.getResources().getString(
								R.string.server_url));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View menuView = inflater
				.inflate(R.layout.show_print_dialog, null);
		// 实例化各个控件
		Button sureBtn = (Button) menuView
				.findViewById(R.id.show_print_sure);
		Button cancelBtn = (Button) menuView
				.findViewById(R.id.show_print_cancel);
		LinearLayout container = (LinearLayout) menuView.findViewById(R.id.show_print_container);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Default label layout. The alternate zongtong layout is used only when the app's package
		// name equals this string, and fillFace later compares against this id.
		faceLayoutId = R.layout.order_face;
		if("com.example.client.courier".equals(context.getPackageName())) {
			faceLayoutId = R.layout.order_face_zongtong;
		}
		// Mode 0 prints every copy, modes 1 to 3 print only that copy, and any other value adds no
		// label. On the special build, mode 0 inflates only the single combined first layout, so
		// the null checks skip copies 2 and 3.
		switch (printMode) {
		case 0:
			if (CompontApplication.isSpecialBuild)
				firstFace = inflater.inflate(R.layout.order_face_zongtong_1, null);
			else {
				firstFace = inflater.inflate(faceLayoutId,
						null);

				secondFace = inflater.inflate(faceLayoutId,
						null);

				thirdFace = inflater.inflate(faceLayoutId,
						null);
			}
			if (firstFace != null){
				fillFace(firstFace, 1);
				container.addView(firstFace, lp);
			}
			if (secondFace != null){
				fillFace(secondFace, 2);
				container.addView(secondFace, lp);
			}
			if (thirdFace != null){
				fillFace(thirdFace, 3);
				container.addView(thirdFace, lp);
			}
			break;
		case 1:
			if (CompontApplication.isSpecialBuild)
				firstFace = inflater.inflate(R.layout.order_face_zongtong_1, null);
			else
				firstFace = inflater.inflate(faceLayoutId, null);
			fillFace(firstFace, 1);
			container.addView(firstFace, lp);
			break;
		case 2:
			secondFace = inflater.inflate(faceLayoutId, null);
			fillFace(secondFace, 2);
			container.addView(secondFace, lp);
			break;
		case 3:
			thirdFace = inflater.inflate(faceLayoutId, null);
			fillFace(thirdFace, 3);
			container.addView(thirdFace, lp);
			break;
		}
		
		// On the special build secondFace exists only in mode 2. There its fee lines are hidden
		// and the monthly account and signature rows are shown.
		if (CompontApplication.isSpecialBuild && secondFace != null) {
			secondFace.findViewById(R.id.order_face_cod).setVisibility(
					View.GONE);
			secondFace.findViewById(R.id.order_face_postage).setVisibility(
					View.GONE);
			secondFace.findViewById(R.id.order_face_pountage).setVisibility(
					View.GONE);
			secondFace.findViewById(R.id.order_face_month).setVisibility(
					View.VISIBLE);
			secondFace.findViewById(R.id.order_face_sign).setVisibility(
					View.VISIBLE);
		}

		TextView tv = (TextView) menuView.findViewById(R.id.tv);
		// 设置按钮监听
		sureBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// 设置view
		this.setContentView(menuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x65000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

	}
	
	/**
	 * Its initializer runs before the constructor body, so the value assigned in the constructor
	 * is the one that stays.
	 */
	int faceLayoutId = 0;

	/**
	 * A null or unrecognised payment type falls back to 寄付, the same as sender.
	 */
	private String paymentTypeText(PaymentType type) {
		if (type == null)
			return "寄付";
		if (type == PaymentType.sender)
			return "寄付";
		if (type == PaymentType.receiver)
			return "到付";
		return "寄付";
	}

	/**
	 * Maps a pay channel code to a label. Null, empty and unknown codes all read 现金, and WEIXIN
	 * and PUSHPAY share one label.
	 */
	private String payTypeText(String ptype) {
		if (ptype == null || ptype.equals(""))
			return "现金";
		if ("CASH".equals(ptype))
			return "现金";
		if ("MONTH".equals(ptype))
			return "月结";
		if ("HUIYUAN".equals(ptype))
			return "会员";
		if ("WEIXIN".equals(ptype) || "PUSHPAY".equals(ptype))
			return "微信";
		if ("ALIPAY".equals(ptype))
			return "支付宝";
		return "现金";
	}

	/**
	 * Fills one copy, where index is 1, 2 or 3. The sender and receiver lines use the first entry
	 * of each phone array.
	 */
	private void fillFace(View v, int index) {
		TextView phonetv = (TextView) v.findViewById(R.id.order_face_phone);
		phonetv.setText(CompontApplication.courier.companyPhone);

		TextView companyTv = (TextView) v.findViewById(R.id.order_face_name);
		companyTv.setText(CompontApplication.courier.companyName);

		ImageView barcodeImg = (ImageView) v
				.findViewById(R.id.order_face_barcode);
		// An empty waybill id renders a barcode of the fixed digit string 00000000, at the same
		// 400 by 70 size.
		if (!express.wayBillId.equals(""))
			barcodeImg.setImageBitmap(BarcodeUtil.createBarcode(context,
					express.wayBillId, 400, 70, true, 1));
		else
			barcodeImg.setImageBitmap(BarcodeUtil.createBarcode(context,
					"00000000", 400, 70, true, 1));

		TextView sendName = (TextView) v
				.findViewById(R.id.order_face_send_info);
		sendName.setText(express.sendAddress.empName + "  "
				+ express.sendAddress.empPhone[0]);

		TextView sendDetail = (TextView) v
				.findViewById(R.id.order_face_send_address);
		// Every hyphen is removed from the sender text; for example, empNo A-1 and empAddress B-2
		// give A1B2. The receiver text below is left unstripped.
		String sendStr = express.sendAddress.empNo + express.sendAddress.empAddress;
		sendStr = sendStr.replace("-", "");
		sendDetail.setText(sendStr);

		TextView rcvAddrTv = (TextView) v.findViewById(R.id.order_face_rev_addr);
		rcvAddrTv.setText(express.receiverAddress.empNo);
		TextView rcvTv = (TextView) v
				.findViewById(R.id.order_face_rev_address);
		rcvTv.setText(express.receiverAddress.empNo
				+ express.receiverAddress.empAddress);
		TextView revnameTv = (TextView) v
				.findViewById(R.id.order_face_rev_info);
		revnameTv.setText(express.receiverAddress.empName + "  "
				+ express.receiverAddress.empPhone[0]);

		TextView goodsDetail = (TextView) v.findViewById(R.id.order_face_goods);
		goodsDetail.setText("物品类型："+express.goodsType);
		
		TextView timeTypeTv = (TextView) v.findViewById(R.id.order_face_shixiao);
		timeTypeTv.setText("时效类型："+((SubExpress) express).goodsTimeType);

		String num = ((SubExpress) express).zidanNumber;
		// The piece count is the sub-order count plus one: zidanNumber 2 prints 3件 and a blank
		// value prints 1件. A non-numeric value makes parseInt throw.
		int n = 1;
		if (!StringUtils.isBlank(num)) {
			n = Integer.parseInt(num) + 1;
		}
		TextView itemNumTv = (TextView) v.findViewById(R.id.order_face_goods_detail);
		itemNumTv.setText(n + "件");
		
		// Only the first copy on the special build prefixes the label. For example, weight 3 and
		// vweight 5 show 体积重量:5kg there, and 5kg on other copies.
		if(CompontApplication.isSpecialBuild && index==1){
			TextView weightTv = (TextView) v.findViewById(R.id.order_face_goods_detail2);
			weightTv.setText(getWeightLabel()+getBillWeight() + "kg");
		}else{
			TextView weightTv = (TextView) v.findViewById(R.id.order_face_goods_detail2);
			weightTv.setText(getBillWeight() + "kg");
		}

		TextView ptTv = (TextView) v.findViewById(R.id.order_face_pay_type);
		// Joins the payer label and the channel label; for example, receiver and MONTH give 到付月结.
		String str = paymentTypeText(express.paymentType)
				+ payTypeText(express.payType);
		ptTv.setText("付款方式：" + str);

		TextView monthTv = (TextView) v.findViewById(R.id.order_face_month);
		// A null or empty account number prints a hyphen instead.
		String account = express.treatyAccount.accountNo != null
				&& !express.treatyAccount.accountNo.equals("") ? express.treatyAccount.accountNo
				: "-";
		monthTv.setText("月结账号：" + account);

		// Each copy is stamped with the time it is filled, to the minute.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date curDate = new Date(System.currentTimeMillis());
		String printTime = formatter.format(curDate);
		TextView timeTv = (TextView) v
				.findViewById(R.id.order_face_print_time);
		timeTv.setText("打印时间: " + printTime);

		TextView codTv = (TextView) v.findViewById(R.id.order_face_cod);
		// A zero collection amount prints a hyphen; any other amount prints as the float value.
		codTv.setText("代收款："
				+ (express.collAmount != 0.0f ? express.collAmount : "-"));

		TextView postageTv = (TextView) v.findViewById(R.id.order_face_postage);
		postageTv.setText("运费：" + ((SubExpress) express).postage);

		TextView poundTv = (TextView) v.findViewById(R.id.order_face_pountage);
		poundTv.setText("保价费：" + ((SubExpress) express).poundtage);

		TextView totalTv = (TextView) v.findViewById(R.id.order_face_total);
		// The total sums only non-empty fee strings; for example, postage 12.5 and an empty
		// poundtage give 费用总计：12.5.
		float total = 0.0f;
		if (!((SubExpress) express).postage.equals(""))
			total += NumberParser.parseFloatOrZero(((SubExpress) express).postage);
		if (!((SubExpress) express).poundtage.equals(""))
			total += NumberParser.parseFloatOrZero(((SubExpress) express).poundtage);
		
		totalTv.setText("费用总计：" + total);
		
		RelativeLayout top = (RelativeLayout)v.findViewById(R.id.order_face_top);
		LinearLayout bottom = (LinearLayout)v.findViewById(R.id.order_face_bottom);

		TextView tv = (TextView) v.findViewById(R.id.order_face_tv);
		// The newlines in the captions stack the characters vertically.
		switch (index) {
		case 1:
			if(v.findViewById(R.id.tvTimeType)!=null){
				// Copy 1 shows the priority mark only when its layout has tvTimeType and the goods
				// time type counts as priority; otherwise the text is cleared.
				if(PayTypeHelper.isPriority(CompontApplication.getInstance()
						.getPreferences(), context, ((SubExpress)express).goodsTimeType)){
					((TextView)v.findViewById(R.id.tvTimeType)).setText("优\n先\n送");
				}else{
					((TextView)v.findViewById(R.id.tvTimeType)).setText("");
				}
				
			}
			break;
		case 2:
			if(CompontApplication.isSpecialBuild){
				tv.setText("寄\n\n件\n\n人\n\n存\n\n根");
			}else{
				tv.setText("派\n\n件\n\n员\n\n存\n\n根");
				top.setVisibility(View.GONE);
				// On the non-special build, copy 2 drops the top section and shows the bottom one,
				// except when the zongtong layout is in use.
				if (faceLayoutId != R.layout.order_face_zongtong) {
					bottom.setVisibility(View.VISIBLE);
				}
			}
			break;
		case 3:
			tv.setText("收\n\n件\n\n人\n\n存\n\n根");
			break;
		}
		
		// These views exist only in some layouts, hence the null lookups. tvStationName is assumed
		// present whenever tvStationNo is.
		if (v.findViewById(R.id.tvStationNo) != null) {
			((TextView)v.findViewById(R.id.tvStationNo)).setText("派件网点："+JsonUtils.getStringOrEmpty(stationInfo, "stationNo"));
			((TextView)v.findViewById(R.id.tvStationName)).setText(JsonUtils.getStringOrEmpty(stationInfo, "stationName"));
		}
		if (v.findViewById(R.id.tvCourier) != null) {
			((TextView)v.findViewById(R.id.tvCourier)).setText("取件员："+CompontApplication.courier.realName);
		}
		if (v.findViewById(R.id.tvNote) != null) {
			((TextView)v.findViewById(R.id.tvNote)).setText(express.orderNote);
		}
	}
	
	/**
	 * The billed weight is the larger of the actual and volumetric weights; on a tie the
	 * volumetric value is returned.
	 */
	private int getBillWeight() {
		return express.weight > express.vweight ? express.weight
				: express.vweight;
	} 
	
	/**
	 * Uses the same comparison as getBillWeight, so the label always matches the value shown.
	 */
	protected String getWeightLabel() {
		return express.weight>express.vweight?"重量:":"体积重量:";
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the sure button registers this listener. The popup stays open and the caller
		// decides what happens next.
		if (id == R.id.show_print_sure) {
			if (sureListener != null)
				sureListener.onClick(v);
		}
	}
}
