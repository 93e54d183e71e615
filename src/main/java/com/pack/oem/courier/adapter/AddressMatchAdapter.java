/*
 * Backs a matching list of saved addresses that can be filtered by phone prefix. The filter reads
 * sourceList, builds the entries whose phone starts with the typed text, and publishResults swaps
 * that list into items. getCount, getItem and getView all read items. So the rows always reflect
 * the last published filter pass. Each row shows name, phone and the full address, or the area
 * name when there is no full address.
 */
package com.pack.oem.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.bean.AddressManagerEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressMatchAdapter extends BaseAdapter implements Filterable {

	private Context context;
	private AddressMatchFilter filter;
	/**
	 * The unfiltered entries the filter scans. An empty constraint publishes this same list object
	 * as items.
	 */
	private List<AddressManagerEntity> sourceList;
	/**
	 * The entries currently shown, replaced on each publishResults. getView casts each entry back
	 * to AddressManagerEntity.
	 */
	private List<Object> items;

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Filter getFilter() {
		// The filter is created once and reused, so every filtering pass shares its single
		// FilterResults instance.
		if (filter == null) {
			filter = new AddressMatchFilter();
		}
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressManagerEntity entity= (AddressManagerEntity) items.get(position);
		AddressMatchHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.matching_addr_list_adapter_item, null);
			holder = new AddressMatchHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddressMatchHolder) convertView.getTag();
		}
		// Both a null name and an empty name clear the text, so a recycled row never keeps the
		// previous row's name.
		if (entity.getName() != null && !entity.getName().equals("")) {
			holder.nameText.setText(entity.getName());
		} else {
			holder.nameText.setText("");
		}

		holder.phoneText.setText(entity.getPhone());

		// Falls back to the area name only when the full address is null or empty.
		if(entity.getAllAddress()!= null && !entity.getAllAddress().equals("")){
			holder.addrText.setText(entity.getAllAddress());
		}else{
			holder.addrText.setText(entity.getAreaName());
		}

		return convertView;
	}

	public class AddressMatchFilter extends Filter {
		/**
		 * This one results object is filled in and returned on every pass; no fresh object is
		 * created per pass.
		 */
		FilterResults results = new FilterResults();

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			if (constraint != null && constraint.length() != 0) {
				List<AddressManagerEntity> tempList = new ArrayList<AddressManagerEntity>();
				// The constraint is lowercased, but the phone is compared as stored. For digit
				// input this makes no difference.
				String tempStr = constraint.toString().toLowerCase();
				int size = sourceList.size();
				for (int i = 0; i < size; i++) {
					AddressManagerEntity temp = sourceList.get(i);
					// This is a prefix match. For example, "138" keeps "13800001111" but drops
					// "01380001111".
					if (temp.getPhone().startsWith(tempStr)) {
						tempList.add(temp);
					}
				}
				results.values = tempList;
				results.count = tempList.size();
			} else {
				results.values = sourceList;
				results.count = sourceList.size();
			}
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// A null or empty result invalidates the data set instead of only reporting a change.
			items = (List<Object>) results.values;
			if (items != null && items.size() > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}

	public class AddressMatchHolder {
		public final TextView nameText;
		public final TextView phoneText;
		public final TextView addrText;
		public final View root;

		public AddressMatchHolder(View root) {
			this.nameText = (TextView) root.findViewById(ResourceIds.Id2.matching_name);
			this.phoneText = (TextView) root.findViewById(ResourceIds.Id2.matching_phone);
			this.addrText = (TextView) root.findViewById(ResourceIds.Id2.matching_addr_detail);
			this.root = root;
		}
	}
}
