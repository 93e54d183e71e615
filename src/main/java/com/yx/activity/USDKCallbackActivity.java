/*
 * Shows a waiting screen while the server is asked to call the user back, and offers a normal
 * phone call if that request fails. onCreate checks the launch extras, builds the view, starts a
 * phone-state listener that closes the page when a call rings, and then sends the callback
 * request. A failure, or a success reply that does not parse as successful, opens a dialog on the
 * UI thread whose confirm button dials callerNumber directly. onDestroy stops the phone-state
 * listener.
 */
package com.yx.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yx.core2.SdkConfig;
import com.yx.core.bean.RequestCallbackBean;
import com.yx.core3.UserSession;
import com.yx.util.AppLogger;
import com.yx.util.CallDialer;
import com.yx.util.DialogHelper;
import com.yx.util.ResourceHelper;
import com.yx.util.helper.Preconditions;
import com.yx.receiver.PhoneStateMonitor;
import com.yx.e.h.api.ApiClient;
import com.yx.e.h.net.ReportCallback;

public class USDKCallbackActivity extends Activity {
    private static final String TAG = SdkConfig.usdkTag;
    // 主布局文件
    private View contentView;
    // 关闭的按钮
    private View closeButton;
    // 客户端应用名称
    private TextView appNameView;
    // 系统来电广播的对象
    private PhoneStateMonitor callReceiver;
    // 回拨失败检查回拨参数用到的属性
    private String callerNumber;// 电话号码
    private int messageType; // 消息类型对应管控平台的mt
    private int recordingEnabled;// 录音标识0不录音 1录音
    // 回拨失败调用系统 对话框
    private DialogHelper callDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Validation runs before anything else because requestCallback at the end of onCreate
        // sends the values that parseIntent stores.
        if (!parseIntent()) {
            Preconditions.fail("非法启动回拨");
        }

        contentView = ResourceHelper.getInstance().inflateLayout(this, "uxin_call_sdk_activity_callback_call");
        setContentView(contentView);
        initViews();
        //如果有来电广播 直接关闭闪退页面
        callReceiver = new PhoneStateMonitor(this);
        // Any ringing incoming call closes this page; the try/catch keeps an exception from finish
        // from escaping the listener.
        callReceiver.startListening(new PhoneStateMonitor.PhoneCallListener() {

            @Override
            public void onCallRinging() {
                try {
                    AppLogger.logInfo(TAG, "系统来电， 关掉当前回拨页面");
                    finish();
                } catch (Exception e) {
                    AppLogger.logInfo(TAG, "关掉当前回拨页面异常 e=" + e.getLocalizedMessage());
                }

            }
        });
        // 请求回拨
        requestCallback();
    }

    private void initViews() {
        closeButton = ResourceHelper.getInstance().findViewByName(this, "uxin_sdk_close", contentView);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appNameView = (TextView) ResourceHelper.getInstance().findViewByName(this, "uxin_sdk_appName", contentView);
        String appName = UserSession.getBrandInfo(this);
        // The hint is replaced only when a brand name is stored; otherwise the layout keeps its
        // own text.
        if (!TextUtils.isEmpty(appName)) {
            String text = "稍后请接听来自［" + appName + "］的来电";
            appNameView.setText(text);
        }
    }

    /**
     * 校验getIntent参数 保存必要的参数
     */
    private boolean parseIntent() {
        boolean isOk = false;
        try {
            Intent intent = getIntent();
            callerNumber = intent.getStringExtra("called");
            if (!TextUtils.isEmpty(callerNumber)) {
                // mt is read as a long and narrowed to int, with -100 as the marker for a missing
                // extra, so a launch with no mt, or with mt equal to -100, fails validation.
                // Example: mt=3L gives messageType 3 and passes.
                messageType = (int) intent.getLongExtra("mt", -100);
                if (messageType != -100) {
                    // 录音标识默认false
                    boolean tapeflag = intent.getBooleanExtra("tapeflag", false);
                    // Converts the boolean extra to the int form that dialBack takes: true gives
                    // 1, and false or a missing extra gives 0.
                    if (tapeflag) {
                        recordingEnabled = 1;
                    } else {
                        recordingEnabled = 0;
                    }
                    isOk = true;
                }

            }
        } catch (Exception e) {
            // Any exception while reading the extras is logged and reported as invalid, not
            // thrown.
            AppLogger.logError(TAG, "回拨UI 获取参数异常 e=" + e.getLocalizedMessage());
            isOk = false;
        }
        return isOk;
    }

    private void requestCallback() {
        // onSuccess still checks the parsed reply, so a reply that is null, cannot be parsed or is
        // not successful leads to the same system-call dialog as onFailure.
        ApiClient.dialBack(this, callerNumber, messageType, recordingEnabled, new ReportCallback() {

            @Override
            public void onSuccess(Object result) {
                try {
                    // A result that is not a String throws ClassCastException, and the catch below
                    // turns that into the fallback dialog.
                    String json = (String) result;
                    AppLogger.logInfo(TAG, "json=" + json);
                    RequestCallbackBean rcb = RequestCallbackBean.parse(json);
                    if (rcb != null && rcb.isSuccess()) {
                        // 成功不处理
                        AppLogger.logInfo(TAG, "请求回拨成功");
                    } else {
                        // 系统拨打弹屏
                        showCallbackDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 系统拨打弹屏
                    showCallbackDialog();

                }
            }

            @Override
            public void onFailure(Object result) {
                try {
                    AppLogger.logInfo(TAG, "请求回拨失败 result=" + result);
                    // 系统拨打弹屏
                    showCallbackDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 点击取消就关掉，点击确定就直接拨打电话 如果拨打电话出现失败 不再处理
     */
    private void showCallbackDialog() {
        // runOnUiThread moves the dialog work to the UI thread, so this method can be called from
        // the ReportCallback on any thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    AppLogger.logInfo(TAG, "请求回拨失败 ");
                    callDialog = new DialogHelper(USDKCallbackActivity.this);
                    callDialog.setTitle("通过系统电话呼叫 ");
                    callDialog.setMessage(callerNumber);
                    callDialog.setCancelButton(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    // Dialing leaves this page open; it closes only through the cancel button, the
                    // close button or a ringing call.
                    callDialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CallDialer.dial(USDKCallbackActivity.this, callerNumber);

                        }
                    });
                    callDialog.show();
                } catch (Exception e) {
                    AppLogger.logInfo(TAG, "请求回拨失败 弹对话框失败");
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        AppLogger.logInfo(TAG, "回拨页面要销毁了。");
        // callReceiver stays null if onCreate never reached the line that creates it, and the
        // check covers that case.
        if (callReceiver != null) {
            AppLogger.logInfo(TAG, "注销来电状态监听");
            callReceiver.stopListening();
        }
        super.onDestroy();
    }
}
