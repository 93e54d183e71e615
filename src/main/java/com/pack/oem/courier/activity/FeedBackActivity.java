/*
 * Collects feedback text, an 11-character phone number, an optional email and at most one photo,
 * then posts them as form fields to the feedback endpoint. A photo goes through a camera/gallery
 * popup and the TakePhoto helper, which crops and compresses it, and then an asynchronous OSS
 * upload. A thumbnail is added to the flexbox only after that upload succeeds. The thumbnail's tag
 * holds the uploaded object's URL, which submitFeedback later sends as the picture field. The
 * TakePhoto instance must receive onCreate, onActivityResult and onSaveInstanceState from this
 * activity to complete its flow.
 */
package com.pack.oem.courier.activity;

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
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.OssClientFactory;
import com.ralsania.mode.util.DeviceUtils;
import com.pack.oem.courier.views.CameraGalleryPopup;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * TakePhoto reports its outcome back through takeSuccess, takeFail or takeCancel on this listener.
 */
public class FeedBackActivity extends PackActivity  implements TakePhoto.TakeResultListener {
    private FlexboxLayout flexboxLayout;
    private Button submitButton;
    private EditText contentEdit, phoneEdit, emailEdit;
    private ImageView addImage;
    /**
     * Holds 10dp converted to pixels in onCreate; thumbnails are six of these units square.
     */
    private int itemSize;
    private TextView countText;

