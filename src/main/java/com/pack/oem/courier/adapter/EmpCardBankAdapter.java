/*
 * Shows bank names from EmpCardBank entries as single text lines. Each row uses the
 * application-wide typeface and a fixed height taken from a dimension resource.
 */
package com.pack.oem.courier.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.EmpCardBank;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;

public class EmpCardBankAdapter extends BaseListAdapter<EmpCardBank> {
    private Typeface typeface;

    public EmpCardBankAdapter(Context context, ArrayList<EmpCardBank> list) {
        super(context, list);
        // The typeface is fetched once here and reused for every row that gets inflated.
        typeface = BaseApplication.getInstance().getTypeface();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        EmpCardBankHolder holder = null;
        if (view == null) {
            holder = new EmpCardBankHolder();
            view = getInflater().inflate(ResourceIds.Layout2.item_text_line, null);
            // The typeface and height are applied only when a row is first inflated. Recycled rows
            // keep both, so getView only has to update the text.
            holder.textView = (TextView) view.findViewById(ResourceIds.Id2.text1);
            holder.textView.setTypeface(typeface);
            // 设置高度
            int h= getContext().getResources().getDimensionPixelOffset(ResourceIds.Dimen.app_btn_height);
            Logger.d("gaodu---高度---"+ h );
            holder.textView.setHeight(h);
            view.setTag(holder);
        }else {
            holder = (EmpCardBankHolder) view.getTag();
        }
        // Rows show only bankName; no other field of EmpCardBank is displayed.
        holder.textView.setText(getItem(position).bankName);
        return view;
    }

    private final class EmpCardBankHolder{
        TextView textView;
    }

}
