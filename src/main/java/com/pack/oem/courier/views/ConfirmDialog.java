/*
 * Shows a centered, modal two-button confirmation with a title, a second line and caller-chosen
 * button labels. showContent inflates the layout, centers the window and binds the views, then
 * fills in the texts and shows the dialog; the cancel button dismisses the dialog itself, while
 * the confirm button is passed on to the listener given to the constructor.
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

public class ConfirmDialog extends Dialog implements android.view.View.OnClickListener{
	
	View.OnClickListener clickListener;
	Window window;
	private TextView title;
	private TextView secondTitle;
	private Button cancelButton;
	private Button sureButton;

	public ConfirmDialog(Context context, int theme,View.OnClickListener clickListener) {
		super(context, theme);
		this.clickListener=clickListener;
	}
	
	private void bindViews(){
		title=(TextView) findViewById(ResourceIds.Id2.title);
		secondTitle=(TextView) findViewById(ResourceIds.Id2.second_title);
		cancelButton=(Button) findViewById(ResourceIds.Id2.dialog_show_cancel);
		sureButton=(Button) findViewById(ResourceIds.Id2.dialog_show_sure);
		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}
	
	public void initWindow(){
		setCanceledOnTouchOutside(false);
		window = getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.gravity = Gravity.CENTER;
		window.setAttributes(lParams);

	}
	
	public void showContent(String title,String secondTitle,String cancelText,String sureText){
		// Inflation and binding run on the first call, when window is still null, and again
		// whenever the decor view is VISIBLE; otherwise the views found by the earlier call are
		// reused and only their texts change.
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(getLayoutInflater().inflate(ResourceIds.Layout2.dialog_show_info, null));
			initWindow();
			bindViews();
		}
		this.title.setText(title);
		this.secondTitle.setText(secondTitle);
		cancelButton.setText(cancelText);
		sureButton.setText(sureText);
		this.show();
	}

	@Override
	public void onClick(View v) {
		// With a null listener neither button reacts, not even cancel.
		if(clickListener!=null){
			if (v.getId() == ResourceIds.Id2.dialog_show_cancel) {
				dismiss();
			} else if (v.getId() == ResourceIds.Id2.dialog_show_sure) {
				clickListener.onClick(v);
			} 
		}
	}

}