    /**
     * Setting inJustDecodeBounds reads only the image header, so no bitmap is allocated and
     * decodeFile returns no pixels. Only outWidth and outHeight are filled in, and both are -1
     * when the file cannot be decoded.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Public URL of the most recent upload; set by uploadImage before the upload finishes and read
     * by addImageView as the new thumbnail's tag.
     */
    private String uploadUrl;
    /**
     * Kept so the loading dialog's cancel listener can stop the upload in progress.
     */
    private OSSAsyncTask uploadTask;

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        // ivAdd is also a child of flexboxLayout; updateAddButton and submitFeedback find it there
        // by id.
        flexboxLayout = (FlexboxLayout) this.findViewById(ResourceIds.Id2.flexboxLayout);
        addImage = (ImageView) this.findViewById(ResourceIds.Id2.ivAdd);
        submitButton = (Button) this.findViewById(ResourceIds.Id2.btn);
        contentEdit = (EditText) this.findViewById(ResourceIds.Id2.et);
        phoneEdit = (EditText) this.findViewById(ResourceIds.Id2.etPhone);
        emailEdit = (EditText) this.findViewById(ResourceIds.Id2.etEmail);
        countText = (TextView) this.findViewById(ResourceIds.Id2.tv);

    }

    @Override
    public void onResponse(int what, ResponseBean responseBean, boolean succeed) {
        if (succeed) {
            switch (what) {
                // what 0 is the request code that submitFeedback passes to CourierRequest.
                case 0:
                    showShortToast("反馈成功");
                    // The Handler is created on the main thread, so after 1500 ms
                    // setResult(RESULT_OK) and exitPage run there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK);
                            FeedBackActivity.this.exitPage();
                        }
                    },1500);
                    break;
            }
        } else {
            // On any failure the server's message is shown and the form stays open for another
            // try.
            showShortToast(responseBean.getMessage());
        }
    }

    private void submitFeedback() {
        String content = contentEdit.getText().toString().trim();
        if (content.length() == 0) {
            showShortToast("请输入反馈内容");
            return;
        }
        String phone = phoneEdit.getText().toString().trim();
        // The only check on the phone is an exact length of 11 characters after trimming. Email
        // may be empty and is sent as typed.
        if (phone.length() == 11) {
            String path = "";
            // Takes the tag of the first child that is not the add button. Thumbnails are inserted
            // at index 0 and updateAddButton allows only one, so this is the uploaded photo's URL.
            // With no photo, path stays "" and an empty picture field is sent.
            for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
                View view = flexboxLayout.getChildAt(i);
                if (view.getId() == ResourceIds.Id2.ivAdd){
                    continue;
                }
                path = view.getTag().toString();
                break;
            }
            RequestParams rp = new RequestParams();
            rp.addBodyParameter("source", "1");
            rp.addBodyParameter("uid", CompontApplication.uid);
            rp.addBodyParameter("problems", content);
            rp.addBodyParameter("mailBox", emailEdit.getText().toString().trim());
            rp.addBodyParameter("phone", phone);
            rp.addBodyParameter("picture", path);
            // Sent as "android_" followed by the app's version name.
            rp.addBodyParameter("version", "android_" + DeviceUtils.getVersionName(getContext()));

            // Request code 0 routes the reply to the case 0 branch of onResponse; the two string
            // ids give the progress and failure texts.
            CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.process_wait, ResourceIds.StringIds.process_fail, 0);
            request.request("http://feedback.courier.example/feedback/saveFeedback", rp);
        } else {
            showShortToast("请输入正确的手机号");
       }
    }

    CameraGalleryPopup pickPopup;
    File photoFile;

    private void showPickPopup() {
        // A fresh millisecond-stamped file is made each time the popup opens; TakePhoto writes the
        // cropped or captured image to it.
        photoFile = new File(CompontApplication.getInstance().getRootDirPath(), System.currentTimeMillis() + ".jpg");
        pickPopup = new CameraGalleryPopup(getActivity(), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CropOptions options = new CropOptions.Builder().setWithOwnCrop(false).create();
                // Compression caps the pixel size at 1600 and the file at 800 * 1024 = 819200
                // bytes, and enableReserveRaw asks TakePhoto to keep the raw file.
                CompressConfig config = new CompressConfig.Builder().setMaxPixel(1600).enableReserveRaw(true).setMaxSize(800 * 1024).enablePixelCompress(true).create();
                if (v.getId() == ResourceIds.Id2.btnXiangJi) {
                    getTakePhoto().onEnableCompress(config, true).onPickFromCaptureWithCrop(Uri.fromFile(photoFile), options);
                } else if (v.getId() == ResourceIds.Id2.btnTuKu) {
                    getTakePhoto().onEnableCompress(config, true).onPickFromGalleryWithCrop(Uri.fromFile(photoFile), options);
                }
                // Dismissed after either button, and also for any other view that routes its click
                // here.
                pickPopup.dismiss();
            }
        });
        pickPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void updateAddButton(){
        // The child count includes the add button, so 2 means one thumbnail plus the button; the
        // button then hides, which limits the form to one photo. Removing that thumbnail brings
        // the count back to 1 and shows the button again.
        if (flexboxLayout.getChildCount() >= 2) {
            flexboxLayout.findViewById(ResourceIds.Id2.ivAdd).setVisibility(View.GONE);
        } else {
            flexboxLayout.findViewById(ResourceIds.Id2.ivAdd).setVisibility(View.VISIBLE);
        }
    }

    private void addImageView(String filePath){
        final ImageView imageView = new ImageView(getContext());
        // The tag is the remote URL from the upload that triggered this call, not the local path;
        // submitFeedback and the viewer both read it.
        imageView.setTag(uploadUrl);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setClickable(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("您要查看还是删除此照片？")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               // The viewer is given the tag, that is the remote object URL.
                               Logger.d("查看图片："+imageView.getTag());
                               Logger.d("查看照片");
                               Intent intent = new Intent(getActivity(), ShowPhotoWithPhotoViewActivity.class);
                               intent.putExtra("path",imageView.getTag().toString());
                               launch(intent);
                           }
                        })
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the view is removed; nothing here deletes the object
                                // already uploaded.
                                flexboxLayout.removeView(imageView);
                                updateAddButton();
                            }
                        })
                        .show();
            }
        });
        // The preview comes from the local file, so it appears without downloading the remote
        // copy.
        imageView.setImageURI(Uri.fromFile(new File(filePath)));
        // Six units square, e.g. at density 2.0 itemSize is 20 px and the thumbnail 120 × 120 px.
        // Inserting at index 0 keeps the add button last.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(itemSize * 6, itemSize * 6);
        flexboxLayout.addView(imageView, 0, params);
        updateAddButton();
    }

    private void uploadImage(final String filePath) {
        // The dialog can be cancelled, and cancelling it stops uploadTask, so no thumbnail is
        // added.
        showLoading("上传中", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (uploadTask != null) {
                    uploadTask.cancel();
                }
            }
        });
        // The object name is "kdwz-", the courier number, "-" and the current milliseconds, so
        // uploads by one courier differ unless made in the same millisecond.
        String objectName = "kdwz-" + CourierPrefs.getCourierNo(getContext()) + "-" + System.currentTimeMillis();
        PutObjectRequest put = new PutObjectRequest("kdwz", objectName, filePath);
        // Set before the upload starts, so addImageView reads it on success. A later upload
        // overwrites it.
        uploadUrl = "https://kdwz.oss-cn-shenzhen.aliyuncs.com/" + objectName;
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        // The completion callbacks are not assumed to run on the UI thread; both branches post
        // their dialog and view work through runOnUiThread.
        uploadTask = OssClientFactory.getClient(getContext()).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    Logger.d(clientException.getMessage());
                }
                if (serviceException != null) {
                    Logger.d(serviceException.getErrorCode());
                    Logger.d(serviceException.getRequestId());
                    Logger.d(serviceException.getHostId());
                    Logger.d(serviceException.getRawMessage());
                }
                // A failed upload only closes the dialog and toasts; no thumbnail is added and the
                // add button stays visible.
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
                        // Only a successful upload adds a thumbnail, and the preview comes from
                        // the local filePath.
                        addImageView(filePath);
                    }
                });

            }
        });
    }

    @Override
    public void takeSuccess(String path) {
        Logger.d("takeSuccess:" + path);
        int[] size = getImageSize(path);
        // getImageSize always returns a two-element array, so this branch always runs, even when
        // both values are -1.
        if (size != null && size.length == 2) {
            Logger.d("宽：" + size[0] + "   高：" + size[1]);
            //首先判断图片大小
            FileInputStream fis = null;
            try {
                // Reads the whole file into memory in 1024-byte chunks only to log its byte
                // length. Read errors are printed and then ignored.
                fis = new FileInputStream(new File(path));
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = fis.read(buffer, 0, 1024)) > 0) {
                    bos.write(buffer, 0, count);
                }
                byte[] array = bos.toByteArray();
                Logger.d("数据长度：" + array.length + "字节");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        // The upload starts whatever the size check or the read above produced.
        uploadImage(path);
    }

    @Override
    public void takeFail(String msg) {
        Logger.d("takeFail:  msg:" + msg);
        showShortToast("操作已失败："+msg);
    }

    @Override
    public void takeCancel() {
        Logger.d("takeCancel");
        showShortToast("操作已取消");
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickPopup();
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
                countText.setText((200 - s.toString().length()) + "/200");
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        // Created lazily so every caller, from onCreate to the popup buttons, shares one instance
        // bound to this activity as listener.
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(getActivity(), this);
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to TakePhoto, which decides whether it belongs to its own capture
        // or gallery request and then calls takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so TakePhoto can restore the state saved in
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.feedback_layout);

        // Converts 10dp to pixels, e.g. 30 at density 3.0; the cast truncates fractions.
        itemSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

        // Views must be bound first, because bindClickListeners attaches listeners to the fields
        // it sets.
        bindTitleViews();
        bindClickListeners();
        setTitleText("提交反馈");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves TakePhoto's pending state so a capture still in progress can finish if the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
    }

}
