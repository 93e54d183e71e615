/*
 * Shows and edits the current courier's profile: pickup and delivery counts, name, company, phone,
 * ID number and a head image. onCreate fills the shared CompontApplication.courier from the
 * session when it is empty, shows the cached head image and requests the profile. The title bar's
 * right button toggles editing of name and ID number, and a tap on the head image picks one photo
 * to upload. Requests carry code 1 for the profile, 2 for the upload and 3 for submitted info, and
 * onResponse routes on that code; the head image URL is cached in the session under
 * last_user_header.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.ContentBody;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.PhotoListCallback;
import com.ralsania.mode.helper.PhotoPicker;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.circleimageview.CircleImageView;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** 个人中心
 */
public class UserManagerActivity extends PackActivity implements PhotoListCallback {

    private TextView                   sendNumText;         // 取件数显示

    private TextView                   receiveNumText;      // 派件件数显示

    private EditText                   nameEdit;            // 姓名

    private TextView                   companyText;         // 公司

    private EditText                   phoneEdit;           // 电话

    private EditText                   idCodeEdit;          // 身份证

    private ImageView                  passUpdateButton;    // 更改密码

    CircleImageView                    headImage;           // 头像

    ImageView                          backgroundImage;

    CustomTitleBar                     customTitleBar;

    /**
     * This is the pickup count from the profile reply, shown in sendNumText; sendCount below is
     * the delivery count, shown in receiveNumText.
     */
    int                                takeCount;

    int                                sendCount;
    // 个人信息编辑状态
    boolean                            editing  = false;

    protected PhotoPicker                 pictureHelper;      // 照片选取工具

    /**
     * originalName and originalIdCode are captured on entering edit mode, and editedName and
     * editedIdCode on leaving it; isInfoChanged compares the two pairs.
     */
    private String                     editedName, editedIdCode, originalIdCode, originalName;

