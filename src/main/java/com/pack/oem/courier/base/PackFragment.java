/*
 * Base fragment that wires a shared title bar and two reusable selection popups, one for goods
 * types and one for times. A subclass calls initViews to look up the optional title-bar views,
 * then setListeners to attach their clicks. The left controls leave the page; the right controls,
 * the left title area and the popup footers all go to onClick. onClick closes any open popup
 * before it dispatches. Picks from either popup reach the onTypeSelected and onTimeSelected hooks,
 * which are empty here. The fragment registers with MsgReceiver in onCreate and unregisters in
 * onDestroy.
 */
package com.pack.oem.courier.base;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.SelectAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.ralsania.mode.callback.OnBackListener;
import com.lanmetor.courier.base.BasePackMsgFragment;
import com.lanmetor.courier.bean.Message;

import java.util.ArrayList;

/**
 * Fragment 基类
 *
 */
public abstract class PackFragment extends BasePackMsgFragment {

    /**
     * Title-bar views filled by initViews. Each stays null when the current layout lacks that id,
     * so methods that touch them without a check need the view to be present.
     */
    protected ImageButton leftButton;
    protected ImageButton rightButton;
    protected TextView leftText;
    protected TextView rightText;
    protected TextView titleText;
    protected RelativeLayout titleLayout;
    /**
     * Loaded from resource arrays in onCreate. onClick indexes them at fixed positions, goodTypes
     * 0 to 9 and selectTimes 0 to 4, so the arrays need at least that many entries for those ids
     * to work.
     */
    public String[] goodTypes, selectTimes;
    public int selectedIndex = -1;
    /**
     * Passed to the time adapter only when the time popup is first built, while the item-click
     * handler reads the current value; mode 0 also saves the picked position.
     */
    protected int timeMode = -1;// 时间选择模式  时间popupWindow中使用
    /**
     * Created on first show and then reused for the life of the fragment.
     */
    private SelectAdapter typeAdapter, timeAdapter;
    private PopupWindow typePopup, timePopup;

