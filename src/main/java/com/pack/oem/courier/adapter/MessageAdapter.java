/*
 * Binds Message items to rows showing content, creation time, an unread marker and a reply button
 * that appears when canReply is set. markRead and markAllRead set the read flag on the items, then
 * refresh the list so the marker disappears. Each row reports taps in three ways. The search icon
 * passes the position to the ItemClickListener, and the reply button starts MessageReplyActivity
 * with the message id. A tap on the row body sends message 0x100 with the position as arg1 to the
 * public handler, if one is set.
 */
package com.pack.oem.courier.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds.Drawable2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.activity.MessageReplyActivity;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.callback.ItemClickListener;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.bean.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseListAdapter<Message> {

    private ItemClickListener listener;
    /**
     * Set by the caller; while it is null, taps on the row body do nothing.
     */
    public Handler handler;

    // 字体对象
    private Typeface typeface = BaseApplication.getInstance()
            .getTypeface();

    public MessageAdapter(Context context, ArrayList<Message> list, ItemClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    public void markAllRead() {
        Log.i("info", "adapter readedAll");
        // Sets the read flag on each item returned by getItem, then refreshes once after the loop
        // instead of once per item.
        for (int i = 0; i < getCount(); i++) {
            final Message msgData = getItem(i);
            msgData.read = true;
        }
        notifyDataSetChanged();
    }

    public void markRead(int position) {
        getItem(position).read = true;
        notifyDataSetChanged();
    }

    private final class ViewHolder {
        TextView titleText;
        ImageView searchIcon;
        ImageView imageIcon;
        TextView infoText;
        TextView readedIcon;
        TextView createTimeText;
        Button replyButton;
        RelativeLayout itemLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = getInflater().inflate(
                    Layout2.item_msg_new, null);
            holder.infoText = (TextView) convertView.findViewById(Id2.msg_item_info);
            holder.searchIcon = (ImageView) convertView.findViewById(Id2.msg_item_search);
            holder.imageIcon = (ImageView) convertView
                    .findViewById(Id2.msg_item_img);
            holder.readedIcon = (TextView) convertView
                    .findViewById(Id2.msg_item_readedImg);
            holder.createTimeText = (TextView) convertView.findViewById(Id2.create_time);
            holder.titleText = (TextView) convertView.findViewById(Id2.item_msg_title);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(Id2.item_msg);
            holder.replyButton = (Button)convertView.findViewById(Id2.btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The static tab value is read at bind time. When it is 1, the icon and the title text are
        // replaced.
        if (MsgNotifyFragmentActivity.currentTab == 1) {
            holder.imageIcon
                    .setImageResource(Drawable2.msg_other_left);
            holder.titleText.setText("其他消息");
        }

        final Message item = getItem(position);
        // INVISIBLE keeps the marker's space, so read and unread rows line up.
        if (item.read) {
            holder.readedIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.readedIcon.setVisibility(View.VISIBLE);
        }
        // A new listener is created on each bind, so a recycled view reports the position it is
        // bound to now.
        holder.searchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onMessageClick(position);
                }
            }
        });
        holder.createTimeText.setText(item.createTime);
        holder.infoText.setText(item.content);
        holder.replyButton.setVisibility(item.canReply?View.VISIBLE:View.GONE);
        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MessageReplyActivity.class);
                intent.putExtra("id",item.msgId);
                getContext().startActivity(intent);
            }
        });
        holder.itemLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (handler != null){
                    // arg1 carries the position and arg2 is 0.
                    handler.sendMessage(handler.obtainMessage(0x100,position,0));
                }
            }
        });
        return convertView;
    }


}
