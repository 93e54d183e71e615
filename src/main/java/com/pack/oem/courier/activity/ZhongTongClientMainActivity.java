/*
 * Hosts a web page in a WebView and links it to native scanning and Bluetooth label printing
 * through a JavaScript object named "$App". To print, the page calls callPrint, queryOrders posts
 * the order ids to the server, and onResponse fills the parallel lists expresses and stationInfos
 * before calling startPrinting. startPrinting connects to the saved printer on a worker thread and
 * reports back through printHandler: 101 prints one label per order, 102 retries, and 103 closes
 * the dialogs. Scan results and print success go back into the page through evaluateJavascript.
 * The back key first walks the web history and only exits on a second press within 1.5 seconds.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.print.sdk.PrinterInstance;
import com.android.print.sdk.a_2;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.OrderFaceLabel;
import com.pack.oem.courier.util.OrderFaceLabelKuaiMaiBase;
import com.pack.oem.courier.util.OrderFaceLabelZongTongHRPT;
import com.pack.oem.courier.util.ZongTongKuaiMaiLabel;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Express;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tspl.HPRTPrinterHelper;

/**
 * 轻客户端的主页面和扫码
 *
 */
public class ZhongTongClientMainActivity extends PackActivity implements DialogInterface.OnKeyListener {
    /**
     * Title bar: onReceivedTitle updates its center text, and its right button opens printer
     * matching with request code 34945.
     */
    CustomTitleBar customTitleBar;
    protected WebView webView;
    WebPageClient webClient;
    ChromeClient chromeClient;
    /**
     * Returning false leaves every key to the dialog's default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Keeps navigation inside this WebView, except "tel:" links, and ties the loading dialog to
     * the start and end of each page load.
     */
    class WebPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("shouldOverrideUrlLoading:" + url);
            // A "tel:" URL starts a direct call intent. Any other URL loads in this same view, so
            // the back key can later step through its history.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            Logger.d("webView.canGoBack:" + webView.canGoBack());
            // Returning true stops the WebView from handling the URL again, because it was already
            // loaded or dispatched above.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Closes the loading dialog opened in onPageStarted, which would otherwise stay up
            // after a failed load.
            showToast("打开失败", 2000);
            Logger.d("dismissDialog");
            dismissDialogs();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every page start shows a loading dialog. onPageFinished, onReceivedError and onPause
            // close it.
            showLoading("加载中...", ZhongTongClientMainActivity.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.d("dismissDialog");
            dismissDialogs();
        }
    }

    /**
     * Turns page alert and confirm calls into native dialogs and mirrors the page title in the
     * title bar.
     */
    class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            showDialog(getContext(), true, ResourceIds.StringIds.dialog_title, message, ResourceIds.StringIds.dialog_sure, null,ResourceIds.StringIds.dialog_cannel,null);
            // The alert is confirmed at once, so page script carries on without waiting for the
            // user to close the native dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // The JsResult is settled only by a button or the cancel listener, so the page's
            // confirm() returns the user's actual choice.
            showDialog(getContext(), true, ResourceIds.StringIds.dialog_title, message, ResourceIds.StringIds.dialog_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            },ResourceIds.StringIds.dialog_cannel,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            // A dialog dismissed with back or an outside touch still settles the JsResult, as a
            // cancel.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    result.cancel();
                }
            });
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Prompts use the WebView's default handling.
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.d("onReceivedTitle:" + title);
            customTitleBar.setCenterText(title);
        }
    }

    /**
     * These three fields hold the double-press-to-exit state. exitPending stays true for 1.5 s
     * after the first back press on the first page of history.
     */
    private Handler delayHandler = new Handler();
    private boolean exitPending = false;
    private Runnable resetExitFlag = new Runnable() {
        @Override
        public void run() {
            exitPending = false;
        }
    };


    public class JsBridge {
        private Activity activity;
        private WebView webView;

        public JsBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @JavascriptInterface
        public void callPrint(String printIds) {
            Logger.d("ids:" + printIds);
            // Stores the comma-separated ids so notifyPrintSuccess can send the same string back
            // to the page once printing completes.
            ZhongTongClientMainActivity.this.printIds = printIds;
            queryOrders(ZhongTongClientMainActivity.this.printIds);
        }

        @JavascriptInterface
        public void callScan() {
            Intent intent = new Intent(getContext(), ScanCodeActivity.class);
            intent.putExtra("index", -1);
            // Request code 256 sends the scan result to onActivityResult, which passes it to the
            // page's andResult function.
            startActivityForResult(intent, 256);
        }

        @JavascriptInterface
        public void close() {
            activity.finish();
        }

        @JavascriptInterface
        public void setParams(String token) {
            Logger.d("token received");
            // Saved under "ztClientToken". onCreate adds it to the start URL as the openid
            // parameter the next time the activity is created.
            getSession().putString(getContext(), "ztClientToken", token);
        }
    }

    private String printIds;

    /**
     * Builds the request body from the id list and trims each id. For example, " A1, ,B2" becomes
     * [{"orderNo":"A1","type":"1"},{"orderNo":"B2","type":"1"}], because blank entries are
     * skipped. The body is posted as jsonStr to /order/info_batch, and the reply arrives in
     * onResponse tagged with batchRequestCode.
     */
    private void queryOrders(String printIds) {
        // The literal text "undefined" from the page counts as no selection, the same as empty or
        // null.
        if (TextUtils.isEmpty(printIds) || "undefined".equals(printIds)) {
            showShortToast("请选择订单再打印");
            return;
        }
        String[] arrays = printIds.split(",");
        JSONArray stringArray = new JSONArray();
        if (arrays != null && arrays.length > 0) {
            for (int i = 0; i < arrays.length; i++) {
                String orderNo = arrays[i].trim();
                if (TextUtils.isEmpty(orderNo)) {
                    continue;
                }
                JSONObject orderJsonObj = new JSONObject();
                try {
                    orderJsonObj.put("orderNo", orderNo);
                    orderJsonObj.put("type", "1");
                    stringArray.put(orderJsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("jsonStr", stringArray.toString());
        // A new request client is created for each call. It carries the wait and fail dialog texts
        // and the code that onResponse switches on.
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait,
                ResourceIds.StringIds.dialog_fail, batchRequestCode);
        apiClient.request(getString(ResourceIds.StringIds.server_url)
                + "/order/info_batch", params);
    }

    @Override
    protected void onPause() {
        Logger.d("dismissDialog");
        // Closes any loading or progress dialog when the activity leaves the foreground, so none
        // is left open behind it.
        dismissDialogs();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled printer match or scan changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 34945) {
                // Returning from printer matching restarts printing, which reads the newly chosen
                // printer from the session.
                startPrinting();
            } else if (requestCode == 256) {
                // 扫码结果放入 JS 字符串前转义
                String scanResult = String.valueOf(data.getStringExtra("velletec_data"))
                        .replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // The escaped text sits inside single quotes. For example, a scan of it's becomes
                // andResult('it\'s'), so quotes and line breaks cannot end the JS string early.
                String js = "javascript:andResult('" + scanResult + "')";
                Logger.d("js:" + js);
                // The callback only logs whatever value the page function returns.
                webView.evaluateJavascript(js, new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        logValue((String) value);
                    }

                    public void logValue(String value) {
                        Logger.d(value);
                    }
                });
            }
        }
    }

    private void notifyPrintSuccess() {
        // JSONObject.quote wraps the ids in double quotes and escapes them, so the ids A1,B2
        // become printSuccess("A1,B2").
        String js = "javascript:printSuccess(" + JSONObject.quote(printIds) + ")";
        Logger.d("js:" + js);
        webView.evaluateJavascript(js, new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {
                logValue((String) value);
            }

            public void logValue(String value) {
                Logger.d(value);
            }
        });
    }

    /**
     * 处理返回键
     */
    private void handleBackPressed() {
        // Web history comes first. The exit logic runs only when the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (exitPending) {
                // A second press within the 1.5 s window leaves the activity through attachHost
                // and exitPage.
                attachHost(this); exitPage();
            } else {
                exitPending = true;
                showShortToast("再按一次退出APP");
                // 1.5秒后还原标志
                delayHandler.postDelayed(resetExitFlag, 1500);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Gson gson = new Gson();
        Logger.d("onKeyDown keyCode:" + keyCode + "  KeyEvent:" + gson.toJson(event));
        // Back never reaches super.onKeyDown, so handleBackPressed alone decides what the back key
        // does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the batch order reply. Each element of the data array becomes an Express, plus a
     * station object at the same index, and printing then starts. A failed request leaves both
     * lists and the printer untouched.
     */
    @Override
    public void onResponse(int what, ResponseBean response,
                           boolean isRequestSuccess) {
        switch (what) {
            case batchRequestCode:
                if (isRequestSuccess) {
                    try {
                        JSONArray array = response.getData().getJSONArray("data");
                        // The lists are cleared first so a repeat print holds only the current
                        // batch. printHandler reads stationInfos.get(i) for each index of
                        // expresses, so the two lists must stay the same length.
                        expresses.clear();
                        stationInfos.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject data = array.getJSONObject(i);
                            Express express = ExpressParser2.parseExpress(data, getString(ResourceIds.StringIds.server_url));
                            expresses.add(express);
                            JSONObject stationInfo = new JSONObject();
                            // Only stationNo and stationName are copied into the station object
                            // passed to the label.
                            stationInfo.put("stationNo", JsonUtils.getStringOrEmpty(data, "stationNo"));
                            stationInfo.put("stationName", JsonUtils.getStringOrEmpty(data, "stationName"));
                            stationInfos.add(stationInfo);
                        }
                        startPrinting();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse error both lists are emptied, so no partial batch can be
                        // printed later.
                        expresses.clear();
                        stationInfos.clear();
                        showShortToast("订单数据异常，无法打印");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Tags the batch order request so onResponse can tell its reply apart.
     */
    protected final int batchRequestCode = 257;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.zhongtong_client_main_layout);
        customTitleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        customTitleBar.setTitleClickListener(this);
        customTitleBar.setTitleBackgroundResource(ResourceIds.Color2.new_title_background);
        customTitleBar.leftView.setVisibility(View.VISIBLE);
        customTitleBar.rightButton.setVisibility(View.VISIBLE);
        customTitleBar.rightButton.setText("连接打印机");
        customTitleBar.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),
                        PrinterMatchActivity.class);
                startActivityForResult(intent, 34945);
            }
        });
        webView = findViewById(ResourceIds.Id2.reg_linkWebView);
        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE fetches every page from the network. JavaScript must be enabled for the
        // page to reach "$App".
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        // The bridge is registered before loadUrl, so it is already there for the first page.
        webView.addJavascriptInterface(new JsBridge(this, webView), "$App");
        chromeClient = new ChromeClient();
        webClient = new WebPageClient();
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
        String url = "";
        String token = getSession().getString(getContext(),"ztClientToken","");
        // With a saved token, the start URL carries it as openid. Without one, the page opens
        // without that parameter.
        if (!TextUtils.isEmpty(token)) {
            url = "https://webapp.courier.example/?lgcNo=1264&sourceuid=SOURCE_UID&uid=SOURCE_UID&goCall=login&jumpAuth=1&openid=" + token;
        } else {
            url = "https://webapp.courier.example/?lgcNo=1264&sourceuid=SOURCE_UID&uid=SOURCE_UID&goCall=login&jumpAuth=1";
        }
        // The token is replaced with *** before the URL is logged.
        Logger.d("url:" + (TextUtils.isEmpty(token) ? url : url.replace(token, "***")));
        webView.loadUrl(url);

        // Default title. A non-empty "title_id" extra replaces it, and onReceivedTitle later shows
        // the page's own title.
        customTitleBar.setCenterText("月结下单");
        Intent intent = getIntent();
        if (null != intent) {
            String titleId = intent.getStringExtra("title_id");
            if (!TextUtils.isEmpty(titleId)) {
                customTitleBar.setCenterText(titleId);
            }
            url = intent.getStringExtra("url");
        }
        Logger.d("url=" + url);
    }

    @Override
    public void onClick(View v) {
        // The title bar's left view acts the same as the hardware back key.
        if (v.getId() == ResourceIds.Id2.title_id_left) {
            handleBackPressed();
        }
    }

    /**
     * printer and printerConnection are built together for printers not named "Q5".
     * printerInstanceAddress records which address they were built for.
     */
    private PrinterInstance printer;
    private a_2 printerConnection;
    private ArrayList<Express> expresses = new ArrayList<>();
    private ArrayList<JSONObject> stationInfos = new ArrayList<>();
    String printerAddress;
    private String printerInstanceAddress;
    String printerName;

    /**
     * Reads the printer address and name from the session. An empty address opens
     * PrinterMatchActivity with request code 34945, and a successful pick calls back here.
     * Otherwise a progress dialog opens and the connection work runs on a new thread, whose
     * outcome reaches printHandler.
     */
    protected void startPrinting() {
        // 开始打印流程
        printerAddress = getSession().getString(getContext(),
                "printer_address", "");
        printerName = getSession().getString(getContext(), "printer_name", "");
        Logger.d("frament-addr=" + printerAddress);
        if (printerAddress.equals("")) {
            Log.i("info", "doPrinter address.equals(\"\")");
            // 还没有连接打印机，转到打印机搜索页面
            Intent intent = new Intent(getContext(),
                    PrinterMatchActivity.class);
            startActivityForResult(intent, 34945);
        } else {
            showProgress("处理中", true, null);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A name starting with "Q5" connects through HPRTPrinterHelper with
                    // "Bluetooth," followed by the address. A return of 0 posts 101, while any
                    // other value or an exception posts 102.
                    if (printerName.startsWith("Q5")) {
                        try {
                            int ret = HPRTPrinterHelper.connect("Bluetooth," + printerAddress);
                            if (ret == 0) {
                                printHandler.obtainMessage(101).sendToTarget();
                            } else {
                                // 连接失败
                                printHandler.obtainMessage(102).sendToTarget();
                            }
                        } catch (Exception ex) {
                            Logger.d("Q5连接失败"+ex.getMessage());
                            ex.printStackTrace();
                            printHandler.obtainMessage(102).sendToTarget();
                        }
                    } else if (printer == null || !printerAddress.equals(printerInstanceAddress)) {
                        printerInstanceAddress = printerAddress;
                        Log.i("info", "doPrinter mPrinter == null");
                        com.android.print.sdk.a.a printerBuilder = new com.android.print.sdk.a.a();
                        printer = printerBuilder.a(getContext(), printerAddress,
                                BluetoothAdapter.getDefaultAdapter(), printHandler);
                        BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter()
                                .getRemoteDevice(printerAddress);
                        printerConnection = new com.android.print.sdk.a.a(getContext(), btDevice, printHandler);
                    } else {
                        Log.i("info", "doPrinter mPrinter != null");
                        // For a reused instance, 101 is posted when a() returns true. Otherwise
                        // b() is called and nothing is posted here.
                        if (printer.a()) {
                            printHandler.obtainMessage(101).sendToTarget();
                        } else {
                            printer.b();
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Counts consecutive 102 messages. It resets on success and on a manual reprint.
     */
    public int printRetryCount = 0;
    public boolean printSucceeded = false;
    /**
     * The no-argument Handler binds to the thread that creates the activity, so messages posted
     * from the worker thread run handleMessage on the main thread.
     */
    protected Handler printHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Connected: prints one label per order, in the order the server returned them.
                case 101:
                    printRetryCount = 0;
                    for (int i = 0; i < expresses.size(); i++) {
                        Express expresse = expresses.get(i);
                        JSONObject stationInfo = stationInfos.get(i);
                        // The label class depends on the flag and on the printer name prefix. "Q5"
                        // uses the same class in both branches. For "HM", the flag-on branch keeps
                        // the default label class, while the flag-off branch switches to a
                        // different one.
                        if (CompontApplication.useZongTongLabel) {
                            OrderFaceLabel orderLabel = new ZongTongKuaiMaiLabel(getContext(), printer,
                                    expresse, printerConnection, stationInfo);
                            if(printerName.startsWith("HM")){
                                orderLabel = new ZongTongKuaiMaiLabel(getContext(), printer,
                                        expresse, printerConnection, stationInfo);
                            }else if (printerName.startsWith("Q5")) {
                                orderLabel = new OrderFaceLabelZongTongHRPT(getContext(), printer,
                                        expresse, printerConnection, stationInfo);
                            }
                            // 2 when the use_google_locate boolean resource is true, otherwise 1.
                            orderLabel.charsPerLine = getResources().getBoolean(
                                    ResourceIds.Bool.use_google_locate) ? 2 : 1;
                            orderLabel.printAll();
                        } else {
                            OrderFaceLabel orderLabel = new ZongTongKuaiMaiLabel(getContext(), printer,
                                    expresse, printerConnection, stationInfo);
                            if(printerName.startsWith("HM")){
                                orderLabel = new OrderFaceLabelKuaiMaiBase(getContext(), printer,
                                        expresse, printerConnection, stationInfo);
                            }else if (printerName.startsWith("Q5")) {
                                orderLabel = new OrderFaceLabelZongTongHRPT(getContext(), printer,
                                        expresse, printerConnection, stationInfo);
                            }
                            orderLabel.charsPerLine = getResources().getBoolean(
                                    ResourceIds.Bool.use_google_locate) ? 2 : 1;
                            orderLabel.printAll();
                        }
                    }
                    printHandler.obtainMessage(2).sendToTarget();
                    // The page is told about success through printSuccess before the completion
                    // dialog appears.
                    notifyPrintSuccess();
                    Logger.d("dismissDialog");
                    dismissDialogs();
                    // The first button reprints the same batch with the retry count reset to 0.
                    // The other button only closes dialogs.
                    showDialog(getContext(),false, ResourceIds.StringIds.dialog_title, "打印完成", ResourceIds.StringIds.dialog_printAgain,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            printRetryCount = 0;
                            startPrinting();
                            showProgress("打印中",true, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {

                                }
                            });
                        }
                    },ResourceIds.StringIds.dialog_sure,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Logger.d("dismissDialog");
                            dismissDialogs();
                        }
                    });
                    printSucceeded = true;
                    break;
                // Connection failed. The count rises on each failure: at 1 and 2 printing is
                // retried after a 100 ms pause on the main thread, and at 3 the failure dialog is
                // shown instead.
                case 102:
                    Log.i("info", "PrinterConstants.Connect.FAILED");
                    printRetryCount++;
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    if (printRetryCount < 3) {
                        startPrinting();
                    } else {
                        Logger.d("dismissDialog");
                        dismissDialogs();
                        // The reprint button starts a fresh round of three attempts.
                        showDialog(getContext(), false, ResourceIds.StringIds.dialog_title, "打印失败", ResourceIds.StringIds.dialog_cannel, null,ResourceIds.StringIds.dialog_printAgain,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                printRetryCount = 0;
                                startPrinting();
                                showProgress("打印中",true, new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                    }
                                });
                            }
                        });
                        printSucceeded = false;
                    }
                    break;
                // Only closes the dialogs and logs the event.
                case 103:
                    Logger.d("dismissDialog");
                    dismissDialogs();
                    Logger.d("蓝牙连接关闭");
                    break;
            }
        }
    };

}
