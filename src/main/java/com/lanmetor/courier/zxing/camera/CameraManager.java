package com.lanmetor.courier.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera for the scanner screens: opens it on a preview surface, picks the preview
 * size nearest the screen, hands single preview frames to a decode handler, and switches the torch.
 */
public class CameraManager {
	private final Context context;
	private Camera camera;
	private boolean previewing;
	private Point cameraResolution;

	public CameraManager(Context context) {
		this.context = context;
	}

	/**
	 * Opens the camera and binds it to the surface. Throws IOException when no camera can be had
	 * (no device or no permission).
	 */
	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		Camera theCamera = camera;
		if (theCamera == null) {
			theCamera = Camera.open();
			if (theCamera == null) {
				throw new IOException("camera not available");
			}
			camera = theCamera;
		}
		theCamera.setPreviewDisplay(holder);
		Camera.Parameters parameters = theCamera.getParameters();
		cameraResolution = findPreviewSize(parameters);
		parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
		theCamera.setParameters(parameters);
		// the screens are portrait; the sensor is landscape
		theCamera.setDisplayOrientation(90);
	}

	/** The preview size nearest the screen size seen in landscape. */
	private Point findPreviewSize(Camera.Parameters parameters) {
		int screenW = context.getResources().getDisplayMetrics().heightPixels;
		int screenH = context.getResources().getDisplayMetrics().widthPixels;
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		Camera.Size best = null;
		long bestDiff = Long.MAX_VALUE;
		if (sizes != null) {
			for (Camera.Size s : sizes) {
				long diff = Math.abs(s.width - screenW) + Math.abs(s.height - screenH);
				if (diff < bestDiff) {
					bestDiff = diff;
					best = s;
				}
			}
		}
		if (best != null) {
			return new Point(best.width, best.height);
		}
		Camera.Size current = parameters.getPreviewSize();
		if (current != null && current.width > 0 && current.height > 0) {
			return new Point(current.width, current.height);
		}
		return new Point(640, 480);
	}

	public synchronized boolean isOpen() {
		return camera != null;
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/**
	 * Asks for one preview frame; it arrives at the handler as message {@code what} with the
	 * frame's width and height in arg1/arg2 and its NV21 bytes as obj.
	 */
	public synchronized void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera cam) {
					Point size = cameraResolution;
					if (handler != null && size != null) {
						handler.obtainMessage(what, size.x, size.y, data).sendToTarget();
					}
				}
			});
		}
	}

	/** Preview size in the sensor's (landscape) orientation. */
	public Point getCameraResolution() {
		return cameraResolution;
	}

	public synchronized void setTorch(boolean on) {
		if (camera == null) {
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<String> modes = parameters.getSupportedFlashModes();
		String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
		if (modes != null && modes.contains(mode)) {
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}
}
