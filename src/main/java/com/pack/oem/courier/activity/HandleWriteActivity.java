/*
 * Collects a sign-off for one delivery order: order number, amounts and pay type come from the
 * intent extras, the user picks a sign type from a list and, for the last type, draws a signature
 * on a pad. On confirm the drawing is saved as a PNG under the app root's sign folder and posted
 * as a multipart form to /order/sign together with order and payment fields. If login data sets
 * validateSignCode to 1, a code dialog must be confirmed before the request goes out. A successful
 * response broadcasts a list refresh, flags the list fragments, adds the receivable to the
 * courier's total, and then either shows member payment info or exits. The activity and the inner
 * SignatureView share paintSize, signLength, layoutParams and the hint view, so paintSize must be
 * set before initSignView builds the pad.
 */
package com.pack.oem.courier.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.PayTypeChoiceAdapter;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.fragment.ExpressAllListFragment;
import com.pack.oem.courier.fragment.ExpressRecvListFragment;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.NumberParser;
import com.pack.oem.courier.views.PayInfoDialog;
import com.pack.oem.courier.views.PickupCodeDialog;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ActivityUtil;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.FileUtils;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleWriteActivity extends PackActivity {

	PayTypeChoiceAdapter signTypeAdapter;
	private ImageView retryImage;
	private FrameLayout tabletView;
	private View toastView;
	private SignatureView signView;
	private WindowManager.LayoutParams layoutParams;
	/**
	 * paintSize is the stroke width in pixels, set in onCreate before the pad is built. signLength
	 * is the running stroke length that SignatureView adds to on each move, and the confirm click
	 * checks it against 100.
	 */
	private float paintSize, signLength;

	// 月结相关信息
	private String monthSettleNo;
	// 会员相关
	private String vipNo, vipPwd;
	private PickupCodeDialog validateDialog;

	/**
	 * These stay empty strings when an extra is missing, and they are sent as-is in the sign
	 * request.
	 */
	String lgcNo = "", delivery = "", recevable = "", payType = "";

	/**
	 * 初始话签名界面
	 * 
	 * @param width
	 *            签名板宽
	 * @param height
	 *            签名板高
	 */
	public void initSignView(final int width, int height) {
		// SignatureView reads these params again whenever it allocates a bitmap, so they must be
		// set before the view is constructed.
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		tabletView = (FrameLayout) findViewById(ResourceIds.Id2.tablet_view);
		signView = new SignatureView(this);
		toastView = findViewById(ResourceIds.Id2.handle_toast);
		tabletView.addView(signView, layoutParams.width, layoutParams.height);
		signView.requestFocus();
	}

	private void restoreExtras(Bundle bundle) {
		// Only the extra matching payType is read, so this must run after payType has been taken
		// from the bundle. Other pay types leave all three fields null.
		if ("MONTH".equals(payType)) {
			this.monthSettleNo = bundle.getString("MONTH");
		}
		// 会员相关信息
		if ("HUIYUAN".equals(payType)) {
			this.vipNo = bundle.getString("vipNo");
			this.vipPwd = bundle.getString("vipPwd");
		}
	}

	/**
	 * 提交签收单
	 */
	private void uploadSign(FileBody fileBody) {
		try {
			final RequestParams params = new RequestParams();
			final MultipartEntity entity = new MultipartEntity();
			// The header and the common parts come from the session store; reqNo is the stored
			// respNo value, or 1 when none is stored.
			params.addHeader("sessionNo", getSession().getString(getContext(),
					"sessionNo", ""));
			entity.addPart("reqNo", new StringBody(
					getSession().getInt(getContext(), "respNo", 1) + ""));
			entity.addPart("appVersion", new StringBody(getSession().getString(
					getContext(), "app_version", "")));
			entity.addPart("reqTime", new StringBody(DateUtils
					.formatNow("yyyy-MM-dd HH:mm:ss")));
			entity.addPart("uid", new StringBody(CompontApplication.uid));
			entity.addPart("signStatus", new StringBody("1"));

			entity.addPart("payType", new StringBody(payType));
			addPayParts(entity);
			entity.addPart("orderNo", new StringBody(lgcNo));
			entity.addPart("signType", new StringBody(signTypeAdapter
					.getSelectedItem()));

			entity.addPart("dpay", new StringBody(delivery));
			entity.addPart("npay", new StringBody(recevable));
			// The signature file part is added only when a drawn signature was saved; other sign
			// types submit without it.
			if (fileBody != null) {
				entity.addPart("sign", fileBody);
			}
			params.setBodyEntity(entity);
			// A missing validateSignCode key counts as 0, and the request is then sent directly.
			// Only a value of 1 holds the request until a code is confirmed in the dialog.
			Boolean needValidate = JsonUtils.getIntOrDefault(CourierPrefs
					.getLoginData(getContext()), "validateSignCode", 0) == 1;
			if (needValidate) {
				validateDialog = new PickupCodeDialog(getContext(),
						0,
						new PickupCodeDialog.OnCodeConfirmListener() {
							@Override
							public void onConfirm(String inputCode) {
								// An empty code only shows a toast, so nothing is sent until a
								// non-empty code is confirmed. The code is added to the same
								// entity built above.
								if (inputCode.length() == 0)
									showShortToast("请输入签收码");
								else
									try {
										entity.addPart("orderValidateCode",
												new StringBody(inputCode));
										apiClient
												.request(getString(ResourceIds.StringIds.server_url)
														+ "/order/sign",
														params);
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
							}
						});
				validateDialog.showWithText(null);
			} else
				apiClient.request(
						getString(ResourceIds.StringIds.server_url)
								+ "/order/sign", params);
		} catch (Exception e) {
			// Any exception while building the parts, such as an encoding failure, is printed and
			// no request is made.
			e.printStackTrace();
		}
	}

	/**
	 * 月结、会员额外的信息
	 * 
	 * @param entity
	 * @throws UnsupportedEncodingException
	 */
	protected void addPayParts(MultipartEntity entity)
			throws UnsupportedEncodingException {
		// 月结相关信息
		if ("MONTH".equals(payType)) {
			// The values come from restoreExtras. Only the branch matching payType adds parts, so
			// any other pay type adds none.
			entity.addPart("monthSettleNo", new StringBody(monthSettleNo));
		}
		// 会员相关信息
		if ("HUIYUAN".equals(payType)) {
			entity.addPart("vipNo", new StringBody(vipNo));
			entity.addPart("vipPwd", new StringBody(vipPwd));
		}
	}

	/**
	 * 处理签收提交的返回结果
	 */
	@Override
	public void onResponse(int respNo, ResponseBean response, boolean isSuccess) {
		// Only successful responses are acted on. respNo is not checked, so every response from
		// apiClient is handled here.
		Logger.d("返回信息" + response.getMessage());
		if (isSuccess) {
			showShortToastById(ResourceIds.StringIds.dialog_success_sign_express);
			// 发送刷新列表广播
			this.sendBroadcast(new Intent("user.update.paijian"));
			// The fragments' static refresh flags are set on a new thread, which then passes the
			// final step to ActivityUtil.runOnActivity for this activity.
			new Thread() {
				@Override
				public void run() {
					ExpressRecvListFragment.needRefresh = true;
					ExpressAllListFragment.reloadPending = true;
					ActivityUtil.runOnActivity(getActivity(),
							new ActivityUtil.FlowCallback() {
								@Override
								public void onFinish() {
									// For HUIYUAN, the page stays open and shows the omoney,
									// rmoney and balance values from the response data in a
									// PayInfoDialog. A missing key throws JSONException, which is
									// printed, and no dialog appears.
									if ("HUIYUAN".equals(payType)) {
										// 显示付款信息
										JSONObject dataObject = response.getData();
										PayInfoDialog payInfoDialog = new PayInfoDialog(
												getContext(),
												HandleWriteActivity.this);
										try {
											payInfoDialog.showPayInfo(
													dataObject
															.getString("omoney"),
													dataObject
															.getString("rmoney"),
													dataObject
															.getString("balance"));
										} catch (JSONException e) {
											e.printStackTrace();
										}
									} else {
										exitPage();
									}

								}
							});
				}
			}.start();
			// 累积总收
			float a = NumberParser.parseFloatOrZero(CompontApplication.courier.sumMoney);
			// Adds the receivable amount to the courier's running total: a total of "12.5" plus a
			// receivable of "3" stores "15.5". This runs right after the thread starts, not after
			// it finishes.
			float b = NumberParser.parseFloatOrZero(recevable);
			CompontApplication.courier.sumMoney = (a + b) + "";

		}
	}

	/**
	 * The title back button and show_pay_info_sure both leave the page. Any other click registered
	 * here (button1) submits, and a drawn signature is required only when the last sign type is
	 * selected.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Id2.title_id_left) {
			exitPage();
		} else if (v.getId() == ResourceIds.Id2.show_pay_info_sure) {
			exitPage();
		} else if (signTypeAdapter.getSelectedIndex() == signTypeAdapter
				.getCount() - 1) {
			// A signature whose accumulated stroke length is under 100 pixels is rejected.
			if (signLength < 100) {
				showToastById(ResourceIds.StringIds.handle_signLength_short, 2000);
				return;
			}
			// The available size is divided by 1024 twice using integer division, so a value of
			// 5,000,000 becomes 4 and the save is refused because it is below 5.
			if (FileUtils.getAvailableSize(application.getRootDirPath()) / 1024 / 1024 < 5) {
				showToastById(ResourceIds.StringIds.blockSizeSmall, 2000);
				return;
			}

			String sdSignDirPath = application.getRootDirPath() + "/sign";
			// The PNG is named from the current time to the second; if the save fails, the method
			// stops before any upload.
			String fileName = DateUtils.formatNow("yyyyMMddHHmmss") + ".png";

			if (!ImageCompressor.saveBitmap(signView.getBitmap(), sdSignDirPath,
					fileName, Bitmap.CompressFormat.PNG)) {
				showToastById(ResourceIds.StringIds.signture_toast_save_fail, 2000);
				return;
			}

			final FileBody fileBody = new FileBody(new File(sdSignDirPath,
					fileName), "image/jpeg");
			uploadSign(fileBody);

		} else {
			// Sign types other than the last one submit without a signature file.
			uploadSign(null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.write_pad_new);
		DisplayMetrics dm = new DisplayMetrics();
		// 取得窗口属性
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The resource dimension is multiplied by the screen density, and this is done before
		// initSignView because SignatureView reads the value when it is constructed.
		paintSize = getResources().getDimension(
				ResourceIds.Dimen.handle_paintSize)
				* dm.density;
		// The pad is the screen width by one and a half times the screen height; a 1080x1920
		// screen gives 1080x2880, so the pad is taller than the display.
		initSignView(dm.widthPixels, dm.heightPixels * 3 / 2);
		initViews();
		// Response code 0 is passed here, and onResponse never checks it.
		apiClient = new CourierRequest(this, this,
				ResourceIds.StringIds.dialog_wait_sign_express,
				ResourceIds.StringIds.dialog_fail_sign_express, 0);

		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				if (bundle.containsKey("lgcNo")) {
					lgcNo = bundle.getString("lgcNo");
				}
				if (bundle.containsKey("delivery")) {
					delivery = bundle.getString("delivery");
				}
				if (bundle.containsKey("recevable")) {
					recevable = bundle.getString("recevable");
				}
				if (bundle.containsKey("payType")) {
					payType = bundle.getString("payType");
				}
				restoreExtras(bundle);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Erases and recycles the pad's bitmap before teardown; the view cannot draw after this.
		if (signView != null) {
			signView.clearSign();
		}
		super.onDestroy();
	}

	public void initViews() {
		ListView listView = (ListView) findViewById(ResourceIds.Id2.handle_sign_by_list);
		// The sign types come from a string array. Its last entry is the one that requires a drawn
		// signature, as checked in onClick.
		signTypeAdapter = new PayTypeChoiceAdapter(getContext(), getResources()
				.getStringArray(ResourceIds.Array2.express_signture_type));
		listView.setAdapter(signTypeAdapter);
		retryImage = (ImageView) findViewById(ResourceIds.Id2.handle_retryImage);
		findViewById(android.R.id.button1).setOnClickListener(this);
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		retryImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry clears only the pad; the selected sign type is kept.
				signView.reset();
			}
		});
	}

	/**
	 * Strokes are built in path while the finger moves and committed into bitmap when it lifts.
	 * onDraw shows the bitmap with the live path on top.
	 */
	final class SignatureView extends View {
		Paint paint;
		Canvas canvas;
		Bitmap bitmap;
		Path path;
		Bitmap oldBitmap;
		float lastX, lastY;

		public SignatureView(Context context) {
			super(context);
			initPaint();
		}

		@SuppressWarnings("deprecation")
		private void initPaint() {
			// Construction resets the length count and allocates an ARGB_4444 bitmap at the
			// layout-param size.
			signLength = 0;
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setStrokeWidth(paintSize);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			path = new Path();
			bitmap = Bitmap.createBitmap(layoutParams.width,
					layoutParams.height, Bitmap.Config.ARGB_4444);
			canvas = new Canvas(bitmap);
		}

		public Bitmap getBitmap() {
			return this.bitmap;
		}

		public void clearSign() {
			Paint _paint = new Paint();
			// The CLEAR transfer mode blanks every pixel before the bitmaps are recycled.
			_paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			canvas.drawPaint(_paint);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			if (oldBitmap != null && !oldBitmap.isRecycled()) {
				oldBitmap.recycle();
			}

		}

		@SuppressWarnings("deprecation")
		public void reset() {
			// Starting over resets the length to 0, shows the hint view again, and swaps in a new
			// blank bitmap and canvas of the pad size.
			signLength = 0;
			if (!toastView.isShown()) {
				toastView.setVisibility(View.VISIBLE);
			}
			if (canvas != null) {
				bitmap = Bitmap.createBitmap(layoutParams.width,
						layoutParams.height, Bitmap.Config.ARGB_4444);
				canvas = new Canvas(bitmap);
				if (oldBitmap != null && !oldBitmap.isRecycled()) {
					oldBitmap.recycle();
					oldBitmap = null;
				}
				invalidate();
			}
		}

		@Override
		protected final void onDraw(Canvas canvas) {
			// The committed bitmap is drawn first and the stroke in progress on top of it, so a
			// stroke is visible before it is committed on lift.
			canvas.drawBitmap(bitmap, 0, 0, null);
			canvas.drawPath(path, paint);
		}

		// 视图大于当前位图时按两者中较大的尺寸重建画布并复制原有内容
		@SuppressWarnings("deprecation")
		@Override
		protected final void onSizeChanged(int w, int h, int ow, int oh) {
			// The replacement grows to the larger of the two sizes and copies the bitmap at the
			// origin.
			int curw = bitmap != null ? bitmap.getWidth() : 0;
			int curh = bitmap != null ? bitmap.getHeight() : 0;
			// A 1080x2880 bitmap with a 1080x1920 view returns here. A 1200x1920 view produces a
			// 1200x2880 bitmap with the old content at the top-left.
			if (curw >= w && curh >= h)
				return;

			Bitmap newBitmap = Bitmap.createBitmap(Math.max(curw, w), Math.max(curh, h), Bitmap.Config.ARGB_4444);
			Canvas newCanvas = new Canvas();
			newCanvas.setBitmap(newBitmap);
			if (bitmap != null) {
				newCanvas.drawBitmap(bitmap, 0, 0, null);
			}
			bitmap = newBitmap;
			canvas = newCanvas;
		}

		/**
		 * 触摸事件
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float eventX = event.getX();
			float eventY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			// Down, and any action not listed, starts a new subpath at the touch point.
			default:
				lastX = eventX;
				lastY = eventY;
				path.moveTo(lastX, lastY);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = Math.abs(eventX - lastX);
				float dy = Math.abs(eventY - lastY);
				double distance = Math.sqrt(dx * dx + dy * dy);
				// If either axis moves 4 pixels or more, a curve is added to the midpoint, the
				// anchor advances, and half the distance is counted: (0,0) to (3,4) adds 2.5.
				// Smaller moves count their full distance without advancing the anchor: (0,0) to
				// (3,3) adds about 4.24, and later small moves keep measuring from that same
				// anchor.
				if (dx >= 4 || dy >= 4) {
					path.quadTo(lastX, lastY, (eventX + lastX) / 2,
							(eventY + lastY) / 2);
					lastX = eventX;
					lastY = eventY;
					distance = distance / 2;
				}
				signLength += distance;
				// The first move hides the hint view.
				if (toastView.isShown()) {
					toastView.setVisibility(View.GONE);
				}
				break;
			case MotionEvent.ACTION_UP:
				// Lifting commits the stroke into the bitmap and empties path, so onDraw does not
				// draw it twice.
				canvas.drawPath(path, paint);
				path.reset();
				break;
			}
			invalidate();
			return true;
		}
	}
}
