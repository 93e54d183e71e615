/*
 * Uploads a photo of a waybill with its order number in one of three modes taken from the "index"
 * intent extra. Modes 0 and 1 post to /order/orderUpload with lgcType 1 or 2; mode 2 posts to
 * /order/orderUploadOne as a quick receipt. The system camera writes to pendingPhotoUri, and once
 * that image is shown its URI becomes photoUri, which decides tap behaviour, validation and the
 * multipart body. The order number is typed, scanned through ScanCodeActivity, or fetched from the
 * server with a button shown only in mode 2. The server calls report to onResponse, told apart by
 * request codes 289, 290 and 295.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonHelper;
import com.pack.oem.courier.views.PhotoSourcePopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.PhotoListCallback;
import com.ralsania.mode.helper.PhotoPicker;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.ImageUrlUtil;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileUploadActivity extends PackActivity implements PhotoListCallback {

    private ImageView scanButton, photoImage;
    private EditText orderNoEdit;
    private Button submitButton;
    private CustomTitleBar customTitleBar;
    /**
     * uploadCode and quickUploadCode let onResponse tell the two submit endpoints apart.
     */
    private final int uploadCode = 289;
    private final int quickUploadCode = 290;
    /**
     * Created with this activity as its click listener, so its view, retake and remove buttons
     * arrive in onClick.
     */
    private PhotoSourcePopup cameraPopup;
    /**
     * Set from the intent in onCreate before bindTitleViews reads it to choose the title.
     */
    private int orderType = 0;
    /**
     * Blocks a second submit while one is pending; submitOrder sets it and onResponse clears it
     * for both submit codes.
     */
    private boolean uploading = false;
    private PhotoPicker galleryPicker;
    private final int cameraRequestCode = 2;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        orderNoEdit = (EditText) findViewById(ResourceIds.Id2.file_upload_order);
        scanButton = (ImageView) findViewById(ResourceIds.Id2.file_upload_scan);
        photoImage = (ImageView) findViewById(ResourceIds.Id2.file_upload);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        //屏幕宽度
        float imgPaddoing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        // The photo height is the screen width less 10dp on each side, divided by 1.9333…, e.g.
        // 1080 px at density 3.0 gives 1020 px and a height of 527 px.
        float screenWidth = getResources().getDisplayMetrics().widthPixels - imgPaddoing * 2;
        double imgHeight = screenWidth / 1.9333333333333333;
        int imgHeight2 = (int) imgHeight;
        photoImage.getLayoutParams().height = imgHeight2;
        submitButton = (Button) findViewById(ResourceIds.Id2.file_upload_summit);
        customTitleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        // Any other orderType value leaves the title as laid out.
        if (orderType == 0) {
            customTitleBar.setCenterText("收件面单上传");
        } else if (orderType == 1) {
            customTitleBar.setCenterText("派件面单上传");
        }else if (orderType == 2) {
            customTitleBar.setCenterText("快捷收件");
            findViewById(ResourceIds.Id2.order_huoqu).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(int what, ResponseBean responseBean, boolean succeed) {
        switch (what) {
            case uploadCode:
                // Cleared whether or not the call succeeded; on failure the page stays open so the
                // user can submit again.
                uploading = false;
                if (succeed) {
                    showShortToast("上传面单成功");
                    setResult(RESULT_OK);
                    exitPage();
                }
                break;
            case quickUploadCode:
                uploading = false;
                if (succeed) {
                    showShortToast("快捷收件成功");
                    exitPage();
                }
                break;
            case 295:
                if (succeed) {
                    // Reads nextNo from the response data; a null or empty value returns without
                    // touching the field.
                    String orderNo = JsonHelper.getInstance().getString(responseBean.getData().toString(), "nextNo");
                    if (orderNo==null||orderNo.equals("")) {
                        return;
                    }
                    showShortToast("运单号获取成功");
                    orderNoEdit.setText(orderNo);
                }
                break;
        }
    }

    /**
     * URI of the image currently shown; null means no photo, so checkInput fails and a tap on the
     * image opens the camera directly.
     */
    private Uri photoUri;
    /**
     * Target file handed to the camera, kept until its result arrives.
     */
    private Uri pendingPhotoUri;

    public void openCamera() {
        launchCamera();
    }

    public boolean hasPhoto() {
        return photoUri != null;
    }

    @Override
    public void onPhotosSelected(ArrayList<Photo> paths) {
    }

    private void showPhoto(Uri uri) {
        photoUri = uri;
        String path = uri.getPath();
        imageLoader.displayImage(ImageUrlUtil.toImageUri(path), photoImage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                Uri uri;
                // Prefers a URI returned in the result; otherwise falls back to pendingPhotoUri,
                // the file given as EXTRA_OUTPUT.
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else {
                    uri = pendingPhotoUri;
                }
                if (uri != null && !"".equals(uri)) {
                    Logger.d("照相机返回-->" + uri.toString());
                    showPhoto(uri);
                }
            } else if (requestCode == 122) {
                if (data == null) return;
                String result = data.getStringExtra("velletec_data");
                if (result != null) {
                    orderNoEdit.setText(result);
                }
            }
        }
    }

    private void bindClicks() {
        scanButton.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.order_huoqu).setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.Id2.file_upload) {
            if (hasPhoto()) {
                // With a photo already shown, a tap offers view, retake or remove instead of
                // opening the camera.
                cameraPopup = new PhotoSourcePopup(this, this);
                cameraPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            } else {
                openCamera();
            }
        } else if (id == ResourceIds.Id2.file_upload_scan) {
            Intent intent = new Intent(getActivity(), ScanCodeActivity.class);
            launchForResult(intent, 122);
        } else if (id == ResourceIds.Id2.file_upload_summit) {
            if (checkInput()) {
                // checkInput runs first, so even a click while uploading still gets its input
                // toasts.
                if (uploading) {
                    showShortToast("上传中");
                } else {
                    submitOrder();
                }
            }
        } else if (id == ResourceIds.Id2.btn_getFrom_gallery) {//查看照片
            // These popup buttons follow the branch above that created cameraPopup with a photo
            // present; the viewer gets the local file path.
            Logger.d("查看照片");
            Intent intent = new Intent(this, ShowPhotoWithPhotoViewActivity.class);
            intent.putExtra("path",photoUri.getPath());
            cameraPopup.dismiss();
            launch(intent);
        } else if (id == ResourceIds.Id2.btn_getFrom_camera) {
            Logger.d("更改照片");
            cameraPopup.dismiss();
            openCamera();
            //更改照片
        } else if (id == ResourceIds.Id2.remove_camera) {
            //移除照片
            Logger.d("移除照片");
            // Clearing photoUri makes hasPhoto false, so the next tap on the image opens the
            // camera straight away.
            photoUri = null;
            photoImage.setImageResource(ResourceIds.Drawable2.upload_bg_im);
            cameraPopup.dismiss();
        } else if (id == ResourceIds.Id2.order_huoqu) {
            Logger.d("获取运单号");
            fetchOrderNumber();
        }
    }

    private boolean checkInput() {
        // The order number is checked before the photo, so with both missing only the order number
        // toast appears.
        if (StringUtils.isEmpty(orderNoEdit)) {
            showShortToast("请输入运单号");
            ViewUtils.focusAndSelectAll(orderNoEdit);
        } else if (photoUri == null) {
            showShortToast("请选择面单图片");
        } else {
            return true;
        }
        return false;
    }

    private void submitOrder() {
        requestParams = new RequestParams();
        MultipartEntity mpe = new MultipartEntity();
        File file = null;
        if (photoUri != null) {
            // The same temp.jpg in the data directory is reused and overwritten by every submit.
            file = new File(BaseApplication.getInstance().getDataDirPath(), "temp.jpg");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    showShortToast("面单图片保存失败");
                    return;
                }
            }
            // Compresses the shown photo into temp.jpg with 1600 as the size limit; the original
            // file is left as is.
            ImageCompressor.compress(photoUri.getPath(), file.getAbsolutePath(), 1600.0F);
        }
        try {
            mpe.addPart("lgcNo", new StringBody(orderNoEdit.getText().toString().trim()));
            // Modes 0 and 2 both send lgcType "1"; mode 1 sends "2".
            if (orderType == 0) {//收件
                mpe.addPart("lgcType", new StringBody("1"));
            } else if (orderType == 1) {//派件
                mpe.addPart("lgcType", new StringBody("2"));
            }else if (orderType == 2) {//快捷收件
                mpe.addPart("lgcType", new StringBody("1"));
            }
            if (file != null && file.exists()) {
                String key = "uploadImage1";
                // The image part is named uploadImage in modes 0 and 2 and uploadImage1 in mode 1.
                if (orderType == 0||orderType==2) {//收件
                    key = "uploadImage";
                } else if (orderType == 1) {//派件
                    key = "uploadImage1";
                }
                mpe.addPart(key, new FileBody(file, "image/jpeg"));
            }
            // reqNo comes from the session key "respNo", defaulting to 1.
            mpe.addPart("reqNo", new StringBody(getSession().getInt(getContext(), "respNo", 1) + ""));
            mpe.addPart("appVersion", new StringBody(getSession().getString(getContext(), "app_version", "android.adt.1.0.1")));
            mpe.addPart("reqTime", new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
            mpe.addPart("uid", new StringBody(CompontApplication.uid));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestParams.setBodyEntity(mpe);
        // Set before the request is sent so a quick second tap sees it.
        uploading = true;
        // Modes 0 and 1 reply with uploadCode; mode 2 replies with quickUploadCode, which exits
        // without setting a result.
        if (orderType == 0||orderType==1) {//派件/收件
            apiClient = new CourierRequest(this, this, ResourceIds.StringIds.file_upload_wait, ResourceIds.StringIds.file_upload_fail, uploadCode);
            apiClient.request(getString(ResourceIds.StringIds.server_url) + "/order/orderUpload", requestParams);
        }else if (orderType == 2) {//快捷收件
            apiClient = new CourierRequest(this, this, ResourceIds.StringIds.new_order_upload_wait, ResourceIds.StringIds.new_order_upload_fail, quickUploadCode);
            apiClient.request(getString(ResourceIds.StringIds.server_url) + "/order/orderUploadOne", requestParams);
        }
    }

    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String format = new SimpleDateFormat("yyyy_MM_dd_HHmmss").format(new Date());
        String name = format + ".jpg";
        // pendingPhotoUri is set before the camera starts so onActivityResult can use it when no data URI
        // comes back. Names are timestamped to the second.
        pendingPhotoUri = Uri.fromFile(new File(BaseApplication.getInstance().getDataDirPath(), name));
        // EXTRA_OUTPUT tells the camera to write the full image to this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.file_upload);

        // Read before bindTitleViews, which uses it to set the title and show the fetch button.
        orderType = getIntent().getIntExtra("index", 0);
        bindTitleViews();
        bindClicks();
        // An order number passed by the caller prefills the field.
        if(getIntent().hasExtra("lgcNo")){
            String odersnum = getIntent().getStringExtra("lgcNo");
            orderNoEdit.setText(odersnum);
        }

        galleryPicker = PhotoPicker.PhotoPickerFactory.create(this, getString(ResourceIds.StringIds.action_picture_gallery));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both URIs are kept so a camera result that arrives after recreation can still be
        // resolved, and the shown photo survives.
        outState.putParcelable("photoUri", photoUri);
        outState.putParcelable("pendingPhotoUri", pendingPhotoUri);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring through showPhoto redisplays the image and sets photoUri again.
        pendingPhotoUri = savedInstanceState.getParcelable("pendingPhotoUri");
        Uri savedUri = savedInstanceState.getParcelable("photoUri");
        if (savedUri != null) {
            showPhoto(savedUri);
        }
    }

    /**
     * 获取运单号
     */
    public void fetchOrderNumber() {
        // A local client with request code 295 and empty params; the reply is handled by the 295
        // branch of onResponse.
        CourierRequest apiClient = new CourierRequest(this, this, ResourceIds.StringIds.order_wait_for_number, ResourceIds.StringIds.order_fail_for_number, 295);
        RequestParams requestParams = new RequestParams();
        apiClient.request(getString(ResourceIds.StringIds.server_url) + ApiUrls.nextNo, requestParams);
    }
}
