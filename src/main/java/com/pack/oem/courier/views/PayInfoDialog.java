/*
 * Shows three caller-supplied payment texts in a centered modal dialog with one confirm button.
 * showPayInfo stores the texts, sets the layout and shows the dialog, and then bindViews writes
 * the texts into the three views and wires up the button.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;

public class PayInfoDialog extends Dialog {
	private String title1Text, title2Text, title3Text;
	private View.OnClickListener sureListener;

	public PayInfoDialog(Context context, View.OnClickListener sureListener) {
		super(context, ResourceIds.StyleResources.loadingDialog);
		this.sureListener = sureListener;
	}

	private void bindViews() {
		((TextView) findViewById(ResourceIds.Id2.show_pay_npay))
				.setText(title1Text);
		((TextView) findViewById(ResourceIds.Id2.show_pay_spay))
				.setText(title2Text);
		((TextView) findViewById(ResourceIds.Id2.show_pay_ypay))
				.setText(title3Text);
		findViewById(ResourceIds.Id2.show_pay_info_sure).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener runs before cancel(); with a null listener the button
						// neither notifies anyone nor closes the dialog.
						if (sureListener != null) {
							sureListener.onClick(v);
							cancel();
						}
					}
				});
	}

	public void initWindow() {
		Window window = getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.gravity = Gravity.CENTER;
		window.setAttributes(lParams);
	}

	public void showPayInfo(String title1, String title2, String title3) {
		setContentView(ResourceIds.Layout2.show_pay_info_dialog);
		initWindow();
		setCanceledOnTouchOutside(false);
		this.title1Text = title1;
		this.title2Text = title2;
		this.title3Text = title3;
		show();
		// bindViews reads the title fields, so they must be assigned before this call, as they are
		// above.
		bindViews();
	}
}
