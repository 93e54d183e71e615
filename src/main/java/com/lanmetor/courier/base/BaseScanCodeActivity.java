/*
 * Runs a camera barcode-scanning screen. onCreate picks a layout from the intent's "data" extra
 * and binds the views. onResume builds a fresh CameraManager and, when startOnResume is set,
 * resumeScanning opens the camera, either at once or from surfaceCreated once the preview surface
 * exists, as tracked by hasSurface. initCamera opens the driver, creates the
 * CaptureActivityHandler and maps the on-screen crop frame into camera-resolution coordinates that
 * getCropRect returns. onPause tears this down through pauseScanning.
 */
package com.lanmetor.courier.base;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.AppResources;
import com.lanmetor.courier.zxing.camera.CameraManager;
import com.lanmetor.courier.zxing.utils.CaptureActivityHandler;
import com.lanmetor.courier.zxing.utils.InactivityTimer;
import com.lanmetor.courier.zxing.utils.ScanController;

import java.io.IOException;
import java.lang.reflect.Field;

public abstract class BaseScanCodeActivity extends CompontUtilActivity
		implements SurfaceHolder.Callback {
	/**
	 * Created in onCreate and closed in onDestroy.
	 */
	private InactivityTimer inactivityTimer;
	/**
	 * Replaced by a new instance on every onResume, so it is null before the first resume.
	 */
	protected CameraManager cameraManager;
	protected ScanController scanController;
	protected ImageButton flashButton;
	public TextView hintText;
	public ImageView scanHintImage;
	public LinearLayout bottomLayout;
	/**
	 * Created lazily in initCamera and set to null by resumeScanning and pauseScanning; while it
	 * is null, restartPreviewAfter does nothing.
	 */
	private CaptureActivityHandler captureHandler;
	private SurfaceView previewSurface = null;
	private RelativeLayout captureContainer;
	private ImageView scanLine;

	/**
	 * The crop frame view whose window position and size calculateCropRect scales into cropRect;
	 * cropRect stays null until the camera first opens.
	 */
	private RelativeLayout cropView;
	// 扫描区域在预览界面中的位置
	private Rect cropRect = null;

	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether resumeScanning can open
	 * the camera immediately or must wait for the surface callback.
	 */
	private boolean hasSurface = false;

	/**
	 * When false, onResume only creates the CameraManager, and scanning starts only if
	 * resumeScanning is called some other way.
	 */
	protected boolean startOnResume = true;

	/**
	 * Moves the line from the parent's top (0) to its bottom (1.0 of its height) over 3000 ms,
	 * then restarts from the top without end.
	 */
	private void startScanLineAnimation() {
		TranslateAnimation scanLineAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
		scanLineAnimation.setDuration(3000);
		scanLineAnimation.setRepeatCount(Animation.INFINITE);
		scanLineAnimation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(scanLineAnimation);
	}

	/**
	 * Does nothing if the camera is already open. Any IOException or RuntimeException shows the
	 * permission dialog and skips calculateCropRect, so cropRect keeps its previous value.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (!cameraManager.isOpen()) {
			try {
				cameraManager.openDriver(surfaceHolder);
				if (captureHandler == null) {
					captureHandler = new CaptureActivityHandler(this,
							cameraManager, 768);
				}
				calculateCropRect();
			} catch (IOException ioe) {
				showCameraPermissionDialog();
				ioe.printStackTrace();
			} catch (RuntimeException e) {
				showCameraPermissionDialog();
				e.printStackTrace();
			}
		}
	}

	private void showCameraPermissionDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(getString(AppResources.Strings.app_name));
		alertDialog.setMessage("请设置访问照相机权限!");
		alertDialog.setPositiveButton("确定", null);
		alertDialog.setOnCancelListener(null);
		alertDialog.show();
	}

	/**
	 * Converts window pixels to camera pixels for portrait mode: x values scale by camera height /
	 * container width and y values by camera width / container height. Example: a 720x1280
	 * container, a 1920x1080 resolution, a crop at (60,400) sized 600x240, a 50 px status bar and
	 * 60 px for 30 dp give top 290, then rect (90,435,990,795). Both container sizes are divisors,
	 * so the container must already be laid out with nonzero size.
	 */
	private void calculateCropRect() {
		int deviceHeight = (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
						getResources().getDisplayMetrics());
		int cHeight = cameraManager.getCameraResolution().y;
		int cWidth = cameraManager.getCameraResolution().x;
		// 竖屏适配
		int[] location = new int[2];
		cropView.getLocationInWindow(location);

		int left = location[0];
		int top = location[1] - getStatusBarHeight() - deviceHeight;

		int wWidth = cropView.getWidth();
		int wHeight = cropView.getHeight();

		int cameraWidth = captureContainer.getWidth();
		int cameraHeight = captureContainer.getHeight();

		left = (left * cHeight / cameraWidth);
		top = (top * cWidth / cameraHeight);

		wWidth = (wWidth * cHeight / cameraWidth);
		wHeight = (wHeight * cWidth / cameraHeight);
		// 设置扫描区域在预览窗口中的位置
		cropRect = new Rect(left, top, left + wWidth, top + wHeight);
	}

	/**
	 * Reads the internal status_bar_height resource id by reflection and converts it to pixels; on
	 * any failure it logs the error and returns 0.
	 */
	private int getStatusBarHeight() {
		int statusBarHeight = 0;
		try {
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimens = dimenClass.newInstance();
			Field field = dimenClass.getField("status_bar_height");
			int resourceId = Integer.parseInt(field.get(dimens).toString());
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * Posts RESTART_PREVIEW after the delay, but only while a capture handler exists.
	 */
	public void restartPreviewAfter(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(CaptureActivityHandler.RESTART_PREVIEW, delayMS);
		}
	}

	/**
	 * The default only notifies the ScanController; subclasses can override it to use the decoded
	 * Result.
	 */
	public void handleDecodeResult(Result result, Bundle bundle) {
		scanController.onDecoded();
	}

	/**
	 * Clears the handler reference so initCamera builds a new one. It requires cameraManager to be
	 * non-null, which onResume ensures.
	 */
	protected void resumeScanning() {
		captureHandler = null;
		if (hasSurface) {
			initCamera(previewSurface.getHolder());
		} else {
			previewSurface.getHolder().addCallback(this);
		}

		scanController.resume();
		startScanLineAnimation();
	}

	/**
	 * Stops the decode handler before closing the camera driver. The surface callback is removed
	 * only when no surface exists; otherwise it stays registered.
	 */
	protected void pauseScanning() {
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}

		scanController.pause();

		if (cameraManager != null) {
			cameraManager.closeDriver();
		}

		if (!hasSurface) {
			previewSurface.getHolder().removeCallback(this);
		}
	}

	public Handler getCaptureHandler() {
		return captureHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	/**
	 * Toggles the flash button's selected state and sets the torch to match it.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == AppResources.Id2.scan_code_shanguang) {
			flashButton.setSelected(!flashButton.isSelected());
			cameraManager.setTorch(flashButton.isSelected());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Values 0, 256, 3, 4, 5 and 6 each select a fixed layout. Any other value, including the
		// -1 default for a missing extra, uses capture_new and sizes its crop frame at runtime.
		if (getIntent().getIntExtra("data", -1) == 0) {
			setContentView(AppResources.Layout2.store_camera_scan);
		} else if (getIntent().getIntExtra("data", -1) == 256) {
			setContentView(AppResources.Layout2.store_camera_scan_bluetooth);
		} else if (getIntent().getIntExtra("data", -1) == 3) {
			setContentView(AppResources.Layout2.batch_camera_scan);
		} else if (getIntent().getIntExtra("data", -1) == 4) {
			setContentView(AppResources.Layout2.sub_number_scan);
		} else if (getIntent().getIntExtra("data", -1) == 5) {
			setContentView(AppResources.Layout2.send_scan);
		} else if (getIntent().getIntExtra("data", -1) == 6) {
			setContentView(AppResources.Layout2.peizai_camera_scan);
		} else {
			setContentView(AppResources.Layout2.capture_new);

			// Example: a 1080 px wide screen with a 90 px margin gives a crop width of 900, a crop
			// height of 900/2.5 = 360 and a top mask height of 90.
			float cropMargin = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 30, getResources()
							.getDisplayMetrics());

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int cropWidth = (int) (dm.widthPixels - 2.0F * cropMargin);

			View topView = (View) findViewById(AppResources.Id2.capture_mask_top);
			topView.getLayoutParams().height = (int) cropMargin;

			View bottomView = (View) findViewById(AppResources.Id2.capture_crop_view);
			bottomView.getLayoutParams().height = (int) (cropWidth / 2.5);
			bottomView.getLayoutParams().width = cropWidth;
		}

		// Every layout above must contain these ids, because the fields are later used without
		// null checks.
		previewSurface = (SurfaceView) findViewById(AppResources.Id2.capture_preview);
		captureContainer = (RelativeLayout) findViewById(AppResources.Id2.capture_container);
		cropView = (RelativeLayout) findViewById(AppResources.Id2.capture_crop_view);
		scanLine = (ImageView) findViewById(AppResources.Id2.capture_scan_line);

		scanController = new ScanController(this);

		inactivityTimer = new InactivityTimer(this);

		// Not every layout has a flash button, so flashButton may stay null.
		if (findViewById(AppResources.Id2.scan_code_shanguang) != null) {
			flashButton = (ImageButton) findViewById(AppResources.Id2.scan_code_shanguang);
			flashButton.setOnClickListener(this);
		}
	}

	@Override
	public void onDestroy() {
		scanController.release();
		inactivityTimer.close();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 关闭摄像头
		pauseScanning();
		Logger.d("暂停扫描服务");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new manager replaces the one closed in onPause.
		cameraManager = new CameraManager(getApplication());
		if (startOnResume) {
			resumeScanning();
		}
	}

	/**
	 * Returns the rect in camera-resolution pixels, or null before the first successful camera
	 * open.
	 */
	public Rect getCropRect() {
		return cropRect;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * The guard makes a repeated creation callback not reopen the camera.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	/**
	 * Only clears the flag; the camera is closed in onPause.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
}
