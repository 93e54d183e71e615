/*
 * Watches an amount EditText: after each edit it writes the text back with the cursor at the end
 * and asks the Reloadable to refresh amounts. Focus gain also moves the cursor to the end.
 */
package com.pack.oem.courier.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class AmountTextWatcher implements TextWatcher, View.OnFocusChangeListener {
	private EditText editText;
	/**
	 * Set while afterTextChanged runs, because its own setText call fires afterTextChanged again;
	 * the nested call returns at once.
	 */
	private boolean updating = false;

	Reloadable changeListener;

	public AmountTextWatcher(EditText editText, Reloadable changeListener) {
		this.editText = editText;
		this.changeListener = changeListener;
		editText.addTextChangedListener(this);
		editText.setOnFocusChangeListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (updating)
			return;
		String input = s.toString();
		updating = true;
		String digits = input;
		for (int i = digits.length() - 1; i >= 0; i--) {
			if ('.' == digits.charAt(i)) {
				digits = digits.substring(0, i) + digits.substring(i + 1);
				break;
			}
		}
		String trimmed = digits;
		int strLen = trimmed.length();
		int index = -1;
		for (int i = 0; i < strLen - 2; i++) {
			if (trimmed.charAt(i) != '0' || i == (strLen - 3)) {
				index = i;
				break;
			}
		}
		if (index != -1) {
			trimmed = trimmed.substring(index);
		}
		for (int i = trimmed.length(); i < 3; i++) {
			trimmed = "0" + trimmed;
		}

		// Writing the text back resets the cursor, so the selection is moved to the end right
		// after.
		editText.setText(input);
		editText.setSelection(editText.length());
		// The listener is notified on every user edit, but not on the nested call that setText
		// triggers.
		if (changeListener != null) {
			changeListener.refreshAmounts();
		}

		updating = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			editText.setSelection(editText.length());
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
