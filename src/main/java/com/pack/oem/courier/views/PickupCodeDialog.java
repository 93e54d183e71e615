/*
 * Shows a centred dialog whose text field is prefilled with a given code and fully selected, and
 * reports the trimmed entry to an OnCodeConfirmListener when the confirm text is tapped. The
 * content view is inflated, given the application typeface and bound on demand in showWithText.
 * Confirm leaves the dialog open; cancel dismisses it.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.ViewUtils;

public class PickupCodeDialog extends Dialog implements
		android.view.View.OnClickListener {

	EditText inputEdit;
	TextView cancelText;
	TextView sureText;
	private OnCodeConfirmListener listener;
	Window window;

	public PickupCodeDialog(Context context, int flag,
			OnCodeConfirmListener editDialogListener) {
		super(context, flag);
		listener = editDialogListener;
	}

	private void bindViews() {
		sureText = (TextView) findViewById(R.id.dialog_sure);
		inputEdit = (EditText) findViewById(R.id.et);
		cancelText = (TextView) findViewById(R.id.dialog_cancel);

		sureText.setOnClickListener(this);
		cancelText.setOnClickListener(this);

	}

	public void centerWindow() {
		setCanceledOnTouchOutside(false); // 点空白处不消失
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
	}

	public void showWithText(String text) {
		// Before centerWindow has run, window is null, so the content is built and bound then.
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			View contentView = getLayoutInflater().inflate(R.layout.dialog_pickup_code_input, null);
			setContentView(contentView);
			ViewUtils.applyTypeface(contentView, BaseApplication.getInstance().getTypeface());
			centerWindow();
			bindViews();
		}
		// A null code becomes empty, so the selection below spans 0 to 0.
		if (text == null) {
			text = "";
		}
		setTitle("提示");
		inputEdit.setText(text);
		// Selecting the whole code lets typing replace it at once.
		inputEdit.setSelection(0, text.length());
		show();
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			String priceWeight;
			int id = v.getId();
			// Both buttons are ignored when no listener was given.
			if (id == R.id.dialog_sure) {
				priceWeight = inputEdit.getText().toString().trim();
				if (listener != null)
					listener.onConfirm(priceWeight);
			} else if (id == R.id.dialog_cancel) {
				dismiss();
			}
		}
	}

	 public interface OnCodeConfirmListener {
	 void onConfirm(String text);
	 }

}
