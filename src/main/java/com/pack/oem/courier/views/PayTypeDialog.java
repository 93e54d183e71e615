/*
 * Centred dialog that shows an amount and a list of payment types and reports the tapped type to a
 * listener. showWithAmount() sets the layout, loads the types and shows the dialog; loadPayTypes()
 * reads a JSON array stored under "payTypes" and parses it with the allowAll flag.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.PayTypeAdapter;
import com.pack.oem.courier.bean.PayType;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.helper.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 选择支付方式
 */
public class PayTypeDialog extends Dialog {

	public interface PayTypeListener {
		void onPayTypeSelected(PayType payType);
	}
	private PayTypeListener callback;
	private List<PayType> payTypes;


	/**
	 * Passed to ExpressParser2.parsePayTypes along with the stored JSON array.
	 */
	private boolean allowAll = true;

	private Context context;

	PayTypeAdapter payTypeAdapter;

	public PayTypeDialog(Context context, boolean allowAll) {
		super(context, ResourceIds.StyleResources.loadingDialog);

		this.allowAll = allowAll;
		this.context = context;
	}

	/**
	 * Needs the content view set by showWithAmount(), since it looks up the list view.
	 */
	private void loadPayTypes() {
		PrefsStore ps = new PrefsStore();
		try {
			// If the stored text is not a JSON array, the JSONException is printed and payTypes
			// keeps its earlier value, null on the first call.
			payTypes = ExpressParser2.parsePayTypes(new JSONArray(ps.getString(context, "payTypes", "")), allowAll);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ListView lvPayType = (ListView) findViewById(ResourceIds.Id2.dialog_pay_type_sel);
		// No types means no new adapter, so the list keeps the earlier adapter, or none, and the
		// user is told to log in again.
		if(payTypes == null || payTypes.size() == 0){
			Toast.makeText(getContext(), "请退出app重新登录,谢谢!", Toast.LENGTH_SHORT).show();
		}else{
			payTypeAdapter = new PayTypeAdapter(getContext(), (ArrayList<PayType>) payTypes);
		}
		lvPayType.setAdapter(payTypeAdapter);
		lvPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (callback != null) {
					// The position indexes payTypes, the same list the adapter was built from, so
					// the tapped row and the reported type match.
					callback.onPayTypeSelected(payTypes.get(position));
					PayTypeDialog.this.cancel();
				}
			}
		});
	}

	public void configureWindow() {
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;

		dialogWindow.setAttributes(lp);
	}

	public void showWithAmount(final String amount, PayTypeListener callback) {
		// The layout is set again on every call, so the views looked up below always belong to the
		// current content.
		setContentView(ResourceIds.Layout2.dialog_pay_type_sel_new);
		configureWindow();
		setCanceledOnTouchOutside(false);
		this.callback = callback;

		loadPayTypes();
		TextView payAmountView = (TextView) findViewById(ResourceIds.Id2.dialog_pay_amount);
		// The amount is shown as given, followed by the money_unit string.
		payAmountView.setText(amount + getContext().getResources().getString(ResourceIds.StringIds.money_unit));

		show();
	}
}
