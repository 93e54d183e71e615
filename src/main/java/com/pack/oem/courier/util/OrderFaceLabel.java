/*
 * Lays out a courier waybill label and sends it to a label printer, one copy per printPage call.
 * Each page is drawn top to bottom by section methods. Each section prints its text relative to
 * the shared cursor top, then advances the cursor by its own height and rules a horizontal line.
 * Copies 1 and 3 add the company header, copy 2 adds a signature row, and every copy gets a
 * vertical side title. Text goes out as GBK-encoded TEXT commands through printSender, while page
 * setup, lines and the barcode go through printer. The express must be a SubExpress, because the
 * info section casts it.
 */
package com.pack.oem.courier.util;

import android.content.Context;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SubExpress;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.PaymentType;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFaceLabel{

	protected PrinterInstance printer;
	protected a_2 printSender;
	public JSONObject orderJson;
	protected Express express;
	/**
	 * Multiplies the 22-character wrap width for addresses; at 1, an address wraps after 22
	 * characters.
	 */
	public int charsPerLine=1;
	protected Context context;
	/**
	 * Vertical cursor for the page being drawn; printPage resets it to 0 and each section adds its
	 * height.
	 */
	protected int top=0;
	protected int leftX=0, tableTop=0, width=560, height=450, borderX=1;
	/**
	 * rightX is fixed at construction: 0 + 560 - 15*2 = 530, the x of the right border line.
	 */
	protected int padding=5, smallFont=13, fontSize=15, largeFont=22, lineHeight=28, rightX=leftX+width-fontSize*2, indent=5;
	protected int offset=0;
	

	public OrderFaceLabel(Context context, PrinterInstance printer, Express express, a_2 printSender, JSONObject orderJson){
		this.context=context;
		this.orderJson=orderJson;
		this.printer = printer;
		this.express=express;
		this.printSender=printSender;
		// The shared courier, which the company header reads, is rebuilt from the courier JSON in
		// preferences when it is not yet set. A JSON failure is printed and leaves it null.
		if(CompontApplication.courier==null){
			try {
				CompontApplication.courier=ExpressParser2.parseCourier(new JSONObject(CompontApplication.getInstance().getPreferences().getString(context, "courier", "")), context.getResources().getString(ResourceIds.StringIds.server_url));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Logger.d("OrderFaceLabelBase");
	}
	/**
	 * Null and sender map to the sender-pays text and receiver to pay-on-delivery; any other value
	 * also falls back to sender-pays.
	 */
	protected String paymentTypeText (PaymentType paymentType) {
		String type="寄付";
		if (paymentType==null) {
			type="寄付";
		} else if(paymentType == PaymentType.sender){
			type="寄付";
		} else if(paymentType == PaymentType.receiver){
			type="到付";
		}
		return type;
	}
	/**
	 * Maps a pay-type code to its display text. WEIXIN and PUSHPAY share one text, and null, empty
	 * or unknown codes show the cash text.
	 */
	protected  String payTypeText(String payTypeCode){
		String payType="现金";
		if(payTypeCode==null || payTypeCode.equals("")){
			payType="现金";
		}else{
			if("CASH".equals(payTypeCode)){
				payType="现金";
			}else if("MONTH".equals(payTypeCode)){
				payType="月结";
			}else if("HUIYUAN".equals(payTypeCode)){
				payType="会员";
			}else if("WEIXIN".equals(payTypeCode) || "PUSHPAY".equals(payTypeCode)){
				payType="微信";
			}else if("ALIPAY".equals(payTypeCode)){
				payType="支付宝";
			}else{
				payType="现金";
			}

		}
		return payType;
	}

	public void printAll(){
		printPage(1);printPage(2);printPage(3);
	}
	/**
	 * Every copy ends at top 470. Copies 1 and 3 add header 60, waybill 80, sender 90, receiver 90
	 * and info 150. Copy 2 replaces the header with the 60-high signature row.
	 */
	protected void printPage(int copyNo){
		this.top=0;
		printer.a(590,500); //设置标签尺寸
		drawTopLine();
		if(copyNo==1||copyNo==3){
			drawCompanyHeader();
		}
		drawWaybillSection();
		drawSenderSection();
		drawReceiverSection();
		drawInfoSection();
		if(copyNo==2){
			drawSignature();
		}
		// The side title must come after the sections because it is placed from the final top. The
		// two border lines also run from tableTop down to that same final top.
		drawSideTitle(copyNo);
		printer.a(borderX, leftX, tableTop, leftX, this.top);//draw side vertical line
		printer.a(borderX, rightX, tableTop, rightX, this.top); //draw another side
		Logger.d("打印第"+copyNo+"张，top:"+top);
		printer.a(0);
	}

	/**
	 * Builds one TEXT command line ending in CRLF and sends it encoded as GBK. If GBK is
	 * unavailable, the stack trace is printed and the text is not sent.
	 */
	protected void printText(int left,int top,String text,int fontSize){
		String str = "TEXT 24 0 "+left+" "+top+" "+text+"\r\n";
		try {
			byte[] getByt = str.getBytes("gbk");
			printSender.a(getByt);
			Logger.d("发送指令："+str);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	//first copy of waybill
	public void printFirstCopy(){
		printPage(1);
	}

	protected void drawSideTitle(int copyNo){
		// Centres the five characters on the final cursor. With top 470, newtop is (470-250)/2 =
		// 110, so they print at y 110, 160, 210, 260 and 310, at x 555.
		int top=this.top-250;
		int left=width-5;
		int newtop=top/2;
		String title="";
		if(copyNo==1){
			title="寄";
		}else if(copyNo==2){
			title="派";
		}else if(copyNo==3){
			title="收";
		}
		printText(left,newtop,title,this.smallFont);
		printText(left,newtop+50,"件",this.smallFont);
		printText(left,newtop+100,"人",this.smallFont);
		printText(left, newtop+150, "存", this.smallFont);
		printText(left,newtop+200,"根",this.smallFont);
	}

	public void printSecondCopy(){
		printPage(2);
	}

	public void printThirdCopy(){
		printPage(3);
	}

	protected void drawTopLine(){
		printer.a(borderX, 0, this.top, width-30, this.top); //drawline
	}

	protected void drawCompanyHeader(){
		printText(indent,top+20,CompontApplication.courier.companyName,lineHeight);
		printText(width/2+indent, top+20, CompontApplication.courier.companyPhone, lineHeight);
		this.top+=60;drawTopLine();
	}

	protected void drawWaybillSection(){
		// The barcode starts at x 35; the same waybill number is printed as text below it at y
		// top+56.
		printer.a(indent + 30, this.top + 5, express.wayBillId, 12, 0, 2, 50);
		printText(145, top + 56, express.wayBillId, fontSize);

		printText(400,top+padding,"目的地:", fontSize);
		// The destination is the receiver's empNo with dashes removed, split after 6 characters:
		// 12-3456-78 becomes 123456 on one line and 78 on the next.
		String destAddr = express.receiverAddress.empNo.replace("-", "");
		String destAddr2 = null;
		if (destAddr != null && destAddr.length() > 6) {
			destAddr2 = destAddr.substring(6);
			destAddr = destAddr.substring(0, 6);
		}
		printText(400, top + padding * 3 + fontSize, destAddr, fontSize);
		if (destAddr2 != null && destAddr2.length()>0) {
			printText(400, top + padding * 5 + fontSize*2, destAddr2, fontSize);
		}
		printer.a(borderX,370, this.top+padding, 370, this.top+80-padding);	//draw vertical line to divide told and destination area

		this.top+=80; drawTopLine();
	}
	protected void drawSenderSection(){
		String sendMessage = express.sendAddress.empName + " " + express.sendAddress.empPhone[0];
		printText(indent,this.top+padding,"寄件人信息:"+ sendMessage, fontSize);

		String sendAddress=express.sendAddress.empNo;
		if (sendAddress != null && sendAddress.contains("-")) {
			sendAddress=sendAddress.replace("-", "");
		}
		sendAddress = sendAddress + express.sendAddress.empAddress;

		// Only one break is made. A 30-character address prints 22 characters, then the remaining
		// 8 on a second line, however long that remainder is.
		if (sendAddress.length() > charsPerLine*22) {
			String send1 = sendAddress.substring(0, charsPerLine*22);
			String send2 = sendAddress.substring(charsPerLine*22);
			printText(indent,top+padding*4+fontSize, send1, fontSize);
			printText(indent,top+28+fontSize*2, send2, fontSize);
		} else {
			printText(indent,top+padding*4+fontSize,sendAddress, fontSize);
		}
		this.top+=90;drawTopLine();
	}
	protected void drawReceiverSection(){
		String receiveMessage =  express.receiverAddress.empName + "  " + express.receiverAddress.empPhone[0];
		printText(indent, this.top+padding, "收件人信息:"+receiveMessage, this.fontSize);

		String receiverAddress = express.receiverAddress.empNo;
		if (receiverAddress != null && receiverAddress.contains("-")) {
			receiverAddress=receiverAddress.replace("-", "");
		}
		receiverAddress = receiverAddress + express.receiverAddress.empAddress;

		// Same single 22-character break as the sender section.
		if (receiverAddress.length() > charsPerLine*22) {
			String receiverAddress1 = receiverAddress.substring(0, charsPerLine*22);
			String receiverAddress2 = receiverAddress.substring(charsPerLine*22);
			printText(indent, top+padding*4+fontSize, receiverAddress1, fontSize);
			printText(indent, top+28+fontSize*2, receiverAddress2, fontSize);
		} else {
			printText(indent, top+padding*4+fontSize, receiverAddress, fontSize);
		}
		this.top+=90;drawTopLine();
	}
	protected void drawInfoSection(){
		// Rows are step = 5*3 + 15 = 30 apart, so the five rows start at top+5, 35, 65, 95 and 125
		// inside the 150-high section. The right column sits at x 350, right of the divider at x
		// 320.
		int step=padding*3+fontSize;
		String label;
		String content;
		label="打印时间:";
		content=(new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(System.currentTimeMillis()));
		printText(indent,top+padding,label+content,fontSize);

		label="代收货款:";content="-";
		if(express.collAmount!=0){
			content=express.collAmount+"";
		}
		printText(350,top+padding,label+content,fontSize);
		String zidanNumber=((SubExpress)express).zidanNumber;
		int temp=1;
		// A blank zidanNumber counts as one piece; otherwise the count is the number plus one, so
		// 2 prints as 3. A non-numeric value makes Integer.parseInt throw NumberFormatException.
		if(!StringUtils.isBlank(zidanNumber)){
			temp=Integer.parseInt(zidanNumber) + 1;
		}
		printText(indent,top+padding+step,"物品类型:" + ((SubExpress)express).goodsType +"  "+ temp + "件",fontSize);
		printText(350,top+padding+step,"运费:" + ((SubExpress)express).postage,fontSize);

		String payMethodlabel = "付款方式:";
		String payType=paymentTypeText(express.paymentType);
		// Receiver-pays is shown alone; otherwise the pay-type text is appended, e.g. sender with
		// WEIXIN gives 寄付微信.
		if (!"到付".equals(payType)) {
			payType=paymentTypeText(express.paymentType) + payTypeText(express.payType);
		}
		printText(indent, top+padding+step*2, payMethodlabel+ payType + "  "+ getWeightValue()+"Kg", fontSize);
		String baojia = "保价手续费:";
		printText(350, top+padding+step*2, baojia+((SubExpress)express).poundtage, fontSize);

		printText(indent,top+padding+step*3,"时效类型:" + ((SubExpress)express).goodsTimeType, fontSize);
		// The total is postage plus the insurance fee, with an empty string skipped; 12 and 1.5
		// give 13.5.
		float zongji = 0F;
		if (!((SubExpress) express).postage.equals("")) {
			zongji = NumberParser.parseFloatOrZero(((SubExpress) express).postage);
		}
		if (!((SubExpress) express).poundtage.equals("")) {
			zongji += NumberParser.parseFloatOrZero(((SubExpress) express).poundtage);
		}
		String fanji = "费用总计:";
		printText(350, top+padding+step*3, fanji + String.valueOf(zongji), fontSize);

		String monthAccount=express.treatyAccount.accountNo;
		if(monthAccount==null||monthAccount.equals("")){
			monthAccount="-";
		}
		printText(indent,top+padding+step*4,"月结账号:"+monthAccount, fontSize);

		printer.a(borderX, leftX+320, this.top+padding, leftX+320, this.top+150-padding); //draw vertical line
		this.top+=150;drawTopLine();
	}

	protected int getWeightValue(){
		// The weight printed is the larger of actual and volumetric weight, e.g. 3 and 5 give 5.
		int temp = express.weight > express.vweight ? express.weight : express.vweight;
		return temp;
	}

	protected String getWeightLabel(){
		String temp = express.weight > express.vweight ? "重量:" : "体积重量:";
		return  temp;
	}

	protected void drawSignature(){
		printText(200, top+padding*3, "请  签  收", fontSize);
		this.top+=60;drawTopLine();
	}
	
}
