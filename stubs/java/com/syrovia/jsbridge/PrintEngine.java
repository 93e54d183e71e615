package com.syrovia.jsbridge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syrovia.printer.IDzPrinter;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the drawing engine of the DothanTech LPAPI label SDK (shipped renamed as
 * com.syrovia; not served). Sizes and positions are in hundredths of a millimetre. A job
 * (startJob ... endJob) is kept as text lines, one per drawn item with the item settings in force
 * (R orientation, H/V alignment, P pen alignment); the printer sends the ended job's lines
 * (the vendor's raster protocol is not reproduced). Every call answers 0 on success, NO_JOB when
 * no job is open, BAD_ARGUMENT for a missing text or image.
 */
public class PrintEngine {
	public static final int OK = 0;
	public static final int NO_JOB = 1;
	public static final int BAD_ARGUMENT = 2;

	private static final Charset GBK = Charset.forName("GBK");

	/** PrintEngine.EngineFactory. */
	public static class EngineFactory {
		public static PrintEngine create(IDzPrinter printer) {
			return new PrintEngine(printer);
		}
	}

	/** The printer this engine's jobs are for (IDzPrinter.print sends them). */
	private final IDzPrinter printer;
	private final Map<String, Object> drawParams = new LinkedHashMap<String, Object>();
	private StringBuilder job;
	private byte[] jobData;
	private int orientation;
	private int horizontalAlignment;
	private int verticalAlignment;
	private int penAlignment;

	private PrintEngine(IDzPrinter printer) {
		this.printer = printer;
	}

	/** The last ended job's bytes (GBK text lines), null if no job has ended since startJob. */
	public synchronized byte[] getJobData() {
		return jobData;
	}

	public synchronized int startJob(int width, int height, int orientation, int copies, int pages, Object jobInfo) {
		job = new StringBuilder();
		jobData = null;
		job.append("JOB ").append(width).append(' ').append(height).append(' ').append(orientation).append(' ')
				.append(copies).append(' ').append(pages).append('\n');
		for (Map.Entry<String, Object> p : drawParams.entrySet()) {
			job.append("PARAM ").append(p.getKey()).append(' ').append(oneLine(String.valueOf(p.getValue()))).append('\n');
		}
		return OK;
	}

	public synchronized int startPage() {
		return line("PAGE");
	}

	public synchronized int endPage() {
		return line("ENDPAGE");
	}

	/** Ends the job: its lines become the data the printer sends. */
	public synchronized int endJob() {
		if (job == null) {
			return NO_JOB;
		}
		jobData = job.append("PRINT\n").toString().getBytes(GBK);
		job = null;
		return OK;
	}

	public synchronized void abortJob() {
		job = null;
		jobData = null;
	}

	public synchronized void setDrawParam(String type, Object param) {
		if (type == null) {
			return;
		}
		drawParams.put(type, param);
		if (job != null) {
			job.append("PARAM ").append(type).append(' ').append(oneLine(String.valueOf(param))).append('\n');
		}
	}

	public int getItemOrientation() {
		return orientation;
	}

	public void setItemOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getItemHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setItemHorizontalAlignment(int alignment) {
		this.horizontalAlignment = alignment;
	}

	public int getItemVerticalAlignment() {
		return verticalAlignment;
	}

	public void setItemVerticalAlignment(int alignment) {
		this.verticalAlignment = alignment;
	}

	public int getItemPenAlignment() {
		return penAlignment;
	}

	public void setItemPenAlignment(int alignment) {
		this.penAlignment = alignment;
	}

	private static String oneLine(String text) {
		return text.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n");
	}

	private synchronized int line(String text) {
		if (job == null) {
			return NO_JOB;
		}
		job.append(text).append('\n');
		return OK;
	}

	/** One drawn item: its kind, numbers, the settings in force, then its text (if any). */
	private synchronized int item(String kind, String text, int... values) {
		if (job == null) {
			return NO_JOB;
		}
		job.append(kind);
		for (int v : values) {
			job.append(' ').append(v);
		}
		job.append(" R").append(orientation).append(" H").append(horizontalAlignment).append(" V")
				.append(verticalAlignment).append(" P").append(penAlignment);
		if (text != null) {
			job.append(' ').append(oneLine(text));
		}
		job.append('\n');
		return OK;
	}

	private int text(String kind, String text, int... values) {
		return text == null ? BAD_ARGUMENT : item(kind, text, values);
	}

	private int bitmap(String kind, Bitmap bitmap, int... values) {
		if (bitmap == null) {
			return BAD_ARGUMENT;
		}
		return item(kind, bitmap.getWidth() + "x" + bitmap.getHeight(), values);
	}

	private static Bitmap decode(InputStream in) {
		return in == null ? null : BitmapFactory.decodeStream(in);
	}

	public int drawText(String text, int x, int y, int width, int height, int lineSpacing, int align) {
		return text("TEXT", text, x, y, width, height, lineSpacing, align);
	}

	public int drawText(String text, int x, int y, int width, int height, int lineSpacing, int align, boolean indent) {
		return text(indent ? "TEXTINDENT" : "TEXT", text, x, y, width, height, lineSpacing, align);
	}

	public int drawRichText(String richText, int x, int y, int width, int height, int lineSpacing, int align) {
		return text("RICHTEXT", richText, x, y, width, height, lineSpacing, align);
	}

	public int draw1DBarcode(String value, int format, int x, int y, int width, int height, int textHeight) {
		return text("BARCODE", value, format, x, y, width, height, textHeight);
	}

	public int draw2DPdf417(String value, int x, int y, int width, int height) {
		return text("PDF417", value, x, y, width, height);
	}

	public int draw2DQRCode(String value, int x, int y, int width, int height) {
		return text("QRCODE", value, x, y, width, height);
	}

	public int drawBitmap(Bitmap image, int x, int y, int width, int height) {
		return bitmap("BITMAP", image, x, y, width, height);
	}

	public int drawBitmapStream(InputStream in, int x, int y, int width, int height) {
		return bitmap("BITMAP", decode(in), x, y, width, height);
	}

	/** The image is drawn at its own pixel size (width and height 0). */
	public int drawBitmapStreamWithActualSize(InputStream in, int x, int y) {
		return bitmap("BITMAP", decode(in), x, y, 0, 0);
	}

	public int drawBitmapStreamWithThreshold(InputStream in, int x, int y, int width, int height, int threshold) {
		return bitmap("BITMAPBW", decode(in), x, y, width, height, threshold);
	}

	/** An image by name (file path or address); the printer end resolves it. */
	public int drawImage(String picName, int x, int y, int width, int height) {
		return text("IMAGE", picName, x, y, width, height);
	}

	public int drawImageWithActualSize(String picName, int x, int y) {
		return text("IMAGE", picName, x, y, 0, 0);
	}

	public int drawImageWithThreshold(String picName, int x, int y, int width, int height, int threshold) {
		return text("IMAGEBW", picName, x, y, width, height, threshold);
	}

	public int drawLine(int x1, int y1, int x2, int y2, int lineWidth) {
		return item("LINE", null, x1, y1, x2, y2, lineWidth);
	}

	public int drawDashLine(int x1, int y1, int x2, int y2, int lineWidth, int[] dashes, int phase) {
		if (dashes == null) {
			return BAD_ARGUMENT;
		}
		return item("DASHLINE", Arrays.toString(dashes).replace(" ", ""), x1, y1, x2, y2, lineWidth, phase);
	}

	public int drawDashLine2(int x1, int y1, int x2, int y2, int lineWidth, int dashLength, int gapLength) {
		return item("DASHLINE", "[" + dashLength + "," + gapLength + "]", x1, y1, x2, y2, lineWidth, 0);
	}

	public int drawDashLine4(int x1, int y1, int x2, int y2, int lineWidth, int dashLength, int gapLength,
			int dotLength, int dotGap) {
		return item("DASHLINE", "[" + dashLength + "," + gapLength + "," + dotLength + "," + dotGap + "]",
				x1, y1, x2, y2, lineWidth, 0);
	}

	public int drawRectangle(int x, int y, int width, int height, int lineWidth) {
		return item("RECT", null, x, y, width, height, lineWidth);
	}

	public int fillRectangle(int x, int y, int width, int height) {
		return item("FILLRECT", null, x, y, width, height);
	}

	public int drawRoundRectangle(int x, int y, int width, int height, int radiusX, int radiusY, int lineWidth) {
		return item("ROUNDRECT", null, x, y, width, height, radiusX, radiusY, lineWidth);
	}

	public int fillRoundRectangle(int x, int y, int width, int height, int radiusX, int radiusY) {
		return item("FILLROUNDRECT", null, x, y, width, height, radiusX, radiusY);
	}

	public int drawEllipse(int x, int y, int width, int height, int lineWidth) {
		return item("ELLIPSE", null, x, y, width, height, lineWidth);
	}

	public int fillEllipse(int x, int y, int width, int height) {
		return item("FILLELLIPSE", null, x, y, width, height);
	}

	/** A circle of the given diameter around (x, y). */
	public int drawCircle(int x, int y, int diameter, int lineWidth) {
		return item("CIRCLE", null, x, y, diameter, lineWidth);
	}

	public int fillCircle(int x, int y, int diameter) {
		return item("FILLCIRCLE", null, x, y, diameter);
	}
}
