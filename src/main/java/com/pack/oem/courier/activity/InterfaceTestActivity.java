/*
 * Repeatedly posts an order-creation request to /order/add and logs each reply. The start button
 * toggles a run: it reads the count, resets the counters and schedules repeatTask on the
 * main-thread handler. Each tick advances currentCount, schedules the next tick using the interval
 * field and sends one request. That request is built from a fixed JSON template whose lgcOrderNo
 * is replaced with the prefix plus (currentCount + 10000). The run ends after the set count, on
 * stop, or when the screen is destroyed.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.ResourceIds.Id;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.Iterator;

import org.json.JSONObject;

public class InterfaceTestActivity extends PackActivity{

	private EditText intervalInput, countInput,orderPrefixInput;

	private TextView logView;
	private Button startButton;
	private ScrollView logScroll;

	/**
	 * Checked by each tick; clearing it on stop or in onDestroy turns any pending tick into a
	 * no-op.
	 */
	private boolean running;
	/**
	 * currentCount is advanced at the start of each tick, so the first request sees 1.
	 */
	private int totalCount, currentCount;

	private Handler handler = new Handler();

	/**
	 * Schedules the next tick before sending, so the pacing does not wait on request setup. With
	 * totalCount 3, ticks 1 to 3 send and tick 4 ends the run.
	 */
	private Runnable repeatTask = new Runnable() {
		@Override
		public void run() {

			if(running){
				currentCount ++;
				if(currentCount<=totalCount){
					// The interval is read in milliseconds on every tick, so edits apply mid-run.
					// Non-numeric text ends the run.
					int interval;
					try {
						interval = Integer.parseInt(intervalInput.getText().toString().trim());
					} catch (NumberFormatException e) {
						// performClick goes through the button's own listener, which sees the "结束"
						// label and stops the run.
						startButton.performClick();
						return;
					}

					handler.postDelayed(repeatTask,interval);
					sendRequest();
				}
				else{
					startButton.performClick();
				}
			}
		}
	};

	private void appendLog(String log){
		logView.append(log);
		logView.append("\n");
		// Scrolls down by a fixed 1000 px so the newest lines stay in view.
		logScroll.scrollBy(0,1000);
	}

	private void sendRequest() {

		appendLog("总次数："+totalCount+"  当前："+currentCount);

		RequestParams params = new RequestParams();

		// Each template key becomes a multipart string part under its literal name, brackets
		// included.
		MultipartEntity entity = new MultipartEntity();
		try {
			JSONObject json = new JSONObject(jsonTemplate);
			json.put("lgcOrderNo",generateOrderNo());

			Iterator iterator = json.keys();
			while(iterator.hasNext()){
				String key = iterator.next().toString();
				String value = json.getString(key);
				entity.addPart(key, new StringBody(value));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		params.setBodyEntity(entity);

		String url = getString(StringIds.server_url) + "/order/add";
		CourierRequest request = new CourierRequest(this,this, StringIds.dialog_wait_commit_recv,
				StringIds.dialog_fail_commit_recv, 0, false);
		request.request(url,params);
	}

	private String generateOrderNo(){

		String prefix = orderPrefixInput.getText().toString().trim();
		// With prefix "T" and currentCount 1 the order number is "T10001".
		return prefix + (currentCount+10000);
	}

	@Override
	public void onResponse(int requestType, ResponseBean observer,
							boolean result) {
		// Tag 0 matches the request built in sendRequest. Success logs the reply's respMsg,
		// lgcOrderNo and respTime fields; failure logs the response message.
		if (requestType == 0) {

			if(result) {
				appendLog(JsonUtils.getStringOrEmpty(observer.getData(), "respMsg") + " -- " +
						JsonUtils.getStringOrEmpty(observer.getData(),"lgcOrderNo") + " -- " +
						JsonUtils.getStringOrEmpty(observer.getData(),"respTime"));
			}
			else{
				appendLog(observer.getMessage());
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == Id2.title_id_left) {
			exitPage();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layout2.interface_test_layout);
		((CustomTitleBar) findViewById(Id2.title)).setTitleClickListener(this);

		intervalInput = (EditText)findViewById(Id2.et);
		countInput = (EditText)findViewById(Id2.etNum);
		orderPrefixInput = (EditText)findViewById(Id2.etOrderPrefix);
		logView = (TextView)findViewById(Id2.tvLog);
		startButton = (Button)findViewById(Id2.btn);
		logScroll = (ScrollView)findViewById(Id2.scrollView);

		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The button label holds the run state: "开始" starts a run and any other label
				// stops it.
				if("开始".equals(startButton.getText().toString().trim())){
					// A non-numeric count leaves the run unstarted.
					int count;
					try {
						count = Integer.parseInt(countInput.getText().toString().trim());
					} catch (NumberFormatException e) {
						return;
					}
					startButton.setText("结束");
					running = true;
					totalCount = count;
					currentCount = 0;
					logView.setText("");
					// Pending ticks are removed before posting, so a quick restart cannot leave
					// two loops running. postAtTime with an uptime of 10 ms is already past, so
					// the first tick runs as soon as the handler is free.
					handler.removeCallbacks(repeatTask);
					handler.postAtTime(repeatTask,10);
				}
				else{
					startButton.setText("开始");
					running = false;
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Stops the loop so no tick touches the views after the screen is gone.
		running = false;
		handler.removeCallbacks(repeatTask);
		super.onDestroy();
	}

	/**
	 * Fixed request body; only lgcOrderNo is replaced per request, and every other field is sent
	 * as written.
	 */
	private String jsonTemplate = "{\"reqNo\":\"1\",\"appVersion\":\"android.kdwz_c.3.6.0\",\"reqTime\":\"2019-07-15 16:07:25\",\"uid\":\"kdwz_courier\",\"rev\":\"1\",\"sendArea\":\"广东省-深圳市-南山区\",\"sendAddr\":\"测试街道测试大厦\",\"sendName\":\"啦啦啦\",\"sendPhone[]\":\"12345678910\",\"sendLocation\":\"\",\"revArea\":\"广东省-深圳市-罗湖区\",\"revAddr\":\"区政府\",\"revName\":\"张三\",\"revPhone[]\":\"13000000000\",\"revLocation\":\"\",\"itemType\":\"1\",\"itemName\":\"\",\"itemStatus\":\"其他\",\"itemWeight\":\"1\",\"freightType\":\"1\",\"cod\":\"0\",\"goodPrice\":\"0.0\",\"idCard\":\"\",\"goodValuation\":\"0.0\",\"goodValuationRate\":\"0.003\",\"payType\":\"CASH\",\"cpay\":\"\",\"vpay\":\"\",\"npay\":\"25.0\",\"lgcOrderNo\":\"111111692\",\"freight\":\"25.0\",\"orderNote\":\"\",\"orderType\":\"1\",\"timeType\":\"水果特速\",\"zidanNumber\":\"\",\"zidanOrder\":\"\",\"receNo\":\"\",\"message\":\"0\"}";
}
