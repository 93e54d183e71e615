/*
 * Refuses signing for an order: the courier picks reasons and posts them to /order/sign with
 * signStatus "0". The layout is shared with the pickup refusal; this page differs in its title,
 * its reason array, its endpoint and the flag it sets. The order number comes from the "lgcNo"
 * argument. On success, ExpressRecvListFragment is marked for refresh, a toast is shown and the
 * page exits.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.RefuseReasonAdapter;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;

public class RefuseSignFragment extends PackFragment {// 拒绝签收

    RefuseReasonAdapter causeAdapter;
    CourierRequest requestHelper;
    String orderNo;

    private void submitRefuseSign() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", orderNo);//订单号
        // signStatus "0" marks a refusal; the second-delivery page posts "2" to this same
        // endpoint.
        params.addBodyParameter("signStatus", "0");
        // The reason text comes from the multi-select adapter's getSelectedItems and is sent as a
        // single field.
        params.addBodyParameter("reason", causeAdapter.getSelectedItems());
        requestHelper.request(getString(ResourceIds.StringIds.server_url) + "/order/sign", params);
    }

    @Override
    public void onResponse(int requestType, ResponseBean result, boolean isSuccess) {
        // Request type is ignored, since only one request is made here. On failure the page is
        // left open so the courier can retry.
        if (isSuccess) {
            // Static flag set only on success, so the receive list is not flagged after a failed
            // submit.
            ExpressRecvListFragment.needRefresh = true;
            showShortToastById(ResourceIds.StringIds.dialog_success_refuse_signExpress);
            exitPage();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Confirm submits; other clicks, including the title's left button, are left to
            // super.onClick.
            case android.R.id.button1://确定按钮
                submitRefuseSign();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.Layout2.express_refuse_page_new, null);
        CustomTitleBar title = (CustomTitleBar) findView(ResourceIds.Id2.title);
        title.setTitleClickListener(this);
        title.setCenterText(getString(ResourceIds.StringIds.title_refuseSign));
        findView(android.R.id.button1).setOnClickListener(this);
        findView(ResourceIds.Id2.title_id_left).setOnClickListener(this);

        ListView listView = (ListView) findView(android.R.id.list);
        causeAdapter = new RefuseReasonAdapter(getContext(), getResources().getStringArray(ResourceIds.Array2.express_refuse_sign_cause));
        listView.setAdapter(causeAdapter);

        ViewUtils.setListViewHeight(listView);

        requestHelper = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_submitRefuseSign,
                ResourceIds.StringIds.dialog_fail_submitRefuseSign, 0);

        final Bundle bundle = getArguments();
        // orderNo remains null when the argument is missing.
        if (bundle != null && bundle.containsKey("lgcNo")) {
            orderNo = bundle.getString("lgcNo");
        }

        return rootView;
    }
}
