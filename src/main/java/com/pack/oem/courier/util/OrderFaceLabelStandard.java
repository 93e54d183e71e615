/*
 * Lays out a label page using the inherited top cursor. printPage sets top to cursorOffset, then
 * runs the top rule and the waybill, sender, receiver and footer sections in that order. After
 * them come the side title and two borders, which reach down to the final top. Page 2 differs from
 * the others only in the footer, which swaps in the monthly account, the fee total in the freight
 * slot and a signing field.
 */
package com.pack.oem.courier.util;

import android.content.Context;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;
import com.pack.oem.courier.bean.SubExpress;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class OrderFaceLabelStandard extends OrderFaceLabel
{

	/**
	 * Starting y of each page; the borders start at tableTop plus this same offset.
	 */
	protected int cursorOffset = 10;

	public OrderFaceLabelStandard(Context mContext, PrinterInstance printerInstance,
			Express express, a_2 callback, JSONObject jo)
	{
		super(mContext, printerInstance, express, callback, jo);
	}

	/**
	 * Prints postage plus poundtage, each left out when empty, so "8" and "2" give 10.0.
	 */
	private void printTotalFee(int x, int y)
	{
		float sum = 0;
		if (!((SubExpress)express).postage.equals(""))
			sum += NumberParser.parseFloatOrZero(((SubExpress)express).postage);
		if (!((SubExpress)express).poundtage.equals(""))
			sum += NumberParser.parseFloatOrZero(((SubExpress)express).poundtage);
		printText(x, y, "费用总计:" + String.valueOf(sum), fontSize);
	}

	@Override
	protected void printPage(int nowPageIndex)
	{
		top = cursorOffset;// 起始Y座标
		printer.a(590, 500);
		drawTopLine();
		drawWaybillSection();
		drawSenderSection();
		drawReceiverSection();
		printFooterFields(nowPageIndex);// 底部字段
		drawSideTitle(nowPageIndex);// 侧栏
		printer.a(borderX, leftX, tableTop + cursorOffset, leftX, top);// 左
		printer.a(borderX, rightX, tableTop + cursorOffset, rightX, top);// 右
		printer.a(0);
	}

	/**
	 * The local top steps through four rows, each padding * 3 + fontSize apart, while this.top
	 * stays at the section start until the end adds a fixed 150. The section height therefore does
	 * not depend on which fields printed. Page 2 shows the monthly account, the total instead of
	 * freight, 签收: instead of the insurance fee, and no last-row total. Other pages show the
	 * collection amount, freight, insurance fee and total.
	 */
	protected void printFooterFields(int nowPageIndex)
	{
		// 打印时间、月结账号/代收货款、物品名称、运费、付款方式、保价手续费、时效类型、费用总计

		int lineSpace = padding * 3 + fontSize;
		int top = padding + this.top;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// 获取当前时间
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		// 打印时间 + 月结账号/代收货款
		printText(indent, top, "打印时间:" + str, fontSize);
		if (nowPageIndex == 2)
		{
			// 月结账号
			String accountStr = (express.treatyAccount.accountNo != null) ? express.treatyAccount.accountNo
					: "-";
			if (accountStr.equals(""))
				accountStr = "-";
			printText(330, top, "月结账号:" + accountStr, fontSize); // 月结账号
		} else
		{
			// 代收货款
			String money = (express.collAmount != 0) ? express.collAmount
					+ "" : "-";
			printText(330, top, "代收货款:" + money, fontSize); // 代收货款
		}

		top += lineSpace;
		int count = 1;
		// Piece count is zidanNumber plus one, or 1 when it is blank; a non-numeric value makes
		// Integer.parseInt throw.
		if (!StringUtils.isBlank(((SubExpress)express).zidanNumber))
		{
			count = Integer.parseInt(((SubExpress)express).zidanNumber) + 1;
		}
		// 物品名称 + 运费
		printText(indent, top, "物品名称:" + ((SubExpress)express).goodsName + "  "
				+ count + "件", fontSize); // 物品名称
		if (nowPageIndex == 2)
		{
			printTotalFee(330, top);
		} else
		{
			printText(330, top, "运费:" + ((SubExpress)express).postage, fontSize);
		}
		top += lineSpace;
		// 付款类型 + 重量
		String paymentType = paymentTypeText(express.paymentType);
		if (!"到付".equals(paymentTypeText(express.paymentType)))
		{
			paymentType += payTypeText(express.payType);
		}
		printText(indent, top, "付款方式:" + paymentType + "  " + getWeightValue()
				+ "Kg", fontSize);
		if (nowPageIndex != 2)
		{
			printText(330, top, "保价手续费:" + ((SubExpress)express).poundtage, fontSize);
		} else
		{
			printText(330, top, "签收:", fontSize);
		}
		top += lineSpace;
		// 时效类型 + 费用总计
		String timeType = ((SubExpress)express).goodsTimeType;
		printText(indent, top, "时效类型:" + timeType, fontSize);
		if (nowPageIndex != 2)
		{
			printTotalFee(330, top);
		}
		top += lineSpace;
		// The column divider at leftX + 320 runs from padding below the section top to 120 -
		// padding below it, shorter than the 150 the section reserves.
		printer.a(borderX, leftX + 320, this.top + padding, leftX + 320, this.top
				+ 120 - padding);// 右
		this.top += 150;
	}

	/**
	 * Uses the same 80-high waybill layout as the other labels, but with the number at x = 145 and
	 * the destination column at x = 375; destinations over six characters wrap after the sixth.
	 */
	@Override
	protected void drawWaybillSection()
	{
		printer.a(indent + 30, top + 5, express.wayBillId, 12, 0, 2, 50);
		printText(145, top + 56, express.wayBillId,
				fontSize);// 第一行单号
		printText(375, top + padding, "目的地:", fontSize);// 目的地

		String address = express.receiverAddress.empNo.replace("-", "");
		String line2, line3;
		if (address != null && address.length() > 6)
		{
			line3 = address.substring(6);
			line2 = address.substring(0, 6);
		} else
		{
			line2 = address;
			line3 = null;
		}
		printText(375, top + 15 + fontSize, line2, fontSize);// 第一行地址
		if (line3 != null && line3.length() > 0)
		{
			printText(375, top + 25 + fontSize * 2, line3, fontSize);// 第二行地址
		}
		printer.a(borderX, 370, top + padding, 370, top
				+ 80 - padding);// 右
		top += 80;
		drawTopLine();
	}
}
