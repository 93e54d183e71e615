/*
 * Shows batch pickup orders on top of BaseListAdapter, which supplies the inflater, the context
 * and the typed getItem. Each row shows the order number and a status label whose text and color
 * depend on the entity's status code.
 */
package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.BatchOrderEntity;
import com.ralsania.mode.adapter.BaseListAdapter;

import java.util.ArrayList;

public class BatchOrderAdapter extends  BaseListAdapter<BatchOrderEntity> {

    public BatchOrderAdapter(Context context, ArrayList<BatchOrderEntity> entities) {
        super(context, entities);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BatchOrderHolder holder;
        if (view == null) {
            // View lookups happen only when a row is first inflated. The holder stored in the tag
            // serves each later reuse.
            view = getInflater().inflate(ResourceIds.Layout2.batch_order_item, null);
            holder = new BatchOrderHolder(view);
            view.setTag(holder);
        }else {
            holder = (BatchOrderHolder) view.getTag();
        }
        BatchOrderEntity entity = getItem(position);
        holder.orderText.setText(entity.getOrder());
        // Status 0 shows the gray in-progress label and 1 the green success label. Every other
        // value, including negatives, shows the red failure label. For example, status 2 gives the
        // failure text in red.
        int status = entity.getStatus();
        if(status == 0){
            holder.statusText.setText("正在收件");
            // The color is set in every branch, so a recycled row never keeps a color chosen for
            // another status.
            holder.statusText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.word_gray));
        }else if(status == 1 ){
            holder.statusText.setText("收件成功");
            holder.statusText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.green));
        }else{
            holder.statusText.setText("收件失败");
            holder.statusText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.red));
        }
        return view;
    }

    /**
     * Caches the two text views found in an inflated row.
     */
    private class BatchOrderHolder {

        TextView orderText;
        TextView statusText;

        public BatchOrderHolder(View view) {
            orderText = (TextView) view.findViewById(ResourceIds.Id2.order);
            statusText = (TextView) view.findViewById(ResourceIds.Id2.status);
        }
    }

}
