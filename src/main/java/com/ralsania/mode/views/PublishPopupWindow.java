/*
 * Builds a full-width, focusable popup from a layout holding two action buttons and a cancel
 * button, and applies the application's typeface to it. The popup closes through the cancel button
 * or a touch released above the content area.
 */
package com.ralsania.mode.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.util.ActivityUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.module.BaseApplication;

public class PublishPopupWindow extends PopupWindow {
	public PublishPopupWindow(Activity context, OnClickListener itemsOnClick) {
		super(context);
		ActivityUtils.prepare(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(AppResourceIds.LayoutIds.publish_dialog, null);

		// Both action buttons share itemsOnClick, so the caller must tell them apart by view id.
		Button takePhotoBtn = (Button) view.findViewById(AppResourceIds.ViewIds.btn_getFrom_gallery);
		Button pickPhotoBtn = (Button) view.findViewById(AppResourceIds.ViewIds.btn_getFrom_camera);

		Button cancelBtn = (Button) view.findViewById(AppResourceIds.ViewIds.btn_cancel);

		takePhotoBtn.setOnClickListener(itemsOnClick);
		pickPhotoBtn.setOnClickListener(itemsOnClick);
		cancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		ViewUtils.applyTypeface(view, BaseApplication.getInstance().getTypeface());
		this.setContentView(view);

		this.setWidth(LayoutParams.FILL_PARENT);

		this.setHeight(LayoutParams.WRAP_CONTENT);

		this.setFocusable(true);

		this.setAnimationStyle(AppResourceIds.StyleIds.AnimBottom);

		// The 0xDD alpha over grey gives a translucent backdrop drawn behind the content view.
		this.setBackgroundDrawable(new ColorDrawable(0xDDAAAAAA));

		final View pop_layout = view.findViewById(AppResourceIds.ViewIds.pop_layout);
		// Dismiss when the touch is released above the popup content
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {

					float y = event.getY();
					// y is in the root view's coordinates, while pop_layout.getTop() is in its
					// parent's. The two match when pop_layout is a direct child of the root.
					if (y < pop_layout.getTop()) {
						dismiss();
					}
				}

				// Returning true for every action consumes all touches on the root, including
				// those that do not dismiss.
				return true;
			}
		});

	}

}
