package com.pack.oem.courier.activity;

import android.os.Bundle;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.WaybillRecvFragment;

/**
 * 面单录入Activity
 */
public class WaybillEditFragmentActivity extends PackFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.waybill);
		// Always shows the entry fragment, whatever extras the intent carries; on recreation the
		// fragment manager has already put it back with its saved state.
		if (savedInstanceState == null) {
			showFragment(ResourceIds.Id2.waybill_center, WaybillRecvFragment.class);
		}
	}

}
