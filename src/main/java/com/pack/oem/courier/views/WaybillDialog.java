/*
 * Dialog whose clicks are routed by view id: confirm stores the code field's text as the clicked
 * view's tag before forwarding it, the no-scan view is forwarded as is, and cancel dismisses. All
 * clicks are ignored without a listener.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.pack.oem.courier.R;

public class WaybillDialog extends Dialog implements View.OnClickListener{

	EditText codeEdit;
	View.OnClickListener listener;
	
	
	protected WaybillDialog(Context context) {
		super(context);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			int id=v.getId();
			if(id == R.id.dialog_sure){//确定
				v.setTag(codeEdit.getText().toString());
				listener.onClick(v);
			}else if(id == R.id.dialog_waybill_no_scan){//不扫描了
				listener.onClick(v);
			}else if(id == R.id.dialog_cancel){
				dismiss();
			}
		}
	}

}
