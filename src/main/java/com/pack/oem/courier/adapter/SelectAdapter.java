package com.pack.oem.courier.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;

/**
 * 选择列表适配器
 *
 */

public class SelectAdapter extends BaseListAdapter {
	/**
	 * Mode 0 takes the highlighted row from the saved "myTask" preference. Other modes leave
	 * selectedIndex at -1, which highlights nothing.
	 */
	private int mode = -1;
	public SelectAdapter(Context _context, ArrayList _listBeans,int i) {
		super(_context, _listBeans);
		mode = i;
	}
    private int selectedIndex=-1;
	@Override
	public View getView(int pos, View convertView, ViewGroup arg2) {
        
		SelectHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(ResourceIds.Layout2.select_item, null);

			holder = new SelectHolder();
			holder.labelText = (TextView) convertView
					.findViewById(ResourceIds.Id2.select_item_tv);

			convertView.setTag(holder);
		} else {
			holder = (SelectHolder) convertView.getTag();
		}


		holder.labelText.setText((String)items.get(pos));
		switch (mode) {
		case 0:
			// Read on every bind, so a changed preference shows at the next redraw.
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
			selectedIndex =sp.getInt("myTask", -1);
			break;

		default:
			break;
		}
		
		// Colour is set in both branches, so a recycled row drops an old highlight.
		if(selectedIndex == pos){
		    holder.labelText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.new_select_word));
		}else {
		    holder.labelText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.black));
        }
		
		Logger.d("选中的条目--"+selectedIndex);

		return convertView;

	}

	private class SelectHolder {
		TextView labelText;
	}
}
