/*
 * Shows the express history list fragment in the center container under a custom title bar, with a
 * back button on the left and a search label on the right.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.ExpressHistoryListFragment;
import com.ralsania.mode.view.title.CustomTitleBar;

public class HistoryExpressFragmentActivity extends PackFragmentActivity {

	/**
	 * Back leaves the page. The right title item only sends a "history_search" broadcast intent
	 * and does nothing else itself.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id2.title_id_left) {
			exitPage();
		} else if (id == ResourceIds.Id2.title_id_right) {
			// 发送搜索广播
			sendBroadcast(new Intent("history_search"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.express_history_new);
		// 添加历史列表Fragment
		showFragment(ResourceIds.Id2.fragment_center,
				ExpressHistoryListFragment.class);
		CustomTitleBar titleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
		titleBar.setCenterText(getString(ResourceIds.StringIds.slide_history)); // 设置标题文字
		titleBar.setLeftBackgroundResource(ResourceIds.Drawable2.app_back); // 设置左侧背景
		titleBar.setTitleClickListener(this);
		titleBar.setRightText(getString(ResourceIds.StringIds.history_search));
		findViewById(ResourceIds.Id2.title_id_right)
				.setOnClickListener(this);
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(
				this);
	}
}
