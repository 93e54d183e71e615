/*
 * Opens the URL from the intent in a WebView under the title from the intent, with a loading
 * dialog while pages load. onCreate reads the url and title and builds the two clients, and
 * onResume loads the page and attaches them. The title's back button and the dialog's back key
 * first close a dialog, then walk the WebView history, then leave. Links stay in the view, except
 * tel: links, which start a call.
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

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;

/**
 * Web页面
 * 
 */
public class WebUrlActivity extends PackActivity implements DialogInterface.OnKeyListener {

	/**
	 * Read from the url extra in onCreate; when null, loadPage shows an error toast.
	 */
	protected String url;
	protected WebView webView;
	DialogChromeClient chromeClient;
	PageWebViewClient webClient;
	
	/**
	 * Attaches the chrome and page clients after loadUrl, and does so on every call.
	 */
	protected void loadPage(String url) {
		if (url == null) {
			showShortToastById(ResourceIds.StringIds.toast_net_url_error);
		} else {
			webView.loadUrl(url);
			webView.setWebChromeClient(chromeClient);
			webView.setWebViewClient(webClient);
		}
	}

	/**
	 * Back order: close an open dialog first, then step back through WebView history, and leave
	 * the page only when no history remains.
	 */
	public void goBack() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		} else {
			if (webView.canGoBack()) {
				webView.goBack(); // goBack()表示返回WebView的上一页面
			} else {
				exitPage();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.Id2.title_id_left) {
			goBack();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.page_web);

		CustomTitleBar titleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
		titleBar.setTitleClickListener(this);
		titleBar.setTitleBackgroundResource(ResourceIds.Color2.new_title_background);

		webView = (WebView) findViewById(ResourceIds.Id2.reg_linkWebView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		Intent intent = getIntent();
		if (intent != null) {
			titleBar.setCenterText(intent.getStringExtra("title_id"));
			url = intent.getStringExtra("url");
		}
		Logger.d("url=" + url);
		chromeClient = new DialogChromeClient();
		webClient = new PageWebViewClient();
	}

	/**
	 * goBack runs on key-up only, so one press of back runs it once.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back is consumed by goBack and returns false. Other keys go to the default key handling.
		boolean rv = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) goBack();
		} else {
			rv = super.onKeyDown(keyCode, event);
		}
		return rv;
	}

	@Override
	protected void onPause() {
		// Dismisses the loading dialog so it does not stay up while paused.
		hideDialogs();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so coming back to the activity loads url again.
		loadPage(url);
		super.onResume();
	}

	class DialogChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// Shows the alert text in a dialog and confirms the script's result at once, so the
			// script does not wait for the user.
			showDialogOnce(true, ResourceIds.StringIds.dialog_title, message, ResourceIds.StringIds.dialog_sure, null, ResourceIds.StringIds.dialog_cannel, null);
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			// The default confirm handling shows the dialog and settles the result.
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
				JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
	}

	class PageWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Closes the loading dialog opened in onPageStarted.
			hideDialogs();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showLoading("正在努力打开网站，请稍后。。。", WebUrlActivity.this);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Shows a 2000 ms toast and closes the loading dialog.
			showToast("打开失败", 2000);
			hideDialogs();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Cancelling stops the load on any certificate error.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// tel: links start a call with ACTION_CALL, and all other links load in this view;
			// returning true in both cases stops the WebView's own handling.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
				startActivity(intent);
			} else {
				view.loadUrl(url);
			}
			return true;
		}
	}
}
