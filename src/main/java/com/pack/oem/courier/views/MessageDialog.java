/*
 * Shows a centered, modal message dialog in one of three layouts: a single middle line with an OK
 * button, a title and message with two buttons, or a title and message with an OK button and two
 * payment choices. Each show method inflates its layout when needed, centers the window, binds
 * that layout's views into the shared fields and then sets the texts. Every recognised click goes
 * to the one listener from the constructor, and the dialog never dismisses itself, so that
 * listener has to close it.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

public class MessageDialog extends Dialog implements android.view.View.OnClickListener{
	
	View.OnClickListener clickListener;
	private TextView titleText;
	private TextView middleText;
	private Button sureButton;
	private Button cancelButton;
	private Button okButton;
	Window window;
	public MessageDialog(Context context, int theme,View.OnClickListener clickListener) {
		super(context, theme);
		this.clickListener=clickListener;
	}
	
	/**
	 * Used by the two-button layout; the sure and cancel buttons both route through onClick.
	 */
	private void bindTwoButtons(){
		titleText=(TextView) findViewById(ResourceIds.Id2.title_tv);
		middleText=(TextView) findViewById(ResourceIds.Id2.midlle_tv);
		sureButton=(Button) findViewById(ResourceIds.Id2.dialog_show_sure);
		cancelButton=(Button) findViewById(ResourceIds.Id2.dialog_show_cancel);
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * Besides the OK button, the cod_cash and swiping_card views also get this class as their
	 * listener, so each of the three reaches the caller with its own id.
	 */
	private void bindTitleOkButton(){
		titleText=(TextView) findViewById(ResourceIds.Id2.title_tv);
		middleText=(TextView) findViewById(ResourceIds.Id2.midlle_tv);
		okButton=(Button) findViewById(ResourceIds.Id2.ok_button);
		okButton.setOnClickListener(this);
		findViewById(ResourceIds.Id2.cod_cash).setOnClickListener(this);
		findViewById(ResourceIds.Id2.swiping_card).setOnClickListener(this);
	}
	
	/**
	 * Binds only middleText and okButton, the only two fields showMessage touches.
	 */
	private void bindMiddleOkButton(){
		middleText=(TextView) findViewById(ResourceIds.Id2.midlle_tv);
		okButton=(Button) findViewById(ResourceIds.Id2.ok_button);
		okButton.setOnClickListener(this);
	}
	
	public void initWindow(){
		setCanceledOnTouchOutside(false);
		window = getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.gravity = Gravity.CENTER;
		window.setAttributes(lParams);

	}
	
	public void showMessage(String text){
		// Views are inflated and bound on the first call, while window is null, and whenever the
		// decor view is VISIBLE; otherwise the views from the earlier call are reused.
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(getLayoutInflater().inflate(ResourceIds.Layout2.dialog_sigle_button_not_title, null));
			initWindow();
			setCanceledOnTouchOutside(false);
			bindMiddleOkButton();
		}
		middleText.setText(text);
		this.show();
	}
	
	public void showTitleAndMiddle(String title,String message){
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(getLayoutInflater().inflate(ResourceIds.Layout2.dialog_raw_two_button, null));
			initWindow();
			setCanceledOnTouchOutside(false);
			bindTwoButtons();
		}
		titleText.setText(title);
		middleText.setText(message);
		this.show();
	}
	
	/**
	 * Uses the same layout as showTitleAndMiddle; only the sure label is replaced, and the cancel
	 * button keeps the layout's text.
	 */
	public void showWithSureText(String title,String message,String sureText){
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(getLayoutInflater().inflate(ResourceIds.Layout2.dialog_raw_two_button, null));
			initWindow();
			bindTwoButtons();
		}
		titleText.setText(title);
		middleText.setText(message);
		sureButton.setText(sureText);
		this.show();
	}
	
	public void showWithAllTexts(String title,String message,String sureText,String cancelText){
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(getLayoutInflater().inflate(ResourceIds.Layout2.dialog_raw_two_button, null));
			initWindow();
			bindTwoButtons();
		}
		titleText.setText(title);
		middleText.setText(message);
		sureButton.setText(sureText);
		cancelButton.setText(cancelText);
		this.show();
	}
	
	public void showSingleButton(String title,String text){
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(getLayoutInflater().inflate(ResourceIds.Layout2.dialog_sigle_button, null));
			initWindow();
			bindTitleOkButton();
		}
		titleText.setText(title);
		middleText.setText(text);
		// setTextSize(float) takes scaled pixels, so the message is drawn at 15sp, and only in
		// this layout.
		middleText.setTextSize(15);
		this.show();
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here are ignored, as are all clicks when the listener is null; the view
		// is passed on unchanged so the caller can branch on getId().
		if(clickListener!=null){
			if (v.getId() == ResourceIds.Id2.dialog_show_cancel) {
				clickListener.onClick(v);
			} else if (v.getId() == ResourceIds.Id2.dialog_show_sure) {
				clickListener.onClick(v);
			} else if(v.getId()==ResourceIds.Id2.ok_button){
				clickListener.onClick(v);
			} else if (v.getId() == ResourceIds.Id2.dialog_show_printer_sure) {
				clickListener.onClick(v);
			} else if (v.getId() == ResourceIds.Id2.swiping_card) {// 刷卡
				clickListener.onClick(v);
			} else if (v.getId() == ResourceIds.Id2.cod_cash) {// 现金
				clickListener.onClick(v);
			}
		}
	}

}
