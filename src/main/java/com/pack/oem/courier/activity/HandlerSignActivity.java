/*
 * Captures a signature for a card sale held in a TradeEntity from the "entity" extra, then submits
 * it. On API 11 and up, the write layout is rotated 90 degrees once it has been measured and the
 * pad is built to the swapped size; older versions force landscape and use the display size. On
 * sure, with signLength above 100, the drawing is saved as a PNG and posted with ksn, amount and
 * either icData or the track and PIN fields to ApiUrls.posSale. A successful signCode response is
 * parsed by Gson into a SignOrderInfoEntity and opens SalesSlipActivity. The activity registers
 * itself in BaseApplication.destroyableTasks, and the back button closes every registered task.
 */
package com.pack.oem.courier.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.Logger;

import java.io.File;

import qpos.SignOrderInfoEntity;
import qpos.TradeEntity;

public class HandlerSignActivity extends PackActivity {

	private TradeEntity trade;
	private FrameLayout tabletView;
	private SignatureView signView;
	private WindowManager.LayoutParams layoutParams;
	/**
	 * paintSize is the raw dimension without density scaling. signLength is accumulated by
	 * SignatureView and must exceed 100 to submit.
	 */
	private float paintSize, signLength;
	private Button backButton, retryButton, sureButton;
	private View signImage;
	private String payType = "";
	/**
	 * Set by submitSign to the saved file's path and passed on to the sales slip screen.
	 */
	private String signFilePath;
	/**
	 * Request code given to CourierRequest and matched in onResponse.
	 */
	private final int signCode = 0;

	/**
	 * 初始话签名界面
	 *
	 * @param width  签名板宽
	 * @param height 签名板高
	 */
	public void initSignView(int width, int height) {
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		// The stroke width must be set before SignatureView is constructed, because initPaint
		// reads it along with the layout params.
		paintSize = getResources().getDimension(
				ResourceIds.Dimen.handle_paintSize);
		tabletView = (FrameLayout) findViewById(ResourceIds.Id2.tablet_view);
		signView = new SignatureView(this);
		signImage = findViewById(ResourceIds.Id2.handle_image);
		tabletView.addView(signView, layoutParams.width, layoutParams.height);
		signView.requestFocus();
	}

	/**
	 * 签名提交成功后打开签购单
	 */
	@Override
	public void onResponse(int respNo, ResponseBean response, boolean isSuccess) {
		// Only signCode responses are handled; a failure does nothing and the page stays open.
		switch (respNo) {

			case signCode:
				if (isSuccess) {
					// The data object is serialized back to text and parsed by Gson. The parsed
					// order, the trade amount and the signature path go to SalesSlipActivity.
					SignOrderInfoEntity entity = new Gson().fromJson(response
							.getData().toString(), SignOrderInfoEntity.class);

					Intent intent = new Intent(this, SalesSlipActivity.class);
					intent.putExtra("signOrder", entity);
					intent.putExtra("amount", trade.getAmount());
					intent.putExtra("path", signFilePath);
					launch(intent);

				}
				break;

			default:
				break;
		}

	}

