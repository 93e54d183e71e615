/*
 * Runs an Android screen where the user edits one item of a shipment record (an Express) and sends
 * it back to the caller. onCreate reads the record and the "isEdit", "isFromXinJian" and
 * "isEnable" extras, then builds and fills the form. The user can pick goods, time or car types,
 * attach up to three photos from the camera or a picker, and add sub-order numbers by scanning or
 * by generating them from wayBillId plus a letter. Saving validates against the session's
 * "require" flags, writes the form into the same express object and returns it as the "express"
 * result extra. Toggle state lives in view tags: useCarView holds "1"/"2" and spellCarView holds
 * "0"/"1". Loaded type lists are cached in static CompontApplication fields.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.GoodTypePicker;
import com.pack.oem.courier.views.QuantityWatcher;
import com.pack.oem.courier.views.TextViewPlus;
import com.ralsania.mode.activity.PhotoCompontActivity;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.picture.bean.Photo;
import com.ralsania.mode.util.ImageUrlUtil;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.ClearEditText;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.callback.MessageHandler;
import com.lanmetor.courier.view.PhotoPreviewDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with MsgReceiver as a MessageHandler. It serves as the listener for the goods-type
 * picker only, since the time and car pickers get their own listener fields. The preview dialog
 * reports deletions back through onDelete.
 */
public class GoodDetailActivity extends PhotoCompontActivity implements MessageHandler, GoodTypePicker.TypeSelectListener, PhotoPreviewDialog.OnPhotoDeleteListener {


    /**
     * Request code for the camera Intent. It must differ from 1, which onActivityResult uses for
     * the sub-order scan screen.
     */
    private final int RESULT_PHOTO_CAMERA = 0;
    /**
     * Passed to CourierRequest when item types are fetched, and matched in onResponse so that only
     * that reply is handled there.
     */
    private final int goodsTypeRequestCode = 2305;
    /**
     * File target handed to the camera. onActivityResult falls back to it when the returned Intent
     * carries no URI.
     */
    private Uri photoUri;
    private int pendingPhotoCount = 0;   /*拍照前已有照片的数量*/
    private EditText goodsNameEdit;
    private QuantityWatcher countStepper;
    private LinearLayout subOrderContainer;
    private TextView goodsTypeText;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private EditText remarkEdit;
    private Button saveButton;
    private Express express;
    private RelativeLayout photoLayout;
    /**
     * Three fixed preview slots. Slot i shows express.photolist entry i, so the list must never
     * hold more than three photos.
     */
    private ImageView[] photoViews = new ImageView[3];
    private EditText countNumberText;
    private RelativeLayout timeTypeLayout;
    private TextView timeTypeText;
    private Button subOrderScanButton;
    private TextView goodsNumberText;
    private TextView subOrderText;
    private RelativeLayout goodsNumberLayout;
    private ClearEditText huidanEdit;
    public PhotoPreviewDialog loadingDialog;
    /**
     * When false, the use-car and spell-car toggles refuse changes and show a toast instead.
     */
    private boolean fromNewOrder;
    /**
     * In edit mode the count_number buttons are disabled, and the photo area starts disabled until
     * refreshPhotos recomputes it.
     */
    private boolean editMode = false;
    private GoodTypePicker goodsTypePicker;
    /**
     * Holds whichever picker the time_type row opened last, either time types or car types,
     * depending on useCarView's tag.
     */
    private GoodTypePicker timePicker;
    private View goodsTypeView;
    private TextViewPlus useCarView;
    private TextViewPlus spellCarView;
    private EditText volumeEdit;
    private TextView goodsNameRed;
    private TextView goodsTypeRed;
    private TextView goodsWeightRed;


