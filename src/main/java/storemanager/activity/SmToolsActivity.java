/*
 * The store manager's main screen, with two tabs, quick tools and personal centre, switched by
 * radio buttons or by the F1 and F2 keys. Number keys 1 to 6 are passed to the fragment on screen,
 * if it is one of the two known types. A second back press within two seconds sends a logout
 * request. The reply to that request clears the autoLogin flag, opens LoginActivity and closes
 * this screen. The layout depends on CompontApplication.baQiangEnabled, so both layouts need the
 * ids that initViews looks up.
 */
package storemanager.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.FragmentSwitcher2;
import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;

import storemanager.fragment.QuickToolsFragment;
import storemanager.fragment.SmPersonFragment;

/**
 * 仓管员快递工具界面
 */

public class SmToolsActivity extends PackFragmentActivity implements RadioGroup.OnCheckedChangeListener
{
    private CustomTitleBar titleBar;
    private FragmentSwitcher2 fragmentHelper;

    private RadioGroup radioGroup;
    private RadioButton toolRadio;
    private RadioButton centerRadio;


    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Sends the key to whichever of the two fragment types is showing; any other fragment type
     * gets nothing.
     */
    public void dispatchKeyToFragment(int i , KeyEvent keyEvent) {
        if(fragmentHelper.getCurrentFragment() instanceof QuickToolsFragment) {
            ((QuickToolsFragment)fragmentHelper.getCurrentFragment()).handleKeyEvent(i,keyEvent);
        } else if(fragmentHelper.getCurrentFragment() instanceof SmPersonFragment) {
            ((SmPersonFragment)fragmentHelper.getCurrentFragment()).handleKeyEvent(i,keyEvent);
        }
    }

    @Override
    public void onResponse(int tag, ResponseBean result, boolean success) {
        // The success flag is not checked, so a logout reply leads to the login screen whether or
        // not it succeeded.
        if(tag == 0) {
            attachHost((ActivityHost) null);
            getSession().putBoolean(getContext(), "autoLogin", false);
            openActivity(getContext(), LoginActivity.class);
            exitPage();
        }
    }

    @Override
    public void initViews() {
        titleBar = (CustomTitleBar) findViewById(R.id.title);

        // Index 0 is the tools fragment and index 1 the personal centre, matching the switchTo
        // calls in onCheckedChanged.
        fragments.add(new QuickToolsFragment());
        fragments.add(new SmPersonFragment());
        fragmentHelper = new FragmentSwitcher2(this,fragments,R.id.id_content);

        radioGroup = (RadioGroup) findViewById(R.id.sm_tool_radiogroup);
        toolRadio = (RadioButton) findViewById(R.id.main_radio_tool);
        centerRadio = (RadioButton) findViewById(R.id.main_radio_center);
        radioGroup.setOnCheckedChangeListener(this);
        titleBar.setCenterText("快捷工具");
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    long lastBackTime;
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        long limitTime = currentTime - lastBackTime;
        // Example: a press at 10000 ms stores 10000. A press at 11500 gives 1500, so the logout
        // request is sent. A press at 13000 instead gives 3000, which shows the toast again and
        // resets the stored time.
        if(limitTime> 2000){
            showShortToastById(R.string.dialog_toast_press_over_app);
            lastBackTime = currentTime;
        } else{
            // Posts to sm_server_url plus managerLayout with no parameters; the reply comes back
            // through onResponse.
            CourierRequest request = new CourierRequest(this,this,R.string.dialog_wait_loginOut,R.string.dialog_fail_loginOut,0,true);
            request.request(getString(R.string.sm_server_url)+ ApiUrls.managerLayout, null);

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.main_radio_tool) {
            titleBar.setCenterText("快捷工具");
            fragmentHelper.switchTo(0);
        } else if(checkedId == R.id.main_radio_center) {
            titleBar.setCenterText("个人中心");
            fragmentHelper.switchTo(1);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Adds no handling here; all clicks go to the base class.
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(CompontApplication.baQiangEnabled){
            setContentView(R.layout.activity_sm_tools_baqiang);
        } else{
            setContentView(R.layout.activity_sm_tools);
        }

        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking a radio button with F1 or F2 fires onCheckedChanged, which switches the tab and
        // title. Every key still reaches super.onKeyDown afterwards, so default handling such as
        // back still runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_2:
                dispatchKeyToFragment(keyCode,event);
                break;
            case KeyEvent.KEYCODE_3:
                dispatchKeyToFragment(keyCode,event);
                break;
            case KeyEvent.KEYCODE_4:
                dispatchKeyToFragment(keyCode,event);
                break;
            case KeyEvent.KEYCODE_1:
                dispatchKeyToFragment(keyCode, event);
                break;
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
                dispatchKeyToFragment(keyCode, event);
                break;
            case KeyEvent.KEYCODE_F1:
                toolRadio.setChecked(true);

                break;
            case KeyEvent.KEYCODE_F2:
                centerRadio.setChecked(true);

                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
