/*
 * A bottom popup that offers gallery, camera and a remove action, all wired to one caller
 * listener, plus a cancel button that dismisses it. The caller tells the actions apart by button
 * id, and the popup does not close itself on those taps. A touch listener on the root view closes
 * the popup when a touch ends above the panel.
 */
package com.pack.oem.courier.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.pack.oem.courier.R;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ActivityUtils;
import com.ralsania.mode.util.ViewUtils;

public class PhotoSourcePopup extends PopupWindow {

	public PhotoSourcePopup(Activity context,
			OnClickListener itemListener) {
		super(context);

		ActivityUtils.prepare(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View menuView = inflater.inflate(R.layout.upload_pop_layout,
				null);
		// 实例化各个控件
		Button getFromGallery = (Button) menuView
				.findViewById(R.id.btn_getFrom_gallery);
		Button getFromCamera = (Button) menuView
				.findViewById(R.id.btn_getFrom_camera);
		Button removeCamera = (Button) menuView.findViewById(R.id.remove_camera);
		Button cancel = (Button) menuView.findViewById(R.id.btn_cancel);

		// 设置按钮监听
		getFromGallery.setOnClickListener(itemListener);
		getFromCamera.setOnClickListener(itemListener);
		removeCamera.setOnClickListener(itemListener);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Applies the shared application typeface to the inflated tree before it becomes the
		// content view.
		ViewUtils.applyTypeface(menuView, BaseApplication.getInstance().getTypeface());
		// 设置view
		this.setContentView(menuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xDDAAAAAA);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// menuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		// The touch check reads the panel's current top, after layout.
		menuView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Only a finger lifted above the panel's top closes the popup; presses inside the panel
					// keep it open.
					if (y < v.findViewById(R.id.pop_layout).getTop()) {
						dismiss();
					}
				}
				// Returning true consumes every touch on the root, including the ones that do not
				// dismiss.
				return true;
			}
		});

	}
}
