package com.ralsania.mode.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.callback.PhotoListCallback;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.views.PublishPopupWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 选取或拍照相关操作的类
 */
public final class PhotoPicker {

	/**
	 * Uri
	 */
	private Uri photoUri;
	/**
	 * 回调
	 */
	private PhotoListCallback callback;
	/**
	 * 隐式Intent的action
	 */
	private String action;
	/**
	 * 弹出窗口的引用
	 */
	private PublishPopupWindow popup;

	private PhotoPicker(PhotoListCallback callback, String action) {
		this.callback = callback;
		this.action = action;
	}

	/**
	 * PhotoPickerFactory,简单工厂,返回PhotoPicker的实例
	 */
	public static final class PhotoPickerFactory {
		private static volatile PhotoPicker instance;

		public static PhotoPicker create(PhotoListCallback callback, String action) {
			return new PhotoPicker(callback, action);
		}

	}

	private Intent createCaptureIntent() {
		Intent intent = null;
		if (callback != null) {
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);

			ContentValues values = new ContentValues();
			SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
			String photoName = format.format(new Date()) + ".jpg";
			values.put(MediaStore.Images.Media.TITLE, photoName);

			File file = new File(BaseApplication.getInstance().getDataDirPath(), photoName);
			photoUri = Uri.fromFile(file);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		}

		return intent;
	}

	private void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * 转发自Activity的onActivityResult方法中的参数
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			ArrayList<Photo> lst = new ArrayList<>();

			switch (requestCode) {
			case 3022:
				Uri uri;
				if ((data != null) && (data.getData() != null)) {
					uri = data.getData();
				} else {
					uri = photoUri;
				}
				if (uri != null && !"".equals(uri)) {
					Photo photo = new Photo();
					photo.path = uri.getPath();
					lst.add(photo);
				} else {
					return;
				}
				break;
			case 3021:
				if (data != null) {
					lst = data.getParcelableArrayListExtra("result_list");
				}
				break;
			default:
				return;
			}
			callback.onPhotosSelected(lst);
		}

	}

	/**
	 * 拍照
	 */
	@SuppressLint("SimpleDateFormat")
	public void takePhoto(Activity activity) {
		Intent intent = createCaptureIntent();
		if (intent != null)
			activity.startActivityForResult(intent, 3022);
	}

	/**
	 * 挑选照片
	 */
	public void pickPhotos(Activity activity, int maxSelect) {
		if (callback != null) {
			Intent intent = new Intent(action);
			intent.putExtra("max_Select", maxSelect);
			intent.putExtra("need_compress", false);
			activity.startActivityForResult(intent, 3021);
		}
	}

	/**
	 * 挑选照片, 并且压缩
	 */
	public void pickPhotosCompressed(Activity activity, int maxSelect, long sizeCompress) {
		if (callback != null) {
			Intent intent = new Intent(action);
			intent.putExtra("max_Select", maxSelect);
			if (sizeCompress > 0) {
				intent.putExtra("size_compress", sizeCompress);
			}
			activity.startActivityForResult(intent, 3021);
		}
	}

	public void saveState(Bundle outState) {
		if (photoUri != null) {
			outState.putString("photoUri", photoUri.toString());
			BaseApplication.getInstance().getPreferences().putString(callback.getContext(), "photoUri", photoUri.toString());
		}
	}

	/**
	 * 拍照(Fragment)
	 */
	@SuppressLint("SimpleDateFormat")
	public void takePhoto(Fragment fragment) {
		Intent intent = createCaptureIntent();
		if (intent != null)
			fragment.startActivityForResult(intent, 3022);
	}

	/**
	 * 挑选照片(Fragment)
	 */
	public void pickPhotos(Fragment fragment, int maxSelect) {
		if (callback != null) {
			Intent intent = new Intent(action);
			intent.putExtra("max_Select", maxSelect);
			intent.putExtra("need_compress", false);
			fragment.startActivityForResult(intent, 3021);
		}
	}

	/**
	 * 挑选照片, 并且压缩
	 */
	public void pickPhotosCompressed(Fragment fragment, int maxSelect, long sizeCompress) {
		if (callback != null) {
			Intent intent = new Intent(action);
			intent.putExtra("max_Select", maxSelect);
			if (sizeCompress > 0) {
				intent.putExtra("size_compress", sizeCompress);
			}
			fragment.startActivityForResult(intent, 3021);
		}
	}

	/**
	 * 显示弹出窗口
	 */
	public void showPopup(View parent, Activity activity, int maxSelect, long sizeCompress) {
		popup = new PublishPopupWindow(activity, new PickerClickListener(activity, maxSelect, sizeCompress));
		popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 显示弹出窗口
	 */
	public void showPopup(View parent, Activity activity, int maxSelect, boolean compress) {
		popup = new PublishPopupWindow(activity, new PickerClickListener(activity, maxSelect, compress));
		popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 显示弹出窗口
	 */
	public void showPopup(View parent, Fragment fragment, int maxSelect, long sizeCompress) {
		popup = new PublishPopupWindow(fragment.getActivity(), new PickerClickListener(fragment, maxSelect, sizeCompress));
		popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 恢复数据
	 */
	public void restoreState(Bundle savedInstanceState) {
		photoUri = Uri.parse(BaseApplication.getInstance().getPreferences().getString(callback.getContext(), "photoUri", ""));
		String savedUri = savedInstanceState.getString("photoUri");
		if (savedUri != null)
			photoUri = Uri.parse(savedUri);
	}

	class PickerClickListener implements View.OnClickListener {

		Activity activity;
		Fragment fragment;
		boolean compress = true;
		int maxSelect;
		long sizeCompress;// 压缩大小

		public PickerClickListener(Activity activity, int maxSelect, long sizeCompress) {
			this.activity = activity;
			this.maxSelect = maxSelect;
			this.sizeCompress = sizeCompress;
		}

		public PickerClickListener(Activity activity, int maxSelect, boolean compress) {
			this(activity, maxSelect, -1L);
			this.compress = compress;
		}

		public PickerClickListener(Fragment fragment, int maxSelect, long sizeCompress) {
			this.fragment = fragment;
			this.maxSelect = maxSelect;
			this.sizeCompress = sizeCompress;
			this.activity = fragment.getActivity();
		}

		@Override
		public void onClick(View v) {
			try {
				if (v.getId() == AppResourceIds.ViewIds.btn_getFrom_gallery) {

					if (fragment != null) {
						if (compress)
							pickPhotosCompressed(fragment, maxSelect, sizeCompress);
						else
							pickPhotos(fragment, maxSelect);
					} else {
						if (compress)
							pickPhotosCompressed(activity, maxSelect, sizeCompress);
						else
							pickPhotos(activity, maxSelect);
					}

				} else if (v.getId() == AppResourceIds.ViewIds.btn_getFrom_camera) {
					String status = Environment.getExternalStorageState();
					if (status.equals(Environment.MEDIA_MOUNTED)) {
						if (fragment != null)
							takePhoto(fragment);
						else
							takePhoto(activity);
					} else {
						showToast(activity, AppResourceIds.StringIds.user_getPhoto_fail);
					}
				}
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				showToast(activity, AppResourceIds.StringIds.user_getPhoto_fail);
			}
			PhotoPicker.this.popup.dismiss();
		}

	}

}
