/*
 * Lets a courier edit the sender and receiver details of a waybill, then returns the edited
 * Express and a route distance to the caller. onCreate reads the Express and a distance from the
 * intent. It then binds the views, marks required fields from the session "require" JSON, wires
 * the listeners, fills the fields and prepares a one-shot location client. Fields can be filled by
 * hand, from an area picker, from saved contacts, by parsing pasted text, or from photo OCR that
 * runs on a worker thread and posts back through handler. On confirm, validated fields are copied
 * into express. With freight_type AUTO, a POI lookup for the sender, then one for the receiver,
 * leads to a drive-route search whose distance is returned; otherwise the page returns at once.
 */
package com.pack.oem.courier.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.AddressBean;
import com.pack.oem.courier.bean.SubExpress;
import com.pack.oem.courier.util.DistanceFormatter;
import com.pack.oem.courier.util.AddressData;
import com.pack.oem.courier.util.AddressTextUtils;
import com.pack.oem.courier.util.CourierPrefs;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.views.AddressPickerDialog;
import com.pack.oem.courier.views.CameraGalleryPopup;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.ImageCompressor;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.ViewUtils;
import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.bean.Express;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运单信息编辑
 */
public class WaybillInfoEditActivity extends PackActivity implements GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener, TakePhoto.TakeResultListener {
    /**
     * Output file for the camera or gallery crop; showPhotoDialog replaces it with a new
     * timestamp-named file on each call.
     */
    File photoFile;
    /**
     * Kept in a field so the popup's own click handler can dismiss it after starting the capture.
     */
    CameraGalleryPopup photoPopup;
    /**
     * Chooses which contacts input receives OCR text. tvRec1 and tvEnter1 set it false, tvRec2 and
     * tvEnter2 set it true, and the runnable in recognizeImage reads it later on the main thread.
     */
    boolean isReceiverContact;

    /**
     * Waybill passed in the "data" extra. The code casts it to SubExpress throughout, so it must
     * be one. initData closes the page when it is null.
     */
    private Express express;
    private EditText sendNameEdit, sendIdCardEdit, sendPhoneEdit, sendAddrEdit;
    private TextView sendAreaView;
    private TextView sendNameTip, sendIdCardTip, sendAddrTip, sendPhoneTip, sendAddrDetailTip;  // 寄件人必填提示
    private TextView receiverNameTip, receiverAddrTip, receiverPhoneTip, receiverAddressTip;
    private EditText receiverNameEdit, receiverPhoneEdit, receiverAddrEdit;
    private TextView receiverAreaView;
    private Button sureButton;
    private EditText sendContactsInput, receiverContactsInput;
    private AddressPickerDialog sendAreaPicker, receiverAreaPicker;
    private ImageView sendLocationIcon, receiverLocationIcon;
    private TextView distanceView;
    /**
     * Route distance. It starts from the intent extra, is replaced by the map screen's "dis"
     * result or by the first drive path, and is returned with express. Zero means no distance is
     * shown.
     */
    private float distance;
    private GeocodeSearch geocodeSearch;
    /**
     * Filled by the sender step (geocodeStep 0) and the receiver step (geocodeStep 1) of the
     * geocode or POI callbacks; planRoute reads both.
     */
    private LatLng startLatLng, endLatLng;
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;
    /**
     * The latest query from searchPoi. onPoiSearched compares each result against it so only that
     * request advances the sender/receiver chain.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    /**
     * locationTarget picks which side a reverse-geocoded location fills: 0 for sender, 1 for
     * receiver, and -1 matches neither branch. geocodeStep is 0 while the sender point is resolved
     * and 1 for the receiver; confirm resets it to 0.
     */
    private int locationTarget = -1, geocodeStep = 0;
    /**
     * Speech event manager created in onCreate. startVoice sends it the start command, stopVoice
     * the stop command, and onDestroy unregisters its listener.
     */
    private EventManager asrClient;
    private SpeechRecognizer speechRecognizer;
    private ProgressDialog progressDialog = null;
    /**
     * Replaced on every OCR request; the trailing 1 or 2 given to its constructor lines up with
     * the cases handled in onResponse.
     */
    private CourierRequest requestHelper;

    /**
     * Resolves a free-text area to a "province-city-district" string in target. An asynchronous
     * POI search runs on query, which is area plus address, and the first hit's names are used;
     * when there is no usable hit, s, the raw area, is formatted instead.
     */
    private void searchPoiAndFill(final TextView target, String query, final String s) {
        PoiSearch.Query posQuery = new PoiSearch.Query(query, "", "");
        // Two items per page, page 0; only the first item is read.
        posQuery.setPageSize(2);
        posQuery.setPageNum(0);
        PoiSearch posSearch = new PoiSearch(getContext(), posQuery);
        posSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }

