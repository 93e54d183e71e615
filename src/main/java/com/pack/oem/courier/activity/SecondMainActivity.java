/*
 * Hosts the courier's main screen, where a bottom RadioGroup of tabs drives a FragmentSwitcher2
 * over a fragment list built once in onCreate. With CompontApplication.isRoom an
 * ExpressTaskListFragment is placed first, which shifts every other tab's index up by one;
 * onCheckedChanged, onResume and the F1–F4 keys all account for this. Replies arrive in onResponse
 * by request code: 0 is the logout sent after a double back press, and any other successful reply
 * is parsed into an Express and opened in WaybillFragmentActivity. The print-update receiver lives
 * between onResume and onPause, and the location service, when started, lives between onCreate and
 * onDestroy.
 */
package com.pack.oem.courier.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.print.sdk.PrinterInstance;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.FragmentSwitcher2;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.bean.AddressBean;
import com.pack.oem.courier.callback.ExpressCallback;
import com.pack.oem.courier.fragment.ExpressTaskListFragment;
import com.pack.oem.courier.fragment.MyTaskFragment;
import com.pack.oem.courier.fragment.ToolsFragment;
import com.pack.oem.courier.fragment.ToolsFragmentNew;
import com.pack.oem.courier.fragment.UserCentetFragment;
import com.pack.oem.courier.service.LocationService;
import com.pack.oem.courier.util.AddressData;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.MapNavigator;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.callback.MessageHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 主界面
 *
 */
