/*
 * Runs the courier app's main screen. It has three tabs (tasks, send, receive), each with a
 * fragment and a sliding cursor image, plus a side slide menu and a lazily built "more" popup. Tab
 * clicks animate the cursor first, and the fragment is switched only when that animation ends. An
 * order number from the scan screen or from a dialog confirm is checked as all digits, then posted
 * to the order info endpoint with request code 1. A parsed Express result opens the waybill
 * screen. Two back presses within two seconds send a request with code 0.
 */
package com.pack.oem.courier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.FragmentSwitcher2;
import com.pack.oem.courier.base.BaseSlideMenuActivity;
import com.pack.oem.courier.callback.ExpressCallback;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.fragment.ExpressRecvListFragment;
import com.pack.oem.courier.fragment.ExpressSendListFragment;
import com.pack.oem.courier.fragment.ExpressTaskListFragment;
import com.pack.oem.courier.views.WaybillDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.fragment.BaseFragment;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressType;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * The activity itself is the click, checked-change and request callback for every view and request
 * it creates, so onClick dispatches on view id and onResponse on request code.
 */
public class MainActivity extends BaseSlideMenuActivity implements
		CompoundButton.OnCheckedChangeListener, ExpressCallback {

	private TextView popTimeView;
	private TextView popCreateTimeView;
	private TextView popTypeView;
	private TextView popSecondView;
	private RelativeLayout popMultipleLayout;
	private CheckBox popCheckBox;
	private PopupWindow morePopup;

	/**
	 * Indexed 0 task, 1 send, 2 receive; the same index picks the fragment in fragments and the
	 * cursor position.
	 */
	View[] tabViews;

	TextView sendTextView;
	TextView receiverTextView;

	FragmentSwitcher2 tabAdapter;

	/**
	 * Order matters: index 0 is the task list, 1 send, 2 receive, matching tabViews and the index
	 * given to tabAdapter.switchTo.
	 */
	public ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

	ImageView cursorView;
	int cursorWidth;
	/**
	 * Horizontal distance between two cursor positions, one third of the screen width (see
	 * initCursor).
	 */
	float tabStep;
	/**
	 * Left margin that centres the cursor inside the first third of the screen.
	 */
	float cursorOffset;
	/**
	 * Set to the target tab as soon as an animation starts, so the end listener reads the new
	 * index.
	 */
	int currentTab = 0;


	private final Animation.AnimationListener tabAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation arg0) {

		}

		@Override
		public void onAnimationRepeat(Animation arg0) {

		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			// The fragment switch and selected states wait until the 200 ms cursor slide finishes;
			// currentTab already holds the target here.
			tabAdapter.switchTo(currentTab);
			for (int i = 0; i < 3; i++) {
				tabViews[i].setSelected(i == currentTab);
			}
		}
	};


	

	@SuppressLint("NewApi")
	private void showMorePopup(View view) {
		// Built once; later calls reuse the same popup and its views and only show it again.
		if (morePopup == null) {
			@SuppressLint("InflateParams")
			View popView = getLayoutInflater().inflate(
					ResourceIds.Layout2.main_more, null);
			popCreateTimeView = (TextView) popView
					.findViewById(ResourceIds.Id2.pop_create_time);
			popTimeView = (TextView) popView
					.findViewById(ResourceIds.Id2.pop_time);
			popTypeView = (TextView) popView
					.findViewById(ResourceIds.Id2.pop_type);
			popSecondView = (TextView) popView
					.findViewById(ResourceIds.Id2.pop_second);
			popMultipleLayout = (RelativeLayout) popView
					.findViewById(ResourceIds.Id2.pop_multiple);
			popCheckBox = (CheckBox) popView
					.findViewById(ResourceIds.Id2.pop_checkbox);
			// Popup items go to this activity's onClick, which dismisses the popup before
			// dispatching.
			popTimeView.setOnClickListener(this);
			popCreateTimeView.setOnClickListener(this);
			popTypeView.setOnClickListener(this);
			popSecondView.setOnClickListener(this);
			popMultipleLayout.setOnClickListener(this);
			popCheckBox.setOnCheckedChangeListener(this);

			morePopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
			morePopup.setTouchable(true);
			morePopup.setOutsideTouchable(true);
			morePopup.setAnimationStyle(ResourceIds.StyleResources.popWindow);
			// A non-null background drawable gives the window a background for outside-touch
			// dismissal, even though its bitmap is null.
			morePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),
					(Bitmap) null));

		}

		switch (currentTab) {
		case 0:
			break;
		}

		// Anchored below the tapped view with a 12 px vertical offset.
		morePopup.showAsDropDown(view, 0, 12);
	}

	/**
	 * 正则表达式：验证是否全为数字
	 */
	private boolean isDigitsOnly(String str) {
		// An empty string fails, since + requires at least one digit.
		Pattern pattern = Pattern.compile("^[0-9]+$");
		Matcher matcher = pattern.matcher(str);
		// With both ^ and $ anchors, find succeeds only if the whole string is digits, e.g. "12a3"
		// is false.
		return matcher.find();
	}

	/*
	 * 快递单号查询
	 */
	private void queryExpressByOrderNo(String orderNo) {
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("orderNo", orderNo);
		requestParams.addBodyParameter("noType", "L");
		// Replaces any earlier client in apiClient; code 1 sets this lookup apart from the code 0
		// request in onBackPressed.
		apiClient = new CourierRequest(this, this,
				ResourceIds.StringIds.dialog_wait_loadExpressDetail,
				ResourceIds.StringIds.dialog_fail_loadExpress, 1);
		apiClient.requestWithCode(getString(ResourceIds.StringIds.server_url) + "/order/info",
				requestParams, 1);
	}



	@Override
	public void onResponse(int requestCode, ResponseBean res, boolean success) {
		// Code 0 calls attachHost(null) whether or not the request succeeded; a failed code 1
		// request does nothing here.
		if (requestCode == 0) {
			attachHost(null);
		} else if (success) {
			Express info = null;
			try {
				info = ExpressParser2.parseExpress(res.getData(),
						getString(ResourceIds.StringIds.server_url));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A parse failure leaves info null, so nothing is launched and a failure message is
			// shown.
			if (info == null) {
				showShortToastById(ResourceIds.StringIds.dialog_fail_loadExpress);
			} else {
				Intent intent = new Intent(getContext(), WaybillFragmentActivity.class);
				Bundle bundle = new Bundle();
				// The waybill screen receives the status ordinal, a true flag, the whole
				// serialized Express and an index of 3.
				bundle.putInt("velletec_express_type", info.status.ordinal());
				bundle.putBoolean("velletec_status", true);
				bundle.putSerializable("ORDER_INFO", info);
				intent.putExtras(bundle);
				intent.putExtra("index", 3);
				launch(intent);
			}
		}
	}

	private void animateCursorTo(int index) {
		// The start x uses the old currentTab, so it must be computed before the reassignment
		// below. With offset 150 and step 360, going from tab 0 to 2 slides from 150 to 870.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				cursorOffset + tabStep * currentTab, cursorOffset + tabStep
						* index, 0, 0);
		currentTab = index;
		// Keeps the cursor at the end position after the animation instead of snapping back.
		translateAnimation.setFillAfter(true);
		translateAnimation.setDuration(200);
		translateAnimation.setAnimationListener(tabAnimationListener);
		cursorView.startAnimation(translateAnimation);
	}

	private void initCursor() {
		for (int i = 0; i < 3; i++) {
			// The tabViews array must be filled before this call, as initSlideMenu does.
			tabViews[i].setSelected(i == currentTab);
		}
		cursorView = (ImageView) findViewById(ResourceIds.Id2.cursor);
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				ResourceIds.Drawable2.app_express_sel_tag).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The integer division happens before the float assignment. With width 1080 and cursor 60:
		// 1080/3 = 360, and (360-60)/2 gives an offset of 150.
		cursorOffset = (dm.widthPixels / 3 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		// With the numbers above, the image matrix shifts by 150 + 60*3 = 330 px.
		matrix.postTranslate(cursorOffset + cursorWidth * 3, 0);
		cursorView.setImageMatrix(matrix);
		// With offset 150 and cursor 60, the step is 2*150 + 60 = 360, exactly one third of the
		// 1080 px width.
		tabStep = 2 * cursorOffset + cursorWidth;
	}

	@Override
	public void initSlideMenu() {
		inflateMenu(ResourceIds.Layout2.main);
		inflateMenu(ResourceIds.Layout2.main_slide_leftfragment);
		sendTextView = (TextView) findViewById(ResourceIds.Id2.express_send_text);
		sendTextView.setVisibility(View.GONE);
		receiverTextView = (TextView) findViewById(ResourceIds.Id2.express_receiver_text);
		// Slots follow the tab index: task, send, receive.
		tabViews = new RelativeLayout[3];
		tabViews[0] = findViewById(ResourceIds.Id2.express_task);
		tabViews[1] = findViewById(ResourceIds.Id2.express_send);
		tabViews[2] = findViewById(ResourceIds.Id2.express_receiver);
		tabViews[0].setOnClickListener(this);
		tabViews[1].setOnClickListener(this);
		tabViews[2].setOnClickListener(this);
		findViewById(ResourceIds.Id2.title_map).setOnClickListener(this);
		findViewById(ResourceIds.Id2.title_slide).setOnClickListener(this);
		findViewById(ResourceIds.Id2.title_more).setOnClickListener(this);
		findViewById(ResourceIds.Id2.title_search).setOnClickListener(this);
		findViewById(ResourceIds.Id2.waybill_onekey_send).setOnClickListener(this);
		
		getSlideMenu().setSlideMode(1);
		getSlideMenu().setSlideDirection(2);
		fragments.add(new ExpressTaskListFragment());
		fragments.add(new ExpressSendListFragment());
		fragments.add(new ExpressRecvListFragment());
		// The adapter gets the same list, so switchTo(i) shows fragments.get(i) in tab_content.
		tabAdapter = new FragmentSwitcher2(this, fragments, ResourceIds.Id2.tab_content);
		// Runs last because it reads tabViews and currentTab to mark the selected tab.
		initCursor();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only logs the screen size, read once via DisplayMetrics and once via the Display
		// getters.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float with1 = displayMetrics.widthPixels;
		float height1 = displayMetrics.heightPixels;
		Logger.d("with1=" + with1 + "   height1=" + height1);


		Display display = getWindowManager().getDefaultDisplay();
		float with2 = display.getWidth();
		float height2 = display.getHeight();
		Logger.d("with2=" + with2 + "   height2=" + height2);

	}

	@Override
	public boolean onPushMessage(com.lanmetor.courier.bean.Message msg) {
		// A push message with code 502 is routed to onExpressType as a sender event.
		if (msg.code == 502) {
			onExpressType(ExpressType.sender);
		}
		// Returns false for every message, including 502.
		return false;
	}

	@Override
	public void onExpressType(ExpressType type) {
		if (type == ExpressType.sender) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts a result for any request code, including the 2200 scan request. The order number
		// comes from the "velletec_data" extra, and a missing or non-digit value only shows a
		// toast.
		if (resultCode == Activity.RESULT_OK && data != null) {
			String orderNo = data.getStringExtra("velletec_data");
			if (orderNo == null || !isDigitsOnly(orderNo)) {
				showShortToastById(ResourceIds.StringIds.toast_order_no_error);
				return;
			}
			queryExpressByOrderNo(orderNo);
		}
	}

	long lastBackPressTime;

	@Override
	public void onBackPressed() {
		long current = System.currentTimeMillis();
		// The first press, or any press more than 2000 ms after the last recorded one, shows a
		// toast and records its time. For example, presses at 10000 and 11500 send the request,
		// while a press at 12500 toasts again.
		if (current - lastBackPressTime > 2000) {
			showShortToastById(ResourceIds.StringIds.dialog_toast_press_over_app);
			lastBackPressTime = current;
		} else {
			// Request code 0 is what onResponse treats as the logout reply.
			new CourierRequest(this, this,
					ResourceIds.StringIds.dialog_wait_loginOut,
					ResourceIds.StringIds.dialog_fail_loginOut, 0, true).request(
					getString(ResourceIds.StringIds.server_url) + "/user/layout", null);
		}
	}

	WaybillDialog waybillDialog;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onClick(View v) {
		// Any click closes an open popup first, including clicks on the popup's own items.
		if (morePopup != null && morePopup.isShowing()) {
			morePopup.dismiss();
		}
		int id = v.getId();
		if (id == ResourceIds.Id2.express_task) {
			animateCursorTo(0);
		} else if (id == ResourceIds.Id2.express_send) {
			animateCursorTo(1);
		} else if (id == ResourceIds.Id2.express_receiver) {
			animateCursorTo(2);
		} else if (id == ResourceIds.Id2.title_slide) {
			getSlideMenu().open(false, true);
		} else if (id == ResourceIds.Id2.title_map) {
			openActivity(this, ExpressMapFragmentActivity.class);
			getSlideMenu().close(false);
		}else if (id == ResourceIds.Id2.waybill_onekey_send) {
			openActivity(this, WaybillOnekeyFragmentActivity.class);
			getSlideMenu().close(false);
		} else if (id == ResourceIds.Id2.dialog_waybill_no_scan) {
			if (waybillDialog != null && waybillDialog.isShowing()) {
				waybillDialog.cancel();
			}
			getSlideMenu().close(false);
			launchForResult(new Intent(getContext(),ScanCodeActivity.class), 2200);
		} else if (id == ResourceIds.Id2.dialog_sure) {
			// The confirm button carries the typed order number as its tag.
			String orderNo = v.getTag().toString();

			if(orderNo == null || !isDigitsOnly(orderNo))
			{
				showShortToastById(ResourceIds.StringIds.toast_order_no_error);
				return;
			}
			queryExpressByOrderNo(orderNo);
			// The dialog closes only after a valid number has started a query; an invalid number
			// returns early and leaves it open.
			if (waybillDialog != null && waybillDialog.isShowing()) {
				waybillDialog.cancel();
			}
		} else if (id == ResourceIds.Id2.title_more) {
			showMorePopup(v);
		} else if (id == ResourceIds.Id2.title_search) {
		} else if (id == ResourceIds.Id2.pop_time) {
		} else if (id == ResourceIds.Id2.pop_create_time) {
		} else if (id == ResourceIds.Id2.pop_multiple) {
		} else if (id == ResourceIds.Id2.pop_type) {
		} else if (id == ResourceIds.Id2.pop_second) {
		}
	}
}
