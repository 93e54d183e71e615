/*
 * Runs the message center with two tabs, parcel messages and other messages, each a fragment that
 * FragmentSwitcher2 shows in the waybill_center container. The tab buttons call selectTab, which
 * switches fragments, moves an underline view and records the index. Tapping the tab that is
 * already selected opens a popup with mark-all-read and delete-all choices, but only when that
 * tab's fragment has unread messages. The chosen popup item comes back to onClick and is sent to
 * the fragment of the selected tab.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.adapter.FragmentSwitcher2;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.BaseMsgListFragment;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.MsgOtherListFragment;
import com.pack.oem.courier.fragment.MsgPackListFragment;
import com.pack.oem.courier.views.ChoiceListPopup;
import com.ralsania.mode.fragment.BaseFragment;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 * 由快递消息、其他消息两块组成
 */
public class MsgNotifyFragmentActivity extends PackFragmentActivity implements android.view.View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.msg_notify_page_new_new);
		((CustomTitleBar) findViewById(Id2.title)).setTitleClickListener(this);
		// The order is fixed: index 0 is the parcel list and index 1 the other list, matching the
		// tab positions and the casts in onClick.
		fragments = new ArrayList<BaseFragment>();
		fragments.add(new MsgPackListFragment());
		fragments.add(new MsgOtherListFragment());
		switcher = new FragmentSwitcher2(this, (ArrayList<BaseFragment>) fragments, Id2.waybill_center);
		metrics = getResources().getDisplayMetrics();

		// Top margin of the underline, 48dp converted to pixels.
		lineTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics);
		lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, metrics);
		// Each tab spans half the screen width.
		tabWidth = metrics.widthPixels / 2;
		tabLine = findViewById(Id2.msg_line);
		tabLine.getLayoutParams().width = lineWidth;
		// Places the line under the first tab before any tab has been tapped.
		moveLine(0);
		leftTabButton = (Button) findViewById(Id2.btn1);
		leftTabButton.setSelected(true);
		rightTabButton = (Button) findViewById(Id2.btn2);
		leftTabButton.setOnClickListener(this);
		rightTabButton.setOnClickListener(this);
		// In this branch the title listener is replaced, so a center title tap opens
		// InterfaceTestActivity; the back button gets its own listener below, so exiting does not
		// depend on which title listener is set.
		if ("kdwz_courier".equals(CompontApplication.externalPath)) {
			((CustomTitleBar) findViewById(Id2.title)).setTitleClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (view.getId() == Id2.title_id_center) {
						openActivity(getActivity(), InterfaceTestActivity.class);
					}
				}
			});
		}
		findViewById(Id2.title_id_left).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				exitPage();
			}
		});
	}

	/**
	 * 标签切换线移动
	 * @param position 选中的标签
	 */
	private void moveLine(int position) {
		// Centers the line within its tab; with a 1080px screen at density 3, lineWidth is 300 and
		// tabWidth 540, so position 1 gives (540 - 300) / 2 + 540 = 660.
		int leftMargin = (tabWidth - lineWidth) / 2 + tabWidth * position;
		// Copying the current params keeps the width and height, and only the margins change.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tabLine.getLayoutParams());
		lp.setMargins(leftMargin, lineTop, 0, 0);
		tabLine.setLayoutParams(lp);
	}

	/**
	 * 选中某个标签
	 * @param position
	 */
	private void selectTab(int position) {
		// Re-tapping the selected tab opens the popup instead of switching, and only when the
		// current fragment reports unread messages.
		if (selectedIndex == position) {
			if ((selectedIndex == 0) && ((BaseMsgListFragment) switcher.getCurrentFragment()).hasUnread()) {
				if (popupMenu == null) {
					popupMenu = new ChoiceListPopup(getActivity(), menuItems, this, false);
				}
				popupMenu.showAtLocation((View) findViewById(Id2.ll), Gravity.BOTTOM, 0, 0);
			}
			if ((selectedIndex == 1) && ((BaseMsgListFragment) switcher.getCurrentFragment()).hasUnread()) {
				if (popupMenu == null) {
					popupMenu = new ChoiceListPopup(getActivity(), menuItems, this, false);
				}
				popupMenu.showAtLocation((View) findViewById(Id2.ll), Gravity.BOTTOM, 0, 0);
			}
		} else {
			// Selecting a different tab updates both button states, the fragment, the static
			// currentTab and the underline together.
			leftTabButton.setSelected(position == 0);
			rightTabButton.setSelected(position == 1);
			selectedIndex = position;
			switcher.switchTo(position);
			currentTab = position;
			moveLine(position);
		}
	}

	private DisplayMetrics metrics;
	private int lineTop;
	private int tabWidth;
	private int lineWidth;
	private View tabLine;
	private Button leftTabButton;
	private Button rightTabButton;
	public FragmentSwitcher2 switcher;
	private List<BaseFragment> fragments;
	private int selectedIndex = 0;
	/**
	 * Static, so it holds the last selected tab index across instances of this activity.
	 */
	public static int currentTab = 0;


	@Override
	public void onClick(View view) {
		if (view.getId() == Id2.title_id_left) {
			exitPage();
		} else if (view.getId() == Id2.btn1) {
			selectTab(0);
		} else if (view.getId() == Id2.btn2) {
			selectTab(1);
		} else if (view.getId() == 0) {
			if ((popupMenu != null) && popupMenu.isShowing()) {
				popupMenu.dismiss();
				// Clearing the field makes the next re-tap build a fresh popup.
				popupMenu = null;
			}
			if (selectedIndex == 0) {
				if (((String) view.getTag()).equals(menuItems[0])) {
					((MsgPackListFragment) fragments.get(0)).markAllRead();
				} else if (((String) view.getTag()).equals(menuItems[1])) {
					((MsgPackListFragment) fragments.get(0)).confirmDelete("是否删除全部消息?", "1", "");
				}
			} else if (selectedIndex == 1) {
				if (((String) view.getTag()).equals(menuItems[0])) {
					((MsgOtherListFragment) fragments.get(1)).markAllRead();
				} else if (((String) view.getTag()).equals(menuItems[1])) {
					((MsgOtherListFragment) fragments.get(1)).confirmDelete("是否删除全部消息?", "1", "");
				}
			}
		}
	}

	private ChoiceListPopup popupMenu;
    /**
     * Index 0 is mark all read and index 1 is delete all; onClick matches the popup tag against
     * these strings.
     */
    private String[] menuItems = new String[]{"全部标为已读", "全部删除"};
}
