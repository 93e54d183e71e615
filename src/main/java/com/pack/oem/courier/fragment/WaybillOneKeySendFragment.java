/*
 * Runs a courier's new-pickup waybill form: it fills the form from the launching intent and a
 * saved sender, lets the courier attach goods photos by camera or picker, asks the server for
 * freight and a next waybill number, and posts the order as a multipart request. All three
 * requests share one callback, onResponse, which branches on the flag each CourierRequest was
 * built with: 0 for the order, 295 for the next number and 2231 for freight. Photos live in
 * expressInfo.photolist, and each change made to that list here ends with onExpressUpdated
 * redrawing the three image slots. The order is built on a worker thread, and a successful reply
 * leads on to payment or printing.
 */
package com.pack.oem.courier.fragment;

import static com.pack.oem.courier.ResourceIds.StringIds.dialog_fail_commit_recv;
import static com.pack.oem.courier.ResourceIds.StringIds.dialog_success_commit_recv;
import static com.pack.oem.courier.ResourceIds.StringIds.dialog_wait_commit_recv;
import static com.pack.oem.courier.ResourceIds.StringIds.distance_fail;
import static com.pack.oem.courier.ResourceIds.StringIds.distance_wait;
import static com.pack.oem.courier.ResourceIds.StringIds.order_fail_for_number;
import static com.pack.oem.courier.ResourceIds.StringIds.order_wait_for_number;
import static com.pack.oem.courier.ResourceIds.StringIds.server_url;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.ResourceIds.Drawable2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StyleResources;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.BaseWaybillLogicFragment;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.ralsania.mode.util.ActivityUtil;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.view.PhotoPreviewDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseWaybillLogicFragment, whose expressInfo holds the order being edited, and takes the
 * preview dialog's delete callback so that removing a photo updates the slots.
 */
