/*
 * Shows a web page whose url and title come from intent extras, and a title-bar button reopens the
 * same url in an external browser. Back handling closes an open dialog first, then steps back
 * through web history, then leaves the screen. ChromeClient shows JavaScript alerts in the app's
 * dialog. PageClient keeps navigation inside the view, hands tel: links to a call intent, and
 * hides dialogs when a page finishes or fails.
 */
package com.pack.oem.courier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pack.oem.courier.ResourceIds.Color2;
import com.pack.oem.courier.ResourceIds.Id;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;

public class IntelligentCustomerServiceActivity extends PackActivity
		implements DialogInterface.OnKeyListener {

	protected WebView webView;
	protected String url;
	ChromeClient chromeClient;
	PageClient pageClient;
	/**
	 * A null url shows an error toast and loads nothing. Otherwise both clients are attached on
	 * every load, so they must exist before the first call.
	 */
	protected void loadUrl(String url) {
		if (url == null) {
			showShortToastById(StringIds.toast_net_url_error);
		} else {
			webView.loadUrl(url);
			webView.setWebChromeClient(chromeClient);
			webView.setWebViewClient(pageClient);
		}
	}

	/**
	 * Checked in order: dismiss a visible dialog, else go back one page in history, else leave the
	 * screen.
	 */
	public void goBack() {

		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		else if(webView.canGoBack()){
			webView.goBack();
		}
		else
			exitPage();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == Id2.title_id_left) {
			goBack();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.page_web);

		CustomTitleBar titleBar = (CustomTitleBar) findViewById(Id2.title);
		titleBar.setTitleClickListener(this);
		titleBar.setTitleBackgroundResource(Color2.new_title_background);
		titleBar.setRightText("用浏览\n器打开");
		titleBar.getRightButton().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the url from the intent extras, not the page currently shown, with the
				// default viewer for that url.
				Uri uri = Uri.parse(url);  
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(it);
			}
		});

		webView = (WebView) findViewById(Id2.reg_linkWebView);
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);

		// The title comes from the "title_id" extra and the url from "url".
		Intent intent = getIntent();
		if (intent != null) {
			titleBar.setCenterText(intent.getStringExtra("title_id"));
			url = intent.getStringExtra("url");
		}
		Logger.d("url="+url);
		
		// Created before loadUrl, which attaches them to the WebView.
		chromeClient = new ChromeClient();
		pageClient = new PageClient();
		loadUrl(url);
	}

	// 拦截返回键盘事件
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back acts only on key-up, so a full press triggers one goBack, and it returns false.
		// Other keys fall through to onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) goBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onPause() {
		// Dialogs are closed whenever the screen leaves the foreground.
		hideDialogs();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	class ChromeClient extends WebChromeClient{

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// The message goes to the app's own dialog, and the alert is confirmed at once so the
			// page's script resumes without waiting.
			showDialogOnce(true, StringIds.dialog_title, message, StringIds.dialog_sure, null, StringIds.dialog_cannel, null);
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
								  String defaultValue, JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
	}


	class PageClient extends WebViewClient
	{
		@Override
		//截取url中的tel:来确定是电话
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// tel: links start a call with ACTION_CALL; any other url is loaded in this view.
			// Returning true marks every url as handled here.
			if (url.startsWith("tel:")){
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse(url));
                startActivity(intent);
			}
			else
			{
				view.loadUrl(url);
			}
			return true;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Clears any wait dialog once the page has loaded.
			hideDialogs();
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			// On a load error, shows a failure toast and hides dialogs.
			showToast("打开失败", 2000);
			hideDialogs();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		@Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			// 证书无效时不继续加载
			handler.cancel();
		}
	}
}
