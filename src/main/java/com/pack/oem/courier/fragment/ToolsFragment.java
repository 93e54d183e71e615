/*
 * Shows a grid of shortcut tools whose membership and order are kept in the session string
 * "HomeFragmentTools" as a JSON array of tool names. onCreateView runs initViews, initData and
 * setListeners in that order, because each step uses what the previous one set. initData merges
 * the saved names with PayTypeHelper.defaultTools, pairs each name with an image from
 * PayTypeHelper.toolImages, and binds the list to a DragGridAdapter. A tap opens the matching
 * screen through openTool. In delete mode a tap removes a tool or starts AddToolsActivity, and
 * onActivityResult rebuilds the list when that screen returns. onClick and handleKeyShortcut are
 * other ways to open tools, and sendOrder posts an order number to the server.
 */
package com.pack.oem.courier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.DragGridAdapter;
import com.pack.oem.courier.activity.AddMemberActivity;
import com.pack.oem.courier.activity.AddToolsActivity;
import com.pack.oem.courier.activity.BatchGetOrderActivity;
import com.pack.oem.courier.activity.CarryMoneyActivity;
import com.pack.oem.courier.activity.FileUploadActivity;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.activity.NewMemberActivity;
import com.pack.oem.courier.activity.ScanCodeActivity;
import com.pack.oem.courier.activity.SendScanActivity;
import com.pack.oem.courier.activity.ToolsSearchOrderActivity;
import com.pack.oem.courier.activity.TransferOrderListActivity;
import com.pack.oem.courier.activity.TurnsActivity;
import com.pack.oem.courier.activity.WaybillOnekeyFragmentActivity;
import com.pack.oem.courier.activity.ZhiLiuActivity;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.PayTypeHelper;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.views.drag.DragGridView;
import com.pack.oem.courier.views.MessageDialog;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ToolsFragment extends PackFragment implements AdapterView.OnItemClickListener {

	private DragGridView gridView;

	private DragGridAdapter toolsAdapter;

	// 待派的订单号
	private String pendingOrderNo;

	private MessageDialog dialog;

	private final int kindFirst = 0;

	private final int kindSecond = 1;

	private final int kindThird = 2;

	/**
	 * Shared by the adapter, the click handlers and the key shortcut; each entry maps "item_text"
	 * to the tool name and "item_image" to a drawable id, and a blank "item_text" marks the add
	 * entry used in delete mode.
	 */
	private List<HashMap<String, Object>> toolItems = new ArrayList<HashMap<String,Object>>();

	@Override
	protected void initViews() {
		super.initViews();
		// findView needs rootView, so this only works after onCreateView has inflated the layout.
		gridView = (DragGridView) findView(ResourceIds.Id2.dragGridView);

	}

	@Override
	protected void initData() {
		super.initData();
		toolsAdapter = new DragGridAdapter(getContext(), toolItems);
		// When the adapter posts message 1, the current order of toolItems is saved back to the
		// session; blank names are skipped so the add entry is never stored.
		toolsAdapter.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					JSONArray jsonData = new JSONArray();
					for (int i = 0; i < toolItems.size(); i++) {
						String key = (String) toolItems.get(i).get("item_text");
						if (key.length() > 0) {
							jsonData.put(key);
						}
					}
					getSession().putString(getContext(),
							"HomeFragmentTools", jsonData.toString());
				}
			}

		};
		gridView.setAdapter(toolsAdapter);
		// The image table and default tool list must be filled before they are read below.
		PayTypeHelper.initToolImages();
		PayTypeHelper.initDefaultTools();
		String predfinedStr = getSession().getString(getContext(),
				"HomeFragmentTools",
				"");
		JSONArray jsonData = null;
		// A saved list is kept in its saved order, and any default tool it lacks is appended at
		// the end; e.g. saved ["A","B"] with defaults ["A","C"] gives ["A","B","C"].
		if (!StringUtils.isBlank(predfinedStr)) {
			try {
				jsonData = new JSONArray(predfinedStr);
				List<String> orignList = new ArrayList<String>();
				for (int i = 0; i < jsonData.length(); i++) {
					orignList.add(jsonData.getString(i));
				}
				for (int i = 0; i < PayTypeHelper.defaultTools.length(); i++) {
					String addItem = PayTypeHelper.defaultTools.getString(i);
					if (!orignList.contains(addItem)) {
						jsonData.put(addItem);
					}
				}
			} catch (JSONException e) {
				// On a parse error jsonData may hold a partial list or stay null; if it is null,
				// no entries are built from it and the fallback below fills the grid.
				e.printStackTrace();
			}
		} else {
			// With nothing saved, the defaults are used directly and also written to the session,
			// so later calls take the merge path.
			jsonData = PayTypeHelper.defaultTools;
			getSession().putString(getContext(),
					"HomeFragmentTools",
							PayTypeHelper.defaultTools.toString());
		}
		if (jsonData != null) {
			for (int i = 0; i < jsonData.length(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				String key = null;
				try {
					key = jsonData.getString(i);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				// A name with no entry in toolImages makes getInt throw before the map is added,
				// so that name is skipped instead of shown without an image.
				try {
					map.put("item_image", PayTypeHelper.toolImages.getInt(key));
					map.put("item_text", key);
					toolItems.add(map);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// If no saved or default name produced an entry, every tool in the image table is shown,
		// in that table's key order.
		if (toolItems.size() == 0) {
			Iterator it = PayTypeHelper.toolImages.keys();
			while (it.hasNext()) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				String key = (String) it.next();
				try {
					map.put("item_image", PayTypeHelper.toolImages.getInt(key));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				map.put("item_text", key);
				toolItems.add(map);
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code kindFirst (0) is the one used when AddToolsActivity is started from delete
		// mode in onItemClick.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == this.kindFirst) {
			try {
				// Clearing first is needed because initData appends to toolItems; it also builds
				// and binds a new adapter, so toolsAdapter below refers to that new one.
				toolItems.clear();
				initData();
				// The add entry is put back at the end when the grid is still in delete mode,
				// matching what onItemClick expects there.
				if (toolsAdapter.getDeleteMode()) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("item_text", "");
					map.put("item_image", ResourceIds.Drawable2.add);
					toolItems.add(map);
				}
				toolsAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == ResourceIds.Id2.tool_paijian) {
			Intent intent = new Intent(getContext(), SendScanActivity.class);
			// These extras select a mode in the target screen; the same key and value pairs are
			// used for the same tools in openTool.
			intent.putExtra("data", 5);
			launch(intent);
		} else if (id == ResourceIds.Id2.tool_new_sign) {
			Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
			intent.putExtra("index", 3);
			launch(intent);
		} else if (id == ResourceIds.Id2.tool_paijian_upload) {
			// Records a "_quick_tools" analytics event tagged with the tool before launching it;
			// the zhiliu and batch_get buttons below do the same.
			HashMap<String, String> umengData = new HashMap<String, String>();
			umengData.put("quick_tools", "paijian_upload");
			MobclickAgent.onEventValue(getContext(),
					"_quick_tools", umengData, 0);
			Intent intent = new Intent(getActivity(), FileUploadActivity.class);
			intent.putExtra("index", 1);
			launch(intent);
		} else if (id == ResourceIds.Id2.tool_shoujian) {
			Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
			intent.putExtra("index", 4);
			launch(intent);
		} else if (id == ResourceIds.Id2.tool_new_shoujian) {
			Intent intent = new Intent(getActivity(),
					WaybillOnekeyFragmentActivity.class);
			intent.putExtra("isOnekey", true);
			launch(intent);
		} else if (id == ResourceIds.Id2.tool_shoujian_upload) {
			HashMap<String, String> umengData = new HashMap<String, String>();
			umengData.put("quick_tools", "shoujian_upload");
			MobclickAgent.onEventValue(getContext(),
					"_quick_tools", umengData, 0);
			Intent intent = new Intent(getActivity(), FileUploadActivity.class);
			intent.putExtra("index", 0);
			launch(intent);
		} else if (id == ResourceIds.Id2.tool_new_member) {
			launch(new Intent(getActivity(), NewMemberActivity.class));
		} else if (id == ResourceIds.Id2.tool_add_member) {
			launch(new Intent(getActivity(), AddMemberActivity.class));
		} else if (id == ResourceIds.Id2.dialog_show_cancel) {
			if (dialog != null) {
				dialog.dismiss();
			}
		} else if (id == ResourceIds.Id2.dialog_show_sure) {
			if (dialog != null) {
				dialog.dismiss();
				// Calls equals on pendingOrderNo, so it has to be non-null when the confirm button
				// is tapped; an empty string sends nothing.
				if (!pendingOrderNo.equals("")) {
					sendOrder(pendingOrderNo);
				}
			}
		} else if (id == ResourceIds.Id2.ok_button) {
			if (dialog != null) {
				dialog.dismiss();
			}
		} else if (id == ResourceIds.Id2.tool_zhiliu) {
			HashMap<String, String> umengData = new HashMap<String, String>();
			umengData.put("quick_tools", "zhiliu");
			MobclickAgent.onEventValue(getContext(),
					"_quick_tools", umengData, 0);
			launch(new Intent(getActivity(), ZhiLiuActivity.class));
		} else if (id == ResourceIds.Id2.batch_get_order) {
			HashMap<String, String> umengData = new HashMap<String, String>();
			umengData.put("quick_tools", "batch_get");
			MobclickAgent.onEventValue(getContext(),
					"_quick_tools", umengData, 0);
			launch(new Intent(getActivity(), BatchGetOrderActivity.class));
		} else if (id == ResourceIds.Id2.tool_search_order) {
			launch(new Intent(getActivity(), ToolsSearchOrderActivity.class));
		} else if (id == ResourceIds.Id2.tool_zhuanjian) {
			launch(new Intent(getActivity(), TurnsActivity.class));
		}
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Maps a tool name to the screen it opens, with the same extras that onClick uses for those
	 * tools; an unknown name leaves intent null and nothing happens.
	 */
	private void openTool(String key) {
		Intent intent = null;
		if (key.equals("扫描收件")) {
			intent = new Intent(getActivity(), ScanCodeActivity.class);
			intent.putExtra("index", 4);
		} else if (key.equals("扫描派件")) {
			intent = new Intent(getContext(), SendScanActivity.class);
			intent.putExtra("data", 5);
		} else if (key.equals("扫描签收")) {
			intent = new Intent(getActivity(), ScanCodeActivity.class);
			intent.putExtra("index", 3);
		} else if (key.equals("新建收件")) {
			intent = new Intent(getActivity(),
					WaybillOnekeyFragmentActivity.class);
			intent.putExtra("isOnekey", true);
		} else if (key.equals("快捷收件")) {
			intent = new Intent(getActivity(), FileUploadActivity.class);
			intent.putExtra("index", 2);
		} else if (key.equals("批量收件")) {
			intent = new Intent(getActivity(), BatchGetOrderActivity.class);
		} else if (key.equals("问题件扫描")) {
			intent = new Intent(getActivity(), ZhiLiuActivity.class);
		} else if (key.equals("新增会员")) {
			intent = new Intent(getActivity(), AddMemberActivity.class);
		} else if (key.equals("会员充值")) {
			intent = new Intent(getActivity(), NewMemberActivity.class);
		} else if (key.equals("收件面单上传")) {
			intent = new Intent(getActivity(), FileUploadActivity.class);
			intent.putExtra("index", 0);
		} else if (key.equals("派件面单上传")) {
			intent = new Intent(getActivity(), FileUploadActivity.class);
			intent.putExtra("index", 1);
		} else if (key.equals("运单查询")) {
			intent = new Intent(getActivity(), ToolsSearchOrderActivity.class);
		} else if (key.equals("转件扫描")) {
			intent = new Intent(getActivity(), TurnsActivity.class);
		} else if (key.equals("赚点钱")) {
			intent = new Intent(getActivity(), CarryMoneyActivity.class);
		} else if (key.equals("智能客服")) {
			// Opens the chat page in whatever app handles ACTION_VIEW for the URI rather than in a
			// screen of this app.
			Uri uri = Uri.parse("https://bot.4paradigm.com/web/chat/YOUR_APP_ID/YOUR_BOT_ID");
			intent = new Intent(Intent.ACTION_VIEW, uri);
		} else if (key.equals("转单")) {
			intent = new Intent(getActivity(), TransferOrderListActivity.class);
		} else if ("消息通知".equals(key)) {
			intent = new Intent(getActivity(), MsgNotifyFragmentActivity.class);
		}

		if (intent != null) {
			this.launch(intent);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long id) {
		// Outside delete mode a tap opens the tapped tool by its stored name.
		if (!gridView.isDeleteMode()) {
			String key = (String) toolItems.get(position).get("item_text");
			openTool(key);
		} else {
			// 编辑模式下：空白项为添加入口，其余项点击即删除
			if (StringUtils.isBlank((String) toolItems.get(position).get("item_text"))) {
				launchForResult(new Intent(getContext(), AddToolsActivity.class), this.kindFirst);
			} else if (toolItems.size() == 2) {
				showToast("至少需要保留一个");
				return;
			} else {
				toolItems.remove(position);
				toolsAdapter.notifyDataSetChanged();
				// The order after removal is saved at once, using the same format as the handler
				// in initData.
				JSONArray jsonData = new JSONArray();
				for (int i = 0; i < toolItems.size(); i++) {
					String key = (String) toolItems.get(i).get("item_text");
					if (key.length() > 0) {
						jsonData.put(key );
					}
				}
				getSession().putString(getContext(),
						"HomeFragmentTools", jsonData.toString());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceIds.Layout2.home_fragment_new, null);
		initViews();
		initData();
		setListeners();
		return rootView;
	}

	public void sendOrder(String no) {
		// The two string ids are the wait and failure messages, and 1 is the code passed for this
		// request.
		CourierRequest orderTask = new CourierRequest(this, this, ResourceIds.StringIds.tool_paijian_wait,
				ResourceIds.StringIds.tool_paijian_fail, 1);
		RequestParams rp = new RequestParams();
		// The order number is sent as the form field "orderNo" to the "/order/send" path under the
		// configured server URL.
		rp.addBodyParameter("orderNo", no);
		orderTask.request(
				getString(ResourceIds.StringIds.server_url)
						+ "/order/send", rp);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves every key event unconsumed.
		return false;
	}

	public void handleKeyShortcut(int keyCode, KeyEvent event) {
		Logger.d("keyCode=" + keyCode);
		// 数字键 1-9 打开对应位置的工具
		if (keyCode >= 8 && keyCode <= 16) {
			int position = keyCode - 8;
			// Positions past the end of the list, and the blank add entry, are ignored.
			if (toolItems.size() > position) {
			 	String key = (String) toolItems.get(position).get("item_text");
				if (key.length() > 0) {
					openTool(key);
				}
			}
		}
	}
}
