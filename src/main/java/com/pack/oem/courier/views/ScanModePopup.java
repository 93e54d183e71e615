/*
 * A small wrap-content dropdown with camera, manual and device icons. Each tap is passed unchanged
 * to the caller's listener, which branches on the icon id, and touches outside close the popup.
 */
package com.pack.oem.courier.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.pack.oem.courier.R;

public class ScanModePopup extends PopupWindow implements OnClickListener {

	private OnClickListener clickListener;
	private ImageView cameraIcon;
	private ImageView handleIcon;
	private ImageView deviceIcon;

	public ScanModePopup(Context context,
			OnClickListener listener) {
		super(context);

		clickListener = listener;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View menuView = inflater
				.inflate(R.layout.sm_right_dialog, null);
		// 实例化各个控件
		cameraIcon = (ImageView) menuView.findViewById(R.id.right_camera);
		handleIcon = (ImageView) menuView.findViewById(R.id.right_handle);
		deviceIcon = (ImageView) menuView.findViewById(R.id.right_device);

		// 设置按钮监听
		cameraIcon.setOnClickListener(this);
		handleIcon.setOnClickListener(this);
		deviceIcon.setOnClickListener(this);
		// 设置view
		this.setContentView(menuView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置点击弹出窗体外部时可关闭
		this.setOutsideTouchable(true);

	}
	
	/**
	 * Uses GONE rather than INVISIBLE, so a hidden device icon takes up no space in the layout.
	 */
	public void setDeviceVisible(boolean visible) {

		deviceIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Taps are dropped when no listener was given, and the popup stays open after a tap.
		if (clickListener != null) {
			clickListener.onClick(v);
		}
	}
}
