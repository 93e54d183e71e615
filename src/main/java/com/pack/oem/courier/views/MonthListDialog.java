/*
 * Lists monthly settlement entries from a JSON array in a centered modal dialog and hands the
 * tapped entry back to the caller. The array is kept from the constructor; showWithListener sets
 * the layout, stores the listener, attaches a fresh MonthAdapter and shows the dialog. Each row
 * displays the monthSettleNo and monthSname values of its object, and a tap sends that object to
 * the listener and closes the dialog.
 */
package com.pack.oem.courier.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthListDialog extends Dialog {
    private Context context;
    private LayoutInflater inflater;
    private ListView listView;
    private JSONArray monthData;

    public MonthListDialog(Context context, JSONArray data) {
        super(context, ResourceIds.StyleResources.loadingDialog);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.monthData = data;
    }

    /**
     * Receives the whole JSONObject at the tapped position, not just one field.
     */
    public interface OnMonthSelectedListener {
        /**
         * 月结信息被点击
         *
         * @param monthNo
         */
        void onMonthSelected(JSONObject monthNo);
    }

    private void bindList() {
        listView = (ListView) findViewById(ResourceIds.Id2.listView);
        listView.setAdapter(new MonthAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, taps do nothing and the dialog stays open.
                if (listener != null) {
                    try {
                        listener.onMonthSelected(monthData.getJSONObject(position)); // 返回数据
                        dismiss();// 关闭对话框
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private OnMonthSelectedListener listener;

    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lParams = window.getAttributes();
        lParams.gravity = Gravity.CENTER;
        window.setAttributes(lParams);
    }

    /**
     * Each call sets the content view again and rebinds the list, so a repeated call starts from a
     * new adapter over the same monthData array.
     */
    public void showWithListener(OnMonthSelectedListener listener) {
        setContentView(ResourceIds.Layout2.show_mongth_no_dialog);
        initWindow();
        setCanceledOnTouchOutside(false);
        this.listener = listener;
        bindList();
        show();
    }

    private class MonthAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null array gives an empty list rather than a NullPointerException.
            return monthData == null ? 0 : monthData.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                return monthData.getJSONObject(position);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; for example, the third row has id 2.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row keeps its ViewHolder in the tag, so findViewById runs only once per
            // inflated row.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.Layout2.show_month_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                JSONObject object = monthData.getJSONObject(position);
                holder.monthNoText.setText(JsonUtils.getStringOrEmpty(object, "monthSettleNo"));
                holder.companyText.setText(JsonUtils.getStringOrEmpty(object, "monthSname"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        private class ViewHolder {
            TextView monthNoText;
            TextView companyText;

            public ViewHolder(View view) {
                monthNoText = (TextView) view.findViewById(ResourceIds.Id2.month_no);
                companyText = (TextView) view.findViewById(ResourceIds.Id2.company);
            }
        }
    }
}
