/*
 * Searches orders by a typed or scanned number and opens the chosen order's detail screen. A
 * search clears the list and posts the number, with the stored location, to /order/checkList;
 * onResponse appends the parsed orderList to the list shared with the adapter. Tapping a row
 * stores it in selectedOrder, replaces requestHelper with one bound to detailRequestCode, and
 * posts to /order/info. The detail reply is parsed into an Express and opened in
 * WaybillFragmentActivity, with the tab index taken from selectedOrder's status. A scan result
 * only fills the number box.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.SendExpressAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SpExpress;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrderActivity extends PackActivity implements AdapterView.OnItemClickListener {
    private Button searchButton;
    private EditText orderNoEdit;
    private ListView listView;
    private ArrayList<SpExpress> orders;

    private SendExpressAdapter adapter;
    /**
     * Replaced in onItemClick by a helper built for detailRequestCode; the search passes
     * listRequestCode explicitly through requestWithCode.
     */
    private CourierRequest requestHelper;
    private RequestParams searchParams;

    private void bindListeners() {
        searchButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        listView = (ListView) findViewById(ResourceIds.Id2.search_order_listview);
        // The search box, button and scan icon live in a list header, so the header takes position
        // 0 and data rows start at 1.
        View header = getLayoutInflater().inflate(ResourceIds.Layout2.search_order_header, null);
        searchButton = (Button) header.findViewById(ResourceIds.Id2.search_order_btn);
        orderNoEdit = (EditText) header.findViewById(ResourceIds.Id2.search_order_et);
        header.findViewById(ResourceIds.Id2.search_code_scan).setOnClickListener(this);

        listView.addHeaderView(header);
        requestHelper = new CourierRequest(this, this, ResourceIds.StringIds.search_order_wait, ResourceIds.StringIds.search_order_fail, listRequestCode);

        orders = new ArrayList<SpExpress>();
        // The adapter holds this same list, so results are shown by changing orders and calling
        // notifyDataSetChanged rather than by replacing the list.
        adapter = new SendExpressAdapter(this, orders, 1);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResponse(int requestCode, ResponseBean responseBean, boolean fromServer) {
        // Only server responses update the screen; any other response is ignored.
        if (fromServer) {
            JSONObject jsonObject = responseBean.getData();
            if (requestCode == listRequestCode) {
                try {
                    JSONArray dataArr=jsonObject.getJSONArray("orderList");
                    if(dataArr==null||dataArr.length()==0){
                        showShortToast("没有数据!");
                    }else{
                        // Rows are appended here; the list is emptied when a search starts.
                        orders.addAll(ExpressParser2.parseSpExpresses(jsonObject.getJSONArray("orderList")));
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == detailRequestCode) {
                Express express = null;
                try {
                    express = ExpressParser2.parseExpress(jsonObject, getString(ResourceIds.StringIds.server_url));
                    Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
                    Bundle array = new Bundle();
                    // Only an order in waitReceive state sets app_task for the detail screen.
                    if (express.status == ExpressStatus.waitReceive) {
                        array.putBoolean("app_task", true);
                    }
                    array.putSerializable("ORDER_INFO", express);
                    array.putInt("velletec_express_type", express.status.ordinal());
                    JSONObject orderInfo = jsonObject.getJSONObject("orderInfo");
                    array.putString("source", orderInfo.getString("source"));
                    intent.putExtras(array);
                    // The tab comes from the row's status text: "2" opens tab 3, "1" opens tab 1,
                    // "7" opens tab 0, and any other value opens tab 2, including a blank status
                    // left at -1.
                    int statusStr = -1;
                    if (selectedOrder.statusTv != null && !selectedOrder.statusTv.equals("")) {
                        statusStr = Integer.parseInt(selectedOrder.statusTv);
                    }
                    Logger.d("searchOrder--index-->" + statusStr);
                    //根据订单状态选择详情页的标签
                    if (statusStr == 2) {
                        intent.putExtra("index", 3);
                    } else if (statusStr == 1) {
                        intent.putExtra("index", 1);
                    } else {
                        if (statusStr == 7) {
                            intent.putExtra("index", 0);
                        } else {
                            intent.putExtra("index", 2);
                        }
                    }
                    launch(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 0 is the scanner launched from search_code_scan. Its "velletec_data"
                // result fills the order-number box without starting a search.
                case 0:
                    if (data != null) {
                        String result = data.getStringExtra("velletec_data");
                        if (result != null) {
                            orderNoEdit.setText(result);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.Id2.search_order_btn) {
            if (StringUtils.isEmpty(orderNoEdit)) {
                showShortToast(getString(ResourceIds.StringIds.search_order_hint));
            } else {
                // Clearing before the request keeps rows from an earlier search from mixing with
                // the new ones.
                orders.clear();
                adapter.notifyDataSetChanged();
                String orderNo = orderNoEdit.getText().toString().trim();
                searchParams = new RequestParams();
                // Location comes from the session and defaults to empty strings; orderStatus "0"
                // and pageSize "100" are fixed for every search.
                searchParams.addBodyParameter("longitude", getSession().getString(getActivity(), "longitude", ""));
                searchParams.addBodyParameter("latitude", getSession().getString(getActivity(), "latitude", ""));
                searchParams.addBodyParameter("orderStatus", "0");
                searchParams.addBodyParameter("checkMessage",orderNo);
                searchParams.addBodyParameter("pageSize","100");
                requestHelper.requestWithCode(getString(ResourceIds.StringIds.server_url) + "/order/checkList", searchParams,listRequestCode);
            }
        } else if (id == ResourceIds.Id2.search_code_scan) {
            // Request code 0 routes the scanner's reply to onActivityResult, a separate path from
            // onResponse, where listRequestCode also has the value 0.
            launchForResult(new Intent(getActivity(), ScanCodeActivity.class), 0);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceIds.Layout2.search_order);
        bindTitleViews();
        bindListeners();
    }

    /**
     * onResponse uses these codes to tell list replies apart from detail replies.
     */
    private final int listRequestCode = 0;
    private final int detailRequestCode = 1;
    private SpExpress selectedOrder;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RequestParams params = new RequestParams();
        //列表带有头部视图，位置需减一
        selectedOrder = orders.get(position - 1);
        // selectedOrder is kept so that onResponse can choose the detail tab from its status when
        // the reply arrives.
        params.addBodyParameter("orderNo", selectedOrder.expressId);
        // The type sent with the detail request follows the status text: "1" sends 0, "7" sends 2,
        // and "2", any other status or a null one sends 1.
        if (selectedOrder.statusTv != null && !selectedOrder.equals("")) {
            if (selectedOrder.statusTv.equals("2")) {
                params.addBodyParameter("type", "1");
            } else if (selectedOrder.statusTv.equals("1")) {
                params.addBodyParameter("type", "0");
            } else if (selectedOrder.statusTv.equals("7")) {
                params.addBodyParameter("type", "2");
            } else {
                params.addBodyParameter("type", "1");
            }
        } else {
            params.addBodyParameter("type", "1");
        }
        // A new helper is built so that the wait and failure messages and detailRequestCode match
        // the detail request.
        requestHelper = new CourierRequest(this, SearchOrderActivity.this, ResourceIds.StringIds.dialog_wait_loadExpressDetail, ResourceIds.StringIds.dialog_fail_loadExpress, detailRequestCode);
        requestHelper.request(getString(ResourceIds.StringIds.server_url) + "/order/info", params);
    }
}
