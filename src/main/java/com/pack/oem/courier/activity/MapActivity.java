/*
 * Shows a map that locates the device, then finds the sender and recipient addresses in turn,
 * marks them, and plans a driving route between them so the route distance can be returned to the
 * caller. A background thread polls isLocated once a second and then posts to handler, which
 * starts a POI search for the sender address. The field stage decides what each search result
 * does: at 0 it moves the start marker and searches the recipient address, and at 1 it moves the
 * end marker and calls planRoute. The user can also pick a recipient in MapSearchActivity (request
 * code 2), which feeds the same end marker and route flow. The confirm button hands back the
 * distance and any picked area and address.
 */
package com.pack.oem.courier.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.DistanceFormatter;
import com.pack.oem.courier.overlay.RouteOverlay;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.view.title.CustomTitleBar;

import java.util.List;

public class MapActivity extends PackActivity implements AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {
    /**
     * 标示当前地址所在地方
     */
    private int stage = -1;

    private AMap aMap;
    private MapView mapView;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged passes fixes to the map's blue
     * dot only while this is non-null.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private GeocodeSearch geocodeSearch;
    private String city, inputAddress;
    private Marker endMarker, startMarker;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * wait thread's message runs searchPoi on that thread; it moves stage from -1 to 0 so the
     * result is treated as the sender address.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger.d("city=" + city + "  address=" + inputAddress);
            stage = 0;
            searchPoi(inputAddress, city);
        }
    };
    /**
     * Set true by the first successful fix in onLocationChanged; the wait thread polls it before
     * starting any search.
     */
    private boolean isLocated;
    /** Waits for the first fix; onDestroy interrupts it. */
    private Thread locateWaitThread;
    /**
     * Recipient city and address, searched in stage 1; reverseCity falls back to the fix's city
     * code when the intent has none.
     */
    private String reverseCity, reverseAddress;
    /**
     * District text used to pick the recipient result: the first POI or geocode entry whose
     * district contains it wins.
     */
    private String area;
    /**
     * District text used in stage 0 to pick the sender POI, the same way area is used for the
     * recipient.
     */
    private String sendArea;
    private PoiSearch poiSearch;
    /**
     * The latest POI query; onPoiSearched drops any result whose query is not equal to this one,
     * so only the newest search counts.
     */
    private PoiSearch.Query poiQuery;
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;
    private LinearLayout bottomLayout;
    private TextView distanceText, searchText;
    private Button sureButton;
    /**
     * Filled only from a MapSearchActivity result, as in "P-C-A" for province P, city C and area
     * A; null otherwise, and then not put in the reply.
     */
    private String selectedArea, selectedAddress;
    /**
     * Length of the first driving path, taken from onDriveRouteSearched; it stays 0 until a route
     * is found, and the confirm button reads 0 as no recipient chosen.
     */
    private float distance;
    /**
     * Sender position from the stage 0 search; onActivityResult puts the start marker back here
     * before planning a new route.
     */
    private LatLng startLatLng;
    private ProgressDialog progressDialog = null;
    private CustomTitleBar customTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.map);
        bindTitleViews();

        mapView = (MapView) findViewById(ResourceIds.Id2.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Both markers are added without a position; the search callbacks and onActivityResult set
        // their positions, and planRoute reads them back.
        if (aMap == null) {
            aMap = mapView.getMap();
            // 开始位置
            startMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(ResourceIds.Drawable2.start)));
            // 收件人位置
            endMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(ResourceIds.Drawable2.end)));
        }
        // Turning on the location layer makes the map call activate, which starts the location
        // client whose first fix releases the wait thread.
        initLocationStyle();
        bindClickListeners();
        initMapListeners();
    }

    private void initMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);

    }

    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle
                .myLocationIcon(BitmapDescriptorFactory
                        .fromResource(ResourceIds.Drawable2.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // This activity is the LocationSource, so the map drives location updates through activate
        // and deactivate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        customTitleBar = (CustomTitleBar) findViewById(ResourceIds.Id2.title);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewById(ResourceIds.Id2.bottom);
        distanceText = (TextView) findViewById(ResourceIds.Id2.distance);
        sureButton = (Button) findViewById(ResourceIds.Id2.sure);
        searchText = (TextView) findViewById(ResourceIds.Id2.search);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapActivity.this, MapSearchActivity.class);
                intent.putExtra("revCity", reverseCity);
                launchForResult(intent, 2);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A distance of exactly 0 means no route has been drawn yet, so the page stays
                // open and shows a toast.
                if (distance == 0) {
                    showShortToast("请选择收件地址!");
                } else {
                    Intent intent = new Intent();
                    // The reply always carries "dis" as a float; "area" and "address" are added
                    // only when the user picked a place in MapSearchActivity.
                    intent.putExtra("dis", distance);
                    if (selectedArea != null) {
                        intent.putExtra("area", selectedArea);
                    }
                    if (selectedAddress != null) {
                        intent.putExtra("address", selectedAddress);
                    }
                    setResult(RESULT_OK, intent);
                    exitPage();
                }

            }
        });
        initData();
    }

    /**
     * Reads the sender city and address, the recipient city and address, and both district filters
     * from the launching intent, then sets up the geocoder and route search that call back into
     * this activity.
     */
    protected void initData() {
        city = getIntent().getStringExtra("city");
        inputAddress = getIntent().getStringExtra("data");
        reverseCity = getIntent().getStringExtra("revCity");
        reverseAddress = getIntent().getStringExtra("revData");
        area = getIntent().getStringExtra("area");
        sendArea = getIntent().getStringExtra("sendArea");
        searchText.setText(reverseAddress);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // 等待定位成功后再开始搜索寄件地址
        locateWaitThread = new Thread() {
            @Override
            public void run() {
                while (isLocated == false) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        // The page is closed: stop waiting and start no search.
                        return;
                    }
                }
                handler.sendEmptyMessage(0);
            }
        };
        locateWaitThread.start();

    }

    /**
     * Starts an asynchronous search for the first 20 POIs matching the keyword; the result arrives
     * in onPoiSearched, which hides the progress dialog.
     */
    protected void searchPoi(String keyword, String city) {
        showProgress();
        poiQuery = new PoiSearch.Query(keyword, "", city);
        // 设置每页最多返回多少条poiitem
        poiQuery.setPageSize(20);
        // 设置查第一页
        poiQuery.setPageNum(0);
        // Limits the results to the given city; when city is null the query gets no city.
        poiQuery.setCityLimit(true);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            try {
                // The served location client declares Exception on its constructor.
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                Logger.d("定位客户端无法创建：" + e);
                return;
            }
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the MapSearchActivity pick: it keeps the area and address for the reply, shows
        // the address, and moves the end marker.
        if (resultCode == RESULT_OK && requestCode == 2) {
            selectedArea = data.getStringExtra("province") + "-" + data.getStringExtra("city") + "-"
                    + data.getStringExtra("area");
            selectedAddress = data.getStringExtra("address");
            searchText.setText(selectedAddress);
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            // A missing coordinate extra defaults to 0, so both must be non-zero before the
            // markers move and a route is planned.
            if (lat != 0 && lon != 0) {
                startMarker.setPosition(startLatLng);
                endMarker.setPosition(new LatLng(lat, lon));
                planRoute();
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Releasing the client and then interrupting the wait thread makes the thread return
        // without posting a search to a closed page.
        deactivate();
        locateWaitThread.interrupt();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        hideProgress();
        aMap.clear();// 清理地图上的所有覆盖物
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    driveRouteResult = result;
                    final DrivePath drivePath = driveRouteResult.getPaths().get(
                            0);
                    RouteOverlay drivingRouteOverlay = new RouteOverlay(
                            getContext(), aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setColorfulLine(true);
                    // Removing before adding keeps a single copy of the route lines if this
                    // overlay was drawn before.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // This is the value the confirm button returns as "dis" and the value its zero
                    // check tests.
                    distance = drivePath.getDistance();
                    distanceText.setText(DistanceFormatter
                            .format(distance));

                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {// 返回结果成功
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                Logger.d("s=" + result.getGeocodeAddressList().size());
                int size = result.getGeocodeAddressList().size();
                GeocodeAddress geocodeAddress = null;
                for (int i = 0; i < size; i++) {
                    GeocodeAddress ga = result.getGeocodeAddressList().get(i);
                    if (ga.getDistrict().contains(area)) {
                        geocodeAddress = ga;
                        break;
                    }
                }
                if (geocodeAddress == null) {
                    geocodeAddress = result.getGeocodeAddressList().get(0);
                }
                LatLonPoint llp = geocodeAddress.getLatLonPoint();
                // Stage 0 puts the start marker and then searches the recipient; stage 1 puts the
                // end marker and plans the route.
                if (stage == 0) {
                    stage = 1;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(llp.getLatitude(), llp.getLongitude()),
                            15));
                    // 开始位置
                    startLatLng = new LatLng(llp.getLatitude(),
                            llp.getLongitude());
                    startMarker.setPosition(startLatLng);
                    searchPoi(reverseAddress, reverseCity);
                } else if (stage == 1) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(llp.getLatitude(), llp.getLongitude()),
                            15));
                    // 收件人位置
                    endMarker.setPosition(new LatLng(llp.getLatitude(), llp.getLongitude()));
                    planRoute();
                }
            } else {
                // An empty result in stage 0 closes the page, because no route is possible without
                // a sender; in stage 1 the page stays open.
                if (stage == 0) {
                    showShortToast("找不到寄件地址,请确认地址是否准确!");
                    exitPage();
                } else if (stage == 1) {
                    showShortToast("找不到收件地址,请选择点击地图选择!");
                }
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Intent values take priority; the fix's city code is used only when the intent
                // left the city null.
                if (city == null) {
                    city = amapLocation.getCityCode();
                }
                if (reverseCity == null) {
                    reverseCity = amapLocation.getCityCode();
                }
                isLocated = true;
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onMapClick(LatLng arg0) {

    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideProgress();
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(poiQuery)) {
                    List<PoiItem> aim = result.getPois();
                    if (aim != null && aim.size() > 0) {
                        PoiItem aimPoi = null;
                        // Takes the first POI whose district name contains sendArea in stage 0, or
                        // area in stage 1. For example, with POIs in districts "D1" and "D2" and
                        // area "D2", the second one is chosen; if none match, the first POI is
                        // used.
                        for (PoiItem poiItem : aim) {
                            if (stage == 0) {
                                if (poiItem.getAdName().contains(sendArea)) {
                                    aimPoi = poiItem;
                                    break;
                                }
                            } else if (stage == 1) {
                                if (poiItem.getAdName().contains(area)) {
                                    aimPoi = poiItem;
                                    break;
                                }
                            }
                        }
                        if (aimPoi == null) {
                            aimPoi = aim.get(0);
                        }
                        LatLonPoint llp = aimPoi.getLatLonPoint();
                        if (stage == 0) {
                            // Stage moves to 1 before the recipient search starts, so that
                            // search's result fills the end marker.
                            stage = 1;
                            aMap.animateCamera(CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(llp
                                            .getLatitude(), llp
                                            .getLongitude()), 15));
                            // 开始位置
                            startLatLng = new LatLng(llp.getLatitude(),
                                    llp.getLongitude());
                            startMarker.setPosition(startLatLng);
                            // With a blank recipient address, stage stays 1 with no search
                            // running, and the user must pick a recipient through the search text.
                            if (!StringUtils.isBlank(reverseAddress)) {
                                searchPoi(reverseAddress, reverseCity);
                            }
                        } else if (stage == 1) {
                            aMap.animateCamera(CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(llp
                                            .getLatitude(), llp
                                            .getLongitude()), 15));
                            // 收件人位置
                            endMarker.setPosition(new LatLng(llp.getLatitude(), llp.getLongitude()));
                            planRoute();
                            showProgress();
                        }
                    } else {
                        // In stage 0 no sender POI closes the page; in stage 1 only a toast is
                        // shown, so the user can still pick a recipient.
                        if (stage == 0) {
                            showShortToast("找不到寄件地址,请确认地址是否准确!");
                            exitPage();
                        } else if (stage == 1) {
                            showShortToast("找不到收件地址,请选择收件地址!");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult arg0, int arg1) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult arg0, int arg1) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 此方法必须重写
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {

    }

    /**
     * Builds the route ends from the current marker positions rather than from stored fields, so
     * any code that moves a marker changes the next route.
     */
    private void planRoute() {
        LatLonPoint start = null;
        if (startMarker != null && startMarker.getPosition() != null) {
            start = new LatLonPoint(startMarker.getPosition().latitude, startMarker.getPosition().longitude);
        }
        LatLonPoint end = null;
        if (endMarker != null && endMarker.getPosition() != null) {
            end = new LatLonPoint(endMarker.getPosition().latitude, endMarker.getPosition().longitude);
        }
        if (start == null) {
            showShortToast("请确认寄件地址是否正确");
        } else if (end == null) {
            showShortToast("请选择收件地址");
        } else {
            showProgress();
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    0, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    private void showProgress() {
        // One dialog is reused for all searches; it can be cancelled, and the search callbacks
        // dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
