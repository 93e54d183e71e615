/*
 * Shows the real-time positions returned for one order number on an AMap map and lets the user
 * refresh them. onCreate passes the saved state to the MapView before taking its AMap, reads
 * orderNo from the intent and sends the request. onResponse for request code 0 either draws each
 * position as a marker and fits the camera to them, or shows a dialog whose button leaves the
 * page. The lifecycle overrides forward each event to the MapView.
 */
package com.pack.oem.courier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查看配载员实时快件位置
 */
public class OrderCurrentLocationActivity extends PackActivity {
    private MapView mapView;
    private AMap aMap;
    /**
     * Latest list from the courierLocation field; each entry is read for lat, lng and createTime.
     */
    private JSONArray locations;
    private ArrayList<LatLonPoint> points = new ArrayList<>();
    private Button refreshButton;
    private String orderNo;

    /**
     * Sends orderNo to the realTimeLocation endpoint under request code 0; each refresh click
     * calls this again.
     */
    private void requestLocation() {
        apiClient = new CourierRequest(this, this, ResourceIds.StringIds.check_for_courier_wait,
                ResourceIds.StringIds.check_for_courier_fail, 0);
        requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", orderNo);
        apiClient.request(getResources().getString(ResourceIds.StringIds.server_url) +
                "/stowage/realTimeLocation", requestParams);

    }

    private void clearMarkers() {
        aMap.clear();
    }

    /**
     * Clears old markers first, so a refresh replaces them rather than adding to them. It then
     * adds one marker per position, titled with its createTime, and widens the bounds around each
     * one.
     */
    private void drawLocations() {
        clearMarkers();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < locations.length(); i++) {
            try {
                JSONObject location = locations.getJSONObject(i);
                double lat = JsonUtils.getDoubleOrZero(location, "lat");
                double lng = JsonUtils.getDoubleOrZero(location, "lng");
                LatLng latLng = new LatLng(lat, lng);
                aMap.addMarker(new MarkerOptions().position(latLng).
                        icon(BitmapDescriptorFactory.fromResource(ResourceIds.Drawable2.car_current_location))
                        .title(JsonUtils.getStringOrEmpty(location, "createTime")));
                builder.include(latLng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called only with a non-empty list; the camera is fitted to all the included positions
        // with 50 pixels of padding.
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        mapView = (MapView) findViewById(ResourceIds.Id2.map);
        refreshButton = (Button) findViewById(ResourceIds.Id2.btn);
    }

    @Override
    public void onResponse(int whatRequest, ResponseBean result,
                           boolean success) {
        switch (whatRequest) {
            case 0:
                if (success) {
                    locations = JsonUtils.getJsonArray(result.getData(), "courierLocation");
                    // An empty or missing list shows a notice whose button leaves the page.
                    if (locations != null && locations.length() > 0) {
                        drawLocations();
                    } else {
                        new AlertDialog.Builder(getContext())
                                .setTitle("温馨提示")
                                .setMessage(
                                        "配载员当日无最新实时位置")
                                .setPositiveButton(
                                        "确定",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                exitPage();
                                            }
                                        }).show();
                    }
                } else {
                    // On failure, the server's message is shown and confirming it leaves the page.
                    new AlertDialog.Builder(getContext())
                            .setTitle("温馨提示")
                            .setMessage(result.getMessage())
                            .setPositiveButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            exitPage();
                                        }
                                    }).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocation();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.order_current_location_layout);
        bindTitleViews();
        bindClickListeners();
        setTitleText("快件实时位置");
        // The MapView must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // orderNo must be read before requestLocation, which sends it.
        orderNo = getIntent().getStringExtra("orderNo");
        requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