    /**
     * Steps run in a fixed order. initViews must run first because every later step uses the
     * fields it fills. setInputsEnabled runs last so its "isEnable" flag has the final say over
     * states set earlier by bindListeners and refreshPhotos, except that the camera area stays
     * disabled while three photos are held.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with removeListener in onDestroy so that the finished activity is not kept in
        // MsgReceiver's listener set.
        MsgReceiver.addListener(this);
        setContentView(ResourceIds.Layout2.goods_detail);
        editMode = getIntent().getBooleanExtra("isEdit", false);
        express = (Express) getIntent().getSerializableExtra("express");
        // Falls back to an empty SubExpress so later steps can dereference express. The save path
        // casts to SubExpress, so a record passed in must be one.
        if (express == null) {
            express = new SubExpress();
        }
        if (express.photolist != null) {
            // A null photolist leaves the count at 0. An empty list also gives 0, the same as
            // size() would.
            pendingPhotoCount = express.photolist.isEmpty() ? 0 : express.photolist.size();
        }
        fromNewOrder = getIntent().getBooleanExtra("isFromXinJian", false);
        initViews();
        applyRequiredHints();
        bindListeners();
        populateForm();
        // Defaults to true, so a caller that sends no "isEnable" extra gets an editable form.
        setInputsEnabled(getIntent().getBooleanExtra("isEnable", true));
    }

    // 根据 require 配置控制必填标记的可见性 Y or N
    private void applyRequiredHints() {
        // The red markers stay as the layout sets them unless the matching "require" flag equals
        // exactly "N". Any other value keeps the marker.
        goodsNameRed = (TextView) findViewById(ResourceIds.Id2.goods_name_red);
        goodsTypeRed = (TextView) findViewById(ResourceIds.Id2.goods_type_red);
        goodsWeightRed = (TextView) findViewById(ResourceIds.Id2.goods_weight_red);
        JSONObject json = null;
        try {
            // If the stored text is not valid JSON, the exception is printed and json stays null
            // when it reaches JsonUtils.getStringOrEmpty.
            json = new JSONObject(getSession().getString(this, "require", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (JsonUtils.getStringOrEmpty(json, "itemName").equals("N"))
            goodsNameRed.setVisibility(View.INVISIBLE);

        if (JsonUtils.getStringOrEmpty(json, "itemStatus").equals("N"))
            goodsTypeRed.setVisibility(View.INVISIBLE);

        if (JsonUtils.getStringOrEmpty(json, "itemWeight").equals("N"))
            goodsWeightRed.setVisibility(View.INVISIBLE);

    }

    private void addPhoto(Uri uri) {
        // Stores the local file path of the camera URI with an empty first argument.
        // express.photolist must be non-null here.
        String photoUrl = uri.getPath();
        express.photolist.add(new ExpressPhoto("", photoUrl));
        refreshPhotos();
    }

    /**
     * The count_number buttons are left out here; their state comes only from editMode in
     * initViews.
     */
    private void setInputsEnabled(boolean enable) {
        goodsNameEdit.setEnabled(enable);
        findViewById(ResourceIds.Id2.goods_type_rl).setEnabled(enable);
        findViewById(ResourceIds.Id2.count_weight_reduce).setEnabled(enable);
        findViewById(ResourceIds.Id2.count_weight_add).setEnabled(enable);
        saveButton.setEnabled(enable);
        remarkEdit.setEnabled(enable);
        // The camera area needs both enable and room for another photo. For example, enable true
        // with three photos still gives disabled.
        photoLayout.setEnabled(enable && (express.photolist == null || express.photolist.size() < 3));
        for (int i = 0; i < 3; i++) {
            photoViews[i].setEnabled(enable);
        }
    }

    private void populateForm() {
        // When the record has no goods type, the session's "defaultType" is shown. An empty
        // default leaves the layout's text.
        if (!StringUtils.isBlank(express.goodsType))
            goodsTypeText.setText(express.goodsType);
        else {
            String value = getSession().getString(this, "defaultType", "");
            if (!value.equals(""))
                goodsTypeText.setText(value);
        }

        if (!StringUtils.isBlank(express.goodsName))
            goodsNameEdit.setText(express.goodsName);
        if (!StringUtils.isBlank(express.orderNote))
            remarkEdit.setText(express.orderNote);
        // Draws existing photos and sets the camera area's enabled state from how many there are.
        refreshPhotos();

        if (express instanceof SubExpress) {
            SubExpress express2 = (SubExpress) express;
            // An empty zidanNumber means no sub-orders, so the piece count shows 1. Otherwise
            // zidanNumber must hold a decimal integer and zidanOrder must be non-null.
            if (express2.zidanNumber.equals(""))
                goodsNumberText.setText("1");
            else {
                goodsNumberLayout.setVisibility(View.VISIBLE);
                int num = Integer.parseInt(express2.zidanNumber);
                String zidans = express2.zidanOrder;
                // The count adds one for the main piece: zidanNumber "2" shows "3".
                goodsNumberText.setText(num + 1 + "");
                String[] zidanz = zidans.split(",");
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < zidanz.length; i++) {
                    buffer.append(zidanz[i]);
                    // Lays the numbers out two per line. "A1,A2,A3" becomes "A1,A2\nA3,", keeping
                    // the separator after the last entry.
                    if (i % 2 == 0)
                        buffer.append(",");
                    else
                        buffer.append("\n");
                }
                subOrderText.setText(buffer.toString());
            }
            timeTypeText.setText(express2.goodsTimeType);

            huidanEdit.setText(express2.huidan);
        }

