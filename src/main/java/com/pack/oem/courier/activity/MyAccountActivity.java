/*
 * Shows the courier's account screen. onResume fills the phone number from the shared
 * CompontApplication.courier, and rebuilds that object from the session's "courier" JSON when it
 * is null. Tapping the phone or password rows opens MyEditFragmentActivity with an "index" extra
 * of 1 or 0. The exit row posts a logout request whose reply comes back to onResponse under tag
 * initialIndex.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的账号
 */
public class MyAccountActivity extends PackActivity {

    private TextView phoneText;
    /**
     * Request tag for the logout call; because it is a constant it can be used as a case label in
     * onResponse.
     */
    private final int initialIndex = 0;

    @Override
    public void onResponse(int tag, ResponseBean responseBean, boolean result) {
        switch (tag) {
            case initialIndex:
                if (result) {
                    // Only a successful logout reply reaches this call; a failed reply ends with
                    // no action here.
                    attachHost((ActivityHost) null);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        Intent intent = new Intent(this, MyEditFragmentActivity.class);
        if (id == ResourceIds.Id2.my_account_phoe) {
            // MyEditFragmentActivity maps index 1 to the phone form and 0 to the password form, so
            // these values must stay in step with its switch.
            intent.putExtra("index", 1);
            launch(intent);
        } else if (id == ResourceIds.Id2.my_account_pwd) {
            intent.putExtra("index", 0);
            launch(intent);
        } else if (id == ResourceIds.Id2.my_account_exit) {
            CourierRequest apiClient = new CourierRequest(this, this,
                    ResourceIds.StringIds.dialog_wait_loginOut, ResourceIds.StringIds.dialog_fail_loginOut, initialIndex);
            RequestParams params = new RequestParams();
            // The logout request is sent with an empty parameter set.
            apiClient.request(getString(ResourceIds.StringIds.server_url) + "/user/layout", params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.my_account);
        findViewById(ResourceIds.Id2.my_account_phoe).setOnClickListener(this);
        findViewById(ResourceIds.Id2.my_account_pwd).setOnClickListener(this);
        findViewById(ResourceIds.Id2.my_account_exit).setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        phoneText = (TextView) findViewById(ResourceIds.Id2.my_account_phone);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The courier is shared through a static field and is only rebuilt here when it is null;
        // an existing value is kept as is.
        if (CompontApplication.courier == null) {
            try {
                CompontApplication.courier = ExpressParser2.parseCourier(new JSONObject(getSession()
                        .getString(this, "courier", "")), getString(ResourceIds.StringIds.server_url));

            } catch (JSONException e) {
                // A malformed or empty session string leaves courier null, and the phone text is
                // then left unchanged.
                e.printStackTrace();
            }
        }
        if (CompontApplication.courier != null) {
            phoneText.setText(CompontApplication.courier.phone);
        }
    }

}//end
