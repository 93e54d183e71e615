/*
 * Shows two transfer-order lists as tabs, each a TransferOrderListFragment told its list by a
 * "type" argument ("1" and "2"). A RadioGroup picks the tab: FragmentSwitcher shows the fragment
 * at the same index, and a fixed 70dp indicator bar is moved under the chosen tab. onResume
 * replays the checked tab so the shown fragment and the indicator match the selection.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.FragmentSwitcher;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.TransferOrderListFragment;
import com.ralsania.mode.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 转单列表
 */
public class TransferOrderListActivity extends PackFragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	private FragmentSwitcher pagerAdapter;

	private ArrayList<BaseFragment> fragments;

	private RadioGroup tabGroup;

	private RadioButton myTabButton;

	private RadioButton transferredTabButton;

	private View indicator;

	/**
	 * Indicator width in pixels, from 70dp at the current density.
	 */
	private int indicatorWidth;

	/**
	 * Centers the indicator under tab pos. The screen width is divided by the tab count in
	 * integers, so any remainder is dropped. Example: 1080 px and 2 tabs give a 540 px tab; at
	 * density 3 the indicator is 210 px, so pos 1 gets a left margin of 540 + (540 − 210) / 2 =
	 * 705.
	 */
	private void moveIndicator(int pos) {
		float tabWidth = getResources().getDisplayMetrics().widthPixels
				/ tabGroup.getChildCount();
		int offset = (int) ((tabWidth * pos) + ((tabWidth - indicatorWidth) / 2));
		// New params are built from the current ones so the width set in initViews is kept while
		// the left margin changes.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				indicator.getLayoutParams());
		params.leftMargin = offset;
		indicator.setLayoutParams(params);
	}

	private void bindListeners() {
		tabGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.ibLeft).setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		super.initViews();
		tabGroup = (RadioGroup) findViewById(R.id.my_task_group);
		myTabButton = (RadioButton) findViewById(R.id.myTransferOrder);
		transferredTabButton = (RadioButton) findViewById(R.id.transferedToMme);
		// List order sets the tab index: 0 is type "1" (my tab) and 1 is type "2" (transferred
		// tab), matching the select calls in onCheckedChanged.
		fragments = new ArrayList<BaseFragment>();
		Bundle b1 = new Bundle();
		b1.putString("type", "1");
		TransferOrderListFragment f1 = new TransferOrderListFragment();
		f1.setArguments(b1);
		fragments.add(f1);

		Bundle b2 = new Bundle();
		b2.putString("type", "2");
		TransferOrderListFragment f2 = new TransferOrderListFragment();
		f2.setArguments(b2);
		fragments.add(f2);

		pagerAdapter = new FragmentSwitcher(
				getSupportFragmentManager(), fragments, R.id.my_task_content);

		indicatorWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 70.0F, getResources()
						.getDisplayMetrics());

		indicator = findViewById(R.id.view);
		indicator.getLayoutParams().width = indicatorWidth;
		// Starts under the first tab; nothing here selects a fragment, and onResume does that from
		// the checked button.
		moveIndicator(0);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id, including -1 when no button is checked, changes neither the fragment nor
		// the indicator.
		if (checkedId == myTabButton.getId()) {
			pagerAdapter.select(0);
			moveIndicator(0);
		} else if (checkedId == transferredTabButton.getId()) {
			pagerAdapter.select(1);
			moveIndicator(1);
		}
	}

	@Override
	public void onClick(View v) {
		// Only ibLeft is handled here.
		if (v.getId() == R.id.ibLeft) {
			exitPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_order_list);
		getFragmentManager();
		// initViews must run before bindListeners, because that is where tabGroup is looked up.
		initViews();
		bindListeners();
		((TextView) findViewById(R.id.tvTitle)).setText("转单");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the checked tab on every resume.
		onCheckedChanged(tabGroup,
				tabGroup.getCheckedRadioButtonId());
	}

}
