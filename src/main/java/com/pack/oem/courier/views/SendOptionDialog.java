/*
 * Centred dialog with three option rows that forwards the tapped row to the caller's click
 * listener. present() inflates and binds the rows when needed, then shows the dialog; the caller
 * tells the options apart by the clicked view's id.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pack.oem.courier.ResourceIds;

public class SendOptionDialog extends Dialog implements View.OnClickListener {
	Window window;
	/**
	 * Receives each option click unchanged; when null, clicks are ignored.
	 */
	View.OnClickListener clickListener;

	private RelativeLayout msgLayout;
	private RelativeLayout outlookLayout;
	private RelativeLayout noSendLayout;

	public SendOptionDialog(Context context, int theme,
			View.OnClickListener callback) {
		super(context, theme);
		this.clickListener = callback;
	}

	private void bindViews() {
		msgLayout = (RelativeLayout) findViewById(ResourceIds.Id2.msg_rl);
		outlookLayout = (RelativeLayout) findViewById(ResourceIds.Id2.outlook_rl);
		noSendLayout = (RelativeLayout) findViewById(ResourceIds.Id2.no_send_rl);

		msgLayout.requestFocus();
		outlookLayout.requestFocus();
		noSendLayout.requestFocus();

		msgLayout.setOnClickListener(this);
		outlookLayout.setOnClickListener(this);
		noSendLayout.setOnClickListener(this);
	}

	public void present() {
		// The content is inflated on the first call, when window is still null, and again whenever
		// the decor view is visible.
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(this.getLayoutInflater().inflate(ResourceIds.Layout2.select_dialog_layout, null));

			configureWindow();

			// Outside touches never close this dialog, so one of the options has to be chosen.
			this.setCanceledOnTouchOutside(false);

			bindViews();
		}

		show();
	}

	/**
	 * Keeps the window reference that present() checks and centres the dialog.
	 */
	public void configureWindow() {
		this.setCanceledOnTouchOutside(false);
		window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;

		window.setAttributes(lp);
	}

	@Override
	public void onClick(View view) {
		// Every branch forwards the same view, so the listener has to switch on view.getId()
		// itself.
		if (clickListener != null) {
			int id = view.getId();
			if (id == ResourceIds.Id2.msg_rl) {
				clickListener.onClick(view);
			} else if (id == ResourceIds.Id2.outlook_rl) {
				clickListener.onClick(view);
			} else if (id == ResourceIds.Id2.no_send_rl) {
				clickListener.onClick(view);
			} else if (id == ResourceIds.Id2.edit_cancel) {
				clickListener.onClick(view);
			} else if (id == ResourceIds.Id2.edit_sure) {
				clickListener.onClick(view);
			}
		}
	}
}
