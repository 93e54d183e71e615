/*
 * Hosts a CameraView for phone-number scanning, with a title bar and a flash toggle. onCreate tags
 * the camera view with the tvDDD view, which CameraView uses to size its crop rectangle. The
 * camera is released on back press, on the title's left button, and in onDestroy. Once camera is
 * null, later release calls do nothing.
 */
package com.pack.oem.courier.ocr;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.pack.oem.courier.R;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;

public class OcrPhoneActivity extends CompontUtilActivity {
	CameraView cameraView;
	ImageButton flashButton;
	long startTime;
	protected CustomTitleBar titleBar;

	@Override
	public void onBackPressed() {
		// The base back handling runs before the camera is released.
		super.onBackPressed();
		cameraView.release();
		Logger.d("onBackPressed");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.title_id_left) {
			cameraView.release();
			Logger.d("onBackPressed");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("OcrPhoneActivity onCreate");
		setContentView(R.layout.banma_ocr_layout);
		Logger.d("OcrPhoneActivity after setContentView");
		titleBar = (CustomTitleBar) findViewById(R.id.title);
		titleBar.setTitleClickListener(this);
		titleBar.setTitleBackgroundResource(R.color.new_title_background);
		titleBar.setCenterText("手机号扫描");
		flashButton = (ImageButton) findViewById(R.id.scan_code_shanguang);
		flashButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Logger.d("开灯按钮");
				// The button's selected state holds the torch setting: each tap flips it and
				// applies the new value.
				flashButton.setSelected(!flashButton.isSelected());
				cameraView.setFlashOn(flashButton.isSelected());
			}
		});

		cameraView = (CameraView) findViewById(R.id.main_camera);
		// The tag must be set before frames arrive, because onPreviewFrame casts it to a View.
		cameraView.setTag(findViewById(R.id.tvDDD));

		startTime = System.currentTimeMillis();
		// The listener interface declares no methods, so the anonymous class is empty.
		cameraView.setOnOCRPhoneNumberListener(new CameraView.OnOCRPhoneNumberListener() {

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cameraView.release();
	}

}
