/*
 * Lets the user pick a service area and then ask whether it accepts pickups and deliveries.
 * Tapping the select row calls loadAreas (request id 0). Its response fills the static areaNames
 * with full "-"-separated addresses and districtNames with their last segments. It also switches
 * the empty or has-area views through the handler and broadcasts the city and district list with
 * ACTION_RESULT. When the fragment resumes with an "area" argument, findMatchingArea maps it to a
 * full address, fills the address view and enables the search button. A search sends request id 1,
 * whose "baddr" and "naddr" lists are drawn as wrapped rows of text chips.
 */
package com.pack.oem.courier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.UserGetAndSendAreaSearchActivity;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收派件地址查询
 */
public class UserCenterGetSendAreaSearchFragment extends PackFragment
{
	private TextView addressView;
	private Button searchButton;
	private TextView areaNameResult;
	private RelativeLayout selectLayout;
	private LinearLayout canSendLayout;
	private LinearLayout notSendLayout;
	// 查询结果界面
	private LinearLayout resultLayout;
	private LinearLayout emptyLayout;
	private LinearLayout topCityLayout;
	private LinearLayout areaShowLayout;
	private TextView bottomLine;
	/**
	 * Last segment of each address in the latest area-list response, sent as the "list" broadcast
	 * extra; created in onCreateView, so responses must arrive after the view exists.
	 */
	private ArrayList<String> districtNames;
	TextPaint textPaint = new TextPaint();
	/**
	 * Set by showAreas when at least one result list is non-empty, and reset to false on each
	 * search response before the chips are rebuilt.
	 */
	boolean areasShown;
	/**
	 * Filled from the "baddr" array of a search response; unsendableAreas below is filled from
	 * "naddr".
	 */
	private ArrayList<String> sendableAreas;
	private ArrayList<String> unsendableAreas;
	private String selectedAddress;
	private String cityName;
	/**
	 * Static, so it is shared by every instance of this fragment and outlives any one of them;
	 * findMatchingArea searches it, so an argument only resolves after some area-list response has
	 * filled it.
	 */
	public static ArrayList<String> areaNames = new ArrayList<String>();
	/**
	 * Replaced on each request; the trailing 0 or 1 passed to its constructor matches the
	 * requestId cases that onResponse handles.
	 */
	CourierRequest request;

	// 实例化
	public static UserCenterGetSendAreaSearchFragment newInstance(String argument)
	{
		Bundle args = new Bundle();
		args.putString("area", argument);
		UserCenterGetSendAreaSearchFragment instance = new UserCenterGetSendAreaSearchFragment();
		instance.setArguments(args);
		return instance;
	}

