/*
 * A centred modal dialog that reports a payment outcome. The constructor sets the layout, centres
 * the window, blocks cancel on outside touch and binds the views. After that, showSuccess or
 * showFailure sets the icon and message and shows the dialog.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.R;

public class PayResultDialog extends Dialog implements OnClickListener {

	private Context context;
	private TextView again,other;
	private View.OnClickListener listener;


	public PayResultDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.loadingDialog);
		this.context = context;
		this.listener = listener;

		this.setContentView(R.layout.show_weixin_fail_dialog);
		centerWindow();
		this.setCanceledOnTouchOutside(false);

		// Must run after setContentView, because findViewById searches the content set just above.
		bindViews();
	}
	
	private ImageView img;
	private TextView msg;

	private void bindViews() {

		img = (ImageView) findViewById(R.id.img);
		msg = (TextView) findViewById(R.id.msg);
		again = (TextView) findViewById(R.id.again);
		other = (TextView) findViewById(R.id.other);

		again.setOnClickListener(this);
		other.setOnClickListener(this);
	}
	
	public void showSuccess(){
		// Hiding the bottom bar also removes the again and other actions on success.
		findViewById(R.id.bottom).setVisibility(View.GONE);
		img.setImageResource(R.drawable.weinxin_success);
		msg.setText("支付成功");
		show();
	}
	
	public void showFailure(){
		findViewById(R.id.bottom).setVisibility(View.VISIBLE);
		img.setImageResource(R.drawable.weixin_fail);
		msg.setText("支付未完成");
		show();
	}


	public void centerWindow() {

		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		p.gravity = Gravity.CENTER;
		window.setAttributes(p);

	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			int id = v.getId();
			// Both actions reach the same listener with the tapped view, so the caller tells them
			// apart by id. Taps are ignored when no listener was given.
			if(id==R.id.again){
				listener.onClick(v);
			} else if(id==R.id.other){
				listener.onClick(v);
			}
		}
	}

}
