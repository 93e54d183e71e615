/*
 * Lays out one copy of a waybill label from top to bottom. Each section places its content
 * relative to the shared cursorY, advances it by its own fixed height and closes with a rule
 * across the paper. printPage resets the cursor and runs the sections in order, and the page index
 * decides whether the company header and signature row appear and which side character is printed.
 * The left and right borders are drawn last because they run from originY down to wherever cursorY
 * ended. All text goes through printText, which builds a TEXT command line, encodes it in GBK and
 * hands it to printSender.
 */
package com.pack.oem.courier.util;

import android.content.Context;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SubExpress;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class OrderFaceLabelKuaiMaiBase extends OrderFaceLabel
{
	/**
	 * Vertical position of the next section: every draw method reads it and the sections add their
	 * height to it, so its value only means something during one printPage call.
	 */
	protected int cursorY = 0;
	protected int originX = 0, originY = 0;
	protected int paperWidth = 560, paperHeight = 450;
	protected int lineWidth = 1;// 线条粗细
	protected int sectionPadding = 5;// padding
	/**
	 * printText sends no size value, only font 8 or 4, chosen by comparing against normalFontSize;
	 * normalFontSize also appears in line offsets such as cursorY + 15 + normalFontSize.
	 */
	protected int smallFontSize = 13, normalFontSize = 15, largeFontSize = 22,
			tinyFontSize = 28;
	/**
	 * This is evaluated once, at field initialisation, from the defaults: 0 + 560 - 15 * 2 = 530.
	 * Changing originX, paperWidth or normalFontSize later does not move it.
	 */
	protected int rightEdge = originX + paperWidth - normalFontSize * 2;// 右侧竖线X
	protected int leftMargin = 25;// 各区域左边距
	protected int spareOffset = 0;// 备用偏移量

	public OrderFaceLabelKuaiMaiBase(Context mContext, PrinterInstance printerInstance,
			Express express, a_2 callback, JSONObject jo)
	{
		super(mContext, printerInstance, express, callback, jo);
		Logger.d("OrderFaceLabelKuaiMaiBase");
	}

	/**
	 * Pages 1 and 3 carry the header and total 60 + 80 + 90 + 90 + 150 = 470. Page 2 drops the
	 * header but adds the 60-high signature, so it also ends at 470, and any other index ends at
	 * 410. The order matters because each section starts at the cursor the previous one left.
	 */
	@Override
	protected void printPage(int nowPageIndex){
		// Resetting here makes each page start at the top; without it a later page would continue
		// below the previous one's final cursor.
		cursorY = 0;
		printer.a(590, 500);
		drawTopLine();
		if (nowPageIndex == 1 || nowPageIndex == 3){
			drawCompanyHeader();
		}
		drawWaybillSection();
		drawSenderSection();
		drawReceiverSection();
		drawInfoSection();
		if (nowPageIndex == 2){
			drawSignature();
		}
		// The side title and the two border calls come after every section because they depend on
		// the final cursorY.
		drawSideTitle(nowPageIndex);
		printer.a(lineWidth, originX, originY, originX, cursorY);// 左
		printer.a(lineWidth, rightEdge, originY, rightEdge, cursorY);// 右
		Logger.d("打印第" + nowPageIndex + "张，top:" + cursorY);
		printer.a(0);
	}

	/**
	 * Prints five single characters stacked 50 apart at x = paperWidth - 5 = 555, placed from the
	 * final cursor: for cursorY 470, centerY = (470 - 250) / 2 = 110, giving rows at 110 through
	 * 310. An index other than 1, 2 or 3 prints an empty first character.
	 */
	@Override
	protected void drawSideTitle(int pageType)
	{
		int toLeft = 5;
		int centerY = (cursorY - 200 - 50) / 2;
		// 侧栏竖排：寄/派/收 件人存根
		String tip = "";
		if (pageType == 1)
		{
			tip = "寄";
		} else if (pageType == 2)
		{
			tip = "派";
		} else if (pageType == 3)
		{
			tip = "收";
		} else
		{
			tip = "";
		}
		printText(paperWidth - toLeft, centerY, tip, smallFontSize);
		printText(paperWidth - toLeft, centerY + 50, "件", smallFontSize);
		printText(paperWidth - toLeft, centerY + 100, "人", smallFontSize);
		printText(paperWidth - toLeft, centerY + 150, "存", smallFontSize);
		printText(paperWidth - toLeft, centerY + 200, "根", smallFontSize);
	}

	@Override
	protected void printText(int x, int y, String dt, int fontSize)
	{
		// Sizes up to normalFontSize (13, 15) select font 8, and larger sizes (22, 28) select
		// font 4.
		// Each command is one CRLF-terminated line encoded in GBK so Chinese text passes through.
		// On an encoding error the command is only logged, not sent.
		String cmd = "TEXT " + (fontSize <= normalFontSize ? 8 : 4) + " 0 " + x + " "
				+ y + " " + dt + "\r\n";
		try
		{
			printSender.a(cmd.getBytes("gbk"));
			Logger.d("发送指令：" + cmd);
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends a SETBOLD command with the given value, in the same CRLF-terminated GBK form as
	 * printText; an encoding error only prints a stack trace.
	 */
	protected void printBold(int on)
	{
		String cmd = "SETBOLD " + on + "\r\n";
		try
		{
			printSender.a(cmd.getBytes("gbk"));
			Logger.d("发送指令：" + cmd);
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Rule at the current cursorY from x = 0 to paperWidth - 30 = 530, the same x as rightEdge
	 * with the default fields.
	 */
	@Override
	protected void drawTopLine()
	{
		printer.a(lineWidth, 0, cursorY, paperWidth - 30, cursorY);
	}

	/**
	 * Company name and phone come from the shared courier record, and each falls back to an empty
	 * string when the courier or that field is null; the phone starts at paperWidth / 2 +
	 * leftMargin, 305 by default.
	 */
	@Override
	protected void drawCompanyHeader()
	{
		String companyName, expressNO;
		if (CompontApplication.courier != null
				&& CompontApplication.courier.companyName != null)
		{
			companyName = CompontApplication.courier.companyName;
		} else
		{
			companyName = "";
		}
		if (CompontApplication.courier != null
				&& CompontApplication.courier.companyPhone != null)
		{
			expressNO = CompontApplication.courier.companyPhone;
		} else
		{
			expressNO = "";
		}
		printText(leftMargin, cursorY + 20, companyName, tinyFontSize);
		printText(paperWidth / 2 + leftMargin, cursorY + 20, expressNO,
				tinyFontSize);
		// The header takes 60 of height whatever the text length: the text sits at cursorY + 20
		// and the rule comes 40 below that.
		cursorY += 20 + 40;
		drawTopLine();
	}

	/**
	 * The left part holds the waybill barcode and number; the right part, from x = 380, holds the
	 * destination taken from the receiver's empNo with dashes removed. The whole section is 80
	 * high.
	 */
	@Override
	protected void drawWaybillSection()
	{
		printer.a(leftMargin + 30, cursorY + 5, express.wayBillId,
				12, 0, 2, 50);
		printText(leftMargin + 120, cursorY + 56, express.wayBillId,
				normalFontSize);// 第一行单号
		printText(380, cursorY + sectionPadding,
				"目的地:", normalFontSize);// 目的地
		String address = express.receiverAddress.empNo.replace("-", "");
		// 超过6个字的地址分两行打印
		String line2, line3;
		// A destination longer than six characters is split after the sixth, so nine characters
		// print as six then three; the second line takes all of the remainder, however long.
		if (address != null && address.length() > 6)
		{
			line3 = address.substring(6);
			line2 = address.substring(0, 6);
		} else
		{
			line2 = address;
			line3 = null;
		}
		printText(380, cursorY + 15 + normalFontSize, line2,
				normalFontSize);// 第一行地址,6个中文以内
		if (line3 != null && line3.length() > 0)
		{
			printText(380, cursorY + 25 + normalFontSize * 2,
					line3, normalFontSize);// 第二行地址
		}
		// Vertical divider at x = 370 between the barcode and the destination, inset by
		// sectionPadding at both ends of the 80-high section.
		printer.a(lineWidth, 370, cursorY
				+ sectionPadding, 370, cursorY + 80
				- sectionPadding);
		cursorY += 80;
		drawTopLine();
	}

	@Override
	protected void drawSenderSection()
	{
		// Only the first entry of empPhone is used, so the array needs at least one element.
		String sender = express.sendAddress.empName + " "
				+ express.sendAddress.empPhone[0];// 寄件人姓名
		printText(leftMargin, cursorY + sectionPadding, "寄件人信息:" + sender, normalFontSize);// 寄件人
		// The printed address is empNo with dashes removed followed directly by empAddress.
		String addressString = express.sendAddress.empNo;
		if (addressString != null && addressString.contains("-"))
		{
			addressString = addressString.replace("-", "");
		}
		addressString = addressString + express.sendAddress.empAddress;
		String first = addressString;

		// Wraps at 22 characters, so a 30-character address prints as 22 then 8; the second line
		// is not split again, so everything past 44 characters also goes on it.
		if (first.length() > 22)
		{
			String line1 = first.substring(0, 22), line2 = first.substring(22);
			printText(leftMargin, cursorY + 20 + normalFontSize, line1, normalFontSize);// 寄件人地址
			printText(leftMargin, cursorY + 20 + 8 + normalFontSize * 2, line2,
					normalFontSize);// 换行
		} else
		{
			printText(leftMargin, cursorY + 20 + normalFontSize, first, normalFontSize);// 第一行地址
		}

		// The sender section is 90 high whether one or two address lines were printed.
		cursorY += 40 + 50;
		drawTopLine();
	}

	/**
	 * Uses the same layout and 22-character wrap as the sender section, with two spaces between
	 * the receiver name and phone and the same 90 of height.
	 */
	@Override
	protected void drawReceiverSection()
	{
		// 收件人地址

		String receiver = express.receiverAddress.empName + "  "
				+ express.receiverAddress.empPhone[0];// 收件人姓名
		printText(leftMargin, cursorY + sectionPadding, "收件人信息:" + receiver, normalFontSize);// 收件人
		String addressString = express.receiverAddress.empNo;
		if (addressString != null && addressString.contains("-"))
		{
			addressString = addressString.replace("-", "");
		}
		addressString = addressString + express.receiverAddress.empAddress;
		String first = addressString;
		if (first.length() > 22)
		{
			String line1 = first.substring(0, 22), line2 = first.substring(22);
			printText(leftMargin, cursorY + 20 + normalFontSize, line1, normalFontSize);// 收件人地址
			printText(leftMargin, cursorY + 20 + 8 + normalFontSize * 2, line2,
					normalFontSize);// 换行
		} else
		{
			printText(leftMargin, cursorY + 20 + normalFontSize, first, normalFontSize);// 第一行地址
		}
		cursorY += 50 + 40;
		drawTopLine();
	}

	@Override
	protected void drawInfoSection()
	{
		// Rows are sectionPadding * 3 + normalFontSize = 30 apart, with four rows from cursorY +
		// 5. The left column is at leftMargin and the right column at x = 350, split by the line
		// at originX + 320. A zero collection amount prints as "-".
		int lineSpace = sectionPadding * 3 + normalFontSize;
		int top = sectionPadding + cursorY;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String dateStr = formatter.format(curDate);
		printText(leftMargin, top, "打印时间:" + dateStr, normalFontSize);// 打印时间
		// 代收货款
		String money = (express.collAmount != 0) ? express.collAmount + ""
				: "-";
		printText(350, top, "代收货款:" + money, normalFontSize); // 代收货款
		top += lineSpace;
		int count = 1;
		// Piece count is zidanNumber plus one, so "2" prints 3件; a blank value means 1, and a
		// non-numeric value makes Integer.parseInt throw.
		if (!StringUtils.isBlank(((SubExpress)express).zidanNumber))
		{
			count = Integer.parseInt(((SubExpress)express).zidanNumber) + 1;
		}
		printText(leftMargin, top, "物品类型:" + ((SubExpress)express).goodsType + "  "
				+ count + "件", normalFontSize);// 物品类型
		printText(350, top, "运费:" + ((SubExpress)express).postage, normalFontSize);
		top += lineSpace;
		String paymentType = paymentTypeText(express.paymentType);
		// The pay-type text is appended to the payment type unless the payment type is 到付.
		if (!"到付".equals(paymentTypeText(express.paymentType)))
		{
			paymentType += payTypeText(express.payType);
		}
		printText(leftMargin, top, "付款方式:" + paymentType + "  "
				+ getWeightValue() + "Kg", normalFontSize);
		printText(350, top, "保价手续费:" + ((SubExpress)express).poundtage, normalFontSize);
		top += lineSpace;
		String timeType = ((SubExpress)express).goodsTimeType;
		printText(leftMargin, top, "时效类型:" + timeType, normalFontSize);
		// Total is postage plus poundtage, each skipped when empty; postage "12" with an empty
		// poundtage prints 12.0.
		float sum = 0;
		if (!((SubExpress)express).postage.equals(""))
			sum += NumberParser.parseFloatOrZero(((SubExpress)express).postage);
		if (!((SubExpress)express).poundtage.equals(""))
			sum += NumberParser.parseFloatOrZero(((SubExpress)express).poundtage);
		printText(350, top, "费用总计:"
				+ String.valueOf(sum), normalFontSize);
		top += lineSpace;
		// A null or empty monthly account prints as "-".
		String accountStr = (express.treatyAccount
				.accountNo != null) ? express.treatyAccount.accountNo : "-";
		if (accountStr.equals(""))
			accountStr = "-";
		printText(leftMargin, top, "月结账号:" + accountStr, normalFontSize); // 月结账号
		printer.a(lineWidth, originX + 320, cursorY + sectionPadding, originX
				+ 320, cursorY + 150 - sectionPadding);// 分隔竖线
		// The info section is 150 high, and its divider stops sectionPadding short at both ends.
		cursorY += 150;
		drawTopLine();
	}

	/**
	 * printPage calls this only for page 2; the 60-high row makes page 2 end at the same cursorY
	 * as the pages with the header.
	 */
	@Override
	protected void drawSignature()
	{
		printText(200, cursorY + sectionPadding * 3, "请  签  收", normalFontSize);
		cursorY += 60;
		drawTopLine();
	}

}