	/**
	 * Message 1 hides the empty view and shows the city and area rows; message 0 shows the result
	 * and empty views and hides the city and area rows.
	 */
	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 1:// 显示服务区的一些界面
				emptyLayout.setVisibility(View.GONE);
				topCityLayout.setVisibility(View.VISIBLE);
				areaShowLayout.setVisibility(View.VISIBLE);
				break;
			case 0:// 不显示服务区的界面
				Logger.d("大区为空——————");
				topCityLayout.setVisibility(View.GONE);
				resultLayout.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.VISIBLE);
				areaShowLayout.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		};
	};

	// 动态生成查询到的区域
	public AbsoluteLayout buildAreaLayout(boolean forSendIn, ArrayList<String> arrayList)
	{
		// Each chip is text width plus padding of margins on both sides, and x then advances a
		// further margins as a gap. Example with margins 10, rowHeight 35 and screen 360: a
		// 100-wide text is placed at x 0, 130, then 260+40+100 > 360 wraps it to x 0, y 45.
		TextView textView;

		int screenWidth = ViewUtils.getScreenWidth(getContext());
		int margins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());

		AbsoluteLayout areaLayout = new AbsoluteLayout(getContext());
		int x = 0;
		int y = 0;
		for (int i = 0; i < arrayList.size(); i++)
		{
			textView = new TextView(getContext());
			textView.setSingleLine();
			if (!forSendIn)
			{
				textView.setTextColor(getResources().getColor(ResourceIds.Color2.dialog_info));
			} else
			{
				textView.setTextColor(getResources().getColor(ResourceIds.Color2.dialog_cancel));
			}
			textView.setText(arrayList.get(i).toString().trim());
			textView.setGravity(Gravity.CENTER);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setPadding(margins, 0, margins, 0);
			textView.setBackgroundResource(ResourceIds.Drawable2.sign_bg);
			int width = measureTextWidth(textView.getText().toString());// 当前文本的宽度
			// Text wider than the screen less four margins is clamped, and the single-line view
			// ellipsizes it; a 400-wide text on a 360 screen becomes 320.
			if (width + 4 * margins > screenWidth)
			{
				width = screenWidth - 4 * margins;
			}

			if (x + 4 * margins + width > screenWidth)
			{// 当元素横向的起始位置加上新增元素的宽度大于屏幕的宽度时，就把当前的元素新增到下一行，同时让x重新从0开始
				x = 0;
				y = y + margins + rowHeight;
			}
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(width + margins * 2, rowHeight, x, y);
			areaLayout.addView(textView, params);
			x = x + margins * 2 + width + margins;
		}
		y = y + rowHeight + margins;
		return areaLayout;
	}

	// 从地址中获取区的名字
	public String getDistrict(String address)
	{
		// Returns the last "-" segment, e.g. "A-B-C" gives "C"; an address without "-" comes back
		// whole.
		String[] result = address.split("-");
		int length = result.length;
		String dis = result[length - 1];
		return dis;
	}

	// 加载可选择的区域列表
	public void loadAreas()
	{
		// Fetches the list of selectable areas from the scopeArea endpoint with no body
		// parameters.
		request = new CourierRequest(this, this, ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, 0);
		RequestParams params = new RequestParams();
		String addr = getString(ResourceIds.StringIds.server_url) + ApiUrls.scopeArea;
		request.request(addr, params);
	}

	// 选择区的成功失败回调
	@Override
	public void onResponse(int requestId, ResponseBean response, boolean success)
	{
		JSONArray jsonArray;
		JSONObject jsonObject1;
		switch (requestId)
		{

		case 0:

			if (success)
			{
				try
				{
					// Each "listMap" element is expected to carry an "addrArea" address string.
					jsonArray = response.getData().getJSONArray("listMap");

					// Clears the lists so they hold only this response's entries.
					if (areaNames.size() > 0)
					{
						areaNames.clear();
					}
					districtNames.clear();
					if (jsonArray.length() == 0)
					{// 长度为0表示大区没有区映射
						handler.sendEmptyMessage(0);
					} else
					{
						handler.sendEmptyMessage(1);

						for (int i = 0; i < jsonArray.length(); i++)
						{
							jsonObject1 = jsonArray.getJSONObject(i);
							String areaName = jsonObject1.getString("addrArea");
							areaNames.add(areaName);
							String district = getDistrict(areaName);
							// Reassigned for each element, so the broadcast city is that of the
							// last entry; every addrArea needs at least two segments or getCity
							// throws ArrayIndexOutOfBoundsException, which the JSONException catch
							// does not handle.
							cityName = getCity(jsonObject1.getString("addrArea"));
							districtNames.add(district);
						}
						// Sent only for a non-empty list, carrying the city and the district
						// names.
						Intent intent = new Intent();
						intent.putExtra("city", cityName);
						intent.putStringArrayListExtra("list", districtNames);
						intent.setAction(UserGetAndSendAreaSearchActivity.ACTION_RESULT);
						LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			break;

		case 1:// 查询可否收派件页面的成功失败回调

			if (success)
			{
				try
				{
					jsonArray = response.getData().getJSONArray("baddr");
					JSONArray unsend = response.getData().getJSONArray("naddr");
					Logger.d("jsonArrayHas.length()==" + jsonArray.length());
					sendableAreas.clear();
					unsendableAreas.clear();
					// Old chip layouts are removed first so repeated searches replace the results
					// instead of stacking them.
					removeAreaLayouts(canSendLayout);
					removeAreaLayouts(notSendLayout);
					areasShown = false;
					for (int i = 0; i < jsonArray.length(); i++)
					{
						sendableAreas.add(jsonArray.get(i).toString());
					}
					for (int j = 0; j < unsend.length(); j++)
					{
						unsendableAreas.add(unsend.get(j).toString());
					}
					// Rebuilds the area chips from this response only. The flag is set only
					// when a list is non-empty.
					if (!areasShown)
					{
						showAreas(sendableAreas, unsendableAreas);
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
			break;

		default:
			break;
		}
	}

	private void removeAreaLayouts(LinearLayout layout)
	{
		// Walks backwards so removing child i does not shift the children still to be checked;
		// only AbsoluteLayout children, the chip blocks, are removed, and other children stay.
		for (int i = layout.getChildCount() - 1; i >= 0; i--)
		{
			if (layout.getChildAt(i) instanceof AbsoluteLayout)
			{
				layout.removeViewAt(i);
			}
		}
	}

	// 把按钮禁用
	public void disableButton(Button button)
	{
		// Only clickability and background change; enableButton reverses both.
		button.setBackgroundResource(ResourceIds.Color2.new_bg_unenable);
		button.setClickable(false);
	}

	// 显示可收件地区和不可收件地区页面的布局
	public void showAreas(ArrayList<String> sendableAreas, ArrayList<String> unsendableAreas)
	{
		// Sendable areas become dialog_cancel-coloured chips in canSendLayout, and the rest
		// dialog_info chips in notSendLayout; an empty list adds nothing.
		if (sendableAreas.size() > 0)
		{
			areasShown = true;
			AbsoluteLayout sendInLayout = buildAreaLayout(true, sendableAreas);
			canSendLayout.addView(sendInLayout);
		}

		if (unsendableAreas.size() > 0)
		{
			areasShown = true;
			AbsoluteLayout deliverLayout = buildAreaLayout(false, unsendableAreas);
			notSendLayout.addView(deliverLayout);
		}
	}

	// 把按钮恢复启用
	public void enableButton(Button button)
	{
		button.setBackgroundResource(ResourceIds.Drawable2.new_btn_selector);
		button.setClickable(true);
	}

	/**
	 * The search button starts disabled and is enabled only in onResume, once an argument resolves
	 * to a known address.
	 */
	public void initViews(View contentView)
	{
		selectLayout = (RelativeLayout) contentView.findViewById(ResourceIds.Id2.select_layout);
		selectLayout.requestFocus();

		addressView = (TextView) contentView.findViewById(ResourceIds.Id2.get_send_area_address);
		searchButton = (Button) contentView.findViewById(ResourceIds.Id2.get_send_area_search_bu);
		areaNameResult = (TextView) contentView.findViewById(ResourceIds.Id2.area_name_result);
		searchButton.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		disableButton(searchButton);

		resultLayout = (LinearLayout) contentView.findViewById(ResourceIds.Id2.result_layout);
		canSendLayout = (LinearLayout) contentView.findViewById(ResourceIds.Id2.can_send);
		notSendLayout = (LinearLayout) contentView.findViewById(ResourceIds.Id2.not_send);
		emptyLayout = (LinearLayout) contentView.findViewById(ResourceIds.Id2.area_gone_layout);
		areaShowLayout = (LinearLayout) contentView.findViewById(ResourceIds.Id2.area_show_layout);
		areaShowLayout.setVisibility(View.VISIBLE);// 默认显示有服务区的界面
		topCityLayout = (LinearLayout) contentView.findViewById(ResourceIds.Id2.top_city_area_linear);
		bottomLine = (TextView) contentView.findViewById(ResourceIds.Id2.botto_line);

	}

	// 从地址取市
	public String getCity(String address)
	{
		String[] result = address.split("-");
		int length = result.length;
		// Returns the second-to-last "-" segment, e.g. "A-B-C" gives "B"; it needs at least two
		// segments.
		String city = result[length - 2];
		return city;
	}

	// 从地址中获取市和区的字符串
	public String getCityAndDistrict(String address)
	{
		String[] result = address.split("-");
		int length = result.length;
		String dis = result[length - 1];
		String city = result[length - 2];
		// For "A-B-C" this yields "B-C".
		String cityAndDistrict = city + "-" + dis;
		return cityAndDistrict;
	}

	// 查询该地址能否收派件
	public void searchArea(String address)
	{
		// Sends the chosen address as the "addr" body parameter to the scope endpoint as request
		// id 1.
		request = new CourierRequest(this, this, ResourceIds.StringIds.tool_paijian_wait, ResourceIds.StringIds.tool_paijian_fail, 1);
		RequestParams params = new RequestParams();
		params.addBodyParameter("addr", address);
		String addr = getString(ResourceIds.StringIds.server_url) + ApiUrls.scope;
		request.request(addr, params);
	}

	// 判断该城市的该区域在不在该城市的区县的字符串数组中，
	public String findMatchingArea(String area)
	{
		// Returns the first areaNames entry, in list order, that contains area as a substring,
		// e.g. "Z" finds "X-Y-Z"; null or empty input, or no match, gives null.
		String result = null;
		// 如果在，就把完整的地址返回出去
		if (area != null && !area.equals(""))
		{
			for (int i = 0; i < areaNames.size(); i++)
			{
				String compareArea = areaNames.get(i);
				if (compareArea.contains(area))
				{
					result = compareArea;
					return result;
				}
			}
		}
		// 如果不在，就返回null
		return result;

	}

	public int measureTextWidth(String textContent)
	{
		int width = 0;

		// Uses the same 14sp size as the chips so the measured width matches the drawn text.
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));

		width += (int) textPaint.measureText(textContent);
		return width;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 选择城市的选项
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		int id = v.getId();
		if (id == ResourceIds.Id2.get_send_area_search_bu)
		{
			resultLayout.setVisibility(View.VISIBLE);
			// Searches whatever text the address view shows, which onResume filled before enabling
			// the button.
			selectedAddress = addressView.getText().toString();
			searchArea(selectedAddress);
		} else if (id == ResourceIds.Id2.select_layout)
		{
			// 选择地区--
			loadAreas();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The result lists are created after initViews; they are only used by later callbacks.
		View contentView = inflater.inflate(ResourceIds.Layout2.user_center_get_send_area_search, container, false);
		initViews(contentView);
		districtNames = new ArrayList<String>();
		sendableAreas = new ArrayList<String>();
		unsendableAreas = new ArrayList<String>();
		return contentView;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("收派范围查询页");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("收派范围查询页");
		if (getArguments() != null)
		{
			String argument = getArguments().getString("area");
			// The resultLayout check ensures onCreateView has already bound the views before they
			// are filled.
			if (argument != null && !argument.equals("") && resultLayout != null)
			{
				// The argument must match an entry in areaNames. Otherwise nothing is filled in.
				selectedAddress = findMatchingArea(argument);
				if (selectedAddress != null)
				{
					areaNameResult.setText(getCityAndDistrict(selectedAddress) + "服务区详情");
					// 从大区那里返回的就直接到这里了
					addressView.setText(selectedAddress);
					addressView.setTextColor(getResources().getColor(ResourceIds.Color2.dialog_cancel));
					enableButton(searchButton);
				}
			}
		}
	}

}
