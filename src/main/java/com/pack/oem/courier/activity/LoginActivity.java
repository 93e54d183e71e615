/*
 * Logs in by first asking the server for the user's role and then sending a second, role-specific
 * login request. The first request (task 1) returns COURIER, MANAGER or SYNTHESIZE. COURIER goes
 * straight to the courier login (task 0), MANAGER goes to the manager login on the store-manager
 * server (task 2), and SYNTHESIZE opens a dialog whose confirm button sends task 0 or task 2. Both
 * requests reuse loginParams built in the first step, so that step must run first. Task 0 saves
 * the credentials and opens SecondMainActivity. Task 2 also saves the manager session data and
 * opens SmToolsActivity. The logo is downloaded on a background thread from the stored
 * configuration.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.ResourceIds.Drawable2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.ResourceIds.StyleResources;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.db.ConfigurationDao;
import com.pack.oem.courier.fragment.UserCentetFragment;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.util.DeviceUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import storemanager.activity.SmToolsActivity;
import storemanager.view.RoleSelectDialog;

public class LoginActivity extends CompontUtilActivity {

    DisplayImageOptions imageOptions;
    private EditText userNameEdit;
    private EditText passwordEdit;
    private TextView forgetPassText;
    private Button loginButton;
    private TextView copyRightText;
    private TextView versionText;
    private ConfigurationDao configStore;
    /**
     * Holds the keys "name" and "pwd", loaded from the session in onResume and updated from the
     * fields in onPause.
     */
    HashMap<String, String> savedAccount;
    /**
     * The role chosen in the dialog; false means courier. It keeps its value across dialog shows.
     */
    private boolean isManagerRole = false;
    
    /**
     * Built by the role query and reused unchanged by whichever second-step request follows.
     */
    RequestParams loginParams;


    private RoleSelectDialog roleDialog;
    /**
     * The dialog exists only after a SYNTHESIZE reply, so it may be null here.
     */
    private void dismissRoleDialog(){
        if(roleDialog != null && roleDialog.isShowing()){
            roleDialog.dismiss();
        }
    }

    @Override
    public void onResponse(int taskCode, ResponseBean responseBean, boolean isSuccess) {

        if (isSuccess) {// 请求成功
            // Task 0 is the courier login, started from the role reply or from the dialog confirm.
            if (taskCode == 0) {
                showShortToastById(StringIds.dialog_success_login);
                UserCentetFragment.needsRefresh = true;
                dismissRoleDialog();

                // 保存密码
                getSession().saveLogin(this.getContext(), phone, password, true);
                getSession().putString(this, "role", "C");
                CompontApplication.getInstance().onLoginSuccess(this.getActivity(), responseBean.getData());
                openActivity(getActivity(), SecondMainActivity.class);
                exitPage();

            } else if (taskCode == 1){
                try {
                    // A missing "role" key throws and is caught, and any unrecognised role falls
                    // through, so in either case nothing happens and the user stays on this
                    // screen.
                    String role = responseBean.getData().getString("role");
                    /*登录成功，判断角色，跳转到相应的页面。*/
                    if("COURIER".equals(role)){
                        ArrayList<String> headerNames = new ArrayList<String>();
                        headerNames.add("sessionNo");
                        loginTask = new CourierRequest(LoginActivity.this, LoginActivity.this, StringIds.dialog_wait_login, StringIds.dialog_fail_login, 0);
                        // The second step sends the same body parameters and the same "sessionNo"
                        // header name list as the role query.
                        loginTask.requestWithHeaders(getString(StringIds.server_url)+ ApiUrls.userLogin, loginParams, headerNames);
                    }else if("MANAGER".equals(role)){    /*登录成功，跳转到管家工具页面。*/
                        ArrayList<String> headerNames = new ArrayList<String>();
                        headerNames.add("sessionNo");
                        loginTask = new CourierRequest(LoginActivity.this, LoginActivity.this, StringIds.dialog_wait_login, StringIds.dialog_fail_login, 2);
                        loginTask.requestWithHeaders(getString(StringIds.sm_server_url)+ ApiUrls.managerLogin, loginParams, headerNames);
                    }else if("SYNTHESIZE".equals(role)){     //弹出角色选择框
                        if(roleDialog == null){
                            // Created once and reused; the dialog's select_role_m, select_role_c
                            // and sure_select ids are handled in onClick.
                            roleDialog = new RoleSelectDialog(this, StyleResources.loadingDialog, this);
                        }
                        roleDialog.showRoleDialog();
                        // Restores the previous choice, so reopening the dialog shows what was
                        // last picked.
                        roleDialog.selectRole(isManagerRole);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if(taskCode == 2) {  /*仓管员登录返回*/
                dismissRoleDialog();
                // 保存密码
                getSession().saveLogin(this.getContext(), phone, password, true);
                getSession().putString(this, "role", "M");
                // Stays 0 if reading "respNo" throws.
                int respNo = 0;
                try {
                    respNo = responseBean.getData().getInt("respNo");
                    getSession().putInt(this, "respNo", respNo);
                    // sessionNo is nested under "head"; any failure in this try skips the later
                    // puts, including autoLogin.
                    String sessionNo = responseBean.getData().getJSONObject("head").getString("sessionNo");
                    getSession().putString(this, "sessionNo", sessionNo);
                    Logger.d("仓管员登录--SESSION已保存");
                    getSession().putBoolean(this, "autoLogin", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These two puts sit outside the try, so they run even when the reads above fail.
                getSession().putString(this, "lgcZidanNumList", JsonUtils.getStringOrEmpty(responseBean.getData(), "lgcZidanNumList"));
                getSession().putString(this, "lgcOrderNoList", JsonUtils.getStringOrEmpty(responseBean.getData(), "lgcOrderNoList"));
                launch(new Intent(this, SmToolsActivity.class));
                exitPage();
            }

        }
    }
    String phone;
    String password;
    CourierRequest loginTask;
    /**
     * Reads the raw, untrimmed text into the shared fields and returns true only when both are
     * non-blank. The phone is checked first, so if both are blank only the phone message is shown
     * and the focus goes to the user name field.
     */
    protected boolean validateInput(){
        phone = userNameEdit.getText().toString();
        password = passwordEdit.getText().toString();

        if (StringUtils.isBlank(phone) ) {
            showToastById(StringIds.reg_inputPhonenull, 2000);
            ViewUtils.focusAndSelectAll(userNameEdit);
        } else if(StringUtils.isBlank(password)){
            showToastById(StringIds.login_input_pwdnull, 2000);
            ViewUtils.focusAndSelectAll(passwordEdit);
        }else{
            return true;
        }
        return false;
    }

    private ImageLoader imageLoader = ImageLoader.getInstance();
    @Override
    public void onBackPressed() {

        // lastBackPressTime starts at 0, so the first press always shows the toast. A press at
        // 10000 ms records that time; a press at 11500 ms (1500 ms later) takes the else branch,
        // and one at 12500 ms would show the toast again.
        long backTime = System.currentTimeMillis();
        if (backTime - lastBackPressTime > 2000) {
            showShortToastById(StringIds.dialog_toast_press_over_app);
            lastBackPressTime = backTime;
        } else {
            attachHost((ActivityHost) null);
        }

    }
    long lastBackPressTime;
    ImageView logoView;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // First step: the role query with task code 1.
        if (id == Id2.login_login) {
            if(validateInput()){
                loginParams = new RequestParams();
                loginParams.addBodyParameter("userName", phone);
                loginParams.addBodyParameter("passWord", password);
                loginParams.addBodyParameter("allRequire", "1");
                loginParams.addBodyParameter("androidId", DeviceUtils.getAndroidId(getContext()));
                /*判断用户到底是什么角色*/
                ArrayList<String> headerNames = new ArrayList<String>();
                headerNames.add("sessionNo");
                loginTask = new CourierRequest(LoginActivity.this, LoginActivity.this, StringIds.login_for_info_wait, StringIds.login_for_info_fail, 1);
                loginTask.requestWithHeaders(getString(StringIds.server_url)+ ApiUrls.loginBegin, loginParams, headerNames);
            }


        } else if (id == Id2.login_forget_pass) {
            openActivity(this, ForgetPassWordActivity.class);

        }else if(id == Id2.select_role_m){
            // Only the flag and the dialog's highlight change; nothing is sent until sure_select.
            if(!isManagerRole){
                isManagerRole = true;
            }
            roleDialog.selectRole(isManagerRole);
        }else if(id == Id2.select_role_c){
            if(isManagerRole){
                isManagerRole = false;
            }
            roleDialog.selectRole(isManagerRole);
        }else if(id == Id2.sure_select){
            if(isManagerRole){
                ArrayList<String> headerNames = new ArrayList<String>();
                headerNames.add("sessionNo");
                loginTask = new CourierRequest(LoginActivity.this, LoginActivity.this, StringIds.dialog_wait_login, StringIds.dialog_fail_login, 2);
                loginTask.requestWithHeaders(getString(StringIds.sm_server_url)+ ApiUrls.managerLogin, loginParams, headerNames);
            }else{
                ArrayList<String> headerNames = new ArrayList<String>();
                headerNames.add("sessionNo");
                loginTask = new CourierRequest(LoginActivity.this, LoginActivity.this, StringIds.dialog_wait_login, StringIds.dialog_fail_login, 0);
                loginTask.requestWithHeaders(getString(StringIds.server_url)+ ApiUrls.userLogin, loginParams, headerNames);
            }
        }else if(id == Id2.title_id_left){
            // The title's left control returns to the code-entry screen and closes this one.
            openActivity(this, LaunchActivity.class);
            exitPage();
        }

    }



    /**
     * Downloads one URL on a new thread into imageBytes, then posts message 1 to a Handler. The
     * Handler is created together with the instance in onCreate, so it runs on the main thread,
     * where the bytes are decoded and set on targetView.
     */
    public class ImageFetcher {
        private String url;
        private ImageView targetView;
        private byte[] imageBytes;

        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 is sent only after a full download; if the bytes cannot be decoded,
                // decodeByteArray returns null and the view is cleared.
                if (msg.what == 1) {
                    // 如果成功地获取了图片字节数组

                    if (imageBytes != null) {
                        Bitmap image = BitmapFactory.decodeByteArray(imageBytes,
                                0, imageBytes.length);
                        targetView.setImageBitmap(image);
                    }
                }
            }
        };

        Runnable downloadTask = new Runnable() {
            public void run() {
                HttpURLConnection conn = null;
                InputStream inStream = null;
                try {
                    URL urlLink = new URL(url);
                    conn = (HttpURLConnection) urlLink
                            .openConnection();
                    conn.setRequestMethod("GET");
                    // Read timeout of 10 s; a timeout surfaces as an IOException caught below.
                    conn.setReadTimeout(10 * 1000);
                    // Any status other than 200 sends no message, so the view keeps its current
                    // image.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // 获得网络输入流
                        inStream = conn.getInputStream();

                        // 以下都是读取字节数组，不了解可以查看JAVA API

                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        // Copies the stream in 1024-byte chunks until read returns -1 at the end
                        // of the stream.
                        while ((len = inStream.read(buffer)) != -1) {
                            outStream.write(buffer, 0, len);
                        }
                        imageBytes = outStream.toByteArray();
                        outStream.close();
                        inStream.close();

                        // 完成！通知主线程去更新界面（还有其它方法可以更新）
                        Message m = new Message();
                        m.what = 1;
                        handler.sendMessage(m);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including failures, so the stream and the connection are
                    // released.
                    if (inStream != null) {
                        try {
                            inStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };

        /**
         * The fields are set before the thread starts, and the thread reads them.
         */
        public void loadImage(String url, ImageView Target) {
            this.url = url;
            this.targetView = Target;
            new Thread(downloadTask).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isBaQiang is set by LaunchActivity from the device tab chosen there.
        if(CompontApplication.isBaQiang){
            setContentView(Layout2.login_new_baqiang);
        }else{
            setContentView(Layout2.login_new);
        }
        imageOptions = new DisplayImageOptions.Builder()
                .showStubImage(Drawable2.defalut_login_top) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(Drawable2.defalut_login_top) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(Drawable2.defalut_login_top) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true).cacheOnDisc(true).build();// 构建完成

        userNameEdit = (EditText) findViewById(Id2.login_userName);
        passwordEdit = (EditText) findViewById(Id2.login_passWord);
        forgetPassText = (TextView) findViewById(Id2.login_forget_pass);
        loginButton = (Button) findViewById(Id2.login_login);
        copyRightText = (TextView) findViewById(Id2.login_copyRight);
        versionText = (TextView) findViewById(Id2.login_version);

        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Shown as, for example, "V 2.1" for versionName "2.1".
            versionText.setText("V "+pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        forgetPassText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        configStore = new ConfigurationDao(this);
        List<Configuration> list = configStore.getAll();

        logoView = (ImageView) findViewById(Id2.top_logo);
        int w = getResources().getDisplayMetrics().widthPixels;
        // The logo is a third of the screen width tall, e.g. 360 px on a 1080 px wide screen.
        logoView.getLayoutParams().height = w / 3;

        if (list != null && list.size() > 0) {
            // Uses the first stored configuration; a null or malformed photo URL makes new URL
            // throw MalformedURLException, an IOException the fetcher catches.
            new ImageFetcher().loadImage(list.get(0).getPhotoUrl(), logoView);
        }

        findViewById(Id2.tvRegiste).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Registration opens on top of this screen without closing it.
                startActivity(new Intent(LoginActivity.this, RegisteActivity.class));
                Logger.d("注册");
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_F1:// F1 键 登录

                // F1 repeats the login button's role query; the event is still passed to super
                // afterwards.
                if(validateInput()){
                    loginParams = new RequestParams();
                    loginParams.addBodyParameter("userName", phone);
                    loginParams.addBodyParameter("passWord", password);
                    loginParams.addBodyParameter("allRequire", "1");
                    loginParams.addBodyParameter("androidId", DeviceUtils.getAndroidId(getContext()));
                    /*判断用户到底是什么角色*/
                    ArrayList<String> headerNames = new ArrayList<String>();
                    headerNames.add("sessionNo");
                    loginTask = new CourierRequest(LoginActivity.this, LoginActivity.this, StringIds.login_for_info_wait, StringIds.login_for_info_fail, 1);
                    loginTask.requestWithHeaders(getString(StringIds.server_url)+ ApiUrls.loginBegin, loginParams, headerNames);
                }
                break;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Copies the current field text into the map loaded in onResume.
        savedAccount.put("name", userNameEdit.getText().toString());
        savedAccount.put("pwd", passwordEdit.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the fields always show the saved login after returning to
        // this screen.
        savedAccount = getSession().getLoginInfo(getContext());
        userNameEdit.setText(savedAccount.get("name"));
        passwordEdit.setText(savedAccount.get("pwd"));
    }

}
