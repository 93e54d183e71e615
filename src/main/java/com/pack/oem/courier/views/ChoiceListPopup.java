/*
 * Shows a popup from the bottom with one full-width button for each string in items, and a
 * one-pixel divider between each pair of neighbouring buttons, over a full-screen translucent
 * backdrop. A tap on a choice goes through this popup's own onClick, which puts the button's text
 * into its tag and passes the button to the caller's listener. The popup does not close itself
 * when a choice is tapped. Only the cancel button and the tv view in the inflated layout dismiss
 * it.
 */
package com.pack.oem.courier.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.ralsania.mode.util.ActivityUtils;

public class ChoiceListPopup extends PopupWindow implements OnClickListener {

	/**
	 * The caller's listener; when it is null, taps on choices do nothing.
	 */
	private OnClickListener itemListener;
	private String[] items;

	public ChoiceListPopup(Activity context, String[] items,
			OnClickListener listener, boolean showTitle) {
		super(context);

		ActivityUtils.prepare(context);
		this.items = items;
		itemListener = listener;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View menuView = inflater
				.inflate(R.layout.show_sign_dialog, null);
		// The title is only ever made visible here and never hidden, so without the flag its
		// visibility comes from the layout.
		if (showTitle) {
			menuView.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
		}
		// 实例化各个控件
		LinearLayout container = (LinearLayout) menuView
				.findViewById(R.id.show_sign_dialog_container);

		// Converts 45 dp to pixels using the screen density; at density 2.0 this gives 90 px.
		int height = (int) android.util.TypedValue.applyDimension(
				android.util.TypedValue.COMPLEX_UNIT_DIP, 45, context
						.getResources().getDisplayMetrics());
		LayoutParams btnLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				height);
		LayoutParams lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		int n = items.length;
		for (int i = 0; i < n; i++) {
			TextView line = new TextView(context);
			line.setLayoutParams(lineLp);
			line.setBackgroundResource(R.color.new_line_bg);
			Button item = new Button(context);
			item.setLayoutParams(btnLp);
			item.setGravity(Gravity.CENTER);
			item.setBackgroundResource(R.drawable.btn_select_role_selector);
			item.setText(items[i]);
			item.setTextColor(context.getResources().getColor(R.color.text_black));
			// Every choice button gets id 0, so the listener has to tell choices apart by the tag
			// set in onClick, not by id.
			item.setId(0);
			item.setOnClickListener(this);
			container.addView(item);
			// Dividers go only between buttons: three items give three buttons and two dividers,
			// and an empty array adds neither.
			if (i != n - 1)
				container.addView(line);
		}

		Button cancelBtn = (Button) menuView
				.findViewById(R.id.show_sign_dialog_cancel);
		TextView tv = (TextView) menuView.findViewById(R.id.tv);

		// 设置按钮监听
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

	@Override
	public void onClick(View v) {
		if (itemListener != null) {
			// Only the choice buttons register this listener, so the cast holds. The tag is set
			// just before the call so the listener can read the chosen text with getTag().
			Button item = (Button)v;
			String checked = item.getText().toString();
			v.setTag(checked);
			itemListener.onClick(v);
		}
	}
}