public class WaybillOneKeySendFragment extends BaseWaybillLogicFragment
		implements PhotoPreviewDialog.OnPhotoDeleteListener {
	/**
	 * Slot i shows photolist entry i. goodsPhotoLayout, whose click opens the camera, is disabled
	 * once the list holds three entries.
	 */
	private ImageView[] goodsPhotoViews = new ImageView[3];
	public PhotoPreviewDialog photoPreviewDialog;
	private RelativeLayout goodsPhotoLayout;
	private Button acceptButton;
	private final int initialMode = 0;
	/**
	 * Output file that launchCamera hands to the camera. onActivityResult falls back to it when
	 * the result carries no data URI.
	 */
	private Uri captureUri;
	/**
	 * Taken from the intent's orderNo extra and copied into the order field by
	 * bindOrderAndPhotoViews.
	 */
	private String orderNo;

	/**
	 * A content URI is resolved to a file path through the MediaStore DATA column. If the cursor
	 * is null or empty, or the column is null, the URI's own path is kept, as it is for the file
	 * URI built by launchCamera.
	 */
	private void addPhotoFromUri(Uri uri) {
		String filePath = uri.getPath();
		if ("content".equals(uri.getScheme())) {
			Cursor c = getActivity().getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (c != null) {
				if (c.moveToFirst() && c.getString(0) != null)
					filePath = c.getString(0);
				c.close();
			}
		}
		expressInfo.photolist.add(new ExpressPhoto("", filePath));
		onExpressUpdated();
	}

	/**
	 * Offers the sender saved under lastSendInfo. When nothing is saved, parsing the default fails
	 * with a JSONException, which is caught, so no dialog appears.
	 */
	private void printWaybill() {
		String json = getSession().getString(getContext(),
				"lastSendInfo", "");
		try {
			JSONObject jo = new JSONObject(json);
			final String name = JsonUtils.getStringOrEmpty(jo, "name");
			final String phone = JsonUtils.getStringOrEmpty(jo, "phone");
			final String area = JsonUtils.getStringOrEmpty(jo, "area");
			final String address = JsonUtils.getStringOrEmpty(jo, "address");
			// The prompt appears only when both a name and a phone were saved. The saved area goes
			// into empNo, which postOrderInBackground sends as sendArea.
			if (name.length() > 0 && phone.length() > 0) {
				StringBuilder sb = new StringBuilder();
				sb.append("姓名：").append(name).append("\n");
				sb.append("电话：").append(phone).append("\n");
				sb.append("地址：").append(area).append(" ").append(address);
				new AlertDialog.Builder(getContext()).setTitle("是否使用以下信息做为寄件人信息")
						.setMessage(sb.toString())
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The sender address is created if it is absent so that its fields
								// can be set. fillAddressViews then shows the new values on the
								// form.
								if (expressInfo.sendAddress == null)
									expressInfo.sendAddress = new EmpAddress();
								expressInfo.sendAddress.empName = name;
								expressInfo.sendAddress.setEmpPhone(new String[] { phone });
								expressInfo.sendAddress.empNo = area;
								expressInfo.sendAddress.empAddress = address;
								fillAddressViews();
							}
						})
						.setNegativeButton("不使用", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Declining overwrites the saved info, so the next parse fails and
								// the prompt is not offered again.
								getSession().putString(getContext(), "lastSendInfo", "");
							}
						})
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
    private void setupTitleBar() {
        CustomTitleBar rl = (CustomTitleBar) rootView.findViewById(Id2.title);
        rl.setCenterText("新建收件");
        rl.setRightText("");
    }
	/**
	 * Needs rootView already inflated and orderNo already read. The accept and back buttons both
	 * report to this fragment's onClick, which dispatches them by view id.
	 */
	private void bindOrderAndPhotoViews() {
		orderEditText = (EditText) rootView.findViewById(Id2.order_et);
		if (orderNo != null)
			orderEditText.setText(orderNo);
		acceptButton = (Button) findChildView(Id2.waybill_recvAcceptBtn);
		acceptButton.setOnClickListener(this);
		findChildView(Id2.title_id_left).setOnClickListener(this);
		goodsPhotoLayout = (RelativeLayout) findChildView(Id2.goods_photo_rl);
		this.photoPreviewDialog = new PhotoPreviewDialog(getActivity(),
				StyleResources.loadingDialog);

		goodsPhotoViews[0] = (ImageView) findChildView(Id2.goods_im1);
		goodsPhotoViews[1] = (ImageView) findChildView(Id2.goods_im2);
		goodsPhotoViews[2] = (ImageView) findChildView(Id2.goods_im3);

	}


	/**
	 * 打开相机拍照 保存到本地文件
	 */
	private void launchCamera() {
		// The file is named after the current time to the second with a .jpg suffix and placed in
		// the app data directory. The camera writes the full image there through EXTRA_OUTPUT, and
		// request code 0 is the one onActivityResult checks.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String photoName = new SimpleDateFormat("yyyy_MM_dd_HHmmss")
				.format(new Date())
				+ ".jpg";
		captureUri = Uri.fromFile(new File(BaseApplication.getInstance()
				.getDataDirPath(), photoName));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
		startActivityForResult(intent, 0);
	}

	/**
	 * 提交订单
	 */
	private void postOrderInBackground() {

		// The body is built off the UI thread, so toasts are posted back with runOnUiThread, and
		// CourierRequest is started from this worker thread.
		new Thread(){
			public void run() {
				RequestParams rp = new RequestParams();
				MultipartEntity entity = new MultipartEntity();
				// orderInfo collects the scalar fields, and each of its keys becomes a string part
				// at the end. Phones and photos go straight into the entity as repeated parts or
				// file parts. On Android's org.json, putting a null value removes the key, so null
				// fields are simply absent.
				JSONObject orderInfo = new JSONObject();
				try {
					// reqNo is the session int respNo, defaulting to 1, sent as a string.
					orderInfo.put("reqNo",
							WaybillOneKeySendFragment.this.getSession().getInt(
									getContext(),
							"respNo", 1)
							+ "");
					orderInfo.put("appVersion", WaybillOneKeySendFragment.this.getSession().getString(getContext(),
							"app_version", ""));
					orderInfo.put("reqTime",
							DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
					orderInfo.put("uid", CompontApplication.uid);
					orderInfo.put("rev", "1");
					if (expressInfo.sendAddress != null) {
						orderInfo.put("sendArea", expressInfo.sendAddress.getEmpNo());
						orderInfo.put("sendAddr", expressInfo.sendAddress.getEmpAddress());
						orderInfo.put("sendName", expressInfo.sendAddress.getEmpName());

						// Each non-null phone becomes its own sendPhone[] part, so several phones
						// arrive as repeated fields.
						for (String phone : expressInfo.sendAddress
								.getEmpPhone())
							if (phone != null)
								entity.addPart("sendPhone[]", new StringBody(phone));
						orderInfo.put("sendLocation", expressInfo.sendAddress.getEmpRemark());
						if (!TextUtils.isEmpty(expressInfo.sendAddress.postCode)) {
							orderInfo.put("sendPostCode", expressInfo.sendAddress.postCode);
							Logger.d("sendPostCode:" + expressInfo.sendAddress.postCode);
						}
					}

					if (expressInfo.receiverAddress != null) {
						orderInfo.put("revArea", expressInfo.receiverAddress.getEmpNo());
						orderInfo.put("revAddr", expressInfo.receiverAddress.getEmpAddress());
						orderInfo.put("revName", expressInfo.receiverAddress.getEmpName());

						for (String phone : expressInfo.receiverAddress
								.getEmpPhone())
							if (phone != null)
								entity.addPart("revPhone[]", new StringBody(phone));
						orderInfo.put("revLocation", expressInfo.receiverAddress
								.getEmpRemark());
						if (!TextUtils.isEmpty(expressInfo.receiverAddress.postCode)) {
							orderInfo.put("revPostCode", expressInfo.receiverAddress.postCode);
							Logger.d("revPostCode:" + expressInfo.receiverAddress.postCode);
						}
					}

					// itemType is "2" for a big item and "1" otherwise.
					orderInfo.put("itemType", expressInfo.isBig ? "2" : "1");
					orderInfo.put("itemName", expressInfo.goodsName);
					orderInfo.put("itemStatus", expressInfo.goodsType);
					orderInfo.put("itemWeight", "" + expressInfo.weight);
					orderInfo.put("vweight", "" + expressInfo.vweight);

					// freightType is the payment type's ordinal plus one, so the first constant
					// sends "1". When the receiver pays, payType is sent empty.
					orderInfo.put("freightType", ""
							+ (expressInfo.paymentType.ordinal() + 1));
					if(expressInfo.paymentType!=PaymentType.receiver){
						orderInfo.put("payType", payType);
					}else{
						orderInfo.put("payType", "");
					}
					orderInfo.put("cod", expressInfo.isCollection ? "1" : "0");
					orderInfo.put("goodPrice", "" + expressInfo.collAmount);
					orderInfo.put("idCard", expressInfo.idCard);
					if (expressInfo.isCollection && expressInfo.empCard != null)
						orderInfo.put("codName", expressInfo.empCard.name);
					orderInfo.put("goodValuation", ""
							+ expressInfo.guranteeLimit);
					if (!StringUtils.isBlank(expressInfo.guranteeRate))
						orderInfo.put("goodValuationRate",
								expressInfo.guranteeRate);
					if (expressInfo.photolist != null) {
						int size = expressInfo.photolist.size();
						// Each photo is compressed into temp<i>.jpg in the data directory, so
						// photo 0 goes to temp0.jpg. Only photos that compress successfully are
						// attached, as photo0, photo1 and so on. If one fails, its index is
						// skipped: with three photos and index 1 failing, only photo0 and photo2
						// are sent.
						for (int i = 0; i < size; i++) {
							File file = new File(BaseApplication.getInstance()
									.getDataDirPath(), "temp" + i + ".jpg");
							if (!file.exists()) {
								try {
									file.createNewFile();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}

							if (ImageCompressor.compress(
									expressInfo.photolist.get(i).photoUrl,
									file.getAbsolutePath(), 1000.0F)) {
								entity.addPart("photo" + i, new FileBody(file,
										"image/jpeg"));
							}
						}
					}

					// addPayParams adds the base payment parts first. MONTH then adds the monthly
					// settlement account, and HUIYUAN adds the member number and password.
					addPayParams(entity);
					if ("MONTH".equals(payType))
						orderInfo
								.put("monthSettleNo", expressInfo.treatyAccount.accountNo);
					else if ("HUIYUAN".equals(payType)){
					        orderInfo.put("vipNo", memberNo);
                                orderInfo.put("vipPwd", payTypeExtra);
                            }
					orderInfo.put("cpay", expressInfo.codAmount);
					orderInfo.put("vpay", expressInfo.poundtage);
					orderInfo.put("npay", expressInfo.recevable);
					orderInfo.put("lgcOrderNo", expressInfo.wayBillId);
					orderInfo.put("freight",StringUtils.isBlank(expressInfo.postage) ? "0" : expressInfo.postage);
					orderInfo.put("orderNote", expressInfo.orderNote);
					
					// A missing orderType is stored back as "1". Type "2" sends the vehicle fields
					// carType, isSpellCar and itemVolume in place of timeType.
					if (expressInfo.orderType == null)
						expressInfo.orderType = "1";
					orderInfo.put("orderType", expressInfo.orderType);
					if ("2".equals(expressInfo.orderType)) {
						orderInfo.put("carType", expressInfo.carType);
						orderInfo.put("isSpellCar", expressInfo.isSpellCar);
						orderInfo.put("itemVolume", expressInfo.itemVolume);
					} else {
						orderInfo.put("timeType", expressInfo.goodsTimeType);
					}
					
					orderInfo.put("zidanNumber", expressInfo.zidanNumber);
					orderInfo.put("zidanOrder", expressInfo.zidanOrder);
					orderInfo.put("receNo", expressInfo.huidan);
					// The message flag is sent only while the option row is visible, as "1" when
					// checked and "0" otherwise.
					if (needMessageLayout.getVisibility() == View.VISIBLE) {
						orderInfo.put("message", messageCheckBox.isChecked() ? "1" : "0");
					}
					// the member password is left out of the log
					JSONObject loggedInfo = new JSONObject(orderInfo.toString());
					loggedInfo.remove("vipPwd");
					Logger.d("请求参数：" + loggedInfo.toString());
					@SuppressWarnings("unchecked")
					Iterator<String> it = orderInfo.keys();
					// getString turns non-string values such as numbers or booleans into text, so
					// every field travels as a plain string part.
					while (it.hasNext()) {
						String key = it.next().toString();
						String value = orderInfo.getString(key);
						entity.addPart(key, new StringBody(value));
					}
				} catch (Exception e) {
					e.printStackTrace();
					payCancelled = true;
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showShortToastById(dialog_fail_commit_recv);
						}
					});
					return;
				}
				
				rp.setBodyEntity(entity);
				String url = getString(server_url)+"/order/add";
				// payFlag is raised just before the request. The reply returns with flag 0 to
				// onResponse.
				payFlag = true;
				new CourierRequest(WaybillOneKeySendFragment.this, WaybillOneKeySendFragment.this,
						dialog_wait_commit_recv, dialog_fail_commit_recv, 0, true).request(url, rp);
			}
		}.start();

	}

	/**
	 * Each photo is drawn into slot i, which is tagged with i. Clicking a tagged slot opens the
	 * preview at that index; an untagged slot opens the camera. Slot visibility keeps the next
	 * empty slot showing. For example, one photo shows slots 0 and 1, and the untagged slot 1 acts
	 * as the add button.
	 */
	@Override
	protected void onExpressUpdated() {
		super.onExpressUpdated();
		if (expressInfo != null && expressInfo.photolist != null) {
			int size = expressInfo.photolist.size();
			for (int i = 0; i < size; i++) {
				imageLoader.displayImage(
						com.ralsania.mode.util.ImageUrlUtil.toImageUri(expressInfo.photolist.get(i).photoUrl),
						goodsPhotoViews[i]);
				goodsPhotoViews[i].setTag(i);
				goodsPhotoViews[i].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (v.getTag() == null) {
							launchCamera();
						} else {
							photoPreviewDialog.showPhotos(getActivity(),
									expressInfo.photolist, Integer
											.parseInt(v.getTag().toString()),
									WaybillOneKeySendFragment.this);
						}
					}
				});
			}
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
			case 3:
				goodsPhotoViews[1].setVisibility(View.VISIBLE);
				goodsPhotoViews[2].setVisibility(View.VISIBLE);
				break;
			}

		}
		// At three photos the camera-opening layout stops accepting clicks.
		goodsPhotoLayout.setEnabled(expressInfo.photolist.size() < 3);

	}

	/**
	 * Uses flag 295. Its reply writes nextNo into both the order field and expressInfo.wayBillId.
	 */
	public void requestNextOrderNumber(){
		CourierRequest cr = new CourierRequest(this, this, order_wait_for_number,
				order_fail_for_number, 295);
		RequestParams rp = new RequestParams();
		cr.request(getString(server_url) + ApiUrls.nextNo, rp);
	}
	@Override
	public void onDelete(int position) {
		expressInfo.photolist.remove(position);
		goodsPhotoLayout.setEnabled(true);
		photoPreviewDialog.dismiss();
		for (int i = expressInfo.photolist.size(); i < 3; i++) {
			goodsPhotoViews[i].setImageResource(Drawable2.goods_photo);
			goodsPhotoViews[i].setTag(null);
		}
		onExpressUpdated();
	}

	@Override
	public void onResponse(int resultFlag, ResponseBean bean,
			boolean success) {
		// The base class handles the reply first; this method then acts on the flags it issued.
		super.onResponse(resultFlag, bean, success);

		if (resultFlag == 0) { // 提交运单
			if (success) {
				showShortToastById(dialog_success_commit_recv);
				// The server's orderNo becomes expressId. Both refresh flags are raised so the
				// received-list and user-centre screens reload.
				expressInfo.expressId = JsonUtils.getStringOrEmpty(
						bean.getData(),
						"orderNo");
				ExpressRecvedListFragment.needRefresh = true;
				UserCentetFragment.needsRefresh = true;
				// A blank postage is stored as 0. The saved default_weight is what refresh loads
				// when weight_type is LAST.
				getSession().putFloat(
						getContext(),
						"postage",
						NumberParser.parseFloatOrZero(StringUtils.isBlank(expressInfo.postage)?"0":expressInfo.postage));
				getSession().putInt(
						getContext(),
						"default_weight",
						expressInfo.weight);
				// WeChat payment starts a unified order. Any other pay type prints the
				// waybill and finishes the pickup.
				new Thread() {
					public void run() {
						ActivityUtil.runOnActivity(getActivity(),
								new com.ralsania.mode.util.ActivityUtil.FlowCallback() {

									@Override
									public void onFinish() {
										if("WEIXIN".equals(expressInfo.payType)){
											requestUnifiedOrder();
										}else{
											printAndFinishTakeOrder();
										}
									}
								});
					};
				}.start();
			} else {
				// A failed submission marks the payment as cancelled.
				payCancelled = true;
			}

		} else if (resultFlag == 295) {
			if (success) {
				String no = JsonHelper.getInstance().getString(bean.getData().toString(), "nextNo");
				// A missing or empty nextNo leaves both the field and wayBillId unchanged.
				if (no != null && !no.equals("")) {
					orderEditText.setText(no);
					 expressInfo.wayBillId = no;
				}
				
			}

		} else if (resultFlag == 2231) {
			if (success) {
				// The freight reply carries a value object, and its freight string fills the cost
				// field. A missing key gives an empty string.
				JSONObject d = JsonUtils.getJsonObject(bean.getData(), "value");
				costEditText.setText(JsonUtils.getStringOrEmpty(d, "freight"));
			}
		}
	}

	@Override
	public void onPhotosSelected(ArrayList<Photo> photos) {
		if (expressInfo == null) {
			expressInfo = new SubExpress();
		}
		int size = photos.size();
		for (int i = 0; i < size; i++) {
			String filePath = photos.get(i).path;
			Logger.d("path=" + filePath);
			expressInfo.photolist.add(new ExpressPhoto("", filePath));

		}

		int countSize = expressInfo.photolist.size();
		for (int i = 0; i < countSize; i++) {
			imageLoader.displayImage(
					com.ralsania.mode.util.ImageUrlUtil.toImageUri(expressInfo.photolist.get(i).photoUrl),
					goodsPhotoViews[i]);
		}
		onExpressUpdated();
	}

	
	/**
	 * Freight is requested with flag 2231, and the reply fills the cost field in onResponse.
	 */
	@Override
	protected void onAutoCalculate(boolean showProgress) {
		// 计算邮费
		RequestParams rp = new RequestParams();
		
		String time = expressInfo.goodsTimeType;
		// The time list is parsed once and cached on the application. An empty goodsTimeType then
		// falls back to the first time entry.
		if(CompontApplication.timeList == null){
			try {
				CompontApplication.timeList = ExpressParser2.getTimeList(getContext());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		rp.addBodyParameter("time_type", time.equals("") ? CompontApplication.timeList[0]
				: time);

		// A missing goods type takes the first configured type and writes it to both expressInfo
		// and the label, so later requests reuse it.
		String t = expressInfo.goodsType;
		if (t == null || t.equals("")) {
			if (CompontApplication.goodsTypes != null
					&& CompontApplication.goodsTypes.length > 0) {
				goodsTypeTextView.setText(CompontApplication.goodsTypes[0]);
				expressInfo.goodsType = CompontApplication.goodsTypes[0];
				t = CompontApplication.goodsTypes[0];
			}
		} else {
			goodsTypeTextView.setText(t);
		}

		rp.addBodyParameter("item_type", t);
		rp.addBodyParameter("item_weight", "" + expressInfo.weight);
		// Distance is divided by 1000 before sending, so 2500 is sent as 2.5.
		rp.addBodyParameter("distance", ""+(distance/1000f));

		new CourierRequest(this, this, distance_wait, distance_fail, 2231,
				showProgress).request(getString(server_url) + ApiUrls.freightCalculate,
				rp);
	}
	/**
	 * The base class's submit path reaches the same posting code as the accept button, but
	 * checkInputValid is not called here.
	 */
	@Override
	protected void submitOrder() {
		postOrderInBackground();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 0, which launchCamera uses, is handled. A URI returned in the data wins, and
		// otherwise captureUri is used.
		if (resultCode == getActivity().RESULT_OK && requestCode == 0) {
			Uri uri = null;
			if (data != null && data.getData() != null) {
				uri = data.getData();
			} else {
				uri = captureUri;
			}

			if (uri != null && !"".equals(uri)) {
				Logger.d("照相机返回-->" + uri.toString());
				addPhotoFromUri(uri);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == Id2.goods_photo_rl) {
			// photoIndex is set to the current list size, which is the slot the new photo will
			// fill, for example 1 when one photo already exists.
			photoIndex = expressInfo.photolist.size();
			launchCamera();
		} else if (id == Id2.waybill_pay_type_rl) {
			showPayTypeDialog(expressInfo.payAmount);
		} else if (id == Id2.waybill_recvAcceptBtn) {
			// 提交运单信息
			if(checkInputValid(false)){
				postOrderInBackground();
			}else{
				payCancelled = true;
			}

		} else if (id == Id2.title_id_left) {
			exitPage();
		} else if (id == Id2.show_pay_info_sure) {
			exitPage();
		}
		else if (id == Id2.order_huoqu) {
			requestNextOrderNumber();
		}
		else {
			// Ids not matched above go to the base class handler.
			super.onClick(v);
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.d("WaybillOneKeySendFragment onCreate");
		// cancelable is cleared before the view is built.
		cancelable = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.d("WaybillOneKeySendFragment onCreateView");
		lastOrderNo = "1";
		rootView = inflater.inflate(Layout2.waybill_recv_page_new, null);
		bindViews();
		setupTitleBar();
		// The courier is parsed from the session copy only when the application does not already
		// hold one. An empty or invalid copy leaves it null after the JSONException is printed.
		if(CompontApplication.courier == null){
			try {
				CompontApplication.courier = ExpressParser2.parseCourier(new JSONObject(getSession().getString(getActivity(), "courier","")), getString(server_url));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The order number must be read before bindOrderAndPhotoViews, which copies it into the
		// order field.
		orderNo = getActivity().getIntent().getStringExtra("orderNo");
		getActivity().getIntent().getExtras();
		try {
			// A missing ORDER_INFO extra yields null, and refresh then builds a fresh SubExpress.
			expressInfo = (SubExpress)getActivity().getIntent().getSerializableExtra("ORDER_INFO");
		} catch (Exception e) {
			e.printStackTrace();
		}
		findChildView(Id2.order_huoqu).setOnClickListener(this);
		bindOrderAndPhotoViews();
		// The photo area is made visible only for these two uid values.
		if(("fxsy_courier").equals(CompontApplication.uid) || ("kdwz_courier").equals(CompontApplication.uid)){
			findChildView(Id2.goods_photo_rl).setVisibility(View.VISIBLE);
		}
		goodsPhotoLayout.setOnClickListener(this);
		goodsPhotoLayout.setEnabled(true);
		goodsPhotoLayout.setClickable(true);
		// The sender prompt is posted to run 300 ms after the view is created, on the handler of
		// the thread running onCreateView.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				printWaybill();
				
			}
		}, 300);
		return rootView;
	}

	@Override
	public void refresh() {
		if (expressInfo == null) {
			expressInfo = new SubExpress();
			try {
				JSONObject jo = new JSONObject(getSession()
						.getString(getActivity(), "require", ""));
				String str = JsonUtils.getStringOrEmpty(jo, "weight_type");
				if (str.equals("LAST")) {
					expressInfo.weight = getSession().getInt(
							getActivity(), "default_weight", 1);
				} else if (!StringUtils.isBlank(str)) {
					expressInfo.weight = StringUtils.ceilToInt(str);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
			
		super.refresh();
		// The guarantee rate is overwritten from the current valuation rule whenever one is
		// loaded.
		if(CompontApplication.valuationRule!=null){
			expressInfo.guranteeRate = CompontApplication.valuationRule.rate;
		}
		String money = expressInfo.recevable;
		// The pay-type row is shown only when the sender pays.
		if(expressInfo.paymentType == PaymentType.sender){
			rootView.findViewById(Id2.waybill_pay_type_rl).setVisibility(
					View.VISIBLE);
		} else {
			rootView.findViewById(Id2.waybill_pay_type_rl).setVisibility(
					View.GONE);
		}
	}

}
