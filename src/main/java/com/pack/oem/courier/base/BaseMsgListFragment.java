/*
 * Shows the messages for one msgCode in a paged XListView and talks to the server to list
 * (/msg/list), mark read (/msg/read) and delete (/msg/del). Every reply is routed back to
 * onResponse by its action code. The messages list is shared with MessageAdapter, position records
 * which row a read request is for, and requesting blocks further taps until the pending reply
 * arrives. pageNo and loading follow the refresh/load-more pattern: refresh asks for page 1 and
 * replaces the list, while load-more asks for the next page and appends to it. The first onResume
 * starts the initial refresh.
 */
package com.pack.oem.courier.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.activity.MessageDetailActivity;
import com.pack.oem.courier.activity.WebUrlActivity;
import com.pack.oem.courier.adapter.MessageAdapter;
import com.pack.oem.courier.callback.ItemClickListener;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.view.xlistview.XListView;
import com.lanmetor.courier.bean.Message;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表
 *
 */
public abstract class BaseMsgListFragment extends PackFragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener,ItemClickListener,XListView.XListViewListener {

    protected XListView listView;
    protected MessageAdapter adapter;
    protected ArrayList<Message> messages;
    /*配合adapter标记消息已读*/
    protected int position;
    protected String msgCode;
    /*标记是否在加载*/
    protected boolean loading;

    /**
     * Set by markRead and markAllRead and cleared in onResponse; while it is true, taps on rows
     * are ignored.
     */
    protected boolean requesting;

    /**
     * Makes onResume start the list refresh only the first time.
     */
    protected boolean loaded;

    private final int ACTION_LIST = 1, ACTION_READ=2, ACTION_DETAIL=3,
            ACTION_DELETE=4;

    protected int pageNo = 1;


    /**
     * The adapter receives this handler in onCreateView. A message with what 256 carries the row
     * in arg1, and that row is marked read and opened unless a request is already pending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            if (msg.what == 256 && !requesting) {
                position = msg.arg1;
                Message msgObj = adapter.getItem(position);
                Logger.d("message.read=" + msgObj.read);
                markRead(msgObj.msgId);
                openMessage(msgObj);
            }
        }
    };


    /**
     * The caller must set position first, because the ACTION_READ reply updates the row at that
     * index; requesting stays true until the reply arrives.
     */
    private void markRead(String msgId) {
        requesting = true;
        RequestParams params = new RequestParams();
        params.addBodyParameter("msgId", msgId);
        params.addBodyParameter("msgCode", msgCode);
        params.addBodyParameter("type", "ONLY");
        CourierRequest request = new CourierRequest(this, this, R.string.dialog_wait_getMsgNotify, R.string.dialog_fail_getMsgNotify, ACTION_READ, false);
        request.request(getString(R.string.server_url) + "/msg/read", params);
    }

    /**
     * The reply comes back with action 101, which zeroes the shared unread count and marks every
     * row read in the adapter.
     */
    public void markAllRead() {
        requesting = true;
        RequestParams params = new RequestParams();
        params.addBodyParameter("msgId", "1");
        params.addBodyParameter("msgCode", msgCode);
        params.addBodyParameter("type", "ALL");
        CourierRequest request = new CourierRequest(this, this, R.string.dialog_wait_getMsgRead, R.string.dialog_fail_getMsgReadFail, 101, false);
        request.request(getString(R.string.server_url) + "/msg/read", params);
    }

    @Override
    public void onMessageClick(int position) {
        // Unread rows are only marked read here and are not opened; rows already read go to the
        // onMessageAlreadyRead hook.
        if (requesting) return;
        this.position = position;
        Message msgObj = adapter.getItem(position);
        if (!msgObj.read) {
            markRead(msgObj.msgId);
        }else {
            onMessageAlreadyRead(msgObj);
        }
    }

