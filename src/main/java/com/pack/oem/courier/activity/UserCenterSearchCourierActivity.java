/*
 * Looks up couriers by a typed query and lists the matches. A tap on the search icon sends the
 * entered text to the courier query endpoint through a CourierRequest that calls back into
 * onResponse. onResponse pulls the "list" array out of the response data, parses it with Gson and
 * hands it to a CourierResultAdapter on the result list.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.CourierResultAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.CourierQueryEntity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.ralsania.mode.bean.ResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询快递员信息
 */
public class UserCenterSearchCourierActivity extends PackActivity {
    ImageView   searchImage;                                    // 查询快递员信息的按钮

    EditText    searchEdit;                                     // 查询快递员内容输入框

    // 用以存储查询的快递员信息的控件
    private TextView nameText, workNumberText, phoneText;

    private ListView resultList;                                // 查询的快递员信息的列表

    private CourierResultAdapter resultAdapter;                 // 查询到的快递员信息的适配器

    /**
     * 用以进行相关控件的注册控制处理
     */
    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this); // 标题左边
        searchImage = (ImageView) findViewById(ResourceIds.Id2.courier_search_im);
        searchEdit = (EditText) findViewById(ResourceIds.Id2.courier_search_et);
        nameText = (TextView) findViewById(ResourceIds.Id2.search_result_name);
        workNumberText = (TextView) findViewById(ResourceIds.Id2.search_result_work_number);
        phoneText = (TextView) findViewById(ResourceIds.Id2.search_result_phone);
        resultList = (ListView) findViewById(ResourceIds.Id2.result_list);
        searchImage.setOnClickListener(this); // 搜索按钮
    }

    /**
     * 成功回调 当查询成功后显示所有查询到的快递员
     */
    @Override
    public void onResponse(int reqCode, ResponseBean response, boolean success) {
        if (success) {
            Gson gson = new Gson();
            // The list field is read as a JSON string first and then parsed into entities; reqCode
            // is not checked because this screen sends only one kind of request.
            String couriersStr = JsonHelper.getInstance().getString(response.getData().toString(),
                                                                     "list");

            List<CourierQueryEntity> coulist = gson.fromJson(couriersStr,
                                                             new TypeToken<List<CourierQueryEntity>>() {
                                                             }.getType());
            // The cast relies on Gson building an ArrayList for a List type.
            ArrayList<CourierQueryEntity> couriers = (ArrayList<CourierQueryEntity>) coulist;
            // A non-empty result gets a fresh adapter each time, while an empty result only clears
            // an adapter that already exists, so an empty first search leaves the list blank with
            // no adapter.
            if (couriers.size() > 0) {
                resultAdapter = new CourierResultAdapter(this, couriers);
                resultList.setAdapter(resultAdapter);
            } else if (resultAdapter != null) {
                resultAdapter.setCouriers(couriers);
                resultAdapter.notifyDataSetChanged();
            }
        }

    }
    /**
     * 传入输入查询的快递员信息进行查询
     */
    public void searchCourier(){
        // A new CourierRequest is built for each search and stored in the inherited apiClient,
        // passing the add_member_wait and add_member_fail string ids.
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.add_member_wait,
                                       ResourceIds.StringIds.add_member_fail, 0);
        RequestParams params = new RequestParams();
        // The whole input goes in one body parameter, message, whether it is a name, a work number
        // or an internal number.
        params.addBodyParameter("message", searchEdit.getText().toString());
        apiClient.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.queryC, params);
    }
    /**
     * 对每个控件的点击事件的监听
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.Id2.title_id_left) { // 返回按钮
            this.finish();
        } else if (id == ResourceIds.Id2.courier_search_im) { // 查找按钮
            // Only an exactly empty field is rejected; input made only of spaces is still sent.
            if(!searchEdit.getText().toString().equals("")){
                this.searchCourier();
            }else{
                this.showShortToast("请输入姓名，工号或者内部号码");
            }
        }
    }

    /***********************************************************
     * 方法说明：onCreate 方法
     * 
     * @param savedInstanceState
     **********************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.activity_user_center_search_courier);
        // Views are bound after setContentView since bindTitleViews looks them up in this layout.
        bindTitleViews();
    }

}
