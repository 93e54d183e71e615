/*
 * Shows a read-only grid of shortcut tools whose entries come from the session string
 * "shortcutToolList", a JSON array of objects. onCreateView inflates the layout and then runs
 * initViews, initData and setListeners in that order, because each step needs the view or data set
 * by the one before. It also hides the left button and sets the title. A tap reads the "name"
 * field of the tapped object, and openTool turns that name into the matching screen. A name it
 * does not know shows a toast asking the user to upgrade the app.
 */
package com.pack.oem.courier.fragment;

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
import android.widget.GridView;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.GridAdapter;
import com.pack.oem.courier.activity.AddMemberActivity;
import com.pack.oem.courier.activity.BatchGetOrderActivity;
import com.pack.oem.courier.activity.CarryMoneyActivity;
import com.pack.oem.courier.activity.FileUploadActivity;
import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.activity.NewMemberActivity;
import com.pack.oem.courier.activity.PeiZaiActivity;
import com.pack.oem.courier.activity.ScanCodeActivity;
import com.pack.oem.courier.activity.SendScanActivity;
import com.pack.oem.courier.activity.ToolsSearchOrderActivity;
import com.pack.oem.courier.activity.TransferOrderListActivity;
import com.pack.oem.courier.activity.TurnsActivity;
import com.pack.oem.courier.activity.WaybillOnekeyFragmentActivity;
import com.pack.oem.courier.activity.YouXinNetPhoneActivity;
import com.pack.oem.courier.activity.ZhiLiuActivity;
import com.pack.oem.courier.base.PackFragment;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsFragmentNew extends PackFragment implements AdapterView.OnItemClickListener {

	private GridView gridView;

	private GridAdapter gridAdapter;

	private final int kindFirst = 0;

	private final int kindSecond = 1;

	private final int kindThird = 2;

	private List<HashMap<String, Object>> toolItems = new ArrayList<HashMap<String, Object>>();

	/**
	 * The JSON objects the GridAdapter displays; positions in this list match the grid positions
	 * that onItemClick receives.
	 */
	private ArrayList<JSONObject> shortcutItems = new ArrayList<JSONObject>();

	@Override
	protected void initViews() {
		super.initViews();
		gridView = (GridView) findView(ResourceIds.Id2.dragGridView);

	}

	@Override
	protected void initData() {
		super.initData();
		shortcutItems.clear();
		String predfinedStr = getSession().getString(getContext(), "shortcutToolList", "");
		// If nothing is saved or the text is not a JSON array, the list stays empty and the grid
		// shows no tools.
		if (!StringUtils.isBlank(predfinedStr)) {
			try {
				JSONArray preJSONArray = new JSONArray(predfinedStr);
				for (int i = 0; i < preJSONArray.length(); i++) {
					// If a later entry is not an object, the entries read before it are kept.
					// The list is cleared at the start of each call, so the saved list appears once.
					shortcutItems.add(preJSONArray.getJSONObject(i));
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		gridAdapter = new GridAdapter(getContext(), shortcutItems);
		// On message 1 the handler writes the non-blank names in toolItems to the session under
		// "HomeFragmentTools".
		gridAdapter.handler = new Handler() {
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
					getSession().putString(getContext(), "HomeFragmentTools", jsonData.toString());
				}
			}

		};
		gridView.setAdapter(gridAdapter);
	}

	@Override
	protected void setListeners() {
		super.setListeners();
		gridView.setOnItemClickListener(this);
	}

	/**
	 * Uses the same name to screen mapping and extras as ToolsFragment.openTool, plus two extra
	 * tools, and shows a toast instead of doing nothing when no name matches.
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
			intent = new Intent(getActivity(), WaybillOnekeyFragmentActivity.class);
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
			Uri uri = Uri.parse("https://bot.4paradigm.com/web/chat/YOUR_APP_ID/YOUR_BOT_ID");
			intent = new Intent(Intent.ACTION_VIEW, uri);
		} else if (key.equals("转单")) {
			intent = new Intent(getActivity(), TransferOrderListActivity.class);
		} else if ("消息通知".equals(key)) {
			intent = new Intent(getActivity(), MsgNotifyFragmentActivity.class);
		} else if ("配载扫描".equals(key)) {
			intent = new Intent(getActivity(), PeiZaiActivity.class);
			intent.putExtra("data", 6);
		} else if ("网络电话".equals(key)) {
			intent = new Intent(getActivity(), YouXinNetPhoneActivity.class);
		}

		if (intent != null) {
			this.launch(intent);
		} else {
			showToast("请升级APP版本以开启该功能！");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// A missing "name" field is read as an empty string, which matches no tool, so openTool
		// shows the upgrade toast.
		String name = JsonUtils.getStringOrEmpty(shortcutItems.get(position), "name");
		openTool(name);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain a view with id dragGridView that is a GridView, because
        // initViews casts it.
        rootView = inflater.inflate(ResourceIds.Layout2.home_fragment_new2, null);
        initViews();
		initData();
		setListeners();
		hideLeftButton();
		setTitleText("快捷工具");
        return rootView;
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves key events unconsumed; this class has no key shortcuts of its
		// own.
		return false;
	}

}
