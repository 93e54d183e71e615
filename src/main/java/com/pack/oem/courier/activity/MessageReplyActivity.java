/*
 * Collects a reply text and up to three photos for a message and posts them to /msg/addComments. A
 * photo is picked by camera or gallery through TakePhoto and compressed into a timestamped file.
 * uploadPhoto then sends it to OSS, and only after a successful upload is it added to
 * photoContainer, with its remote URL as the view's tag. submit reads those tags, skipping the add
 * button, and sends them as a JSON array along with msgId and the trimmed text. On a successful
 * post the page returns RESULT_OK after a short delay, so the caller can reload.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.android.flexbox.FlexboxLayout;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.OssClientFactory;
import com.pack.oem.courier.views.CameraGalleryPopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONArray;

/**
 * Implements TakePhoto.TakeResultListener so that pick results arrive in takeSuccess, takeFail and
 * takeCancel.
 */
public class MessageReplyActivity extends PackActivity implements TakePhoto.TakeResultListener {

	private TakePhoto takePhoto;
	/**
	 * Target file for the next camera or gallery pick, given a fresh name from the current time on
	 * each pick in showPickMenu.
	 */
	File tempPhotoFile;
	CameraGalleryPopup photoPopup;
	private FlexboxLayout photoContainer;
	private ImageView addButton;
	private Button submitButton;
	private EditText contentEdit;
	private TextView countText;
	/**
	 * 10dp in pixels, set in onCreate; photo thumbnails are six times this, so 60dp square.
	 */
	private int thumbSize;
	/**
	 * Remote URL of the latest upload, built from a fixed prefix and the object name before the
	 * upload starts; addPhotoView stores it as the new view's tag, and submit sends those tags.
	 */
	private String uploadedUrl;
	/**
	 * Kept so that cancelling the loading dialog can cancel the upload in progress.
	 */
	private OSSAsyncTask uploadTask;

	private String msgId;

	/**
	 * With inJustDecodeBounds set, only the image header is read and no bitmap is allocated;
	 * BitmapFactory sets width and height to -1 when the file cannot be decoded.
	 */
	public static int[] getImageSize(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		return new int[]{options.outWidth, options.outHeight};
	}

