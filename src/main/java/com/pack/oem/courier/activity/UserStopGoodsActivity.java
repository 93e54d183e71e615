/*
 * Shows one of two server pages in a WebView, chosen by the intent's index extra: 0, the default,
 * loads the contraband page, and 1 sets the agreement title and loads the service agreement page.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.ralsania.mode.view.title.CustomTitleBar;

/**
 * 禁运物品，快递服务协议界面
 */
public class UserStopGoodsActivity extends PackActivity {
	
	private int pageType;
	private WebView webView;
	private CustomTitleBar customTitleBar;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ResourceIds.Id2.title_id_left) {
			finish();
		}
	}
	/**
	 * 根据传入的index判断加载哪个页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceIds.Layout2.activity_user_stop_goods);
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		customTitleBar = (CustomTitleBar) this.findViewById(ResourceIds.Id2.title);
		webView = (WebView) this.findViewById(ResourceIds.Id2.stop_webview);
		// 得到标题下标
		Intent intent = getIntent();
		// Any index other than 0 or 1 leaves the WebView without a page.
		pageType = intent.getIntExtra("index", 0);
		// 禁运物
		if (pageType == 0) {
			webView.loadUrl(getString(ResourceIds.StringIds.server_url)
					+ ApiUrls.contraPage);

			// 快递服务协议
		} else if (pageType == 1) {
			customTitleBar.setCenterText("快递服务协议");
			webView.loadUrl(getString(ResourceIds.StringIds.server_url)
					+ ApiUrls.appProtocolPage);
		}
		// JavaScript and the client are set after loadUrl has already been called.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps every link inside this WebView.
				view.loadUrl(url);
				return true;
			}
		});
	}
}
