package com.pack.oem.courier.activity;

import android.os.Bundle;

import android.support.v4.app.Fragment;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.BaseWaybillFragment;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.WaybillReadFragment;
import com.pack.oem.courier.fragment.WaybillRecvFragment;

/**
 * 根据index加载只读或录单的Fragment
 */
public class WaybillFragmentActivity extends PackFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.waybill);
		// On recreation the fragment manager has already put back the page with its saved state.
		if (savedInstanceState != null) {
			return;
		}
		// A missing index gives -1, which falls to default and leaves the container empty.
		int index = getIntent().getIntExtra("index", -1);
		switch (index) {
		case 0:
		case 2:
		case 3:
		case 4:
		case 5:
			showFragment(ResourceIds.Id2.waybill_center, WaybillReadFragment.class);
			break;
		// Only index 1 opens the editable entry fragment. The listed other indexes are read-only.
		case 1:
			showFragment(ResourceIds.Id2.waybill_center, WaybillRecvFragment.class);
			break;
		default:
			break;
		}

		
	}

	/** Back goes to the waybill first: it keeps the page while a payment is open. */
	@Override
	public void onBackPressed() {
		Fragment page = getSupportFragmentManager().findFragmentById(ResourceIds.Id2.waybill_center);
		if (page instanceof BaseWaybillFragment && ((BaseWaybillFragment) page).onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}
}
