/*
 * Prints one tall label through HPRTPrinterHelper calls instead of the inherited page flow.
 * printAll sets the label size, clears it, draws the outer box and runs printBlocks, which fills
 * the waybill, station, receiver, sender and goods blocks from the top down before printLabel is
 * called. Each block reads and advances the inherited top, so the calls must stay in that order.
 * printPage, drawWaybillSection and drawInfoSection are empty, so the inherited layout adds
 * nothing. Exceptions from helper calls inside the blocks are caught with a stack trace, and
 * printing goes on.
 */
package com.pack.oem.courier.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SubExpress;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import tspl.HPRTPrinterHelper;

public class OrderFaceLabelZongTongHRPT extends OrderFaceLabelStandard {

	/**
	 * Label width used for rule lengths and right-side positions; full-width rules span labelWidth
	 * - 2 * indent.
	 */
	protected int labelWidth = 608;
	private float weight = 0;
	private int hprtLimit = 940;
	/**
	 * Space kept free to the right of the receiver and sender blocks, where the rotated barcode
	 * sits at labelWidth - leftMargin = 488.
	 */
	int leftMargin=120;
	/**
	 * Address characters per line in the receiver and sender blocks.
	 */
	int charPerLine = 15;
	/**
	 * With the extra 10 each block adds first, the receiver and sender blocks each advance top by
	 * 170 in total.
	 */
	int blockHeight = 170;
	/**
	 * Remarks wrap every 13 characters, up to three lines.
	 */
	private int maxChars = 13;
	public OrderFaceLabelZongTongHRPT(Context mContext, PrinterInstance printerInstance,
			Express express, a_2 callback, JSONObject jo) {
		super(mContext, printerInstance, express, callback, jo);
		Logger.d("OrderFaceLabelZongTongHRPT");
	}

