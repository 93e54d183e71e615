/*
 * Shows a city title and a grid of area names passed in through newInstance arguments. Tapping a
 * cell broadcasts that name locally under the "area" extra with ACTION_SEARCH. The adapter and the
 * click listener use the same list, so grid positions index it directly.
 */
package com.pack.oem.courier.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.UserGetAndSendAreaSearchActivity;
import com.pack.oem.courier.base.PackFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class UserCenterGetSendResultFragment extends PackFragment
{
	/**
	 * Read from the arguments in initViews, so the fragment must be created through newInstance or
	 * getArguments() is null.
	 */
	private ArrayList<String> areaList;
	private TextView resultTitle;
	private GridView gridView;
	AreaAdapter adapter;
	private String city;

	public static UserCenterGetSendResultFragment newInstance(String city, ArrayList<String> arrayList)
	{
		UserCenterGetSendResultFragment instance = new UserCenterGetSendResultFragment();
		Bundle bundle = new Bundle();
		bundle.putString("city", city);
		bundle.putStringArrayList("list", arrayList);
		instance.setArguments(bundle);
		return instance;
	}

	/**
	 * Position maps straight to areaList because the adapter is built over that same list.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			String area = areaList.get(position);
			Intent searchIntent = new Intent();
			searchIntent.putExtra("area", area);
			searchIntent.setAction(UserGetAndSendAreaSearchActivity.ACTION_SEARCH);
			LocalBroadcastManager.getInstance(getContext()).sendBroadcast(searchIntent);
		}
	};

	/**
	 * The title is the "city" argument and the grid shows the "list" argument in order.
	 */
	public void initViews(View contentView)
	{
		resultTitle = (TextView) contentView.findViewById(ResourceIds.Id2.area_result_normal);
		gridView = (GridView) contentView.findViewById(ResourceIds.Id2.normal_grid);
		gridView.setOnItemClickListener(itemClickListener);
		areaList = getArguments().getStringArrayList("list");
		city = getArguments().getString("city");
		resultTitle.setText(city);
		adapter = new AreaAdapter(getContext(), areaList);
		gridView.setAdapter(adapter);
	}

	/**
	 * Reuses convertView when the grid supplies one, and rebinds only the area text.
	 */
	class AreaAdapter extends BaseAdapter
	{
		private ArrayList<String> areas;
		private Context context;

		public AreaAdapter(Context context, ArrayList<String> areas)
		{
			this.context = context;
			this.areas = areas;
		}

		@Override
		public int getCount()
		{
			return areas.size();
		}

		@Override
		public Object getItem(int position)
		{
			return areas.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The item id is simply the position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			String area = areas.get(position);
			if (convertView == null)
			{
				// Inflated without a parent, so the grid applies its own layout params to the
				// cell.
				convertView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.user_center_area_grid_item, null);
			}
			TextView areaName = (TextView) convertView.findViewById(ResourceIds.Id2.area_name);
			areaName.setText(area);
			return convertView;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(ResourceIds.Layout2.user_center_area_result, container, false);
		initViews(contentView);
		return contentView;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("收派范围查询结果页");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("收派范围查询结果页");
	}
}
