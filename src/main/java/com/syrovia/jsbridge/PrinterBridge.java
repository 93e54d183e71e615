package com.syrovia.jsbridge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.syrovia.common.SdkInit;
import com.syrovia.printer.IDzPrinter;

import java.io.InputStream;
import java.util.List;

/**
 * 为WEB接口封装的打印功能类，通过JavascriptInterface向网页提供绘制和打印接口。
 * 接口中的坐标和尺寸在传给绘制引擎之前会乘以100并取整。
 */
public class PrinterBridge {

	/**
	 * 打印机通信回调接口。
	 */
	public interface PrinterCallback extends IDzPrinter.Callback {}

	protected final IDzPrinter printer;
	protected final PrintEngine engine;

	/**
	 * 构造函数，使用默认的打印机，不指定通信回调对象。
	 */
	protected PrinterBridge() {
		this(null);
	}

	/**
	 * 构造函数，使用默认的打印机。
	 * @param callback 打印机通信回调对象
	 */
	protected PrinterBridge(PrinterCallback callback) {
		this(null, callback);
	}

	/**
	 * 构造函数，传入创建好的打印机和通信回调对象。构造时会先初始化基础打印库。
	 * @param printer 要使用的打印机通信类对象，如果传入null值，则使用默认的打印机。
	 * @param callback 打印机通信回调对象
	 */
	protected PrinterBridge(IDzPrinter printer, PrinterCallback callback) {
		// The base library is initialized before the factories below run, since they are called
		// right after it.
		SdkInit.initialize();

		// A null printer is replaced first so that the engine and init below always receive a real
		// instance.
		this.printer = (printer != null) ? printer : IDzPrinter.Factory.getInstance();
		// The engine is bound to the resolved printer; submitJob later hands this same engine back
		// to that printer.
		this.engine = PrintEngine.EngineFactory.create(this.printer);

		// Runs after the engine exists, so callbacks fired during init can already reach a usable
		// bridge.
		this.printer.init(null, callback);
	}

	/**
	 * 一个简单的工厂类，用于方便地创建打印接口对象
	 */
	public static class Creator {
		/**
		 * 创建一个打印接口对象
		 * @param callback 打印机通信回调对象
		 * @return 生成的打印接口对象
		 */
		public static PrinterBridge create(PrinterCallback callback) {
			return new PrinterBridge(callback);
		}
	}

	/**
	 * 获取当前打印机的信息
	 * @return 打印机信息对象，详见{@link IDzPrinter.f}
	 * @see #openPrinterInfo(IDzPrinter.e)
	 */
	public IDzPrinter.f getPrinterInfo() {
		return this.printer.getPrinterInfo();
	}

	/**
	 * 搜索满足过滤条件的打印机
	 * @param filter 过滤条件
	 * @return 满足过滤条件的打印机列表
	 */
	public List<IDzPrinter.e> findPrinters(String filter) {
		return IDzPrinter.Factory.findPrinters(filter);
	}

