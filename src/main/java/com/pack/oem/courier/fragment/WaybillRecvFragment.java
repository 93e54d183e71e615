/*
 * Runs a courier's pickup screen for one order. It shows and edits the order, attaches up to three
 * goods photos, and finds a freight distance with map POI, geocode and drive-route searches. It
 * then sends pickup, update, refusal, cancel and waybill-number requests to the server. Each
 * request carries a numeric code, and onResponse switches on that code to refresh list screens,
 * store defaults, show dialogs or leave the page. Freight work is a chain of async callbacks:
 * onPrepareSubmit searches the sender, onPoiSearched stores it and searches the receiver, then
 * planDriveRoute feeds onDriveRouteSearched and onAutoCalculate, with initialIndex telling each
 * callback which address a result belongs to.
 */
package com.pack.oem.courier.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.ResourceIds;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.BaseWaybillLogicFragment;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.views.ChoiceListPopup;
import com.pack.oem.courier.views.ConfirmDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ActivityUtil;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.ImageUrlUtil;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.view.PhotoPreviewDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单页面,接件界面
 */
public class WaybillRecvFragment extends BaseWaybillLogicFragment implements GeocodeSearch.OnGeocodeSearchListener,
		PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener, PhotoPreviewDialog.OnPhotoDeleteListener {

	/**
	 * Set by takePhoto just before the camera starts; onActivityResult falls back to it when the
	 * returned intent carries no URI.
	 */
	private Uri photoUri; // 照相机拍照地址
	/**
	 * Shared by several builders: buildUploadParams, submitRefuse, requestWaybillNumber and
	 * onAutoCalculate each replace it, and the pickup and update threads send whatever
	 * buildUploadParams left here.
	 */
	private RequestParams requestParams;
	/**
	 * Filled by the POI or geocode callbacks, sender first and receiver second; planDriveRoute
	 * reads both, so it is only reached after the receiver point is stored.
	 */
	private LatLng sendLatLng, receiveLatLng;
	private GeocodeSearch geocodeSearch;
	private PoiSearch poiSearch;
	private PoiSearch.Query poiQuery;
	private RouteSearch routeSearch;
	/**
	 * Holds the last successful drive-route result; only the distance of its first path is used.
	 */
	private DriveRouteResult driveRouteResult;
	/**
	 * The tappable add-photo area, bound in printWaybill; onExpressUpdated disables it once three
	 * photos are attached.
	 */
	private RelativeLayout photoLayout;
	public PhotoPreviewDialog photoDialog;
	/**
	 * Three-slot id array; buildUploadParams passes it to firstOrEmpty and sends the result as the
	 * imageIds part.
	 */
	String[] is = new String[3];
	List<String> imageIdList = new ArrayList<>();

	int i = 0;

	/**
	 * Three photo slots bound in printWaybill; photo n is drawn into slot n, so the photo list
	 * must hold at most three entries whenever the slots are redrawn.
	 */
	private ImageView[] goodsPhotoViews = new ImageView[3];

	private Button acceptButton;
	/**
	 * Both refusal branches in onClick fill this with the same five reasons before showing the
	 * popup.
	 */
	private String[] refuseReasons;
	/**
	 * Created on first use and then reused, so it keeps the reasons array it was built with.
	 */
	private ChoiceListPopup refusePopup;
	private ConfirmDialog confirmDialog;
	/**
	 * Matched in onActivityResult to recognise the camera's result.
	 */
	private final int photoRequestCode = 0;
	/**
	 * Reason picked in the refusal popup, kept so the confirm dialog raised by reply 296 can pass
	 * it on to submitRefuse.
	 */
	private String refuseTag = "";
	/**
	 * 地址解析阶段:<br/>
	 * 0--发送地址解析请求:<br/>
	 * 1--收件地址解析请求已经发出:<br/>
	 */
	private int initialIndex = 0;

	/**
	 * Android needs a public no-argument constructor to recreate a fragment, and state comes back
	 * through the saved Bundle in onCreateView.
	 */
	public WaybillRecvFragment() {

	}

	/**
	 * 接件
	 */
	private void submitReceive() {
		// Building the multipart body compresses every photo, so this runs off the UI thread. A
		// failed build returns early, because buildUploadParams has already shown the failure
		// toast. payFlag is raised before the request and lowered at the end of onResponse, and
		// the reply arrives under code 292.
		new Thread() {

			public void run() {
				if (!buildUploadParams()) {
					return;
				}
				String res = getString(ResourceIds.StringIds.server_url) + "/order/take";
				payFlag = true;
				new CourierRequest(WaybillRecvFragment.this, WaybillRecvFragment.this, ResourceIds.StringIds.dialog_wait_commit_recv, ResourceIds.StringIds.dialog_fail_commit_recv,
						292, true).request(res, requestParams);
			};
		}.start();
	}

	/**
	 * Turns the two stored map points into search points and asks for a driving route
	 * asynchronously; the result comes back in onDriveRouteSearched.
	 */
	private void planDriveRoute() {
		LatLonPoint start = new LatLonPoint(sendLatLng.latitude, sendLatLng.longitude);
		LatLonPoint end = new LatLonPoint(receiveLatLng.latitude, receiveLatLng.longitude);

		if (start == null) {
			showToast("请确认寄件地址是否正确");
		} else if (end == null) {
			showToast("请选择收件地址");
		} else {
			RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
			RouteSearch.DriveRouteQuery route = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
			routeSearch.calculateDriveRouteAsyn(route);// 异步路径规划驾车模式查询
		}
	}

	/**
	 * Stores the camera file's path as a new photo with an empty id, then redraws the slots
	 * through onExpressUpdated.
	 */
	private void addPhoto(Uri photoUri2) {
		String path = photoUri2.getPath();
		expressInfo.photolist.add(new ExpressPhoto("", path));
		onExpressUpdated();
	}

	/**
	 * Refusal path for orders whose source is shenke and isType is take. The chosen tag is reduced
	 * to one of two server reasons: a tag containing 空箱子 (the first list entry, 寄件人取消(空箱子)) gets
	 * the first text, and every other tag gets the second. The reply, code 296, shows the open-box
	 * code and asks for a final confirmation.
	 */
	private void submitRefuseWithReason(String tag) {
		refuseTag = tag; // 记录此次操作
		CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.get_data_wait, ResourceIds.StringIds.get_data_fail, 296);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("orderNo", expressInfo.cmOrderNo);
		requestParams.addBodyParameter("isType", expressInfo.isType);
		requestParams.addBodyParameter("reason", tag.contains("空箱子") ? "没有衣服" : "违禁品");
		request.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.orderRefuse, requestParams);
	}

	/**
	 * Uses the same /order/take endpoint as a pickup, but with rev set to "0" and the reason in
	 * rmsg, where buildUploadParams sends rev "1". The reply arrives under code 294.
	 */
	private void submitRefuse(String msg) {
		CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_submitRefuseRecv, ResourceIds.StringIds.dialog_fail_submitRefuseRecv,
				294);
		requestParams = new RequestParams();
		requestParams.addBodyParameter("orderNo", expressInfo.expressId);
		requestParams.addBodyParameter("rev", "0");
		requestParams.addBodyParameter("rmsg", msg);
		request.request(getString(ResourceIds.StringIds.server_url) + "/order/take", requestParams);
	}

	/**
	 * Only binds the photo area, the preview dialog and the three photo slots. It must run before
	 * onExpressUpdated, which uses all of them.
	 */
	private void printWaybill() {
		photoLayout = (RelativeLayout) findView(ResourceIds.Id2.goods_photo_rl);
		photoDialog = new PhotoPreviewDialog(getActivity(), ResourceIds.StyleResources.loadingDialog);
		goodsPhotoViews[0] = (ImageView) findView(ResourceIds.Id2.goods_im1);
		goodsPhotoViews[1] = (ImageView) findView(ResourceIds.Id2.goods_im2);
		goodsPhotoViews[2] = (ImageView) findView(ResourceIds.Id2.goods_im3);

	}

	/**
	 * The file is named after the current time to the second, so a shot at 14:05:09 ends in
	 * _140509.jpg. Two shots in the same second share one file.
	 */
	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
		String filename = timeStampFormat.format(new Date());
		filename += ".jpg";
		photoUri = Uri.fromFile(new File(BaseApplication.getInstance().getDataDirPath(), filename));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, photoRequestCode);
	}

	/**
	 * 检查是否可编辑支付方式
	 */
	private boolean isPayTypeEditable() {
		// Returns false only for the two listed uid values while the order is still waiting for
		// pickup, and true in every other case. onCreateView uses it to lock the cost field, and
		// onClick uses it to refuse the pay-type dialog.
		if (("fxsy_courier".equals(CompontApplication.uid) || "kdwz_courier".equals(CompontApplication.uid)) && expressInfo.status == ExpressStatus.waitReceive) {
			return false;
		}
		return true;
	}

	/**
	 * The worker thread builds the body and sends it under code 293, while the calling thread
	 * shows the loading dialog at once. The key listener returns false, so key presses are not
	 * consumed by it.
	 */
	private void submitUpdate() {
		new Thread() {
			@Override
			public void run() {
				if (!buildUploadParams()) {
					return;
				}
				String res = getResources().getString(ResourceIds.StringIds.server_url) + ApiUrls.changeOrder;
				new CourierRequest(WaybillRecvFragment.this, WaybillRecvFragment.this, ResourceIds.StringIds.update_order_wait, ResourceIds.StringIds.update_order_fail,
						293).request(res, requestParams);
			}
		}.start();
		showLoading(ResourceIds.StringIds.dialog_wait_commit_recv, new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return false;
			}
		});
	}

	/**
	 * 从查看,修改,接件中提取上传参数!!
	 * False when a part cannot be built; nothing is to be sent then.
	 */
	private boolean buildUploadParams() {
		// A fresh RequestParams each call keeps parts from an earlier build out of this body.
		requestParams = new RequestParams();
		MultipartEntity entity = new MultipartEntity();
		try {
			// reqNo is the session's respNo value, or 1 when none is stored.
			entity.addPart("reqNo", new StringBody("" + getSession().getInt(getContext(), "respNo", 1)));
			entity.addPart("appVersion", new StringBody(getSession().getString(getContext(), "app_version", "")));
			entity.addPart("reqTime", new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
			entity.addPart("uid", new StringBody(CompontApplication.uid));
			entity.addPart("orderNo", new StringBody(expressInfo.expressId));
			entity.addPart("rev", new StringBody("1"));
			// Sender parts are only added when a sender address exists. Null phones are skipped,
			// and each remaining phone becomes its own repeated sendPhone[] part, so {"a", null}
			// yields one part.
			if (expressInfo.sendAddress != null) {
				entity.addPart("sendArea", new StringBody(expressInfo.sendAddress.getEmpNo()));
				entity.addPart("sendAddr", new StringBody(expressInfo.sendAddress.getEmpAddress()));
				entity.addPart("sendName", new StringBody(expressInfo.sendAddress.getEmpName()));
				String[] phones = expressInfo.sendAddress.getEmpPhone();
				for (String phone : phones) {
					if (phone == null) {
						continue;
					}
					entity.addPart("sendPhone[]", new StringBody(phone));
				}
				entity.addPart("sendLocation", new StringBody(expressInfo.sendAddress.getEmpRemark()));
				if (!TextUtils.isEmpty(expressInfo.sendAddress.postCode)) {
					entity.addPart("sendPostCode", new StringBody(expressInfo.sendAddress.postCode));
				}
			}

			// Same pattern as the sender block, with rev-prefixed names and revPhone[] parts.
			if (expressInfo.receiverAddress != null) {
				entity.addPart("revArea", new StringBody(expressInfo.receiverAddress.getEmpNo()));
				entity.addPart("revAddr", new StringBody(expressInfo.receiverAddress.getEmpAddress()));
				entity.addPart("revName", new StringBody(expressInfo.receiverAddress.getEmpName()));
				String[] phones = expressInfo.receiverAddress.getEmpPhone();
				for (String phone : phones) {
					if (phone == null) {
						continue;
					}
					entity.addPart("revPhone[]", new StringBody(phone));
				}
				entity.addPart("revLocation", new StringBody(expressInfo.receiverAddress.getEmpRemark()));
				if (!TextUtils.isEmpty(expressInfo.receiverAddress.postCode)) {
					entity.addPart("revPostCode", new StringBody(expressInfo.receiverAddress.postCode));
				}
			}

			// A big item is sent as "2", anything else as "1".
			String itemType = expressInfo.isBig ? "2" : "1";
			entity.addPart("itemType", new StringBody(itemType));
			entity.addPart("itemName", new StringBody(expressInfo.goodsName));
			entity.addPart("itemStatus", new StringBody(expressInfo.goodsType));
			entity.addPart("itemWeight", new StringBody("" + expressInfo.weight));
			entity.addPart("vweight", new StringBody("" + expressInfo.vweight));

			// freightType is the enum position plus one, so the first PaymentType constant is sent
			// as 1 and the second as 2.
			int paymentTypeCode = expressInfo.paymentType.ordinal() + 1;
			entity.addPart("freightType", new StringBody("" + paymentTypeCode));

			entity.addPart("cod", new StringBody((expressInfo.isCollection ? "1" : "0")));
			entity.addPart("goodPrice", new StringBody("" + expressInfo.collAmount));
			entity.addPart("idCard", new StringBody(expressInfo.idCard));
			// codName is only sent when the order is a collection and a card is attached.
			if (expressInfo.isCollection && expressInfo.empCard != null) {
				entity.addPart("codName", new StringBody(expressInfo.empCard.name));
			}
			entity.addPart("goodValuation", new StringBody("" + expressInfo.guranteeLimit));
			// 保价费率
			if (!StringUtils.isBlank(expressInfo.guranteeRate)) {
				entity.addPart("goodValuationRate", new StringBody(expressInfo.guranteeRate));
			}

			/** 添加图片!! */
			if (expressInfo.photolist != null && !readOnly) {
				int count = expressInfo.photolist.size(); // 图片数量总数!
				File scaledFile;
				// Each photo is compressed into tempN.jpg in the data directory, overwriting the
				// file from the previous build. It is attached as photoN only when compression
				// succeeds, so a failed photo is skipped and the others keep their indexes: if
				// photo 1 fails, the parts are photo0 and photo2.
				for (int i = 0; i < count; i++) {
					scaledFile = new File(BaseApplication.getInstance().getDataDirPath(), "temp" + i + ".jpg");
					// A failed createNewFile is only logged; whether the photo is attached is then
					// decided by the compress result.
					if (!scaledFile.exists()) {
						try {
							scaledFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					boolean isSuccess = ImageCompressor.compress(expressInfo.photolist.get(i).photoUrl, scaledFile.getAbsolutePath(), 1000.0F);
					if (isSuccess) {
						entity.addPart("photo" + i, new FileBody(scaledFile, "image/jpeg"));
					}
				}
			}
			entity.addPart("imageIds", new StringBody(firstOrEmpty(is)));

			// payType and the extra pay parameters are only sent when the sender pays; any other
			// payment type sends an empty payType.
			if (expressInfo.paymentType == PaymentType.sender) {
				entity.addPart("payType", new StringBody(payType));
				addPayParams(entity);
			} else {
				entity.addPart("payType", new StringBody(""));
			}
			entity.addPart("cpay", new StringBody(expressInfo.codAmount));
			entity.addPart("vpay", new StringBody(expressInfo.poundtage));

			// 实付金额!!
			entity.addPart("npay", new StringBody(expressInfo.recevable));
			entity.addPart("lgcOrderNo", new StringBody(expressInfo.wayBillId));
			// A blank postage is sent as "0".
			entity.addPart("freight", new StringBody(StringUtils.isBlank(expressInfo.postage) ? "0" : expressInfo.postage));
			entity.addPart("orderNote", new StringBody(expressInfo.orderNote));
			Logger.d("参数：===========");
			entity.addPart("orderType", new StringBody(expressInfo.orderType));
			Logger.d("orderType:" + expressInfo.orderType);
			// orderType "2" sends the car fields (car type, shared ride, volume); every other
			// order type sends the time type instead.
			if ("2".equals(expressInfo.orderType)) {
				entity.addPart("carType", new StringBody(expressInfo.carType));
				entity.addPart("isSpellCar", new StringBody(expressInfo.isSpellCar));
				entity.addPart("itemVolume", new StringBody(expressInfo.itemVolume));
				Logger.d("carType:" + expressInfo.carType);
				Logger.d("isSpellCar:" + expressInfo.isSpellCar);
				Logger.d("itemVolume:" + expressInfo.itemVolume);
			} else {
				entity.addPart("timeType", new StringBody(expressInfo.goodsTimeType));
				Logger.d("timeType:" + expressInfo.goodsTimeType);
			}
			Logger.d("参数：===========");

			entity.addPart("zidanNumber", new StringBody(expressInfo.zidanNumber));
			entity.addPart("zidanOrder", new StringBody(expressInfo.zidanOrder));
			entity.addPart("receNo", new StringBody(expressInfo.huidan));

			// 确认信息!!
			if (needMessageLayout.getVisibility() == View.VISIBLE) {
				entity.addPart("message", new StringBody(messageCheckBox.isChecked() ? "1" : "0"));
			}

			// 打印日志!
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			// The whole body, including the photo files, is written into memory here only so it
			// can be logged.
			entity.writeTo(bao);

			Logger.d("参数：" + new String(bao.toString()));
		} catch (Exception e) {
			e.printStackTrace();
			// A part that cannot be built (a null value, for example) stops the upload, so the
			// server never gets the order with the parts after it missing.
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Callers run this on worker threads, so the dialog and the toast are posted
					// to the UI thread.
					dismissLoading();
					showShortToastById(ResourceIds.StringIds.dialog_fail_commit_recv);
				}
			});
			return false;
		}
		// The body is attached only on success; after a failure the field holds params with no
		// body.
		requestParams.setBodyEntity(entity);
		return true;
	}

	/**
	 * Sends only the order number; the reply arrives under code 291, which sets reload flags and
	 * leaves the page.
	 */
	private void cancelAssign() {
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("orderNo", expressInfo.expressId);
		String res = getString(ResourceIds.StringIds.server_url) + "/order/cancel_asign";
		ExpressParser2.logRequestParams(res, requestParams.getEntity());
		new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_revoke_task, ResourceIds.StringIds.dialog_fail_revoke_task, 291).request(res, requestParams);
	}

	@Override
	protected void onExpressUpdated() {
		// Each photo is drawn into its slot and tagged with its index. A tap on a tagged slot
		// opens the preview at that index, and a tap on a slot with a null tag starts the camera.
		super.onExpressUpdated();
		if (expressInfo != null && expressInfo.photolist != null) {
			int i = expressInfo.photolist.size();
			for (int n = 0; n < i; n++) {
				imageLoader.displayImage(ImageUrlUtil.toImageUri(expressInfo.photolist.get(n).photoUrl), goodsPhotoViews[n]);
				goodsPhotoViews[n].setTag(n);
				goodsPhotoViews[n].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (v.getTag() == null) {
							takePhoto();
						} else {
							photoDialog.showPhotos(getActivity(), expressInfo.photolist, Integer.parseInt(v.getTag().toString()), WaybillRecvFragment.this);
						}

					}
				});
			}
			// Slot 0 is never hidden here, and with k photos slot k is shown as the next empty
			// slot. For example, one photo shows slots 0 and 1 and hides slot 2, and three photos
			// show all three.
			switch (expressInfo.photolist.size()) {
			case 0:
				goodsPhotoViews[1].setVisibility(View.GONE);
				goodsPhotoViews[2].setVisibility(View.GONE);
				break;
			case 1:
				goodsPhotoViews[1].setVisibility(View.VISIBLE);
				goodsPhotoViews[2].setVisibility(View.GONE);
				break;
			case 2:
				goodsPhotoViews[2].setVisibility(View.VISIBLE);
				goodsPhotoViews[1].setVisibility(View.VISIBLE);
				break;
			case 3:
				goodsPhotoViews[1].setVisibility(View.VISIBLE);
				goodsPhotoViews[2].setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		// The add area stays enabled until three photos are attached.
		photoLayout.setEnabled(!(expressInfo.photolist.size() >= 3));
	}

	/**
	 * Asks the server for the next waybill number; reply 295 writes it into the order field and
	 * into the order.
	 */
	public void requestWaybillNumber() {
		CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.order_wait_for_number, ResourceIds.StringIds.order_fail_for_number,
				295);
		requestParams = new RequestParams();
		request.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.nextNo, requestParams);
	}

	@Override
	public void onDelete(int currentTab) {
		// Removes the photo at the previewed index and re-enables the add area. Slots from the new
		// count up to slot 2 go back to the placeholder with a null tag, so tapping them takes a
		// photo. Deleting one of three photos resets slot 2, and onExpressUpdated then redraws
		// slots 0 and 1.
		expressInfo.photolist.remove(currentTab);
		photoLayout.setEnabled(true);
		photoDialog.dismiss();
		int i = expressInfo.photolist.size();
		for (int j = i; j < 3; j++) {
			goodsPhotoViews[j].setImageResource(ResourceIds.Drawable2.goods_photo);
			goodsPhotoViews[j].setTag(null);
		}
		onExpressUpdated();
	}

	@Override
	public void onResponse(int requestCode, final ResponseBean response, boolean isGood) {
		// The base class sees every reply first, and payFlag is lowered after every code, whether
		// or not the reply succeeded.
		super.onResponse(requestCode, response, isGood);

		switch (requestCode) {
		// A successful pickup flags the list screens for reload and saves this order's postage
		// (blank counts as 0) and weight. refresh reads the saved weight back when the weight
		// setting is LAST. A failed pickup marks the payment as cancelled.
		case 292:
			if (isGood) {
				ExpressRecvedListFragment.needRefresh = true;
				ExpressSendListFragment.needReload = true;
				UserCentetFragment.needsRefresh = true;
				// 记录上次运费,以及重量
				getSession().putFloat(getContext(), "postage", NumberParser.parseFloatOrZero(StringUtils.isBlank(expressInfo.postage) ? "0" : expressInfo.postage));
				getSession().putInt(getContext(), "default_weight", expressInfo.weight);
				ActivityUtil.runOnActivity(getActivity(), new ActivityUtil.FlowCallback() {
					@Override
					public void onFinish() {
						// A WeChat payment that has not yet reached SUCCESS goes on to a unified
						// order. Otherwise the waybill is printed, the pickup finished and the server
						// message shown.
						if ("WEIXIN".equals(expressInfo.payType) && !"SUCCESS".equals(expressInfo.fpayStatus)) {
							requestUnifiedOrder();
						} else {
							printAndFinishTakeOrder();
							showToast(response.getMessage());
						}
					}
				});
			} else {
				payCancelled = true;
			}
			break;
		case 294:
			// A successful refusal reloads the send list, shows a toast and leaves the page.
			if (isGood) {
				ExpressSendListFragment.needReload = true;
				showShortToastById(ResourceIds.StringIds.dialog_success_refuse_recvExpress);
				exitPage();
			}
			break;
		case 295:
			// The order field is only overwritten when the server returns a non-empty nextNo.
			if (isGood) {
				final Object dataObj = response.getData();
				String no = JsonHelper.getInstance().getString(dataObj.toString(), "nextNo");
				if (null != no && !no.equals("")) {
					orderEditText.setText(no);
					expressInfo.wayBillId = no;
				}
			}
			break;
		case 296:
			// Shows the returned open-box code; only pressing the confirm button sends the stored
			// refuseTag through submitRefuse, which completes under code 294.
			if (isGood) {
				String openCode = JsonUtils.getStringOrEmpty(response.getData(), "opencode");
				Logger.d("拒收的开箱码:" + openCode);
				new AlertDialog.Builder(getContext()).setTitle("温馨提示")
						.setMessage("开箱码:" + openCode + ",请将衣服放回柜子并关好柜门,谢谢!是否确认拒收？")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								submitRefuse(refuseTag);
							}
						}).show();
			}
			break;
		case 291:
			// After a successful cancel, three list screens are flagged for reload before the page
			// exits on the activity.
			if (isGood) {
				showShortToastById(ResourceIds.StringIds.dialog_success_revoke_task);
				ExpressTaskListFragment.needReload = true;
				ExpressSendListFragment.needReload = true;
				ExpressAllListFragment.reloadPending = true;
				new Thread() {
					@Override
					public void run() {
						ActivityUtil.runOnActivity(getActivity(), new ActivityUtil.FlowCallback() {
							@Override
							public void onFinish() {
								WaybillRecvFragment.this.exitPage();
							}
						});
					}
				}.start();
			}
			break;
		case 293:
			// Hands the edited order back to the caller as the result. When payType is CASH, the
			// receivable amount is added to the courier's running sum, so "10.5" plus "3" is
			// stored as "13.5".
			if (isGood) {
				showToast("订单修改成功");
				Intent intent = new Intent();
				intent.putExtra("ORDER_INFO", expressInfo);
				getActivity().setResult(Activity.RESULT_OK, intent);
				/** 更新同步 */
				ExpressRecvedListFragment.needRefresh = true;

				if (payType.equals("CASH")) {
					float sum = NumberParser.parseFloatOrZero(CompontApplication.courier.sumMoney) + NumberParser.parseFloatOrZero(expressInfo.recevable);
					CompontApplication.courier.sumMoney = sum + "";
				}
				exitPage();
			}
			break;
		case 2231:
			// Puts the freight string from the reply's value object into the cost field.
			if (isGood) {
				JSONObject object = JsonUtils.getJsonObject(response.getData(), "value");
				String str = JsonUtils.getStringOrEmpty(object, "freight");
				costEditText.setText(str);
			}
			break;
		}
		payFlag = false;
	}

	@Override
	public void onPhotosSelected(ArrayList<Photo> photos) {
		// Creates an empty order if none exists yet, then appends each picked path as a new photo
		// with an empty id. onClick sets photoIndex before the gallery opens.
		if (expressInfo == null) {
			expressInfo = new SubExpress();
		}
		int n = photos.size();
		String path = null;
		for (int m = 0; m < n; m++) {
			path = photos.get(m).path;
			Logger.d("path=" + path);
			expressInfo.photolist.add(new ExpressPhoto("", path));
		}
		int length = expressInfo.photolist.size();
		for (int i = 0; i < length; i++) {
			imageLoader.displayImage(ImageUrlUtil.toImageUri(expressInfo.photolist.get(i).photoUrl), goodsPhotoViews[i]);
		}
		onExpressUpdated();
	}

	/**
	 * Fetches the first page of up to 20 results, limited to the given city. The query is kept in
	 * poiQuery so onPoiSearched can ignore results from older searches.
	 */
	protected void searchPoi(String keyWord, String city) {
		// keyWord表示搜索字符串,第二个参数表示POI搜索类型,city表示POI搜索区域
		poiQuery = new PoiSearch.Query(keyWord, "", city);
		poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
		poiQuery.setPageNum(0);// 设置查第一页

		poiQuery.setCityLimit(true);
		poiSearch = new PoiSearch(getActivity(), poiQuery);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	@Override
	protected void onAutoCalculate(boolean isSubmit) {
		// The time type falls back to the first configured one, and the list is loaded on first
		// use. An empty goods type falls back to the first known type, which is also written back
		// to the order and the label. The distance is sent in kilometres, so 12345 m becomes
		// 12.345. The reply arrives under code 2231.
		requestParams = new RequestParams();
		String timeType = expressInfo.goodsTimeType;
		if (CompontApplication.timeList == null) {
			try {
				CompontApplication.timeList = ExpressParser2.getTimeList(getContext());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		timeType = timeType.equals("") ? CompontApplication.timeList[0] : timeType;
		requestParams.addBodyParameter("time_type", timeType);
		String goodType = expressInfo.goodsType;
		if (goodType == null || goodType.equals("")) {
			if (CompontApplication.goodsTypes != null && CompontApplication.goodsTypes.length > 0) {
				goodsTypeTextView.setText(CompontApplication.goodsTypes[0]);
				expressInfo.goodsType = CompontApplication.goodsTypes[0];
				goodType = CompontApplication.goodsTypes[0];
			}
		} else {
			goodsTypeTextView.setText(goodType);
		}
		requestParams.addBodyParameter("item_type", goodType);
		requestParams.addBodyParameter("item_weight", "" + expressInfo.weight);
		requestParams.addBodyParameter("distance", "" + (distance / 1000f));

		new CourierRequest(WaybillRecvFragment.this, WaybillRecvFragment.this, ResourceIds.StringIds.distance_wait, ResourceIds.StringIds.distance_fail, 2231, isSubmit)
				.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.freightCalculate, requestParams);
	}

	@Override
	protected void submitOrder() {
		submitReceive();
	}

	@Override
	protected void onPrepareSubmit() {
		// Starts only in AUTO freight mode and only when the sender's area and address are both
		// non-empty. initialIndex is reset to 0 so the first search result is taken as the sender
		// point.
		if (freightType.equals("AUTO")) {
			if (expressInfo.sendAddress.empNo != null && !expressInfo.sendAddress.empNo.equals("") && expressInfo.sendAddress.empAddress != null && !expressInfo.sendAddress.empAddress.equals("")) {
				// 搜索POI的关键字
				searchPoi(expressInfo.sendAddress.empAddress, expressInfo.city);
				initialIndex = 0;
				showLoading("正在计算运费,请稍等...", (DialogInterface.OnKeyListener) null);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK && requestCode == photoRequestCode) {
			Uri uri = null;
			// Prefers the URI returned in the intent and otherwise uses the file path passed to
			// the camera in takePhoto.
			if (data != null && data.getData() != null) {
				uri = data.getData();
			} else {
				uri = photoUri;
			}
			if (uri != null && !"".equals(uri)) {
				Logger.d("照相机返回-->" + uri.toString());
				addPhoto(uri);
			}
		}
	}

	@Override
	public void onBusRouteSearched(BusRouteResult arg0, int arg1) {
	}

	@Override
	public void onClick(View v) {
		// One handler serves the title bar, the photo area, the popups and both confirm dialogs,
		// dispatched by view id; unmatched ids go to the base class.
		switch (v.getId()) {
		case ResourceIds.Id2.order_huoqu:
			requestWaybillNumber();
			break;
		case ResourceIds.Id2.goods_photo_rl:
			// The next photo takes the index after the photos already attached.
			photoIndex = expressInfo.photolist.size();
			takePhoto();
			break;
		// A view with id 0 is treated as a refusal choice whose tag holds the reason text. shenke
		// take orders go through the open-box flow, and all other orders refuse at once.
		case 0:
			if (refusePopup != null && refusePopup.isShowing()) {
				refusePopup.dismiss();
			}
			String msg = (String) v.getTag();
			if (expressInfo.source.equals("shenke") && expressInfo.isType.equals("take")) {
				submitRefuseWithReason(msg);
			} else {
				submitRefuse(msg);
			}
			break;
		case ResourceIds.Id2.waybill_pay_type_rl:
			if (!isPayTypeEditable()) {
				showToast("已取件不能修改支付方式");
			} else {
				showPayTypeDialog(expressInfo.payAmount);
			}
			break;
		case ResourceIds.Id2.waybill_payment:
			cancelAssign();
			break;
		case ResourceIds.Id2.waybill_recvRefuseBtn:
			Bundle bundle = new Bundle();
			bundle.putString("lgcNo", expressInfo.expressId);
			((CompontUtilActivity) getActivity()).showFragment(ResourceIds.Id2.waybill_center, RefuseRecvFragment.class, bundle);
			break;
		case ResourceIds.Id2.waybill_recvAcceptBtn:
			// The button text set in onCreateView decides the path: "确认修改" asks for confirmation
			// before an update, and anything else is a pickup. With jifuSelected, a status query
			// goes out under code 1, which this class's switch does not handle, so only the base
			// onResponse sees it. Invalid input marks the payment as cancelled.
			if ("确认修改".equals(acceptButton.getText().toString().trim())) {
				if (checkInputValid(false)) {
					if (confirmDialog == null) {
						confirmDialog = new ConfirmDialog(getActivity(), ResourceIds.StyleResources.loadingDialog, this);
					}
					confirmDialog.showContent("确定修改当前订单详情?", "注意,您所修改的信息将被后台记录并进行审核", "取消", "确定");
				}
			} else {
				if (checkInputValid(false)) {
					if (jifuSelected) {
						CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.weixin_status_info_wait, ResourceIds.StringIds.weixin_status_info_fail,
								1);
						RequestParams params = new RequestParams();
						params.addBodyParameter("lgcOrderNo", expressInfo.wayBillId);
						String tradeNo = getSession().getString(getContext(), "RECV_WEIXIN_TRADE_NO", "");
						params.addBodyParameter("tradeNo", tradeNo);
						params.addBodyParameter("orderDate", getSession().getString(getContext(), "orderDate", ""));
						params.addBodyParameter("payStatus", "ORDER"); // 交易状态
						request.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.kftWxQuery, params);
					} else {
						submitReceive();
					}
				} else {
					payCancelled = true;
				}
			}
			break;
		case ResourceIds.Id2.title_id_right:
			showOrderDetailPopup(v);
			break;
		case ResourceIds.Id2.waybill_printer_btn:
			break;
		case ResourceIds.Id2.order_detail_pop_cancel:
			dismissPopup();
			// The same confirm dialog serves cancel and update; dialog_show_sure picks which one
			// to run by readOnly.
			if (confirmDialog == null) {
				confirmDialog = new ConfirmDialog(getActivity(), ResourceIds.StyleResources.loadingDialog, this);
			}
			confirmDialog.showContent("确定退回指派吗?", "退回后系统将记录并重新指派,也有可能重新派给您", "取消", "确定");
			break;
		case ResourceIds.Id2.order_detail_pop_refuse_shou:
			dismissPopup();

			// For shenke take orders, the reasons are not shown while getCodeButton is still
			// enabled, and a toast asks for the open-box code first.
			if (expressInfo.source.equals("shenke") && expressInfo.isType.equals("take")) {
				if (getCodeButton.isEnabled()) {
					showToast("请先获取开箱码");
					return;
				}
				String[] openCabinetReasons = new String[5];
				openCabinetReasons[0] = "寄件人取消(空箱子)";
				openCabinetReasons[1] = "收/寄信息错误";
				openCabinetReasons[2] = "违禁品(放回柜子)";
				openCabinetReasons[3] = "不在收派范围";
				openCabinetReasons[4] = "其他";
				refuseReasons = openCabinetReasons;
				if (refusePopup == null) {
					refusePopup = new ChoiceListPopup(getActivity(), refuseReasons, this, false);
				}
				refusePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);

			} else {
				String sss[] = new String[5];
				sss[0] = "寄件人取消(空箱子)";
				sss[1] = "收/寄信息错误";
				sss[2] = "违禁品(放回柜子)";
				sss[3] = "不在收派范围";
				sss[4] = "其他";
				refuseReasons = sss;
				if (refusePopup == null) {
					refusePopup = new ChoiceListPopup(getActivity(), refuseReasons, this, false);
				}
				refusePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			}
			break;
		case ResourceIds.Id2.dialog_show_sure:
			// The dialog is dropped after use, so the next confirmation builds a new one.
			if (confirmDialog != null && confirmDialog.isShowing()) {
				confirmDialog.dismiss();
				confirmDialog = null;
			}
			if (readOnly) {
				submitUpdate();
			} else {
				cancelAssign();
			}
			break;
		case ResourceIds.Id2.show_pay_info_sure:
			exitPage();
			break;
		case ResourceIds.Id2.show_print_sure:
			break;
		case ResourceIds.Id2.title_id_left:
		default:
			if (v.getId() == ResourceIds.Id2.goods_photo_add) {
				// The gallery offers only the slots left after the photos the order already has.
				photoIndex = expressInfo.photolist.size();
			}
			super.onClick(v);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		lastOrderNo = "1";
		rootView = inflater.inflate(ResourceIds.Layout2.waybill_recv_page_new, null);
		// The edit extra puts the page in update mode: the scan button and number fetch are
		// hidden, the order field is locked and the button reads 确认修改.
		readOnly = getActivity().getIntent().getBooleanExtra("edit", false);

		bindViews();
		CustomTitleBar titleBar = (CustomTitleBar) rootView.findViewById(ResourceIds.Id2.title);
		acceptButton = (Button) findChildView(ResourceIds.Id2.waybill_recvAcceptBtn);
		// 获取订单号
		findView(ResourceIds.Id2.order_huoqu).setOnClickListener(this);

		if (readOnly) {
			scanCodeImage.setVisibility(View.INVISIBLE);
			findView(ResourceIds.Id2.order_huoqu).setVisibility(View.INVISIBLE);
			orderEditText.setEnabled(false);
			acceptButton.setText("确认修改");
		} else {
			acceptButton.setText("确认收件");
			titleBar.setRightText("更多");
		}
		acceptButton.setOnClickListener(this);
		findView(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		findView(ResourceIds.Id2.title_id_right).setOnClickListener(this);

		// On recreation the saved state holds the order as edited; otherwise the arguments hold it.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
		if (bundle != null) {
			restoreState(bundle);
			photoIndex = bundle.getInt("currentIndex", 0);
		}

		// When the receiver pays, the receivable amount at pickup is set to "0".
		if (expressInfo.paymentType == PaymentType.receiver) {
			expressInfo.recevable = "0";
		}

		layoutMode = 0;
		geocodeSearch = new GeocodeSearch(getActivity());
		geocodeSearch.setOnGeocodeSearchListener(this);
		routeSearch = new RouteSearch(getActivity());
		routeSearch.setRouteSearchListener(this);

		onPrepareSubmit();

		if (!isPayTypeEditable()) {
			costEditText.setEnabled(false);
		}

		updatePayTypeText();

		printWaybill();
		if ("fxsy_courier".equals(CompontApplication.uid) || "kdwz_courier".equals(CompontApplication.uid)) {
			findView(ResourceIds.Id2.goods_photo_rl).setVisibility(View.VISIBLE);
		}
		photoLayout.setOnClickListener(this);
		findView(ResourceIds.Id2.goods_photo_add).setOnClickListener(this);
		photoLayout.setEnabled(true);
		photoLayout.setClickable(true);
		Logger.d("express:" + JSON.toJSONString(expressInfo));
		onExpressUpdated();
		return rootView;
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		// Loading is dismissed whatever the result. 1000 is the success code, as in the geocode
		// callback, and only the first path's distance is kept. Freight is recalculated only in
		// AUTO mode.
		dismissLoading();
		if (errorCode == 1000) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					driveRouteResult = result;
					final DrivePath drivePath = driveRouteResult.getPaths().get(0);
					distance = drivePath.getDistance();
					if (freightType.equals("AUTO")) {
						onAutoCalculate(false);
					}
				}
			}
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// At step 0 the result is the sender point; the receiver is geocoded next only when its
		// area and address are filled in. At step 1 the result is the receiver point and the route
		// is planned.
		if (rCode == 1000) {// 搜索成功
			if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				LatLonPoint latLonPoint = address.getLatLonPoint();
				if (initialIndex == 0) {
					initialIndex = 1;
					sendLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
					if (expressInfo.receiverAddress.empNo != null && !expressInfo.receiverAddress.empNo.equals("") && expressInfo.receiverAddress.empAddress != null
							&& !expressInfo.receiverAddress.empAddress.equals("")) {
						GeocodeQuery query1 = new GeocodeQuery(expressInfo.receiverAddress.empAddress, expressInfo.revCity);
						geocodeSearch.getFromLocationNameAsyn(query1);
						initialIndex = 1;
					}
				} else if (initialIndex == 1) {
					receiveLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
					planDriveRoute();
				}
			} else {
				dismissLoading();
				if (initialIndex == 0) {
					showToast("请填写正确的寄件地址,以便计算快递运费");
				} else if (initialIndex == 1) {
					showToast("请填写正确的收件地址,以便计算快递运费");
				}
			}
		} else {
			dismissLoading();
			showToast("请完善地址信息");
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem arg0, int arg1) {

	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Results for any query other than the latest poiQuery are ignored.
		if (rCode == 1000) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getQuery().equals(poiQuery)) {// 是否是同一条
					List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					if (poiItems != null && poiItems.size() > 0) {
						PoiItem item = null;
						// Takes the first POI whose district name contains the expected area
						// (sendArea at step 0, revArea at step 1), and otherwise the first POI.
						// For example, with revArea X, a list whose third item's district contains
						// X picks that third item.
						for (PoiItem it : poiItems) {
							if (initialIndex == 0) {
								if (it.getAdName().contains(expressInfo.sendArea)) {
									item = it;
									break;
								}
							} else if (initialIndex == 1) {
								if (it.getAdName().contains(expressInfo.revArea)) {
									item = it;
									break;
								}
							}
						}
						if (item == null) {
							item = poiItems.get(0);
						}
						LatLonPoint latLonPoint = item.getLatLonPoint();
						if (initialIndex == 0) {
							initialIndex = 1;
							sendLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
							// Without a complete receiver address the chain stops after the sender
							// point and the loading dialog is closed.
							if (expressInfo.receiverAddress.empNo != null && !expressInfo.receiverAddress.empNo.equals("") && expressInfo.receiverAddress.empAddress != null
									&& !expressInfo.receiverAddress.empAddress.equals("")) {
								// 搜索POI的关键字
								initialIndex = 1;
								searchPoi(expressInfo.receiverAddress.empAddress, expressInfo.revCity);
							} else {
								dismissLoading();
							}
						} else if (initialIndex == 1) {
							receiveLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
							planDriveRoute();
						}
					} else {
						dismissLoading();
						if (initialIndex == 0) {
							showToast("请填写正确的寄件地址,以便计算快递运费");
						} else if (initialIndex == 1) {
							showToast("请填写正确的收件地址,以便计算快递运费");
						}
					}
				}
			}
		} else {
			dismissLoading();
		}
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult arg0, int arg1) {

	}

	@Override
	public void onRideRouteSearched(RideRouteResult arg0, int arg1) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {

	}

	@Override
	public void refresh() {
		if (expressInfo == null) {
			expressInfo = new SubExpress();
			try {
				JSONObject object = new JSONObject(getSession().getString(getActivity(), "require", ""));
				String weightType = JsonUtils.getStringOrEmpty(object, "weight_type");
				if (weightType.equals("LAST")) {
					int weight = getSession().getInt(getActivity(), "default_weight", 1);
					expressInfo.weight = weight;
				} else if (StringUtils.isBlank(weightType)) {
				} else {
					expressInfo.weight = StringUtils.ceilToInt(weightType);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {

			if (expressInfo.payType != null && !expressInfo.payType.equals("")) {
				payType = expressInfo.payType;
			}
			super.refresh();
			if (CompontApplication.valuationRule != null) {
				expressInfo.guranteeRate = CompontApplication.valuationRule.rate;
			}

			if (readOnly && "HUIYUAN".equals(expressInfo.payType)) {
				costEditText.setEnabled(false);
			}
		}
	}

}
