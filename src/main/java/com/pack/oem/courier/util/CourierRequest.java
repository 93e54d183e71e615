/*
 * Extends NetworkRequest for the courier app. Every outgoing call passes through
 * requestWithHeaders, which adds a persisted request counter, the app version, a timestamp and the
 * uid to the body, and the stored sessionNo as a header, before the base class sends it.
 * parseResponse builds a ResponseBean from the isSuccess, respMsg and respCode fields.
 * handleResult checks the code first: 9066, 9004 and 9009 go to the login activity through
 * sendRequest, 9029 starts the update flow in showUpdateDialog, 9034 opens sign-up, and any other
 * code goes to the base class. The dialog field is shared across showUpdateDialog calls so only
 * one update prompt is visible at a time.
 */
package com.pack.oem.courier.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.activity.SignUpActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.ralsania.mode.bean.DownloaderAction;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.module.DownloaderService;
import com.ralsania.mode.network.NetworkRequest;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.DeviceUtils;
import com.ralsania.mode.util.Logger;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CourierRequest extends NetworkRequest {
    public CourierRequest(ActivityHost owner, OnOrderAcceptedListener l, int dialogTitleId, int defaultErrorMessageId, int requestCode) {
        super(owner, l, dialogTitleId, defaultErrorMessageId, requestCode);
    }
    public CourierRequest(ActivityHost owner, OnOrderAcceptedListener l, int dialogTitleId, int defaultErrorMessageId, int requestCode, boolean showDialog) {
        super(owner, l, dialogTitleId, defaultErrorMessageId, requestCode, showDialog);
    }
    @Override
    protected ResponseBean parseResponse(JSONObject json) throws JSONException {
        ResponseBean bean = new ResponseBean(json.getBoolean("isSuccess"), json);
        if (json.has("respMsg")) {
            String message = json.getString("respMsg");
            bean.setMessage(message);
        }
        if (json.has("respCode")) {
            String msgCode = json.getString("respCode");
            bean.setCode(msgCode);
        }
        return bean;
    }
    /**
     * Sends no request; it moves the user to the login screen. If the owner's class is the login
     * activity class or one of its supertypes, only the owner's dialogs are dismissed, so the
     * login screen does not relaunch itself. Otherwise the login activity is started and the
     * current page exited. With a null owner it does nothing.
     */
    public void sendRequest() {
        if (null != owner) {
            Class cls = owner.getClass();
            CompontApplication app = (CompontApplication) (owner.getActivity().getApplication());
            if (cls.isAssignableFrom(CompontApplication.loginActivityClass)) {
                owner.dismissDialogs();
            } else {
                owner.attachHost(owner);
                owner.launch(new Intent(owner.getContext(), CompontApplication.loginActivityClass));
                owner.exitPage();
            }
        }
    }
    /**
     * Update dialog from the last showUpdateDialog call, kept so that a second 9029 reply arriving
     * while it is showing does not open another one.
     */
    Dialog dialog;
    @Override
    public void handleResult(ResponseBean bean) {
        // The toast needs an owner, but sendRequest runs either way and itself does nothing
        // without one.
        if (bean != null && ("9066".equals(bean.getCode()) || "9004".equals(bean.getCode())|| "9009".equals(bean.getCode()))) {
            if (null != owner) {
                owner.showShortToast(bean.getMessage());
            }
            sendRequest();
        } else if ("9029".equals(bean.getCode())) {
            // For 9029 the message is itself a JSON string with version, address and msg. A parse
            // failure is printed and swallowed, and cancel() still runs, so this request ends in
            // both cases.
            try {
                JSONObject json = new JSONObject (bean.getMessage());
                String compareVersion=json.getString("version");
                String downloadUrl=json.getString("address");
                String msg=json.getString("msg");
                showUpdateDialog(DeviceUtils.getVersionName(owner.getContext()),compareVersion,downloadUrl,msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cancel();
        } else if("9034".equals(bean.getCode())) {
            if (null != owner) {
                owner.hideDialogs();
                owner.showShortToast(bean.getMessage());
                // The sign-up page opens one second after the toast, on the looper of the thread
                // running handleResult.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        owner.openActivity(owner.getContext(), SignUpActivity.class);
                    }
                }, 1000);
            }
        } else {
            super.handleResult(bean);
        }


    }

    /**
     * Both request and requestWithCode funnel into requestWithHeaders with no extra headers, so
     * every call gets the fields added there; requestWithCode first overwrites the stored
     * requestCode.
     */
    @Override
    public void request(String url, RequestParams params) {
        this.requestWithHeaders(url, params, null);
    }
    @Override
    public void requestWithCode(String url, RequestParams params, int requestCode) {
        this.requestCode=requestCode;
        this.requestWithHeaders(url,params,null);
    }
    @Override
    public void requestWithHeaders(String url, RequestParams params, ArrayList<String> headParams) {
        if(params==null){
            params = new RequestParams();
        }
        //给服务器传值
        Context context=owner.getContext();
        PrefsStore store = BaseApplication.getInstance().getPreferences();
        // The counter is stored under the key respNo but sent as reqNo. It defaults to 1 and is
        // incremented and saved before sending, so the very first request sends 2, and a stored 5
        // sends 6 and leaves 6 behind. It advances even if the request later fails.
        int reqNoValue=store.getInt(context, "respNo", 1);
        reqNoValue++;
        store.putInt(context, "respNo", reqNoValue);
        //添加外部参数
        params.addBodyParameter("reqNo", ""+reqNoValue);
        // A missing app_version is sent as the literal text null.
        params.addBodyParameter("appVersion", store.getString(context, "app_version", "null"));
        params.addBodyParameter("reqTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        // The uid is created lazily, so the first request made before it is set triggers initUid
        // here.
        if(CompontApplication.uid==null || CompontApplication.uid.length()==0){
            CompontApplication.getInstance().initUid();
            Logger.d("执行了initUID："+CompontApplication.uid);
        }
        params.addBodyParameter("uid", CompontApplication.uid);

        //添加头部信息
        params.addHeader("sessionNo", store.getString(context, "sessionNo", ""));
        Logger.d("发起了接口请求，reqNo："+reqNoValue + "  url:"+url);
        // the session number is only logged as set or not set
        Logger.d("APP_SESSIONNO="+(store.getString(context, "sessionNo", "").length()>0 ? "***" : ""));

        // headParams is passed through to the base class unchanged.
        super.requestWithHeaders(url, params, headParams);
    }

    /**
     * Given the offered version and download address from a 9029 reply, either installs an APK
     * that was already downloaded or asks the user whether to download it.
     */
    public void showUpdateDialog(String currentVersion,String compareVersion,String downloadUrl,String content) {
        String parentPath=BaseApplication.getInstance().getFilesDir().getAbsolutePath();
        if(BaseApplication.getInstance()!=null) {
            parentPath=BaseApplication.getInstance().getRootDirPath();
        }
        Context context=owner.getContext();
        // The name is the company string plus the offered version plus .apk. Comparing it with
        // File.getName rejects any name containing a path separator: a version of 1/2 would leave
        // getName as 2.apk, so the method returns without a dialog.
        String fileName=context.getString(com.pack.oem.courier.ResourceIds.StringIds.company)+compareVersion+".apk";
        if (!fileName.equals(new File(fileName).getName())) {
            Logger.d("apk文件名无效="+fileName);
            return;
        }
        File file=new File(parentPath,fileName);
        Logger.d("apk保存路劲="+file.getAbsolutePath());
        // A file left by an earlier download is installed straight away, without a prompt.
        if (file != null&& file.exists()&& file.isFile()) {
            DeviceUtils.installApk(context, file);
        } else {
            String appName=context.getString(ResourceIds.StringIds.app_name)+" ";
            String message = "当前版本为" + currentVersion + " ,是否更新为最新版本"+compareVersion;
            // A new dialog is built only when none is showing, so repeated 9029 replies do not
            // stack prompts.
            if (dialog == null || !dialog.isShowing()) {
                final String finalParentPath = parentPath;
                dialog = new AlertDialog.Builder(context)
                        .setTitle(content)
                        .setMessage(appName + message)
                        .setPositiveButton(ResourceIds.StringIds.dialog_sure, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The firstDown flag in the default shared preferences gates the
                                // download service. The first confirmation starts the service and
                                // sets the flag. Nothing here clears the flag, so later
                                // confirmations only show the already-started toast.
                                if ((PreferenceManager.getDefaultSharedPreferences(context).getString("firstDown", null)) == null) {
                                    Intent intent = new Intent(context, DownloaderService.class);
                                    intent.putExtra("download_url", new DownloaderAction(downloadUrl, finalParentPath, fileName, MsgNotifyFragmentActivity.class));
                                    context.startService(intent);
                                    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("firstDown", "first").commit();
                                    owner.showShortToast("开始下载新版本...");
                                }else {
                                    owner.showShortToast("已经开始下载!");
                                }
                            }
                        })
                        .setNegativeButton(com.pack.oem.courier.ResourceIds.StringIds.dialog_cannel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                BaseApplication.getInstance().cancelOthers(null);
                            }
                        }).create();
                // The dialog ignores back presses and outside touches, so the user must choose one
                // of the two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
