/*
 * Lists records that failed to upload, read from SmFailDao, and lets the user resend them all or
 * clear them. onCreate loads the records and builds the request client before bindTitleViews,
 * which reads failRecords. The batch button sets status 2 back to 0, then posts every record
 * number in one request. The reply's errorList removes status 1 numbers from the database and
 * copies each status onto matching rows. A network failure message turns rows at 0 into 2. The
 * right title button clears the table, the list and listeners of InputOrderActivity.CLEAR_ACTION.
 */
package storemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storemanager.adapter.EnterFailAdapter;
import storemanager.smdb.SmFailDBEntity;
import storemanager.smdb.SmFailDao;

public class SmUploadFailRecordActivity extends PackActivity {
    private ArrayList<SmFailDBEntity> failRecords;
    private EnterFailAdapter adapter;
    private SmFailDao dao;
    private ListView listView;
    private Button batchButton;

    private CustomTitleBar customTitleBar;

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        customTitleBar = (CustomTitleBar) findViewById(R.id.title);

        findViewById(R.id.title_id_left).setOnClickListener(this);
        findViewById(R.id.title_id_right).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.list_record);
        batchButton = (Button) findViewById(R.id.batch_re);
        batchButton.setOnClickListener(this);

        // With no records the batch button is greyed out and unclickable, and the adapter is never
        // created; the clear branch in onClick checks for a null adapter for this reason.
        if (failRecords.size() == 0) {
            batchButton.setBackgroundResource(R.drawable.new_bg_unenable);
            batchButton.setClickable(false);
        }

        if (failRecords != null && failRecords.size() > 0) {

            adapter = new EnterFailAdapter(this, failRecords);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onResponse(int requestCode, ResponseBean responseBean, boolean success) {
        if (success) {
            // Each errorList entry has an orderNo and a status; a missing status reads as -1,
            // which deletes nothing but is still copied onto matching rows.
            JSONArray mArray = JsonUtils.getJsonArray(responseBean.getData(), "errorList");
            int length;
            JSONObject object;
            String serialNo;
            int status;
            if (mArray != null && mArray.length() > 0) {
                length = mArray.length();
                for (int m = 0; m < length; m++) {
                    try {
                        object = mArray.getJSONObject(m);
                        serialNo = JsonUtils.getStringOrEmpty(object, "orderNo");
                        status = JsonUtils.getIntOrMinusOne(object, "status");
                        if (status == 1) {
                            // This removes the row only from the database; the row stays on screen
                            // with status 1 until the screen is opened again.
                            deleteByNumber(serialNo);
                        }

                        // Every row with this number is updated, so duplicate rows all get the
                        // same status.
                        for (int i = 0, size = failRecords.size(); i < size; i++) {
                            SmFailDBEntity bean = failRecords.get(i);
                            if (serialNo.equals(bean.getNumber())) {
                                bean.setStatus(status);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                adapter.notifyDataSetChanged();
            }
        } else {
            String msg = responseBean.getMessage();
            String noNet = getStringOrEmpty(R.string.dialog_message_noNet);
            String fail = getStringOrEmpty(R.string.net_connect_fail);
            String socketTimeout = getStringOrEmpty(R.string.net_socket_timeout);
            // Only the three network error texts mark rows; any other failure message leaves
            // statuses as they are. Example: statuses 0, 1, 2 become 2, 1, 2.
            if (msg.equals(noNet) || msg.equals(fail) || msg.equals(socketTimeout)) {
                for (int i = 0, size = failRecords.size(); i < size; i++) {
                    SmFailDBEntity bean = failRecords.get(i);
                    if (bean.getStatus() == 0) {
                        bean.setStatus(2);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void deleteByNumber(String number) {
        if (dao != null) {
            // Deletes every stored row with this number, so duplicates are removed together; a
            // null dao or an empty table does nothing.
            if (dao.queryAll() != null && dao.queryAll().size() > 0) {
                ArrayList<SmFailDBEntity> all = (ArrayList<SmFailDBEntity>) dao.queryAll();
                for (int i = 0; i < all.size(); i++) {
                    SmFailDBEntity bean = all.get(i);
                    if (bean.getNumber().equals(number))
                        dao.deleteSingle(bean);
                }
            }
        }
    }

    /**
     * Runs just before uploadFailRecords so retried rows show 0 again while the request is
     * pending.
     */
    public void resetStatus() {
        if (failRecords != null) {
            for (int i = 0; i < failRecords.size(); i++) {
                SmFailDBEntity entity = failRecords.get(i);
                if (entity.getStatus() == 2) {
                    entity.setStatus(0);
                }

            }
            adapter.notifyDataSetChanged();
        }
    }

    public void uploadFailRecords() {
        // A fresh params object each time, so numbers from an earlier upload are not sent again.
        requestParams = new RequestParams();
        if (failRecords != null && failRecords.size() > 0) {
            for (int j = 0; j < failRecords.size(); j++) {
                String number = failRecords.get(j).getNumber();
                // The key is repeated once per record, so three records send three orderNo[]
                // values in one request.
                requestParams.addBodyParameter("orderNo[]", number);
            }
            apiClient.request(getString(R.string.sm_server_url) + ApiUrls.managerInput, requestParams);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.batch_re) {
            if (failRecords != null && failRecords.size() > 0) {
                resetStatus();
                uploadFailRecords();
            }
        } else if (id == R.id.title_id_left) {
            finish();
        } else if (id == R.id.title_id_right) {
            if (failRecords != null && adapter != null) {
                // The order here is the database table, then the in-memory list, then a redraw,
                // then the broadcast telling CLEAR_ACTION receivers that the records are gone.
                dao.clearTable();
                failRecords.clear();
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.setAction(InputOrderActivity.CLEAR_ACTION);
                sendBroadcast(intent);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sm_upload_fail_record);
        dao = new SmFailDao(this);
        failRecords = (ArrayList<SmFailDBEntity>) dao.queryAll();
        // apiClient must exist before the batch button can call uploadFailRecords, which uses it.
        apiClient = new CourierRequest(this, this, R.string.input_wait, R.string.input_fail, 0, false);
        bindTitleViews();
    }
}
