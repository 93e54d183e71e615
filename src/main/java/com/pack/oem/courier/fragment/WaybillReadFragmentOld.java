/*
 * Shows one waybill's details and drives the courier actions on it: signing for delivery,
 * accepting a task, dispatching, printing, marking failure and fetching a box-open code.
 * onCreateView loads the order from the activity intent, and the "index" extra then decides which
 * buttons and red highlights initViewsForIndex shows. Clicks are routed through onClick. Dialogs
 * that need confirmation record pendingAction, so the shared ok, sure and cancel handlers know
 * which step comes next. Network calls go through CourierRequest with a request code, and
 * onResponse switches on that code to continue the flow, while signPending and signed track how
 * far signing has got.
 */
package com.pack.oem.courier.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.R;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.ExperssFailActivity;
import com.pack.oem.courier.activity.FileUploadActivity;
import com.pack.oem.courier.activity.GetBoxCodeActivity;
import com.pack.oem.courier.activity.LAPrintActivity;
import com.pack.oem.courier.activity.SuccessActivity;
import com.pack.oem.courier.activity.WaybillEditFragmentActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.BaseWaybillReadLogicFragment;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.util.SenderOnlinePayCheck;
import com.pack.oem.courier.views.ConfirmDialog;
import com.pack.oem.courier.views.MessageDialog;
import com.pack.oem.courier.views.PickupCodeDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ActivityUtil;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;

import org.json.JSONException;

public class WaybillReadFragmentOld extends BaseWaybillReadLogicFragment {
	/**
	 * Static, so every instance shares it and it outlives this fragment. It is set when a signer
	 * entry is picked, and cleared on sign success, on choosing photo signing, and in onCreate;
	 * onResume reopens the pay type dialog while it is true.
	 */
	public static boolean signPending = false;
	/**
	 * CourierRequest hands these codes back as the "what" argument of onResponse; REQ_SEND_NONE
	 * tags the /order/send call.
	 */
	private final int REQ_SEND_NONE = 0;
	private CustomTitleBar titleBar;
	private Button signAcceptButton;
	private final int REQ_SIGN = 1111;
	private final int REQ_OPEN_CODE = 8738;
	/**
	 * REQ_EDIT, REQ_FAIL, REQ_GET_BOX_CODE and REQ_PHOTO_UPLOAD are matched in onActivityResult,
	 * while REQ_SIGN, REQ_OPEN_CODE, REQ_SEND_EX and REQ_ACCEPT_TASK are matched in onResponse.
	 */
	private final int REQ_EDIT = 3;
	private final int REQ_FAIL = 4;
	private final int REQ_SEND_EX = 5;
	private final int REQ_TAKE_ORDER = 6;
	private final int REQ_CHECK_STATUS = 6;
	private final int REQ_GET_BOX_CODE = 7;
	private final int REQ_ACCEPT_TASK = 8;
	private final int REQ_PHOTO_UPLOAD = 257;

	private MessageDialog collectionPromptDialog;
	private ConfirmDialog pendingDialog;
	private CourierRequest orderRequestTask;
	private PickupCodeDialog signCodeDialog;
	private Button takeOrderButton;

	/**
	 * Read from the "index" extra. The default of -1 matches no branch in initViewsForIndex and
	 * none in the title-right click, so that screen only gets the common setup.
	 */
	private int waybillIndex = -1;
	/**
	 * 0 means confirm dispatch through sendExOrder, 1 means send anyway after a 9050 reply, and 2
	 * means the collection prompt is open. The dialog button handlers in onClick read this value,
	 * and -1 makes them do nothing.
	 */
	private int pendingAction = -1;

	private AlertDialog handInputDialog;
	/**
	 * Holds the chosen signer label, which is sent as signType. startSign keeps reopening the pay
	 * type dialog while it is null.
	 */
	private String signerName;
	/**
	 * Becomes true after a successful sign, and from then on the sign button skips the collection
	 * prompt.
	 */
	private boolean signed = false;

