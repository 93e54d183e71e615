/*
 * A centred dialog that shows a payment amount and a QR bitmap. The layout is set only in showQr,
 * which stores the values, binds them and shows the dialog, so its views exist only after that
 * call.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.R;

public class WeixinQrDialog extends Dialog {

	private View.OnClickListener listener;
	private Bitmap qrBitmap;
	private String amount;

	public WeixinQrDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.loadingDialog);
		this.listener = listener;

	}

	/**
	 * Both buttons cancel the dialog first and then pass on the view, so the listener branches on
	 * its id.
	 */
	private void bindContent() {

		TextView amountTv = (TextView) findViewById(R.id.tv0);
		ImageView img = (ImageView) findViewById(R.id.show_weixin_url);

		// For example, amount 12.00 shows 支付金额12.00 followed by the money_unit string.
		amountTv.setText("支付金额" + amount
				+ getContext().getResources().getString(R.string.money_unit));
		img.setImageBitmap(qrBitmap);

		findViewById(R.id.weixin_sure).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						cancel();
						if (listener != null)
							listener.onClick(v);
					}
				});
		findViewById(R.id.weixin_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						cancel();
						if (listener != null)
							listener.onClick(v);
					}
				});
	}
	
	public void centerWindow() {

		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		p.gravity = Gravity.CENTER;
		window.setAttributes(p);

	}

	public void showQr(String amount2, Bitmap qr) {
		this.setContentView(R.layout.show_weixin_url_dialog);
		centerWindow();
		this.setCanceledOnTouchOutside(false);
		// Neither the back key nor an outside touch closes it; only the two buttons do.
		this.setCancelable(false);
		this.amount = amount2;
		this.qrBitmap = qr;
		bindContent();
		show();
	}

}
