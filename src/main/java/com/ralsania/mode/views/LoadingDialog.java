/*
 * Shows a modal spinner dialog with a tip message. Each show inflates the layout, centres the
 * window and binds the text view on the first call or after onStop clears the window, then starts
 * the spin animation if it is not running and sets the text. Cancel and dismiss stop the
 * animation. Callers either supply their own key listener or a cancel callback that fires on the
 * back key.
 */
package com.ralsania.mode.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ralsania.mode.AppResourceIds;

/**
 * 加载进度条Dialog
 */
public class LoadingDialog extends Dialog {
	
	Window window;
	TextView tipText;
	private Animation spinAnimation;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
        spinAnimation = AnimationUtils.loadAnimation(context,AppResourceIds.AnimIds.load_anim);
	}
	private void bindViews() {
		tipText = (TextView) findViewById(AppResourceIds.ViewIds.tipTextView);
	}
	
	public void configureWindow() {
 		setCanceledOnTouchOutside(false);
 		window = getWindow();
 		WindowManager.LayoutParams wl = window.getAttributes();
 		wl.gravity = Gravity.CENTER;
 		window.setAttributes(wl);
	}
	
	/**
	 * Wraps listener in a key listener. Releasing the back key calls listener.onCancel, and
	 * returning false leaves the dialog's default back handling in place. Other keys go to
	 * Dialog.onKeyDown.
	 */
	public void showWithCancelListener(String msg, boolean cancelable,
			final DialogInterface.OnCancelListener listener) {
		DialogInterface.OnKeyListener key_listener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP && listener != null) listener.onCancel(dialog);
					return false;
				} else {
					return LoadingDialog.this.onKeyDown(keyCode, event);
				}
			}
		};
		showWithKeyListener(msg, cancelable, key_listener);
	}

	public void showWithKeyListener(String msg, boolean cancelable,
			DialogInterface.OnKeyListener listener) {
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(AppResourceIds.LayoutIds.dialog_loading);
			configureWindow();
			bindViews();
		}
		if (cancelable)
			setOnKeyListener(listener);
		// The animation keeps reporting hasStarted while it runs, so a second show does not
		// restart the spin; dismiss resets it so a later show can start it again.
		if (!spinAnimation.hasStarted()) findViewById(AppResourceIds.ViewIds.img).startAnimation(spinAnimation);	
		tipText.setText(msg);
		show();
	}


	@Override
	public void cancel() {
		if (spinAnimation != null && spinAnimation.hasStarted()) spinAnimation.cancel();
		super.cancel();
	}

	@Override
	public void dismiss() {
		if (spinAnimation != null && spinAnimation.hasStarted()) spinAnimation.reset();
		super.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing window makes the next show rebuild the content view and rebind tipText.
		window = null;
	}

}
