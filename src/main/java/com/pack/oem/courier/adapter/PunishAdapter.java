package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.adapter.BaseListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 惩罚规则列表
 * 功能模块：惩罚
 *
 */

public class PunishAdapter extends BaseListAdapter<JSONObject> {
    public PunishAdapter(Context context, ArrayList<JSONObject> listItems) {
        super(context, listItems);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup arg2) {
        // The holder is created once per inflated row and kept in the view's tag.
        PunishHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(ResourceIds.Layout2.punish_item, null);
            holder = new PunishHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PunishHolder) convertView.getTag();
        }

        JSONObject json = getItem(pos);


        // Rows are numbered from 1: position 0 shows "1" and position 4 shows "5".
        holder.positionText.setText("" + (pos + 1));
        // Whitespace around both texts is trimmed before display.
        holder.contentText.setText(JsonUtils.getStringOrEmpty(json,"punishText").trim());
        holder.ruleText.setText(JsonUtils.getStringOrEmpty(json,"ruleText").trim());

        return convertView;
    }

    private class PunishHolder {

        TextView positionText;
        TextView contentText;
        TextView ruleText;

        public PunishHolder(View view) {

            positionText = (TextView)view.findViewById(ResourceIds.Id2.position);
            contentText = (TextView)view.findViewById(ResourceIds.Id2.content);
            ruleText = (TextView)view.findViewById(ResourceIds.Id2.rule);

        }
    }
}
