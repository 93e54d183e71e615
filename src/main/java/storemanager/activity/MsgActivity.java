/*
 * Shows a paged list of messages from the store-manager server and opens a tapped message, first
 * posting a read request if it is unread. Page loads (request type 1) and read requests (type 2)
 * go through CourierRequest and come back to onResponse, which appends to or replaces the list, or
 * marks the saved position read and then opens it. The fields requestPending, itemClicked and
 * position carry a tap's state until its read response arrives. onCreate binds the views before
 * the first refresh because responses use the list view and adapter.
 */
package storemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.TextInfoDetailActivity;
import com.pack.oem.courier.activity.WebUrlActivity;
import com.pack.oem.courier.adapter.MessageAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.callback.ItemClickListener;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Message;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgActivity extends PackActivity implements XListView.XListViewListener, AdapterView.OnItemClickListener, ItemClickListener {

    private XListView listView;
    private MessageAdapter adapter;
    private ArrayList<Message> messages;
    private final int firstPage = 1;
    /**
     * Tags read requests so onResponse can tell them apart from page loads, which use type 1.
     */
    private final int readRequestType = 2;
    protected int pageIndex = firstPage;
    /**
     * Set only by markMsgRead and cleared at the end of every onResponse, so taps are ignored
     * while a read request is pending.
     */
    protected boolean requestPending;
    protected boolean loadingMore;
    protected boolean itemClicked;
    /**
     * Index into messages, already shifted for the list header, that the read response uses to
     * find the tapped message.
     */
    protected int position;

    private void markMsgRead(String msgId) {
        requestPending = true;
        RequestParams params = new RequestParams();
        params.addBodyParameter("msgId", msgId);
        // The response arrives in onResponse with type 2, which marks the message at position read
        // and then opens it.
        new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_getMsgNotify
                , ResourceIds.StringIds.dialog_fail_getMsgNotify, readRequestType, false)
                .request(getString(ResourceIds.StringIds.sm_server_url) + "/msg/read", params);
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        listView = (XListView) findViewById(ResourceIds.Id2.fragment_xlistView);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        listView.setXListViewListener(this);
        // Both pull actions start off; onResponse turns load-more on once a page reports
        // isLastPage as false.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);

        // The list is created only when missing, so binding again keeps the messages already
        // loaded.
        if (messages == null)
            messages = new ArrayList<>();
        adapter = new MessageAdapter(this, messages, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onMessageClick(int position) {
        // While a read request is pending, the tap is dropped rather than queued.
        if (requestPending) return;
        MsgActivity.this.position = position;
        Message message = adapter.getItem(position);
        // With itemClicked false, the read response opens the message through openMessage rather
        // than openDetail.
        itemClicked = false;
        if (!message.read) {
            markMsgRead(message.msgId);
        } else {
            openMessage(message);
        }
    }

    @Override
    public void onResponse(int type, ResponseBean bean, boolean success) {
        if (success) {
            JSONObject data = bean.getData();
            switch (type) {
                case 1:
                    try {
                        if (loadingMore) {
                            // When loading more, the new page is appended to the current list;
                            // otherwise the parsed list replaces it.
                            messages.addAll(ExpressParser2.parseMessages(bean.getData().getJSONArray("msgList")));
                        } else {
                            messages = ExpressParser2.parseMessages(bean.getData().getJSONArray("msgList"));
                        }
                        loadingMore = false;
                        adapter.setData(messages);
                        if (data.has("respTime"))
                            listView.setRefreshTime(data.getString("respTime"));
                        listView.setPullLoadEnable(!data.getBoolean("isLastPage"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case readRequestType:
                    // The check stops a repeated read reply from decrementing the shared unread
                    // count twice for the same message.
                    if (!messages.get(position).read) {
                        messages.get(position).read = true;
                        adapter.markRead(position);
                        MsgReceiver.msgCount--;
                    }
                    // itemClicked picks which opener runs; in this class openMessage just forwards
                    // to openDetail.
                    if (itemClicked) {
                        openDetail(adapter.getItem(position));
                    } else {
                        openMessage(adapter.getItem(position));
                    }
                    break;
            }
            listView.stopRefresh();
            listView.stopLoadMore();
        } else if (type == 1 && loadingMore) {
            loadingMore = false;
            pageIndex -= 1;
            listView.stopLoadMore();
        }
        // These reset on success and failure alike, so a failed read request doesn't block later
        // taps.
        requestPending = false;
        itemClicked = false;
    }

    protected void loadPage(String businessSort) {
        RequestParams params = new RequestParams();
        // The argument is sent unchanged as pageNo, for example "1" from onRefresh.
        params.addBodyParameter("pageNo", businessSort);
        new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_getMsgNotify
                , ResourceIds.StringIds.dialog_fail_getMsgNotify, 1, false)
                .request(getString(ResourceIds.StringIds.sm_server_url) + "/msg/list", params);
    }

    protected void openMessage(Message message) {
        openDetail(message);
    }

    protected void openDetail(Message data) {
        itemClicked = false;
        Intent intent = new Intent();

        // Messages of type "url" open in a web page with their url and title; every other type
        // opens the text detail screen with the whole message.
        if ("url".equals(data.type)) {
            intent.setClass(getContext(), WebUrlActivity.class);
            intent.putExtra("url", data.url);
            intent.putExtra("title_id", data.title);
            startActivity(intent);
        } else {
            intent.setClass(getContext(), TextInfoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("velletec_data", data);
            bundle.putString("velletec_status", "消息详情");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always starts again at page 1, and a successful response replaces the list
        // because loadingMore is false.
        pageIndex = firstPage;
        loadPage(pageIndex + "");
    }

    @Override
    public void onLoadMore() {
        // The check stops a second load-more from skipping a page while one is in flight;
        // pageIndex goes up before the request is sent.
        if (loadingMore)
            return;
        loadingMore = true;
        loadPage((pageIndex += 1) + "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id2.title_id_left) {
            exitPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.m_msg);

        bindTitleViews();
        // Loads the first page as soon as the views are bound.
        onRefresh();
        // Only for this uid does tapping the centre title open the interface test screen.
        if ("kdwz_courier".equals(CompontApplication.uid)) {
            CustomTitleBar titleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
            titleBar.setTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == ResourceIds.Id2.title_id_center) {
                        MsgActivity.this.openActivity(MsgActivity.this.getActivity(), StoreManagerInterfaceTestActivity.class);
                    }

                }
            });

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list positions are shifted by one because of the list header
        if (position < 1 || position > adapter.getCount()) return;
        if (requestPending) return;
        // After the range check, this branch runs when itemClicked is already set or the tapped
        // row is the last one (position equal to getCount()).
        if (itemClicked || position < 0 || position >= adapter.getCount()) {
            MsgActivity.this.position = position - 1;
            Message message = adapter.getItem(position - 1);
            itemClicked = false;
            if (!message.read) {
                markMsgRead(message.msgId);
            } else {
                openMessage(message);
            }
        } else {
            MsgActivity.this.position = position - 1;
            Message message = adapter.getItem(position - 1);
            // Setting itemClicked makes the read response call openDetail directly.
            itemClicked = true;
            if (!message.read) {
                markMsgRead(message.msgId);
            } else {
                openDetail(message);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
