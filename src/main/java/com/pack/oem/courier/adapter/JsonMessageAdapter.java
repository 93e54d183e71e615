/*
 * Binds chat-style messages held as JSON objects to rows showing the text, the sender name with
 * time, and up to three pictures. A row whose "sendMsgId" equals the public sendMsgId field is
 * aligned right, and other rows left. Each picture view keeps its URL in its tag. Tapping a
 * picture opens ShowPhotoWithPhotoViewActivity with that URL under "path".
 */
package com.pack.oem.courier.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.activity.ShowPhotoWithPhotoViewActivity;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.util.ImageUrlUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonMessageAdapter extends BaseAdapter {
    private ArrayList<JSONObject> messages;
    /**
     * Must be set before getView runs, because getView calls equals on it for every row.
     */
    public String sendMsgId;
    private Activity activity;

    public JsonMessageAdapter(ArrayList<JSONObject> messages, Activity act) {
        this.messages = messages;
        this.activity = act;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View rowView = view;
        if (rowView == null) {
            rowView = LayoutInflater.from(viewGroup.getContext()).inflate(
                    Layout2.message_detail_list_item, null);
            holder = new ViewHolder();
            holder.contentView = rowView.findViewById(Id2.view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.contentView.getLayoutParams();
            // Screen width minus 60dp in pixels. Example: a 1080 px screen at density 3 gives 1080
            // − 180 = 900 px. It is set only when a row is inflated, and recycled rows keep it.
            int width = (int) (this.activity.getResources().getDisplayMetrics().widthPixels
                    - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, this.activity.getResources().getDisplayMetrics()));
            params.width = width;
            holder.contentView.setLayoutParams(params);
            holder.picturesLayout = (FlexboxLayout) rowView.findViewById(Id2.flexboxLayout);
            holder.messageText = (TextView) rowView.findViewById(Id2.tv);
            holder.timeText = (TextView) rowView.findViewById(Id2.tvTime);
            holder.picture1 = (ImageView) rowView.findViewById(Id2.iv1);
            holder.picture2 = (ImageView) rowView.findViewById(Id2.iv2);
            holder.picture3 = (ImageView) rowView.findViewById(Id2.iv3);

            // 保存标签以后复用
            rowView.setTag(holder);
        }
        else {
            holder = (ViewHolder) rowView.getTag();
        }

        String url = null;

        JSONObject message = messages.get(i);
        holder.messageText.setText(JsonUtils.getStringOrEmpty(message, "messageContent"));
        String sender = JsonUtils.getStringOrEmpty(message, "courierName") + " " + JsonUtils.getStringOrEmpty(message, "createTime");
        holder.timeText.setText(sender);

        JSONArray pictures = JsonUtils.getJsonArray(message, "pictureUrlList");
        // A missing or empty picture list hides the whole picture area.
        if (pictures != null && pictures.length() > 0) {
            holder.picturesLayout.setVisibility(View.VISIBLE);

            try {
                // picture2 and picture3 are hidden first so a recycled row does not keep extra
                // pictures, then shown again by count. Example: two URLs show picture1 and
                // picture2 only. Any URLs past the third are ignored.
                holder.picture2.setVisibility(View.GONE);
                holder.picture3.setVisibility(View.GONE);
                url = pictures.getString(0);
                // The tag carries the URL that the click listener reads when tapped.
                holder.picture1.setTag(url);
                ImageUrlUtil.loadImage(holder.picture1, url);

                if (pictures.length() >= 2) {
                    holder.picture2.setVisibility(View.VISIBLE);
                    url = pictures.getString(1);
                    holder.picture2.setTag(url);
                    ImageUrlUtil.loadImage(holder.picture2, url);
                }

                if (pictures.length() >= 3) {
                    holder.picture3.setVisibility(View.VISIBLE);
                    url = pictures.getString(2);
                    holder.picture3.setTag(url);
                    ImageUrlUtil.loadImage(holder.picture3, url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            holder.picturesLayout.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind and read the tag at click time, so they open
        // whatever URL was bound last.
        holder.picture1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ShowPhotoWithPhotoViewActivity.class);
                intent.putExtra("path", view.getTag().toString());
                activity.startActivity(intent);
            }
        });
        holder.picture2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ShowPhotoWithPhotoViewActivity.class);
                intent.putExtra("path", view.getTag().toString());
                activity.startActivity(intent);
            }
        });
        holder.picture3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ShowPhotoWithPhotoViewActivity.class);
                intent.putExtra("path", view.getTag().toString());
                activity.startActivity(intent);
            }
        });

        // The row root is cast to LinearLayout. Its gravity places the narrowed content view,
        // leaving the 60dp gap on the opposite side.
        LinearLayout layout = (LinearLayout)rowView;
        String msgId = JsonUtils.getStringOrEmpty(message, "sendMsgId");
        if (sendMsgId.equals(msgId)) {
            layout.setGravity(Gravity.RIGHT);
        }
        else {
            layout.setGravity(Gravity.LEFT);
        }

        return rowView;
    }

    /**
     * Holds the row's views, found once at inflation and stored as the row's tag.
     */
    static class ViewHolder {
        public View contentView;
        public TextView messageText;
        public TextView timeText;

        public FlexboxLayout picturesLayout;
        public ImageView picture1;
        public ImageView picture2;
        public ImageView picture3;
    }
}
