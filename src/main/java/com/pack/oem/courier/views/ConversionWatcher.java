/*
 * Converts an amount typed into an EditText by a rate from a CalcRule and shows the result with
 * two decimals in a TextView. afterTextChanged guards against re-entry, then formatInput parses
 * the text, keeps the amount only if the rule accepts it, notifies the Reloadable and writes the
 * text back. Losing focus clears text that StringUtils.isDecimal rejects, which in turn shows "0".
 */
package com.pack.oem.courier.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pack.oem.courier.bean.CalcRule;
import com.ralsania.mode.util.StringUtils;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConversionWatcher implements TextWatcher, View.OnFocusChangeListener {
	private final int decimalDigits = 2;

	/** 是否正在更新价格 值 */
	private AtomicBoolean updating;

	/** 汇率 */
	private BigDecimal rate;

	/** 输入金额 */
	double amount;

	private EditText editText;
	TextView resultView;
	CalcRule rule;
	Reloadable changeListener;

	public ConversionWatcher(EditText editText, TextView resultView, CalcRule calcRule, Reloadable changeListener) {
		this.editText = editText;
		this.resultView = resultView;
		this.rule = calcRule;
		this.changeListener = changeListener;
		this.rate = new BigDecimal(calcRule.rate);
		editText.setOnFocusChangeListener(this);
		editText.addTextChangedListener(this);
		updating = new AtomicBoolean(false);
	}

	private void formatInput(String input) {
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
		for (int i = 0; i < strLen - decimalDigits; i++) {
			if (trimmed.charAt(i) != '0' || i == (strLen - decimalDigits - 1)) {// 至少保留一位整数
				index = i;
				break;
			}
		}
		if (index != -1) {
			trimmed = trimmed.substring(index);
		}
		if (trimmed.length() < decimalDigits + 1) {
			String padded = "0" + trimmed;
		}
		// An empty field shows "0". Text that does not parse as a double, such as a lone "." or
		// "-", is taken as 0.
		if (!input.equals("")) {
			double value;
			try {
				value = Double.parseDouble(input);
			} catch (NumberFormatException e) {
				value = 0;
			}
			if (CalcRule.isAvailable(rule, value)) {
				amount = value;
			} else {
				value = 0;
			}
			if (changeListener != null) {
				changeListener.refreshAmounts();
			}
			// The result is value × rate, rounded by String.format to two decimals. For a rate of
			// 6.5 and input "2" it shows "13.00".
			resultView.setText(String.format("%.2f",
					new BigDecimal(value).multiply(rate).doubleValue()));
		}
		else {
			resultView.setText("0");
		}
		// The text is written back unchanged, mainly to put the cursor at the end; the nested
		// afterTextChanged this causes is stopped by the updating flag.
		editText.setText(input);
		editText.setSelection(editText.getText().length());
	}

	@Override
	public void afterTextChanged(Editable s) {
		// compareAndSet lets only the outer call run formatInput and turns the nested call from
		// setText into a no-op.
		if (updating.compareAndSet(false, true)) {
			formatInput(s.toString());
			updating.compareAndSet(true, false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			editText.setSelection(editText.getText().length());
		} else {
			String val = editText.getText().toString();
			// Clearing the field fires afterTextChanged with empty text, so the result view also
			// returns to "0".
			if (val == null || !StringUtils.isDecimal(val)) {
				editText.setText("");
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
