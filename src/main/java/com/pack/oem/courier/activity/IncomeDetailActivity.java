/*
 * Shows a paged list of income entries fetched from the server, filtered by a JSON object of query
 * fields. onCreate seeds that filter with a one-month date range and calls loadData, which posts
 * the page number and filter values to /order/detail. onResponse appends each page, fills the
 * year-month field and updates the load-more state and the filter summary. onLoadMore advances the
 * page, and the title's right button opens a search screen whose result replaces the filter and
 * restarts at page 1. Tapping a row requests /order/info and opens the waybill screen with the
 * parsed order.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.adapter.IncomeTwoTeamAdapter;
import com.pack.oem.courier.ResourceIds.Id;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.IncomeTwoTeamEntity;
import com.pack.oem.courier.util.PayTypeHelper;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Express;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 收益明细*/
public class IncomeDetailActivity extends PackActivity implements
        AdapterView.OnItemClickListener, XListView.XListViewListener {

    /**
     * Backing list shared with the adapter, so every change to it must be followed by
     * notifyDataSetChanged for the list view to match.
     */
    private ArrayList<IncomeTwoTeamEntity> entities = new ArrayList<IncomeTwoTeamEntity>();
    private IncomeTwoTeamAdapter adapter;
    private XListView listView;
    /**
     * One-based page index; onLoadMore raises it before requesting, and a failed load-more lowers
     * it again.
     */
    private int pageNo = 1;
    /**
     * True only while a load-more request is pending, so onResponse can tell whether a failure
     * should roll back pageNo.
     */
    private boolean loadingMore = false;
    /**
     * Request tags routed by the switch in onResponse; being final ints with constant values lets
     * them serve as case labels.
     */
    private final int listRequestType = 1;
    private final int infoRequestType = 2;
    /**
     * Taken from the server's isLastPage flag and used to turn the load-more footer off.
     */
    private boolean lastPage = false;
    /**
     * Current filter, read by key: status, beginTime, endTime, payType and checkMessage. Absent
     * keys are read as empty strings, and the search screen's result replaces the whole object.
     */
    private JSONObject queryParams = new JSONObject();
    private int pageSize = 10;
    private TextView conditionView;
    /**
     * Row tapped most recently; its status is read when the info response arrives to choose the
     * waybill screen's index.
     */
    private IncomeTwoTeamEntity selectedEntity;

    private void loadData() {

        // Page 1 means a fresh query, so old rows are dropped first and a new filter never appends
        // to previous results.
        if(pageNo==1){
        	entities.clear();
        	adapter.notifyDataSetChanged();
        }
        // The summary is blank until a successful response rebuilds it; after a failed request it
        // stays empty.
        conditionView.setText("");

        // A new request object per load, tagged listRequestType; the two string ids are the wait
        // and failure dialog texts.
        apiClient = new CourierRequest(this, this,
                StringIds.dialog_wait_getincome_detail, StringIds.dialog_fail_getincome_detail, listRequestType);
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pageNo);
        params.addBodyParameter("pageSize", "" + pageSize);
        params.addBodyParameter("orderType", "3");
        params.addBodyParameter("status", JsonUtils.getStringOrEmpty(queryParams, "status"));
        params.addBodyParameter("beginTime", JsonUtils.getStringOrEmpty(queryParams,"beginTime"));
        params.addBodyParameter("endTime", JsonUtils.getStringOrEmpty(queryParams,"endTime"));
        params.addBodyParameter("payType", JsonUtils.getStringOrEmpty(queryParams,"payType"));
        apiClient.request(getString(StringIds.server_url) + "/order/detail", params);
    }

    //显示查询条件
    private void showQueryCondition(){

        // Rebuilds the summary from queryParams on each successful list load. A date pair with
        // equal ends prints one date; otherwise it prints "begin到end".
        conditionView.setText("查询条件：");
        String beginTime = JsonUtils.getStringOrEmpty(queryParams, "beginTime");
        String endTime = JsonUtils.getStringOrEmpty(queryParams,"endTime");
        if(beginTime.length()>0 && endTime.length()>0){
            if(beginTime.equals(endTime)){
                conditionView.append(beginTime);
            }
            else{
                conditionView.append(beginTime + "到" + endTime);
            }
            conditionView.append("  ");
        }

        String checkMessage = JsonUtils.getStringOrEmpty(queryParams,"checkMessage");
        if(checkMessage.length()>0){
            conditionView.append("关键字("+checkMessage+")");
            conditionView.append("  ");
        }

        String status = JsonUtils.getStringOrEmpty(queryParams, "status");
        Logger.d("status:" + status);
        // Non-empty status "1" prints 已收件, "2" prints 已派件, and any other non-empty value prints
        // 未支付.
        if(status.length()>0){
            if(status.equals("1"))
                conditionView.append("已收件");
            else if(status.equals("2"))
                conditionView.append("已派件");
            else
                conditionView.append("未支付");
        }
        // The separator is appended whether or not a status was shown.
        conditionView.append("  ");

        String payType = JsonUtils.getStringOrEmpty(queryParams,"payType");
        if(payType.length()>0) {
            conditionView.append("支付方式(");
            // payType is a comma list that may be single-quoted: "'A','B'" becomes ["A","B"], each
            // mapped to a display name and joined with 、.
            String[] array = payType.replace("'", "").split(",");
            if(array==null || array.length<=0)
                conditionView.append("不限");
            else{
                for(int i=0;i<array.length;i++) {
                    conditionView.append(PayTypeHelper.getPayTypeName(array[i]));
                    if(i!=array.length-1)
                        conditionView.append("、");
                }
            }
            conditionView.append(")");
        }
        else{
            // An empty payType means no payment filter.
            conditionView.append("支付方式(不限)");
        }
    }

    private void initListeners() {
        // Pull-to-refresh is off, so paging comes only from load-more, and onRefresh does nothing.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(true);
        findViewById(Id2.title_id_left).setOnClickListener(this);
        findViewById(Id2.title_id_right).setOnClickListener(this);
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        conditionView = (TextView)findViewById(Id2.tv);
        listView = (XListView) findViewById(Id2.income_detail_xlistview);
        adapter = new IncomeTwoTeamAdapter(getContext(), entities);
        listView.setAdapter(adapter);
   }

    @Override
    public void onResponse(int requestType, ResponseBean response, boolean result) {

        switch (requestType) {

            case listRequestType: {

                // A failed load-more undoes the page step so the next scroll retries the same
                // page: pageNo 3 fails, returns to 2, and the next onLoadMore asks for 3 again.
                if (!result && loadingMore && pageNo > 1) {
                    pageNo -= 1;
                }
                loadingMore = false;
                // Loading indicators stop whether or not the request succeeded.
                listView.stopLoadMore();
                listView.stopRefresh();


                if (result) {
                    //返回了数据。
                    ArrayList<IncomeTwoTeamEntity> data = new Gson().fromJson(
                            JsonHelper.getInstance().getString(response.getData().toString(), "orderList"),
                            new TypeToken<List<IncomeTwoTeamEntity>>() {
                            }.getType());
                    if (data != null) {
                        entities.addAll(data);
                        //填充日期.
                        fillYearMonth();
                    }
                    adapter.notifyDataSetChanged();
                    lastPage = JsonHelper.getInstance().getBoolean(response.getData().toString(), "isLastPage");
                    listView.setPullLoadEnable(!lastPage);

                    // The no-data hint shows only when the accumulated list is empty after this
                    // response.
                    findViewById(Id2.tvHintNoData).setVisibility(entities.size() == 0 ? View.VISIBLE : View.GONE);

                    showQueryCondition();
                }
                break;

            }
            case infoRequestType: {

                if (result) {
                    // Parses the order detail and forwards it, with its status ordinal and the
                    // orderInfo source, to the waybill screen.
                    JSONObject json = response.getData();
                    Express ep;
                    try {
                        ep = ExpressParser2.parseExpress(json, getString(StringIds.server_url));
                        Intent i = new Intent(getActivity(), WaybillFragmentActivity.class);
                        Bundle bb = new Bundle();
                        bb.putBoolean("app_task", true);
                        bb.putSerializable("ORDER_INFO", ep);
                        bb.putInt("velletec_express_type", ep.status.ordinal());
                        bb.putString("source", json.getJSONObject("orderInfo").getString("source"));
                        i.putExtras(bb);
                        if(selectedEntity!=null){
                            // Status "2" opens index 3 and any other status index 4; with no
                            // selected row no index extra is added.
                            if(selectedEntity.getStatus().equals("2")){
                                i.putExtra("index",3);
                            }
                            else{
                                i.putExtra("index",4);
                            }
                        }
                        launch(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

        // The flag is set before the page step so a failed response can undo it.
        loadingMore = true;
        pageNo += 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 0 matches the launchForResult call in onClick, and the search screen
            // returns its filter as a JSON string in "data".
            if (requestCode == 0) {
                String list = data.getStringExtra("data");
                try {
                    // If parsing fails, the previous filter is kept and the reload below still
                    // runs from page 1.
                    queryParams = new JSONObject(list);
                    Logger.d(queryParams.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                pageNo = 1;
                loadData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()== Id2.title_id_right){
            Intent intent = new Intent(this, SearchIncomeActivity.class);
            // The current filter is passed in so the search screen can start from it.
            intent.putExtra("data", queryParams.toString());
            intent.putExtra("from", 1);
            launchForResult(intent,0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.income_detail);
        bindTitleViews();
        initListeners();

        // The default range runs from one month before today to today, in yyyy-MM-dd. Calendar.add
        // clamps the day, so a 31st becomes the last day of a shorter previous month.
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setTime(today);
        calendar.add(Calendar.MONTH, -1);
        Date oneMonth = calendar.getTime();

        try{
            queryParams.put("beginTime", sdf.format(oneMonth));
            queryParams.put("endTime", sdf.format(today));
        }catch(Exception e){
            e.printStackTrace();
        }

        loadData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        RequestParams params = new RequestParams();
        // List positions run one ahead of entities, so the row at pos maps to entities[pos - 1].
        IncomeTwoTeamEntity temp = entities.get(pos -1);
        selectedEntity = temp;
        // The order number and its status, sent as type, identify the order for /order/info.
        params.addBodyParameter("orderNo", temp.getOrderNo());
        params.addBodyParameter("type", temp.getStatus());
        apiClient = new CourierRequest(this, this,
                StringIds.dialog_wait_loadExpressDetail, StringIds.dialog_fail_loadExpress,
                infoRequestType);

        apiClient.request(getString(StringIds.server_url) + "/order/info", params);
    }

    //填充年月信息
    public void fillYearMonth(){
        // Formats each entry's orderTime through DateUtils and stores it as that entry's
        // year-month value.
        for(int i=0;i<entities.size();i++) {
            IncomeTwoTeamEntity temp = entities.get(i);
            temp.setYearMonth(DateUtils.formatDate(temp.getOrderTime()));
        }
    }
}