	/**
	 * Centers the station number and name by subtracting half the character count times the font
	 * size from rightX / 2. The integer halving drops the odd character, so a 9-character string
	 * shifts by 4 * fontSize. The name is printed with direction 1, then direction goes back to 0
	 * so later text is not affected. After 100 of height, a bar of width 608 - 20 * 2.5 - 120 =
	 * 438 from x = 20 ends at x = 458, the right vertical line of the address blocks.
	 */
	private void printStationInfo() {
		String stationNo = JsonUtils.getStringOrEmpty(orderJson,
				"stationNo");
		String stationName = JsonUtils.getStringOrEmpty(orderJson,
				"stationName");
		String str = "派件网点:" + stationNo;
		printText(rightX / 2 - str.length() / 2 * fontSize,
				top+10, str, fontSize);
		setPrintDirection(1);
		printText(rightX / 2 - stationName.length() / 2 * lineHeight,
				top+40, stationName, lineHeight);
		setPrintDirection(0);
		top += 100;
		try {
			HPRTPrinterHelper.drawBar(indent + "", top + "", (int) (labelWidth
					- indent * 2.5 - leftMargin) + "", "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Entry point for this label: indent and top are set here, and the block methods rely on those
	 * values. An exception that reaches this catch is logged, and printLabel is skipped if it
	 * comes before that call.
	 */
	@Override
	public void printAll() {
		Logger.d("OrderFaceLabelZongTongHRPT print");
		try {
			indent = 20;// 页边距
			top = 160;// 起始top
			HPRTPrinterHelper.setLabelSize("76", "150");
			HPRTPrinterHelper.clearLabel();
			// Outer box starting at (20, 160), with labelWidth - indent = 588 and 1005 as its next
			// arguments.
			HPRTPrinterHelper.drawBox(indent + "", top + "", labelWidth
					- indent + "", "1005", "1");
			printBlocks();
			Logger.d("result:" + HPRTPrinterHelper.printLabel("1", "1"));
		} catch (Exception e) {
			Logger.d("print exception:" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Left empty so the inherited page-by-page path prints nothing for this label; printAll does
	 * the work.
	 */
	@Override
	protected void printPage(int nowPageIndex) {
	}

	/**
	 * Passes width "1" and the given height to drawBar, the reverse of the horizontal rules, which
	 * pass a length and "1".
	 */
	public void printLine(int startX, int startY, int height) {
		try {
			HPRTPrinterHelper.drawBar(startX + "", startY + "", "1", height + "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes font "2" when the requested size exceeds this.fontSize and "1" otherwise, for both
	 * scale arguments; the size value itself is never sent, and the other two arguments are fixed
	 * at "9" and "0".
	 */
	@Override
	protected void printText(int x, int y, String text, int fontSize) {
		String font = fontSize > this.fontSize ? "2" : "1";
		try {
			HPRTPrinterHelper
					.drawText(x + "", y + "", "9", "0",
							font, font, text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void setPrintDirection(int d) {
		try {
			HPRTPrinterHelper.setDirection(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Full-width rule at top starting at x = indent, with length labelWidth - 2 * indent, 568 when
	 * indent is 20.
	 */
	@Override
	public void drawTopLine() {
		try {
			HPRTPrinterHelper.drawBar(indent + "", top + "", labelWidth
					- indent * 2 + "", "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void drawWaybillSection() {

	}

	@Override
	protected void drawInfoSection() {
	}

	public void printBlocks() {
		printWaybillBarcode();
		printStationInfo();
		printReceiverBlock();
		printSenderBlock();
		printGoodsBlock();
	}

	/**
	 * Places the barcode at x = indent + 130, the number beneath it at x = 220, and 已实名 at the
	 * left. An item count containing a slash prints as given; otherwise it prints as 1/count, so
	 * "3" prints 1/3. The block is 100 high, so starting at 160 it ends at 260.
	 */
	protected void printWaybillBarcode() {
		try {
			HPRTPrinterHelper.drawBarcode(indent + 130 + "", (top + 10) + "", "128",
					"50", "0", "0", "3", "6", express.wayBillId);
			printText(
					220, top + 70,
					express.wayBillId, fontSize);

			printText(indent + 10,
					top + 65, "已实名", fontSize);
			String count = express.itemCount;
			if (!TextUtils.isEmpty(count)) {
				count = count.contains("/") ? count : "1/" + count;
				setPrintDirection(1);
				printText(indent + 10, top + 15,
						count, fontSize);
				setPrintDirection(0);
			}
			this.top += 100;
			drawTopLine();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void printReceiverBlock() {
		int startX = indent;
		setPrintDirection(1);
		printText(5 + startX, top + 50, "收", lineHeight);
		printLine(startX + 56, top, blockHeight * 2);
		printLine(labelWidth - 30 - leftMargin, top, blockHeight
				* 2);
		top += 10;
		setPrintDirection(0);
		try {
			HPRTPrinterHelper.drawBarcode(labelWidth - leftMargin + "", top + 310 + "",
					"128", "50", "1", "270", "3", "6", express.wayBillId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		startX = startX + 56;
		startX += 10;

		setPrintDirection(1);
		String receiverName = express.receiverAddress.empName + "  "
				+ express.receiverAddress.empPhone[0];
		printText(startX, top, receiverName, fontSize);// 收件人
		String addressString = express.receiverAddress.empNo;
		if (addressString != null && addressString.contains("-")) {
			addressString = addressString.replace("-", "");
		}
		addressString = addressString + express.receiverAddress.empAddress;
		String first = addressString;
		
		// The address wraps every 15 characters into at most three lines, and the third takes all
		// the rest: 40 characters print as 15, 15 and 10, and 50 print as 15, 15 and 20.
		if (first.length() > charPerLine) {
			String line1 = first.substring(0, charPerLine);
			String line2 = first.substring(charPerLine);
			printText(startX, top + 15 + fontSize, line1, fontSize);// 第一行地址

			if (line2.length() > charPerLine) {
				line1 = line2.substring(0, charPerLine);
				String line3 = line2.substring(charPerLine);
				printText(startX, top + 35 + fontSize * 2, line1, fontSize);// 第二行
				printText(startX, top + 55 + fontSize * 3, line3, fontSize);
			} else {
				printText(startX, top + 35 + fontSize * 2, line2, fontSize);// 第二行
			}
		} else {
			printText(startX, top + 15 + fontSize, first, fontSize);// 第一行地址
		}

		setPrintDirection(0);
		// Together with the earlier 10, the block advances top by 170 in total.
		top += blockHeight - 10;

		try {
			HPRTPrinterHelper.drawBar(indent + "", top + "", (int) (labelWidth
					- indent * 2.5 - leftMargin) + "", "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same address wrapping as the receiver block, but only the 寄 heading is printed with
	 * direction 1. It draws no vertical lines of its own, so it sits between the 340-high lines
	 * drawn by the receiver block.
	 */
	protected void printSenderBlock() {
		int startX = indent;
		setPrintDirection(1);
		printText(5 + startX, top + 50, "寄", lineHeight);
		setPrintDirection(0);
		startX = startX + 56;
		startX += 10;
		top += 10;

		String senderName = express.sendAddress.empName + " "
				+ express.sendAddress.empPhone[0];
		printText(startX, top, senderName, fontSize);
		String addressString = express.sendAddress.empNo;
		if (addressString != null && addressString.contains("-")) {
			addressString = addressString.replace("-", "");
		}
		addressString = addressString + express.sendAddress.empAddress;
		String first = addressString;
		if (first.length() > charPerLine) {
			String line1 = first.substring(0, charPerLine);
			String line2 = first.substring(charPerLine);
			printText(startX, top + 15 + this.fontSize, line1, this.fontSize);
			
			if (line2.length() > charPerLine) {
				line1 = line2.substring(0, charPerLine);
				String line3 = line2.substring(charPerLine);
				printText(startX, top + 35 + fontSize * 2, line1, fontSize);// 第二行
				printText(startX, top + 55 + fontSize * 3, line3, fontSize);
			} else {
				printText(startX, top + 35 + fontSize * 2, line2, fontSize);// 第二行
			}

		} else {
			printText(startX, top + 15 + this.fontSize, first, this.fontSize);
		}
		top += blockHeight - 10;

		try {
			HPRTPrinterHelper.drawBar(indent + "", top + "", (int) (labelWidth
					- indent * 2.5 - leftMargin) + "", "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The local top keeps the block start so the divider at x = 350 can span the whole block at
	 * the end; rows are padding * 4 + fontSize apart. The left column holds goods, time type,
	 * weight, freight, collection amount, insurance fee and remarks. The right column holds the
	 * account, payment type, total, courier name and 已验视.
	 */
	protected void printGoodsBlock() {
		int lineSpace = padding * 4 + fontSize;
		int top = this.top;
		this.top += padding * 2;
		int count = 1;
		// Piece count is zidanNumber plus one, so "2" gives 3; a blank value gives 1, and a
		// non-numeric value makes Integer.parseInt throw.
		if (!StringUtils.isBlank(((SubExpress)express).zidanNumber))
		{
			count = Integer.parseInt(((SubExpress)express).zidanNumber) + 1;
		}
		printText(indent + 5, this.top, "物品类型:"
				+ ((SubExpress)express).goodsType + " 件数:" + count, fontSize);

		String accountStr = (express.treatyAccount
				.accountNo != null) ? express.treatyAccount.accountNo : "-";
		if (accountStr.equals(""))
			accountStr = "-";
		printText(355, this.top + 10, "月结账号:"
				+ accountStr, fontSize);

		String paymentType = paymentTypeText(express.paymentType);
		if (!"到付".equals(paymentTypeText(express.paymentType)))
		{
			paymentType += payTypeText(express.payType);
		}
		// For 到付 the value is printed in largeFont at x = 470, with drawReverse covering 105 by 60
		// from x = 465 around it; any other payment type prints as one normal line.
		if ("到付".equals(paymentType)) {
			try {
				printText(355, this.top + largeFont + 30, "付款方式:",
						fontSize);
				printText(470, this.top + largeFont + 30, paymentType,
						largeFont);
				HPRTPrinterHelper.drawReverse(
						465 + "", (this.top + largeFont + 30 - 5) + "", "105", "60");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			printText(355, this.top + largeFont + 30, "付款方式:"
					+ paymentType, fontSize);
		}
		this.top += lineSpace + 5;

		String timeType = ((SubExpress)express).goodsTimeType;
		// When PayTypeHelper reports the time type as priority, 优先送 is printed in largeFont with a
		// 155 by 60 reverse area, and the label moves down half a row; otherwise the plain time
		// type is printed.
		if (PayTypeHelper.isPriority(CompontApplication
				.getInstance().getPreferences(), context, timeType)) {
			printText(5 + indent, this.top + lineSpace / 2, "时效类型:",
					fontSize);
			try {
				printText(indent + 120, this.top, "优先送", largeFont);
				HPRTPrinterHelper.drawReverse((indent + 115) + "",
						(this.top - 5) + "", "155", "60");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			printText(5 + indent, this.top, "时效类型:" + timeType, fontSize);
		}
		this.top += lineSpace * 2;
		try {
			// Short rule from x = indent with length 350 - indent, ending at x = 350 where the
			// block divider runs.
			HPRTPrinterHelper.drawBar(indent + "", this.top + "", 350 - indent
					+ "", "1");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		this.top += 10;
		printText(indent + 5, this.top, "重量:"
				+ getWeightValue() + "kg", fontSize);
		// Freight, total and insurance fee are formatted with %.0f, so 12.4 prints as 12; the
		// total adds postage and poundtage, each skipped when empty.
		float fee = NumberParser.parseFloatOrZero(((SubExpress)express).postage);
		printText(175, this.top,
				"运费:" + String.format("%.0f", fee), fontSize);

		fee = 0;
		if (!((SubExpress)express).postage.equals(""))
			fee += NumberParser.parseFloatOrZero(((SubExpress)express).postage);
		if (!((SubExpress)express).poundtage.equals(""))
			fee += NumberParser.parseFloatOrZero(((SubExpress)express).poundtage);
		setPrintDirection(1);
		printText(355, this.top + 10,
				"总计:" + String.format("%.0f", fee), lineHeight);
		setPrintDirection(0);
		this.top += lineSpace;
		String money = (express.collAmount != 0) ? express.collAmount + ""
				: "-";
		printText(indent + 5, this.top, "代收款:" + money, fontSize);

		fee = NumberParser.parseFloatOrZero(((SubExpress)express).poundtage);
		printText(175, this.top, "保价费:"
				+ String.format("%.0f", fee), fontSize);
		this.top += lineSpace ;
		drawTopLine();
		// 备注最多分三行打印
		List<String> strings = new ArrayList<String>();
		String str = express.orderNote;
		if (str.length() < maxChars) {
			strings.add(str);
		} else if (str.length() < maxChars * 2) {
			strings.add(str.substring(0, maxChars));
			strings.add(str.substring(maxChars, Math.min(str.length(), maxChars * 2)));
		} else {
			strings.add(str.substring(0, maxChars));
			strings.add(str.substring(maxChars, maxChars * 2));
			strings.add(str.substring(maxChars * 2, Math.min(str.length(), maxChars * 3)));
		}
		for (int i = 0; i < strings.size(); i++) {
			printText(indent + 5,
					this.top + 5 + i * lineSpace, strings.get(i), fontSize);
		}
		// The courier name is empty when the shared courier or its realName is null.
		String name = "";
		if (CompontApplication.courier != null
				&& CompontApplication.courier.realName !=null){
			name = CompontApplication.courier.realName;
		}
		printText(355, this.top + 10,
				"取件人:" + name, fontSize);

		printText(390, this.top + lineSpace + 10, "已验视", largeFont);
		// Reserves three rows for the remarks and 已验视, then draws the divider at x = 350 from the
		// block start down to here.
		this.top += lineSpace * 3;
		printLine(350, top, this.top - top);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// 获取当前时间
		Date curDate = new Date(System.currentTimeMillis());
		String printTime = formatter.format(curDate);
		// The print time comes from the current clock as yyyy-MM-dd HH:mm and shares its line with
		// the 签收: field.
		printText(indent + 5,
				this.top + 10, "打印时间:" + printTime + " 签收:", fontSize);

	}

}
