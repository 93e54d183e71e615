/*
 * Drives a repeated-request test screen: the button starts a run of N requests. Each tick queues
 * the next tick after the typed interval, then sends one store-in or store-out request depending
 * on the selected radio button. The running flag, totalCount and currentCount are shared between
 * the button listener and tickTask. Pressing the button again, or reaching N, clears running, and
 * the chain then stops at the next tick. Every reply, success or failure, is appended to a
 * scrolling log.
 */
package storemanager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;

public class StoreManagerInterfaceTestActivity extends PackActivity {
    private RadioGroup modeGroup;
    private RadioButton enterRadio, outRadio;
    private EditText intervalInput;
    private EditText countInput;
    private EditText orderPrefixInput;
    private TextView logView;
    private Button actionButton;
    private ScrollView logScroll;
    private Handler handler = new Handler();
    /**
     * Cleared to stop a run; a tick already queued then sees false and does not reschedule, which
     * ends the chain.
     */
    private boolean running;
    private int totalCount, currentCount;
    /**
     * currentCount rises before the check, so a count of 3 sends on ticks 1 to 3 and the fourth
     * tick stops the run through the button. The next tick is queued before the request goes out,
     * so spacing follows the interval in milliseconds rather than reply time.
     */
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                currentCount++;
                if (currentCount <= totalCount) {
                    int spaceTime;
                    try {
                        spaceTime = Integer.parseInt(intervalInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Stopping through performClick resets the button label as well as
                        // running, because during a run the button shows the stop label.
                        actionButton.performClick();
                        return;
                    }
                    handler.postDelayed(tickTask, spaceTime);
                    sendNextRequest();
                } else {
                    actionButton.performClick();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.store_manager_interface_test_layout);
        modeGroup = (RadioGroup) findViewById(ResourceIds.Id2.radioGroup);
        enterRadio = (RadioButton) findViewById(ResourceIds.Id2.rbEnter);
        outRadio = (RadioButton) findViewById(ResourceIds.Id2.rbOut);
        intervalInput = (EditText) findViewById(ResourceIds.Id2.et);
        countInput = (EditText) findViewById(ResourceIds.Id2.etNum);
        orderPrefixInput = (EditText) findViewById(ResourceIds.Id2.etOrderPrefix);
        logView = (TextView) findViewById(ResourceIds.Id2.tvLog);
        actionButton = (Button) findViewById(ResourceIds.Id2.btn);
        logScroll = (ScrollView) findViewById(ResourceIds.Id2.scrollView);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as state: the start label begins a run, and any other
                // label stops it.
                if ("开始".equals(actionButton.getText().toString().trim())) {
                    int count;
                    try {
                        count = Integer.parseInt(countInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // A non-numeric count leaves the label unchanged and starts nothing.
                        return;
                    }
                    actionButton.setText("结束");
                    running = true;
                    totalCount = count;
                    currentCount = 0;
                    logView.setText("");
                    // Drops any tick still queued from an earlier run, so an old chain is not left
                    // running alongside the new one.
                    handler.removeCallbacks(tickTask);
                    // postAtTime takes an uptime in milliseconds; 10 has already passed, so the
                    // first tick runs as soon as the queue allows.
                    handler.postAtTime(tickTask, 10);
                } else {
                    actionButton.setText("开始");
                    running = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the chain and removes the queued tick, so no request or log write runs after the
        // views are gone.
        running = false;
        handler.removeCallbacks(tickTask);
        super.onDestroy();
    }

    private void sendNextRequest() {
        appendLog("总次数：" + totalCount + "  当前：" + currentCount);
        boolean isEnter = enterRadio.isChecked();
        if (isEnter) {
            sendEnterRequest(buildOrderNo());
        } else {
            sendOutRequest(buildOrderNo());
        }
    }

    /**
     * Prefix plus 10000 plus the tick number; for example, prefix "T" on tick 7 gives "T10007".
     */
    private String buildOrderNo() {
        return orderPrefixInput.getText().toString().trim() + (10000 + currentCount);
    }

    /**
     * Both request kinds use request code 0, the only code that onResponse logs.
     */
    private void sendEnterRequest(String no) {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.input_wait, ResourceIds.StringIds.dialog_message_noNet, 0, false);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo[]", no);
        apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerInput, requestParams);
    }

    private void sendOutRequest(String no) {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.output_wait, ResourceIds.StringIds.dialog_message_noNet, 0, false);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo[]", no);
        // Store-out requests also carry fixed numberNo and signal values.
        requestParams.addBodyParameter("numberNo", "10264");
        requestParams.addBodyParameter("signal", "S");
        apiClient.request(getString(ResourceIds.StringIds.sm_server_url) + ApiUrls.managerOutput, requestParams);
    }

    @Override
    public void onResponse(int requestCode, ResponseBean responseBean,
                           boolean isSuccess) {
        // A success logs respMsg and respTime from the reply data, with a missing field shown as
        // empty. A failure logs the response message.
        if (requestCode == 0) {
            if (isSuccess) {
                appendLog(JsonUtils.getStringOrEmpty(responseBean.getData(), "respMsg") + " -- " + JsonUtils.getStringOrEmpty(responseBean.getData(), "respTime"));
            } else {
                appendLog(responseBean.getMessage());
            }
        }
    }

    private void appendLog(String msg) {
        logView.append(msg);
        logView.append("\n");
        // Scrolls down 100 pixels per entry to keep the newest lines in view.
        logScroll.scrollBy(0, 100);
    }
}
