/*
 * Backs a draggable grid whose cells are maps holding an "item_text" label and an "item_image"
 * resource id. A drag view calls the DragSortListener methods to hide the dragged cell and to
 * reorder the shared list, and the grid redraws from that list.
 */
package com.pack.oem.courier.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.views.drag.DragSortListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DragGridAdapter extends BaseAdapter implements DragSortListener
{
	private List<HashMap<String, Object>> items;
	/**
	 * -1 hides no cell; any other value makes the cell at that position draw as INVISIBLE, so the
	 * dragged copy appears to leave a gap.
	 */
	private int hiddenPosition = -1;
	private LayoutInflater inflater;
	public Handler handler;
	private boolean deleteMode = false;

	public DragGridAdapter(Context context, List<HashMap<String, Object>> items)
	{
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public void setHiddenPosition(int position)
	{
		this.hiddenPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Shifts the item by adjacent swaps, so the cells in between each move one step toward the old
	 * slot; for example, moving 1 to 3 in [A,B,C,D] gives [A,C,D,B]. It does not refresh the grid
	 * itself but posts message 1 when a handler is set.
	 */
	@Override
	public void moveItem(int formPosition, int toPosition)
	{
		HashMap<String, Object> item = items.get(formPosition);
		// 逐个交换，把拖动的项移到目标位置
		if (formPosition < toPosition)
		{
			for (int i = formPosition; i < toPosition; ++i)
			{
				Collections.swap(items, i, i + 1);
			}
		} else if (formPosition > toPosition)
		{
			for (int i = formPosition; i > toPosition; --i)
			{
				Collections.swap(items, i, i - 1);
			}
		}
		items.set(toPosition, item);
		if (this.handler != null)
		{
			this.handler.sendEmptyMessage(1);
		}
	}

	public boolean getDeleteMode()
	{
		return deleteMode;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A new view is inflated on every call, so the INVISIBLE state set on a hidden cell never
		// carries over to another position.
		View v = inflater.inflate(ResourceIds.Layout2.grid_item, null);
		ImageView iv = (ImageView) v.findViewById(ResourceIds.Id2.item_image);
		TextView tv = (TextView) v.findViewById(ResourceIds.Id2.item_text);
		tv.setText((CharSequence) items.get(position).get("item_text"));
		iv.setImageResource((Integer) items.get(position).get("item_image"));

		ImageView delete = (ImageView) v.findViewById(ResourceIds.Id2.delete);
		RelativeLayout container = (RelativeLayout) v.findViewById(ResourceIds.Id2.container);
		if (deleteMode)
		{
			container.setBackgroundResource(ResourceIds.Drawable2.delete_bg);
			// In delete mode, every cell except the last gets the delete badge along with the
			// delete background.
			if (position == items.size() - 1) { // 去掉最后一个item的开关
				delete.setVisibility(View.GONE);
			} else
				delete.setVisibility(View.VISIBLE);
		} else
		{
			delete.setVisibility(View.GONE);
			container.setBackgroundResource(0);
		}

		if (position == hiddenPosition)
		{
			v.setVisibility(View.INVISIBLE);
		}
		return v;
	}

}
