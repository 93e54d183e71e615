/*
 * Runs the pickup and delivery area lookup as two fragments that take turns in one container: an
 * area search fragment and a result fragment. The screen's own views never switch them; instead it
 * listens on the LocalBroadcastManager for two actions, builds a new fragment from each
 * broadcast's extras and hides the shown fragment behind it. The receiver is registered at the end
 * of onCreate and removed in onDestroy. On recreation the fields are re-linked to whichever
 * fragment the container holds.
 */
package com.pack.oem.courier.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.UserCenterGetSendAreaSearchFragment;
import com.pack.oem.courier.fragment.UserCenterGetSendResultFragment;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;

/**
 * 收派件区域查询
 */
public class UserGetAndSendAreaSearchActivity extends PackFragmentActivity {
    private UserCenterGetSendAreaSearchFragment areaSearchFragment; // 区域搜索Fragment
    private UserCenterGetSendResultFragment resultFragment;         // 显示查询结果Fragment
    public static int REQUEST_CODE = 0x2;                           // 请求码用以标记startActivityForResult

    /**
     * Senders must broadcast these exact action strings through the LocalBroadcastManager,
     * because the receiver is registered there and compares against them with equals.
     */
    public static String ACTION_RESULT = "com.action.result";       // 查询结果的广播Action
    public static String ACTION_SEARCH = "com.action.search";       // 区域搜索的广播Action

    /**
     * 切换Fragment
     * 
     * @param from
     *            来自那个Fragment
     * @param to
     *            切换到哪个Fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        // An instance that is not yet added goes into the container, and one already added is only
        // shown again. Either way, from is hidden rather than removed, and the transaction is
        // committed asynchronously.
        if (!to.isAdded()) {
            // 隐藏当前的Fragment,添加下一个Fragment到工作区
            getSupportFragmentManager().beginTransaction().hide(from)
                    .add(ResourceIds.Id2.arae_main_fragment, to).commit();
        } else {
            // 隐藏当前的Fragment,显示下一个Fragment
            getSupportFragmentManager().beginTransaction().hide(from).show(to).commit();
        }

    }
    /**
     * 注册广播接收器
     */
    public void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_RESULT);
        filter.addAction(ACTION_SEARCH);
        // Registered in onCreate and unregistered in onDestroy, with the app's own
        // LocalBroadcastManager, so broadcasts of other apps never reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }
    /**
     * 广播接收器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> list = null;
            String city = null, area = null;
            if (intent.getAction().equals(ACTION_RESULT)) {
                list = intent.getStringArrayListExtra("list");
                city = intent.getStringExtra("city");
                // Each result broadcast builds a new result fragment from its city and list
                // extras, so switchFragment always adds it; earlier instances stay hidden in the
                // container.
                resultFragment = UserCenterGetSendResultFragment.newInstance(city, list);
                // 切换下一个Fragment
                switchFragment(areaSearchFragment, resultFragment);
            } else if (intent.getAction().equals(ACTION_SEARCH)) {
                // A search broadcast replaces areaSearchFragment with a new instance built from
                // its area extra, and the current result fragment is hidden behind it.
                area = intent.getStringExtra("area");
                Logger.d("broadcastReceiver===" + area);
                // 为新建的Fragment实例填充area参数
                areaSearchFragment = UserCenterGetSendAreaSearchFragment.newInstance(area);
                // 切换下一个Fragment
                switchFragment(resultFragment, areaSearchFragment);
            }
        }

    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

    }

    @Override
    public void onResponse(int reqCode, ResponseBean response, boolean success) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
        }

    }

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
        setContentView(ResourceIds.Layout2.activity_user_get_and_send_area_search);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this); // 返回
        // 初始化区域搜索Fragment
        if (savedInstanceState == null) {
            // Only a fresh start adds the search fragment; after recreation the FragmentManager
            // restores its fragments itself, so adding one here again would stack a second one in
            // the container.
            areaSearchFragment = new UserCenterGetSendAreaSearchFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(ResourceIds.Id2.arae_main_fragment, areaSearchFragment).commit();
        } else {
            // Only the fragment found in the container is re-linked, so the other field stays null
            // until a broadcast sets it.
            Fragment current = getSupportFragmentManager().findFragmentById(ResourceIds.Id2.arae_main_fragment);
            if (current instanceof UserCenterGetSendResultFragment) {
                resultFragment = (UserCenterGetSendResultFragment) current;
            } else if (current instanceof UserCenterGetSendAreaSearchFragment) {
                areaSearchFragment = (UserCenterGetSendAreaSearchFragment) current;
            }
        }
        registerActionReceiver(); // 注册Action接收器
    }
}
