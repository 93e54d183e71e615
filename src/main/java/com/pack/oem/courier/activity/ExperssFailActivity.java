/*
 * Lets a courier pick a failure or problem reason code for an order, then either submits it to the
 * server or passes it on to a scan screen. onCreate reads the launch extras, binds the views and
 * fetches one of two reason lists. onResponse puts that list into ReasonAdapter and copies the
 * first code into the code field. Tapping a row goes through the Handler to write that row's code
 * into the field, and typing in the field filters the adapter to codes that contain the typed
 * text. The selecting and firstChange flags stop code-driven text updates from filtering the list
 * again, and the submit button branches on the extras and the adapter's current selection.
 */
package com.pack.oem.courier.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Color2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.title.CustomTitleBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.activity.SmtoolsQuestionScanActivity;

/**
 * Registers itself as the code field's TextWatcher and handles the back and submit clicks, as well
 * as the responses to the requests it builds.
 */
public class ExperssFailActivity extends PackActivity implements TextWatcher {

    private CustomTitleBar customTitleBar;
    private EditText failDetail;
    private LinearLayout smQuesLayout;
    private ListView listView;
    private EditText codeEdit;
    private ReasonAdapter adapter;
    private Button submitButton;
    /**
     * Full reason list from the last non-empty list response. Filtering only replaces the
     * adapter's own array, never this one, so clearing the field can bring back every row.
     */
    private JSONArray reasons;

    /**
     * Both list endpoints use this id, so onResponse handles the problem-scan reasons and the
     * failure reasons in the same way.
     */
    private final int listRequest = 0;
    private final int submitRequest = 1;
    /**
     * Comes from the from_zhiliu extra and makes submit post to /other/pro instead of /order/sign.
     */
    private Boolean fromZhiliu = false;
    /**
     * Text of the reason last copied into the code field, either by a row tap or by
     * selectFirstReason; the scan screens receive it as the content extra.
     */
    private String reasonContext;
    private String lgcNo = "";

    /**
     * Set by a row tap and cleared by the Handler once it has set the code text, so
     * afterTextChanged skips filtering for that change.
     */
    public boolean selecting = false;
    /**
     * Makes afterTextChanged ignore the field's first text change. When the list arrives before
     * any typing, that change is selectFirstReason writing the first code, which would otherwise
     * filter the list down to that one code.
     */
    private boolean firstChange = true;

    /**
     * Fetches the ordinary failure reasons with empty parameters; the reply reaches onResponse
     * under listRequest.
     */
    private void loadFailReasons(){
        apiClient  = new CourierRequest(this,this,StringIds.express_fail_wait,StringIds.express_fail_fail,listRequest);
        apiClient.request(getString(StringIds.server_url)+ApiUrls.userError,new RequestParams());
    }

    /**
     * Same as loadFailReasons but calls the manager problem-reason endpoint, which onCreate uses
     * when mode is 1.
     */
    private void loadSmQuestionReasons(){
        apiClient = new CourierRequest(this,this,StringIds.express_fail_wait,StringIds.express_fail_fail,listRequest);
        apiClient.request(getString(StringIds.server_url)+ApiUrls.managerError,new RequestParams());
    }

    /**
     * Needs the content view, so onCreate calls it after setContentView. The adapter starts on an
     * empty array so getCount works before the list arrives, and it gets the handler field, which
     * field initialization has already built before onCreate runs.
     */
    @Override
    protected void bindTitleViews(){
        super.bindTitleViews();
        customTitleBar = (CustomTitleBar) findViewById(Id2.title);
        smQuesLayout = (LinearLayout) findViewById(Id2.sm_ques_linear);
        failDetail = (EditText) findViewById(Id2.fail_detail_et);
        listView = (ListView) findViewById(Id2.express_fail_listview);
        codeEdit = (EditText) findViewById(Id2.express_fail_code);
        submitButton = (Button) findViewById(Id2.express_fail_sure);


        findViewById(Id2.title_id_left).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(this);
        reasons = new JSONArray();
        adapter = new ReasonAdapter(this,reasons,handler);
        listView.setAdapter(adapter);
        listView.requestFocus();
    }