	/**
	 * Builds a multipart body from session values, the pay type fields and the order, then posts
	 * it to /order/sign tagged REQ_SIGN, so onResponse continues the flow on success. code is the
	 * value typed into PickupCodeDialog, or null when the login data does not demand one, in which
	 * case orderValidateCode is left out.
	 */
	private void submitSign(String code) {
		try {
			RequestParams params = new RequestParams();
			MultipartEntity entity = new MultipartEntity();
			// Session ints become strings by concatenating them with "", so a missing "respNo" is
			// sent as "1".
			entity.addPart("reqNo", new StringBody(getSession().getInt(getContext(),
					"respNo", 1)
					+ ""));
			entity.addPart("appVersion",
					new StringBody(getSession().getString(getContext(), "app_version",
							"")));
			entity.addPart("reqTime",
					new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
			entity.addPart("uid", new StringBody(CompontApplication.externalPath));
			entity.addPart("signStatus", new StringBody(1 + ""));
			entity.addPart("payType", new StringBody(payTypeId));
			// cPayType is added only for collection orders with a positive amount and a
			// payTypeLabel already set, and it repeats payTypeId.
			if (expressInfo.isCollection && expressInfo.collAmount > 0
					&& payTypeLabel != null) {
				entity.addPart("cPayType", new StringBody(payTypeId));
			}
			addPayTypeParts(entity);
			entity.addPart("orderNo", new StringBody(expressInfo.expressId));
			entity.addPart("signType", new StringBody(signerName));
			entity.addPart("npay", new StringBody(expressInfo.recevable));
			if (code != null) {
				entity.addPart("orderValidateCode", new StringBody(code));
			}
			params.setBodyEntity(entity);
			orderRequestTask = new CourierRequest(this, this,
					R.string.dialog_wait_sign_express,
					R.string.dialog_fail_sign_express, REQ_SIGN);
			orderRequestTask.request(getString(R.string.server_url)
					+ "/order/sign", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Binds the title and action buttons, then tailors visibility and highlights to waybillIndex.
	 * Index 0 keeps the sign button and builds the signer list, indexes 2, 3 and 4 hide that
	 * button, and index 5 replaces it with the take-order button.
	 */
	private void initViewsForIndex() {
		rootView.findViewById(R.id.right).setVisibility(View.GONE);
		signAcceptButton = (Button) rootView
				.findViewById(R.id.waybill_signAcceptBtn);
		takeOrderButton = ((Button) rootView
				.findViewById(R.id.waybill_btnJieDan));
		titleBar = (CustomTitleBar) rootView.findViewById(R.id.title);
		findView(R.id.title_id_right).setOnClickListener(this);

		findView(R.id.title_id_left).setOnClickListener(this);


		signAcceptButton.setOnClickListener(this);
		waybillIndex = getActivity().getIntent().getIntExtra("index", -1);
		Logger.d("read--index="+waybillIndex);


		// The collection row shows only for collection orders whose collAmount is above zero; for
		// example, collAmount 0 hides it.
		if (expressInfo.isCollection && expressInfo.collAmount > 0) {

			collectionLayout.setVisibility(View.VISIBLE);
		} else {

			collectionLayout.setVisibility(View.GONE);

		}

		if (waybillIndex == 0) {
			sendTimeLayout.setVisibility(View.GONE);
			// This overrides the "8" that onCreateView set before initViewsForIndex.
			lastPayAmount = "2";
			payTypeNames = new String[]{"本人签收", "速递易", "丰巢", "前台代收", "门卫代收", "同事代收", "手动输入", "拍照签收", "其他"};
			if (CompontApplication.baQiangEnabled) {
				titleBar.setRightText("(#)更多");
			} else {
				titleBar.setRightText("更多");
			}
			// For receiver-pays orders on index 0, the pay container shows when recevable parses
			// to a nonzero number or collAmount is nonzero. For example, recevable "0" with
			// collAmount 0 hides it.
			if (paymentTypeText(expressInfo.paymentType).equals("收方付")) {
				payView.setTextColor(getResources().getColor(R.color.red));
				receiverView.setTextColor(getResources().getColor(R.color.red));


                    if (!StringUtils.isBlank(expressInfo.recevable) && NumberParser.parseFloatOrZero(expressInfo.recevable) != 0) {
                        payTypeContainer.setVisibility(View.VISIBLE);
                    } else {
                        payTypeContainer.setVisibility(View.GONE);
                        if (expressInfo.collAmount != 0)
                            payTypeContainer.setVisibility(View.VISIBLE);
                    }

                payTypeLayout.setVisibility(View.GONE);
            }
            // This runs after the branch above, so npay above zero shows the container whatever
            // the payment type is.
            if(expressInfo.npay>0){
                payTypeContainer.setVisibility(View.VISIBLE);
            }

			collectionView.setTextColor(getResources().getColor(R.color.red));
			// Here equals is called on recevable directly, so recevable must be non-null on this
			// path.
			if (!expressInfo.recevable.equals("") && NumberParser.parseFloatOrZero(expressInfo.recevable) != 0) {
				receiverView.setTextColor(getResources().getColor(R.color.red));
			}

		} else if (waybillIndex == 3) {
			if (CompontApplication.baQiangEnabled) {
				titleBar.setRightText("(#)更多");
			} else {
				titleBar.setRightText("更多");
			}
			// On index 3 the test is the reverse of index 0: receiver-pays hides the pay type row,
			// and any other type is highlighted and shows the shishou row when payType is
			// "HUIYUAN".
			if (paymentTypeText(expressInfo.paymentType).equals("收方付")) {
				payTypeLayout.setVisibility(View.GONE);
			} else {
				payView.setTextColor(getResources().getColor(R.color.red));
				receiverView.setTextColor(getResources().getColor(R.color.red));
				if ("HUIYUAN".equals(expressInfo.payType)) {
					shishouLayout.setVisibility(View.VISIBLE);
				}

			}
			signAcceptButton.setVisibility(View.GONE);
		} else if (waybillIndex == 4) {
			signAcceptButton.setVisibility(View.GONE);
			if (paymentTypeText(expressInfo.paymentType).equals("收方付")) {
				payView.setTextColor(getResources().getColor(R.color.red));
				receiverView.setTextColor(getResources().getColor(R.color.red));
				if (expressInfo.payType.equals("HUIYUAN")) {
					shishouLayout.setVisibility(View.VISIBLE);
				}
			}

		} else if (waybillIndex == 2) {
			signAcceptButton.setVisibility(View.GONE);
		} else if (waybillIndex == 5) {
			signAcceptButton.setVisibility(View.GONE);
			takeOrderButton.setVisibility(View.VISIBLE);
			// Tapping take-order first asks for confirmation; only the positive button calls
			// acceptOrder.
			takeOrderButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定接单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							acceptOrder();
						}
					}).setNegativeButton("取消", null).show();

				}
			});

		}

	}

	/**
	 * Posts orderNo with rev "0" to /order/acpt, tagged REQ_ACCEPT_TASK. On success onResponse
	 * shows a toast and calls onPaymentComplete one second later.
	 */
	private void acceptOrder() {
		CourierRequest courierRequest = new CourierRequest(this, this,
				R.string.dialog_wait_taskExpress,
				R.string.dialog_fail_taskExpress, REQ_ACCEPT_TASK);
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", expressInfo.expressId);
		params.addBodyParameter("rev", "0");
		courierRequest.request(this
				.getResources()
				.getString(R.string.server_url)
				+ "/order/acpt", params);
	}


	/**
	 * The dialog is built once and reused, so the field keeps its earlier text between shows. Sure
	 * accepts a trimmed name of 2 to 8 characters: "a" is rejected, "abc" is accepted and becomes
	 * signerName before startSign runs.
	 */
	private void showHandInputDialog() {
		if (handInputDialog == null) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.hand_input_sign, null);
			final EditText input = (EditText) view.findViewById(R.id.input);
			TextView sure = (TextView) view.findViewById(R.id.sure);
			TextView cancel = (TextView) view.findViewById(R.id.cancel);
			sure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String inputstr = input.getText().toString().trim();

					if (StringUtils.isEmpty(input)) {
						showShortToast("请输入签收人");
						ViewUtils.focusAndSelectAll(input);
					} else if (inputstr.length() < 2 || inputstr.length() > 8) {
						showShortToast("签收人信息为2~8个字符长度");
						ViewUtils.focusAndSelectAll(input);
					} else {
						signerName = inputstr;
						// startSign runs before the dismiss and may open its own code dialog on
						// top.
						startSign();
						handInputDialog.dismiss();
					}
				}
			});
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handInputDialog.dismiss();
				}
			});
			handInputDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.Theme_Transparent)).setView(view).setCancelable(true).create();
		}
		handInputDialog.show();
	}


	/**
	 * The base class handles the response first. isToastCouriorMsgShow serves as the success flag,
	 * and each case then moves its own flow forward.
	 */
	@Override
	public void onResponse(int what, ResponseBean resultInfo,
							 boolean isToastCouriorMsgShow) {
		super.onResponse(what, resultInfo, isToastCouriorMsgShow);
		switch (what) {
			case REQ_SEND_NONE:
				if (isToastCouriorMsgShow) {
					String message = getString(R.string.dialog_success_tookExpress);
					onPaymentComplete();
					showShortToast(message);
				} else if ("9048".equals(resultInfo.getCode())) {
					CompontApplication.playSound(100);
				}
				break;
			case REQ_ACCEPT_TASK:
				if (isToastCouriorMsgShow) {


					Toast.makeText(getContext(), getContext().getResources().getString(R.string.dialog_success_taskExpress), Toast.LENGTH_SHORT).show();

					// onPaymentComplete runs about 1000 ms after the success toast is shown.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							onPaymentComplete();


						}
					}, 1000);
				}
				break;

			case REQ_SEND_EX:
				// This resets the flag that sendExOrder set to true before the status check.
				ViewUtils.enabled = false;
				if (isToastCouriorMsgShow) {
					sendOrder();
				} else {
					try {
						// On failure the respCode inside data decides the next step. 9050 opens a
						// confirmation and sets pendingAction to 1, so ok sends anyway. 9052 sends
						// straight away, and any other code shows the message. A missing respCode
						// throws JSONException, which is only printed.
						if (resultInfo.getData().getString("respCode")
								.equals("9050")) {
							if (pendingDialog == null) {
								pendingDialog = new ConfirmDialog(getActivity(),
										R.style.loadingDialog, this);
							}
							pendingDialog.showContent("确定直接进行派件嘛?",
									resultInfo.getData().getString("respMsg"), "取消",
									"依然派发");
							pendingAction = 1;
						} else if (resultInfo.getData().getString("respCode").equals("9052")) {
							sendOrder();
						} else {
							showShortToast(resultInfo.getMessage());
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			case REQ_SIGN:
				if (isToastCouriorMsgShow) {
					// signPending is cleared so onResume stops reopening the picker. For a WEIXIN
					// payType whose fpayStatus is not "SUCCESS", fillAddresses runs instead of
					// onPaymentComplete.
					signPending = false;
					signed = true;
					ActivityUtil.runOnActivity(getActivity(),
							new ActivityUtil.FlowCallback() {

								@Override
								public void onFinish() {
									if ("WEIXIN".equals(expressInfo.payType)) {
										if (!"SUCCESS"
												.equals(expressInfo.fpayStatus)) {
											fillAddresses();
										} else {
											ActivityUtil
													.runOnActivity(
															getActivity(),
															new ActivityUtil.FlowCallback() {
																@Override
																public void onFinish() {
																	onPaymentComplete();
																}
															});
											showShortToast(resultInfo.getMessage());
										}

									} else {
										ActivityUtil
												.runOnActivity(
														getActivity(),
														new ActivityUtil.FlowCallback() {
															@Override
															public void onFinish() {
																onPaymentComplete();
															}
														});
										showShortToast(resultInfo.getMessage());
									}
								}
							});
				}
				break;
			case REQ_OPEN_CODE:
				if (isToastCouriorMsgShow) {
					// Success shows the open code. Failure re-enables the button so it can be
					// tapped again, and startSign blocks while that button is visible and enabled.
					getCodeButton.setText("开箱码："
							+ JsonUtils.getStringOrEmpty(resultInfo.getData(), "opencode"));
				} else {
					getCodeButton.setEnabled(true);
				}
				break;
		}
	}

	/**
	 * The collection prompt is built once and kept until the ok, sure or cancel handlers null it.
	 * Back dismisses it and resets orderLabel to "ORDER", and returning false leaves normal key
	 * handling in place. pendingAction 2 makes ok or sure sign with "CASH" and cancel sign with
	 * "OTHER".
	 */
	@Override
	protected void onHuokuanPaid() {
		if (collectionPromptDialog == null) {
			collectionPromptDialog = new MessageDialog(getContext(),
					R.style.loadingDialog, this);
			collectionPromptDialog
					.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog, int keyCode,
											 KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK
									&& event.getRepeatCount() == 0) {
								collectionPromptDialog.dismiss();
								orderLabel = "ORDER";
							}
							return false;
						}
					});
		}
		pendingAction = 2;
		collectionPromptDialog.showSingleButton("该件有代收货款请注意收取", "请选择货款收取方式，以便统计金额");
	}

	@Override
	public void restoreState(Bundle where) {

	}


	/**
	 * The collection prompt appears only for a positive collection with zid "0", a payTypeId other
	 * than "WEIXIN" and an orderLabel other than "ORDER-HUOKUAN". Any other case goes straight to
	 * the pay type dialog.
	 */
	@Override
	protected void refreshOrderStatus() {
		if (expressInfo.isCollection && expressInfo.collAmount > 0
				&& expressInfo.zid.equals("0")
				&& !payTypeId.equals("WEIXIN")
				&& !orderLabel.equals("ORDER-HUOKUAN")) {
			onHuokuanPaid();
		} else {

			showPayTypeDialog();
		}

	}

	/**
	 * Only RESULT_OK is handled. The edit result replaces expressInfo and redraws. The fail result
	 * flags the receive list for refresh and leaves. The box-code result needs non-null data, and
	 * it disables the button so startSign's gate passes. A photo upload resumes signing with
	 * signerName already set.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQ_EDIT) {
				if (data != null) {
					expressInfo = (SubExpress) data
							.getSerializableExtra("ORDER_INFO");
					refresh();
				}
			} else if (requestCode == REQ_FAIL) {
				ExpressRecvListFragment.needRefresh = true;
				exitPage();
			} else if (requestCode == REQ_GET_BOX_CODE) {
				String velletecData = data.getStringExtra("velletec_data");
				String yp = velletecData;
				getCodeButton.setText("开箱码：" + yp);
				getCodeButton.setEnabled(false);
			} else if (requestCode == REQ_PHOTO_UPLOAD) {
				this.startSign();
			}
		}
	}

	/**
	 * Sends by wayBillId, not expressId, tagged REQ_SEND_NONE, whose success completes the payment
	 * step.
	 */
	private void sendOrder() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", expressInfo.wayBillId);
		CourierRequest courierRequest = new CourierRequest(this, this,
				R.string.dialog_wait_tookExpress,
				R.string.dialog_fail_tookExpress, REQ_SEND_NONE);
		courierRequest.request(getString(R.string.server_url)
				+ "/order/send", params);
	}

	/**
	 * Checks run in a fixed order: a pending box code blocks first, then a missing signer reopens
	 * the picker, then validateSignCode equal to 1 in the login data asks for a code. For example,
	 * signer "本人签收" with validateSignCode 0 calls submitSign(null). An empty code shows a toast
	 * and submits nothing.
	 */
	private void startSign() {
		if (getCodeButton.getVisibility() == View.VISIBLE && getCodeButton.isEnabled()) {

			showShortToast("请获取开箱码");


		} else if (signerName == null) {
			showPayTypeDialog();
		} else if (JsonUtils.getIntOrDefault(CourierPrefs
						.getLoginData(getContext()),
				"validateSignCode", 0) == 1) {
			signCodeDialog = new PickupCodeDialog(getContext(), 0,
					new PickupCodeDialog.OnCodeConfirmListener() {

						@Override
						public void onConfirm(String code) {
							if (code.length() == 0) {
								showShortToast("请输入签收码");
							} else {
								submitSign(code);
							}
						}
					});
			signCodeDialog.showWithText(null);
		} else {
			submitSign(null);
		}
	}

	/**
	 * Asks /order/sendEx about the order's status first; the REQ_SEND_EX reply decides whether
	 * sendOrder follows.
	 */
	private void sendExOrder() {
		ViewUtils.enabled = true;
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderNo", expressInfo.wayBillId);
		CourierRequest courierRequest = new CourierRequest(this, this,
				R.string.check_order_status_wait,
				R.string.check_order_status_fail, REQ_SEND_EX);
		courierRequest.request(getString(R.string.server_url)
				+ "/order/sendEx", params);
	}


	/**
	 * Routes clicks by view id, and ids not matched here fall through to the base class.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.waybill_pay_type_rl) {
			showVipPasswordDialog(expressInfo.payAmount);

			return;
		}

		if (v.getId() == R.id.order_detail_pop_refuse_pai) {
			dismissOrderDetailPop();
			if (pendingDialog == null) {
				pendingDialog = new ConfirmDialog(getActivity(),
						R.style.loadingDialog, this);
			}
			pendingDialog.showContent("确定直接进行派件吗?", "订单将添加到您的待派件列表中",
					"取消", "确定");


			// Confirming this dialog runs sendExOrder.
			pendingAction = 0;
		} else if (v.getId() == R.id.order_detail_pop_second) {
			dismissOrderDetailPop();


			Intent editintent = new Intent(this.getActivity(),
					WaybillEditFragmentActivity.class);
			editintent.putExtra("edit", true);


			Bundle bundle = new Bundle();

			bundle.putSerializable("ORDER_INFO", expressInfo);
			editintent.putExtras(bundle);


			launchForResult(editintent, REQ_EDIT);
		} else if (v.getId() == R.id.title_id_right) {//更多

			// "More" opens a popup only on index 0, where the popup offers a retry, and on index
			// 3.
			if (waybillIndex == 0) {
				showOrderDetailPopWithRetry(v);
			} else if (waybillIndex == 3) {

				showOrderDetailPop(v);

			}

		} else if (v.getId() == R.id.waybill_signAcceptBtn) {
			// The first tap on a collection order shows the collection prompt, unless signing has
			// started, the order is already signed, or paidFlag is set.
			if (expressInfo.isCollection && expressInfo.collAmount > 0
					&& !signPending && !signed && !paidFlag) {
				onHuokuanPaid();
			} else {
				this.contentView = v;


				showPayTypeDialog();
			}
		} else if (v.getId() == R.id.ok_button) {
			// ok_button and dialog_show_sure behave the same. Both dialogs are dismissed and
			// nulled so they are rebuilt on next use, then pendingAction is run. pendingAction is
			// not reset, so it keeps its value until a later step overwrites it.
			if (pendingDialog != null && pendingDialog.isShowing()) {
				pendingDialog.dismiss();
				pendingDialog = null;
			}
			if (collectionPromptDialog != null && collectionPromptDialog.isShowing()) {
				collectionPromptDialog.dismiss();
				collectionPromptDialog = null;
			}
			if (pendingAction == 0) {
				sendExOrder();
			} else if (pendingAction == 1) {

				sendOrder();
			} else if (pendingAction == 2) {
				payTypeLabel = "CASH";
				startSign();
			}
		} else if (v.getId() == R.id.dialog_show_sure) {
			if (pendingDialog != null && pendingDialog.isShowing()) {
				pendingDialog.dismiss();
				pendingDialog = null;
			}
			if (collectionPromptDialog != null && collectionPromptDialog.isShowing()) {
				collectionPromptDialog.dismiss();
				collectionPromptDialog = null;
			}
			if (pendingAction == 0) {
				sendExOrder();
			} else if (pendingAction == 1) {
				sendOrder();
			} else if (pendingAction == 2) {


				payTypeLabel = "CASH";
				startSign();
			}
		} else if (v.getId() == R.id.dialog_show_cancel) {
			// Cancel only continues the flow for the collection prompt, where it signs with
			// "OTHER"; on the dispatch confirmations it just closes.
			if (pendingDialog != null && pendingDialog.isShowing()) {
				pendingDialog.dismiss();
				pendingDialog = null;
			}
			if (collectionPromptDialog != null && collectionPromptDialog.isShowing()) {
				collectionPromptDialog.dismiss();
				collectionPromptDialog = null;
			}
			if (pendingAction == 2) {

				payTypeLabel = "OTHER";
				startSign();
			}
		} else if (v.getId() == 0) {
			dismissPayTypeDialog();
			signPending = true;


			String partnerName = (String) v.getTag();
			signerName = partnerName;
			// These labels must match the entries of payTypeNames built in initViewsForIndex, or
			// these branches never trigger.
			if ("拍照签收".equals(partnerName)) {
				// signPending is cleared so returning from the upload does not reopen the picker;
				// signing resumes in onActivityResult under REQ_PHOTO_UPLOAD.
				signPending = false;
				Intent in = new Intent(getActivity(), FileUploadActivity.class);
				in.putExtra("index", 1);
				in.putExtra("lgcNo", expressInfo.wayBillId);

				launchForResult(in, REQ_PHOTO_UPLOAD);

			} else if ("手动输入".equals(partnerName)) {
				showHandInputDialog();
			} else if (expressInfo.isCollection && expressInfo.collAmount > 0 && !signPending) {
				onHuokuanPaid();
			} else {

				startSign();
			}
		} else if (v.getId() == R.id.show_pay_info_sure) {
			exitPage();
		} else if (v.getId() == R.id.title_id_left) {
			exitPage();
		} else if (v.getId() == R.id.order_detail_pop_printer
				|| v.getId() == R.id.order_detail_pop_refuse_shou) {
			// Printing is refused while the sender's online payment is unpaid. Otherwise
			// SuccessActivity opens, or LAPrintActivity for one specific externalPath value.
			if (SenderOnlinePayCheck.isOnlinePaymentUnpaid(expressInfo)) {
				new AlertDialog.Builder(getContext())
						.setTitle(R.string.dialog_title)
						.setMessage("该运单为寄方付，当前为未支付状态所以不能打印")
						.setPositiveButton(R.string.ok, null).show();
			} else {
				Class clazz = SuccessActivity.class;
				if ("sdsbd_courier".equals(CompontApplication.externalPath)) {
					clazz = LAPrintActivity.class;
				}

				Intent intent = new Intent(getActivity(), clazz);
				intent.putExtra("from", 1);
				intent.putExtra("express", expressInfo);
				getActivity().startActivity(intent);
			}
		} else if (v.getId() == R.id.order_detail_pop_cancel) {
			// Opens the failure screen with expressId; a RESULT_OK from it ends this page.
			Intent editintent = new Intent(this.getActivity(),
					ExperssFailActivity.class);
			editintent.putExtra("lgcNo", expressInfo.expressId);
			launchForResult(editintent, REQ_FAIL);
		} else if (v.getId() == ResourceIds.Id2.cod_cash) {
			// This assumes collectionPromptDialog has been built. For collection orders it sets
			// "CASH" before reopening the pay type dialog, whereas swiping_card below only sets
			// "WEIXIN" and opens nothing.
			if (collectionPromptDialog.isShowing()) {
				collectionPromptDialog.dismiss();
			}
			if (expressInfo.isCollection && expressInfo.collAmount > 0) {
				payTypeLabel = "CASH";
			}
			showPayTypeDialog();
		} else if (v.getId() == ResourceIds.Id2.swiping_card) {
			if (expressInfo.isCollection && expressInfo.collAmount > 0) {
				payTypeLabel = "WEIXIN";
			}
		} else if (v.getId() == R.id.get_code) {
			// The box-code screen gets cmOrderNo and isType, and its result lands in
			// onActivityResult under REQ_GET_BOX_CODE.
			Intent intent = new Intent(getActivity(), GetBoxCodeActivity.class);
			intent.putExtra("data", expressInfo.cmOrderNo);
			intent.putExtra("isType", expressInfo.isType);
			startActivityForResult(intent, REQ_GET_BOX_CODE);
		} else {
			super.onClick(v);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Clears the static flag so a new instance does not reopen a picker left over from an
		// earlier one.
		if (signPending) {
			signPending = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		lastPayAmount = "8";
		// The layout is inflated without a parent.
		rootView = inflater.inflate(R.layout.waybill_read_old_fragment, null);
		// baQiangEnabled is read before initViewsForIndex, which uses it to choose the title text.
		CompontApplication.baQiangEnabled = getSession().getBoolean(getContext(),
				"isBaQiang", false);
		try {
			// expressInfo must be loaded before initViews and initViewsForIndex, which read it.
			expressInfo = (SubExpress) getActivity().getIntent()
					.getSerializableExtra("ORDER_INFO");
		} catch (Exception e) {
			e.printStackTrace();
		}

		initViews();
		initViewsForIndex();
		boolean hideRightButton = getActivity().getIntent()
				.getBooleanExtra("hideRightButton", false);
		// This runs after initViewsForIndex so the extra overrides the title setup.
		if (hideRightButton) {
			titleBar.getRightButton().setVisibility(View.GONE);
		}

		return rootView;

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reopens the picker when a signing flow was interrupted after a signer entry was tapped.
		if (signPending) {
			showPayTypeDialog();
		}
	}

	/**
	 * Nothing is written to outState, and restoreState reads nothing, so fields such as signerName
	 * and pendingAction are not carried across recreation by this class.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void refresh() {
		super.refresh();

		// This runs after the base refresh, so the loaded valuation rule's rate replaces the
		// order's guranteeRate whenever a rule exists.
		if (CompontApplication.valuationRule != null) {
			expressInfo.guranteeRate = CompontApplication.valuationRule.rate;
		}
	}

}
