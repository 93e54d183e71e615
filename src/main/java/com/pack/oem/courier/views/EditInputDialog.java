/*
 * Shows a centred dialog with a title, one text field, and cancel and confirm buttons.
 * showWithHint builds the content view, puts the same text into the title and the field's hint,
 * and shows the dialog. Both button clicks are passed unchanged to the listener given to the
 * constructor, which can then read the entry through getInputText. The dialog does not dismiss
 * itself on either button.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.ralsania.mode.util.StringUtils;

public class EditInputDialog extends Dialog implements
		android.view.View.OnClickListener{

	private EditText inputEdit;
	private Button cancelButton;
	private Button sureButton;
	private TextView titleText;//电话框上的title
	View.OnClickListener clickListener;
	Window window;

	/**
	 * theme is the dialog style resource; listener may be null, in which case onClick ignores both
	 * buttons.
	 */
	public EditInputDialog(Context context, int theme,
			android.view.View.OnClickListener listener) {
		super(context, theme);
		clickListener = listener;
	}

	private void bindViews() {
		titleText=(TextView)findViewById(R.id.type_top_tv);
		inputEdit = (EditText) findViewById(R.id.edit_phone);
		cancelButton = (Button) findViewById(R.id.edit_cancel);
		sureButton = (Button) findViewById(R.id.edit_sure);

		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	/**
	 * 返回输入的电话号码
	 * 
	 * @param flag
	 *            0返回电话号码，1返回备注信息
	 */
	public String getInputText(int flag) {
		// 返回输入的电话号码
		String curNumber = null;
		// Flags 0 and 1 both return the current text, or null when the field is not yet bound or
		// is empty; any other flag returns null. For flag 0 the text must also pass
		// StringUtils.isNotEmpty.
		if (flag == 0) {
			if (inputEdit != null && !inputEdit.getText().toString().equals("")) {
				String telNum = inputEdit.getText().toString();
				if (StringUtils.isNotEmpty(telNum))
					curNumber = inputEdit.getText().toString();
			}
		} else if (flag == 1) {
			if (inputEdit != null && !inputEdit.getText().toString().equals(""))
				curNumber = inputEdit.getText().toString();
		}

		return curNumber;
	}

	public void centerWindow() {
		setCanceledOnTouchOutside(false); // 点空白处不消失
		window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
	}

	public void showWithHint(String text) {
		// Before centerWindow has run, window is null, so the layout is inflated and bound here;
		// bindViews must run before titleText and inputEdit are used below.
		if (window == null || window.getDecorView().getVisibility() == View.VISIBLE) {
			setContentView(getLayoutInflater().inflate(R.layout.dialog_edit_input, null));
			centerWindow();
			setCanceledOnTouchOutside(false);
			bindViews();
		}
		titleText.setText(text);
		inputEdit.setHint(text);
		show();
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			int id = v.getId();
			if (id == R.id.edit_cancel) {
				clickListener.onClick(v);
			} else if (id == R.id.edit_sure) {
				clickListener.onClick(v);
			}
		}
	}
}
