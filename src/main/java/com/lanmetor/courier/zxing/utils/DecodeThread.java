package com.lanmetor.courier.zxing.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes preview frames with ZXing core off the main thread. The frame comes in the sensor's
 * landscape orientation and is turned upright (the screens are portrait) before the scan box of
 * the screen ({@link BaseScanCodeActivity#getCropRect()}) is cut out of it.
 */
public class DecodeThread extends Thread {
	public static final int BARCODE_MODE = 0x100;
	public static final int QRCODE_MODE = 0x200;
	public static final int ALL_MODE = 0x300;

	static final int DECODE = 1;
	static final int QUIT = 2;

	private final BaseScanCodeActivity activity;
	private final Handler resultHandler;
	private final Map<DecodeHintType, Object> hints;
	private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
	private Handler handler;

	public DecodeThread(BaseScanCodeActivity activity, Handler resultHandler, int decodeMode) {
		this.activity = activity;
		this.resultHandler = resultHandler;
		Collection<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
		if ((decodeMode & BARCODE_MODE) != 0) {
			formats.add(BarcodeFormat.CODE_128);
			formats.add(BarcodeFormat.CODE_39);
			formats.add(BarcodeFormat.CODE_93);
			formats.add(BarcodeFormat.CODABAR);
			formats.add(BarcodeFormat.ITF);
			formats.add(BarcodeFormat.EAN_13);
			formats.add(BarcodeFormat.EAN_8);
			formats.add(BarcodeFormat.UPC_A);
			formats.add(BarcodeFormat.UPC_E);
		}
		if ((decodeMode & QRCODE_MODE) != 0) {
			formats.add(BarcodeFormat.QR_CODE);
		}
		hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
	}

	public Handler getHandler() {
		try {
			handlerInitLatch.await();
		} catch (InterruptedException ie) {
			// continue
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		final MultiFormatReader reader = new MultiFormatReader();
		reader.setHints(hints);
		handler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == DECODE) {
					decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
				} else if (message.what == QUIT) {
					Looper.myLooper().quit();
				}
			}
		};
		handlerInitLatch.countDown();
		Looper.loop();
	}

	private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
		Result rawResult = null;
		if (data != null && data.length >= width * height) {
			// turn the landscape frame upright
			byte[] rotated = new byte[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					rotated[x * height + height - y - 1] = data[x + y * width];
				}
			}
			int w = height;
			int h = width;
			Rect rect = activity.getCropRect();
			if (rect == null || rect.left < 0 || rect.top < 0 || rect.width() <= 0
					|| rect.height() <= 0 || rect.right > w || rect.bottom > h) {
				rect = new Rect(0, 0, w, h);
			}
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, w, h,
					rect.left, rect.top, rect.width(), rect.height(), false);
			try {
				rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			} catch (ReaderException re) {
				// nothing in this frame
			} finally {
				reader.reset();
			}
		}
		if (rawResult != null) {
			Message.obtain(resultHandler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult)
					.sendToTarget();
		} else {
			Message.obtain(resultHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
