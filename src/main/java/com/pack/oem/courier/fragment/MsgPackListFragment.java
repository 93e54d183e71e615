/*
 * Lists order push messages and, when one is marked read, fetches that order's details and opens
 * the waybill screen. onPushMessage adds matching messages to the inherited messages list and
 * adapter. onMessageAlreadyRead posts the order number to /order/info, tagged with requestType.
 * onResponse accepts only replies carrying that tag, parses the JSON into an Express and launches
 * WaybillFragmentActivity with it.
 */
package com.pack.oem.courier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.base.BaseMsgListFragment;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgPackListFragment extends BaseMsgListFragment {

    /**
     * Tag passed to CourierRequest and checked in onResponse, so only the order-info reply opens
     * the waybill; replies with other types get only the base handling.
     */
    private final int requestType = 3;

    @Override
    public void onResponse(int type, ResponseBean data, boolean isSuccess) {
        // The base handler always runs first, whatever the type or outcome.
        super.onResponse(type, data, isSuccess);

        Express mExpress = null;

        if (isSuccess && type == requestType) {
            JSONObject json = data.getData();
            try {
                // If parsing throws, mExpress stays null, so a toast is shown and no screen is
                // launched.
                mExpress = ExpressParser2.parseExpress(json, getString(ResourceIds.StringIds.server_url));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), ResourceIds.StringIds.dialog_fail_loadExpress, Toast.LENGTH_SHORT).show();
            }
            if (mExpress != null) {
                Intent it = new Intent(getActivity(), WaybillFragmentActivity.class);
                Bundle bundle = new Bundle();
                // The status is sent as its enum ordinal, so reordering the enum's constants
                // changes the number sent.
                bundle.putInt("velletec_express_type", mExpress.status.ordinal());
                bundle.putSerializable("ORDER_INFO", mExpress);
                it.putExtras(bundle);
                it.putExtra("index", 1);
                launch(it);
            }
        }
    }

    @Override
    public boolean onPushMessage(Message msg) {
        // Only messages of type "order" whose status is not "0" are listed; anything else is
        // dropped, but true is still returned.
        if (!msg.status.equals("0") && "order".equals(msg.type)) {
            messages.add(msg);
            adapter.setData(messages);
        }
        return true;
    }

    @Override
    protected void onMessageAlreadyRead(Message msg) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", msg.orderNo);
        // Asks the order-info endpoint for type "0".
        params.addBodyParameter("type", "0");
        CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_loadExpressDetail,
                ResourceIds.StringIds.dialog_fail_loadExpress, requestType);

        request.request(getString(ResourceIds.StringIds.server_url) + "/order/info", params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned before super.onCreateView runs, so any use of msgCode during the base view
        // setup sees "500".
        msgCode = "500";
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
