/*
 * Collects sub-order numbers, either scanned by the camera or typed in the input panel, into one
 * list shown with a running count. Each new number must not be blank or already listed. When rules
 * could be read from the session, it must also pass ExpressParser2.validateSubOrderNo. Numbers
 * passed in through the "content" extra are preloaded. On commit, the list is joined back into the
 * same comma/newline text and returned as "data" with RESULT_OK. The right title button switches
 * between scanning and manual entry, pausing or resuming the camera.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.SubNumberAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.base.BaseScanCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子单号扫描界面
 */

public class SubNumberScanActivity extends BaseScanCodeActivity {

	private TextView tvTitle;

	private ImageButton ibRight;

	private LinearLayout handle_linear;

	private LinearLayout scan_linear;

	private EditText number_input_edit;

	private Button handle_send;
	private TextView total;
	private Button commit;
	private ListView number_list;
	private SubNumberAdapter adapter;
	/**
	 * This is the same object given to the adapter. Each change is followed by
	 * notifyDataSetChanged and a refresh of the total count.
	 */
	private List<String> list;

	// 子单号校验规则
	private JSONObject jsonObj;

	private void initClickListeners() {
		handle_send.setOnClickListener(this);
		commit.setOnClickListener(this);
	}

	private void initNumberViews() {
		handle_linear = (LinearLayout) findViewById(R.id.handle_linear);
		scan_linear = (LinearLayout) findViewById(R.id.scan_linear);
		number_input_edit = (EditText) findViewById(R.id.number_input_edit_handle);
		handle_send = (Button) findViewById(R.id.handle_send);
		total = (TextView) findViewById(R.id.total);
		commit = (Button) findViewById(R.id.commit);
		number_list = (ListView) findViewById(R.id.number_list);
		// It is created as an ArrayList because the adapter constructor takes ArrayList and the
		// cast below depends on it.
		list = new ArrayList<String>();
		adapter = new SubNumberAdapter(this, (ArrayList<String>) list);
		number_list.setAdapter(adapter);
		String content = getIntent().getStringExtra("content");
		if (!StringUtils.isBlank(content)) {
			// Newlines are turned into commas so that both separators split entries. For example,
			// "A,B\nC" becomes [A, B, C], which reverses the commit format.
			String[] strings = content.replace("\n", ",").split(",");
			for (String s : strings) {
				list.add(s);
			}
			adapter.notifyDataSetChanged();
			total.setText(list.size() + "");
		}

	}

	private void initTitleBar() {
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText("子单扫描");
		ibRight = (ImageButton) findViewById(R.id.ibRight);
		ibRight.setVisibility(View.VISIBLE);
		ibRight.setImageResource(R.drawable.camera_right_input);
		findViewById(R.id.ibLeft).setOnClickListener(this);
		ibRight.setOnClickListener(this);

	}

	private void requestInputFocus() {
		number_input_edit.setFocusable(true);
		number_input_edit.setFocusableInTouchMode(true);
		number_input_edit.requestFocus();
		number_input_edit.findFocus();
	}

	/**
	 * This is public so other code can drop an entry. The position must be a valid index, or
	 * List.remove throws.
	 */
	public void removeNumber(int postion) {
		list.remove(postion);
		adapter.notifyDataSetChanged();
		total.setText(list.size() + "");
	}

	@Override
	public void handleDecodeResult(Result rawResult, Bundle bundle) {
		super.handleDecodeResult(rawResult, bundle);
		// The preview restarts after 2 seconds whatever the outcome, since this runs before any of
		// the checks.
		restartPreviewAfter(2000L);
		String num = rawResult.getText();
		// In the scan path, the rules are checked first. A rejection plays sound 5, the sound used
		// for every rejection here, and this class shows no toast for it.
		if (jsonObj != null
				&& ExpressParser2.validateSubOrderNo(jsonObj, num, this) == false) {
			CompontApplication.playSound(5);
			return;
		}
		if (StringUtils.isBlank(num) || list.contains(num)) {
			CompontApplication.playSound(5);
			showShortToast("重复的子单号");
		} else {
			CompontApplication.playSound(4);
			list.add(num);
			adapter.notifyDataSetChanged();
			total.setText(list.size() + "");
		}
	}

	@Override
	public void onClick(View v) {
		// 返回按钮
		int i = v.getId();
		if (i == R.id.ibLeft) {
			exitPage();
		} else if (i == R.id.ibRight) {
			// A hidden input panel means scan mode is active. In that case the camera is paused
			// and the typing panel is shown with focus; otherwise the reverse happens.
			boolean flag = handle_linear.getVisibility() == View.GONE;
			if (flag) {
				this.pauseScanning();
				handle_linear.setVisibility(View.VISIBLE);
				scan_linear.setVisibility(View.GONE);
				requestInputFocus();
				ibRight.setImageResource(R.drawable.input_order_right);
			} else {
				this.resumeScanning();
				scan_linear.setVisibility(View.VISIBLE);
				handle_linear.setVisibility(View.GONE);
				ibRight.setImageResource(R.drawable.camera_right_input);
			}
		} else if (i == R.id.handle_send) {
			// Manual entry checks blank, then duplicate (which clears the field), then the rules.
			// After a rule failure the text is left in the field for editing.
			String num = number_input_edit.getText().toString().trim();
			if (StringUtils.isBlank(num)) {
				showShortToast("请输入子单号");
				return;
			}
			if (list.contains(num)) {
				showShortToast("重复的子单号");
				number_input_edit.setText("");
				return;
			}
			if (jsonObj != null
					&& ExpressParser2.validateSubOrderNo(jsonObj, num, this) == false) {
				CompontApplication.playSound(5);
				return;
			}
			list.add(num);
			adapter.notifyDataSetChanged();
			number_input_edit.setText("");
			total.setText(list.size() + "");
		} else if (i == R.id.commit) {
			StringBuffer result_suc = new StringBuffer();
			int length = list.size();
			// Entries at even indexes are followed by a comma and odd ones by a newline. For
			// example, [A, B, C] gives "A,B\nC,".
			for (int j = 0; j < length; j++) {
				result_suc.append(list.get(j));
				if (j % 2 == 0) {
					result_suc.append(",");
				} else {
					result_suc.append("\n");
				}
			}
			String ret = result_suc.toString();
			// The trailing separator is dropped, so "A,B\nC," becomes "A,B\nC". An empty list
			// yields "" and is left as is.
			if (ret.endsWith(",") || ret.endsWith("\n")) {
				ret = ret.substring(0, ret.length() - 1);
			}
			Intent intent = new Intent();
			intent.putExtra("data", ret);
			setResult(RESULT_OK, intent);
			exitPage();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The rules come from the session key "lgcZidanNumList". A parse failure is only
			// logged, which leaves jsonObj null.
			jsonObj = new JSONObject(getSession().getString(this,
					"lgcZidanNumList", ""));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		initTitleBar();
		// This must run before initClickListeners, which sets listeners on the buttons found here.
		initNumberViews();
		initClickListeners();

	}

}
