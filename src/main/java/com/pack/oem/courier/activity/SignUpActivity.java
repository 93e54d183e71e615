/*
 * Shows the courier's sign-in and sign-out records and toggles between signing in and signing out.
 * onCreate binds the views and requests "/user/signStatus"; that response sets the button label
 * and replaces the list. The button's current label decides whether "/user/sign" or
 * "/user/signOut" is called, and success appends a local record stamped with the current HH:mm
 * time. The right title button opens a search screen whose returned range queries
 * "/user/signCheck", switching the list into duration mode, where each row's status is a
 * decimal-hours string shown as hours and minutes. All four requests report to onResponse and are
 * told apart by request code.
 */
package com.pack.oem.courier.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.SignStatus;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.ralsania.mode.view.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends PackActivity implements XListView.XListViewListener{
    /**
     * Request codes for the four server calls; onResponse switches on them, so they must stay
     * distinct.
     */
    private final int signInRequest = 0x00000000;
    private final int signOutRequest = 0x00000001;
    private final int signListRequest = 0x00000003;
    private final int signDetailRequest = 0x00000004;

    private XListView listView;
    private TextView hoursView;
    private TextView signTimesView;
    private TextView noDataView;
    private TextView signUpTimeView;
    private Button signInButton;
    private StatusAdapter adapter;
    private ArrayList<SignStatus> statusList;
    private CustomTitleBar customTitleBar;
    /**
     * Formats the time on records appended locally after a successful sign in or sign out.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * 0 shows each row's status text as it is; 1, set only after a search returns, renders it
     * through parseDuration.
     */
    private int durationMode = 0;

    /**
     * The button is re-enabled for every response because onClick disables it to block double
     * taps; stopRefresh runs after every case.
     */
    @Override
    public void onResponse(int reqCode, ResponseBean res, boolean success) {
        signInButton.setEnabled(true);
        switch (reqCode) {
            case signInRequest:
                if (success) {
                    showShortToast(getString(ResourceIds.StringIds.home_sigin_in_seccess));
                    CompontApplication.signedIn =true ;
                    getSession().putBoolean(this, "sign", true);
                    signInButton.setText(getString(ResourceIds.StringIds.home_sigin_out));
                    // Appended at the end of the list; the adapter shares statusList, so
                    // notifyDataSetChanged shows the new row.
                    statusList.add(statusList.size(),new SignStatus("已签到", timeFormat.format(new Date(System.currentTimeMillis()))));
                    adapter.notifyDataSetChanged();
                }

                break;
            case signOutRequest:
                if (success) {
                    showShortToast(getString(ResourceIds.StringIds.home_sigin_out_seccess));
                    CompontApplication.signedIn =false ;
                    getSession().putBoolean(this, "sign", false);
                    signInButton.setText(getString(ResourceIds.StringIds.home_sigin_in));
                    statusList.add(statusList.size(),new SignStatus("已签退", timeFormat.format(new Date(System.currentTimeMillis()))));
                    adapter.notifyDataSetChanged();
                }
                break;
            case signListRequest:

                if (success) {
                    JSONObject jsonObject = res.getData();

                    try {

                        // "Y" means currently signed in, so the label offers sign-out; any other
                        // value offers sign-in. A missing key throws and skips the list update.
                        String signStatus = jsonObject.getString("signStatus");
                        if("Y".equals(signStatus)){

                            signInButton.setText(getString(ResourceIds.StringIds.home_sigin_out));
                        }else {
                            signInButton.setText(getString(ResourceIds.StringIds.home_sigin_in));
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("signList");

                        replaceStatuses(jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case signDetailRequest:
                if (success) {
                    Logger.d("签到查询成！！！");
                    noDataView.setVisibility(View.GONE);
                    JSONObject signData = res.getData();
                    try {
                        // A JSONException stops the remaining steps, e.g. a missing signTime
                        // leaves the hours text unchanged and adds no rows.
                        signTimesView.setText(signData.getString("signTimes"));
                        String signTime = signData.getString("signTime");
                        // For example "2.50" parses to hours "2" and minutes "30", shown as
                        // 2小时30分钟; a value without a dot gives two nulls and shows 0分钟.
                        String strings[] = parseDuration(signTime);

                        if(strings[0]!=null){
                          if(strings[1]!=null){
                              hoursView.setText(strings[0]+"小时"+strings[1]+"分钟");
                          }else {
                              hoursView.setText(strings[0]+"小时0分钟");
                          }
                        }else {
                            if(strings[1]!=null){
                                hoursView.setText(strings[1]+"分钟");
                            }else {
                                hoursView.setText("0分钟");
                            }
                        }
                        // Rows are appended, not replaced; onActivityResult cleared the list
                        // before sending this request.
                        JSONArray signList = signData.getJSONArray("signList");
                        appendStatuses(signList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
                break;
        }
        listView.stopRefresh();
    }

    /**
     * Clears the shared list and refills it from signStatus and signTime; an entry missing a key
     * is logged and skipped while the others are still added.
     */
    private void replaceStatuses(JSONArray array) {
        if(statusList!=null){
            statusList.clear();
        }
        int size = array.length();
        for (int i = 0; i < size; i++) {
            try {
                JSONObject jo = array.getJSONObject(i);
                statusList.add(new SignStatus(jo.getString("signStatus"), jo.getString("signTime")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.d("size="+statusList.size());
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads signWorkTime as the row's status, which the adapter parses as a duration in mode 1,
     * and createTime as its time.
     */
    private void appendStatuses(JSONArray array) {
        int size = array.length();
        for (int i = 0; i < size; i++) {
            try {
                JSONObject jo = array.getJSONObject(i);
                statusList.add(new SignStatus(jo.getString("signWorkTime"), jo.getString("createTime")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void requestSignStatus() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.cost_for_sign_info_wait, ResourceIds.StringIds.cost_for_sign_info_fail, signListRequest);
        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/user/signStatus", null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == ResourceIds.Id2.title_id_right) {
            // Request code 0 is matched in onActivityResult to run the range query.
            launchForResult(new Intent(this, SearchSignTwoTeamActivity.class), 0);
        }else if(view.getId() == ResourceIds.Id2.sign_up_in){
            // Disabled until onResponse re-enables it, so one tap sends at most one request.
            signInButton.setEnabled(false);
            String label = signInButton.getText().toString().trim();
            // The request is chosen by comparing the button text with the sign-in and sign-out
            // strings that onResponse sets.
            if (label.equals(getString(ResourceIds.StringIds.home_sigin_in))) {
                apiClient = new CourierRequest(this, this, ResourceIds.StringIds.home_sigin_in_wait, ResourceIds.StringIds.home_sigin_in_fail, signInRequest);
                apiClient.request(getString(ResourceIds.StringIds.server_url) + "/user/sign", null);
            } else if (label.equals(getString(ResourceIds.StringIds.home_sigin_out))) {
                apiClient = new CourierRequest(this, this, ResourceIds.StringIds.home_sigin_out_wait, ResourceIds.StringIds.home_sigin_out_fail, signOutRequest);
                apiClient.request(getString(ResourceIds.StringIds.server_url) + "/user/signOut", null);
            }

        }
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        customTitleBar =(CustomTitleBar)findViewById(ResourceIds.Id2.title) ;
        signUpTimeView = (TextView) findViewById(ResourceIds.Id2.sign_up_time);
        // showToday writes into signUpTimeView, so it must run after that view is found.
        showToday();
        signInButton = (Button) findViewById(ResourceIds.Id2.sign_up_in);
        listView = (XListView) findViewById(ResourceIds.Id2.sign_up_listview);
        // Pull-to-refresh and load-more are both switched off on the list.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        statusList = new ArrayList<>();
        // The adapter wraps statusList itself, so every later add or clear on the list reaches the
        // rows after notifyDataSetChanged.
        adapter = new StatusAdapter(this, statusList);
        listView.setAdapter(adapter);
        signTimesView = (TextView) findViewById(ResourceIds.Id2.sign_up_date);
        hoursView = (TextView) findViewById(ResourceIds.Id2.sign_up_hours);
        noDataView = (TextView) findViewById(ResourceIds.Id2.sign_up_nodata);

    }
    private void bindListeners(){
        signInButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_right).setOnClickListener(this);
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added; parts are not zero-padded, e.g. the fifth of
     * March shows month 3 and day 5.
     */
    private void showToday(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        signUpTimeView.setText(year+"-"+month+"-"+day);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindTitleViews looks up views, and bindListeners needs the
        // button found there.
        setContentView(ResourceIds.Layout2.sign_up);
        bindTitleViews();
        bindListeners();
        //进入页面查询签到及签到状态
        requestSignStatus();
    }


    @Override
    public void onLoadMore() {}

    /**
     * Re-queries the status; its response replaces the list and stopRefresh ends the refresh
     * indicator.
     */
    @Override
    public void onRefresh() {
        requestSignStatus();
    }
    /**
     * On a search result, clears the list, switches to duration mode, swaps the header for the
     * search header and posts the "star" and "end" extras as beginTime and endTime.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK &&requestCode == 0) {
            if (intent != null) {
                statusList.clear();
                adapter.notifyDataSetChanged();
                durationMode = 1;
                findViewById(ResourceIds.Id2.sign_up_top).setVisibility(View.GONE);
                findViewById(ResourceIds.Id2.sign_up_top_search).setVisibility(View.VISIBLE);
                String startTimeString = intent.getStringExtra("star");
                String endTimeString = intent.getStringExtra("end");
                requestParams = new RequestParams();
                requestParams.addBodyParameter("beginTime", startTimeString);
                requestParams.addBodyParameter("endTime", endTimeString);
                apiClient = new CourierRequest(this, this, ResourceIds.StringIds.cost_for_sign_info_wait, ResourceIds.StringIds.cost_for_sign_info_fail, signDetailRequest);
                apiClient.request(getString(ResourceIds.StringIds.server_url) + "/user/signCheck", requestParams);
            }
        }
    }
    /**
     * Reuses row views through a ViewHolder stored in the view's tag, so lookups run only when a
     * row is first inflated.
     */
    class StatusAdapter extends BaseListAdapter{

        public StatusAdapter(Context c, ArrayList datas) {
            super(c, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if(convertView==null){
                holder = new ViewHolder();
                convertView = getInflater().inflate(ResourceIds.Layout2.sign_up_item,null);
                holder.statusText = (TextView) convertView.findViewById(ResourceIds.Id2.sign_up_item_status);
                holder.timeText = (TextView)convertView.findViewById(ResourceIds.Id2.sign_up_item_time);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            SignStatus status = (SignStatus) getItem(position);
            // In mode 0 the status is plain text; in mode 1 it is a decimal-hours string turned
            // into hours and minutes with the same rules as the summary line.
            if(durationMode==0){
                holder.statusText.setText(status.getSignStatus());
            }else {
                String signDuration = status.getSignStatus();

                String strings[] = parseDuration(signDuration);
                if(strings[0]!=null){
                    if(strings[1]!=null){
                        holder.statusText.setText(strings[0]+"小时"+strings[1]+"分钟");
                    }else {
                        holder.statusText.setText(strings[0]+"小时0分钟");
                    }
                }else {
                    if(strings[1]!=null){
                        holder.statusText.setText(strings[1]+"分钟");
                    }else {
                        holder.statusText.setText("0分钟");
                    }
                }

            }
            holder.timeText.setText(status.getSignTime());
            return convertView;
        }

        class ViewHolder{
            TextView statusText;
            TextView timeText;
        }
    }

    /**
     * Reads the string as hours with a two-digit fraction of an hour: the integer part is hours
     * (null when "0") and the fraction times 60 over 100 is minutes (null when "00"). For example
     * "1.25" gives hours "1" and minutes "15", and "0.00" gives two nulls. A null, empty or
     * dotless string also returns two nulls.
     */
    private String[] parseDuration(String str){
        String strings[] = new String[2];
        Logger.d("str="+str);
        if(str!=null&&!str.equals("")){
            if(str.contains(".")){
                String calculate[] = str.split("\\.");
                if(calculate[0].equals("0")){
                    strings[0] = null;
                }else {
                    strings[0] = calculate[0];
                }
                if(calculate[1]!=null&&!calculate[1].equals("00")){
                    String minute = String.valueOf(Integer.parseInt(calculate[1])*60/100);
                    strings[1] = minute;
                }else{
                    strings[1] = null;
                }
            }
        }
        return strings;
    }
}
