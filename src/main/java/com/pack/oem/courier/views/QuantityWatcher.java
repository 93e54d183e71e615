/*
 * Keeps a numeric EditText within a range and lets buttons step the count, adding or removing one
 * sub-order row in a container per step. Every text change passes through applyText, which parses
 * the entry, falls back to the last accepted value when it is out of range, and writes the result
 * back. The updating flag drops the text events caused by that write. increment and decrement
 * change count first and then write it, so the same check runs on the new value.
 */
package com.pack.oem.courier.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pack.oem.courier.R;
import com.ralsania.mode.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class QuantityWatcher implements TextWatcher, View.OnFocusChangeListener {

	private final int maxValue;
	private final int baseValue;
	private final int minValue;
	private EditText editText;
	private int count = 1;
	String fallbackValue;
	/**
	 * 显示子运单容器
	 */
	private LinearLayout container;
	/**
	 * Set while applyText rewrites the field; the nested afterTextChanged it causes fails
	 * compareAndSet and returns.
	 */
	private AtomicBoolean updating;

	public QuantityWatcher(EditText editText2, int maxValue, int minValue,
			LinearLayout container) {
		this.editText = editText2;
		this.editText.addTextChangedListener(this);
		this.editText.setOnFocusChangeListener(this);
		this.maxValue = maxValue;
		this.baseValue = 0;
		this.minValue = minValue;
		this.updating = new AtomicBoolean(false);
		this.container = container;
	}

	/**
	 * Uses a range of 0 to 1000.
	 */
	public QuantityWatcher(EditText quantityEdit, LinearLayout suborderContainer) {
		this(quantityEdit,1000,0,suborderContainer);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (updating.compareAndSet(false, true)) {
			applyText(s.toString());
			updating.compareAndSet(true, false);
		}
	}

	private void applyText(String str) {
		if (!str.equals("")) {
			count = Integer.parseInt(str);
			// Example with the default range: entering 1500 after 12 was accepted gives count 12;
			// with nothing accepted yet it gives 1.
			if (!withinMax(count) || !atLeastMin(count)) {
				Logger.d("輸入框--------输入超值()" + str + "----" + count);
				if (fallbackValue == null || fallbackValue.equals("")) {
					fallbackValue = "1";
				}
				count = Integer.parseInt(fallbackValue);
			}
			fallbackValue = "" + count;
			editText.setText("" + count);
			editText.setSelection(editText.length());
		} else {
			editText.setText("");
		}
	}

	private boolean withinMax(float n) {
		return n <= this.maxValue;
	}

	private boolean atLeastMin(float n) {
		return n >= this.minValue;
	}

	private void addSubOrderView() {
		if (container != null) {
			LayoutInflater from = LayoutInflater.from(container.getContext());
			View view = from.inflate(R.layout.sub_order, null);
			container.addView(view);
		}
	}

	private void removeSubOrderView() {
		if (container != null && container.getChildCount() > 0) {
			int count = container.getChildCount();
			container.removeViewAt(count - 1);
		}
	}

	public void increment() {
		// A row is added only when the step stays in range; at 1000 nothing happens.
		if (withinMax(count + 1)) {
			count += 1;
			addSubOrderView();
			setCount(count);
		}
	}

	public void setCount(int count2) {
		editText.setText(String.valueOf(count2));
	}

	public void decrement() {
		if (atLeastMin(count - 1)) {
			count -= 1;
			removeSubOrderView();
			setCount(count);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// 控件失去焦点且内容为空时填入1
		if (!hasFocus) {
			// Writing 1 also passes through applyText, so count becomes 1.
			if (editText.getText().toString().trim().equals("")) {
				editText.setText("1");
			}

		}
	}

}
