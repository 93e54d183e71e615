package com.pack.oem.courier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.WaybillFragmentActivity;
import com.pack.oem.courier.base.BaseExpressListFragment;
import com.pack.oem.courier.receiver.ExpressManager;
import com.pack.oem.courier.util.ExpressParser2;
import com.lanmetor.courier.bean.Express;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待取件: the orders the courier has accepted and still has to pick up (order type "0"). Its count
 * goes to the my-task tabs as index 2 of the "action.update.title" broadcast; a row opens the
 * waybill for taking (index 1).
 */
public class ExpressSendListFragment extends BaseExpressListFragment {
	/** Set by other screens after an order is accepted or taken; the next resume reloads. */
	public static boolean needReload = false;

	private boolean firstResume = true;

	@Override
	protected void openWaybill(Express order, String source) {
		if (order != null) {
			Intent intent = new Intent(getActivity(), WaybillFragmentActivity.class);
			Bundle args = new Bundle();
			args.putSerializable("ORDER_INFO", order);
			args.putInt("velletec_express_type", order.status.ordinal());
			args.putString("source", source);
			intent.putExtra("index", 1);
			intent.putExtras(args);
			launch(intent);
		} else {
			showShortToast("订单状态有误,请刷新列表!");
		}
	}

	@Override
	protected void onDataLoaded(JSONObject data) throws JSONException {
		if (!loadingMore) {
			ExpressManager.getSpExpresses().clear();
		}
		ExpressManager.getSpExpresses().addAll(ExpressParser2.parseSpExpresses(data.getJSONArray("orderList")));
		reloadData();

		Intent intent = new Intent("action.update.title");
		intent.putExtra("index", 2);
		intent.putExtra("data", ExpressManager.getSpExpresses().size());
		getActivity().sendBroadcast(intent);

		noDataView.setVisibility(ExpressManager.getSpExpresses().isEmpty() ? View.VISIBLE : View.GONE);
		listView.setPullLoadEnable(!data.getBoolean("isLastPage"));
		if (data.has("respTime"))
			listView.setRefreshTime(data.getString("respTime"));
	}

	@Override
	protected void reloadData() {
		adapter.setData(ExpressManager.getSpExpresses());
		if (totalView != null) {
			totalView.setText(ExpressManager.getSpExpresses().size() + "");
		}
	}

	/** Route planning over the senders' addresses. */
	@Override
	public void enterRouteSelectMode() {
		addressMode = 0;
		super.enterRouteSelectMode();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		orderType = "0";
		detailType = "1";
		View view = super.onCreateView(inflater, container, savedInstanceState);
		view.findViewById(ResourceIds.Id2.express_all_top).setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needReload && !firstResume) {
			needReload = false;
			pageNo = 1;
			loadOrders(1, null, null);
		}
		firstResume = false;
	}
}
