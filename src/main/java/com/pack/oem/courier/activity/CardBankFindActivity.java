/*
 * Searches bank entries by keyword through /bank/search, shows the results one page at a time, and
 * returns the tapped entry to the caller as the "extra_card_bank" extra with RESULT_OK. One
 * CourierRequest, created in onCreate, is reused for every search. onResponse takes the current
 * page, the total count and the last-page flag from the server and replaces the adapter data. The
 * page and keyword fields are shared between the click handler and searchBank, and each search
 * must be started from the find button first.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.adapter.EmpCardBankAdapter;
import com.pack.oem.courier.R;
import com.pack.oem.courier.bean.EmpCardBank;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;

import org.json.JSONException;

public class CardBankFindActivity extends CompontUtilActivity implements AdapterView.OnItemClickListener {
	private ImageView searchButton;
	private ImageView backButton;
	private ImageView lastPageButton;
	private ImageView nextPageButton;
	private EditText keyEdit;
	private TextView pageNoText;
	private ListView listView;
	/**
	 * Created once with request id 0; every search reuses it.
	 */
	CourierRequest request;
	EmpCardBankAdapter adapter;
	RequestParams params;
	int page = 1;
	String keyword;
	/**
	 * Starts true so next-page is refused until a search has returned.
	 */
	boolean isLastPage = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_bank_find_page);
		initView();
		request = new CourierRequest(this, this,R.string.dialog_wait_getCardBank, 
				R.string.dialog_fail_getCardBank, 0);
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		searchButton = (ImageView) findViewById(R.id.card_bank_find);
		keyEdit = (EditText) findViewById(R.id.card_bank_key);
		backButton = (ImageView) findViewById(R.id.card_bank_back);
		pageNoText = (TextView) findViewById(R.id.card_bank_pageNo);
		lastPageButton = (ImageView) findViewById(R.id.card_bank_lastPage);
		nextPageButton = (ImageView) findViewById(R.id.card_bank_nextPage);
		listView = (ListView) findViewById(R.id.card_bank_listView);
		adapter = new EmpCardBankAdapter(getContext(), new ArrayList<EmpCardBank>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		CustomTitleBar title = (CustomTitleBar) findViewById(R.id.title);
		title.setTitleClickListener(this);
		searchButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		lastPageButton.setOnClickListener(this);
		nextPageButton.setOnClickListener(this);
	}
	
	/**
	 * Sends the page field, not the pageNo argument; the paging clicks have already changed the
	 * field before this method runs.
	 */
	private void searchBank(String key,String pageNo) {
		params = new RequestParams();
		params.addBodyParameter("keyWord", key);
		params.addBodyParameter("pageNo", page+"");
		Logger.d("关键字为"+key);
		request.request(getString(R.string.server_url) + "/bank/search", params);
	}
	
	@Override
	public void onResponse(int requestId, ResponseBean rd, boolean success) {
		if (success) {
			try {
				Logger.d("网络放回"+rd.getData());
			 int totalCount = rd.getData().getInt("totalCount");
			 page = rd.getData().getInt("cp");
			 // Shows current page over total pages at 10 per page, rounded up: a totalCount of 25
			 // gives 2 + 1 = 3, so page 2 displays "2/3".
			 pageNoText.setText(page+"/"+(totalCount/10+(totalCount%10==0?0:1)));
			 isLastPage = rd.getData().getBoolean("isLastPage");
			 ArrayList<EmpCardBank> data = ExpressParser2.parseEmpCardBanks(rd.getData().getJSONArray("cnapsNoList"));
			 // The no-match toast appears only for a parsed but empty list; the adapter gets the
			 // result either way.
			 if(data!=null&&data.isEmpty()) {
				 showShortToastById(R.string.dialog_toast_getCardBankNoMatchData);
			 }
			 adapter.setData(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id==R.id.title_id_left||id ==R.id.card_bank_back) {
			exitPage();
		}else if(id == R.id.card_bank_lastPage) {
			if(page ==1) {
				showShortToastById(R.string.toast_dataHasNoLastPage);
			}else {
				// The post-decrement passes the old value as a string but has already moved the
				// field, so the request asks for the previous page.
				searchBank(keyword,""+page--);
			}
		}else if(id ==R.id.card_bank_nextPage) {
			if(isLastPage) {
				showShortToastById(R.string.toast_dataHasNoNextPage);
			}else {
				searchBank(keyword,""+page++);
			}
		}else if(id ==R.id.card_bank_find) {
			if(StringUtils.isEmpty(keyEdit)) {
				showShortToastById(R.string.toast_cardBankKeyNotNull);
				return;
			}
			// A new search always restarts from page 1 and stores the keyword for the paging
			// buttons.
			keyword = keyEdit.getText().toString();
			page =1;
			searchBank(keyword,""+1);
			return;
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header row here, so the clicked position indexes the adapter directly.
        Bundle bundle = new Bundle();    
        bundle.putSerializable("extra_card_bank",adapter.getItem(position));  
        Intent intent = new Intent();
        intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		exitPage();
	}
	

}