            @Override
            public void onPoiSearched(PoiResult result, int errorCode) {
                // Closed before any branch so every outcome, success or fallback, removes the
                // loading dialog shown by the caller below.
                hideDialogs();
                if (errorCode == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                        if (poiItems != null && poiItems.size() > 0) {  // 有数据
                            PoiItem item = poiItems.get(0);
                            // Provinces "A", city "B" and district "C" give "A-B-C", the dash form
                            // that fillAddressFromFields and initData later split into area and
                            // city.
                            String area = item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAdName();
                            target.setText(area);
                            return;
                        }
                    }
                }
                // 没有数据，提取其中的省市区
                String area = AddressTextUtils.formatAddress(s);
                target.setText(area);
            }
        });
        posSearch.searchPOIAsyn();
        // The dialog stays up until the callback above calls hideDialogs.
        showLoading("正在解析地址信息...", (DialogInterface.OnKeyListener) null);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated. For an unreadable
     * file BitmapFactory leaves both sizes at -1, and the array always has length 2.
     */
    public static int[] decodeImageSize(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;    //只读取图片尺寸
        BitmapFactory.decodeFile(path, opt);
        return new int[]{opt.outWidth, opt.outHeight};   //获取尺寸信息
    }

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * On a successful fix, asks for a reverse geocode within radius 200 of the point; the activity
     * is the listener, so the address arrives in onRegeocodeSearched. A non-zero error code only
     * shows the error text.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    // A separate GeocodeSearch from the geocodeSearch field, but with the same
                    // listener, so its regeocode result takes the same callback path.
                    GeocodeSearch geocodeSearch = new GeocodeSearch(WaybillInfoEditActivity.this);
                    geocodeSearch.setOnGeocodeSearchListener(WaybillInfoEditActivity.this);
                    LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(regeocodeQuery);
                } else {
                    showShortToast(location.getErrorInfo());
                }
            }
        }
    };

    /**
     * Builds the location client but does not start it; startLocation runs only when the sender
     * location icon is tapped. If the constructor throws, locationClient stays null, and the click
     * handler checks for that before starting.
     */
    private void initLocation() {
        try {
            // The served location client declares Exception on its constructor.
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            Logger.d("定位客户端无法创建：" + e);
            return;
        }
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 设置为高精度定位模式 Hight_Accuracy(高精度) or Battery_Saving(低功耗)
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 获取地址描述,设为ture
        locationOption.setNeedAddress(true);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        // One-shot, high-accuracy mode with address lookup and mock locations refused, so each tap
        // yields at most one callback.
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Binds the required-field markers and hides each marker whose key in the session "require"
     * JSON is "N". A key that is missing or has another value leaves its marker visible.
     */
    private void initTips() {
        sendNameTip = (TextView)
                findViewById(R.id.send_name_tishi);
        sendIdCardTip = (TextView)
                findViewById(R.id.send_idcard_tishi);
        sendAddrTip = (TextView)
                findViewById(R.id.send_addr_tishi);
        sendPhoneTip = (TextView)
                findViewById(R.id.send_phone_tishi);
        sendAddrDetailTip = (TextView)
                findViewById(R.id.send_addr_tv_tishi);
        receiverNameTip = (TextView)
                findViewById(R.id.rece_name_tishi);
        receiverAddrTip = (TextView)
                findViewById(R.id.rece_addr_tishi);
        receiverPhoneTip = (TextView)
                findViewById(R.id.rece_phone_tishi);
        receiverAddressTip = (TextView)
                findViewById(R.id.rece_address_tishi);
        JSONObject jo = null;
        try {
            // An empty or malformed stored string throws JSONException, which leaves jo null, so
            // every marker stays visible.
            jo = new JSONObject(getSession().getString(this, "require", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jo != null) {
            if (JsonUtils.getStringOrEmpty(jo, "sendName").equals("N")) {
                sendNameTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "sendArea").equals("N")) {
                sendAddrTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "sendPhone").equals("N")) {
                sendPhoneTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "sendAddr").equals("N")) {
                sendAddrDetailTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "revName").equals("N")) {
                receiverNameTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "revArea").equals("N")) {
                receiverAddrTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "revPhone").equals("N")) {
                receiverPhoneTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "revAddr").equals("N")) {
                receiverAddressTip.setVisibility(View.INVISIBLE);
            }
            if (JsonUtils.getStringOrEmpty(jo, "idCard").equals("N")) {
                sendIdCardTip.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Runs on the worker thread started in takeSuccess(). UI changes must go through handler, never straight
     * to views.
     */
    private void recognizeImage(String filePath) {
        // Runs off the main thread because it does blocking file and HTTP work. Images larger than
        // 1600 px on either side are first shrunk to fit 1600 as JPEG at quality 80. A 3000x2000
        // photo is compressed; 1200x1600 is not, since 1600 is not above 1600.
        int[] imgSize = decodeImageSize(filePath);
        if (imgSize.length == 2 && (imgSize[0] > 1600 || imgSize[1] > 1600)) {
            Logger.d("宽：" + imgSize[0] + "  高：" + imgSize[1]);
            // The same temp.jpg in the app data directory is overwritten on every call.
            final File picFile = new File(BaseApplication.getInstance().getDataDirPath(), "temp.jpg");
            if (!picFile.exists()) {
                try {
                    picFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            boolean compressSuccess = ImageCompressor.compress(filePath, picFile.getAbsolutePath(), 1600, Bitmap.CompressFormat.JPEG, 80);
            // If compression fails, filePath still points to the original image, which is then
            // sent at full size.
            if (compressSuccess) {
                filePath = picFile.getAbsolutePath();
            }
        }
        // Request body: "prob" false and "img" holding the Base64 of the file bytes.
        // Base64.DEFAULT inserts line breaks into the encoded text.
        JSONObject jObj = new JSONObject();
        try {
            FileInputStream fis = new FileInputStream(new File(filePath));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] b1 = new byte[1024];
            int len;
            // Copies the file in 1 KB chunks until read returns -1 at end of stream.
            while ((len = fis.read(b1, 0, 1024)) > -1) {
                baos.write(b1, 0, len);
            }
            fis.close();
            byte[] bytes = Base64.encode(baos.toByteArray(), Base64.DEFAULT);
            jObj.put("prob", false);
            jObj.put("img", new String(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Declared outside the try so the finally block can close whatever was opened, even after
        // a failure part-way through.
        HttpURLConnection connection = null;
        OutputStream os = null;
        InputStream is = null;
        try {
            URL url = new URL("https://ocrapi-document.taobao.com/ocrservice/document");
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // appCode is empty unless CourierPrefs.isAliOpen was true in onCreate.
            connection.setRequestProperty("Authorization", "APPCODE " + appCode);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] b = jObj.toString().getBytes("utf-8");
            os = connection.getOutputStream();
            os.write(b, 0, b.length);
            os.flush();
            // A non-200 reply is read from the error stream, so the server's error body can be
            // logged below.
            if (connection.getResponseCode() == 200) {
                is = connection.getInputStream();
            } else {
                is = connection.getErrorStream();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] b1 = new byte[1024];
            int len;
            while ((len = is.read(b1, 0, 1024)) > 0) {
                baos.write(b1, 0, len);
            }
            // getResponseCode returns the code already received, so this second call does not send
            // the request again.
            if (connection.getResponseCode() == 200) {
                final JSONObject result = new JSONObject(new String(baos.toByteArray()));
                Logger.d("得到结果：" + result.toString());
                final String content = JsonUtils.getStringOrEmpty(result, "content");
                // The handler belongs to the main thread, and posting at the front of the queue
                // runs this update before other pending UI messages.
                handler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        if (content != null) {
                            // Reports the OCR result to the server, request code 1, before the
                            // text is shown.
                            requestOcrResult();
                        }
                        EditText input;
                        if (isReceiverContact) {
                            input = receiverContactsInput;
                        } else {
                            input = sendContactsInput;
                        }
                        // The text only lands in the contacts input; the user still presses the
                        // matching enter button to parse it into fields.
                        input.setText(content);
                    }
                });
            } else {
                Logger.d("发生错误：" + new String(baos.toByteArray()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(os);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Accepts null, and logs instead of throwing on IOException, so in the finally above a failure
     * closing one stream still lets the other stream close and the connection disconnect.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every trimmed field into express before the result is returned. The area text is
     * stored whole in empNo and also split on "-": "A-B-C" gives sendArea "C" and city "B"; "A-B"
     * sets only sendArea "B"; text without a dash becomes sendArea as-is. empPhone must hold at
     * least one element.
     */
    private void fillAddressFromFields() {
        express.sendAddress.empName = sendNameEdit.getText().toString().trim();
        express.sendAddress.empPhone[0] = sendPhoneEdit.getText().toString().trim();
        express.sendAddress.empNo = sendAreaView.getText().toString().trim();
        express.sendAddress.empAddress = sendAddrEdit.getText().toString().trim();
        String area = sendAreaView.getText().toString().trim();
        if (area.contains("-")) {
            String[] areas = area.split("-");
            ((SubExpress) express).sendArea = areas[areas.length - 1];
            if (areas.length > 2) {
                ((SubExpress) express).city = areas[1];
            }
        } else {
            ((SubExpress) express).sendArea = area;
        }
        express.receiverAddress.empName = receiverNameEdit.getText().toString().trim();
        express.receiverAddress.empPhone[0] = receiverPhoneEdit.getText().toString().trim();
        express.receiverAddress.empNo = receiverAreaView.getText().toString().trim();
        express.receiverAddress.empAddress = receiverAddrEdit.getText().toString().trim();
        ((SubExpress) express).idCard = sendIdCardEdit.getText().toString().trim();
        // The receiver area follows the same split rule, filling revArea and, with three or more
        // parts, revCity.
        area = receiverAreaView.getText().toString().trim();
        if (area.contains("-")) {
            String[] areas = area.split("-");
            ((SubExpress) express).revArea = areas[areas.length - 1];
            if (areas.length > 2) {
                ((SubExpress) express).revCity = areas[1];
            }
        } else {
            ((SubExpress) express).revArea = area;
        }
    }

    /**
     * Must run after bindTitleViews, because it uses sureButton and the location icons bound
     * there. Fixed buttons go to onClick; OCR, parse, clear and voice controls get their own
     * listeners.
     */
    protected void bindClickListeners() {
        findViewById(R.id.title_id_left).setOnClickListener(this);// 返回
        sureButton.setOnClickListener(this);// 确认
        findViewById(R.id.send_address_rl).setOnClickListener(this);// 修改寄件人区域
        findViewById(R.id.receiver_address_rl).setOnClickListener(this);// 修改收件人区域
        sendLocationIcon.setOnClickListener(this);
        receiverLocationIcon.setOnClickListener(this);


        // Does not open the camera directly. It asks the server for permission (request code 2),
        // and onResponse opens the photo dialog only when the reply allows it.
        findViewById(R.id.tvRec1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("tvRec1 onClick");
                isReceiverContact = false;
                requestWaybillOcr();
            }
        });

        findViewById(R.id.tvEnter1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses pasted free text into name, phone, address and area. Each non-empty part
                // overwrites its field; empty parts leave the field unchanged.
                String info = sendContactsInput.getText().toString().trim();
                if (info.length() == 0) {
                    showShortToast("请输入或上传联系人信息");
                } else {
                    isReceiverContact = false;
                    JSONObject o = AddressTextUtils.parseContact(info);
                    String name = JsonUtils.getStringOrEmpty(o, "name").trim();
                    if (name.length() > 0) {
                        sendNameEdit.setText(name);
                    }
                    String phone = JsonUtils.getStringOrEmpty(o, "phone").trim();
                    if (phone.length() > 0) {
                        sendPhoneEdit.setText(phone);
                    }
                    String address = JsonUtils.getStringOrEmpty(o, "addr").trim();
                    if (address.length() > 0) {
                        sendAddrEdit.setText(address);
                    }
                    String area = JsonUtils.getStringOrEmpty(o, "area").trim();
                    if (area.length() > 0) {
                        // For area "X" and address "Y" the POI query is "XY"; if it finds nothing,
                        // the area alone is formatted into the area view.
                        String s = area + address;
                        searchPoiAndFill(sendAreaView, s, area);
                    }
                }
            }
        });

        findViewById(R.id.tvClear1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendContactsInput.setText("");
            }
        });

        findViewById(R.id.tvRec2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("tvRec2 onClick");
                isReceiverContact = true;
                requestWaybillOcr();
            }
        });

        // Receiver counterpart of tvEnter1: same parsing, but it fills the receiver fields and the
        // receiver area view.
        findViewById(R.id.tvEnter2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = receiverContactsInput.getText().toString().trim();
                if (info.length() == 0) {
                    showShortToast("请输入或上传联系人信息");
                } else {
                    isReceiverContact = true;
                    JSONObject o = AddressTextUtils.parseContact(info);
                    String name = JsonUtils.getStringOrEmpty(o, "name").trim();
                    if (name.length() > 0) {
                        receiverNameEdit.setText(name);
                    }
                    String phone = JsonUtils.getStringOrEmpty(o, "phone").trim();
                    if (phone.length() > 0) {
                        receiverPhoneEdit.setText(phone);
                    }
                    String address = JsonUtils.getStringOrEmpty(o, "addr").trim();
                    if (address.length() > 0) {
                        receiverAddrEdit.setText(address);
                    }
                    String area = JsonUtils.getStringOrEmpty(o, "area").trim();
                    if (area.length() > 0) {
                        String s = area + address;
                        searchPoiAndFill(receiverAreaView, s, area);
                    }
                }
            }
        });

        findViewById(R.id.tvClear2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiverContactsInput.setText("");
            }
        });

        // Press and hold to talk. Returning true for ACTION_DOWN is what makes the later ACTION_UP
        // or ACTION_CANCEL events reach this listener to stop recognition.
        findViewById(R.id.ivVoice1).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.d("语音识别");
                    voiceMode = 1;
                    startVoice();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    stopVoice();
                }
                return true;
            }
        });
    }

    /**
     * Stops whichever recognizer exists. Exceptions are caught and logged so a failed stop never
     * escapes the touch handler.
     */
    private void stopVoice() {
        try {
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            if (asrClient != null) {
                asrClient.send("asr.stop", "{}", null, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVoice() {
        Logger.d("voiceRec");
        Logger.d("asr.send()");
        // asrClient is not null-checked here; it is created at the end of onCreate, before any
        // touch can arrive.
        asrClient.send("asr.start", "{\"accept-audio-data\":false,\"disable-punctuation\":false,\"accept-audio-volume\":true,\"pid\":1736}", null, 0, 0);
    }

    /**
     * Opens a bottom popup with a camera and a gallery button. Both use the library's crop screen
     * and compress to at most 1600 px and 800*1024 = 819200 bytes, keeping the raw file. The
     * outcome comes back through onActivityResult to takeSuccess, takeFail or takeCancel.
     */
    private void showPhotoDialog() {
        photoFile = new File(CompontApplication.getInstance().getRootDirPath(), System.currentTimeMillis() + ".jpg");
        photoPopup = new CameraGalleryPopup(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropOptions cropOptions = new CropOptions.Builder().setWithOwnCrop(false).create();
                CompressConfig compressConfig = new CompressConfig.Builder().setMaxPixel(1600).enableReserveRaw(true).setMaxSize(800 * 1024).enablePixelCompress(true).create();
                if (v.getId() == R.id.btnXiangJi) {
                    getPhotoHelper().onEnableCompress(compressConfig, true).onPickFromCaptureWithCrop(Uri.fromFile(photoFile), cropOptions);
                } else if (v.getId() == R.id.btnTuKu) {
                    getPhotoHelper().onEnableCompress(compressConfig, true).onPickFromGalleryWithCrop(Uri.fromFile(photoFile), cropOptions);
                }
                photoPopup.dismiss();
            }
        });
        photoPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the app code and a success status after an OCR reply; the response, request code 1, is
     * only logged.
     */
    private void requestOcrResult() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("APPCODE", appCode);
        params.addBodyParameter("reqStatus", "success");
        requestHelper = new CourierRequest(this, this, R.string.process_wait, R.string.process_fail, 1);
        requestHelper.request(getString(R.string.server_url) + "/aliRecognize/totalAliRecognize", params);
    }

    /**
     * Same endpoint as requestOcrResult plus getNum=1; its response, request code 2, decides in
     * onResponse whether a photo may be taken.
     */
    private void requestWaybillOcr() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("APPCODE", appCode);
        params.addBodyParameter("reqStatus", "success");
        params.addBodyParameter("getNum", "1");
        requestHelper = new CourierRequest(this, this, R.string.process_wait, R.string.process_fail, 2);
        requestHelper.request(getString(R.string.server_url) + "/aliRecognize/totalAliRecognize", params);
    }

    /**
     * 计算两点间的路线
     * 需要已经获得寄件人坐标、收件人坐标
     */
    private void planRoute() {
        LatLonPoint start = new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
        LatLonPoint end = new LatLonPoint(endLatLng.latitude, endLatLng.longitude);
        LatLonPoint startPoint = start;
        LatLonPoint endPoint = end;
        if (startPoint == null) {
            showShortToast("请确认寄件地址是否正确");
        } else if (endPoint == null) {
            showShortToast("请选择收件地址");
        } else {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * Returns the first element or "". For {"123","456"} the result is "123"; an array
     * StringUtils.isEmptyArray reports as empty, or a null first element, gives "".
     */
    protected String joinFirst(String[] items) {
        if (StringUtils.isEmptyArray(items) || items[0] == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(items[0]);
        return sb.toString();
    }

    /**
     * Binds the form views. Phone inputs are capped at 12 characters with a numeric keypad.
     * onCreate reads distance from the intent before calling this, so a non-zero value passed in
     * is shown at once.
     */
    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        sendNameEdit = (EditText) findViewById(R.id.send_name);
        sendIdCardEdit = (EditText) findViewById(R.id.send_idcard);
        sendPhoneEdit = (EditText) findViewById(R.id.send_phone);
        sendAddrEdit = (EditText) findViewById(R.id.send_addr);
        sendAreaView = (TextView) findViewById(R.id.send_address);

        receiverNameEdit = (EditText) findViewById(R.id.receiver_name);
        receiverPhoneEdit = (EditText) findViewById(R.id.receiver_phone);
        receiverAddrEdit = (EditText) findViewById(R.id.receiver_addr);
        receiverAreaView = (TextView) findViewById(R.id.receiver_address);
        sureButton = (Button) findViewById(R.id.waybill_info_sure);
        sendContactsInput = (EditText) findViewById(R.id.etRec1);
        receiverContactsInput = (EditText) findViewById(R.id.etRec2);
        sendPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        sendPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        receiverPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        receiverPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        sendLocationIcon = (ImageView) findViewById(R.id.send_addr_location);
        receiverLocationIcon = (ImageView) findViewById(R.id.rev_addr_location);
        distanceView = (TextView) findViewById(R.id.distance_addr);
        if (distance != 0) {
            distanceView.setText(DistanceFormatter.format(distance));
        }
    }

    /**
     * Failed requests are ignored. Code 2 is the OCR permission check: num above 0 allows a photo,
     * with respMsg shown first in an alert whose confirm opens the photo dialog, or the dialog
     * opens directly when respMsg is empty. num of 0 or less only shows respMsg.
     */
    @Override
    public void onResponse(int requestCode, ResponseBean json, boolean success) {
        if (!success) {
            return;
        }
        switch (requestCode) {
            case 1:
                Logger.d(json.getData().toString());
                break;
            case 2:
                JSONObject data = json.getData();
                final String respMsg = JsonUtils.getStringOrEmpty(data, "respMsg");
                // A missing "num" defaults to 0 and so is treated as a refusal.
                int num = JsonUtils.getIntOrDefault(data, "num", 0);
                if (num > 0) {
                    if (respMsg.length() > 0) {
                        // The 200 ms delay goes through the main-thread handler before the alert
                        // is shown.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showAlert(R.string.dialog_title, respMsg, R.string.dialog_sure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showPhotoDialog();
                                    }
                                });
                            }
                        }, 200);
                    } else {
                        showPhotoDialog();
                    }
                } else {
                    Logger.d("当前线程：" + Thread.currentThread().getName());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showAlert(R.string.dialog_title, respMsg, R.string.dialog_sure, null);
                        }
                    }, 200);
                    Logger.d(respMsg);
                }
                break;
        }
    }

    @Override
    public void takeSuccess(String filePath) {
        Logger.d("takeSuccess:" + filePath);
        int[] i = decodeImageSize(filePath);
        if (i != null && i.length == 2) {
            Logger.d("宽：" + i[0] + "   高：" + i[1]);
            try {
                FileInputStream is = new FileInputStream(new File(filePath));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] b1 = new byte[1024];
                int len = 0;
                while ((len = is.read(b1, 0, 1024)) > 0) {
                    baos.write(b1, 0, len);
                }
                is.close();
                byte[] b = baos.toByteArray();
                Logger.d("数据长度：" + b.length + "字节");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final String imgPath = filePath;
        new Thread() {
            @Override
            public void run() {
                recognizeImage(imgPath);
            }
        }.start();
    }

    /**
     * Stores the query in poiQuery so onPoiSearched can tell its own results apart; the activity
     * is the listener, and only the first page of two items is requested.
     */
    protected void searchPoi(String query, String city) {
        poiQuery = new PoiSearch.Query(query, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiQuery.setPageSize(2);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(0);// 设置查第一页
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void takeFail(String msg) {
        Logger.d("takeFail:  msg:" + msg);
        showShortToast("操作已失败：" + msg);
    }

    // 联系人信息
    private JSONObject contactsJson;

    @Override
    protected void initData() {
        super.initData();

        if (express == null) {
            showShortToast("数据有误!");
            exitPage();
        } else {
            sendNameEdit.setText(express.sendAddress.empName);
            sendIdCardEdit.setText(((SubExpress) express).idCard);
            sendPhoneEdit.setText(joinFirst(express.sendAddress.empPhone));
            sendAddrEdit.setText(express.sendAddress.empAddress);
            String sendArea = null;
            if (!StringUtils.isBlank(express.sendAddress.empNo)) {
                sendAreaView.setText(express.sendAddress.empNo);
                sendArea = express.sendAddress.empNo;
            } else if (CompontApplication.packagePath != null) {
                sendAreaView.setText(CompontApplication.packagePath);
                sendArea = CompontApplication.packagePath;
            }
            if (sendArea != null && sendArea.contains("-")) {
                String[] areas = sendArea.split("-");
                ((SubExpress) express).sendArea = areas[areas.length - 1];
                if (areas.length > 2) {
                    ((SubExpress) express).city = areas[1];
                }
            }

            receiverNameEdit.setText(express.receiverAddress.empName);
            receiverPhoneEdit.setText(joinFirst(express.receiverAddress.empPhone));
            receiverAddrEdit.setText(express.receiverAddress.empAddress);
            if (!StringUtils.isBlank(express.receiverAddress.empNo)) {
                receiverAreaView.setText(express.receiverAddress.empNo);
            }

            String rev = express.receiverAddress.empNo;
            if (rev != null && rev.contains("-")) {
                String[] areas = rev.split("-");
                ((SubExpress) express).revArea = areas[areas.length - 1];
                if (areas.length > 2) {
                    ((SubExpress) express).revCity = areas[1];
                }
            }

            // An empty stored string fails to parse, so contactsJson stays null until confirm
            // creates it.
            String savedContacts = getSession().getString(this, "savedContacts", "");
            try {
                contactsJson = new JSONObject(savedContacts);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            findViewById(R.id.ivSendName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WaybillInfoEditActivity.this, ContactsActivity.class);
                    startActivityForResult(intent, 256);
                }
            });
            // Opens the same contacts screen as the sender button, but with request code 257, so
            // onActivityResult fills the receiver fields instead.
            findViewById(R.id.ivRevName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WaybillInfoEditActivity.this, ContactsActivity.class);
                    startActivityForResult(intent, 257);
                }
            });

        }
    }

    // 语音识别模式
    private int voiceMode = 1;
    // 阿里云APPCODE
    private String appCode = "";


    /**
     * Created lazily by getPhotoHelper with the activity as result listener. onCreate calls it
     * first, so saved capture state can be restored.
     */
    private TakePhoto photoHelper;

    public TakePhoto getPhotoHelper() {
        if (photoHelper == null) {
            photoHelper = new TakePhotoImpl(getActivity(), this);
        }
        return photoHelper;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast and focusing
     * that field where it can. A rule applies only when its "require" key is "Y". Phones shorter
     * than 6 trimmed characters are rejected: "12345" fails, "123456" passes.
     */
    public boolean validateInputs() {
        boolean checkInput = true;
        JSONObject jo = null;
        try {
            jo = new JSONObject(getSession().getString(this, "require", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(sendNameEdit)
                && JsonUtils.getStringOrEmpty(jo, "sendName").equals("Y")) {
            checkInput = false;
            showShortToast("请输入寄件人姓名!");
            ViewUtils.focusAndSelectAll(sendNameEdit);
        } else if (StringUtils.isEmpty(sendIdCardEdit)
                && JsonUtils.getStringOrEmpty(jo, "idCard").equals("Y")) {
            checkInput = false;
            showShortToast("请输入身份证号码!");
        } else if (StringUtils.isEmpty(this.sendPhoneEdit)
                && JsonUtils.getStringOrEmpty(jo, "sendPhone").equals("Y")) {
            checkInput = false;
            showShortToast("请输入寄件人电话!");
            ViewUtils.focusAndSelectAll(this.sendPhoneEdit);
        } else if (this.sendPhoneEdit.getText().toString().trim().length() < 6
                && JsonUtils.getStringOrEmpty(jo, "sendPhone").equals("Y")) {
            checkInput = false;
            showShortToast("寄件人电话有误!");
            ViewUtils.focusAndSelectAll(this.sendPhoneEdit);
        } else if (StringUtils.isEmpty(sendAreaView)
                && JsonUtils.getStringOrEmpty(jo, "sendArea").equals("Y")) {
            checkInput = false;
            showShortToast("请选择寄件人所在大区");
        } else if (StringUtils.isEmpty(sendAddrEdit)
                && JsonUtils.getStringOrEmpty(jo, "sendAddr").equals("Y")) {
            checkInput = false;
            showShortToast("请输入寄件详细地址");
            ViewUtils.focusAndSelectAll(sendAddrEdit);
        } else if (StringUtils.isEmpty(receiverNameEdit)
                && JsonUtils.getStringOrEmpty(jo, "revName").equals("Y")) {
            checkInput = false;
            showShortToast("请输入收件人姓名!");
            ViewUtils.focusAndSelectAll(receiverNameEdit);
        } else if (StringUtils.isEmpty(receiverPhoneEdit)
                && JsonUtils.getStringOrEmpty(jo, "revPhone").equals("Y")) {
            checkInput = false;
            showShortToast("请输入收件人电话!");
            ViewUtils.focusAndSelectAll(receiverPhoneEdit);
        } else if (receiverPhoneEdit.getText().toString().trim().length() < 6
                && JsonUtils.getStringOrEmpty(jo, "revPhone").equals("Y")) {
            checkInput = false;
            showShortToast("收件人电话有误!");
            ViewUtils.focusAndSelectAll(receiverPhoneEdit);
        } else if (StringUtils.isEmpty(receiverAreaView)
                && JsonUtils.getStringOrEmpty(jo, "revArea").equals("Y")) {
            checkInput = false;
            showShortToast("请选择收件人所在大区!");
        } else if (StringUtils.isEmpty(receiverAddrEdit)
                && JsonUtils.getStringOrEmpty(jo, "revAddr").equals("Y")) {
            checkInput = false;
            showShortToast("请输入收件人详细地址!");
            ViewUtils.focusAndSelectAll(receiverAddrEdit);
        }

        return checkInput;
    }

    /**
     * Created during activity construction on the main thread, so runnables posted from the OCR
     * worker thread run where views may be changed.
     */
    Handler handler = new Handler();

    /**
     * Every result goes to the photo helper first, so capture and crop results reach takeSuccess.
     * Anything not RESULT_OK is then dropped. Code 0 comes from MapActivity, and 256 and 257 from
     * the contacts screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        getPhotoHelper().onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0:
                String rev = intent.getStringExtra("area");
                if (!StringUtils.isBlank(rev)) {
                    receiverAreaView.setText(rev);
                }
                String receiverAddress = intent.getStringExtra("address");
                if (!StringUtils.isBlank(receiverAddress)) {
                    receiverAddrEdit.setText(receiverAddress);
                }
                // A missing "dis" resets distance to 0, and the view keeps whatever text it
                // already had.
                distance = intent.getFloatExtra("dis", 0);
                if (distance != 0) {
                    distanceView.setText(DistanceFormatter.format(distance));
                }
                break;
            case 256://查询寄件人的联系人
                try {
                    // The picked contact arrives as a JSON string in "data". It fills the sender
                    // fields and is mirrored into express at once, so the two agree even before
                    // confirm.
                    JSONObject object = new JSONObject(intent.getStringExtra("data"));
                    sendNameEdit.setText(JsonUtils.getStringOrEmpty(object, "name"));
                    sendPhoneEdit.setText(JsonUtils.getStringOrEmpty(object, "phone"));
                    sendAreaView.setText(JsonUtils.getStringOrEmpty(object, "area"));
                    sendAddrEdit.setText(JsonUtils.getStringOrEmpty(object, "address"));
                    express.sendAddress.empName = sendNameEdit.getText().toString().trim();
                    express.sendAddress.empPhone[0] = sendPhoneEdit.getText().toString().trim();
                    express.sendAddress.empNo = sendAreaView.getText().toString().trim();
                    express.sendAddress.empAddress = sendAddrEdit.getText().toString().trim();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 257://查询收件人的联系人
                try {
                    JSONObject object = new JSONObject(intent.getStringExtra("data"));
                    receiverNameEdit.setText(JsonUtils.getStringOrEmpty(object, "name"));
                    receiverPhoneEdit.setText(JsonUtils.getStringOrEmpty(object, "phone"));
                    receiverAreaView.setText(JsonUtils.getStringOrEmpty(object, "area"));
                    receiverAddrEdit.setText(JsonUtils.getStringOrEmpty(object, "address"));
                    express.receiverAddress.empName = receiverNameEdit.getText().toString().trim();
                    express.receiverAddress.empPhone[0] = receiverPhoneEdit.getText().toString().trim();
                    express.receiverAddress.empNo = receiverAreaView.getText().toString().trim();
                    express.receiverAddress.empAddress = receiverAddrEdit.getText().toString().trim();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult arg0, int arg1) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.waybill_info_sure) {
            if (validateInputs()) {
                HashMap<String, String> umengParams = new HashMap<String, String>();
                umengParams.put("eidt", "daishou_save");
                MobclickAgent.onEventValue(getContext(), "_edit", umengParams, 0);
                fillAddressFromFields();
                JSONObject jo = null;
                try {
                    jo = new JSONObject(getSession().getString(this, "require", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // With AUTO, both sender area and address must be non-empty for the lookup to
                // start; otherwise no search runs and the page stays open.
                if (JsonUtils.getStringOrEmpty(jo, "freight_type").equals("AUTO")) {
                    if (express.sendAddress.empNo != null && !express.sendAddress.empNo.equals("") && express.sendAddress.empAddress != null && !express.sendAddress.empAddress.equals("")) {
                        searchPoi(express.sendAddress.empNo + express.sendAddress.empAddress, ((SubExpress) express).city);
                        // Reset after the search starts; the callback arrives later and reads step
                        // 0 as the sender step.
                        geocodeStep = 0;
                        showLoading("正在计算运费,请稍等...", (DialogInterface.OnKeyListener) null);
                    }
                } else {
                    // Without AUTO, the current distance is returned as it stands and the page
                    // closes.
                    Intent intent = new Intent();
                    intent.putExtra("data", express);
                    intent.putExtra("distance", distance);
                    setResult(RESULT_OK, intent);
                    exitPage();
                }

                // 保存联系人
                if (contactsJson == null) {
                    contactsJson = new JSONObject();
                }
                String name = express.sendAddress.empName;
                String phone = express.sendAddress.empPhone[0];
                String area = express.sendAddress.empNo;
                String address = express.sendAddress.empAddress;
                // Fields are joined without a separator, e.g. "A" + "123456" + "P-C-D" + "No.1"
                // gives the key "A123456P-C-DNo.1".
                String key = name + phone + area + address;
                JSONObject contact = new JSONObject();
                try {
                    contact.put("name", name);
                    contact.put("phone", phone);
                    contact.put("area", area);
                    contact.put("address", address);
                    contactsJson.put(key, contact);
                    // Only the sender is also kept as "lastSendInfo".
                    getSession().putString(this, "lastSendInfo", contact.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                name = express.receiverAddress.empName;
                phone = express.receiverAddress.empPhone[0];
                area = express.receiverAddress.empNo;
                address = express.receiverAddress.empAddress;
                key = name + phone + area + address;
                contact = new JSONObject();
                try {
                    contact.put("name", name);
                    contact.put("phone", phone);
                    contact.put("area", area);
                    contact.put("address", address);
                    contactsJson.put(key, contact);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole map is written back, including entries loaded in initData.
                getSession().putString(this, "savedContacts", contactsJson.toString());
            }
        } else if (id == R.id.send_address_rl) {// 寄件人所在大区
            // 动态加载省市区列表
            showLoading("正在更新省市区列表...", (DialogInterface.OnKeyListener) null);
            // Loads the province/city/district list, then opens a picker. A picked "A-B-C" sets
            // city to "B" and shows the full text; sendArea itself is updated only later, by
            // fillAddressFromFields on confirm.
            AddressData.loadAddresses(WaybillInfoEditActivity.this, getSession(), new AddressData.AddressCallback() {
                @Override
                public void onAddressesLoaded(ArrayList<AddressBean> addresses) {
                    hideDialogs();
                    sendAreaPicker = new AddressPickerDialog(WaybillInfoEditActivity.this, new AddressPickerDialog.AddressCallback() {
                        @Override
                        public void onAddressPicked(Object address) {
                            if (address instanceof String) {
                                String addressString = (String) address;
                                // 自动获取市级别名称
                                if (addressString.contains("-")) {
                                    String[] areas = addressString.split("-");
                                    if (areas.length > 2) {
                                        String city = areas[1];
                                        ((SubExpress) express).city = city;
                                    }
                                }
                                sendAreaView.setText((String) address);
                            }
                        }
                    }).build().setCancelableFlag(true).setTouchOutsideCancel(true).setTitleText("区域选择");
                    sendAreaPicker.present();

                }
            }, true);

        } else if (id == R.id.receiver_address_rl) {// 收件人的大区
            // 动态加载省市区列表
            showLoading("正在更新省市区列表...", (DialogInterface.OnKeyListener) null);
            // Receiver counterpart: a picked value with three or more parts sets revCity from its
            // middle part.
            AddressData.loadAddresses(WaybillInfoEditActivity.this, getSession(), new AddressData.AddressCallback() {
                @Override
                public void onAddressesLoaded(ArrayList<AddressBean> addresses) {
                    hideDialogs();
                    receiverAreaPicker = new AddressPickerDialog(WaybillInfoEditActivity.this, new AddressPickerDialog.AddressCallback() {
                        @Override
                        public void onAddressPicked(Object address) {
                            if (address instanceof String) {
                                String addressString = (String) address;
                                // 自动获取市级别名称
                                if (addressString.contains("-")) {
                                    String[] areas = addressString.split("-");
                                    if (areas.length > 2) {
                                        String city = areas[1];
                                        ((SubExpress) express).revCity = city;
                                    }
                                }
                                receiverAreaView.setText((String) address);
                            }
                        }
                    }).build().setCancelableFlag(true).setTouchOutsideCancel(true).setTitleText("区域选择");
                    receiverAreaPicker.present();
                }
            }, true);

        } else if (id == R.id.send_addr_location) {
            // Sender target, then a one-shot fix whose reverse-geocoded address fills the sender
            // fields in onRegeocodeSearched.
            locationTarget = 0;
            if (locationClient != null) {
                locationClient.startLocation();
            }
        } else if (id == R.id.rev_addr_location) {
            // The map screen needs the sender area and address, plus city and revCity, as extras;
            // its result returns with request code 0.
            if (StringUtils.isEmpty(sendAreaView) || StringUtils.isEmpty(sendAddrEdit)) {
                showShortToast("请完善寄件人地址");
                return;
            }
            if (StringUtils.isBlank(((SubExpress) express).city)) {
                showShortToast("请完善寄件人区域");
                return;
            }
            if (StringUtils.isBlank(((SubExpress) express).revCity)) {
                showShortToast("请完善收件人区域");
                return;
            }
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtra("data", sendAddrEdit.getText().toString().trim());
            intent.putExtra("area", ((SubExpress) express).revArea);
            intent.putExtra("sendArea", ((SubExpress) express).sendArea);
            intent.putExtra("city", ((SubExpress) express).city);
            intent.putExtra("revCity", ((SubExpress) express).revCity);
            intent.putExtra("revData", receiverAddrEdit.getText().toString());
            launchForResult(intent, 0);
        }
    }

    /**
     * Order matters: the photo helper restores state first, the intent extras are read before the
     * views that show them, and views are bound before tips, listeners and data. The OCR rows and
     * appCode are enabled only when CourierPrefs.isAliOpen is true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPhotoHelper().onCreate(savedInstanceState);
        setContentView(R.layout.waybill_info_edit);
        express = (Express) getIntent().getSerializableExtra("data");
        distance = getIntent().getFloatExtra("distance", 0);
        bindTitleViews();
        initTips();
        bindClickListeners();
        initData();
        initLocation();
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(this);

        if (CourierPrefs.isAliOpen(getContext())) {
            findViewById(R.id.llRec1).setVisibility(View.VISIBLE);
            findViewById(R.id.llRec2).setVisibility(View.VISIBLE);
            appCode = CourierPrefs.getAppCode(getContext());
        }

        //初始化语音识别
        asrClient = EventManagerFactory.create(this, "asr");
        asrClient.registerListener(speechListener);
    }

    /**
     * Only logs speech events; no recognized text is written into any field here.
     */
    EventListener speechListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] bytes, int offset, int length) {
            Logger.d("onEvent name:\tparams:" + params + "\tdata:" + Arrays.toString(bytes) + "\toffset:" + offset + "\tlength:" + length);
            if (name.equals("asr.ready")) {
                Logger.d("引擎就绪，可以说话，一般在收到此事件后通过UI通知用户可以说话了");
            }
            if (name.equals("asr.partial")) {
                Logger.d("一句话的临时结果，最终结果及语义结果");
            }
        }
    };

    /**
     * Releases the location client and nulls it so later clicks skip starting it, and detaches the
     * speech listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (asrClient != null) {
            asrClient.unregisterListener(speechListener);
        }
    }

    /**
     * Always closes the loading dialog. On success with at least one path, the first path's
     * distance is returned with express and the page closes; other outcomes leave the page open
     * with no message.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        hideDialogs();
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    distance = drivePath.getDistance();
                    Intent intent = new Intent();
                    intent.putExtra("data", express);
                    intent.putExtra("distance", distance);
                    setResult(RESULT_OK, intent);
                    exitPage();
                }
            }
        }
    }

    /**
     * Two-step geocode chain on geocodeStep. Step 0 stores the sender point and, when the receiver
     * area and address are non-empty, geocodes the receiver address within revCity. Step 1 stores
     * the receiver point and plans the route. An empty list, or another code, ends the chain with
     * a toast.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LatLonPoint latLonPoint = address.getLatLonPoint();
                if (geocodeStep == 0) {
                    geocodeStep = 1;
                    startLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    // With an empty receiver area or address, no second query starts.
                    if (express.receiverAddress.empNo != null && !express.receiverAddress.empNo.equals("") && express.receiverAddress.empAddress != null && !express.receiverAddress.empAddress.equals("")) {
                        GeocodeQuery query = new GeocodeQuery(express.receiverAddress.empAddress, ((SubExpress) express).revCity);
                        // 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
                        geocodeSearch.getFromLocationNameAsyn(query);
                        geocodeStep = 1;
                    }
                } else if (geocodeStep == 1) {
                    endLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    planRoute();
                }
            } else {
                // 地址有误
                hideDialogs();
                if (geocodeStep == 0) {
                    showShortToast("请填写正确的寄件地址,以便计算快递运费");
                } else if (geocodeStep == 1) {
                    showShortToast("请填写正确的收件地址,以便计算快递运费");
                }
            }
        } else {
            hideDialogs();
            showShortToast("请完善地址信息");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {
    }

    /**
     * Accepts only results for the current poiQuery; other results are dropped without a message.
     * It prefers the first item whose district name contains the expected district, sendArea in
     * step 0 or revArea in step 1, and otherwise takes the first item. With districts "X" and "Y"
     * and sendArea "Y", step 0 picks the second item.
     */
    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                Logger.d("onPoiSearched:" + result.toString());
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        PoiItem item = null;
                        for (PoiItem poiItem : poiItems) {
                            if ((geocodeStep == 0 && poiItem.getAdName().contains(((SubExpress) express).sendArea)) ||
                                    (geocodeStep == 1 && poiItem.getAdName().contains(((SubExpress) express).revArea))) {
                                item = poiItem;
                                break;
                            }
                        }
                        if (item == null) {
                            item = poiItems.get(0);
                        }
                        LatLonPoint latLonPoint = item.getLatLonPoint();
                        Logger.d("LatLonPoint:" + latLonPoint.toString());
                        // Step 0 stores the sender point and immediately searches the receiver;
                        // step 1 stores the receiver point and plans the route.
                        if (geocodeStep == 0) {
                            geocodeStep = 1;
                            startLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            searchPoi(express.receiverAddress.empNo + express.receiverAddress.empAddress, ((SubExpress) express).revCity);
                        } else if (geocodeStep == 1) {
                            endLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            planRoute();
                        }
                    } else {
                        hideDialogs();
                        if (geocodeStep == 0) {
                            showShortToast("请填写正确的寄件地址,以便计算快递运费");
                        } else if (geocodeStep == 1) {
                            showShortToast("请填写正确的收件地址,以便计算快递运费");
                        }
                    }
                }
            }
        } else {
            hideDialogs();
            showShortToast("请完善地址信息");
        }
    }

    /**
     * Splits a reverse-geocoded address into detail text and a dash area. Formatted text "PCDRoad
     * 1", with province P, city C and district D, becomes detail "Road 1" and area "P-C-D".
     * locationTarget picks the side, and the city is stored for the map screen checks.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress address = result.getRegeocodeAddress();
                String fullAddress = address.getFormatAddress();
                String prefix = address.getProvince() + address.getCity()
                        + address.getDistrict();
                String city = address.getProvince() + "-"
                        + address.getCity() + "-" + address.getDistrict();
                // If the formatted address does not begin with the joined names, nothing is
                // removed and the full text is used.
                String detailAddress = fullAddress.replace(prefix, "");
                if (locationTarget == 0) {
                    sendAddrEdit.setText(detailAddress);
                    ((SubExpress) express).city = address.getCity();
                    sendAreaView.setText(city);
                } else if (locationTarget == 1) {
                    receiverAddrEdit.setText(detailAddress);
                    ((SubExpress) express).revCity = address.getCity();
                    receiverAreaView.setText(city);
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult arg0, int arg1) {
    }

    /**
     * Lets the photo helper save its capture state so a result still arrives if the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPhotoHelper().onSaveInstanceState(outState);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {
    }

    @Override
    public void takeCancel() {
        Logger.d("takeCancel");
        showShortToast("操作已取消");
    }

}
