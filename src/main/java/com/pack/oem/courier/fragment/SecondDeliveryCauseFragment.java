/*
 * Requests a second delivery for an order. A single cause chosen from a list is posted to
 * /order/sign with signStatus "2". The order number comes from the "lgcNo" argument, and the
 * request helper uses type 0. On success a toast is shown, then a worker thread passes the order
 * number to MsgReceiver.sendData. After that, the page exit is handed to
 * ActivityUtil.runOnActivity. Unlike the refusal pages, no centre title is set here.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.PayTypeChoiceAdapter;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ActivityUtil;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;

public class SecondDeliveryCauseFragment extends PackFragment {// 复配送页面

    CourierRequest requestHelper;
    PayTypeChoiceAdapter causeAdapter;
    String orderNo;

    private void submitSecondDelivery() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", orderNo);//订单号
        params.addBodyParameter("signStatus", "2");
        // PayTypeChoiceAdapter gives a single selection, so exactly one reason field is sent, not
        // a joined list.
        params.addBodyParameter("reason", causeAdapter.getSelectedItem());
        requestHelper.request(getString(ResourceIds.StringIds.server_url) + "/order/sign", params);
    }

    @Override
    public void onResponse(int requestType, ResponseBean result, boolean isSuccess) {
        // Any successful reply counts; the request type is not checked, because this page sends
        // only one kind of request.
        if (isSuccess) {
            showShortToastById(ResourceIds.StringIds.dialog_success_second_deliveryExpress);

            // sendData runs on a separate thread. exitPage is queued only after it returns, so the
            // page closes after the data is sent.
            new Thread() {
                @Override
                public void run() {
                    MsgReceiver.sendData(getContext(), orderNo);
                    // exitPage is passed through ActivityUtil.runOnActivity with the activity
                    // instead of being called directly from this worker thread.
                    ActivityUtil.runOnActivity(getActivity(), new ActivityUtil.FlowCallback() {
                        @Override
                        public void onFinish() {
                            exitPage();
                        }
                    });
                }
            }.start();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The confirm button submits; every other id is left to super.onClick.
            case android.R.id.button1://确认提交按钮
                submitSecondDelivery();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.Layout2.page_second_delivery_new, null);
        CustomTitleBar title = (CustomTitleBar) findView(ResourceIds.Id2.title);
        title.setTitleClickListener(this);
        findView(android.R.id.button1).setOnClickListener(this);
        findView(ResourceIds.Id2.title_id_left).setOnClickListener(this);

        // The cause list uses its own id in this layout, not android.R.id.list as on the refusal
        // pages.
        ListView listView = (ListView) findView(ResourceIds.Id2.second_delivery_cause);
        causeAdapter = new PayTypeChoiceAdapter(getContext(), getResources()
                .getStringArray(ResourceIds.Array2.express_sencond_delivery_cause));
        listView.setAdapter(causeAdapter);

        ViewUtils.setListViewHeight(listView);

        requestHelper = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_submitSecondDelivery,
                ResourceIds.StringIds.dialog_fail_submitSecondDelivery, 0);

        final Bundle bundle = getArguments();
        // If the argument is absent, orderNo stays null.
        if (bundle != null && bundle.containsKey("lgcNo")) {
            orderNo = bundle.getString("lgcNo");
        }

        return rootView;
    }
}