	/**
	 * 在指定坐标上绘制指定的位图
	 * @param image 要绘制的图片
	 * @param x 要绘制的X坐标
	 * @param y 要绘制的Y坐标
	 * @param width 要绘制的图片的目标宽度
	 * @param height 要绘制的图片的目标高度
	 * @return 绘制成功返回true，否则返回false。
	 * @see PrintEngine#setItemHorizontalAlignment
	 * @see PrintEngine#setItemVerticalAlignment
	 */
	public boolean drawBitmap(Bitmap image, double x, double y, double width, double height) {
		// Every drawing engine call reports success as 0, so any other code becomes false here and
		// in the other draw methods.
		return (0 == engine.drawBitmap(image, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height)));
	}

	/**
	 * 结束绘制并提交打印任务
	 * @param save 传递给打印任务的参数，可为null
	 * @return 任务提交成功返回true，否则返回false。
	 */
	public boolean submitJob(Bundle save) {
		// Drawing is closed before the engine is handed to the printer, so the submitted job holds
		// everything drawn so far.
		engine.endJob();
		return printer.print(engine, save);
	}

	/**
	 * 直接连接对应的打印机信息的打印机。
	 * @param info 对应的打印机信息
	 * @return 提交打印机连接请求成功返回true，否则返回false。
	 * @see #getPrinterInfo()
	 */
	public boolean openPrinterInfo(IDzPrinter.e info) {
		return printer.connect(info);
	}

	/**
	 * 取消当前的打印任务。
	 * @see PrintEngine#abortJob()
	 */
	@JavascriptInterface
	public void abortJob() {
		engine.abortJob();
	}

	/**
	 * 取消打印机的操作。
	 * @see IDzPrinter#cancel()
	 */
	@JavascriptInterface
	public void cancel() {
		printer.cancel();
	}

	/**
	 * 关闭打印机
	 * @see IDzPrinter#disconnect()
	 */
	@JavascriptInterface
	public void closePrinter() {
		printer.disconnect();
	}

	/**
	 * 提交打印机任务。
	 * @return 打印任务提交成功返回true，否则返回false。
	 * @see #submitJob(Bundle)
	 */
	@JavascriptInterface
	public boolean commitJob() {
		return submitJob(null);
	}

	/**
	 * 绘制一维条码。
	 * @param value 条码值
	 * @param format 条码格式
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @param humanReadableHeight 绘制的HRI高度
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean draw1DBarcode(String value, int format, double x, double y, double width, double height,
			double humanReadableHeight) {
		return 0 == engine.draw1DBarcode(value, format, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(humanReadableHeight));
	}

	/**
	 * 绘制PDF417二维码
	 * @param value 条码值
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean draw2DPdf417(String value, double x, double y, double width, double height) {
		return 0 == engine.draw2DPdf417(value, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height));
	}

	/**
	 * 画二维码，宽和高都使用size
	 * @param value 条码值
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param size 绘制的边长
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean draw2DQRCode(String value, double x, double y, double size) {
		// The single size is used for both width and height, so the drawn code is always square.
		return 0 == engine.draw2DQRCode(value, toHundredths(x), toHundredths(y), toHundredths(size), toHundredths(size));
	}

	/**
	 * 在指定的坐标和尺寸上绘制数据流中的图片
	 * @param in 数据流对象
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @return 绘制成功返回true，否则返回false。
	 * @see PrintEngine#setItemHorizontalAlignment
	 * @see PrintEngine#setItemVerticalAlignment
	 */
	@JavascriptInterface
	public boolean drawBitmapStream(InputStream in, double x, double y, double width, double height) {
		return 0 == engine.drawBitmapStream(in, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height));
	}

	/**
	 * 在指定的位置上绘制数据流中的图片，使用图片实际的尺寸进行绘制
	 * @param in 数据流对象
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @return 绘制成功返回true，否则返回false。
	 * @see PrintEngine#setItemHorizontalAlignment
	 * @see PrintEngine#setItemVerticalAlignment
	 */
	@JavascriptInterface
	public boolean drawBitmapStreamWithActualSize(InputStream in, double x, double y) {
		return 0 == engine.drawBitmapStreamWithActualSize(in, toHundredths(x), toHundredths(y));
	}

	/**
	 * 在指定的坐标和尺寸上绘制数据流中的图片，可指定一个二值化的阈值参数
	 * @param in 数据流对象
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @param threshold 二值化的阈值参数
	 * @return 绘制成功返回true，否则返回false。
	 * @see PrintEngine#setItemHorizontalAlignment
	 * @see PrintEngine#setItemVerticalAlignment
	 */
	@JavascriptInterface
	public boolean drawBitmapStreamWithThreshold(InputStream in, double x, double y, double width, double height, int threshold) {
		// The threshold is passed through unscaled, unlike the coordinates and sizes.
		return 0 == engine.drawBitmapStreamWithThreshold(in, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), threshold);
	}

	/**
	 * 画圆，传给绘制引擎的尺寸为半径的两倍。
	 * @param x 绘制的圆的X坐标值
	 * @param y 绘制的圆的Y坐标值
	 * @param d 绘制的圆的半径
	 * @param lineWidth 圆的线宽
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean drawCircle(double x, double y, double d, double lineWidth) {
		// The radius is doubled before scaling, so a radius of 0.005 gives 1 rather than 2 × 0 =
		// 0.
		return 0 == engine.drawCircle(toHundredths(x), toHundredths(y), toHundredths(d * 2), toHundredths(lineWidth));
	}

	/**
	 * 绘制虚线，虚线的每个片段长度由数组指定。
	 * @param x1 绘制的线的起始点的X坐标值
	 * @param y1 绘制的线的起始点的Y坐标值
	 * @param x2 绘制的线的结束点X坐标值
	 * @param y2 绘制的线的结束点Y坐标值
	 * @param lineWidth 线宽
	 * @param array 各片段的长度
	 * @param phase 片段的起始位置
	 * @return 绘制成功返回true，数组为null或绘制失败返回false。
	 */
	@JavascriptInterface
	public boolean drawDashLine(double x1, double y1, double x2, double y2, double lineWidth, double[] array, int phase) {
		// A null array is rejected without calling the engine; an empty array is passed on as an
		// empty segment list.
		if (array != null) {
			int[] ints = new int[array.length];
			for (int i = 0; i < ints.length; ++i) {
				// Each segment length is scaled like a coordinate, so 2.5 becomes 250.
				ints[i] = toHundredths(array[i]);
			}

			// The phase is already an int and reaches the engine unscaled.
			return 0 == engine.drawDashLine(toHundredths(x1), toHundredths(y1), toHundredths(x2), toHundredths(y2), toHundredths(lineWidth), ints, phase);
		} else {
			return false;
		}
	}

	/**
	 * 绘制虚线，虚线的线段长度和间隙长度由参数指定。
	 * @param x1 绘制的线的起始点的X坐标值
	 * @param y1 绘制的线的起始点的Y坐标值
	 * @param x2 绘制的线的结束点X坐标值
	 * @param y2 绘制的线的结束点Y坐标值
	 * @param lineWidth 线宽
	 * @param dashLength 线段长度
	 * @param gapLength 间隙长度
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean drawDashLine2(double x1, double y1, double x2, double y2, double lineWidth, double dashLength, double gapLength) {
		return 0 == engine.drawDashLine2(toHundredths(x1), toHundredths(y1), toHundredths(x2), toHundredths(y2), toHundredths(lineWidth), toHundredths(dashLength), toHundredths(gapLength));
	}

	/**
	 * 绘制点划线，线段、间隙和点的长度由参数指定。
	 * @param x1 绘制的线的起始点的X坐标值
	 * @param y1 绘制的线的起始点的Y坐标值
	 * @param x2 绘制的线的结束点X坐标值
	 * @param y2 绘制的线的结束点Y坐标值
	 * @param lineWidth 线宽
	 * @param dashLength 线段长度
	 * @param gapLength 间隙长度
	 * @param dotLength 点的长度
	 * @param dotGap 点的间隙
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean drawDashLine4(double x1, double y1, double x2, double y2, double lineWidth, double dashLength,
			double gapLength, double dotLength, double dotGap) {
		return 0 == engine.drawDashLine4(toHundredths(x1), toHundredths(y1), toHundredths(x2), toHundredths(y2), toHundredths(lineWidth), toHundredths(dashLength),
				toHundredths(gapLength), toHundredths(dotLength), toHundredths(dotGap));
	}

	/**
	 * 绘制椭圆，宽为width，高为height，线宽由lineWidth指定。
	 * @param x 绘制的椭圆的X坐标值
	 * @param y 绘制的椭圆的Y坐标值
	 * @param width 绘制的椭圆的宽
	 * @param height 绘制的椭圆的高
	 * @param lineWidth 线宽
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean drawEllipse(double x, double y, double width, double height, double lineWidth) {
		return 0 == engine.drawEllipse(toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(lineWidth));
	}

	/**
	 * 在指定的坐标和尺寸上绘制指定的图片
	 * @param picName 图片名称
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @return 绘制成功返回true，否则返回false。
	 * @see PrintEngine#setItemHorizontalAlignment
	 * @see PrintEngine#setItemVerticalAlignment
	 */
	@JavascriptInterface
	public boolean drawImage(String picName, double x, double y, double width, double height) {
		return 0 == engine.drawImage(picName, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height));
	}

	/**
	 * 在指定的位置上绘制指定的图片，使用图片实际的尺寸进行绘制
	 * @param picName 图片名称
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @return 绘制成功返回true，否则返回false。
	 * @see PrintEngine#setItemHorizontalAlignment
	 * @see PrintEngine#setItemVerticalAlignment
	 */
	@JavascriptInterface
	public boolean drawImageWithActualSize(String picName, double x, double y) {
		return 0 == engine.drawImageWithActualSize(picName, toHundredths(x), toHundredths(y));
	}

	/**
	 * 在指定的坐标和尺寸上绘制指定的图片，可指定一个二值化的阈值参数
	 * @param picName 图片名称
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @param threshold 二值化的阈值参数
	 * @return 绘制成功返回true，否则返回false。
	 * @see PrintEngine#setItemHorizontalAlignment
	 * @see PrintEngine#setItemVerticalAlignment
	 */
	@JavascriptInterface
	public boolean drawImageWithThreshold(String picName, double x, double y, double width, double height, int threshold) {
		return 0 == engine.drawImageWithThreshold(picName, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), threshold);
	}

	/**
	 * 画线。从(x1, y1)到(x2, y2)画一条线段，并使用线宽
	 * @param x1 绘制的线的起始点的X坐标值
	 * @param y1 绘制的线的起始点的Y坐标值
	 * @param x2 绘制的线的结束点X坐标值
	 * @param y2 绘制的线的结束点Y坐标值
	 * @param lineWidth 线宽
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean drawLine(double x1, double y1, double x2, double y2, double lineWidth) {
		return 0 == engine.drawLine(toHundredths(x1), toHundredths(y1), toHundredths(x2), toHundredths(y2), toHundredths(lineWidth));
	}

	/**
	 * 画矩形。宽为width，高为height，线宽由lineWidth指定。
	 * @param x 绘制的矩形的X坐标值
	 * @param y 绘制的矩形的Y坐标值
	 * @param width 绘制的矩形的宽
	 * @param height 绘制的矩形的高
	 * @param lineWidth 线宽
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean drawRectangle(double x, double y, double width, double height, double lineWidth) {
		return 0 == engine.drawRectangle(toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(lineWidth));
	}

	/**
	 * 绘制富文本
	 * @param richText 要绘制的富文本内容
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @param lineSpacing 行间距
	 * @param align 文本的对齐方式
	 * @return 绘制成功返回true，否则返回false。
	 * @see #setItemHorizontalAlignment
	 * @see #setItemVerticalAlignment
	 */
	@JavascriptInterface
	public boolean drawRichText(String richText, double x, double y, double width, double height, double lineSpacing, int align) {
		return 0 == engine.drawRichText(richText, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(lineSpacing), align);
	}

	/**
	 * 画圆角矩形。宽为width，高为height，圆角参数为radiusX和radiusY，线宽由lineWidth指定。
	 * @param x 绘制的矩形的X坐标值
	 * @param y 绘制的矩形的Y坐标值
	 * @param width 绘制的矩形的宽
	 * @param height 绘制的矩形的高
	 * @param radiusX 圆角的水平半径
	 * @param radiusY 圆角的垂直半径
	 * @param lineWidth 线宽
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean drawRoundRectangle(double x, double y, double width, double height, double radiusX, double radiusY, double lineWidth) {
		return 0 == engine.drawRoundRectangle(toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(radiusX), toHundredths(radiusY), toHundredths(lineWidth));
	}

	/**
	 * 在指定的坐标和尺寸上绘制指定的字符串，对齐方式参数为0
	 *
	 * @param text 要绘制的字符串
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @param lineSpacing 行间距
	 * @return 绘制成功返回true，否则返回false。
	 * @see #drawTextRegular
	 * @see #drawTextWithIndent
	 */
	@JavascriptInterface
	public boolean drawText(String text, double x, double y, double width, double height, double lineSpacing) {
		// Always uses alignment 0, whatever alignment the page set up earlier.
		return drawTextRegular(text, x, y, width, height, lineSpacing, 0);
	}

	/**
	 * 在指定的坐标和尺寸上绘制指定的字符串
	 *
	 * @param text 要绘制的字符串
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @param lineSpacing 行间距
	 * @param align 文本的对齐方式
	 * @return 绘制成功返回true，否则返回false。
	 * @see #setItemHorizontalAlignment
	 * @see #setItemVerticalAlignment
	 * @see #drawTextWithIndent
	 */
	@JavascriptInterface
	public boolean drawTextRegular(String text, double x, double y, double width, double height, double lineSpacing, int align) {
		return 0 == engine.drawText(text, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(lineSpacing), align);
	}

	/**
	 * 在指定的坐标和尺寸上绘制指定的字符串，并启用缩进
	 *
	 * @param text 要绘制的字符串
	 * @param x 绘制的左上方位置的X坐标
	 * @param y 绘制的左上方位置的Y坐标
	 * @param width 绘制的宽度
	 * @param height 绘制的高度
	 * @param lineSpacing 行间距
	 * @param align 文本的对齐方式
	 * @return 绘制成功返回true，否则返回false。
	 * @see #setItemHorizontalAlignment
	 * @see #setItemVerticalAlignment
	 * @see #drawTextRegular
	 */
	@JavascriptInterface
	public boolean drawTextWithIndent(String text, double x, double y, double width, double height,
			double lineSpacing, int align) {
		// The trailing true turns on indentation; otherwise this matches drawTextRegular.
		return 0 == engine.drawText(text, toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(lineSpacing), align, true);
	}

	/**
	 * 完成打印机任务
	 * @see PrintEngine#endJob()
	 */
	@JavascriptInterface
	public void endJob() {
		engine.endJob();
	}

	/**
	 * 结束当前页面的绘制，该函数应与startPage函数相匹配调用。
	 * @see PrintEngine#endPage()
	 */
	@JavascriptInterface
	public void endPage() {
		engine.endPage();
	}

	/**
	 * 绘制填充的圆，传给绘制引擎的尺寸为半径的两倍。
	 * @param x 绘制的圆的X坐标值
	 * @param y 绘制的圆的Y坐标值
	 * @param d 绘制的圆的半径
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean fillCircle(double x, double y, double d) {
		// As in drawCircle, the radius is doubled before scaling.
		return 0 == engine.fillCircle(toHundredths(x), toHundredths(y), toHundredths(d * 2));
	}

	/**
	 * 绘制填充式椭圆，宽为width，高为height。
	 * @param x 绘制的椭圆的X坐标值
	 * @param y 绘制的椭圆的Y坐标值
	 * @param width 绘制的椭圆的宽
	 * @param height 绘制的椭圆的高
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean fillEllipse(double x, double y, double width, double height) {
		return 0 == engine.fillEllipse(toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height));
	}

	/**
	 * 画填充式矩形，宽为width，高为height。
	 * @param x 绘制的矩形的X坐标值
	 * @param y 绘制的矩形的Y坐标值
	 * @param width 绘制的矩形的宽
	 * @param height 绘制的矩形的高
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean fillRectangle(double x, double y, double width, double height) {
		return 0 == engine.fillRectangle(toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height));
	}

	/**
	 * 画填充式圆角矩形，宽为width，高为height，圆角参数为radiusX和radiusY。
	 * @param x 绘制的矩形的X坐标值
	 * @param y 绘制的矩形的Y坐标值
	 * @param width 绘制的矩形的宽
	 * @param height 绘制的矩形的高
	 * @param radiusX 圆角的水平半径
	 * @param radiusY 圆角的垂直半径
	 * @return 绘制成功返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean fillRoundRectangle(double x, double y, double width, double height, double radiusX, double radiusY) {
		return 0 == engine.fillRoundRectangle(toHundredths(x), toHundredths(y), toHundredths(width), toHundredths(height), toHundredths(radiusX), toHundredths(radiusY));
	}

	/**
	 * 查找满足过滤条件的打印机的名称
	 * @param filter 过滤条件字符串
	 * @return 所有打印机名称字符串，以逗号分隔；没有找到打印机时返回空字符串
	 */
	@JavascriptInterface
	public String getAllPrinters(String filter) {
		String allPrinters = "";
		List<IDzPrinter.e> infos = IDzPrinter.Factory.findPrinters(filter);
		// A null or empty result leaves the string empty.
		if (infos != null && !infos.isEmpty()) {
			for (IDzPrinter.e info : infos) {
				// Each name gets a leading comma, so A and B build ",A,B".
				allPrinters += "," + info.c;
			}
			// Drops the first comma, turning ",A,B" into "A,B".
			allPrinters = allPrinters.substring(1);
		}
		return allPrinters;
	}

	/**
	 * 获取项目的水平对齐方式
	 * @return 项目的水平对齐方式
	 * @see #setItemHorizontalAlignment
	 */
	@JavascriptInterface
	public int getItemHorizontalAlignment() {
		return engine.getItemHorizontalAlignment();
	}

	/**
	 * 获取项目的方向
	 * @return 项目的方向
	 * @see #setItemOrientation
	 */
	@JavascriptInterface
	public int getItemOrientation() {
		return engine.getItemOrientation();
	}

	/**
	 * 获取画笔的对齐方式
	 * @return 当前画笔的对齐方式
	 * @see #setItemPenAlignment
	 */
	@JavascriptInterface
	public int getItemPenAlignment() {
		return engine.getItemPenAlignment();
	}

	/**
	 * 获取项目的垂直对齐方式
	 * @return 项目的垂直对齐方式
	 * @see #setItemVerticalAlignment
	 */
	@JavascriptInterface
	public int getItemVerticalAlignment() {
		return engine.getItemVerticalAlignment();
	}

	/**
	 * 获取打印机名称。
	 * @return 打印机名称字符串，没有打印机信息时返回空字符串
	 */
	@JavascriptInterface
	public String getPrinterName() {
		IDzPrinter.f info = printer.getPrinterInfo();
		// A missing printer info yields an empty string rather than null.
		return (info != null) ? info.b : "";
	}

	/**
	 * 判断打印机是否已打开，正在连接或已断开时返回false。
	 * @return 打印机已打开返回true，否则返回false。
	 */
	@JavascriptInterface
	public boolean isPrinterOpened() {
		boolean opened = false;
		// Only Connecting and Disconnected count as not opened; every other state, including any
		// added later, is treated as opened.
		switch (printer.getPrinterState()) {
			case Connecting:
			case Disconnected:
				break;

			default:
				opened = true;
				break;
		}
		return opened;
	}

	/**
	 * 连接指定的打印机，如果指定的打印机为空则连接默认的打印机。
	 * @param info 指定要连接的打印机名称
	 * @return 提交打印机连接请求成功返回true，否则返回false。
	 * @see #openPrinterSync(String)
	 */
	@JavascriptInterface
	public boolean openPrinter(String info) {
		// TextUtils.isEmpty treats null and "" alike, so both connect to the default printer.
		return TextUtils.isEmpty(info) ? printer.connect(IDzPrinter.Factory.getDefaultPrinter()) : printer.connect(info);
	}

	/**
	 * 同步连接指定的打印机，如果指定的打印机为空则连接默认的打印机。
	 * @param info 指定要连接的打印机名称
	 * @return 打印机连接成功后返回true，否则返回false。
	 * @see #openPrinter(String)
	 */
	@JavascriptInterface
	public boolean openPrinterSync(String info) {
		// Same name rule as openPrinter, but the call waits for the connection result.
		return TextUtils.isEmpty(info) ? printer.connectSync(IDzPrinter.Factory.getDefaultPrinter()) : printer.connectSync(info);
	}

	/**
	 * 退出打印机通信模块。
	 * @see IDzPrinter#quit()
	 */
	@JavascriptInterface
	public void quit() {
		printer.quit();
	}

	/**
	 * 重新连接打印机
	 * @return 提交打印机连接请求成功返回true，否则返回false。
	 * @see IDzPrinter#reconnect()
	 */
	@JavascriptInterface
	public boolean reopenPrinter() {
		return printer.reconnect();
	}

	/**
	 * 同步重新连接打印机
	 * @return 打印机连接成功后返回true，否则返回false。
	 * @see IDzPrinter#reconnectSync()
	 */
	@JavascriptInterface
	public boolean reopenPrinterSync() {
		return printer.reconnectSync();
	}

	/**
	 * 设置绘制参数。
	 * @param type 参数类型
	 * @param param 参数值
	 */
	@JavascriptInterface
	public void setDrawParam(String type, Object param) {
		engine.setDrawParam(type, param);
	}

	/**
	 * 设置项目的水平对齐方式
	 * @param gravity 设置的对齐方式
	 * @see #setItemVerticalAlignment
	 */
	@JavascriptInterface
	public void setItemHorizontalAlignment(int gravity){
		engine.setItemHorizontalAlignment(gravity);
	}

	/**
	 * 设置项目的方向
	 * @param orientation 项目的方向
	 * @see #getItemOrientation
	 */
	@JavascriptInterface
	public void setItemOrientation(int orientation){
		engine.setItemOrientation(orientation);
	}

	/**
	 * 设置画笔的对齐方式
	 * @param penGravity 设置的画笔对齐方式
	 * @see #getItemPenAlignment
	 */
	@JavascriptInterface
	public void setItemPenAlignment(int penGravity){
		engine.setItemPenAlignment(penGravity);
	}

	/**
	 * 设置项目的垂直对齐方式
	 * @param gravity 设置的对齐方式
	 * @see #setItemHorizontalAlignment
	 */
	@JavascriptInterface
	public void setItemVerticalAlignment(int gravity){
		engine.setItemVerticalAlignment(gravity);
	}

	/**
	 * 在准备绘制前调用，将项目的方向和各对齐方式重置为0，然后开始打印任务。
	 * @param pageWidth 绘图区域的宽度
	 * @param pageHeight 绘图区域的高度
	 * @param numCopies 打印的份数
	 * @return 操作成功返回true，否则返回false。
	 * @see #endJob
	 */
	@JavascriptInterface
	public boolean startJob(double pageWidth, double pageHeight, int numCopies) {
		// Orientation and all alignments go back to 0 so settings from an earlier job do not carry
		// into the new one.
		engine.setItemOrientation(0);
		engine.setItemHorizontalAlignment(0);
		engine.setItemVerticalAlignment(0);
		engine.setItemPenAlignment(0);
		// Only the page size is scaled; numCopies is passed as given.
		return 0 == engine.startJob(toHundredths(pageWidth), toHundredths(pageHeight), 0, numCopies, 1, null);
	}

	/**
	 * 打开新页面准备绘制。
	 * @return 操作成功，返回true，否则返回false。
	 * @see PrintEngine#startPage()
	 */
	@JavascriptInterface
	public boolean startPage() {
		return 0 == engine.startPage();
	}

	/**
	 * Scales an interface value by 100 and truncates toward zero, so 1.5 becomes 150 and -0.257
	 * becomes -25. By Java's cast rules, NaN becomes 0 and values past about ±21474836.47 clamp to
	 * the int limits.
	 */
	private static int toHundredths(double value) {
		return (int) (100 * value);
	}
}
