/*
 * Shows the courier's personal center: profile, pickup and delivery counts for a chosen date
 * range, income, balance, route and unread message badge, and sends taps on to other screens.
 * setTimeRange fills beginTime and endTime, loadUserInfo sends them to "/user/info", and
 * onResponse stores the reply on the shared CompontApplication.courier object before posting
 * message 0 so that refreshUi copies it into the views. ChoiceListPopup items report back through
 * onClick with view id 0, and routeMode decides whether that tap picks a date range or a route. A
 * route pick calls "/user/cinfo" with origin code 256. A receiver registered in onCreate and
 * unregistered in onDestroy raises the shown counts by one, and needsRefresh limits reloads in
 * onResume.
 */
package com.pack.oem.courier.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.FeedBackActivity;
import com.pack.oem.courier.activity.HistoryExpressTwoTeamActivity;
import com.pack.oem.courier.activity.IncomeDetailActivity;
import com.pack.oem.courier.activity.IntelligentCustomerServiceActivity;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.activity.MyAccountActivity;
import com.pack.oem.courier.activity.MyEvaluateActivity;
import com.pack.oem.courier.activity.PrinterMatchActivity;
import com.pack.oem.courier.activity.SignUpActivity;
import com.pack.oem.courier.activity.StationRechargeActivity;
import com.pack.oem.courier.activity.UpdatePassActivity;
import com.pack.oem.courier.activity.UserCenterOperateExplainActivity;
import com.pack.oem.courier.activity.UserCenterSearchActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.db.ConfigurationDao;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.views.ChoiceListPopup;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.PhotoListCallback;
import com.ralsania.mode.helper.PhotoPicker;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.view.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCentetFragment extends PackFragment implements PhotoListCallback {
	
	/**
	 * Shared by all instances; onResume reloads user info only while this is true and clears it
	 * first, so setting it to true again makes the next resume reload once.
	 */
	public static boolean needsRefresh = true;

	protected PhotoPicker pictureHelper;
	CircleImageView headImage ;
	DisplayImageOptions imageOptions;
	private RelativeLayout headLayout;
	private RelativeLayout incomeLayout;
	private RelativeLayout historyLayout;
	private TextView takeCountView;
	private TextView sendCountView;
	private TextView takeHintView;
	private TextView sendHintView;
	private TextView nameView;
	private TextView companyView;
	private TextView phoneView;
	private TextView moneyView;
	private TextView signView;
	private CourierRequest requestLoader;
	private TextView msgCountView;
	private UserCountReceiver updateReceiver;
	private TextView routeView;
	private TextView balanceView;
	private JSONArray carTypeList;
	private ChoiceListPopup shoujianPopup, routePopup;
	/**
	 * timeIndex points into this array and setTimeRange reads positions 0 to 4 as ranges. Popup
	 * item tags are compared with these exact strings, and refreshUi keeps only the text before
	 * the full-width bracket for the count labels.
	 */
	private String[] timeOptions = new String[] { "今日", "当周（周一至当天）", "上一周（上周一至周日）", "当月（当月1日至当天）", "上一月（上月1日至月末）" };
	/**
	 * Rebuilt from carTypeList on each tap of the route button, in the same order, so a matched
	 * position also selects the same JSON entry in carTypeList.
	 */
	private String[] routeNames;
	private int timeIndex = 0;
	/**
	 * Position in carTypeList of the current route; set from routeId in the user-info reply or
	 * from a popup pick, then read by origin code 256 to show that entry's name.
	 */
	private int routeIndex;
	/**
	 * True after the route popup was opened and false after the time popup; both popups deliver
	 * item taps with id 0, so this flag tells onClick which list the tapped tag belongs to.
	 */
	private boolean routeMode;
	private String phoneNumber;
	/**
	 * beginTime and endTime hold "yyyy-MM-dd" strings that are sent as body parameters of the
	 * user-info request.
	 */
	private String beginTime;
	private String endTime;

	/**
	 * what 0 redraws profile and counts from CompontApplication.courier, and what 1 redraws the
	 * message badge; onResponse posts 0 after storing values and onPushMessage posts 1.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: {
					refreshUi();
					break;
				}
				case 1: {
					refreshMsgCount();
					break;
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateReceiver = new UserCountReceiver();
		IntentFilter i = new IntentFilter();
		i.addAction("user.update.paijian");
		i.addAction("user.update.shoujian");
		// Registered on the host activity; onDestroy unregisters through getActivity() again, so
		// both calls must reach the same activity.
		getActivity().registerReceiver(updateReceiver, i);
	}
	
	/**
	 * Needs beginTime and endTime to be set first; onCreateView calls setTimeRange(0) before
	 * onResume can reach this. The reply comes back to onResponse as origin code 1.
	 */
	private void loadUserInfo() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("beginTime", beginTime);
		params.addBodyParameter("endTime", endTime);
		requestLoader = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_getUserInfo, ResourceIds.StringIds.dialog_fail_getUserInfo, 0);
		requestLoader.requestWithCode(getString(ResourceIds.StringIds.server_url) + "/user/info", params, 1);
	}

	/**
	 * Both bounds start at today and only the chosen index moves them. With Monday as the first
	 * day, setting DAY_OF_WEEK to MONDAY stays inside the current week, so on a Wednesday index 1
	 * gives the Monday two days earlier through today.
	 */
	private void setTimeRange(int index) {
		timeIndex = index;
		Calendar c = Calendar.getInstance();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		beginTime = f.format(new Date());
		endTime = beginTime;
		Log.i("info", "index:" + index);
		if (index == 1) {
			// Because the week starts on Monday, on a Sunday this moves back six days rather than
			// forward one.
			c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			beginTime = f.format(c.getTime());
		} else if (index == 2) {
			// With a week that starts on Monday, going back 7 days and picking Monday and then
			// Sunday gives the previous week from its Monday to its Sunday.
			c.add(Calendar.DATE, -7);
			c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
			beginTime = f.format(c.getTime());
			c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
			endTime = f.format(c.getTime());
		} else if (index == 3) {
			// Index 3 keeps today as the end and moves only the start to the first of the current
			// month.
			c.set(Calendar.DATE, 1);
			beginTime = f.format(c.getTime());
		} else if (index == 4) {
			// The month is stepped back before the day is set to 1. Any clamping of the day by
			// add() is then overwritten. getActualMaximum then supplies that month's own last day,
			// for example 30 when the previous month has 30 days.
			c.add(Calendar.MONTH, -1);
			c.set(Calendar.DATE, 1);
			beginTime = f.format(c.getTime());
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			endTime = f.format(c.getTime());
		}
		// index must be a valid position in timeOptions; callers pass 0 or a position matched in
		// the popup.
		Log.i("info", timeOptions[index]);
		Log.i("info", "开始时间：" + beginTime + "  " + "结束时间：" + endTime);
		Log.i("info", " ------------------ ");
	}



	/**
	 * The head image URL is extra1 of the first stored Configuration row. A null or empty list
	 * gives "", and the options show the default head drawable for an empty URI or a failed load.
	 * imageOptions must be built before the first call.
	 */
	private void loadHeadImage() {
		ConfigurationDao cd = new ConfigurationDao(getActivity());
		List<Configuration> cs = cd.getAll();
		String imagePath = cs != null && cs.size() > 0 ? cs.get(0).getExtra1() : "";

		ImageLoader loader = ImageLoader.getInstance();
		loader.displayImage(imagePath, headImage, imageOptions);
	}

	private void refreshUi() {
		// Null or empty counts show "0", which keeps the text numeric for UserCountReceiver, which
		// parses it as an int.
		if (CompontApplication.courier.takeTimes != null && !CompontApplication.courier.takeTimes.equals("")) {
			takeCountView.setText(CompontApplication.courier.takeTimes);
		} else {
			takeCountView.setText("0");
		}
		if (CompontApplication.courier.sendTimes != null && !CompontApplication.courier.sendTimes.equals("")) {
			sendCountView.setText(CompontApplication.courier.sendTimes);
		} else {
			sendCountView.setText("0");
		}
		// Example: "当周（周一至当天）" split on "（" gives "当周", so the labels become "当周收件" and "当周派件";
		// "今日" has no bracket and split returns it whole.
		String desc = timeOptions[timeIndex];
		String r[] = desc.split("（");
		if(r!=null&&r.length>0){
			desc = r[0];
		}
		takeHintView.setText(desc+"收件");
		sendHintView.setText(desc+"派件");
		nameView.setText(CompontApplication.courier.getRealName());
		companyView.setText(CompontApplication.courier.getCompanyName());
		// The phone goes through maskPhone and is wrapped in full-width brackets; a number shorter
		// than 11 characters shows as empty brackets.
		phoneView.setText("（" + maskPhone(CompontApplication.courier.getPhone()) + "）");
		signView.setText(CompontApplication.courier.signTimes);
		moneyView.setText(CompontApplication.courier.sumMoney+getContext().getResources().getString(ResourceIds.StringIds.money_unit));
		loadHeadImage();
	}

	private void refreshMsgCount() {
		// Counts of 100 or more show "99+", and a count of zero hides the badge entirely.
		if (MsgReceiver.msgCount >= 100)
			msgCountView.setText("99+");
		else
			msgCountView.setText(MsgReceiver.msgCount + "");

		msgCountView.setVisibility(MsgReceiver.msgCount > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Either layout must contain every id that initViews and setListeners look up, because
		// both run right after inflation.
		if (CompontApplication.baQiangEnabled)
			rootView = inflater.inflate(ResourceIds.Layout2.user_center_second_baqiang, null);
		else
			rootView = inflater.inflate(ResourceIds.Layout2.user_center_second, null);
		
		// Views are found before listeners are attached, because setListeners uses the fields that
		// initViews fills.
		initViews();
		initData();
		setListeners();
		hideLeftButton();
		setTitleText("个人中心");

		pictureHelper = PhotoPicker.PhotoPickerFactory.create(this, getString(ResourceIds.StringIds.action_picture_gallery));
		// Every case (loading, empty URI, failed load) falls back to the default head drawable,
		// and results are cached in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder().showStubImage(ResourceIds.Drawable2.defalut_head).showImageForEmptyUri(ResourceIds.Drawable2.defalut_head).showImageOnFail(ResourceIds.Drawable2.defalut_head)
				.cacheInMemory(true).cacheOnDisc(true).build();

		loadHeadImage();
		// Today is the default range, and it sets beginTime and endTime before onResume triggers
		// the first loadUserInfo.
		setTimeRange(0);
		return rootView;
	}

	/**
	 * 只显示手机号前三位和第八位起的部分，中间以 **** 遮盖；号码不足 11 位时返回空串
	 */
	public String maskPhone(String phone) {
		// Needs at least 11 characters; for example "12345678901" keeps "123", adds "****", and
		// appends everything from index 7, giving "123****8901".
		if (phone == null || phone.equals("") || phone.length() <= 10)
			return "";
		return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
	}

	/**
	 * Handles replies by origin code: 1 user info, 2 head image path, 3 logged only, 4 logout, 256
	 * route change. Replies with success false are ignored.
	 */
	@Override
	public void onResponse(int originCode, ResponseBean rm, boolean success) {
		if (success) {
			JSONObject result = rm.getData();
			switch (originCode) {
				case 1: {
					try {
						// Counts and money are stored on the shared courier object and drawn later
						// by refreshUi through message 0; the balance is formatted with "%.0f", so
						// 12.6 shows as "13".
						JSONObject ui = result.getJSONObject("userInfo");
						CompontApplication.courier.takeTimes = ui.getString("takeCount");
						CompontApplication.courier.sendTimes = ui.getString("sendCount");
						CompontApplication.courier.sumMoney = ui.getString("sumMoney");
						carTypeList = result.getJSONArray("carTypeList");
						phoneNumber = ui.getString("phone");
						
						double v = JsonUtils.getDoubleOrZero(ui, "joinCurBalance");
						balanceView.setText(String.format("%.0f", v));
						
						messageHandler.sendEmptyMessage(0);
						
						String sourceType = JsonUtils.getStringOrEmpty(ui, "sourceType");
						// Only a "driver" source type shows the route button; any other value,
						// including a missing one, hides it.
						if("driver".equals(sourceType)){
							findView(ResourceIds.Id2.user_update_luyou).setVisibility(View.VISIBLE);
						}else{
							findView(ResourceIds.Id2.user_update_luyou).setVisibility(View.GONE);
						}
						
						
						String routeId = JsonUtils.getStringOrEmpty(ui, "routeId");
						if(routeId.length() > 0) {
							if(carTypeList != null && carTypeList.length() > 0) {
								// Every entry is checked and the last one whose id matches wins;
								// if none matches, routeIndex and the route text keep their
								// earlier values.
								for(int i=0; i<carTypeList.length(); i++) {
									if(routeId.equals(JsonUtils.getStringOrEmpty(carTypeList.getJSONObject(i), "id"))) {
										routeIndex = i;
										routeView.setText(JsonUtils.getStringOrEmpty(carTypeList.getJSONObject(i), "routeName"));
									}
								}
							}
						} else {
							routeView.setText("");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				}
				case 2: {
					try {
						// The returned relative path is joined to the server URL and saved in the
						// session under "last_user_header" before the image is reloaded.
						CompontApplication.courier.headImage = getString(ResourceIds.StringIds.server_url) + result.getString("headImage");
						if (!StringUtils.isBlank(CompontApplication.courier.headImage)) {
							getSession().putString(getContext(), "last_user_header", CompontApplication.courier.headImage);
							loadHeadImage();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				}
				case 3:
					Logger.d(result.toString());
					break;
				case 4: {
					// Finishing logout: "tags" is set, autoLogin is turned off, the login activity
					// opens and this page closes.
					getSession().putBoolean(getContext(), "tags", true);
					getSession().putBoolean(getContext(), "autoLogin", false);
					openActivity(getActivity(), CompontApplication.loginActivityClass);
					exitPage();
					break;
				}
				case 256: {
					try {
						// routeIndex was set in onClick before loadRouteInfo ran, so the name is
						// only shown after the server accepts the change.
						String updatedRouteName = JsonUtils.getStringOrEmpty(carTypeList.getJSONObject(routeIndex), "routeName");
						routeView.setText(updatedRouteName);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				}
			}
		}
	}

	@Override
	public void onPhotosSelected(ArrayList<Photo> l) {
		if (l != null && !l.isEmpty()) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves every key event unhandled by this fragment.
		return false;
	}

	@Override
	public boolean onPushMessage(com.lanmetor.courier.bean.Message msg) {
		// 更新通知的消息数目
		Logger.d("消息数=" + MsgReceiver.msgCount);
		// The badge is redrawn through the handler from MsgReceiver.msgCount, and false is
		// returned.
		messageHandler.sendEmptyMessage(1);
		return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 257 is the request code used when opening station recharge; a successful return reloads
		// user info so the balance updates, and every other result goes to the photo picker.
		if(requestCode == 257 && resultCode == Activity.RESULT_OK) {
			loadUserInfo();
		} else {
			if (pictureHelper != null)
				pictureHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Maps shortcut actions 8 to 16 to the same screens as the buttons; 15 simulates a tap on the
	 * route button so its empty-list check still runs, and other values do nothing.
	 */
	public void onShortcut(int action, KeyEvent event) {
		switch (action) {
			case 8: {
				openActivity(getActivity(), SignUpActivity.class);
				break;
			}
			case 9: {
				openActivity(getActivity(), IncomeDetailActivity.class);
				break;
			}
			case 10: {
				openActivity(getActivity(), HistoryExpressTwoTeamActivity.class);
				break;
			}
			case 11: {
				openActivity(getActivity(), MsgNotifyFragmentActivity.class);
				break;
			}
			case 12: {
				openActivity(getContext(), UserCenterSearchActivity.class);
				break;
			}
			case 13: {
				openActivity(getContext(), UserCenterOperateExplainActivity.class);
				break;
			}
			case 14: {
				openActivity(getContext(), PrinterMatchActivity.class);
				break;
			}
			case 15: {
				findView(ResourceIds.Id2.user_update_luyou).performClick();
				break;
			}
			case 16: {
				Intent updatePass = new Intent(getContext(), UpdatePassActivity.class);
				launch(updatePass);
				break;
			}
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		headImage = (CircleImageView)findView(ResourceIds.Id2.user_header);
		headLayout = (RelativeLayout) findView(ResourceIds.Id2.user_header_rl);
		incomeLayout = (RelativeLayout) findView(ResourceIds.Id2.user_income);
		historyLayout = (RelativeLayout) findView(ResourceIds.Id2.user_history);
		takeCountView = (TextView) findView(ResourceIds.Id2.user_shoujian_tv);
		sendCountView = (TextView) findView(ResourceIds.Id2.user_paijian_tv);
		takeHintView = (TextView) findView(ResourceIds.Id2.tv_shoujian_hint);
		sendHintView = (TextView) findView(ResourceIds.Id2.tv_paijian_hint);
		
		nameView = (TextView) findView(ResourceIds.Id2.user_name);
		companyView = (TextView) findView(ResourceIds.Id2.user_commpany_tv);
		phoneView = (TextView) findView(ResourceIds.Id2.user_phone);
		moneyView = (TextView) findView(ResourceIds.Id2.user_center_money);
		signView = (TextView) findView(ResourceIds.Id2.user_sigin_tv);
		msgCountView = (TextView) findView(ResourceIds.Id2.slide_msgNotifyCount);
		routeView = (TextView) findView(ResourceIds.Id2.tvLuYou);
		
		balanceView = (TextView) findView(ResourceIds.Id2.user_yue_tv);
	}

	@Override
	protected void initData() {
		
		super.initData();
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		incomeLayout.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		findView(ResourceIds.Id2.user_center_back).setOnClickListener(this);
		findView(ResourceIds.Id2.user_center_edit).setOnClickListener(this);
		findView(ResourceIds.Id2.user_center_sign).setOnClickListener(this);
		findView(ResourceIds.Id2.user_msg).setOnClickListener(this);
		findView(ResourceIds.Id2.user_center_logout).setOnClickListener(this);
		findView(ResourceIds.Id2.user_header).setOnClickListener(this);
		findView(ResourceIds.Id2.user_search).setOnClickListener(this);
		findView(ResourceIds.Id2.user_operate).setOnClickListener(this);
		findView(ResourceIds.Id2.ll_shoujian).setOnClickListener(this);
		// The station balance row only becomes clickable for these two channel values.
		if("fxsy_courier".equals(CompontApplication.channel)
				|| "kdwz_courier".equals(CompontApplication.channel)){
			findView(ResourceIds.Id2.ll_wangdianyue).setOnClickListener(this);
		}
		findView(ResourceIds.Id2.user_bluetooth).setOnClickListener(this);
		findView(ResourceIds.Id2.user_update_luyou).setOnClickListener(this);
		findView(ResourceIds.Id2.user_update_password).setOnClickListener(this);
		findView(ResourceIds.Id2.user_zhineng_kefu).setOnClickListener(this);
		findView(ResourceIds.Id2.user_my_evaluate).setOnClickListener(this);
		findView(ResourceIds.Id2.user_my_feedback).setOnClickListener(this);
	}

	/**
	 * Handles taps on the screen's own views and also popup item taps, which arrive with view id
	 * 0.
	 */
	public void onClick(View v) {
		int viewId = v.getId();
 		if (viewId == ResourceIds.Id2.user_header_rl || viewId ==ResourceIds.Id2.user_header) {
		} else if (viewId == ResourceIds.Id2.user_history) {
			openActivity(getActivity(), HistoryExpressTwoTeamActivity.class);
		} else if (viewId == ResourceIds.Id2.user_income) {
			openActivity(getActivity(), IncomeDetailActivity.class);
		} else if (viewId == ResourceIds.Id2.user_center_back) {
			exitPage();
		} else if (viewId == ResourceIds.Id2.user_center_edit) {
			openActivity(getActivity(), MyAccountActivity.class);
		} else if (viewId == ResourceIds.Id2.user_center_sign) {
			openActivity(getActivity(), SignUpActivity.class);
		} else if (viewId == ResourceIds.Id2.title_id_left) {
			exitPage();
		} else if (viewId == ResourceIds.Id2.user_msg) {
			openActivity(getActivity(), MsgNotifyFragmentActivity.class);
		} else if (viewId == ResourceIds.Id2.user_center_logout) {
			getSession().putBoolean(getContext(), "autoLogin", false);
			// autoLogin is cleared before the request goes out; the origin code 4 reply finishes
			// logout in onResponse.
			new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_loginOut, ResourceIds.StringIds.dialog_fail_loginOut, 4).request(getString(ResourceIds.StringIds.server_url) + "/user/layout", new RequestParams());
		} else if (viewId == ResourceIds.Id2.user_search) {
			openActivity(getContext(), UserCenterSearchActivity.class);
		} else if (viewId == ResourceIds.Id2.user_operate) {
			openActivity(getContext(), UserCenterOperateExplainActivity.class);
		}
		else if (viewId == ResourceIds.Id2.ll_shoujian) {
			// The time popup is created once and reused, while the route popup is rebuilt on every
			// tap because the route names come from the latest reply.
			if (shoujianPopup == null) {
				shoujianPopup = new ChoiceListPopup(getActivity(), timeOptions, this, true);
			}
			routeMode = false;
			shoujianPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		} else if (viewId == 0) { // item_click: the items of ChoiceListPopup have id 0
			// 弹窗条目点击：routeMode 区分路由选择与时间段选择
			if(routeMode) {
				if(routePopup != null && routePopup.isShowing()) {
					routePopup.dismiss();
				}
				// The tapped item's tag text is matched against routeNames; with duplicate names
				// the last match wins, and no match leaves the route unchanged.
				String s = (String) v.getTag();
				if(routeNames != null && routeNames.length > 0) {
					int result = -1;
					for(int i=0; i< routeNames.length; i++) {
						if(s.equals(routeNames[i])) {
							result = i;
						}
					}
					if(result > -1) {
						routeIndex = result;
						try {
							loadRouteInfo(JsonUtils.getStringOrEmpty(carTypeList.getJSONObject(routeIndex), "id"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				
			} else {
				if(shoujianPopup != null && shoujianPopup.isShowing()) {
					shoujianPopup.dismiss();
				}
				// Same matching against timeOptions; a match resets the range and reloads user
				// info, whose reply relabels the counts through refreshUi.
				String s = (String) v.getTag();
				if(timeOptions != null && timeOptions.length > 0) {
					int result = -1;
					for(int i=0; i< timeOptions.length; i++) {
						if(s.equals(timeOptions[i])) {
							result = i;
						}
					}
					if(result > -1) {
						setTimeRange(result);
						
						loadUserInfo();
					}
				}
			}
 		} else if (viewId == ResourceIds.Id2.user_bluetooth) {
			Intent printerMatch = new Intent(getContext(), PrinterMatchActivity.class);
			startActivity(printerMatch);
		} else if (viewId == ResourceIds.Id2.user_update_password) {
			Intent updatePass = new Intent(getContext(), UpdatePassActivity.class);
			launch(updatePass);
		} else if (viewId == ResourceIds.Id2.user_update_luyou) {	
			
			// carTypeList is filled only by the user-info reply, so without it a toast is shown
			// and no popup opens.
			if(carTypeList == null || carTypeList.length() == 0) {
				showToast("请在后台设置路由并重新登录APP");
				return;
			}
			routeNames = new String[carTypeList.length()];
			for(int i=0; i< carTypeList.length(); i++) {
				try {
					routeNames[i] = JsonUtils.getStringOrEmpty(carTypeList.getJSONObject(i), "routeName");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			routePopup = new ChoiceListPopup(getActivity(), routeNames, this, false);
			routePopup.showAtLocation(getView().getRootView(), Gravity.BOTTOM, 0, 0);
			// routeMode is set here and read when an item is tapped later, so the id-0 branch
			// treats that tap as a route pick.
			routeMode = true;
		} else if(viewId == ResourceIds.Id2.user_my_evaluate) {
			Intent intentEvaluate = new Intent(getContext(), MyEvaluateActivity.class);
			launch(intentEvaluate);
		} else if (viewId == ResourceIds.Id2.user_my_feedback) {
			// 在线反馈
			Intent i = new Intent(getActivity(), FeedBackActivity.class);
			startActivity(i);
		} else if(viewId==ResourceIds.Id2.user_zhineng_kefu){
			Intent dataIntent = new Intent(getActivity(), IntelligentCustomerServiceActivity.class);
     		dataIntent.putExtra("url", "https://bot.4paradigm.com/web/chat/YOUR_APP_ID/YOUR_BOT_ID");
     		dataIntent.putExtra("title_id", "智能客服");
     		launch(dataIntent);
		} else if(viewId==ResourceIds.Id2.ll_wangdianyue) {
			Intent i = new Intent(getContext(), StationRechargeActivity.class);
			// The result comes back to onActivityResult with request code 257.
			startActivityForResult(i, 257);
		}
	}
	
	/**
	 * Origin code 256 sends the reply to onResponse, which reads routeIndex, so the caller must
	 * set routeIndex first.
	 */
	private void loadRouteInfo(String routeId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("routeId", routeId);
		requestLoader = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait, ResourceIds.StringIds.dialog_fail, 0);   
		requestLoader.requestWithCode(getString(ResourceIds.StringIds.server_url) + "/user/cinfo", params, 256);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("快捷工具");
		// If the shared courier is null, it is rebuilt from the JSON saved in the session under
		// "courier"; a parse error leaves it null.
		if (CompontApplication.courier == null) {
			try {
				CompontApplication.courier = ExpressParser2.parseCourier(new JSONObject(getSession().getString(getActivity(), "courier", "")), getString(ResourceIds.StringIds.server_url));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (moneyView != null) {
			if (CompontApplication.courier.sumMoney != null) {      
				moneyView.setText(CompontApplication.courier.sumMoney+getContext().getResources().getString(ResourceIds.StringIds.money_unit));
			}
		}
		// The flag is cleared before the request so later resumes do not reload again until it is
		// set.
		if(needsRefresh) {
			needsRefresh = false;
			loadUserInfo();
		}
		refreshMsgCount();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume, so analytics measures time on this page per visible
		// period.
		MobclickAgent.onPageEnd("快捷工具");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate; the receiver lives from fragment creation to
		// destruction.
		getActivity().unregisterReceiver(updateReceiver);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only the photo picker's state is written into the bundle.
		if (pictureHelper != null)
			pictureHelper.saveState(outState);
	}

	
	/**
	 * Raises the shown pickup or delivery count by one on each broadcast without a server call;
	 * the next user-info reload replaces these numbers.
	 */
	private class UserCountReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 收到广播后把对应的收件/派件数加 1
			String action = intent.getAction();
			if (action != null && action.equals("user.update.paijian")) {
				if (sendCountView != null) {
					// Parsing depends on the view holding an integer, which refreshUi keeps by
					// writing "0" when the value is missing.
					int oldCount = Integer.parseInt(sendCountView.getText().toString().trim());
					sendCountView.setText((oldCount + 1) + "");
				}
			} else if (action != null && action.equals("user.update.shoujian")) {
				if (takeCountView != null) {
					int oldCount = Integer.parseInt(takeCountView.getText().toString().trim());
					takeCountView.setText((oldCount + 1) + "");
				}
			}
		}
	}

}
