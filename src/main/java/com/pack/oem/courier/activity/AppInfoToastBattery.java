/*
 * Shows an app update prompt driven by the launching intent. On each resume, when the integer
 * status extra equals 509, it parses the data extra as JSON with "version" and "address" and
 * compares that version with the installed one. If the server version is newer and an installer
 * for it already exists in the app's root directory, that file is installed directly. Otherwise a
 * dialog offers to start the downloader service or close the page. The message receiver thread is
 * ensured in onCreate, and this activity is removed as a listener in onDestroy.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.ralsania.mode.bean.DownloaderAction;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DeviceUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoToastBattery extends PackActivity {

	/**
	 * Raw JSON text of the data extra from the last resume that handled the update status.
	 */
	String payData;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.page_dialog_app_info);
        MsgReceiver.ensureMsgThread(this);
    }

    @Override
    protected void onDestroy() {
        MsgReceiver.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideDialogs();
    	Intent intent = getIntent();
        if (intent != null) {
            // A missing status defaults to 0, which falls to the default branch and does nothing.
            int type = getIntent().getIntExtra("velletec_status", 0);
            switch (type) {
			case 509:
				try {
					payData = getIntent().getStringExtra("velletec_data");
					JSONObject json = new JSONObject(payData);
					// A missing "version" or "address" key throws JSONException, which is only
					// logged, so no prompt appears.
					checkAndUpdate(json.getString("version"), json.getString("address"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
        }
    }
    
    /**
     * 获取版本并检查是否需要更新
     */
    public void checkAndUpdate(String serverVersion, final String url) {
    	String localVersion = DeviceUtils.getVersionName(this);
    	// No prompt when the installed version name is unavailable or not older than the server's.
    	if (localVersion != null && DeviceUtils.isOlderVersion(localVersion, serverVersion)) {
    		showUpdateDialog(localVersion, serverVersion, url);
    	}
    }
    
    /**
     * 安装包已存在时直接安装，否则显示更新选择对话框
     */
    public void showUpdateDialog(String localVersion, String serverVersion, final String url) {
        String tips = getString(StringIds.app_name) + " ";
    	String localPath = BaseApplication.getInstance().getFilesDir().getAbsolutePath();
    	if (BaseApplication.getInstance() != null) {
    		localPath = BaseApplication.getInstance().getRootDirPath();
    	}
    	// The installer name is the company string, then the server version, then ".apk", so a
    	// finished download of the same version is found here next time.
    	final String fileName = getString(StringIds.company) + serverVersion + ".apk";
    	// 检查安装包是否存在
    	File file = new File(localPath + fileName);
    	// An existing file skips the dialog and goes straight to installation.
    	if (file != null && file.exists() && file.isFile()) {
    		DeviceUtils.installApk(this, file);
    	} else {
    		tips += "当前版本为" + localVersion +" ,是否更新为最新版本为" + serverVersion;
        	// Copied into a final local so the button listener can read it.
        	final String finalPath = localPath;
        	updateDialog = new AlertDialog.Builder(this)
        	    .setTitle(StringIds.dialog_title)
        	    .setMessage(tips)
        	    .setPositiveButton(StringIds.dialog_sure, new DialogInterface.OnClickListener() {
        	        @Override
        	        public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(getString(StringIds.action_downloader));
                        it.setPackage(getPackageName()); // a service intent must name its app (Android 5+)
                        Bundle bd = new Bundle();
                        // Packs url, the resolved directory, the versioned file name and
                        // MsgNotifyFragmentActivity.class into a serializable DownloaderAction
                        // under "download_url"; the page then closes while the service runs.
                        bd.putSerializable("download_url", new DownloaderAction(url, finalPath, fileName, MsgNotifyFragmentActivity.class));
                        it.putExtras(bd);
                        AppInfoToastBattery.this.startService(it);
                        exitPage();
        	        }
        	    })
        	    .setNegativeButton(StringIds.dialog_cannel, new DialogInterface.OnClickListener() {
        	        @Override
        	        public void onClick(DialogInterface dialog, int which) {
                        exitPage();
        	        }
        	    })
        	    .create();
        	// Only the buttons close the dialog, and both of them also close the page.
        	updateDialog.setCanceledOnTouchOutside(false);
        	// The dialog is shown only while isActive reports true; otherwise the built dialog is
        	// not displayed.
        	if(isActive()) {
        		updateDialog.show();
        	}
    	}
    }
}
