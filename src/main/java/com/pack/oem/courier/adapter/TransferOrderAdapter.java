/*
 * Lists order transfers from JSON objects, drawn from the point of view that direction selects.
 * Each row builds a summary line (name, waybill number, note) and a sender and receiver block. The
 * accept and refuse controls are then shown, relabeled or disabled according to the transfer's
 * state. Confirmed accept or refuse taps, and plain row taps, send a message to the public handler
 * with arg1 set to the row position. Nothing is sent while the handler is null.
 */
package com.pack.oem.courier.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class TransferOrderAdapter extends BaseAdapter{

	private ArrayList<JSONObject> orders;
	private Activity activity;
	public Handler handler;
	/**
	 * Only the values 1 and 2 are tested below. The summary line checks for 1 and the controls
	 * check for 2, so any other value shows the incoming wording together with the outgoing
	 * controls.
	 */
	public int direction = 1; //1 我的->某个人
	
	public TransferOrderAdapter(ArrayList<JSONObject> orders, Activity activity)
	{
		this.orders = orders;
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final TransferOrderHolder holder;

		if (view == null) {
			view = View.inflate(activity, ResourceIds.Layout2.transfer_order_item_layout, null);
			holder = new TransferOrderHolder();
			holder.addressText = (TextView) view.findViewById(ResourceIds.Id2.tvAddress);
			holder.nameText = (TextView) view.findViewById(ResourceIds.Id2.tvName);
			holder.acceptText = (TextView) view.findViewById(ResourceIds.Id2.tvAccept);
			holder.refuseText = (TextView) view.findViewById(ResourceIds.Id2.tvRefuse);
			// Keeps the refuse control's text from the layout, once per inflated view, so it can
			// be restored after a row has replaced it with a status label.
			holder.refuseLabel = holder.refuseText.getText();
			view.setTag(holder);
		} else {
			holder = (TransferOrderHolder) view.getTag();
		}
		
		final JSONObject currentData = orders.get(position);
		
		// The summary line is built from fixed labels and JSON values. For example, with direction
		// 1, inRealName "A" and lgcOrderNo "123" it reads "转出给:A 运单号:123". The waybill and note
		// parts are added only when non-empty.
		StringBuilder name = new StringBuilder();
		
		String strNote = JsonUtils.getStringOrEmpty(currentData, "note");
		
		if(direction == 1)
		{
			name.append("转出给:").append(JsonUtils.getStringOrEmpty(currentData, "inRealName"));
		}
		else
		{
			name.append("由 ").append(JsonUtils.getStringOrEmpty(currentData, "outRealName") 
					+ " 转给我");
		}
		
		String lgcOrderNo = JsonUtils.getStringOrEmpty(currentData, "lgcOrderNo");
		if(lgcOrderNo.length() > 0)
		{
			name.append(" 运单号:").append(lgcOrderNo);
		}
		
		if(strNote.length() > 0)
		{
			name.append(" 备注:").append(strNote);
		}
		
		StringBuilder address = new StringBuilder();
		address.append("寄件人名字:").append(JsonUtils.getStringOrEmpty(currentData, "sendName"));
		address.append(" 手机:").append(JsonUtils.getStringOrEmpty(currentData, "sendPhone"));
		address.append("\n地址:").append(JsonUtils.getStringOrEmpty(currentData, "sendAddr"));
		
		// The receiver block is added only when the receiver's phone or name is non-empty. The
		// sender block is always added.
		if(JsonUtils.getStringOrEmpty(currentData, "revPhone").length() > 0
				|| JsonUtils.getStringOrEmpty(currentData, "revName").length() > 0)
		{
			address.append("\n收件人名字:").append(JsonUtils.getStringOrEmpty(currentData, "revName"));
			address.append(" 手机:").append(JsonUtils.getStringOrEmpty(currentData, "revPhone"));
			address.append("\n地址:").append(JsonUtils.getStringOrEmpty(currentData, "revAddr"));
		}
		
		holder.nameText.setText(name);
		holder.addressText.setText(address);
		
		// Only states 1, 2 and 3 change the controls below. Any other value, including a missing
		// state, leaves the defaults set next.
		int state = JsonUtils.getIntOrMinusOne(currentData, "state");
		// Visibility, enabled state and text are reset first, because a recycled view still
		// carries another row's state.
		holder.acceptText.setVisibility(View.GONE);
		holder.refuseText.setVisibility(View.GONE);
		holder.refuseText.setEnabled(true);
		holder.refuseText.setText(holder.refuseLabel);
		
		if(direction==2)
		{
			// For incoming transfers the refuse control stays enabled. State 1 also shows accept,
			// while states 2 and 3 turn refuse into a disabled status label.
			holder.refuseText.setVisibility(View.VISIBLE);
			if(state ==1)	//1:等待确定中  2:成功(可以收件) 3:对方拒绝
			{
				holder.acceptText.setVisibility(View.VISIBLE);
			}
			else if(state==2)
			{
				holder.refuseText.setText("已同意");
				holder.refuseText.setEnabled(false);
			}
			else if(state==3)
			{
				holder.refuseText.setText("已拒绝");
				holder.refuseText.setEnabled(false);
			}
		}
		else
		{
			// For outgoing transfers the refuse control is only a disabled status label, and
			// accept stays hidden.
			holder.refuseText.setVisibility(View.VISIBLE);
			holder.refuseText.setEnabled(false);
			
			if(state ==1)	//1:等待确定中  2:成功(可以收件) 3:对方拒绝
			{
				holder.refuseText.setText("待同意");
			}
			else if(state==2)
			{
				holder.refuseText.setText("已同意");
			}
			else if(state==3)
			{
				holder.refuseText.setText("已拒绝");
			}
		}
		
		// Accept first asks for confirmation. Only the positive button sends what 65670 with the
		// position; cancel sends nothing.
		holder.acceptText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定接受这个订单吗？")
					.setPositiveButton("接受", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (handler != null) {
								Message message = handler.obtainMessage(65670, position, 0);
								handler.sendMessage(message);
							}
						}
			}).setNegativeButton("取消", null).show();
			}
		});
		
		// Refuse asks for confirmation the same way and sends what 65671 on the positive button.
		holder.refuseText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(activity).setTitle("提示").setMessage("确定拒绝这个订单吗？")
					.setPositiveButton("拒绝", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (handler != null) {
								Message message = handler.obtainMessage(65671, position, 0);
								handler.sendMessage(message);
							}
						}
			}).setNegativeButton("取消", null).show();
			}
		});
		
		// A tap on the whole row sends what 65672 at once, with no dialog.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handler != null) {
					Message message = handler.obtainMessage(65672, position, 0);
					handler.sendMessage(message);
				}
			}
		});
		
		return view;
	}
	
	static class TransferOrderHolder{
		public TextView addressText;
		public TextView nameText;
		public TextView acceptText;
		public TextView refuseText;
		public CharSequence refuseLabel;
	}
}
