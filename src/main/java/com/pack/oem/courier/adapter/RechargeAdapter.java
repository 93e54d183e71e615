package com.pack.oem.courier.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.adapter.BaseListAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 充值明细列表
 * 功能模块：账户
 *
 */
public class RechargeAdapter extends BaseListAdapter<JSONObject> {
    public RechargeAdapter(Context context, ArrayList<JSONObject> listItems) {
        super(context, listItems);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup arg2) {
        RechargeHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(ResourceIds.Layout2.recharge_list_item, null);
            holder = new RechargeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RechargeHolder) convertView.getTag();
        }

        JSONObject json = getItem(pos);

        // useBalance is read twice: as a number to pick the colour and as a string for the text,
        // so the shown amount keeps its own formatting.
        int transferMoney =  JsonUtils.getIntOrMinusOne(json,"useBalance");

        // Amounts above zero use the style colour. Zero and anything below show in red.
        holder.amountText.setTextColor(transferMoney>0?context.getResources().getColor(ResourceIds.Color2.colorStyle) : Color.RED);
        // The money-unit string is appended after the amount.
        holder.amountText.setText(JsonUtils.getStringOrEmpty(json,"useBalance")+getContext().getResources().getString(ResourceIds.StringIds.money_unit));
        holder.typeText.setText(JsonUtils.getStringOrEmpty(json,"type"));
        String orderNo = JsonUtils.getStringOrEmpty(json, "lgcOrderNo");
        // typeText was reset by setText just above, so a recycled row never piles up suffixes. The
        // order number is added only when lgcOrderNo is non-empty.
        if(orderNo.length()>0){
        	holder.typeText.append(" 运单号:");
        	holder.typeText.append(orderNo);
        }
        holder.operatorText.setText(JsonUtils.getStringOrEmpty(json,"operater"));
        holder.timeText.setText(JsonUtils.getStringOrEmpty(json,"createTime"));

        return convertView;
    }

    private class RechargeHolder {
        TextView amountText;
        TextView typeText;
        TextView operatorText;
        TextView timeText;

        public RechargeHolder(View view) {
            amountText = (TextView) view.findViewById(ResourceIds.Id2.tv1);
            typeText = (TextView) view.findViewById(ResourceIds.Id2.tv2);
            operatorText = (TextView) view.findViewById(ResourceIds.Id2.tv3);
            timeText = (TextView) view.findViewById(ResourceIds.Id2.tv4);
        }
    }
}
