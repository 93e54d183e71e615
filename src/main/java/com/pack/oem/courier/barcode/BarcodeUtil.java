package com.pack.oem.courier.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * One-dimensional barcodes (the waybill number) as bitmaps, for the on-screen label and the
 * small-label printer.
 */
public class BarcodeUtil {
	/** format: 1 = Code 128, 2 = Code 39. */
	public static final int CODE_128 = 1;
	public static final int CODE_39 = 2;

	/**
	 * The barcode of contents, width x height pixels (at least as wide as the code needs), black on
	 * white; with displayCode the text is written under the bars. Null for empty or unencodable text.
	 */
	public static Bitmap createBarcode(Context context, String contents, int width, int height,
			boolean displayCode, int format) {
		if (contents == null || contents.length() == 0) {
			return null;
		}
		int textHeight = displayCode ? Math.max(12, height / 4) : 0;
		int barHeight = Math.max(1, height - textHeight);
		BitMatrix matrix;
		try {
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.MARGIN, 0);
			matrix = new MultiFormatWriter().encode(contents,
					format == CODE_39 ? BarcodeFormat.CODE_39 : BarcodeFormat.CODE_128, width, barHeight, hints);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h + textHeight, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		if (displayCode) {
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.BLACK);
			paint.setTextSize(textHeight * 0.8f);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(contents, w / 2f, h + textHeight * 0.85f, paint);
		}
		return bitmap;
	}
}