public class SecondMainActivity extends PackFragmentActivity implements RadioGroup.OnCheckedChangeListener, ExpressCallback,
        MessageHandler {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private RadioGroup radioGroup;
    private RadioButton taskRadio, myTaskRadio, toolRadio, centerRadio;
    /**
     * The order of this list is the index order passed to FragmentSwitcher2. With isRoom it holds
     * task list, my tasks, tools and user centre at 0–3; without it the task list is absent and
     * the other three sit at 0–2.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    public FragmentSwitcher2 fragmentSwitcher;
    /**
     * Kept as its own reference so onCheckedChanged can call updateFilterButton on it when the My
     * Tasks tab is chosen.
     */
    private MyTaskFragment myTaskFragment;
    /**
     * 第一次默认显示的页面标识
     */
    private boolean tabInitPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout depends on baQiangEnabled, so both layouts must contain every id that
        // initTabs looks up, or findViewById returns null there.
        if (CompontApplication.baQiangEnabled) {
            setContentView(ResourceIds.Layout2.second_main_baqiang);
        } else {
            setContentView(ResourceIds.Layout2.second_main);
        }
        MobclickAgent.setDebugMode(true);
        // The local LocationService is started only when the use_google_locate resource is false.
        // Otherwise locationIntent stays null, and onDestroy checks for null before stopping the
        // service.
        if (!getResources().getBoolean(ResourceIds.Bool.use_google_locate)) {
            locationIntent = new Intent(this, LocationService.class);
            startService(locationIntent);
        }
        initViews();
        onPreInit();
        setListeners();
        // fragmentSwitcher is null until initTabs finishes, so tab changes, key handling and
        // onResume all rely on onCreate having completed.
        initTabs();
        // Map-app detection runs on a plain background thread so it does not block onCreate, and
        // its return value is not used here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MapNavigator.getInstalledMapApps(getContext());
            }
        }).start();
        // Sets the session flag force_upload_location to true each time this screen is created.
        getSession().putBoolean(SecondMainActivity.this, "force_upload_location",
                true);

        // The callback passed here does nothing with the delivered address list.
        AddressData.loadAddresses(SecondMainActivity.this, getSession(), new AddressData.AddressCallback() {
            @Override
            public void onAddressesLoaded(ArrayList<AddressBean> addressList) {
            }
        }, true);
        // the address book comes down from the platform with the area tree
        startService(new Intent(this, com.pack.oem.courier.service.AddressService.class));
    }

    /**
     * 初始化控件
     */
    private void initTabs() {
        taskRadio = (RadioButton) findViewById(ResourceIds.Id2.main_radio_task);
        myTaskRadio = (RadioButton) findViewById(ResourceIds.Id2.main_radio_my_task);
        toolRadio = (RadioButton) findViewById(ResourceIds.Id2.main_radio_tool);
        centerRadio = (RadioButton) findViewById(ResourceIds.Id2.main_radio_center);
        radioGroup = (RadioGroup) findViewById(ResourceIds.Id2.main_radiogroup);
        // Because this activity is the listener, programmatic setChecked calls also switch
        // fragments, such as those that F1–F4 make in onKeyDown.
        radioGroup.setOnCheckedChangeListener(this);

        // The task radio is made visible and its fragment added only in room mode. This insertion
        // at index 0 is why the other tabs use shifted indices.
        if (CompontApplication.isRoom) {
            taskRadio.setVisibility(View.VISIBLE);
            fragments.add(new ExpressTaskListFragment());
        }
        fragments.add(myTaskFragment = new MyTaskFragment());
        fragments.add(new ToolsFragmentNew());
        fragments.add(new UserCentetFragment());

        // The switcher is created only after every fragment has been added to the list.
        fragmentSwitcher = new FragmentSwitcher2(this, fragments, ResourceIds.Id2.tab_content);
    }

    /**
     * Forwards a key to the current fragment only when it is a ToolsFragment or a
     * UserCentetFragment. The task-list and my-task branches do nothing, so digit keys have no
     * effect on those tabs.
     */
    public void dispatchKey(int keyCode, KeyEvent event) {
        if (fragmentSwitcher.getCurrentFragment() instanceof ToolsFragment) {
            ((ToolsFragment) fragmentSwitcher.getCurrentFragment()).onKeyDown(keyCode, event);
        } else if (fragmentSwitcher.getCurrentFragment() instanceof UserCentetFragment) {
            ((UserCentetFragment) fragmentSwitcher.getCurrentFragment()).onKeyDown(keyCode, event);
        } else if (fragmentSwitcher.getCurrentFragment() instanceof ExpressTaskListFragment) {
        } else if (fragmentSwitcher.getCurrentFragment() instanceof MyTaskFragment) {
        }
    }

    /**
     * 服务端请求回调
     */
    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean success) {
        switch (requestCode) {
            case 0:
                // Code 0 is the logout request from onBackPressed. This branch runs whether or not
                // the request succeeded: it detaches the host and opens the configured login
                // activity.
                attachHost((ActivityHost) null); openActivity(this, CompontApplication.loginActivityClass); // 登出后重新打开程序
                break;
            default:
                // Other codes act only on success. A parse exception is printed and leaves order
                // null, so no screen opens.
                if (success) {
                    Express order = null;
                    try {
                        order = ExpressParser2.parseExpress(response.getData(), getString(ResourceIds.StringIds.server_url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (order != null) { // 载入运单详情
                        Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        // The status is sent as its enum ordinal, so reordering that enum's
                        // constants changes the number the waybill screen receives.
                        bundle.putInt("velletec_express_type", order.status.ordinal());
                        bundle.putBoolean("velletec_status", true);
                        bundle.putSerializable("ORDER_INFO", order);
                        intent.putExtras(bundle);
                        intent.putExtra("index", 3);
                        launch(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void onExpressType(ExpressType type) {
        if (type == ExpressType.sender) {
        }
    }

    @Override
    public boolean onPushMessage(com.lanmetor.courier.bean.Message msg) {
        // Only code 502 is handled, and the method returns false for every message, 502 included.
        switch (msg.code) {
            case 502:
                onExpressType(ExpressType.sender);
                break;
        }
        return false;
    }

    /**
     * This starts at zero, so the first press always shows the exit toast, because now minus zero
     * exceeds 2000 ms.
     */
    long lastBackPressTime;

    /**
     * 连续点击两次返回时向服务端请求登出
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500, which is within 2,000, so
        // the second press logs out. A press at 13,000 after one at 10,000 differs by 3,000, so it
        // only shows the toast again and restarts the window.
        if (now - lastBackPressTime > 2000) {
            showShortToastById(ResourceIds.StringIds.dialog_toast_press_over_app);
            lastBackPressTime = now;
        } else {
            // Request code 0 routes the reply to the logout branch of onResponse. The path is
            // appended to the server_url string, and no parameters are sent.
            CourierRequest client = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_loginOut,
                    ResourceIds.StringIds.dialog_fail_loginOut, 0, true);
            client.request(getString(ResourceIds.StringIds.server_url) + "/user/layout",
                    null);
        }
    }

    /**
     * 切换个页面的选中状态切换相应的页面
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch records a _tab analytics event carrying the tab name before it switches. A
        // fresh map is built on every call.
        HashMap<String, String> map = new HashMap<String, String>();
        if (checkedId == ResourceIds.Id2.main_radio_task) {
            map.put("tab", "order");
            MobclickAgent.onEventValue(getContext(), "_tab", map, 0);
            fragmentSwitcher.switchTo(0);
        } else if (checkedId == ResourceIds.Id2.main_radio_my_task) {
            map.put("tab", "task");
            MobclickAgent.onEventValue(getContext(), "_tab", map, 0);
            // With isRoom, index 0 holds the task list, so My Tasks is at 1; without it, My Tasks
            // is first at 0. The tools and centre branches below shift the same way.
            if (CompontApplication.isRoom) {
                fragmentSwitcher.switchTo(1);
            } else {
                fragmentSwitcher.switchTo(0);
            }
            // Runs after the switch, on every selection of this tab.
            myTaskFragment.updateFilterButton();
        } else if (checkedId == ResourceIds.Id2.main_radio_tool) { // 工具
            map.put("tab", "tools");
            MobclickAgent.onEventValue(getContext(), "_tab", map, 0);
            if (CompontApplication.isRoom) {
                fragmentSwitcher.switchTo(2);
            } else {
                fragmentSwitcher.switchTo(1);
            }
        } else if (checkedId == ResourceIds.Id2.main_radio_center) {
            map.put("tab", "custom_center");
            MobclickAgent.onEventValue(getContext(), "_tab", map, 0);
            if (CompontApplication.isRoom) {
                fragmentSwitcher.switchTo(3);
            } else {
                fragmentSwitcher.switchTo(2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the use_google_locate resource was true, in which case no service was started.
        if (locationIntent != null) {
            stopService(locationIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Digits and the period are forwarded and then still reach super.onKeyDown. D-pad left and
        // right are consumed by returning true. F1–F4 check a radio button, which triggers
        // onCheckedChanged through the listener set in initTabs.
        switch (keyCode) {
            // 数字键和小数点交给当前页面处理
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_PERIOD:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                dispatchKey(keyCode, event);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Left and right are consumed even when the current fragment is not a
                // MyTaskFragment and nothing handles them.
                if (fragmentSwitcher.getCurrentFragment() instanceof MyTaskFragment) {
                    ((MyTaskFragment) fragmentSwitcher.getCurrentFragment()).onKeyDown(keyCode, event);
                }
                return true;
            // F1-F4 切换底部标签
            case KeyEvent.KEYCODE_F1:
                // Without isRoom the task tab is hidden, so F1 returns false without checking
                // anything or calling super.
                if (!CompontApplication.isRoom) {
                    return false;
                }
                taskRadio.setChecked(true);
                break;
            case KeyEvent.KEYCODE_F2:
                myTaskRadio.setChecked(true);
                break;
            case KeyEvent.KEYCODE_F3:
                toolRadio.setChecked(true);
                break;
            case KeyEvent.KEYCODE_F4:
                centerRadio.setChecked(true);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String locateProvider = LocationManager.GPS_PROVIDER;
    private Intent locationIntent;// 定位的Intent;
    private Boolean enableFlag = true;
    private String extraText = "";

    @Override
    public void onResume() {
        super.onResume();
        // Only on the first resume in room mode, this switches to index 1, which is MyTaskFragment
        // in that layout. Later resumes keep whichever tab is current.
        if (CompontApplication.isRoom && tabInitPending) {
            tabInitPending = false;
            fragmentSwitcher.switchTo(1);
        }

        // The receiver is registered on every resume and unregistered on every pause. Android
        // throws when asked to unregister a receiver that is not registered, so these two calls
        // must stay paired.
        IntentFilter filter = new IntentFilter("printUpdateButton");
        registerReceiver(printReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterReceiver(printReceiver);
    }

    private PrinterInstance printer;
    /**
     * A single receiver instance is reused across every resume and pause cycle, so registration
     * and unregistration always see the same object.
     */
    private PrintUpdateReceiver printReceiver = new PrintUpdateReceiver();

    private class PrintUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("printUpdateButton".equals(action)) {
            }
        }
    }

    protected Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger.d("handleMessage msg.what=" + msg.what);
            // Only what == 2 with a non-null array payload is handled, and the payload is logged
            // both as text and as a byte list.
            if (msg.what == 2) {
                Object obj = msg.obj;
                if (obj != null && obj.getClass().isArray()) {
                    byte[] data1 = (byte[]) obj;
                    Logger.d("从蓝牙收到的数据：" + new String(data1));
                    Logger.d("从蓝牙收到的数据：" + Arrays.toString(data1));
                }
            }
        }
    };

    private Runnable pollBluetoothTask = new Runnable() {
        @Override
        public void run() {
            // With printer null, the only thing this run does is the repost below.
            if (printer != null) {
                if (printer.a()) {
                    Logger.d("蓝牙设备已连接上");
                    byte[] data1 = printer.d();
                    if (data1 != null) {
                        Logger.d("从蓝牙收到的数据：" + new String(data1));
                        Logger.d("从蓝牙收到的数据：" + Arrays.toString(data1));
                    } else {
                        Logger.d("从蓝牙接收到的数据为空");
                    }
                } else {
                    Logger.d("蓝牙设备未连接上");
                }
            }
            // Once posted, the task reposts itself on messageHandler every 1000 ms whether or not
            // printer is set, so it keeps running until it is removed from the handler.
            messageHandler.postDelayed(pollBluetoothTask, 1000);
        }
    };
}
