/*
 * Looks up a waybill by the number typed in or scanned, and shows its sender and receiver in a
 * list header with the tracking records below. The search button (clicked on its own after 200 ms
 * when a number comes in the intent) calls searchOrder, which posts the number with type "0" or
 * "1" depending on the transfer checkbox. onResponse fills the header from "orderInfo" and parses
 * "list" into the adapter, swapping the list for the empty view when there is nothing to show. The
 * scanner returns through onActivityResult with request code 2.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.OrderSearchAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.OrderSearchEntity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单查询
 */
public class ToolsSearchOrderActivity extends PackActivity {

	private EditText orderInput;   //运单号
	private Button searchButton;   //搜索按钮
	private ImageView scanButton;  //扫码按钮
	private CheckBox transCheckBox;   //是否查询转单的checkbox
	private ListView resultList;   //运单信息列表
	private ArrayList<OrderSearchEntity> orders;  //运单信息列表数据
    private OrderSearchAdapter adapter;  //运单信息Adapter
    /**
     * Exactly one of resultList and this view is visible at a time.
     */
    private LinearLayout emptyView;   //只用于控制TextView和ListView互斥显示
    /**
     * Inflated without a parent in onCreate and added as the list's header; onResponse fills its
     * fields.
     */
    private View headerView;
    private final int searchType = 2;
    /**
     * Mirrors the checkbox: the listener sets it on every change, including changes made through
     * the text label.
     */
    private boolean transOnly;  //是否查询转单
    private TextView transText;

    @Override
    public void bindTitleViews(){
        orderInput = (EditText) findViewById(R.id.search_order_et);
        searchButton = (Button)findViewById(R.id.search_waybill_payment);
        scanButton = (ImageView) findViewById(R.id.search_scan_code);
        transCheckBox = (CheckBox) findViewById(R.id.istrans);
        resultList = (ListView) findViewById(R.id.trans_info_list);
        emptyView = (LinearLayout) findViewById(R.id.nothing);
        transText = (TextView) findViewById(R.id.trans_text);

        transCheckBox.setOnCheckedChangeListener(transCheckListener);
        findViewById(R.id.title_id_left).setOnClickListener(this);
        orderInput.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        transText.setOnClickListener(this);
    }

    /**
     * A header parse failure (for example, no "orderInfo" object) is caught and logged, and the
     * list below is still parsed. A failed request only shows the empty view and leaves the old
     * header text in place.
     */
    @Override
    public void onResponse(int requestCode, ResponseBean response, boolean isSuccess) {
        if(isSuccess){
            try {
                JSONObject json = response.getData().getJSONObject("orderInfo");
                // Area and street are joined with no separator: "X区" and "Y路" give "X区Y路".
                String senderAddress = JsonUtils.getStringOrEmpty(json, "sendArea") + JsonUtils.getStringOrEmpty(json, "sendAddr");
                String receiverAddress = JsonUtils.getStringOrEmpty(json, "revArea") + JsonUtils.getStringOrEmpty(json, "revAddr");
                ((TextView)headerView.findViewById(R.id.tv1)).setText(JsonUtils.getStringOrEmpty(json, "lgcOrderNo"));
                ((TextView)headerView.findViewById(R.id.sendPhone)).setText(JsonUtils.getStringOrEmpty(json, "sendPhone"));
                ((TextView)headerView.findViewById(R.id.tv2)).setText(senderAddress);
                ((TextView)headerView.findViewById(R.id.sevPhone)).setText(JsonUtils.getStringOrEmpty(json, "revPhone"));
                ((TextView)headerView.findViewById(R.id.tv3)).setText(receiverAddress);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            orders = new ArrayList<OrderSearchEntity>();
            // The "list" array becomes OrderSearchEntity objects through Gson, and a new adapter
            // is built on every successful search.
            orders=new Gson().fromJson(JsonHelper.getInstance().getJsonArray(response.getData().toString(), "list").toString(), new TypeToken<List<OrderSearchEntity>>() {}.getType());
            if(orders.size()>0){
                emptyView.setVisibility(View.GONE);
                resultList.setVisibility(View.VISIBLE);
                adapter = new OrderSearchAdapter(this, orders);
                resultList.setAdapter(adapter);
            }else {
                resultList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        }else {
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches post to trackInfo with request code 0 and differ only in type: "1" when
     * transOnly is true, "0" otherwise. The number is trimmed before sending.
     */
    public void searchOrder(){
        apiClient=new CourierRequest(this, this, R.string.network_default_wait, R.string.network_default_fail, 0);
        if(!transOnly){
            RequestParams params=new RequestParams();
            params.addBodyParameter("type", "0");
            params.addBodyParameter("lgcOrderNo", orderInput.getText().toString().trim());
            apiClient.request(getString(R.string.server_url)+ApiUrls.trackInfo, params);
        }else{
            RequestParams params=new RequestParams();
            params.addBodyParameter("type", "1");
            params.addBodyParameter("lgcOrderNo", orderInput.getText().toString().trim());
            apiClient.request(getString(R.string.server_url)+ApiUrls.trackInfo, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 2 matches the scanner launch in onClick. The scanned number only fills the
        // input and does not start a search.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (intent != null) {
                    String data = intent.getStringExtra("velletec_data");
                    if(data != null) {
                        orderInput.setText(data);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.title_id_left){
            finish();
        } else if(id == R.id.search_waybill_payment){//运单查询
            // StringUtils.isEmpty is given the EditText itself; a blank input shows a toast and
            // sends nothing.
            if (StringUtils.isEmpty(orderInput)) {
                showShortToast("请输入运单号或者转单号");
            } else {
                searchOrder();
            }
        } else if (id == R.id.search_scan_code) {//捕捉运单号
            Intent i = new Intent(getContext(), ScanCodeActivity.class);
            launchForResult(i, 2);
        } else if(id == R.id.trans_text){  //点击文字切换勾选
            if (transCheckBox.isChecked()) {
                transCheckBox.setChecked(false);
                transOnly = false;
            } else {
                transCheckBox.setChecked(true);
                transOnly = true;
            }
        }
    }

    private CompoundButton.OnCheckedChangeListener transCheckListener = new CompoundButton.OnCheckedChangeListener(){
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                transOnly = true;
            }else {
                transOnly = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_search_order);
        // Inflated before bindTitleViews and added to the list afterwards, before onResponse first
        // calls setAdapter; that is the order older ListView versions require for header views.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_tools_search_order, null);
        bindTitleViews();
        String lgcOrderNo = getIntent().getStringExtra("lgcOrderNo");
        if (lgcOrderNo != null && lgcOrderNo.length() > 0) {
            orderInput.setText(lgcOrderNo);
            // The delayed click lets onCreate finish first, so the header is already attached when
            // the search runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchButton.performClick();
                }
            }, 200);
        }
        resultList.addHeaderView(headerView);
    }


}
