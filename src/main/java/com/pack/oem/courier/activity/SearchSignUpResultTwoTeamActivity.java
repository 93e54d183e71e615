/*
 * Shows the sign-in records and count handed over by SearchSignTwoTeamActivity in a pull-to-load
 * list, and fetches further pages of 10 on demand. onCreate reads the intent extras, and
 * bindTitleViews fills the header and attaches the adapter built on signList. onLoadMore triggers
 * requestSignPage, and onResponse appends the reply to that same list before telling the adapter
 * to redraw.
 */
package com.pack.oem.courier.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SignStatus;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.ralsania.mode.view.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchSignUpResultTwoTeamActivity extends PackActivity implements XListView.XListViewListener {
	CustomTitleBar customTitleBar;
	private XListView listView;
	/**
	 * getView reads rows from this list, so appending to it is how new pages appear.
	 */
	private ArrayList<SignStatus> signList;
	private SignStatusAdapter adapter;
	TextView topLineView;
	TextView timeRangeView;//时间段
	TextView dayNumberView;//签到天数
	private String countText;
	private String beginDate;
	private String endDate;

	/**
	 * 分页查询请求序列号
	 */
	private final int firstPage = 0;
	/**
	 * 当前页码
	 */
	private int pageNo = 2;
	/**
	 * Set once a short page arrives; after that, onLoadMore sends nothing.
	 */
	private boolean noMoreData = false;
	/**
	 * Size of the list that came with the intent; it decides whether pull-to-load is offered.
	 */
	private int initialCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.activity_search_sign_up_result_two_team);
		// The extras must be read before bindTitleViews, which displays the range and count and
		// builds the adapter from them.
		signList = getIntent().getParcelableArrayListExtra("check_datas");
		initialCount = signList.size();
		beginDate = getIntent().getStringExtra("beginTime");
		endDate = getIntent().getStringExtra("endTime");
		countText = getIntent().getStringExtra("count");
		bindTitleViews();
	}

	/**
	 * Request code firstPage (0) routes the reply to the paging branch of onResponse. Each call
	 * sends the range with the given page number and a page size of 10 to /user/signCheck.
	 */
	private void requestSignPage(String beginTime, String endTime, int pageNo) {
		apiClient = new CourierRequest(this, this,
				ResourceIds.StringIds.cost_for_sign_info_wait,
				ResourceIds.StringIds.cost_for_sign_info_fail, firstPage);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("beginTime", beginTime);
		requestParams.addBodyParameter("endTime", endTime);
		requestParams.addBodyParameter("pageNo", "" + pageNo);
		requestParams.addBodyParameter("pageSize", "" + 10);
		apiClient.request(getString(ResourceIds.StringIds.server_url)
				+ "/user/signCheck",
				requestParams);
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		customTitleBar = (CustomTitleBar)findViewById(ResourceIds.Id2.title);
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		topLineView = (TextView) findViewById(ResourceIds.Id2.top_line);
		timeRangeView = (TextView) findViewById(ResourceIds.Id2.star_and_end_time);
		dayNumberView = (TextView) findViewById(ResourceIds.Id2.day_number);
		listView = (XListView) findViewById(ResourceIds.Id2.list_sign_check);

		// The range appears as begin and end joined by a hyphen, for example
		// 2024-02-27-2024-03-05.
		timeRangeView.setText(beginDate + "-" + endDate);
		dayNumberView.setText(countText);

		adapter = new SignStatusAdapter(this, signList);
		listView.setAdapter(adapter);
		// Pull-to-load is enabled only when more than 30 records came with the intent.
		// Pull-to-refresh is always off, which is why onRefresh is empty.
		if (initialCount > 30) {
			listView.setPullLoadEnable(true);
		} else {
			listView.setPullLoadEnable(false);
		}
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
	}

	@Override
	public void onResponse(int requestCode, ResponseBean bean, boolean success) {
		switch (requestCode) {
			case firstPage:
				if (success) {
                    Logger.d("签到查询成！！！");
					String signInfo = JsonHelper.getInstance().getString(bean.getData().toString(), "signList");
					Type type = new TypeToken<List<SignStatus>>() {
					}.getType();
					List<SignStatus> morePage = new Gson().fromJson(signInfo, type);
					signList.addAll(morePage);
					adapter.notifyDataSetChanged();
					// A page shorter than 10 sets noMoreData, which blocks further requests. A failed
					// reply leaves pageNo and the flag unchanged, so a later pull retries the same
					// page.
					pageNo++;
					noMoreData = morePage.size() < 10;
				}
				// stopLoadMore runs whether or not the reply succeeded, so the loading footer is
				// released either way.
				listView.stopLoadMore();
				break;
		}
	}
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		if (!noMoreData) {
			requestSignPage(beginDate, endDate, pageNo);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's back button reacts; it closes this screen.
		if (v.getId() == ResourceIds.Id2.title_id_left) {
			finish();
		}
	}

	class SignStatusAdapter extends BaseListAdapter {
		public SignStatusAdapter(Context context, ArrayList list) {
			super(context, list);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			// Rows are recycled: a new row is inflated, and its three TextViews are cached in a
			// ViewHolder tag, only when convertView is null.
			if(convertView == null){
				viewHolder = new ViewHolder();
				convertView = getInflater().inflate(
						ResourceIds.Layout2.sign_up_two_team_item, null);
				viewHolder.dateView = (TextView) convertView.findViewById(ResourceIds.Id2.date);
				viewHolder.signTimeView = (TextView) convertView.findViewById(ResourceIds.Id2.sign_time);
				viewHolder.signOutTimeView = (TextView) convertView.findViewById(ResourceIds.Id2.sign_out_time);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			SignStatus entity = signList.get(position);
			viewHolder.dateView.setText(DateUtils.formatMonthDay(entity.getWorkDate()));
			// The sign-in and sign-out times get fixed 签到 and 签退 suffixes.
			viewHolder.signTimeView.setText(entity.getSignTime() + "签到");
			viewHolder.signOutTimeView.setText(entity.getSignOutTime() + "签退");
			return convertView;
		}
		class ViewHolder {
			TextView dateView;
			TextView signTimeView;
			TextView signOutTimeView;
		}
	}
}