    /**
     * 显示类型的popupWindow
     *
     * @param view
     */
    public void showTypePopup(final View view) {
        // The popup is built only once. Later calls go straight to refresh and show, so the row
        // list stays the copy taken at the first show.
        if (typePopup == null) {
            View contentView = getActivity().getLayoutInflater()
                    .inflate(ResourceIds.Layout2.select_type_dialog, null);
            ListView listView = (ListView) contentView
                    .findViewById(ResourceIds.Id2.select_type_listview);
            // Rows are copied from the shared CompontApplication.goodsTypes array into a list,
            // which the adapter shows in mode 1.
            final String[] typeStrs = CompontApplication.goodsTypes;
            final ArrayList<String> items = new ArrayList<String>();
            for (String type : typeStrs) {
                items.add(type);
            }
            typeAdapter = new SelectAdapter(getActivity(), items, 1);
            listView.setAdapter(typeAdapter);
            TextView selectTimeBottomTv = (TextView) contentView.findViewById(ResourceIds.Id2.select_time_bottom_tv);
            // The footer text sends its click to onClick, whose first step dismisses any open
            // popup.
            selectTimeBottomTv.setOnClickListener(this);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView,
                                        int position, long id) {
                    // The subclass hook gets the label of the tapped row before the popup is
                    // dismissed.
                    onTypeSelected(items.get(position));
                    if (typePopup != null && typePopup.isShowing()) {
                        typePopup.dismiss();
                    }
                }
            });
            // Full-screen, focusable window. The empty bitmap background together with
            // setOutsideTouchable lets touches outside the content dismiss it.
            typePopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, true);
            typePopup.setTouchable(true);
            typePopup.setOutsideTouchable(true);
            typePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                    (Bitmap) null));
        }
        typeAdapter.notifyDataSetChanged();
        typePopup.showAsDropDown(view, 0, 0);
    }

    @Override
    public boolean onPushMessage(Message msg) {
        // Ignores pushed messages and returns false unless a subclass overrides it.
        return false;
    }

    /**
     * 根据资源Id 显示图片
     *
     * @param resId
     */
    protected void showRightImage(int resId) {
        // Swaps the right text for an image. rightButton and rightText must both have been found
        // by initViews, because neither is null-checked here.
        rightButton.setImageResource(resId);
        rightButton.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
    }

    /**
     * 根据图片资源Id 显示图片
     *
     * @param resId
     */
    protected void showLeftImage(int resId) {
        // Same swap on the left side, with the same need for leftButton and leftText to exist.
        leftButton.setImageResource(resId);
        leftButton.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
    }

    /**
     * 显示时间选择的popupWindow
     */
    public void showTimePopup(final View view) {
        // Works like showTypePopup, but the rows come from the select_times resource array and the
        // adapter is given timeMode.
        if (timePopup == null) {
            View contentView = getActivity().getLayoutInflater()
                    .inflate(ResourceIds.Layout2.select_time_dialog, null);
            ListView listView = (ListView) contentView
                    .findViewById(ResourceIds.Id2.select_time_listview);
            final String[] typeStrs = this.getActivity().getResources().getStringArray(ResourceIds.Array2.select_times);
            final ArrayList<String> items = new ArrayList<String>();
            for (String type : typeStrs) {
                items.add(type);
            }
            timeAdapter = new SelectAdapter(getActivity(), items, timeMode);
            listView.setAdapter(timeAdapter);
            TextView selectTimeBottomTv = (TextView) contentView.findViewById(ResourceIds.Id2.select_time_bottom_tv);
            selectTimeBottomTv.setOnClickListener(this);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView,
                                        int position, long id) {
                    onTimeSelected(items.get(position));
                    switch (timeMode) {
                        case 0:
                            // In mode 0 the tapped row index is saved under the key myTask in the
                            // default shared preferences, and commit writes it synchronously; a
                            // tap on the third row stores 2.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putInt("myTask", position).commit();
                            break;
                    }
                    if (timePopup != null && timePopup.isShowing()) {
                        timePopup.dismiss();
                    }
                }
            });
            timePopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, true);
            timePopup.setTouchable(true);
            timePopup.setOutsideTouchable(true);
            timePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
                    (Bitmap) null));
        }
        timeAdapter.notifyDataSetChanged();
        timePopup.showAsDropDown(view, 0, 0);
    }

    /**
     * 根据String 设置Title
     *
     * @param title
     */
    protected void setTitleText(String title) {
        // The only title-bar setter here that tolerates a layout without a title view.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 显示TitleBar 左边的文字
     *
     * @param text
     */
    protected void showLeftText(String text) {
        // Opposite of showLeftImage: shows the text and hides the left image button.
        leftText.setText(text);
        leftText.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.GONE);
    }

    //==================Popup选择处理相关===================
    //辅助方法
    public void onTypeSelected(String type) {
    }

    //辅助方法
    public void onTimeSelected(String time) {
    }
    //==================Popup选择处理相关end===================

    protected void initViews() {
        // Each id is looked up and cast only when present, so layouts without a title bar leave
        // the matching fields null.
        if (findView(ResourceIds.Id2.ibLeft) != null) {
            leftButton = (ImageButton) findView(ResourceIds.Id2.ibLeft);
        }
        if (findView(ResourceIds.Id2.ibRight) != null) {
            rightButton = (ImageButton) findView(ResourceIds.Id2.ibRight);
        }
        if (findView(ResourceIds.Id2.tvTitle) != null) {
            titleText = (TextView) findView(ResourceIds.Id2.tvTitle);
        }
        if (findView(ResourceIds.Id2.rlTitle) != null) {
            titleLayout = (RelativeLayout) findView(ResourceIds.Id2.rlTitle);
        }
        if (findView(ResourceIds.Id2.tvLeft) != null) {
            leftText = (TextView) findView(ResourceIds.Id2.tvLeft);
        }
        if (findView(ResourceIds.Id2.tvRight) != null) {
            rightText = (TextView) findView(ResourceIds.Id2.tvRight);
        }

        // The left title area routes to onClick, which calls onBack on the host activity when that
        // activity implements OnBackListener.
        if (findView(ResourceIds.Id2.title_id_left) != null) {
            findView(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        }
    }

    protected void initData() {
    }

    /**
     * Needs leftButton to have been found by initViews.
     */
    protected void hideLeftButton() {
        leftButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 每次点击都关闭popWindows
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (timePopup != null && timePopup.isShowing()) {
            timePopup.dismiss();
        }
        // The back area does nothing when the host activity is not an OnBackListener.
        if (id == ResourceIds.Id2.title_id_left) {
            if (getActivity() instanceof OnBackListener) {
                ((OnBackListener) getActivity()).onBack();
            }
        } else if (id == ResourceIds.Id2.select_type) {//类型选择popupAdapter
            showTypePopup(v);
        } else if (id == ResourceIds.Id2.select_time) {// 时间选择popupAdapter
            showTimePopup(v);
        } else if (id == ResourceIds.Id2.select_type_tv0) {
            onTypeSelected(goodTypes[0]);
        } else if (id == ResourceIds.Id2.select_type_tv1) {
            onTypeSelected(goodTypes[1]);
        } else if (id == ResourceIds.Id2.select_type_tv2) {
            onTypeSelected(goodTypes[2]);
        } else if (id == ResourceIds.Id2.select_type_tv3) {
            onTypeSelected(goodTypes[3]);
        } else if (id == ResourceIds.Id2.select_type_tv4) {
            onTypeSelected(goodTypes[4]);
        } else if (id == ResourceIds.Id2.select_type_tv5) {
            onTypeSelected(goodTypes[5]);
        } else if (id == ResourceIds.Id2.select_type_tv6) {
            onTypeSelected(goodTypes[6]);
        } else if (id == ResourceIds.Id2.select_type_tv7) {
            onTypeSelected(goodTypes[7]);
        } else if (id == ResourceIds.Id2.select_type_tv8) {
            onTypeSelected(goodTypes[8]);
        } else if (id == ResourceIds.Id2.select_type_tv9) {
            onTypeSelected(goodTypes[9]);
        } else if (id == ResourceIds.Id2.select_time_tv0) {
            onTimeSelected(selectTimes[0]);
        } else if (id == ResourceIds.Id2.select_time_tv1) {
            onTimeSelected(selectTimes[1]);
        } else if (id == ResourceIds.Id2.select_time_tv2) {
            onTimeSelected(selectTimes[2]);
        } else if (id == ResourceIds.Id2.select_time_tv3) {
            onTimeSelected(selectTimes[3]);
        } else if (id == ResourceIds.Id2.select_time_tv4) {
            onTimeSelected(selectTimes[4]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the arrays that onClick indexes for the numbered type and time ids.
        goodTypes = getActivity().getResources().getStringArray(ResourceIds.Array2.goodType);
        selectTimes = getActivity().getResources().getStringArray(ResourceIds.Array2.select_times);
        // Undone in onDestroy; the two calls must stay paired so the receiver does not keep a
        // destroyed fragment.
        MsgReceiver.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgReceiver.removeListener(this);
    }

    protected void setListeners() {
        // Run after initViews, since before that every field is null and no listener gets
        // attached. The left controls leave the page through exitPage; the right controls go to
        // onClick.
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitPage();
                }
            });
        }
        if (leftText != null) {
            leftText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitPage();
                }
            });
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(this);
        }
        if (rightText != null) {
            rightText.setOnClickListener(this);
        }
    }
}
