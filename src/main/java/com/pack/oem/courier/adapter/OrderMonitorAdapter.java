/*
 * Binds order records held as JSON objects to monitor rows. Each row shows the pickup time, an
 * order-type icon, the address, a priority or time-type label, weight, status text, remark, and a
 * count field shown when zid is 1. The track link opens ToolsSearchOrderActivity with lgcOrderNo,
 * and the location link opens OrderCurrentLocationActivity with orderNo. Every optional part has
 * its visibility set in both branches on each bind, so recycled rows are reset.
 */
package com.pack.oem.courier.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds.Color2;
import com.pack.oem.courier.ResourceIds.Drawable2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.activity.OrderCurrentLocationActivity;
import com.pack.oem.courier.activity.ToolsSearchOrderActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class OrderMonitorAdapter extends BaseListAdapter<JSONObject> {
	/**
	 * Turns the full order timestamp into a short form that drops the year and the seconds.
	 */
	SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	private final class ViewHolder {
		TextView expressTimeText;
		TextView statusText;
		TextView addressText;
		TextView taskTypeText;
		LinearLayout remarkLayout;
		TextView remarkText;
		ImageView orderTypeIcon;
		TextView trackText;
		TextView locationText;
		TextView cargoCountText;
	}

	public OrderMonitorAdapter(Context context, ArrayList<JSONObject> list) {
		super(context, list);
	}

	/**
	 * Maps status codes 1 to 9 to Chinese labels. Any other value gives an empty string.
	 */
	private String getStatusText(int status) {
		String statusStr = "";

		switch (status) {
			case 1:
				statusStr = "未取件";
				break;
			case 2:
				statusStr = "已收件";
				break;
			case 3:
				statusStr = "已完成";
				break;
			case 4:
				statusStr = "已取消";
				break;
			case 5:
				statusStr = "拒收";
				break;
			case 6:
				statusStr = "拒签";
				break;
			case 7:
				statusStr = "待派件";
				break;
			case 8:
				statusStr = "派件中";
				break;
			case 9:
				statusStr = "无效单";
				break;
		}
		return statusStr;
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = getInflater().inflate(Layout2.item_order_monitor_layout,
					null);
			holder.expressTimeText = (TextView) convertView
					.findViewById(Id2.express_task_time);
			holder.statusText = (TextView) convertView.findViewById(Id2.tvOrderStatus);
			holder.addressText = (TextView) convertView.findViewById(Id2.item_express_second_address);
			holder.taskTypeText = (TextView) convertView.findViewById(Id2.express_task_type);
			holder.remarkLayout = (LinearLayout) convertView.findViewById(Id2.beizhu_linear);
			holder.trackText = (TextView) convertView.findViewById(Id2.tvGuiJi);
			holder.locationText = (TextView) convertView.findViewById(Id2.tvWeiZhi);
			holder.cargoCountText = (TextView) convertView.findViewById(Id2.item_express_second_zidan);
			holder.remarkText = (TextView) convertView.findViewById(Id2.beizhu_tv);
			holder.orderTypeIcon = (ImageView) convertView.findViewById(Id2.ivOrderType);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final JSONObject express = getItem(position);

		// 预约取件时间，显示格式：月-日 时:分
		String time = JsonUtils.getStringOrEmpty(express, "orderTime");
		// If parsing fails, for example on an empty or differently formatted value, time keeps the
		// raw text.
		try {
			Date date = fullDateFormat.parse(time);
			time = shortDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.expressTimeText.setText(time);// MM-dd HH:mm

		// 订单类型
		String orderType = JsonUtils.getStringOrEmpty(express, "orderType");
		String isSpellType = JsonUtils.getStringOrEmpty(express, "isSpellType");
		// orderType "2" with isSpellType "0" gives car_car_red, and "2" with any other isSpellType
		// gives car_car. Any other orderType gives car_man.
		holder.orderTypeIcon.setImageResource("2".equals(orderType) ? ("0".equals(isSpellType) ? Drawable2.car_car_red
				: Drawable2.car_car) : Drawable2.car_man);

		// 地址
		String address = JsonUtils.getStringOrEmpty(express, "revAddrExf") + JsonUtils.getStringOrEmpty(express, "revAddr");
		// The two address parts are joined. If the result is blank after trimming, placeholder
		// text is shown.
		if (address.trim().equals("")) {
			holder.addressText.setText("暂无");
		} else {
			holder.addressText.setText(address);
		}

		// 运送时效
		holder.taskTypeText.setText("");
		String itemStatus = JsonUtils.getStringOrEmpty(express, "itemStatus");
		String timeType = JsonUtils.getStringOrEmpty(express, "timeType");
		Logger.d("判断itemFirst");

		// 判断是否是优先单
		if (PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(),getContext(),timeType)) {
			holder.taskTypeText.setTextColor(Color.RED);
			holder.taskTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			holder.taskTypeText.append("优先送");
		} else {
			holder.taskTypeText.setTextColor(getContext().getResources()
					.getColor(Color2.word_gray));
			holder.taskTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

			if (itemStatus != null && !itemStatus.equals("")) {
				holder.taskTypeText.setText(itemStatus + " ");
			}
			if (timeType != null && timeType.length() > 0) {
				holder.taskTypeText.append(timeType);
			}
		}

		// 商品重量
		String itemWeight = JsonUtils.getStringOrEmpty(express, "itemWeight");
		// The weight views are not in the holder, so they are looked up on every bind.
		if (itemWeight.length() > 0) {
			convertView.findViewById(Id2.ll_door).setVisibility(View.VISIBLE);
			TextView weight = (TextView) convertView.findViewById(Id2.item_express_door_time);
			weight.setText("重量:" + itemWeight + "kg");
		} else {
			convertView.findViewById(Id2.ll_door).setVisibility(View.GONE);
		}

		// 状态栏
		int status = JsonUtils.getIntOrMinusOne(express, "status");
		// Any status outside 1 to 9 leaves the status text empty.
		holder.statusText.setText(getStatusText(status));

		// 备注
		String remark = JsonUtils.getStringOrEmpty(express, "remark");
		Logger.d("beizhu=" + remark);
		if (remark.equals("")) {
			holder.remarkLayout.setVisibility(View.GONE);
		} else {
			holder.remarkLayout.setVisibility(View.VISIBLE);
			holder.remarkText.setText(remark);
		}

		// 轨迹
		holder.trackText.setVisibility(status == 1 ? View.GONE : View.VISIBLE);

		// Captured as finals so the click listeners below open the order bound to this row.
		final String lgcOrderNo = JsonUtils.getStringOrEmpty(express, "lgcOrderNo");
		final String orderNo = JsonUtils.getStringOrEmpty(express, "orderNo");
		holder.trackText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ToolsSearchOrderActivity.class);
				intent.putExtra("lgcOrderNo", lgcOrderNo);
				getContext().startActivity(intent);
			}
		});

		// 位置
		holder.locationText.setVisibility("Y".equals(JsonUtils.getStringOrEmpty(express, "stowageState")) ? View.VISIBLE : View.GONE);
		holder.locationText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), OrderCurrentLocationActivity.class);
				intent.putExtra("orderNo", orderNo);
				getContext().startActivity(intent);
			}
		});

		// 子弹
		int zid = JsonUtils.getIntOrMinusOne(express, "zid");
		// Any zid other than 1 hides the count but keeps its space. When zid is 1, itemCount is
		// shown at 9sp.
		if (zid != 1) {
			holder.cargoCountText.setVisibility(View.INVISIBLE);
		} else {
			holder.cargoCountText.setVisibility(View.VISIBLE);
			holder.cargoCountText.setText(JsonUtils.getStringOrEmpty(express, "itemCount"));
			holder.cargoCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
		}

		return convertView;
	}
}
