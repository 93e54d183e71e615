/*
 * Lets a courier attach up to three camera photos to an order number and upload them together in
 * one multipart request. onCreate fills the number from the "lgcNo" extra and draws the thumbnail
 * strip. Tapping a thumbnail opens a popup whose buttons view, retake or remove that photo, while
 * the trailing placeholder starts the camera. onActivityResult adds or replaces entries in
 * photoUris and redraws, and also takes the scanned number from request 122. Submit validates,
 * compresses each photo and posts it with the number and session fields, and the uploading flag
 * turns away further submits until onResponse.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.views.PhotoSourcePopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.ImageUrlUtil;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SignOrderActivity extends PackActivity{

    private EditText orderNumberInput;
    private FlexboxLayout photoContainer;
    private Button submitButton;
    private Uri photoUri;

    /**
     * Request code handed to CourierRequest and matched in onResponse; it must differ from any
     * other code routed there.
     */
    private final int uploadRequestCode = 256;
    /**
     * Set just before the upload request and cleared in onResponse whether it succeeded or failed,
     * so submits in between only show a toast.
     */
    private boolean uploading = false;
    /**
     * Photo URIs in display order; index i matches the thumbnail tagged i and the multipart part
     * "uploadImage" + i.
     */
    private List<Uri> photoUris = new ArrayList<>();
    /**
     * Request code for the camera intent, checked in onActivityResult.
     */
    private final int photoRequestCode = 0x00000002;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private CustomTitleBar customTitleBar;
    /**
     * The placeholder is drawn only while fewer photos than this exist, which caps how many can be
     * added.
     */
    private int maxPhotoCount = 3;
    /**
     * Set when the popup's retake button starts the camera, so the next camera result replaces the
     * photo at selectedIndex instead of appending; cleared on cancel or after the replace.
     */
    private boolean replacingPhoto;
    /**
     * Index of the thumbnail last tapped; the popup's view, retake and remove buttons all act on
     * it.
     */
    private int selectedIndex;
    private PhotoSourcePopup photoPopup;
    /**
     * Holds 10dp in pixels; thumbnails are six times this, e.g. at density 2.0 it is 20 px and
     * each thumbnail is 120 by 120 px.
     */
    private int thumbSize;

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        orderNumberInput = (EditText) findViewById(ResourceIds.Id2.file_upload_order);
        photoContainer = (FlexboxLayout) findViewById(ResourceIds.Id2.flexboxLayout);
        submitButton = (Button) findViewById(ResourceIds.Id2.file_upload_summit);
        customTitleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        customTitleBar.setCenterText("拍照签收");
        thumbSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,getResources().getDisplayMetrics());
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);

    }
    
    
    /**
     * Checks the number first and the photo count second, so only the first failure is toasted; an
     * empty number also focuses and selects the field.
     */
    private boolean validateInput() {
        boolean valid = true;
        if(StringUtils.isEmpty(orderNumberInput)) {
            showShortToast("请输入运单号");
            ViewUtils.focusAndSelectAll(orderNumberInput);
            valid = false;
        } else if(photoUris.size() == 0) {
            showShortToast("请选择面单图片");
            valid = false;
        }
        return valid;
    }


    /**
     * On a failed upload only the flag is cleared so the user can retry; success returns RESULT_OK
     * to the caller and closes the page.
     */
    @Override
    public void onResponse(int reqCode, ResponseBean res, boolean success) {
        switch (reqCode) {
            case uploadRequestCode:
                uploading = false;
                if(success) {
                    showShortToast("上传面单成功");
                    setResult(RESULT_OK);
                    exitPage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compresses every photo into its own temp file in the app data directory and adds it as a
     * part, then adds the text fields, and sends everything to "/order/orderUpload".
     */
    private void uploadOrder() {
        requestParams = new RequestParams();
        MultipartEntity multipartEntity = new MultipartEntity();
        for (int i = 0; i < photoUris.size(); i++) {
            File tempFile = new File(BaseApplication.getInstance().getDataDirPath(), System.currentTimeMillis() + "temp.jpg");
            if (!tempFile.exists()) {
                try {
                    tempFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A photo is added only when compress returns true, so a skipped photo leaves a gap in
            // the part names, e.g. uploadImage0 and uploadImage2 with no uploadImage1.
            boolean needAdd = ImageCompressor.compress(photoUris.get(i).getPath(), tempFile.getAbsolutePath(),1600.0f);
            if (needAdd)
                multipartEntity.addPart("uploadImage" + i, new FileBody(tempFile, "image/jpeg"));
        }
        // An encoding error here is only logged; the request is still sent with the parts added
        // before it.
        try {
            multipartEntity.addPart("lgcNo", new StringBody(orderNumberInput.getText().toString().trim()));
            multipartEntity.addPart("lgcType", new StringBody("2"));
            multipartEntity.addPart("reqNo", new StringBody(getSession().getInt(getContext(), "respNo", 1) + ""));
            multipartEntity.addPart("appVersion", new StringBody(getSession().getString(getContext(), "app_version", "android.adt.1.0.1")));
            multipartEntity.addPart("reqTime", new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
            multipartEntity.addPart("uid", new StringBody(CompontApplication.uid));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        requestParams.setBodyEntity(multipartEntity);
        // Set before sending so a second submit tap while the request runs shows the in-progress
        // toast instead of uploading again.
        uploading = true;
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.file_upload_wait, ResourceIds.StringIds.file_upload_fail, uploadRequestCode);
        apiClient.request(getString(ResourceIds.StringIds.server_url) + "/order/orderUpload", requestParams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == ResourceIds.Id2.file_upload) {
            // With photos present the popup opens, and its buttons act on selectedIndex; with none
            // the camera starts straight away.
            if (hasPhotos()) {
                photoPopup = new PhotoSourcePopup(this, this);
                photoPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            } else {
                takePhoto();
            }
        } else if (viewId == ResourceIds.Id2.file_upload_scan) {
            Intent noticeCodeIntent = new Intent(getActivity(), ScanCodeActivity.class);
            // 122 is the scan request code that onActivityResult matches to fill the order field.
            launchForResult(noticeCodeIntent, 122);
        } else if (viewId == ResourceIds.Id2.file_upload_summit) {
            if (validateInput()) {
                if (uploading) {
                    showShortToast("上传中");
                } else {
                    uploadOrder();
                }
            }
        } else if (viewId == ResourceIds.Id2.btn_getFrom_gallery) {
            Logger.d("查看照片");
            Intent intent = new Intent(this, ShowPhotoWithPhotoViewActivity.class);
            intent.putExtra("path", photoUris.get(selectedIndex).getPath());
            photoPopup.dismiss();
            launch(intent);
        } else if (viewId == ResourceIds.Id2.btn_getFrom_camera) {
            Logger.d("更改照片");
            photoPopup.dismiss();
            takePhoto();
            // The camera result arrives later through onActivityResult, so the flag is already set
            // when the replace is decided.
            replacingPhoto = true;
        } else if (viewId == ResourceIds.Id2.remove_camera) {
            Logger.d("移除照片");
            // Later photos shift down one index; refreshPhotos re-tags the thumbnails so tags
            // match list positions again.
            photoUris.remove(selectedIndex);
            photoPopup.dismiss();
            refreshPhotos();
        }
    }

    public void takePhoto() {
        launchCamera();
    }

    /**
     * The camera writes the full image to a millisecond-named file; photoUri is kept so
     * onActivityResult can fall back to it when the result intent carries no data.
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String filePath = System.currentTimeMillis() + ".jpg";
        File file = new File(BaseApplication.getInstance().getDataDirPath(), filePath);
        photoUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, photoRequestCode);
    }

    /**
     * Rebuilds the strip from photoUris: each thumbnail is tagged with its index, then a
     * placeholder follows if there is room. With two photos the tags are 0 and 1 plus a
     * placeholder tagged 2; with three there is no placeholder.
     */
    private void refreshPhotos() {
        photoContainer.removeAllViews();
        for (int i = 0; i < photoUris.size(); i++) {
            ImageView camera = new ImageView(this);
            camera.setTag(i);
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = (int) v.getTag();
                    photoPopup = new PhotoSourcePopup(SignOrderActivity.this, SignOrderActivity.this);
                    photoPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
            });
            imageLoader.displayImage(ImageUrlUtil.toImageUri(photoUris.get(i).getPath()), camera);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(6 * thumbSize, 6 * thumbSize);
            photoContainer.addView(camera, params);
        }
        if (photoUris.size() < maxPhotoCount) {
            ImageView emptyCamera = new ImageView(this);
            emptyCamera.setTag(photoUris.size());
            emptyCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    takePhoto();
                }
            });
            emptyCamera.setImageResource(ResourceIds.Drawable2.goods_photo);
            ViewGroup.LayoutParams emptyParams = new ViewGroup.LayoutParams(6 * thumbSize, 6 * thumbSize);
            photoContainer.addView(emptyCamera, emptyParams);
        }
    }

    public boolean hasPhotos() {
        return photoUris.size() > 0;
    }

    /**
     * A cancelled camera clears replacingPhoto so a later photo is appended rather than replacing
     * one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == photoRequestCode && resultCode != RESULT_OK) {
            replacingPhoto = false;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == photoRequestCode) {
                Uri uri = null;
                // The URI returned by the camera app is preferred; otherwise the output file
                // chosen in launchCamera is used.
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else {
                    uri = photoUri;
                }
                if (uri != null && !"".equals(uri)) {
                    Logger.d("照相机返回-->" + uri.toString());
                    // Remove then add at the same index keeps the replaced photo in its place in
                    // the strip.
                    if (replacingPhoto) {
                        photoUris.remove(selectedIndex);
                        photoUris.add(selectedIndex, uri);
                        replacingPhoto = false;
                    } else {
                        photoUris.add(uri);
                    }
                    refreshPhotos();
                }
            } else if (requestCode == 122) {
                if (data != null) {
                    // A null extra leaves the order field as it was.
                    String scanned = data.getStringExtra("velletec_data");
                    if(scanned!=null){
                        orderNumberInput.setText(scanned);
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindTitleViews looks up views, and bindListeners needs
        // those views bound.
        setContentView(ResourceIds.Layout2.sign_order_activity);
        bindTitleViews();
        bindListeners();
        // The field is read-only, so the number comes only from the "lgcNo" extra or a scan.
        orderNumberInput.setEnabled(false);
        if(getIntent().hasExtra("lgcNo")){
            String lgcNo = getIntent().getStringExtra("lgcNo");
            orderNumberInput.setText(lgcNo);
        }
        // With no photos yet this draws just the placeholder.
        refreshPhotos();



    }
 

}