	private void submit() {
		// Trimmed first, so text of whitespace alone counts as empty and nothing is sent.
		String content = contentEdit.getText().toString().trim();
		if (content.length() == 0) {
			showShortToast("请输入留言");
			return;
		}
		JSONArray array = new JSONArray();
		// Every child other than the add button is an uploaded photo whose tag is its remote URL;
		// with no photos the parameter is the string [].
		for (int i = 0; i < photoContainer.getChildCount(); i++) {
			View child = photoContainer.getChildAt(i);
			if (child.getId() == ResourceIds.Id2.ivAdd) {
				continue;
			}
			array.put(child.getTag().toString());
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("msgId", msgId);
		params.addBodyParameter("messageContent", content);
		params.addBodyParameter("pictureUrlList", array.toString());
		// Request code 0 routes the answer to the case 0 branch of onResponse.
		new CourierRequest(this, this, StringIds.process_wait, StringIds.process_fail, 0).request(getString(StringIds.server_url) + "/msg/addComments", params);
	}

	private void showPickMenu() {
		// Each pick gets a new timestamped file in the application's root directory, so an earlier
		// photo is not overwritten.
		tempPhotoFile = new File(CompontApplication.getInstance().getRootDirPath(), System.currentTimeMillis() + ".jpg");
		photoPopup = new CameraGalleryPopup(getActivity(), new OnClickListener() {
			@Override
			public void onClick(View v) {
				CropOptions cropOptions = new CropOptions.Builder().setWithOwnCrop(false).create();
				// Compression caps the image at 1600 pixels and at 800 * 1024 = 819200 bytes.
				CompressConfig compressConfig = new CompressConfig.Builder().setMaxPixel(1600).enableReserveRaw(true).setMaxSize(800 * 1024).enablePixelCompress(true).create();
				// Camera and gallery both write into tempPhotoFile; the resulting path arrives in
				// takeSuccess.
				if (v.getId() == ResourceIds.Id2.btnXiangJi) {
					getTakePhoto().onEnableCompress(compressConfig, true).onPickFromCaptureWithCrop(Uri.fromFile(tempPhotoFile), cropOptions);
				} else if (v.getId() == ResourceIds.Id2.btnTuKu) {
					getTakePhoto().onEnableCompress(compressConfig, true).onPickFromGalleryWithCrop(Uri.fromFile(tempPhotoFile), cropOptions);
				}
				// The popup closes after any click on it, whichever view was tapped.
				photoPopup.dismiss();
			}
		});
		photoPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		photoContainer = (FlexboxLayout) findViewById(ResourceIds.Id2.flexboxLayout);
		addButton = (ImageView) findViewById(ResourceIds.Id2.ivAdd);
		submitButton = (Button) findViewById(ResourceIds.Id2.btn);
		contentEdit = (EditText) findViewById(ResourceIds.Id2.et);
		countText = (TextView) findViewById(ResourceIds.Id2.tv);
	}

	private void updateAddVisibility() {
		// The add button is itself a child, so a count of 4 means three photos plus the button,
		// and the button then hides; deleting a photo brings it back.
		if (photoContainer.getChildCount() >= 4) {
			photoContainer.findViewById(ResourceIds.Id2.ivAdd).setVisibility(View.GONE);
		} else {
			photoContainer.findViewById(ResourceIds.Id2.ivAdd).setVisibility(View.VISIBLE);
		}
	}

	private void addPhotoView(final String filePath) {
		final ImageView photoView = new ImageView(getContext());
		// The tag is whatever uploadedUrl holds at this point, which uploadPhoto set for the
		// upload that just succeeded.
		photoView.setTag(uploadedUrl);
		photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		photoView.setClickable(true);
		photoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The negative button opens the photo by its remote URL in a viewer; the positive
				// button removes it from the container, so submit no longer sends it.
				new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您要查看还是删除此照片？").setNegativeButton("查看", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Logger.d("查看图片：" + photoView.getTag());
						Logger.d("查看照片");
						Intent intent = new Intent(getActivity(), ShowPhotoWithPhotoViewActivity.class);
						intent.putExtra("path", photoView.getTag().toString());
						launch(intent);
					}
				}).setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						photoContainer.removeView(photoView);
						updateAddVisibility();
					}
				}).show();
			}
		});
		photoView.setImageURI(Uri.fromFile(new File(filePath)));
		FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(thumbSize * 6, thumbSize * 6);
		// Inserting at index 0 keeps the add button after all the photos.
		photoContainer.addView(photoView, 0, layoutParams);
		updateAddVisibility();
	}

	private void uploadPhoto(final String filePath) {
		// 得到picName
		showLoading("上传中", true, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (uploadTask != null) {
					uploadTask.cancel();
				}
			}
		});
		// The object name joins a fixed prefix, the courier number and the current time in
		// milliseconds, so two uploads by one courier get different names when they start in
		// different milliseconds.
		String picName = "kdwz-" + CourierPrefs.getCourierNo(getContext()) + "-" + System.currentTimeMillis();
		// 构造上传请求
		PutObjectRequest putRequest = new PutObjectRequest("kdwz", picName, filePath);
		// Set before the upload completes; addPhotoView reads it only in the success callback.
		uploadedUrl = "https://files.example/" + picName;
		// 异步上传时可以设置进度回调
		putRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
			}
		});
		uploadTask = OssClientFactory.getClient(getContext()).asyncPutObject(putRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
				// 请求异常
				if (clientExcepion != null) {
					// 本地异常如网络异常等
					clientExcepion.printStackTrace();
					Logger.d(clientExcepion.getMessage());
				}
				if (serviceException != null) {
					// 服务异常
					Logger.d(serviceException.getErrorCode());
					Logger.d(serviceException.getRequestId());
					Logger.d(serviceException.getHostId());
					Logger.d(serviceException.getRawMessage());
				}
				// The upload answers on its own thread; the dialog and toast belong to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideDialogs();
						showShortToast("上传失败");
					}
				});
			}

			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				Logger.d("UploadSuccess:" + result);
				Logger.d(result.getRequestId());
				Logger.d(result.getETag());
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						hideDialogs();
						showShortToast("上传成功");
						// The thumbnail is drawn from the local file, while its tag carries the
						// remote URL.
						addPhotoView(filePath);

					}
				});

			}
		});
	}

	@Override
	public void onResponse(int i, ResponseBean responseBean, boolean b) {
		// Only code 0 is handled on success; a failed response of any code shows the server's
		// message.
		if (b) {
			switch (i) {
				case 0:
					showShortToast("留言成功");
					// The delay keeps the success toast visible before RESULT_OK is set and the
					// page closes; MessageDetailActivity reloads its comments on that result.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							setResult(Activity.RESULT_OK);
							exitPage();
						}
					}, 1500);
					break;
			}
		} else {
			showShortToast(responseBean.getMessage());
		}
	}

	@Override
	public void takeSuccess(String s) {
		Logger.d("takeSuccess:" + s);
		// Reading the whole file into memory serves only to log its byte count; the upload below
		// takes the path whether or not that read worked.
		int[] size = getImageSize(s);
		if (size != null && size.length == 2) {
			Logger.d("宽：" + size[0] + "   高：" + size[1]);
			FileInputStream fs = null;
			try {
				fs = new FileInputStream(new File(s));
				ByteArrayOutputStream bAos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = fs.read(buffer, 0, 1024)) > 0) {
					bAos.write(buffer, 0, len);
				}
				Logger.d("数据长度：" + bAos.toByteArray().length + "字节");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fs != null) {
					try {
						fs.close();
					} catch (Exception closeError) {
						closeError.printStackTrace();
					}
				}
			}
		}
		uploadPhoto(s);
	}

	@Override
	public void takeFail(String s) {
		Logger.d("takeFail:  msg:" + s);
		showShortToast("操作已失败：" + s);
	}

	@Override
	public void takeCancel() {
		Logger.d("takeCancel");
		showShortToast("操作已取消");
	}

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPickMenu();
			}
		});
		contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the characters left out of 200, so 15 typed characters give 185/200.
				countText.setText(200 - s.toString().length() + "/200");
			}
		});
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * Created lazily so that onCreate, onActivityResult and onSaveInstanceState all reach the same
	 * instance.
	 */
	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			takePhoto = new TakePhotoImpl(getActivity(), this);
		}
		return takePhoto;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to TakePhoto, which ends in one of the take callbacks.
		getTakePhoto().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TakePhoto restores its saved state here, and onSaveInstanceState hands it that state.
		getTakePhoto().onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.message_reply_layout);
		msgId = getIntent().getStringExtra("id");
		thumbSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		// Views must be bound before bindClickListeners attaches listeners to those fields.
		bindTitleViews();
		bindClickListeners();
		setTitleText("添加留言");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getTakePhoto().onSaveInstanceState(outState);
	}
}