    /**
     * Failed responses are ignored completely; on success the id tells whether a reason list or a
     * submit result came back.
     */
    @Override
    public void onResponse(int id, ResponseBean response, boolean success) {
        if(success){
            switch(id){
                case listRequest:
                    JSONArray temp = null;
                    try {
                        temp = response.getData().getJSONArray("list");
                        // An empty list keeps the current reasons, so the screen can stay on the
                        // initial empty array. A missing list key throws JSONException, which is
                        // only printed. A non-empty list replaces both copies and preselects row 0
                        // by writing its code into the field.
                        if(temp != null && temp.length()>0){
                            reasons = temp;
                            adapter.setReasons(reasons);
                            selectFirstReason();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Any successful submit returns RESULT_OK with an empty intent to the caller and
                // closes the page.
                case submitRequest:
                    Logger.d("拒签返回-->"+ response.getData().toString());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    exitPage();
                    break;
            }
        }
    }
    // Shows the reason picked in the list in the code field
    private Handler handler = new Handler() {
        // Runs on the main thread after the row click has set selecting. The setText below fires
        // afterTextChanged synchronously while selecting is still true, so the list is not
        // filtered again and the adapter keeps the tapped position. Clearing the flag afterwards
        // lets later typing filter again.
        @Override
        public void handleMessage(android.os.Message msg) {
            Bundle b = msg.getData();
            String no = b.getString("code");
            reasonContext = b.getString("content");
            codeEdit.setText(no);
            selecting = false;
        };
    };


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Filters by substring of reasonNo. With codes 101, 102 and 201, typing 10 leaves 101 and 102,
     * and setReasons moves the selection to 101. An empty field restores the full list, and rows
     * whose reasonNo cannot be read are skipped and printed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(firstChange){
            firstChange = false;
        }else{
            // Text written by the row-tap handler must not filter, or setReasons would reset the
            // selection to the first match.
            if(selecting)
                return;
            // There is nothing to filter until a non-empty list has arrived.
            if(reasons == null||reasons.length() <=0)
                return;

            String code = s.toString();
            if(code.equals("")){
                adapter.setReasons(reasons);
            }else{
                JSONArray temp = new JSONArray();
                int len = reasons.length();
                for(int i=0;i<len;i++){
                    try {
                        if(reasons.getJSONObject(i).getString("reasonNo").contains(code)){
                            temp.put(reasons.getJSONObject(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.setReasons(temp);
            }
        }

    }


    /**
     * Keeps its own reference to the shown array, which differs from the activity's full list
     * after filtering; the selection is an index into this shown array.
     */
    private class ReasonAdapter extends BaseAdapter{

        private JSONArray reasons;
        private Context context;
        private LayoutInflater inflater;
        private Handler handler;
        /**
         * Index into the shown array. Every setReasons call resets it to 0, and a row tap sets it
         * to that row.
         */
        private int selectedPosition = 0;
        private JSONObject selectedItem;

        public ReasonAdapter(Context context,JSONArray reasons,Handler handler) {

            this.reasons = reasons;
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.handler = handler;
        }

        /**
         * Submit calls this. It returns null when the shown array is empty, for example when the
         * typed code matches no reason, and onClick then shows the choose-a-reason toast.
         */
        public JSONObject getSelectedItem(){
            JSONObject ret = null;
            if(reasons != null && reasons.length() >0){
                try {
                    ret = reasons.getJSONObject(selectedPosition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return ret;
        }

        /**
         * Replaces the shown rows without copying them and redraws the list, which makes the first
         * row the selected one.
         */
        public void setReasons(JSONArray re){
            reasons = re;
            selectedPosition = 0;
            notifyDataSetChanged();
        }

        class ViewHolder{
            TextView numberView;
            TextView reasonView;
            RelativeLayout container;
            ImageView checkIcon;

            public ViewHolder(View v){
                numberView = (TextView) v.findViewById(Id2.express_fail_item_number);
                reasonView = (TextView) v.findViewById(Id2.express_fail_item_reason);
                checkIcon = (ImageView) v.findViewById(Id2.iv);
                container = (RelativeLayout) v.findViewById(Id2.select_courier_rl);
            }
        }

        @Override
        public int getCount() {
            return reasons.length();
        }

        @Override
        public Object getItem(int position) {
            JSONObject item =null;
            try {
                item = reasons.getJSONObject(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses rows through ViewHolder tags and binds the click listener again each time, so the
         * listener captures this row's position and values.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(Layout2.express_fail_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }

            try {
                final JSONObject obj = reasons.getJSONObject(position);
                holder.numberView.setText(obj.getString("reasonNo"));
                holder.reasonView.setText(obj.getString("context"));

                final String contextStr = obj.getString("context");
                final String reasonNoStr = obj.getString("reasonNo");
                //布局点击事件相应
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selecting must be set before the message is queued so that the later
                        // setText skips filtering; notifyDataSetChanged then redraws the highlight
                        // on the new row.
                        selectedPosition = position;
                        selecting = true;
                        Message msg = new Message();
                        Bundle b = new Bundle();
                        b.putString("code",reasonNoStr);
                        b.putString("content", contextStr);
                        msg.setData(b);
                        handler.sendMessage(msg);
                        notifyDataSetChanged();
                    }
                });
                //根据position值判断是否是当前选中项
                if(position == selectedPosition){
                    selectedItem = obj;
                    // Both branches set the colours and the check icon, because a reused row may
                    // still carry the styling of an earlier selected row.
                    holder.numberView.setTextColor(context.getResources().getColor(Color2.new_select_word));
                    holder.reasonView.setTextColor(context.getResources().getColor(Color2.new_select_word));
                }else{
                    holder.numberView.setTextColor(context.getResources().getColor(Color2.text_black));
                    holder.reasonView.setTextColor(context.getResources().getColor(Color2.text_black));
                }
                holder.checkIcon.setVisibility(position==selectedPosition?View.VISIBLE:View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return convertView;
        }
    }

    /**
     * Copies the code and text of row 0 into the field and reasonContext. It leaves the adapter
     * alone, since setReasons has already set its selection to 0.
     */
    public void selectFirstReason() {
        try {
            if (reasons != null && reasons.length() > 0) {
                JSONObject reason = reasons.getJSONObject(0);
                codeEdit.setText(reason.getString("reasonNo"));
                reasonContext = reason.getString("context");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private final String SM_QUES_KEY = "from_sm_ques";
    /**
     * Read from the from_sm_ques extra, with 0 as the default. A value of 1 switches the title,
     * shows the extra layout, and selects both the manager reason list and the problem-scan submit
     * branch.
     */
    private int mode;
    /**
     * Uses views found by bindTitleViews, so it must run after that method.
     */
    public void applyModeTitle() {
        if(mode == 1){
            customTitleBar.setCenterText("问题件扫描");
            smQuesLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The submit branches are checked in order, and the selectCodeForScan extra wins over mode 1.
     * Both scan branches forward the field text and reasonContext without checking the adapter
     * selection. Only the two server submits need a selected row, and they send that row's
     * reasonNo, which can differ from the typed text: typing 10 submits 101.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == Id2.title_id_left){
            exitPage();
        }else if(id == Id2.express_fail_sure){
            if(getIntent().getBooleanExtra("selectCodeForScan", false)){
                Intent i = new Intent(this,ScanCodeActivity.class);
                i.putExtra("id",codeEdit.getText().toString());
                i.putExtra("content", reasonContext);
                i.putExtra("index", 6);
                launch(i);
                exitPage();
            }else if(mode == 1){
                Intent i = new Intent(this,SmtoolsQuestionScanActivity.class);
                if(!failDetail.getText().toString().equals("")) {
                    i.putExtra("detail", failDetail.getText().toString());
                }
                i.putExtra("id",codeEdit.getText().toString());
                i.putExtra("content", reasonContext);
                i.putExtra("data", 3);
                launch(i);
            }else if(adapter.getSelectedItem() == null){
                showShortToast("请选择失败原因");
            }else if(fromZhiliu){
                JSONObject selected=  adapter.getSelectedItem();
                apiClient = new CourierRequest(this,this, StringIds.dialog_wait_submitRefuseSign,StringIds.dialog_fail_submitRefuseSign,submitRequest);
                requestParams  = new RequestParams();
                requestParams.addBodyParameter("lgcOrderNo",lgcNo);
                try {
                    requestParams.addBodyParameter("reasonNo",selected.getString("reasonNo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiClient.request(getString(StringIds.server_url)+"/other/pro", requestParams);
            }else{
                // Posts to /order/sign with signStatus 0 and orderNo taken from the lgcNo extra;
                // onResponse closes the page on success.
                JSONObject selected=  adapter.getSelectedItem();
                apiClient = new CourierRequest(this,this, StringIds.dialog_wait_submitRefuseSign,StringIds.dialog_fail_submitRefuseSign,submitRequest);
                requestParams  = new RequestParams();
                requestParams.addBodyParameter("orderNo",lgcNo);
                requestParams.addBodyParameter("signStatus", "0");
                try {
                    requestParams.addBodyParameter("reasonNo",selected.getString("reasonNo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                apiClient.request(getString(StringIds.server_url)+"/order/sign", requestParams);
            }



        }

    }

    /**
     * The extras must be read before the views are bound and the list is requested, because
     * applyModeTitle and the choice of endpoint both depend on mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.express_fail);

        fromZhiliu = getIntent().getBooleanExtra("from_zhiliu",false);

        mode = getIntent().getIntExtra(SM_QUES_KEY, 0);
        lgcNo = getIntent().getStringExtra("lgcNo");

        bindTitleViews();
        applyModeTitle();
        if(mode == 1){
            loadSmQuestionReasons();
        }else{
            loadFailReasons();
        }
    }
}
