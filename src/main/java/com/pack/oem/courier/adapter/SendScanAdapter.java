package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.SendScanEntity;
import com.ralsania.mode.adapter.BaseListAdapter;

import java.util.ArrayList;

/**
 * 寄件扫描适配器
 * 功能模块：寄件
 *
 */
public class SendScanAdapter extends BaseListAdapter<SendScanEntity> {
    public SendScanAdapter(Context context, ArrayList<SendScanEntity> listItems) {
        super(context, listItems);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup arg2) {
        SendScanHolder holder;

        if (convertView == null) {
            convertView = getInflater().inflate(ResourceIds.Layout2.send_scan_item, null);
            holder = new SendScanHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SendScanHolder) convertView.getTag();
        }

        SendScanEntity entity = getItem(pos);

        holder.timeText.setText(entity.getTime());
        holder.orderText.setText(entity.getOrder());

        // Status 0 shows as pending in yellow and 1 as marked in green. Any other value shows as a
        // failed mark in red.
        int status = entity.getStatus();
        // Text and colour are set in every branch, so a recycled row never keeps the previous
        // item's status.
        if(status == 0){
            holder.statusText.setText("当前为待派件");
            holder.statusText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.yellow));
        }else if(status == 1){
            holder.statusText.setText("已标记为待派件");
            holder.statusText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.green));
        }else{
            holder.statusText.setText("标为待派件失败");
            holder.statusText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.red));
        }

        return convertView;
    }

    private class SendScanHolder {

        TextView  timeText;
        TextView  orderText;
        TextView  statusText;

        public SendScanHolder(View view) {

            timeText  = (TextView)view.findViewById(ResourceIds.Id2.time);
            orderText = (TextView)view.findViewById(ResourceIds.Id2.order);
            statusText  = (TextView)view.findViewById(ResourceIds.Id2.status);

        }
    }
}
