package com.lanmetor.courier.zxing.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;
import com.lanmetor.courier.base.BaseScanCodeActivity;
import com.lanmetor.courier.zxing.camera.CameraManager;

/**
 * Runs the preview-decode loop of a scanner screen on the main thread: asks the camera for a
 * frame, lets {@link DecodeThread} decode it, and hands a found code to the screen. After a
 * result it waits until the screen asks again ({@link #RESTART_PREVIEW}, via
 * BaseScanCodeActivity.restartPreviewAfter).
 */
public class CaptureActivityHandler extends Handler {
	/** restart the loop; sent by BaseScanCodeActivity.restartPreviewAfter */
	public static final int RESTART_PREVIEW = 116496793;
	public static final int DECODE_SUCCEEDED = 116496794;
	public static final int DECODE_FAILED = 116496795;

	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final BaseScanCodeActivity activity;
	private final CameraManager cameraManager;
	private final DecodeThread decodeThread;
	private State state;

	public CaptureActivityHandler(BaseScanCodeActivity activity,
			CameraManager cameraManager, int decodeMode) {
		super(Looper.getMainLooper());
		this.activity = activity;
		this.cameraManager = cameraManager;
		decodeThread = new DecodeThread(activity, this, decodeMode);
		decodeThread.start();
		state = State.SUCCESS;
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case RESTART_PREVIEW:
			restartPreviewAndDecode();
			break;
		case DECODE_SUCCEEDED:
			state = State.SUCCESS;
			Bundle bundle = message.getData();
			activity.handleDecodeResult((Result) message.obj, bundle);
			break;
		case DECODE_FAILED:
			state = State.PREVIEW;
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
			break;
		default:
			break;
		}
	}

	public void quitSynchronously() {
		quit();
	}

	public void quit() {
		state = State.DONE;
		cameraManager.stopPreview();
		Handler decodeHandler = decodeThread.getHandler();
		Message.obtain(decodeHandler, DecodeThread.QUIT).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// continue
		}
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
		removeMessages(RESTART_PREVIEW);
	}

	private void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
		}
	}
}
