/*
 * Binds a list of SmFailDBEntity records to list rows that show a number, a time and an
 * upload-status icon. getView inflates the enter_store_number_item layout only when no recycled
 * row is offered, and caches its three child views in a ViewHolder stored as the row's tag. Each
 * bind then fills those views from the entity at the given position.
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
import com.ralsania.mode.util.DateUtils;

import java.util.ArrayList;

import storemanager.smdb.SmFailDBEntity;

public class EnterFailAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; getCount, getItem and getView all read it directly, so the
     * caller must call notifyDataSetChanged after changing it.
     */
    private ArrayList<SmFailDBEntity> entities;
    private Context context;

    public EnterFailAdapter(Context context, ArrayList<SmFailDBEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        SmFailDBEntity entity = entities.get(position);
        // A null convertView means there is no recycled row, so the layout is inflated and
        // findViewById runs once; otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.enter_store_number_item, null);
            holder.numberText = (TextView) convertView.findViewById(ResourceIds.Id2.number);
            holder.statusImage = (ImageView) convertView.findViewById(ResourceIds.Id2.staus_im);
            holder.timeText = (TextView) convertView.findViewById(ResourceIds.Id2.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 0:正在上传 1：上传成功 2：上传失败
        switch (entity.getStatus()) {
            case 0:

                holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_uploading);
                break;

            case 1:
                holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_success);
                break;
            case 2:
                holder.statusImage.setImageResource(ResourceIds.Drawable2.sm_fail);
                break;

            // Any status other than 0, 1 or 2 leaves the icon untouched, so a recycled row keeps
            // the icon of the entity it showed before.
            default:
                break;
        }

        holder.numberText.setText(entity.getNumber());
        holder.timeText.setText(entity.getTime());
        return convertView;
    }

    /**
     * Holds the row's child views so that rebinding a recycled row needs no view lookups.
     */
    public class ViewHolder {
        public TextView numberText;
        public ImageView statusImage;
        public TextView timeText;
    }

}