    @Override
    public void onResponse(int action, ResponseBean response, boolean success) {
        // Results count only when success is true and the fragment is still attached. requesting
        // is cleared either way.
        if (success && isAdded()) {
            JSONObject jsonObject = response.getData();
            switch (action) {
                case ACTION_LIST:
                    try {
                        // When loading is true, this reply is for a load-more and is appended;
                        // otherwise it is page 1 and replaces the list.
                        if (loading) {
                            ArrayList tempList = ExpressParser2.parseMessages(response.getData().getJSONArray(
                                            "msgList"));
                            messages.addAll(tempList);
                        } else {
                            messages = ExpressParser2.parseMessages(response.getData().getJSONArray(
                                    "msgList"));
                        }
                        loading = false;
                        // setData runs before isLastPage is read, so the rows still show if that
                        // key is missing and the exception skips the rest.
                        adapter.setData(messages);
                        // respTime may be absent, so the refresh time is set only when present.
                        if (jsonObject.has("respTime")) {
                            listView.setRefreshTime(jsonObject.getString("respTime"));
                        }
                        listView.setPullLoadEnable(!jsonObject.getBoolean("isLastPage"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case ACTION_READ:
                    // Checking the flag first keeps a repeated reply from lowering the shared
                    // unread count twice.
                    if (!messages.get(position).read) {
                        messages.get(position).read = true;
                        adapter.markRead(position);
                        MsgReceiver.msgCount--;
                    }
                    break;
                case 101:
                    MsgReceiver.msgCount = 0;
                    adapter.markAllRead();
                    break;
                case ACTION_DELETE:
                    if (success) {
                        showShortToast("删除成功!");
                        MsgReceiver.msgCount = 0;
                        // A delete reloads from page 1, which also resets pageNo and loading.
                        this.onRefresh();
                    }
                    break;
            }
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            // This branch is also reached by a successful reply that arrives after detach. A
            // failed load-more rolls pageNo back, e.g. from 3 to 2, so the next load-more asks for
            // page 3 again.
            if (action == ACTION_LIST && loading) {
                loading = false;
                pageNo--;
            }
            // The list view belongs to the fragment's view, so it is touched only while the
            // fragment is attached.
            if (isAdded()) {
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        }
        requesting = false;
    }

    /**
     * 获取消息列表
     * @param pageNo
     */
    protected void loadMessages(String pageNo) {
        RequestParams params= new RequestParams();
        params.addBodyParameter("msgCode", msgCode);
        params.addBodyParameter("pageNo", pageNo);
        CourierRequest request = new CourierRequest(this, this, R.string.dialog_wait_getMsgNotify, R.string.dialog_fail_getMsgNotify, ACTION_LIST, false);
        request.request(getString(R.string.server_url) + "/msg/list", params);
    }

    /**
     * 删除消息
     * @param delAll
     * @param msgIds
     */
    public void deleteMessages(String delAll, String msgIds) {
        CourierRequest courierRequest = new CourierRequest(this, this,
                R.string.delete_wait, R.string.delete_fail, ACTION_DELETE);
        RequestParams params = new RequestParams();
        params.addBodyParameter("delAll", delAll);
        params.addBodyParameter("msgCode", msgCode);
        params.addBodyParameter("msgIds", msgIds);
        courierRequest.request(getString(R.string.server_url)
                + "/msg/del", params);
    }

    /**
     * The arguments are copied into finals so the anonymous click listener can capture them; the
     * cancel button just closes the dialog.
     */
    public void confirmDelete(String msg, String _delAll, String _msgIds) {
        final String delAll = _delAll;
        final String msgIds = _msgIds;
        new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
                .setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMessages(delAll, msgIds);
                    }
                }).setNegativeButton("取消", null).show();
    }

    protected void openMessage(Message msg) {
        Intent intent = new Intent();
        // A url message opens the web page with its url and title; any other type opens the detail
        // screen with the id and the whole message.
        if ("url".equals(msg.type)) {
            intent.setClass(getContext(), WebUrlActivity.class);
            intent.putExtra("url", msg.url);
            intent.putExtra("title_id", msg.title);
            startActivity(intent);
        } else {
            intent.setClass(getContext(), MessageDetailActivity.class);
            intent.putExtra("msgId", msg.msgId);
            intent.putExtra("velletec_data",msg);
            startActivity(intent);
        }
    }

    /**
     * Scans the list in order; returns false when the list is missing or empty.
     */
    public boolean hasUnread() {
        if (messages != null) {
            int c = messages.size();
            for (int i = 0; i < c; i++) {
                if (!messages.get(i).read) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void onMessageAlreadyRead(Message msg){

    }

    @Override
    public void onRefresh() {
        // loading is cleared here so the page 1 result replaces the list.
        this.pageNo = 1;
        loading = false;
        loadMessages(pageNo + "");
    }

    @Override
    public void onLoadMore() {
        // loading blocks a second load-more until the reply clears it; pageNo is raised before the
        // request and sent as text.
        if(!loading) {
            loading = true;
            this.pageNo += 1;
            loadMessages(pageNo + "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_xlistview_new, null);
        listView = (XListView) rootView.findViewById(R.id.fragment_xlistView);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(false);
        listView.setOnItemLongClickListener(this);
        // An existing list is kept, so rows survive recreating the view. The adapter is built on
        // that same list and gets the handler for row messages.
        if (messages == null) {
            messages = new ArrayList<Message>();
        }
        adapter = new MessageAdapter(getActivity(), messages, this);
        adapter.handler = handler;
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (requesting) return;
        // Subtracts one to turn the list view position into the index that getItem expects; the
        // long-click handler does the same.
        this.position = position - 1;

        Message msgObj = adapter.getItem(this.position);
        Logger.d("msg.read=" + msgObj.read);

        markRead(msgObj.msgId);

        openMessage(msgObj);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.position = position - 1;
        String confirmMessage = "是否删除这条消息?";
        // delAll is "0" and msgIds holds only this row's id; nothing is sent until the user
        // confirms.
        String _delAll = "0";
        Message msg = adapter
                .getItem(this.position);
        String _msgIds = msg.msgId;
        confirmDelete(confirmMessage, _delAll, _msgIds);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once, in onResume rather than onCreateView, so returning to the same fragment
        // instance does not reload the list.
        if (!loaded) {
            loaded = true;
            loading = false;
            listView.autoRefresh();
        }
    }
}
