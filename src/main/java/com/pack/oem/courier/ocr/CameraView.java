/*
 * A SurfaceView that runs the back camera's preview. surfaceCreated opens the first back-facing
 * camera. surfaceChanged picks the preview size, frame rate and 90° orientation, then starts the
 * preview; surfaceDestroyed releases the camera. Autofocus loops by posting a runnable after each
 * focus callback. Each preview frame goes through the following steps: converted from NV21 to
 * JPEG, decoded, rotated 90°, then a centred rectangle is sized from the view stored as this
 * view's tag. initCameraParams, setFlashOn and startPreview use camera without a null check, so
 * openCamera must have succeeded first.
 */
package com.pack.oem.courier.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ralsania.mode.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraView extends SurfaceView implements Camera.PreviewCallback, SurfaceHolder.Callback {
	/**
	 * Null until openCamera succeeds; set back to null by release or by a failed startPreview.
	 */
	private Camera camera;
	private SurfaceHolder surfaceHolder;
	private OnOCRPhoneNumberListener ocrListener;
	private boolean previewing;
	/**
	 * The requested minimum preview size; initCameraParams overwrites both values with the chosen
	 * supported size.
	 */
	private int previewWidth = 1280;
	private int previewHeight = 720;
	private int frameRate = 30;
	/**
	 * Set when a frame starts being handled and cleared only in the exception handler of
	 * onPreviewFrame.
	 */
	private boolean processing = false;

	/**
	 * Start time of the current frame, used for the elapsed-time logs.
	 */
	long lastFrameTime;

	/** 自动对焦的实现 每1000ms对焦一次 **/
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		/**
		 * 对焦完成后，1000ms后触发下次对焦
		 */
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			// The next focus is posted whether or not focusing succeeded, so the loop repeats
			// about once a second.
			postDelayed(autoFocusRunnable, 1000);
		}
	};

	/**
	 * 焦距任务，触发对焦
	 * 
	 */
	private Runnable autoFocusRunnable = new Runnable() {

		@Override
		public void run() {
			// The null check ends the loop after release, and a swallowed exception from autoFocus
			// also ends it, because no callback follows.
			if (camera != null) {
				try {
					camera.autoFocus(autoFocusCallback);
				} catch (Exception e) {

				}
			}
		}
	};

	/**
	 * 返回按指定角度旋转后的位图
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.setRotate(degrees);
		// The rotation is about the origin, and createBitmap returns a bitmap with width and
		// height swapped for 90°, e.g. 1280x720 becomes 720x1280.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public CameraView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Logger.d("CameraView(Context context, AttributeSet attrs, int defStyleAttr)");
		initHolder();
	}

	public CameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Logger.d("CameraView(Context context, AttributeSet attrs)");
		initHolder();
	}

	public CameraView(Context context) {
		super(context);
		Logger.d("CameraView(Context context)");
		initHolder();
	}

	private void initHolder() {
		Logger.d("init");
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		// Push buffers are what pre-Honeycomb camera previews need; later Android versions ignore
		// this setting.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * 初始化相机参数：选择合适的预览尺寸并设置帧率
	 */
	public void initCameraParams() {
		Logger.d("initCameraParams");
		// The preview is stopped before its size and frame rate are changed.
		stopPreview();
		Camera.Parameters params = camera.getParameters();
		List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
		// Takes the first listed size at least previewWidth x previewHeight, or else the last one.
		// For example, [640x480, 1280x720, 1920x1080] gives 1280x720, and [640x480, 800x600] gives
		// 800x600. The result depends on the camera's list order.
		for (int i = 0; i < previewSizes.size(); i++) {
			if ((previewSizes.get(i).width >= previewWidth && previewSizes.get(i).height >= previewHeight)
					|| i == previewSizes.size() - 1) {
				previewWidth = previewSizes.get(i).width;
				previewHeight = previewSizes.get(i).height;
				break;
			}
		}
		params.setPreviewSize(previewWidth, previewHeight);
		params.setPreviewFrameRate(frameRate);
		camera.setParameters(params);
		// Only the on-screen preview is rotated; frame data still arrives unrotated, which is why
		// onPreviewFrame rotates the bitmap.
		camera.setDisplayOrientation(90);
		startPreview();
		Logger.d("initCameraParams finished");
	}

	public void setFlashOn(boolean isOn) {
		Camera.Parameters params = camera.getParameters();
		// Torch mode keeps the flash lit continuously rather than firing per shot.
		params.setFlashMode(isOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(params);
	}

	/**
	 * 设置预览回调和holder，开始预览并自动对焦
	 */
	public void startPreview() {
		Logger.d("startPreview");
		try {
			camera.setPreviewCallback(this);
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
			// The first focus starts here; autoFocusCallback keeps it going.
			camera.autoFocus(autoFocusCallback);
		} catch (IOException e) {
			// Only an IOException from setPreviewDisplay releases the camera; other exceptions
			// propagate.
			camera.release();
			camera = null;
		}
		Logger.d("startPreview finished");
	}

	/**
	 * 停止camera预览
	 */
	public void stopPreview() {
		Logger.d("stopPreview");
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
		Logger.d("stopPreview finished");
	}

	/**
	 * 打开后置摄像头
	 */
	public void openCamera() {
		Logger.d("openCamera");
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		// The loop stops at the first back-facing camera even if opening it fails, leaving camera
		// unset when no back camera opens.
		for (int cameraIndex = 0; cameraIndex < Camera.getNumberOfCameras(); cameraIndex++) {
			Camera.getCameraInfo(cameraIndex, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					try {
						camera = Camera.open(cameraIndex);
					} catch (Exception e) {
						Logger.d("openCamera exe:" + e.getMessage());
						if (camera != null) {
							camera.release();
							camera = null;
						}
					}
					break;
				}
		}
		Logger.d("openCamera finished");
	}

	/**
	 * 释放camera
	 */
	public void release() {
		Logger.d("release");
		if (previewing) {
			previewing = false;
		}
		if (camera != null) {
			// The preview callback is cleared before stopping, so no frames arrive during release;
			// a second call finds camera null and does nothing.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
			Logger.d("mCamera.release");
		}
	}

	public OnOCRPhoneNumberListener getOnOCRPhoneNumberListener() {
		return ocrListener;
	}

	public void setOnOCRPhoneNumberListener(OnOCRPhoneNumberListener ocrListener) {
		this.ocrListener = ocrListener;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Logger.d("onPreviewFrame");
		if (!processing) {
			lastFrameTime = System.currentTimeMillis();
			processing = true;
			try {
				// The size is read from the camera on every frame, so it matches what
				// initCameraParams chose.
				Camera.Size size = camera.getParameters().getPreviewSize();
				YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
				if (image != null) {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					Log.e("info", "识别一帧 至compressToJpeg，耗时：" + (System.currentTimeMillis() - lastFrameTime));
					// The whole frame is compressed at JPEG quality 80 so BitmapFactory can decode
					// it.
					image.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, stream);
					Log.e("info", "识别一帧 至decodeByteArray，耗时：" + (System.currentTimeMillis() - lastFrameTime));
					Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
					Log.e("info", "识别一帧 至rotateToDegrees，耗时：" + (System.currentTimeMillis() - lastFrameTime));
					// The 90° rotation matches the display orientation, so the bitmap is upright
					// like the preview.
					Bitmap rotatedBitmap = rotateBitmap(bitmap, 90);
					// The tag must be a View set by the owner; a missing tag throws inside the try
					// and clears processing.
					View view = (View)getTag();
					// Centres a rectangle whose share of the bitmap equals the tagged view's share
					// of this view. For example, with a 720x1280 bitmap, a 1080x1920 view and a
					// 540x200 tag: w = 360, h = 133, x = 360 - 180 = 180, y = 640 - 66.67 ≈ 573.
					int x = (int) (rotatedBitmap.getWidth() / 2 - view.getWidth() / 2.0f/getWidth() * rotatedBitmap.getWidth());
					int y = (int) (rotatedBitmap.getHeight() / 2 - view.getHeight() / 2.0f/getHeight() * rotatedBitmap.getHeight());
					int w = (int) (view.getWidth()*1.0f/getWidth() * rotatedBitmap.getWidth());
					int h = (int) (view.getHeight()*1.0f/getHeight() * rotatedBitmap.getHeight());
				}
			} catch (Exception e) {
				processing = false;
				Logger.d("异常：" + e.getMessage());
				Logger.d("识别一帧以异常结束，耗时：" + (System.currentTimeMillis() - lastFrameTime));
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		// Parameters are reapplied, and the preview restarted, on every surface change while a
		// camera is open.
		if (camera != null) {
			initCameraParams();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		Logger.d("surfaceCreated");
		// Only the camera is opened here; the preview starts in surfaceChanged once the surface
		// has a size.
		openCamera();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		try {
			Logger.d("surfaceDestroyed");
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Declares no methods; the view only stores and returns the listener.
	 */
	public interface OnOCRPhoneNumberListener {

	}
}