    /**
     * 上传头像
     *
     */
    private void uploadHeadImage(String path) {
        // Each upload replaces the inherited requestParams with a multipart body that carries the
        // chosen file as image/jpeg under headImage.
        requestParams = new RequestParams();
        MultipartEntity mpEntity = new MultipartEntity();
        ContentBody foto = new FileBody(new File(path), "image/jpeg");
        mpEntity.addPart("headImage", foto);
        try {
            // reqNo comes from the session key respNo, defaulting to 1, and reqTime is the current
            // time in yyyy-MM-dd HH:mm:ss.
            mpEntity.addPart("reqNo", new StringBody("" + getSession().getInt(getContext(), "respNo", 1)));
            mpEntity.addPart("appVersion",
                    new StringBody(getSession().getString(getContext(), "app_version", "android.adt.1.0.1")));
            mpEntity.addPart("reqTime", new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));
        } catch (UnsupportedEncodingException e) {
            // If a StringBody cannot be built, the error is only printed and the upload still goes
            // out with the parts added so far.
            e.printStackTrace();
        }
        requestParams.setBodyEntity(mpEntity);
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_updateHeader,
                ResourceIds.StringIds.dialog_fail_updateHeader, 2);
        // Request code 2 sends the reply to the upload branch of onResponse.
        apiClient.requestWithCode(getString(ResourceIds.StringIds.server_url) + "/user/head_image", requestParams, 2);
    }

    /**
     * 装载用户头像
     *
     */
    private void loadHeaderImage() {
        // Without a cached URL, the default is a drawable-scheme URI of the default_header
        // drawable resource, so the image loader can show the bundled picture.
        String lastHeader = getSession().getString(getContext(), "last_user_header",
                ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(
                        getResources().getIdentifier("default_header", "drawable", getPackageName()))));
        // Loading is skipped when the URI matches the one the image loader currently has for
        // headImage, so repeated calls from onCreate, onResume and the responses do not restart
        // the same load; backgroundImage gets the same picture.
        if (!StringUtils.isBlank(lastHeader) && !lastHeader.equals(ImageLoader.getInstance().getLoadingUriForView(headImage))) {
            ImageLoader.getInstance().displayImage(lastHeader, headImage);
            ImageLoader.getInstance().displayImage(lastHeader, backgroundImage);
        }
    }

    /**
     * 更新用户界面
     *
     */
    private void toggleEditMode() {
        // 根据编辑状态设置输入框是否可编辑
        nameEdit.setEnabled(editing);
        idCodeEdit.setEnabled(editing);
        // Entering edit mode snapshots the current text so Cancel can restore it, and leaving
        // snapshots the final text for isInfoChanged. For example, name abc on entry and abd on
        // leaving makes isInfoChanged return true.
        if (editing) {
            originalName = nameEdit.getText().toString();
            originalIdCode = idCodeEdit.getText().toString();
            // In edit mode the right title text becomes the done string, and the left button loses
            // its back drawable and shows the cancel text instead.
            customTitleBar.setRightText(getString(ResourceIds.StringIds.dialog_over));
            customTitleBar.setLeftBackgroundResource(ResourceIds.Drawable2.trans);
            customTitleBar.setLeftText(getString(ResourceIds.StringIds.dialog_cannel));
        } else {
            editedName = nameEdit.getText().toString();
            editedIdCode = idCodeEdit.getText().toString();
            customTitleBar.setLeftText("");
            customTitleBar.setLeftBackgroundResource(ResourceIds.Drawable2.app_back);
            customTitleBar.setRightText(getString(ResourceIds.StringIds.app_edit));
        }
    }

    /**
     * 判断信息是否有修改
     *
     */
    private boolean isInfoChanged() {
        // This needs both pairs set, which holds when edit mode was entered before it was left; a
        // change in either field alone is enough to return true.
        return !originalName.equals(editedName) || !originalIdCode.equals(editedIdCode);
    }

    /**
     * 提交个人信息
     *
     */
    private void submitUserInfo(){
        requestParams = new RequestParams();
        // Only the edited name and ID number are sent; the phone field is not part of this
        // request.
        requestParams.addBodyParameter("realName", editedName);
        requestParams.addBodyParameter("idCard", editedIdCode);
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_submitUserInfo,
                ResourceIds.StringIds.dialog_fail_getUserInfo, 0);
        // Request code 3 lands in onResponse, which only logs the reply.
        apiClient.requestWithCode(
                getString(ResourceIds.StringIds.server_url) + "/user/cinfo", requestParams,3);

    }

    /**
     * 展示全部信息
     *
     */
    private void showUserInfo() {
        // The counts are formatted into the string resources, and the text fields read the shared
        // courier, which must already be set.
        sendNumText.setText(getString(ResourceIds.StringIds.user_express_sendNum, takeCount));
        receiveNumText.setText(getString(ResourceIds.StringIds.user_express_receiveNum, sendCount));
        nameEdit.setText(CompontApplication.courier.getRealName());
        idCodeEdit.setText(CompontApplication.courier.getIdCode());
        companyText.setText(CompontApplication.courier.getCompanyName());
        phoneEdit.setText(CompontApplication.courier.getPhone());
        // 更新头像
        loadHeaderImage();
    }

    /**
     * 绑定所有布局控件
     *
     */
    private void bindViews() {
        customTitleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        sendNumText = (TextView) findViewById(ResourceIds.Id2.user_express_sendNum);
        receiveNumText = (TextView) findViewById(ResourceIds.Id2.user_express_receiveNum);
        nameEdit = (EditText) findViewById(ResourceIds.Id2.user_item_name);
        companyText = (TextView) findViewById(ResourceIds.Id2.user_item_expressCompany);
        phoneEdit = (EditText) findViewById(ResourceIds.Id2.user_item_phone);
        idCodeEdit = (EditText) findViewById(ResourceIds.Id2.user_item_idCode);
        passUpdateButton = (ImageView) findViewById(ResourceIds.Id2.user_item_pass_update);
        headImage = (CircleImageView) findViewById(ResourceIds.Id2.user_header);
        backgroundImage = (ImageView) findViewById(ResourceIds.Id2.user_background);
        // The background is stretched to fill its view and drawn at 80 percent opacity through
        // ViewHelper.
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewHelper.setAlpha(backgroundImage, (float) 0.8);
    }

    /**
     * 点击控件绑定点击事件
     *
     */
    private void bindListeners() {
        // The title bar gets this activity as its click listener, and onClick tells its left and
        // right buttons apart by the ids title_id_left and title_id_right.
        customTitleBar.setTitleClickListener(this); // 标题左边
        passUpdateButton.setOnClickListener(this);
        sendNumText.setOnClickListener(this);
        receiveNumText.setOnClickListener(this);
        headImage.setOnClickListener(this);
    }

    /**
     * 数据返回回调
     */
    @Override
    public void onResponse(int reqCode, ResponseBean response, boolean success) {
        if (success) {
            JSONObject object = response.getData();
            switch (reqCode) {
                case 1: // 用户数据
                    try {
                        // Any missing key aborts the rest of this branch. If takeCount is absent,
                        // for instance, the courier has already been replaced but the counts, the
                        // session cache and the screen stay as they were.
                        JSONObject jsonObject = object.getJSONObject("userInfo");
                        CompontApplication.courier = ExpressParser2.parseCourier(jsonObject,
                                getString(ResourceIds.StringIds.server_url));
                        takeCount = jsonObject.getInt("takeCount");
                        sendCount = jsonObject.getInt("sendCount");
                        // 将头像缓存到本地
                        if (!StringUtils.isBlank(CompontApplication.courier.headImage)) {
                            // Caching the URL lets the next loadHeaderImage show it even before a
                            // fresh profile arrives.
                            getSession().putString(getContext(), "last_user_header",
                                    CompontApplication.courier.headImage);
                        }
                        showUserInfo();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                    break;
                case 2: // 上传图片后用户数据
                    try {
                        // The reply carries a path that is joined to the server_url string to form
                        // the full head image URL, which then replaces the cached one and is
                        // displayed.
                        CompontApplication.courier.headImage = getString(ResourceIds.StringIds.server_url)
                                + object.getString("headImage");
                        if (!StringUtils.isBlank(CompontApplication.courier.headImage)) {
                            getSession().putString(getContext(), "last_user_header",
                                    CompontApplication.courier.headImage);
                            loadHeaderImage();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 3:// 提交个人信息
                    Logger.d(object.toString());
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * 启动照片选着活动
     * 
     * @param v 点击布局
     * @param a 活动
     * @param limit 限制数据
     */
    public void startPicker(View v, Activity a, int limit) {
        pictureHelper.showPopup(v, a, limit, 0);
    }

    /**
     * 照片选择回调用于取得结果
     */
    @Override
    public void onPhotosSelected(ArrayList<Photo> items) {
        // Only the first photo is uploaded; a null or empty selection does nothing.
        if (items != null && !items.isEmpty()) {
            uploadHeadImage(items.get(0).path);
        }
    }

    /**
     * 活动结束返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pictureHelper != null) {
            pictureHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 点击控件事件
     *
     * @param v 每个被点击的控件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The count labels are clickable but only show a not-yet-available toast.
        if (id == ResourceIds.Id2.user_express_sendNum || id == ResourceIds.Id2.user_express_receiveNum) {
            showShortToast("暂未开通");
        } else if (id == ResourceIds.Id2.user_header) {
            // A limit of 1 lets the user pick a single photo for the head image.
            startPicker(v, this, 1);
        } else if (id == ResourceIds.Id2.user_item_pass_update) {
            openActivity(getActivity(), UpdatePassActivity.class);
        } else if (id == ResourceIds.Id2.title_id_left) {
            // Cancel while editing restores the fields to the values captured on entering edit mode
            // without submitting.
            // editing is cleared first so that toggleEditMode takes the leave branch.
            if (editing) {
                editing = false;
                nameEdit.setText(originalName);
                idCodeEdit.setText(originalIdCode);
                toggleEditMode();
            } else {
                exitPage();
            }
        } else if (id == ResourceIds.Id2.title_id_right) {
            // Tapping right flips the mode: the first tap enters editing, and the second leaves it
            // and submits only if the name or ID number differs from the snapshot taken on entry.
            editing = !editing;
            toggleEditMode();
            if (!editing && isInfoChanged()) {
                submitUserInfo();
            }
        }
    }

    /**
     * 显示界面
     *
     * @param savedInstanceState 捆绑信息
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.user_center);
        // The shared courier is rebuilt from the JSON kept in the session under courier when it is
        // missing; if that cannot be parsed, the error is printed and courier stays null.
        if (CompontApplication.courier == null) {
            try {
                CompontApplication.courier = ExpressParser2.parseCourier(
                        new JSONObject(getSession().getString(this, "courier", "")),
                        getString(ResourceIds.StringIds.server_url));
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        bindViews();
        bindListeners();

        // The picker is created here, after the views, and is what startPicker, onActivityResult
        // and the state save and restore use.
        pictureHelper = PhotoPicker.PhotoPickerFactory.create(this,getString(ResourceIds.StringIds.action_picture_gallery));
        // The cached head image is shown right away, before the profile request returns.
        loadHeaderImage();

        //请求个人信息
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.dialog_wait_getUserInfo,
                ResourceIds.StringIds.dialog_fail_getUserInfo, 0);
        // Request code 1 sends the profile reply to the first branch of onResponse, and no body
        // parameters are passed.
        apiClient.requestWithCode(
                getString(ResourceIds.StringIds.server_url) + "/user/info", null, 1);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (pictureHelper != null) {
            // The picker's state is restored alongside the views' state.
            pictureHelper.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so toggleEditMode here puts the title bar and fields
        // into view mode at first start; if editing is still true, the enter branch runs again and
        // re-snapshots the current text.
        loadHeaderImage();
        toggleEditMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pictureHelper != null) {
            // The picker's state is saved alongside the views' state.
            pictureHelper.saveState(outState);
        }
    }

}