	public void initButtons() {
		backButton = (Button) findViewById(ResourceIds.Id2.handle_backButton);
		retryButton = (Button) findViewById(ResourceIds.Id2.handle_retryButton);
		sureButton = (Button) findViewById(ResourceIds.Id2.handle_sureButton);
		backButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		// Retry wipes the pad through clearSign, which also resets the length count.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signView.clearSign();
			}
		});
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == ResourceIds.Id2.handle_sureButton) {
			// A length of exactly 100 or less is rejected.
			if (signLength > 100) {
				submitSign();
			} else {
				showShortToast("签名过于简单");
			}
		} else if (viewId == ResourceIds.Id2.handle_backButton) {
			// Closes every activity in destroyableTasks, including this one, since onCreate
			// registers it.
			BaseApplication.destroyAllTasks();
		}
		// Every click also reaches the base class handler after the checks above.
		super.onClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The contains check keeps a repeated onCreate from adding this activity twice.
		if (!BaseApplication.destroyableTasks.contains(HandlerSignActivity.this))
			BaseApplication.destroyableTasks.add(HandlerSignActivity.this);

		setContentView(ResourceIds.Layout2.activity_handler_sign);
		trade = getIntent().getParcelableExtra("entity");

		RelativeLayout layout = (RelativeLayout) findViewById(ResourceIds.Id2.write_layout);
		if (Build.VERSION.SDK_INT >= 11) {
			// 测量完成后将签名区旋转90度
			layout.getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@SuppressLint("NewApi")
						@Override
						public boolean onPreDraw() {
							// Runs once after measurement: the measured sides are swapped and the
							// layout is turned 90 degrees about (width/2, width/2). For a
							// 1080x1920 layout the pivot is (540,540), the params become 1920 wide
							// and 1080 high, and the pad is built 1920x1080.
							int maxWidth = layout.getMeasuredHeight();
							int maxHeight = layout.getMeasuredWidth();
							layout.setPivotX(maxHeight / 2);
							layout.setPivotY(maxHeight / 2);
							layout.setRotation(90);
							int maxHeight1 = maxWidth;
							int maxWidth1 = maxHeight;
							ViewGroup.LayoutParams params = layout
									.getLayoutParams();
							params.width = maxHeight1;
							params.height = maxWidth1;
							layout.setLayoutParams(params);
							initSignView(maxHeight1, maxWidth1);
							// Removing the listener keeps later draws from rebuilding the pad.
							// Buttons are wired only after signView exists, because retry calls
							// it.
							layout.getViewTreeObserver()
									.removeOnPreDrawListener(this);
							initButtons();
							return true;
						}
					});
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			DisplayMetrics dm = new DisplayMetrics();
			// 取得窗口属性
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			initSignView(dm.widthPixels, dm.heightPixels);
			initButtons();
		}

	}

	public void submitSign() {
		String sdSignDirPath = application.getRootDirPath() + "/sign";
		String signatureFileName = DateUtils.formatTime(
				System.currentTimeMillis(), "yyyyMMddHHmmss") + ".png";
		// The path is recorded before saving, so it is set even when the save fails.
		signFilePath = sdSignDirPath + "/" + signatureFileName;
		if (ImageCompressor.saveBitmap(signView.getBitmap(), sdSignDirPath,
				signatureFileName, Bitmap.CompressFormat.PNG)) {
			// A new client is built on each submit, with signCode as its response code.
			apiClient = new CourierRequest(HandlerSignActivity.this,
					HandlerSignActivity.this,
					ResourceIds.StringIds.add_member_wait,
					ResourceIds.StringIds.add_member_fail, signCode);
			RequestParams params = new RequestParams();
			Logger.d("entity.getKsn()---===========" + trade.getKsn());
			params.addBodyParameter("ksn", trade.getKsn());
			params.addBodyParameter("amount", trade.getAmount());
			params.addBodyParameter("signature", new File(sdSignDirPath,
					signatureFileName));
			// A null or empty icData sends the track and PIN fields. Otherwise only icData is
			// added beside ksn, amount and signature.
			if (trade.getIcData() == null || trade.getIcData().equals("")) {
				params.addBodyParameter("trackKsn", trade.getTrackKsn());
				params.addBodyParameter("pinKsn", trade.getPinKsn());
				params.addBodyParameter("track2", trade.getTrack2());
				params.addBodyParameter("encTracks", trade.getEncTracks());
				// track3 为空时不上传
				if (trade.getTrack3() != null && !trade.getTrack3().equals(""))
					params.addBodyParameter("track3", trade.getTrack3());
				params.addBodyParameter("encryptPin",
						trade.getEncryptPin());
			} else {

				params.addBodyParameter("icData", trade.getIcData());

			}

			apiClient.request(getString(ResourceIds.StringIds.server_url)
					+ ApiUrls.posSale, params);
		} else {
			showShortToast("签名文件保存失败！");
		}
	}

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

		private void initPaint() {
			// The ARGB_8888 bitmap is sized from the layout params, and the length count starts at
			// 0.
			signLength = 0;
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setStrokeWidth(paintSize);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.BLACK);
			path = new Path();
			bitmap = Bitmap.createBitmap(layoutParams.width,
					layoutParams.height, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
		}

		public Bitmap getBitmap() {
			return this.bitmap;
		}

		public void clearSign() {
			// Clearing resets the length, shows the hint image again and swaps in a blank bitmap
			// of the pad size.
			signLength = 0;
			if (!signImage.isShown()) {
				signImage.setVisibility(View.VISIBLE);
			}
			if (canvas != null) {
				bitmap = Bitmap.createBitmap(layoutParams.width,
						layoutParams.height, Bitmap.Config.ARGB_8888);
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
			canvas.drawBitmap(bitmap, 0, 0, null);
			canvas.drawPath(path, paint);
		}

		// 视图大于当前位图时按两者中较大的尺寸重建画布并复制原有内容
		@Override
		protected final void onSizeChanged(int w, int h, int ow, int oh) {
			int curw = bitmap != null ? bitmap.getWidth() : 0;
			int curh = bitmap != null ? bitmap.getHeight() : 0;
			// When the view is no larger than the bitmap initSignView built, nothing changes; only
			// a larger view reallocates.
			if (curw >= w && curh >= h)
				return;

			Bitmap newBitmap = Bitmap.createBitmap(Math.max(curw, w), Math.max(curh, h), Bitmap.Config.ARGB_8888);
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
					// If either axis moves 4 pixels or more, a midpoint curve is added and half
					// the distance is counted: a 6,8 move adds 5. Smaller moves count in full and
					// leave the anchor in place.
					if (dx >= 4 || dy >= 4) {
						path.quadTo(lastX, lastY, (eventX + lastX) / 2,
								(eventY + lastY) / 2);
						lastX = eventX;
						lastY = eventY;
						distance = distance / 2;
					}
					signLength += distance;
					// Drawing hides the hint image; clearSign shows it again.
					if (signImage.isShown()) {
						signImage.setVisibility(View.GONE);
					}
					break;
				case MotionEvent.ACTION_UP:
					// Lifting commits the stroke into the bitmap and empties path for the next
					// stroke.
					canvas.drawPath(path, paint);
					path.reset();
					break;
			}
			invalidate();
			return true;
		}
	}
}