        // 司机版本的 我要用车 和 是否拼车
        String user = getSession().getString(getActivity(), "courier", "");
        // The car options are shown only when the session "courier" JSON has sourceType "driver".
        // If parsing fails, that section keeps its layout state.
        try {
            JSONObject userJson = new JSONObject(user);
            String sourceType = JsonUtils.getStringOrEmpty(userJson, "sourceType");
            if ("driver".equals(sourceType)) {
                findViewById(ResourceIds.Id2.viewSep).setVisibility(View.GONE);
                useCarView.setVisibility(View.VISIBLE);
                // orderType 1:时效 2：用车
                boolean useCar = "2".equals(express.orderType);
                // The tag, not the drawable, is the state later read by the toggle, the time_type
                // row and save.
                useCarView.setTag(useCar ? "2" : "1");
                useCarView.setDrawableLeft(getResources().getDrawable(useCar ? ResourceIds.Drawable2.waybill_pay_sel : ResourceIds.Drawable2.waybill_pay_nor));
                spellCarView.setVisibility(useCar ? View.VISIBLE : View.GONE);
                // 体积输入跟随是否拼车的可见性
                findViewById(ResourceIds.Id2.llVolume).setVisibility(spellCarView.getVisibility());
                boolean moreGlass = "1".equals(express.isSpellCar);
                // Any isSpellCar other than "1", including null, becomes tag "0".
                spellCarView.setTag(moreGlass ? "1" : "0");
                spellCarView.setDrawableLeft(getResources().getDrawable(moreGlass ? ResourceIds.Drawable2.waybill_pay_sel : ResourceIds.Drawable2.waybill_pay_nor));

                // 用车
                if (useCar) {
                    // label of time
                    ((TextView) findViewById(ResourceIds.Id2.tv0)).setText("车辆类型");
                    // When the car is used, the time-type row is reused for the car type and shows
                    // the record's carType.
                    timeTypeText.setText(express.carType);
                    timeTypeText.setHint("请选择车辆类型");
                    // volume
                    volumeEdit.setText(express.itemVolume);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        findViewById(ResourceIds.Id2.count_weight_reduce).setOnClickListener(this);
        findViewById(ResourceIds.Id2.count_weight_add).setOnClickListener(this);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        findViewById(ResourceIds.Id2.goods_type_rl).setOnClickListener(this);
        saveButton.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        // This is not final. populateForm then calls refreshPhotos, which resets the state from
        // the photo count, and setInputsEnabled runs after that.
        photoLayout.setEnabled(!editMode);
        subOrderScanButton.setOnClickListener(this);

        useCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromNewOrder) {
                    showShortToast("只有新建收件才能更改 我要用车");
                    return;
                }
                // "1" flips to "2", and any other tag value flips to "1".
                useCarView.setTag("1".equals(useCarView.getTag().toString()) ? "2" : "1");
                boolean useCar = "2".equals(useCarView.getTag().toString());
                useCarView.setDrawableLeft(getResources().getDrawable(useCar ? ResourceIds.Drawable2.waybill_pay_sel : ResourceIds.Drawable2.waybill_pay_nor));
                spellCarView.setVisibility(useCar ? View.VISIBLE : View.GONE);
                findViewById(ResourceIds.Id2.llVolume).setVisibility(spellCarView.getVisibility());
                ((TextView) findViewById(ResourceIds.Id2.tv0)).setText(useCar ? "车辆类型" : "时效类型");
                timeTypeText.setHint(useCar ? "请选择车辆类型" : "请选择时效类型");
                try {
                    // Restores the last car or time type the user picked, which the picker
                    // listeners keep under the tv2 and tv1 tag keys. Without one it shows the
                    // first list entry. If the list is null or empty, the thrown exception is
                    // caught and the text stays unchanged.
                    if (useCar)
                        timeTypeText.setText(null == timeTypeText.getTag(ResourceIds.Id2.tv2) ? CompontApplication.carTypeList[0] : timeTypeText.getTag(ResourceIds.Id2.tv2).toString());
                    else
                        timeTypeText.setText(null == timeTypeText.getTag(ResourceIds.Id2.tv1) ? CompontApplication.timeList[0] : timeTypeText.getTag(ResourceIds.Id2.tv1).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        spellCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromNewOrder) {
                    showShortToast("只有新建收件才能更改 是否拼车");
                    return;
                }
                // "0" flips to "1", and any other tag value flips to "0". Only the drawable
                // follows the change; visibility is not touched.
                spellCarView.setTag("0".equals(spellCarView.getTag().toString()) ? "1" : "0");
                boolean moreGlass = "1".equals(spellCarView.getTag().toString());
                spellCarView.setDrawableLeft(getResources().getDrawable(moreGlass ? ResourceIds.Drawable2.waybill_pay_sel : ResourceIds.Drawable2.waybill_pay_nor));
            }
        });
    }


    private void initViews() {
        goodsNameEdit = (EditText) findViewById(ResourceIds.Id2.goods_name);
        goodsTypeText = (TextView) findViewById(ResourceIds.Id2.goods_type_tv);
        remarkEdit = (EditText) findViewById(ResourceIds.Id2.goods_remark);
        saveButton = (Button) findViewById(ResourceIds.Id2.goods_save);
        photoLayout = (RelativeLayout) findViewById(ResourceIds.Id2.goods_photo_rl);
        loadingDialog = new PhotoPreviewDialog(getActivity(), ResourceIds.StyleResources.loadingDialog);
        photoViews[0] = (ImageView) findViewById(ResourceIds.Id2.goods_im1);
        photoViews[1] = (ImageView) findViewById(ResourceIds.Id2.goods_im2);
        photoViews[2] = (ImageView) findViewById(ResourceIds.Id2.goods_im3);
        countNumberText = (EditText) findViewById(ResourceIds.Id2.count_number_text);
        // The count field cannot be typed in; it changes only through countStepper's decrement and
        // increment.
        countNumberText.setEnabled(false);
        subOrderContainer = (LinearLayout) findViewById(ResourceIds.Id2.goods_container);
        // countStepper owns both the count text and the rows in subOrderContainer that
        // validateInput later reads.
        countStepper = new QuantityWatcher(countNumberText, 20, 1, subOrderContainer);
        findViewById(ResourceIds.Id2.count_number_reduce).setOnClickListener(this);
        findViewById(ResourceIds.Id2.count_number_add).setOnClickListener(this);
        // setInputsEnabled does not touch these two buttons, so edit mode keeps them off even when
        // "isEnable" is true.
        findViewById(ResourceIds.Id2.count_number_reduce).setEnabled(!editMode);
        findViewById(ResourceIds.Id2.count_number_add).setEnabled(!editMode);
        timeTypeLayout = (RelativeLayout) findViewById(ResourceIds.Id2.time_type_rl);
        timeTypeText = (TextView) findViewById(ResourceIds.Id2.time_type_tv);
        timeTypeLayout.setOnClickListener(this);
        huidanEdit = (ClearEditText) findViewById(ResourceIds.Id2.goods_huidan);
        goodsNumberText = (TextView) findViewById(ResourceIds.Id2.goods_number);
        subOrderScanButton = (Button) findViewById(ResourceIds.Id2.sub_order_scan);
        goodsNumberLayout = (RelativeLayout) findViewById(ResourceIds.Id2.goods_number_rl);
        subOrderText = (TextView) findViewById(ResourceIds.Id2.goods_number_tv);
        findViewById(ResourceIds.Id2.sub_order_auto_add).setOnClickListener(this);

        // 司机APP我要用车 和 是否拼车
        useCarView = (TextViewPlus) findViewById(ResourceIds.Id2.tvUseCar);
        spellCarView = (TextViewPlus) findViewById(ResourceIds.Id2.tvIsSpellCar);
        volumeEdit = (EditText) findViewById(ResourceIds.Id2.etVolume);
    }


    @Override
    public boolean onPushMessage(Message message) {
        // Returns false for every message without acting on it.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgReceiver.removeListener(this);
    }


    /**
     * 打开相机拍照
     */

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Names the file by capture time down to the second, with a .jpg suffix, under the
        // application's data directory.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        Date date = new Date();
        String fileName = formatter.format(date) + ".jpg";
        //文件生成
        photoUri = Uri.fromFile(new File(BaseApplication.getInstance()
                .getDataDirPath(), fileName));
        // With EXTRA_OUTPUT set, the camera writes to photoUri, so the result Intent may carry no
        // data URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, RESULT_PHOTO_CAMERA);
    }

    /**
     * 刷新图片
     */
    private void refreshPhotos() {
        // Disabled first so that an early return on a null photolist leaves the camera area
        // disabled.
        photoLayout.setEnabled(false);
        if (express != null) {
            if (express.photolist == null)
                return;
            for (int i = 0; i < express.photolist.size(); i++) {
                imageLoader.displayImage(ImageUrlUtil.toImageUri(express.photolist.get(i).photoUrl), photoViews[i]);
                // A non-null tag marks a filled slot. A click then opens the preview at that
                // index, while a null tag, which onDelete sets, opens the picker for the remaining
                // room. For example, two photos give the picker room for 1.
                photoViews[i].setTag(i);
                photoViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() == null) {
                            pickPhoto(v, GoodDetailActivity.this, 3 - express.photolist.size());

                        } else {
                            loadingDialog.showPhotos(GoodDetailActivity.this, express.photolist, Integer.parseInt(v.getTag().toString()), GoodDetailActivity.this);
                        }
                    }
                });
            }

            // The camera area is enabled while fewer than three photos are held.
            photoLayout.setEnabled(express.photolist.size() < 3);
            // 图片控件显示控制
            switch (express.photolist.size()) {
                case 0:
                    photoViews[1].setVisibility(View.GONE);
                    photoViews[2].setVisibility(View.GONE);
                    break;
                case 1:
                    photoViews[1].setVisibility(View.VISIBLE);
                    photoViews[2].setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                    photoViews[1].setVisibility(View.VISIBLE);
                    photoViews[2].setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onDelete(int position) {
        // The position comes from the preview dialog and indexes express.photolist directly.
        express.photolist.remove(position);
        photoLayout.setEnabled(true);
        loadingDialog.dismiss();
        // The remaining photos shift left. Deleting index 0 of three draws old photos 1 and 2 into
        // slots 0 and 1.
        for (int i = 0; i < express.photolist.size(); i++) {
            ImageLoader.getInstance().displayImage(ImageUrlUtil.toImageUri(express.photolist.get(i).photoUrl), photoViews[i]);
        }
        // Slots past the new end get the placeholder and a null tag, so clicking them opens the
        // picker. refreshPhotos then re-tags the filled slots and fixes visibility.
        for (int i = express.photolist.size(); i < 3; i++) {
            photoViews[i].setImageResource(ResourceIds.Drawable2.goods_photo);
            photoViews[i].setTag(null);

        }
        refreshPhotos();
    }

    @Override
    public void onResponse(int responseCode, ResponseBean responseBean, boolean status) {
        // Handles only a successful reply to the item-type request. Any other code or a failure is
        // ignored.
        if (status && responseCode == goodsTypeRequestCode) {
            try {
                JSONArray jsonArray = responseBean.getData().getJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    // Replaces the shared static list. Later clicks on goods_type_rl first re-read
                    // the session "goodsType" and keep this list only if that parse throws.
                    CompontApplication.goodsTypes = ExpressParser2.parseItemTexts(jsonArray);
                    //如果分类列表不为空,设置默认分类
                    if (CompontApplication.goodsTypes != null && CompontApplication.goodsTypes.length > 0) {
                        // Presets the first type both on screen and in the record, then opens the
                        // picker so the user can change it.
                        goodsTypeText.setText(CompontApplication.goodsTypes[0]);
                        express.goodsType = CompontApplication.goodsTypes[0];
                    }
                    showGoodsTypePicker();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPhotosSelected(ArrayList<Photo> photo) {
        if (express == null)
            express = new SubExpress();
        // Appends every selected path with no count check. The limit relies on the room passed to
        // pickPhoto in refreshPhotos.
        int size = photo.size();
        for (int i = 0; i < size; i++) {
            String imagePath = photo.get(i).path;
            Logger.d("path=" + imagePath);
            express.photolist.add(new ExpressPhoto("", imagePath));
        }
        refreshPhotos();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == RESULT_PHOTO_CAMERA) {
                Uri uri = null;
                if (data != null && data.getData() != null) {
                    // Prefers a URI returned by the camera; otherwise uses the file path set in
                    // openCamera.
                    uri = data.getData();
                } else {
                    uri = this.photoUri;
                }
                // A null URI adds nothing.
                if (uri != null && !"".equals(uri)) {
                    Logger.d("照相机返回-->" + uri.toString());
                    addPhoto(uri);
                }
            } else if (requestCode == 1) {
                // The scan screen's "data" extra holds sub-order numbers separated by commas and
                // newlines. A RESULT_OK reply must carry an Intent here.
                String orders = data.getStringExtra("data");
                if (StringUtils.isBlank(orders)) {
                    // A blank result clears all sub-orders and resets the piece count to 1.
                    goodsNumberLayout.setVisibility(View.GONE);
                    goodsNumberText.setText("1");
                    subOrderText.setText("");
                } else {
                    subOrderText.setText(orders);
                    goodsNumberLayout.setVisibility(View.VISIBLE);
                    orders = orders.replace("\n", ",");
                    Logger.d("orders=" + orders);
                    // String.split drops trailing empty strings. So "A1,A2\nA3" gives three
                    // numbers and a count of 4, and "A1,A2\n" gives two and a count of 3.
                    String[] zidans = orders.split(",");
                    goodsNumberText.setText((zidans.length + 1) + "");
                }
            }
        }
    }

    /**
     * 时效类型选择回调
     */
    private GoodTypePicker.TypeSelectListener typeListener = new GoodTypePicker.TypeSelectListener() {
        @Override
        public void onTypeSelected(int position) {
            timeTypeText.setText(CompontApplication.timeList[position]);
            // Keeps the chosen time type under tag key tv1 so the use-car toggle can restore it
            // when switching back.
            timeTypeText.setTag(ResourceIds.Id2.tv1, timeTypeText.getText().toString());
        }
    };

    /**
     * 车辆类型选择回调
     */
    private GoodTypePicker.TypeSelectListener carTypeListener = new GoodTypePicker.TypeSelectListener() {
        @Override
        public void onTypeSelected(int position) {
            timeTypeText.setText(CompontApplication.carTypeList[position]);
            // Keeps the chosen car type under tag key tv2, the value the use-car toggle restores
            // when switching to car.
            timeTypeText.setTag(ResourceIds.Id2.tv2, timeTypeText.getText().toString());
        }
    };

    private void showGoodsTypePicker() {
        // Uses this activity as listener, so a choice arrives at onTypeSelected below.
        this.goodsTypePicker = new GoodTypePicker(this, this).build()
                .setCancelableFlag(true)
                .setTouchOutsideCancel(true)
                .setTitleText("物品类型")
                .setTypes(CompontApplication.goodsTypes);
        goodsTypePicker.present();
    }

    @Override
    public void onTypeSelected(int position) {
        // Only the text changes here. express.goodsType is taken from the text on save, or set
        // directly by onResponse.
        goodsTypeText.setText(CompontApplication.goodsTypes[position]);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        // 时效、车辆类型
        if (id == ResourceIds.Id2.time_type_rl) {

            // Tag "2" opens the car-type list and anything else opens the time list. Each list is
            // loaded from ExpressParser2 on first use and cached in a static field. If loading
            // still leaves it null, a toast asks for it to be set up.
            if ("2".equals(useCarView.getTag().toString())) {
                // 车辆类型
                if (CompontApplication.carTypeList == null) {
                    try {
                        CompontApplication.carTypeList = ExpressParser2.getCarTypeList(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (CompontApplication.carTypeList != null) {
                    timePicker = new GoodTypePicker(this, carTypeListener).build()
                            .setCancelableFlag(true)
                            .setTouchOutsideCancel(true)
                            .setTypes(CompontApplication.carTypeList)
                            .setTitleText("车辆类型");
                    timePicker.present();
                } else {
                    showShortToast("请在后台设置车辆类型,并重新登录!");
                }
            } else {
                // 时效类型
                if (CompontApplication.timeList == null) {
                    try {
                        CompontApplication.timeList = ExpressParser2.getTimeList(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (CompontApplication.timeList != null) {
                    timePicker = new GoodTypePicker(this, typeListener).build()
                            .setCancelableFlag(true)
                            .setTouchOutsideCancel(true)
                            .setTypes(CompontApplication.timeList)
                            .setTitleText("时效类型");
                    timePicker.present();
                } else {
                    showShortToast("请在后台设置时效类型,并重新登录!");
                }
            }


        } else if (id == ResourceIds.Id2.count_number_reduce) {
            countStepper.decrement();
        } else if (id == ResourceIds.Id2.count_number_add) {
            countStepper.increment();
        } else if (id == ResourceIds.Id2.goods_save) {
            if (validateInput()) {
                // The record takes the visible texts rather than earlier values, so picker choices
                // since the last save apply.
                express.goodsType = goodsTypeText.getText().toString().trim();
                express.goodsName = goodsNameEdit.getText().toString().trim();
                // A blank remark leaves any existing orderNote in place instead of clearing it.
                if (!StringUtils.isBlank(remarkEdit.getText().toString().trim()))
                    express.orderNote = remarkEdit.getText().toString().trim();
                // 如果有子单,记录子单号
                if (!goodsNumberText.getText().toString().trim().equals("1")) {
                    ((SubExpress) express).zid = "1";
                    // The count includes the main piece, so the stored zidanNumber is one less
                    // ("3" stores "2"). zidanOrder gets newlines turned into commas, the reverse
                    // of the layout built in populateForm. These casts require express to be a
                    // SubExpress.
                    int num = Integer.parseInt(goodsNumberText.getText().toString()
                            .trim()) - 1;
                    ((SubExpress) express).zidanNumber = num + "";
                    String zidans = subOrderText.getText().toString().trim();
                    Logger.d("子单号=" + zidans);
                    zidans = zidans.replace("\n", ",");
                    ((SubExpress) express).zidanOrder = zidans;
                } else {
                    ((SubExpress) express).zid = "0";
                    ((SubExpress) express).zidanNumber = "";
                    ((SubExpress) express).zidanOrder = "";
                }
                ((SubExpress) express).huidan = huidanEdit.getText().toString().trim();

                // Stores the toggle tag, "1" or "2", as the record's orderType.
                express.orderType = useCarView.getTag().toString();

                // In car mode the shared row's text is saved as carType, along with the spell flag
                // and a volume that defaults to "0" when empty. Otherwise the text is saved as
                // goodsTimeType.
                if ("2".equals(useCarView.getTag().toString())) {
                    express.carType = timeTypeText.getText().toString().trim();
                    express.isSpellCar = spellCarView.getTag().toString();
                    String volume = volumeEdit.getText().toString().trim();
                    if (volume.length() == 0)
                        volume = "0";
                    express.itemVolume = volume;
                } else
                    ((SubExpress) express).goodsTimeType = timeTypeText.getText().toString().trim();


                Intent intent = new Intent();
                intent.putExtra("express", express);
                setResult(android.app.Activity.RESULT_OK, intent);
                // The record returns through the "express" extra with RESULT_OK. The back button
                // at title_id_left exits without setting a result here.
                exitPage();

            }

        } else if (id == ResourceIds.Id2.title_id_left) {
            exitPage();
        } else if (id == ResourceIds.Id2.goods_photo_rl) {
            // Records how many photos existed before this capture.
            pendingPhotoCount = express.photolist.size();
            openCamera();
        } else if (id == ResourceIds.Id2.goods_type_rl) {
            goodsTypeView = v;
            try {
                // Re-reads the goods types from the session on each click. If that text fails to
                // parse, the exception leaves the previous static list in place.
                CompontApplication.goodsTypes = ExpressParser2.parseItemTexts(new JSONArray(getSession().getString(this, "goodsType", "")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no types available, they are fetched from the server's "/user/itemType".
            // onResponse then fills the list and opens the picker.
            if (CompontApplication.goodsTypes == null || CompontApplication.goodsTypes.length == 0) {
                RequestParams params = new RequestParams();
                CourierRequest request = new CourierRequest(this, this, ResourceIds.StringIds.goods_type_wait, ResourceIds.StringIds.goods_type_fail, goodsTypeRequestCode);
                request.request(getResources().getString(ResourceIds.StringIds.server_url) + "/user/itemType", params);
            } else
                showGoodsTypePicker();

        } else if (id == ResourceIds.Id2.sub_order_scan) {
            Intent intent = new Intent(this, SubNumberScanActivity.class);
            intent.putExtra("index", 0);
            intent.putExtra("data", 4);
            intent.putExtra("content", subOrderText.getText().toString().trim());
            // Result code 1 routes the reply to the sub-order branch of onActivityResult. The
            // current numbers are passed as "content".
            startActivityForResult(intent, 1);
        } else if (id == ResourceIds.Id2.sub_order_auto_add) {
            /**
             *	自动添加子单号操作：先获取运单号，然后获取已经有的子单号，将其添加到一个数组中
             * 从A-Z从头排查，如果存在某个子单，则跳过，遇到第一个不存在的就添加。
             */
            if (express.wayBillId == null || express.wayBillId.length() == 0) {
                showShortToast("请先获取运单号");
                return;
            }

            // 获取已存在的子单
            String[] subOrders = subOrderText.getText().toString().trim().replace("\n", ",").split(",");
            // 添加子单号到list
            List<String> subOrderList = new ArrayList<String>();
            // Blank pieces are skipped so that an empty text, which splits into one empty string,
            // yields an empty list.
            for (int i = 0; i < subOrders.length; i++) {
                if ("".equals(subOrders[i]))
                    continue;
                subOrderList.add(subOrders[i]);
            }
            String[] letter = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
            int i = 0;
            for (i = 0; i < letter.length; i++) {
                // Candidates are wayBillId plus "A" to "Z", and the first one not yet listed is
                // appended. For example, wayBillId "W1" with "W1A,W1B" existing adds "W1C".
                String tempSubOrder = express.wayBillId + letter[i];
                if (!subOrderList.contains(tempSubOrder)) {
                    subOrderList.add(tempSubOrder);
                    break;
                }
            }

            // i reaches 26 only when all 26 lettered candidates already exist. The break otherwise
            // stops it earlier.
            if (i == letter.length) {
                showShortToast("不能再添加子单了");
                return;
            }

            StringBuffer buffer = new StringBuffer();
            {
                // Same two-per-line layout as populateForm. [W1A, W1B, W1C] gives "W1A,W1B\nW1C,",
                // and the trailing comma is then cut.
                for (int m = 0; m < subOrderList.size(); m++) {
                    buffer.append(subOrderList.get(m));
                    if (m % 2 == 0)
                        buffer.append(",");
                    else
                        buffer.append("\n");
                }
            }

            String subOrderStr = buffer.toString();
            if (subOrderStr.endsWith(",") || subOrderStr.endsWith("\n"))
                subOrderStr = subOrderStr.substring(0, subOrderStr.length() - 1);
            if (subOrderStr.startsWith(","))
                subOrderStr = subOrderStr.substring(1);
            subOrderText.setText(subOrderStr);
            // Adds one for the main piece, so three sub-orders show a count of 4.
            goodsNumberText.setText(subOrderList.size() + 1 + "");
            goodsNumberLayout.setVisibility(View.VISIBLE);
        }

    }

    /* 验证用户的输入 */
    private boolean validateInput() {
        JSONObject json = null;
        try {
            json = new JSONObject(getSession().getString(this, "require", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A field is enforced only when its "require" flag equals "Y". This differs from
        // applyRequiredHints, which hides markers only on "N", so a missing flag shows a marker
        // without enforcing it.
        if (StringUtils.isEmpty(goodsNameEdit) && JsonUtils.getStringOrEmpty(json, "itemName").equals("Y")) {
            showShortToast(this.getString(ResourceIds.StringIds.goods_input_name));
            return false;
        } else if (StringUtils.isEmpty(goodsTypeText) && JsonUtils.getStringOrEmpty(json, "itemStatus").equals("Y")) {
            showShortToast(this.getString(ResourceIds.StringIds.goods_select_type));
            return false;
        }
        // A count other than "1" requires rows in subOrderContainer. Every row must be non-blank,
        // none may equal wayBillId, and no two may match.
        if (!countNumberText.getText().toString().trim().equals("1")) {
            int children = subOrderContainer.getChildCount();
            if (children != 0) {
                boolean tempVerify = true;
                for (int i = 0; i < children; i++) {
                    View child = subOrderContainer.getChildAt(i);
                    EditText edit = (EditText) child.findViewById(ResourceIds.Id2.sub_order_edit);
                    if (edit.getText().toString().trim().equals("")) {
                        showShortToast("请完善子单号!");
                        tempVerify = false;
                        break;
                    }
                }
                if (tempVerify) {
                    for (int i = 0; i < children; i++) {
                        View child = subOrderContainer.getChildAt(i);
                        EditText edit = (EditText) child.findViewById(ResourceIds.Id2.sub_order_edit);
                        String subNo = edit.getText().toString().trim();
                        if (subNo.equals(express.wayBillId)) {
                            showShortToast("子单号和运单号重复!");
                            return false;
                        }
                        for (int j = i + 1; j < children; j++) {
                            View nextChild = subOrderContainer.getChildAt(j);
                            EditText nextEdit = (EditText) nextChild.findViewById(ResourceIds.Id2.sub_order_edit);
                            // Each row is compared with every later row.
                            if (subNo.equals(nextEdit.getText().toString().trim())) {
                                showShortToast("子单号不能重复!");
                                return false;
                            }
                        }
                    }
                    // Reached only after every row passes the blank, waybill and duplicate checks.
                    return true;

                } else
                    return false;
            }
            // 多件但没有子单输入框时不通过
            return false;
        }

        // A single piece needs no sub-order checks.
        return true;
    }

}
