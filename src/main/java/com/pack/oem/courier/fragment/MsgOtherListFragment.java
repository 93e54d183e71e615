/*
 * Message list that appends pushed messages other than order messages and status "0" ones, and
 * opens a message's detail when it is tapped after being read.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.base.BaseMsgListFragment;
import com.lanmetor.courier.bean.Message;

public class MsgOtherListFragment extends BaseMsgListFragment {

    @Override
    public boolean onPushMessage(Message message) {
        // Only messages whose status is not "0" and whose type is not "order" belong in this
        // list.
        if (!"0".equals(message.status) && !"order".equals(message.type)) {
            messages.add(message);
            adapter.setData(messages);
        }
        return true;
    }

    @Override
    protected void onMessageAlreadyRead(Message message) {
        // 打开消息详情
        openMessage(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before delegating to the base onCreateView.
        msgCode = "501";
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
