/*
 * Hosts the one-key send fragment in the center container of the shared waybill layout, and it is
 * added on every onCreate.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.WaybillOneKeySendFragment;

/**一键寄件FragmentActivity
 */
public class WaybillOnekeyFragmentActivity extends PackFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.waybill);
		showFragment(ResourceIds.Id2.waybill_center, WaybillOneKeySendFragment.class);
	}
}
