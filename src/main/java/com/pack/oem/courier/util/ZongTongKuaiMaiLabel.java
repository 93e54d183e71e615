/*
 * Lays out a courier waybill label on a PrinterInstance by moving a shared vertical cursor,
 * cursorY, down the page one section at a time. printLabel sets the margin and start position,
 * then runs printWaybillId, printStation, printReceiver, printSender and printFooter in that
 * order. Each of these prints at offsets from cursorY and then advances it, so the next section
 * starts below it. printPage chooses between that full label and a shorter page built from the
 * base class's section methods plus the overridden drawInfoSection. Fees, piece counts and time
 * types come from the Express cast to SubExpress; station data comes from orderJson.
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

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ZongTongKuaiMaiLabel extends OrderFaceLabelKuaiMaiBase {
    
    /**
     * Used with columnWidth to place the right-hand column: 580 - 30 - 120 gives the divider at x
     * = 430, and 580 - 120 gives x = 460 for the rotated waybill data.
     */
    protected int labelWidth = 580;
    private int labelHeight = 940;
    int columnWidth = 120;
    /**
     * Characters per address line; an address wraps onto at most three printed lines.
     */
    int addressLineLength = 14;
    /**
     * Height of each of the receiver and sender blocks; the right column divider spans two of them
     * (320).
     */
    int blockHeight = 160;
    /**
     * Characters of the order note on its first line; the rest goes on a second line.
     */
    private int noteLineLength = 12;
    
    public ZongTongKuaiMaiLabel(Context context, PrinterInstance myPrinter, Express express, a_2 callBack, JSONObject orderObj) {
        super(context,myPrinter,express,callBack,orderObj);
        Logger.d("OrderFaceLabelZongTongKuaiMai");

    }

    /**
     * Reads the station number and name from orderJson and prints them roughly centred around
     * rightEdge/2, the name in bold and in the tiny font size. It then advances the cursor by a
     * fixed 100 whatever the text lengths.
     */
    private void printStation(){  //多打了一个站点名称
    	String station_no = JsonUtils.getStringOrEmpty(orderJson, "stationNo");
    	String station_name = JsonUtils.getStringOrEmpty(orderJson, "stationName");
    	String content = "派件网点:"+station_no;
    	// Centring uses integer division on the character count, e.g. 9 characters shift the text
    	// left by 4 × normalFontSize.
    	printText(rightEdge/2 - content.length()/2*normalFontSize,cursorY+10, content,normalFontSize);
    	printBold(1);
    	printText(rightEdge/2 - station_name.length()/2 * tinyFontSize,cursorY+50, station_name,tinyFontSize);
    	printBold(0);
        cursorY += 100;
        
        drawTopLine();
    }


    @Override
    public void printAll() {
        printLabel();
        printer.a(0);
    }
    
    @Override
    protected void printPage(int pageNumber){
        if (pageNumber == 1) {
            printLabel();
            printer.a(0);
        } else {
            if (pageNumber == 2) {
                pageNumber = 1;
            }
            if (pageNumber != 3) {
                
                // The short page always starts at y = 60, whatever earlier pages left in cursorY.
                cursorY = 60;

                printer.a(590,420);
                
                drawTopLine();
                drawCompanyHeader();
                drawWaybillSection();
                drawSenderSection();
                drawInfoSection();
                drawSideTitle(pageNumber);

                // 边框
                printer.a(lineWidth, originX, originY+30, originX, cursorY);
                printer.a(lineWidth, rightEdge, originY+30, rightEdge, cursorY);

                printer.a(0);
            }
        }
    }
    
    @Override
    protected void drawInfoSection() {
        // Row step for the two-column grid: the left column prints at leftMargin and the right
        // column at x = 325.
        int line = normalFontSize + sectionPadding  * 3;
        int startY = cursorY;

        //打印时间
        int infoY = startY + sectionPadding;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String printTime = dateFormat.format(new Date(System.currentTimeMillis()));
        printText(leftMargin,infoY, "打印时间:"+printTime, normalFontSize);

        //代收货款
        printText(325,infoY, "代收货款:"+ (express.collAmount != 0 ? String.valueOf(express.collAmount) : "-"),normalFontSize);
        infoY += line;

        //物品件数
        String zidanNumber = ((SubExpress) express).zidanNumber;
        // zidanNumber is counted as extra pieces on top of the main one, e.g. "2" gives 3 pieces
        // and a blank value gives 1. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int goodsNumber;
        if (!StringUtils.isBlank(zidanNumber)) {
            goodsNumber = Integer.parseInt(zidanNumber) + 1;
        } else {
            goodsNumber = 1;
        }
        printText(leftMargin,infoY, "物品类型:"+ ((SubExpress) express).goodsType + "  " + goodsNumber + "件",normalFontSize);

        //运费
        printText(325,infoY, "运费:"+((SubExpress) express).postage,normalFontSize);
        infoY += line;

        //付款方式  weight
        String paymentText = "到付".equals(paymentTypeText(express.paymentType)) ? paymentTypeText(express.paymentType) : (paymentTypeText(express.paymentType)+payTypeText(express.payType));
        printText(leftMargin,infoY, "付款方式:"+paymentText+"  "+getWeightValue()+"Kg",normalFontSize);

        // 保价手续费
        printText(325,infoY, "保价手续费:"+((SubExpress) express).poundtage,normalFontSize);
        infoY += line;

        // 时效类型
        String goodsTimeType = ((SubExpress) express).goodsTimeType;
        printText(leftMargin,infoY, "时效类型:"+goodsTimeType,normalFontSize);

        // 费用总计
        float zongji=0.00f;
        if (!((SubExpress) express).postage.equals("")) {
            zongji += NumberParser.parseFloatOrZero(((SubExpress) express).postage);
        }
        if (!((SubExpress) express).poundtage.equals("")) {
            zongji += NumberParser.parseFloatOrZero(((SubExpress) express).poundtage);
        }
        printText(325,infoY, "费用总计:"+String.valueOf(zongji),normalFontSize);
        infoY += line;

        // 月结账号
        String accountNo = (express.treatyAccount.accountNo==null||express.treatyAccount.accountNo.equals(""))? "-":express.treatyAccount.accountNo ;
        printText(leftMargin,infoY, "月结账号:"+accountNo,normalFontSize);

        // 分隔符
        printer.a(lineWidth, originX+320, cursorY+sectionPadding, originX+320, cursorY + 150-sectionPadding);
        cursorY += 150;

        drawTopLine();
    }
    
    public void printLabel(){
        
    	// The left margin is set to 10 before any section prints, and it stays at 10 for later
    	// pages.
    	leftMargin = 10;
        // The label body begins at y = 160; the edges drawn at the end start from the same value.
        cursorY = 160;
        
        printer.a("! 20 200 200 1100 1 \r\n");
        
        drawTopLine();
        cursorY += 10;
        
        printWaybillId();
        
        printStation();
        
        printReceiver();
        
        printSender();
        
        printFooter();
        
        // 边框
        printer.a(lineWidth, originX, 160, originX, cursorY);
        printer.a(lineWidth, rightEdge, 160, rightEdge, cursorY);
    }
    
    /**
     * Prints the waybill id twice, once through the printer call with extra layout arguments and
     * once as plain text at x = 205, with the "已实名" marker on the left. The block is a fixed 100
     * high.
     */
    protected void printWaybillId(){       
    	printer.a(leftMargin+100, cursorY+10,  express.wayBillId, 12, 0, 2, 50);
        
        printText(205, cursorY+ 68,  express.wayBillId,normalFontSize);
        printText(leftMargin, cursorY+ 65,  "已实名",normalFontSize);
        
        cursorY += 100;
        
        drawTopLine();
    }
    
    /**
     * Prints the receiver block: a bold "收" tag, a divider at x1+56, and the name and phone in
     * bold. The address text starts at leftMargin+66.
     */
    protected void printReceiver(){
        
        int x1 = leftMargin;
        
        printBold(1);
        
        printText(x1+10,cursorY + 50,  "收", tinyFontSize);
        
        int x2 = x1+56;
        printer.a(lineWidth, x2, cursorY, x2, cursorY + blockHeight);
        
        // This divider spans two blocks, covering the sender block as well, so printSender does
        // not repeat it.
        printer.a(lineWidth, labelWidth-30-columnWidth, cursorY, labelWidth-30-columnWidth, cursorY + blockHeight * 2);

        printBold(0);
        
        printer.a(labelWidth-columnWidth+10, cursorY+310,  express.wayBillId, 12, 90, 2, 50);
        // Raw command string built with x = 460 and y = cursorY+100 around the waybill id, next to
        // the preceding printer call with the same id.
        printer.a("T270 8 0 "+(labelWidth-columnWidth)+" "+(cursorY+100)+" "+express.wayBillId+"\r\n");
        
        
        x1 += 66;
        printBold(1);
        String empName = express.receiverAddress.empName+ "  " + express.receiverAddress.empPhone[0];

        printText(x1,cursorY + sectionPadding,  empName, normalFontSize);
        
        int y = cursorY + 25;
        
        // Hyphens are removed from empNo, and the result is prefixed to the address before
        // wrapping.
        String orders = express.receiverAddress.empNo;
        if (orders!=null&&orders.contains("-")) {
            orders = orders.replace("-", "");
        }
        orders+=express.receiverAddress.empAddress;
        
        // Wraps at 14 characters, with the third line holding everything past 28 unwrapped. For
        // example, 30 characters give lines of 0-13, 14-27 and 28-29. The second and third lines
        // are printed 20 and 40 units lower than plain font-size steps.
        if (orders.length() > addressLineLength) {
            String line1 = orders.substring(0, addressLineLength);
            String line2 = orders.substring(addressLineLength);
            printText(x1,y + normalFontSize, line1,normalFontSize);
            
            
            if (line2.length() > addressLineLength) {
                String line3 = line2.substring(0, addressLineLength);
                String line4 = line2.substring(addressLineLength);
                printText(x1,y + 20 + normalFontSize * 2,  line3,normalFontSize);
                printText(x1,y + 40 + normalFontSize * 3,  line4,normalFontSize);
            } else {
                printText(x1,y + 20 + normalFontSize * 2,  line2,normalFontSize);
            }
        } else {
            printText(x1,y + normalFontSize,  orders,normalFontSize);
        }
        printBold(0);
        cursorY += blockHeight; 
        
        // Ends at x = 430 rather than full width, because the right column continues down through
        // the sender block.
        printer.a(lineWidth, 0, cursorY, labelWidth-30-columnWidth, cursorY);
    }
    
    /**
     * Same layout and 14-character wrapping as printReceiver, but only the "寄" tag is bold. It
     * ends with a full-width line.
     */
    protected void printSender(){        
        
        int x1 = leftMargin;
        printBold(1);
        
        printText(x1+10,cursorY + 50,  "寄", tinyFontSize);
        printBold(0);
        
        int x2 = x1+56;
        printer.a(lineWidth, x2, cursorY, x2, cursorY + blockHeight);
        
        x1 += 66;
        String empName = express.sendAddress.empName + " " + express.sendAddress.empPhone[0];

         printText(x1,cursorY + sectionPadding,  empName, normalFontSize);
        
        int y = cursorY + 25;
        
        String orders = express.sendAddress.empNo;
        if (orders!=null&&orders.contains("-")) {
            orders = orders.replace("-", "");
        }
        orders+=express.sendAddress.empAddress;
        
        if (orders.length() > addressLineLength) {
            String line1 = orders.substring(0, addressLineLength);
            String line2 = orders.substring(addressLineLength);
             printText(x1,y + normalFontSize, line1,normalFontSize);
            
            
            if (line2.length() > addressLineLength) {
                String line3 = line2.substring(0, addressLineLength);
                String line4 = line2.substring(addressLineLength);
                 printText(x1,y + 20 + normalFontSize * 2,  line3,normalFontSize);
                 printText(x1,y + 40 + normalFontSize * 3,  line4,normalFontSize);
            } else {
                 printText(x1,y + 20 + normalFontSize * 2,  line2,normalFontSize);
            }
        } else {
             printText(x1,y + normalFontSize,  orders,normalFontSize);
        }
        
        cursorY += blockHeight; 
        drawTopLine();
    }
    
    protected void printFooter(){
        // Row step here is larger than in drawInfoSection (four paddings instead of three). cutY
        // keeps the block's top for the x = 315 divider drawn at the end.
        int line = normalFontSize + sectionPadding * 4;
        int cutY = cursorY;
        
        //物品类型
        cursorY += sectionPadding;
        String zidanNumber = ((SubExpress) express).zidanNumber;
        int goodsNumber;
        if (!StringUtils.isBlank(zidanNumber)) {
            goodsNumber = Integer.parseInt(zidanNumber) + 1;
        } else {
            goodsNumber = 1;
        }
        printText(leftMargin,cursorY, "物品类型:"+ ((SubExpress) express).goodsType + " 件数:" + goodsNumber,normalFontSize);
        
        
        // 月结账号
        String accountNo = (express.treatyAccount.accountNo==null||express.treatyAccount.accountNo.equals(""))? "-":express.treatyAccount.accountNo ;
        printText(320,cursorY + 10, "月结账号:"+accountNo,normalFontSize);
        
        
        //付款方式
        String paymentText = "到付".equals(paymentTypeText(express.paymentType)) ? paymentTypeText(express.paymentType) : (paymentTypeText(express.paymentType)+payTypeText(express.payType));
        printText(320,cursorY + largeFontSize + 30, "付款方式:",normalFontSize);
        
        // For cash on delivery the text is sent enlarged through raw commands at y 12 units above
        // the plain case. Magnification is reset to 1 afterwards so later text is not enlarged
        // too.
        if ("到付".equals(paymentText)) {
            StringBuilder sb = new StringBuilder();
            sb.append("SETMAG 2 2\r\n");
            sb.append("TR 8 0 430 " + (cursorY + largeFontSize + 18)
                    + " " + paymentText + "\r\n");
            sb.append("SETMAG 1 1\r\n");
            printer.a(sb.toString());
            Logger.d("发送指令：" + sb.toString());
        } else {
            printText(430, cursorY + largeFontSize + 30, paymentText,normalFontSize);
        }
        cursorY += line;
        

        // 时效类型
        String goodsTimeType = ((SubExpress) express).goodsTimeType;
        // Priority shipments print a fixed enlarged "优先送" at the cursor itself. Other shipments
        // print the stored time type at half a row lower.
        if (PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), context, goodsTimeType)) {
			printText(leftMargin, cursorY + line/2, "时效类型:", normalFontSize);
			
    		StringBuilder sb = new StringBuilder();
        	sb.append("SETMAG 2 2\r\n"); // 字体放大两倍
            sb.append("TR 8 0 "+(leftMargin+110)+" "+cursorY+" 优先送" + "\r\n");
            sb.append("SETMAG 1 1\r\n");
            printer.a(sb.toString());
        	Logger.d("发送指令：" + sb.toString());
		} else {
            printText(leftMargin, cursorY + line/2, "时效类型:" + goodsTimeType,normalFontSize);
		}
        cursorY += (line * 2);
        
        // Stops at x = 315, where the vertical divider for the left column starts.
        printer.a(lineWidth, originX, cursorY, 315, cursorY);
        
        cursorY += 10;
        printText(leftMargin, cursorY,  getWeightLabel()+getWeightValue()+"kg", normalFontSize);
        
        float yunfei = NumberParser.parseFloatOrZero(((SubExpress) express).postage);
        
        // "%.0f" rounds half up, e.g. a postage of 12.5 prints as "13".
        printText(160,cursorY, "运费:"+String.format("%.0f", yunfei),normalFontSize);
        
        float zongji=0.00f;
        if (!((SubExpress) express).postage.equals("")) {
            zongji += NumberParser.parseFloatOrZero(((SubExpress) express).postage);
        }
        if (!((SubExpress) express).poundtage.equals("")) {
            zongji += NumberParser.parseFloatOrZero(((SubExpress) express).poundtage);
        }
        printBold(1);
        printText(320,cursorY + 20, "费用总计:"+String.format("%.0f", zongji),tinyFontSize);
        printBold(0);
        // The compound assignment truncates the double to int, e.g. a row step of 45 advances the
        // cursor by 54.
        cursorY += line * 1.2;
        
        String dailiString = (express.collAmount != 0 ? String.valueOf(express.collAmount) : "-");
        
        printText(leftMargin,cursorY, "代收款:"+ dailiString ,normalFontSize);
        
        
        float baojia = NumberParser.parseFloatOrZero(((SubExpress) express).poundtage);
        
        printText(160,cursorY, "保价费:"+String.format("%.0f", baojia),normalFontSize);
        
        cursorY += (line * 1.2);
        
        printer.a(lineWidth, originX, cursorY, rightEdge, cursorY);
        
        // Left empty when there is no current courier or it has no real name.
        String realName = "";
        if (CompontApplication.courier != null && CompontApplication.courier.realName != null) {
        	realName = CompontApplication.courier.realName;
        }
        
        // Splits the note at 12 characters into two lines; the second line carries the whole
        // remainder without further wrapping.
        if (express.orderNote.length() > noteLineLength) {
            printText(leftMargin,cursorY + 10, express.orderNote.substring(0, noteLineLength),normalFontSize);
            printText(leftMargin,cursorY + line + 10, express.orderNote.substring(noteLineLength),normalFontSize);
        } else {
            printText(leftMargin,cursorY + 10, express.orderNote,normalFontSize);
        }
        
        printText(320,cursorY + 10, "取件员:" + realName,normalFontSize);
        
        printText(320+40, cursorY + line + 10, "已验视",largeFontSize);        
        // Again truncated, e.g. 45 × 2.4 = 108.
        cursorY += (line * 2.4);
        
        int cutY2 = cursorY;
        // Must follow all footer rows, so that the divider runs from cutY down to the final
        // cursor.
        printer.a(lineWidth, 315, cutY, 315, cutY2);
        
        drawTopLine();
        
        //打印时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = dateFormat.format(new Date(System.currentTimeMillis()));
        // The receiver's signature ("签收") is left blank after the print time.
        printText(leftMargin,cursorY + 10,  "打印时间:"+time+" 签收:",normalFontSize);
        

        cursorY += (line + 10);
        // Closing bottom line; printLabel's side edges end at this same cursorY.
        printer.a(lineWidth, originX, cursorY, rightEdge, cursorY);
    }
}
