/*
 * A bottom popup offering camera, gallery and cancel choices. The two picture buttons share the
 * caller's click listener, so the caller tells them apart by view id; cancel only dismisses. The
 * popup spans the full width, takes focus, uses the AnimBottom animation style, and closes when a
 * touch is lifted above its visible panel.
 */
package com.pack.oem.courier.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ActivityUtils;
import com.ralsania.mode.util.ViewUtils;

/**
 * 相机图库选择弹窗
 */
public class CameraGalleryPopup extends PopupWindow {
	
	public CameraGalleryPopup(Activity activity, View.OnClickListener listener) {
		super(activity);
		ActivityUtils.prepare(activity);
		// 选择拍照或从图库选择对话框
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				ResourceIds.Layout2.pop_camera_gallery_layout, null);
		Button btnXiangJi = (Button) view.findViewById(ResourceIds.Id2.btnXiangJi);
		Button btnTuKu = (Button) view.findViewById(ResourceIds.Id2.btnTuKu);
		Button btnCancel = (Button) view.findViewById(ResourceIds.Id2.btn_cancel);
		btnXiangJi.setOnClickListener(listener);
		btnTuKu.setOnClickListener(listener);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		ViewUtils.applyTypeface(view, BaseApplication.getInstance()
				.getTypeface());
		this.setContentView(view);
		this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(ResourceIds.StyleResources.AnimBottom);
		this.setBackgroundDrawable(new ColorDrawable(0xddaaaaaa));
		final View popLayout = view.findViewById(ResourceIds.Id2.pop_layout);
		// The root view covers the area above the panel, so an ACTION_UP whose y lies above the
		// top of pop_layout counts as a tap outside and dismisses. Returning true consumes every
		// touch that reaches the root, including any in the panel's area that its buttons do not
		// take.
		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					int popTop = popLayout.getTop();
					if (event.getY() < popTop) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

}
