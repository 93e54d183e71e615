/*
 * Lists key numbers, each with a status icon and a line of courier information taken from the
 * public responseMap. A number missing from the map shows as uploading. A response containing
 * respMsg shows that message with the fail icon. Any other response shows the courier's inner
 * number and name, or a placeholder when both are empty. getView reads responseMap without a null
 * check, so the caller must assign it before the list is shown, and must call notifyDataSetChanged
 * after updating it.
 */
package storemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 类名：TakeCourierAdapter
 * 流水号及其取件员的适配器类
 */
public class TakeCourierAdapter extends BaseAdapter {

    private ArrayList<String> numbers;
    /**
     * Keyed by the same strings held in numbers; the presence of a key is what marks that number
     * as answered.
     */
    public HashMap<String, JSONObject> responseMap;
    private Context context;

    public TakeCourierAdapter(Context context, ArrayList<String> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Object getItem(int position) {
        return numbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.enter_store_number_item, null);
            holder.numberText = (TextView) convertView.findViewById(ResourceIds.Id2.number);
            holder.statusImage = (ImageView) convertView.findViewById(ResourceIds.Id2.staus_im);
            // The view with id time is reused here to show courier information instead of a time.
            holder.courierText = (TextView) convertView.findViewById(ResourceIds.Id2.time);
            holder.rowView = convertView.findViewById(ResourceIds.Id2.view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String number = numbers.get(position);
        // This first choice is only provisional, because a response carrying respMsg replaces it
        // with the fail icon just below.
        holder.statusImage.setImageResource(responseMap.containsKey(number) ? ResourceIds.Drawable2.sm_success
                : ResourceIds.Drawable2.sm_uploading);
        holder.numberText.setText(number);
        JSONObject response = responseMap.get(number);
        // A respMsg field is treated as a failure: its text replaces the courier line and the icon
        // switches to fail.
        if (response != null && response.has("respMsg")) {
            holder.courierText.setText(JsonUtils.getStringOrEmpty(response, "respMsg"));
            holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_fail);
        } else {
            String courierInnerNo = JsonUtils.getStringOrEmpty(response, "takeCourierInnerNo");
            String takeCourierName = JsonUtils.getStringOrEmpty(response, "takeCourierName");
            // The placeholder appears only when both the inner number and the name come back
            // empty.
            if (courierInnerNo.length() == 0 && takeCourierName.length() == 0) {
                holder.courierText.setText("暂未分配取件员");
            } else {
                // The two values are joined with one space; for example, inner number 07 and name
                // N give "07 N".
                holder.courierText.setText(courierInnerNo + " " + takeCourierName);
            }
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView numberText;
        public ImageView statusImage;
        public TextView courierText;
        public View rowView;
    }


}
