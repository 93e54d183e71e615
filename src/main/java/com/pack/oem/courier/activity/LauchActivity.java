/*
 * Launch screen that waits briefly and then routes to the next screen, first trying a login with
 * saved credentials when it can. onCreate loads the stored Configuration rows and wires three
 * buttons. onResume takes the 2-second delay path when there is no stored uid or the per-version
 * first-run flag is unset. Otherwise it stores the uid, may start a login for role C or M, and
 * arms a 3-second Timer fallback. handler's message is the single routing point. onResponse either
 * opens a post-login screen itself or falls back to that same message.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.db.ConfigurationDao;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.fragment.UserCentetFragment;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DeviceUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

import storemanager.activity.SmToolsActivity;

public class LauchActivity extends CompontUtilActivity {
    /**
     * Every route ends here: the fallback timer is cancelled, one next screen is opened, and this
     * screen exits.
     */
    private Handler                        handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            Logger.d("getPackageName:" + getPackageName());
            Log.e("info", "getPackageName:" + getPackageName());
            if (getPackageName().equals("com.pack.exampleexpress.client")) {
                Intent intent = new Intent(LauchActivity.this, WebUrlActivity.class);
                intent.putExtra("title_id", "下单");
                intent.putExtra("url", "http://order-test.example:8080/?openid=YOUR_OPENID&access_token=YOUR_ACCESS_TOKEN&random=#/electronicStub");
                startActivity(intent);

            } else {
                // The first else binds to the inner if. With the flag set and no usable uid,
                // LaunchActivity opens; with the flag set and a uid, LoginActivity opens; with the
                // flag unset, GuideActivity opens.
                if (getSession().getBoolean(LauchActivity.this, "isFirst" + DeviceUtils.getVersionName(LauchActivity.this),
                        false))
                    if ((configurations == null || configurations.size() <= 0 || configurations.get(0).getUid() == null))
                        openActivity(LauchActivity.this, LaunchActivity.class);
                    else
                        openActivity(LauchActivity.this, LoginActivity.class);
                else
                    openActivity(LauchActivity.this, GuideActivity.class);
            }
            exitPage();
        }
    };
    CourierRequest                         taskLoader;
    /**
     * Set only in onResponse; the timer fallback checks it so it cannot route after a response has
     * already been handled.
     */
    private boolean                        loginFinished = false;

    private LinearLayout container;
    /**
     * Non-null only between scheduling in onResume and cancellation by handleMessage, onResponse
     * or onDestroy.
     */
    private Timer                          timer;
    RequestParams loginParams;
    private boolean                        autoLogin;
    private Button                         phone;
    private Button                         device;
    private Button                         next;
    /**
     * With no stored role, or a role other than C or M, no request is sent and the 3-second timer
     * fallback does the routing.
     */
    private void login(String username, String password) {

        loginParams = new RequestParams();
        loginParams.addBodyParameter("userName", username);
        loginParams.addBodyParameter("passWord", password);
        loginParams.addBodyParameter("allRequire", "1");
        loginParams.addBodyParameter("androidId", DeviceUtils.getAndroidId(this));


        ArrayList<String> headers = new ArrayList<String>();
        headers.add("sessionNo");
        String role = getSession().getString(this, "role", null);
        if (role == null)
            return;
        else if ("C".equals(role)) {
            // Role C posts to the courier server with code 0, and role M posts to the manager
            // server with code 1; onResponse branches on the same two values of i.
            taskLoader = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_login, ResourceIds.StringIds.dialog_fail_login, 0, false);
            taskLoader.requestWithHeaders(getString(ResourceIds.StringIds.server_url) + ApiUrls.userLogin, loginParams, headers);
        } else if ("M".equals(role)) {
            taskLoader = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_login, ResourceIds.StringIds.dialog_fail_login, 1, false);
            taskLoader.requestWithHeaders(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerLogin, loginParams, headers);
        }
    }

    private ConfigurationDao               configReader;
    private List<Configuration>            configurations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.lauch);
        container = (LinearLayout) findViewById(ResourceIds.Id2.container);
        phone= (Button) findViewById(ResourceIds.Id2.phone);
        device= (Button) findViewById(ResourceIds.Id2.device);
        next= (Button) findViewById(ResourceIds.Id2.next);

        phone.setOnClickListener(this);
        // Phone starts selected, so tapping next without choosing records the phone mode.
        phone.setSelected(true);
        device.setOnClickListener(this);
        next.setOnClickListener(this);
        configReader = new ConfigurationDao(this);
        // Loaded once here; onResume and handleMessage read this list and only check its first
        // row's uid.
        configurations = configReader.getAll();

        // The company JSON string is only parsed for logging; a parse error is printed and
        // ignored.
        String company = getResources().getString(ResourceIds.StringIds.express_companys);
        try {
            Logger.d("" + new JSONArray(company).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The key includes the version name, so each new version name reads false until the flag
        // is set again.
        boolean first = getSession().getBoolean(this, "isFirst" + DeviceUtils.getVersionName(this),
                false);

        // Both branches hide the container. This branch only schedules routing; the timer fallback
        // is not used.
        if (configurations == null || configurations.size() <= 0 || configurations.get(0).getUid() == null || !first) {
            container.setVisibility(View.GONE);

            // 延时后跳转到下一个页面
            handler.postDelayed(new Runnable() {
                public void run() {

                    handler.sendEmptyMessage(0);
                }
            }, 2000);
        } else {
            // The uid comes from the first configuration row and is stored in a static field
            // before any login.
            container.setVisibility(View.GONE);
            // 如果有引导页，又有UID
            CompontApplication.uid = configurations.get(0).getUid();
            // 那么从Sp中取出存储的登陆信息
            // 登陆信息是否保存，在SP中的标实
            autoLogin = getSession().getBoolean(this, "autoLogin", false);
            if (autoLogin) {
                HashMap<String, String> useInfo = getSession().getLoginInfo(this);
                String name = useInfo.get("name");
                String pwd = useInfo.get("pwd");
                // A login starts only when both saved values are non-blank; otherwise the timer
                // routes.
                if (!StringUtils.isBlank(name) && !StringUtils.isBlank(pwd))
                    login(name, pwd);
            }
            if (!loginFinished) {
                timer = new Timer();
                // 登录未完成时，超时后继续跳转
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            public void run() {
                                if (!loginFinished) {
                                    handler.sendEmptyMessage(0);
                                }
                            }
                        });
                    }
                }, 3000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 2-second runnable and any queued routing message, so no screen opens
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void selectTab(View tab) {
        phone.setSelected(tab == phone);
        device.setSelected(tab == device);
    }

    @Override
    public void onResponse(int i, ResponseBean response, boolean flag) {
        // Marked first so a timer task that is already queued will not route again.
        loginFinished = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // Records whether this method has already opened a screen; if not, the handler routes
        // instead.
        boolean lunch = false;
        if (flag) {
            if (i == 0) {
                // 登陆返回
                showShortToastById(ResourceIds.StringIds.dialog_success_login);

                // 保存登录信息
                CompontApplication.getInstance().onLoginSuccess(getActivity(), response.getData());

                // Set before navigation so the user-centre fragment reloads its data.
                UserCentetFragment.needsRefresh = true;
                lunch = true;

                if (getPackageName().equals("com.pack.exampleexpress.client")) {
                    Intent intent = new Intent(this, WebUrlActivity.class);
                    intent.putExtra("title_id", "下单");
                    intent.putExtra("url", "http://order.example/?openid=YOUR_OPENID&access_token=YOUR_ACCESS_TOKEN&random=#/xiadan");
                    launch(intent);
                } else
                    openActivity(getActivity(), SecondMainActivity.class);
                exitPage();
            } else if (i == 1) {
                // Manager login: respNo, sessionNo and autoLogin are saved. If reading the JSON
                // fails, the error is printed and the tools screen still opens.
                try {
                    getSession().putInt(LauchActivity.this, "respNo", response.getData().getInt("respNo"));
                    // 存储sessionNo
                    getSession().putString(LauchActivity.this, "sessionNo",
                            response.getData().getJSONObject("head").getString("sessionNo"));
                    getSession().putBoolean(LauchActivity.this, "autoLogin", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                launch(new Intent(this, SmToolsActivity.class));
                lunch = true;
                exitPage();
            }
        }

        // Reached when flag is false or i is neither 0 nor 1.
        if (!lunch) {
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.Id2.phone) {
            selectTab(view);
        } else if (id == ResourceIds.Id2.device) {
            selectTab(view);
        } else if (id == ResourceIds.Id2.next) {
            // The device mode is stored both in the static field and in the session; when neither
            // tab is selected, a toast is shown and nothing opens.
            if (phone.isSelected()) {
                CompontApplication.isBaQiang=false;
                // 记住选择的数据
                getSession().putBoolean(LauchActivity.this, "isBaQiang", false);
            }else if (device.isSelected()){
                CompontApplication.isBaQiang=true;
                // 记住选择的数据
                getSession().putBoolean(LauchActivity.this, "isBaQiang", true);
            }else {
                showShortToast("请选择一种设备");
                return;
            }
            openActivity(LauchActivity.this, LaunchActivity.class);
        }
    }
}
