/*
 * Shows the network phone layout; no fragment or listener is set up here.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackFragmentActivity;

/**
 * 网络电话页面
 */
public class YouXinNetPhoneActivity extends PackFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceIds.Layout2.activity_you_xin_net_phone);
	}

}
