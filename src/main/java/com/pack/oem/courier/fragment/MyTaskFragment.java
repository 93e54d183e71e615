/*
 * Hosts three express lists under a radio group and switches between them with FragmentSwitcher.
 * An indicator slides under the checked tab, and each tab can show a count. Button to page
 * mapping: rev to 0 (send list), all to 1 (received list), send to 2 (receive list). The indicator
 * index equals the page index, which places rev on the left, all in the middle and send on the
 * right. Counts arrive on the "action.update.title" broadcast through UpdateTitleReceiver, which
 * is registered in onCreate and unregistered in onDestroy; they are cached in fields and shown
 * only on the checked button. onResume replays onCheckedChanged, so returning to the page
 * refreshes the page, labels, left filter button and the query action.
 */
package com.pack.oem.courier.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.FragmentSwitcher;
import com.pack.oem.courier.activity.UnreceiveExpressActivity;
import com.pack.oem.courier.base.BaseExpressListFragment;
import com.pack.oem.courier.base.PackFragment;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.fragment.BaseFragment;

import java.util.ArrayList;

public class MyTaskFragment extends PackFragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup taskGroup;
    private RadioButton allButton, recvButton, sendButton;
    private TextView topRightText;
    private RelativeLayout topRightLayout;
    private FragmentSwitcher pagerAdapter;
    private UpdateTitleReceiver titleReceiver;
    private View indicatorView;
    private int indicatorWidth;
    private ArrayList<BaseFragment> fragments;
    /**
     * Each count stays at -1 until its broadcast arrives. While a count is -1, selecting its tab
     * leaves all button labels unchanged.
     */
    private int pickedCount = -1;
    private int toDeliverCount = -1;
    private int toPickCount = -1;

    @Override
    protected void initViews() {
        super.initViews();
        indicatorView = rootView.findViewById(ResourceIds.Id2.view);
        taskGroup = (RadioGroup) rootView.findViewById(ResourceIds.Id2.my_task_group);
        allButton = (RadioButton) rootView.findViewById(ResourceIds.Id2.my_task_group_all);
        recvButton = (RadioButton) rootView.findViewById(ResourceIds.Id2.my_task_group_rev);
        sendButton = (RadioButton) rootView.findViewById(ResourceIds.Id2.my_task_group_send);
        topRightLayout = (RelativeLayout) rootView.findViewById(ResourceIds.Id2.my_task_top_right);
        topRightText = (TextView) rootView.findViewById(ResourceIds.Id2.my_task_top_right_tv);
    }

    @Override
    protected void initData() {
        super.initData();
        // Converts 70dp to pixels; at density 3 this is 210px.
        final int dp70 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
                getResources().getDisplayMetrics());
        indicatorWidth = dp70;
        indicatorView.getLayoutParams().width = indicatorWidth;
        // Places the indicator under page 0 before any tab is checked.
        moveIndicator(0);

        // The position in this list is the page index used by select, moveIndicator,
        // updateFilterButton, the arrow-key handling and the query orderType, so the order must
        // stay send, received, receive.
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new ExpressSendListFragment());
        fragments.add(new ExpressRecvedListFragment());
        fragments.add(new ExpressRecvListFragment());

        pagerAdapter = new FragmentSwitcher(getFragmentManager(), fragments,
                ResourceIds.Id2.my_task_content);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        if (checkedId == ResourceIds.Id2.my_task_group_all) {
            pagerAdapter.select(1);
            moveIndicator(1);
            // Only the checked tab shows its count; the other two are reset to plain labels so
            // that no stale count remains.
            if (pickedCount != -1) {
                allButton.setText("已取件(" + pickedCount + ")");
                sendButton.setText("待派件");
                recvButton.setText("待取件");
            }
        } else if (checkedId == ResourceIds.Id2.my_task_group_rev) {
            pagerAdapter.select(0);
            moveIndicator(0);
            if (toPickCount != -1) {
                recvButton.setText("待取件(" + toPickCount + ")");
                allButton.setText("已取件");
                sendButton.setText("待派件");
            }
        } else if (checkedId == ResourceIds.Id2.my_task_group_send) {
            pagerAdapter.select(2);
            moveIndicator(2);
            if (toDeliverCount != -1) {
                sendButton.setText("待派件(" + toDeliverCount + ")");
                allButton.setText("已取件");
                recvButton.setText("待取件");
            }
        }

        // Reads the radio group's checked id, so it must run after the check has changed.
        updateFilterButton();
        rightText.setText("查询");

        rightText.setVisibility(View.VISIBLE);

        // The listener is replaced on every tab change. Page 0 sends orderType "0", page 1 sends
        // "2" and page 2 sends "1".
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UnreceiveExpressActivity.class);
                intent.putExtra("orderType", pagerAdapter.getCurrentIndex() ==
                        0 ? "0" : (pagerAdapter.getCurrentIndex() == 1 ? "2" : "1"));
                startActivity(intent);
            }
        });
    }

    private void moveIndicator(int index) {
        // widthPixels / 3 is integer division done before the float conversion. Example: width
        // 1080 gives 360. With an indicator of 210px, index 1 gives a gap of 360 + (360 - 210) / 2
        // = 435.
        final float pageWidth = getResources().getDisplayMetrics().widthPixels / 3;
        final float tabWidth = pageWidth;

        final int gap = (int) (tabWidth * index + (tabWidth - indicatorWidth) / 2);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(indicatorView.getLayoutParams());
        // The indicator is always placed 48dp from the top; only the left margin depends on the
        // tab.
        final int dp48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        indicatorParams.setMargins(gap, dp48, 0, 0);

        indicatorView.setLayoutParams(indicatorParams);
    }

    public void updateFilterButton() {
        // If no recognised button is checked (for example -1 when nothing is checked), filterIcon
        // stays 0 and the left button is hidden.
        int oldId = taskGroup.getCheckedRadioButtonId();
        int selectedIndex = 0;
        int filterIcon = 0;

        final int dp12 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        final int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());

        // Padding is reset to 12dp on every call because the "all" branch below narrows the
        // vertical padding to 10dp, and that must not carry over to other tabs.
        leftButton.setPadding(dp12, dp12, leftButton.getPaddingRight(), dp12);

        if (oldId == ResourceIds.Id2.my_task_group_all) {
            selectedIndex = 1;
            leftButton.setPadding(dp12, dp10, leftButton.getPaddingRight(), dp10);
            filterIcon = ResourceIds.Drawable2.ic_dayin;
        } else if (oldId == ResourceIds.Id2.my_task_group_rev) {
            selectedIndex = 0;
            filterIcon = ResourceIds.Drawable2.ic_luxian;
        } else if (oldId == ResourceIds.Id2.my_task_group_send) {
            selectedIndex = 2;
            filterIcon = ResourceIds.Drawable2.ic_luxian;
        }

        if (filterIcon > 0) {
            showLeftImage(filterIcon);
            // The page index is stored in the tag, and the click handler reads it from there.
            // Since this method runs on each tab change, the tag follows the checked tab.
            leftButton.setTag(selectedIndex);
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int selectedIndex = (Integer) v.getTag();
                    // The send and receive lists enter route-select mode, while the received list
                    // enters plain select mode.
                    BaseExpressListFragment fragment = (BaseExpressListFragment) fragments.get(selectedIndex);
                    if (fragment instanceof ExpressSendListFragment) {
                        ((ExpressSendListFragment) fragment).enterRouteSelectMode();
                    } else if (fragment instanceof ExpressRecvedListFragment) {
                        ((ExpressRecvedListFragment) fragment).enterSelectMode();
                    } else if (fragment instanceof ExpressRecvListFragment) {
                        ((ExpressRecvListFragment) fragment).enterRouteSelectMode();
                    }
                }
            });
        } else {
            hideLeftButton();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Left and right move to the adjacent tab by checking its button, which triggers
        // onCheckedChanged. At either edge nothing moves, but the key is still reported as
        // handled.
        int oldProgress = pagerAdapter.getCurrentIndex();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                checkTabLeft(oldProgress);
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                checkTabRight(oldProgress);
                break;
            }
            default: {
                handled = super.onKeyDown(keyCode, event);
                break;
            }
        }
        return handled;
    }

    /**
     * From page 0 goes to "all" (page 1), and from page 1 goes to "send" (page 2). Page 2 is the
     * rightmost, so it stays.
     */
    private void checkTabRight(int oldProgress) {
        switch (oldProgress) {
            case 0:
                allButton.setChecked(true);
                break;
            case 1:
                sendButton.setChecked(true);
                break;

            default:
                break;
        }
    }

    /**
     * From page 1 goes to "rev" (page 0), and from page 2 goes to "all" (page 1). Page 0 is the
     * leftmost, so it stays.
     */
    private void checkTabLeft(int oldProgress) {
        switch (oldProgress) {
            case 1:
                recvButton.setChecked(true);
                break;
            case 2:
                allButton.setChecked(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onTimeSelected(String data) {
        // The first goodTypes entry shows a fixed "by time" label, and any other choice shows its
        // own text. The choice is then broadcast as "select.time" with a "data" extra.
        if (data.equals(goodTypes[0])) {
            topRightText.setText("按时间");
        } else {
            topRightText.setText(data);
        }
        Intent intent = new Intent("select.time");
        intent.putExtra("data", data);
        getActivity().sendBroadcast(intent);
    }

    private class UpdateTitleReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action != null && action.equals("action.update.title")) {
                // A missing index defaults to -1 and matches no branch, so such a broadcast is
                // ignored.
                final int index = intent.getIntExtra("index", -1);
                final int checkedId = taskGroup.getCheckedRadioButtonId();
                if (index == 0) {
                    // Index 0 updates the picked count shown on "all", index 1 the to-deliver
                    // count on "send", and index 2 the to-pick count on "rev". A missing "data"
                    // extra stores -1.
                    pickedCount = intent.getIntExtra("data", -1);
                    if (checkedId == ResourceIds.Id2.my_task_group_all) {
                        allButton.setText("已取件(" + pickedCount + ")");
                        sendButton.setText("待派件");
                        recvButton.setText("待取件");
                    }
                } else if (index == 1) {
                    toDeliverCount = intent.getIntExtra("data", -1);
                    if (checkedId == ResourceIds.Id2.my_task_group_send) {
                        sendButton.setText("待派件(" + toDeliverCount + ")");
                        allButton.setText("已取件");
                        recvButton.setText("待取件");
                    }
                } else if (index == 2) {
                    toPickCount = intent.getIntExtra("data", -1);
                    if (checkedId == ResourceIds.Id2.my_task_group_rev) {
                        recvButton.setText("待取件(" + toPickCount + ")");
                        allButton.setText("已取件");
                        sendButton.setText("待派件");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == ResourceIds.Id2.my_task_top_right_tv) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleReceiver = new UpdateTitleReceiver();
        final IntentFilter filter = new IntentFilter("action.update.title");
        // Registered on the host activity, so it must be unregistered on that same activity;
        // onDestroy does this.
        getActivity().registerReceiver(titleReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.Layout2.my_task_fragment, null);
        // Writes -1 under the "myTask" preference each time the view is created.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("myTask", -1).commit();
        getFragmentManager();
        // Order matters: initData uses the views found by initViews, and setListeners needs
        // taskGroup and topRightLayout.
        initViews();
        initData();
        setListeners();
        // Starts with the left button hidden; updateFilterButton shows it once a tab is checked.
        hideLeftButton();
        setTitleText("我的任务");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(titleReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name for analytics.
        MobclickAgent.onPageEnd("我的任务");
    }

    @Override
    public void onResume() {
        super.onResume();
        // If nothing is checked, no page branch runs, but the left button is still hidden and the
        // query action is still installed.
        onCheckedChanged(taskGroup, taskGroup.getCheckedRadioButtonId());
        MobclickAgent.onPageStart("我的任务");
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        topRightLayout.setOnClickListener(this);
        taskGroup.setOnCheckedChangeListener(this);
    }
}
