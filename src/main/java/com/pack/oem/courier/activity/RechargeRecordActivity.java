/*
 * Shows a paged list of recharge records fetched from the server's checkVipHistory endpoint, 20
 * per page, starting at page 1 when the activity is created. onResponse parses the "vipHisList"
 * array with Gson and passes each non-empty page to the handler. The first page creates the
 * adapter; later pages are appended to the shared records list and the adapter is notified. Each
 * record gets a month label derived from its creation time, and the adapter groups rows by that
 * label, showing a header with count, cash and total on the first row of each month.
 * Pull-to-load-more increments pageNo, and a failed load rolls it back.
 */
package com.pack.oem.courier.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.RechardRecordEntity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.views.TitleAndXlistView;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends PackActivity implements XListView.XListViewListener {
	private XListView listView;
	private RecordAdapter adapter;
	private ArrayList<RechardRecordEntity> records;
	private String currentYearMonth;
	private String lastMoneyText;
	private String lastCountText;
	private String lastTotalText;
	private LinearLayout topLayout;
	/**
	 * onResponse matches this code to pick out this screen's reply.
	 */
	private final int REQUEST_CODE=0x121;
	private int pageNo=1;
	private boolean loading=false;
	/**
	 * For both message codes, obj is the parsed page list: what 0 appends to an existing adapter
	 * and what 1 builds the first one.
	 */
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what){
				 case 0: //加载更多数据  -- 上拉加载更多
					ArrayList<RechardRecordEntity> fresh_records=(ArrayList<RechardRecordEntity>)msg.obj;
					addRecords(fresh_records);
					//将时间填充为年月
					fillYearMonth();
					adapter.notifyDataSetChanged();
				break;
				case 1: //首次加载数据
					ArrayList<RechardRecordEntity> more_records=(ArrayList<RechardRecordEntity>)msg.obj;
					addRecords(more_records);
					//将时间填充为年月
					fillYearMonth();
					// The adapter holds the same records list as the activity, so later pages only
					// need notifyDataSetChanged, not a new adapter.
					adapter = new RecordAdapter(RechargeRecordActivity.this,records);
					listView.setAdapter(adapter);
				break;
			}
			super.handleMessage(msg);
		};
	};
	private boolean lastPage=false;
	/**
	 * 列表滚动监听
	 */
	private AbsListView.OnScrollListener scrollListener =new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {

			if(!records.get(firstVisibleItem).getYearMonth().equals(records.get(firstVisibleItem+1).getYearMonth())){
				TitleAndXlistView listView = (TitleAndXlistView)view;
				listView.updateTopView();
			}else{
				RechardRecordEntity item = records.get(firstVisibleItem);
				TitleAndXlistView listView = (TitleAndXlistView)view;
				listView.bindRecord(item);
			}
		}
	};
	/**
	 * 请求充值记录数据
	 */
	private void requestRecords(){
		// Each call builds a fresh request and parameters from the current pageNo; the string ids
		// supply the wait and failure messages.
		apiClient =new CourierRequest(this, this, R.string.recharge_record_wait,R.string.recharge_record_fail, REQUEST_CODE);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("pageNo", String.valueOf(pageNo));
		requestParams.addBodyParameter("pageSize", "20");
		apiClient.request(getString(R.string.server_url)+"/user/checkVipHistory", requestParams);
	}
	/**
	 * 初始化标题栏
	 */
	private void initTitle(){
		findViewById(R.id.title_id_left).setOnClickListener(this);
	}
	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		listView=(XListView) findViewById(R.id.recharge_record_listview);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		records = new ArrayList<RechardRecordEntity>();
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
	}
	@Override
	public void onResponse(int code, ResponseBean responseBean, boolean success) {
		switch (code) {
			case REQUEST_CODE:
				if (success) {
					ArrayList<RechardRecordEntity> re = null;
					Gson gson = new Gson();
					// Reads the "vipHisList" field out of the data JSON as a list; re stays null
					// when nothing parses.
					re = gson.fromJson(JsonHelper.getInstance().getString(responseBean.getData().toString(), "vipHisList"), new TypeToken<List<RechardRecordEntity>>() {}.getType());
					int result=re == null ? 0 : re.size();
					// A null or empty page sends nothing to the handler, but the paging state
					// below is still updated.
					if(re!=null && result>0){
						// A null adapter means no page is shown yet, so the first-load message 1
						// is used.
						if(adapter!=null){
							handler.sendMessage(handler.obtainMessage(0, re));
						}else{
							handler.sendMessage(handler.obtainMessage(1, re));
						}
					}
					lastPage= JsonHelper.getInstance().getBoolean(responseBean.getData().toString(), "isLastPage");
					// Only a last page with fewer than 10 records ends with stopLoadMoreAtEnd. For
					// example, isLastPage true with 15 records takes the else branch, which still
					// turns load-more off and calls stopLoadMore.
					if(lastPage && result<10){
						listView.setPullLoadEnable(false);
						loading=false;
						listView.stopLoadMoreAtEnd();
					}else{
						listView.setPullLoadEnable(!lastPage);
						loading=false;
						listView.stopLoadMore();
					}
				} else {
					// loading is set only by onLoadMore, so a failed later page moves pageNo back
					// and the next pull asks for the same page; a failed first request leaves
					// pageNo at 1.
					if (loading) {
						pageNo--;
					}
					loading=false;
					listView.stopLoadMore();
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Appends in order; it is only reached with non-null, non-empty lists from onResponse.
	 */
	public void addRecords(ArrayList<RechardRecordEntity> rs){
		for (int i = 0; i < rs.size(); i++) {
			RechardRecordEntity r = rs.get(i);
			records.add(r);
		}
	}

	@Override
	public void onRefresh() {
	}
	@Override
	public void onLoadMore() {
			// loading records that pageNo was just advanced, so a failure in onResponse can undo
			// it.
			loading=true;
			pageNo++;
			requestRecords();
	}
	/**
	 * 填充月份信息
	 */
	public void fillYearMonth(){
		// Relabels every record, not only the new page, each time a page arrives.
		for (int i = 0; i < records.size(); i++) {
			RechardRecordEntity r = records.get(i);
			r.setYearMonth(DateUtils.formatDate(r.getCreateTime()));
		}
	}
	/**
	 * 充值记录适配器
	 */
	private class RecordAdapter extends BaseAdapter{
		private Context context;
		private ArrayList<RechardRecordEntity> records;
		/**
		 * Scratch results of computeMonthTotals, overwritten for each row that getView draws.
		 */
		private String monthCount;
		private String monthTotal;
		private String monthCash;
		public RecordAdapter(Context context,ArrayList<RechardRecordEntity> records) {
			super();
			this.context = context;
			this.records = records;
		}
		/**
		 * Counts and sums the records whose month equals yearMonth. A null or empty month matches
		 * nothing, which gives "0". Each amount must parse as a double. Example: 12.5 paid CASH
		 * and 30 paid WEIXIN in the same month give count 2, total 42.5 and cash 12.5.
		 */
		public void computeMonthTotals(ArrayList<RechardRecordEntity> records,String yearMonth){
			int i = 0;
			float total = 0f;
			float cash = 0f;
			// Scans the whole list on every call, and getView calls it once per drawn row, so the
			// work grows with list length.
			for (int j = 0; j < records.size(); j++) {
				RechardRecordEntity re = records.get(j);
				if (yearMonth != null && !yearMonth.equals("") && re.getYearMonth() != null && !re.getYearMonth().equals("") && re.getYearMonth().equals(yearMonth)) {
					i++;
					total += Double.parseDouble(re.getRmoney());
					if ("CASH".equals(re.getPayType())) {
						cash += Double.parseDouble(re.getRmoney());
					}
				}
			}
			monthCount = i + "";
			// Float concatenation prints whole sums with a decimal, so 30 becomes "30.0" and 42.5
			// becomes "42.5".
			monthTotal = total + "";
			monthCash = cash + "";
		}
		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.recharge_record_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			RechardRecordEntity record = records.get(position);
			// The totals for this row's month are computed before the header texts are filled;
			// every row gets header text, even when its header is hidden.
			computeMonthTotals(records, record.getYearMonth());
			holder.dateText.setText(DateUtils.formatDate(record.getCreateTime()));
			currentYearMonth = record.getYearMonth();
			holder.countText.setText(String.valueOf(monthCount)+"笔");
			lastCountText = monthCount+"笔";
			holder.cashText.setText(monthCash + getContext().getResources().getString(R.string.money_unit));
			lastMoneyText = monthCash + getContext().getResources().getString(R.string.money_unit);
			holder.totalMoneyText.setText("总计"+monthTotal + getContext().getResources().getString(R.string.money_unit));
			lastTotalText = "总计"+monthTotal + getContext().getResources().getString(R.string.money_unit);
			// The header shows on row 0 and on any row whose month label differs from the previous
			// row's. When either creation time is null or empty, neither branch runs and the
			// visibility stays as the reused view had it.
			if(position == 0){
				holder.totalLayout.setVisibility(View.VISIBLE);
			} else if(records.get(position).getCreateTime()!=null && records.get(position-1).getCreateTime()!=null && !"".equals(records.get(position).getCreateTime()) && !"".equals(records.get(position-1).getCreateTime())){
				if(position < getCount() && !records.get(position).getYearMonth().equals(records.get(position-1).getYearMonth())){
					holder.totalLayout.setVisibility(View.VISIBLE);
				} else {
					holder.totalLayout.setVisibility(View.GONE);
				}
			}
			// Only CASH and WEIXIN set the icon and amount colour; any other pay type keeps the
			// reused view's values.
			if (record.getPayType() != null && !record.getPayType().equals("")) {
				if (record.getPayType().equals("CASH")) {
					holder.payTypeIcon.setBackgroundResource(R.drawable.detail_cash);
					holder.moneyText.setTextColor(context.getResources().getColor(R.color.order_pay_cash));
				} else if (record.getPayType().equals("WEIXIN")) {
					holder.moneyText.setTextColor(context.getResources().getColor(R.color.dialog_cancel));
					holder.payTypeIcon.setBackgroundResource(R.drawable.detail_weixin);
				}
			}
			// The list numbering shown to the user is 1-based.
			holder.positionText.setText(String.valueOf(position + 1));
			holder.memberText.setText(record.getDisUserNo());
			holder.moneyText.setText(record.getRmoney() + getContext().getResources().getString(R.string.money_unit));
			holder.timeText.setText(record.getCreateTime());
			return convertView;
		}
		private class ViewHolder{
			public TextView positionText;
			public TextView moneyText;
			public TextView memberText;
			public TextView timeText;
			public ImageView payTypeIcon;
			public TextView dateText;
			public TextView countText;
			public TextView cashText;
			public TextView totalMoneyText;
			public LinearLayout totalLayout;
			/**
			 * Caches the view lookups once per inflated row; totalLayout is the per-month header
			 * block.
			 */
			public ViewHolder(View view) {
				super();
				positionText = (TextView) view.findViewById(R.id.recharge_record_item_position);
				moneyText = (TextView) view.findViewById(R.id.recharge_record_item_money);
				memberText = (TextView) view.findViewById(R.id.recharge_record_item_member);
				timeText = (TextView) view.findViewById(R.id.recharge_record_item_time);
				payTypeIcon = (ImageView) view.findViewById(R.id.pay_type_im);
				dateText = (TextView) view.findViewById(R.id.search_time);
				countText = (TextView) view.findViewById(R.id.income_detail_total);
				cashText = (TextView) view.findViewById(R.id.top_cash);
				totalMoneyText = (TextView) view.findViewById(R.id.income_detail_total_money);
				totalLayout = (LinearLayout) view.findViewById(R.id.top_layout);
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_record);
		// bindTitleViews must run before requestRecords because it creates the list view and the
		// records list that the reply fills.
		bindTitleViews();
		initTitle();
		requestRecords();
	}
}
