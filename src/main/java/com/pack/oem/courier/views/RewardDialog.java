/*
 * Builds a centered reward dialog that shows either a text panel or an image. buildDialog sets the
 * layout, centers the window and looks up the views, and it must run before showMode, which picks
 * the visible part and shows the dialog. The reward text carries a blue span whose tap copies a
 * number to the clipboard, and the close view forwards taps to the listener from the constructor.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pack.oem.courier.ResourceIds;

public class RewardDialog extends Dialog{
	private LinearLayout popLayout;
	private ImageView weixinImage;
	private TextView rewardText;
	private View.OnClickListener cancelListener;
	public RewardDialog(Context context,View.OnClickListener cancelListener) {
		super(context,ResourceIds.StyleResources.loadingDialog);
		this.cancelListener=cancelListener;
	}
	
	private void initViews(){
		
		popLayout=(LinearLayout) findViewById(ResourceIds.Id2.pop_layout);
		weixinImage=(ImageView) findViewById(ResourceIds.Id2.show_weixin_url);
		rewardText=(TextView) findViewById(ResourceIds.Id2.way);
		
		// Characters 14 to 23 of this text, the ten digits after the colon, are the span range
		// used below, so editing the text before them means moving both setSpan calls.
		SpannableString spannableString=new SpannableString("奖金请添加示例物流客服QQ:1234567890领取"+"\n"+"最终解释权归示例商贸集团所有");
		spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ClickableSpan clickableSpan=new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);  
				// The copied value is a separate literal, so it must be changed together with the
				// digits in the text above.
				cm.setText("1234567890");
				Toast.makeText(getContext(), "QQ号已经复制", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Draws the clickable part blue without the default link underline.
				ds.setColor(Color.BLUE);  
				ds.setUnderlineText(false);  
			}
		};
		spannableString.setSpan(clickableSpan, 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		rewardText.setText(spannableString);
		// Without LinkMovementMethod the ClickableSpan would not receive taps.
		rewardText.setMovementMethod(LinkMovementMethod.getInstance());
		
		findViewById(ResourceIds.Id2.weixin_cancel).setOnClickListener(cancelListener);
	}
	
	/**
	 * Returns this so that construction and the call to showMode can be chained.
	 */
	public RewardDialog buildDialog(){
		setContentView(ResourceIds.Layout2.show_carry_money_dialog);
		centerWindow();
		initViews();
		return this;
	}
	
	/**
	 * 
	 * @param choice 0 显示弹出布局，其他值显示微信图片
	 */
	public void showMode(int choice){
		if(choice == 0){
			popLayout.setVisibility(View.VISIBLE);
			weixinImage.setVisibility(View.GONE);
		}else{
			popLayout.setVisibility(View.GONE);
			weixinImage.setVisibility(View.VISIBLE);
		}
		show();
	}
	
	public void centerWindow(){
		Window window = getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.gravity = Gravity.CENTER;
		window.setAttributes(lParams);
	}
}
