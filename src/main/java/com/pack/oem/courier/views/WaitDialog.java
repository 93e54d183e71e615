/*
 * A loading dialog built with the loadingDialog theme. showDialog sets its layout, centres the
 * window, lets an outside tap or the layout's button cancel it, and then shows it.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pack.oem.courier.ResourceIds;

/**
 * 类描述：等待页
 */


	public class WaitDialog extends Dialog {

	    public WaitDialog(Context context) {
	        super(context, ResourceIds.StyleResources.loadingDialog);
	    }

	    private void bindCancelButton() {
	    	// findViewById searches the content set in showDialog, so this must run after
	    	// setContentView; before that it finds no view and the call throws.
	    	findViewById(
	    			ResourceIds.Id2.input_month_info_sure)
	                .setOnClickListener(new View.OnClickListener() {

	                    @Override
	                    public void onClick(View v) {
	                        cancel();
	                    }
	                });
	    }

	    public void showDialog() {
	        setContentView(ResourceIds.Layout2.wait_dialog);
	        centerWindow();
	        setCanceledOnTouchOutside(true);
	        bindCancelButton();
	        show();
	    }

	    public void centerWindow() {
	        Window window = getWindow();
	        WindowManager.LayoutParams wl = window.getAttributes();
	        wl.gravity = Gravity.CENTER;
	        window.setAttributes(wl);
	    }

	}
