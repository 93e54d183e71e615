/*
 * Shows an explanation web page from the configured server inside a WebView, and closes when the
 * title bar's left button is tapped.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;

public class UserCenterOperateExplainActivity extends PackActivity {

    private WebView                     webView;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ResourceIds.Id2.title_id_left) {
            this.finish();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.activity_user_center_operate_explain);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        webView = (WebView) findViewById(ResourceIds.Id2.webview);
        // The address is the server_url string resource followed by ApiUrls.explainPage, and
        // JavaScript is enabled on the same WebView right after the load is started.
        webView.loadUrl(getResources().getString(ResourceIds.StringIds.server_url) + ApiUrls.explainPage);
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL in the same view tells the WebView that the
                // app handled the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
    }

}
