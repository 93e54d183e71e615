/*
 * Displays an ordered list of stops passed in as a JSON array and lets the user reorder them. It
 * asks the Google Directions web service for a driving route through the stops, draws that route
 * on a MapView, and can hand the same stops to the Google Maps app. onCreate parses the "addr"
 * extra into points and builds the list, then clicks the confirm button after 200 ms; that click
 * collapses the list and calls planRoute, which builds the request that requestRoute sends and
 * draws. The list rows, the planner and the navigation launcher all share points, so its order
 * decides the start, the waypoints and the end. The map arrives asynchronously in onMapReady,
 * which sets the googleMap that the response handler draws on.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.overlay.RouteOverlay;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能
 * 显示站点，以及规划好的路线
 * 站点信息从前面页面传递过来
 * 支持规划
 */
public class DriveRoutePlanPassByGoogleActivity extends PackActivity implements OnMapReadyCallback {

  private MapView mapView;
  private GoogleMap googleMap;

  private LinearLayout routeListLayout;
  private Button confirmButton;
  private Button naviButton;

  /**
   * 站点列表
   * [{lat,lng}]
   */
  private ArrayList<JSONObject> points = new ArrayList<JSONObject>();

  /**
   * Used both for stop objects and for Directions response locations, since both carry "lat" and
   * "lng" keys; reading goes through JsonUtils.
   */
  private LatLng toLatLng(JSONObject poi) {
    double lat = JsonUtils.getDoubleOrZero(poi, "lat");
    double lng = JsonUtils.getDoubleOrZero(poi, "lng");
    return new LatLng(lat, lng);
  }


  /**
   * The MapView gets onCreate with the saved state before anything else. If Play services are
   * unavailable, only the error dialog is shown and getMapAsync is never called, so googleMap
   * stays unset.
   */
  private void initMap(Bundle savedInstanceState) {
    mapView.onCreate(savedInstanceState);
    mapView.onResume();
    try {
      // Initialization errors are only printed; setup goes on to the availability check.
      MapsInitializer.initialize(this);
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
    if (resultCode != ConnectionResult.SUCCESS) {
      GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
    }
    else {
      Logger.d("getMapAsync");
      mapView.getMapAsync(this);
    }
  }

  /**
   * 地图初始中心点，取第一个站点
   */
  private LatLng initialLatLng;

  @Override
  public void onMapReady(GoogleMap map) {
    this.googleMap = map;
    Logger.d("onMapReady:" + map.getMinZoomLevel());
    // initialLatLng is only set when at least one stop was passed. The zoom is the map's maximum
    // minus 4, so a maximum of 21 gives 17.
    if (initialLatLng != null) {
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
          this.initialLatLng, googleMap.getMaxZoomLevel() - 4f));
    }


  }

  private RouteOverlay routeRequest;

  /**
   * Total metres over all legs of the first route. It is reset before each successful response is
   * summed, so planning again does not add to the old total.
   */
  private float distanceMeters;

  /**
   * 请求规划路线
   */
  private void requestRoute(String url) {
    // 日志中隐去 key 参数
    Logger.d(url.replaceAll("key=[^&]*", "key=***"));
    // Both callbacks call hideDialogs to dismiss the loading dialog that planRoute opened.
    new HttpUtils().send(HttpRequest.HttpMethod.GET,url.toString(), new RequestCallBack<String>(){


      @Override
      public void onFailure(HttpException e, String s) {
        Logger.d("onFailure:" + e.getMessage() + s);
          hideDialogs();
          showAlert(ResourceIds.StringIds.dialog_title, "未获取到规划路径", ResourceIds.StringIds.dialog_sure, null);
      }

      @Override
      public void onSuccess(ResponseInfo<String> jsonStr) {
        Logger.d("onSuccess:" + jsonStr.result);
        hideDialogs();
        try {
          // Any failure here, including a missing "routes" key or a null googleMap, is logged
          // and an alert is shown.
          JSONObject json = new JSONObject(jsonStr.result);
          if (json != null) {

            JSONArray routes = json.getJSONArray("routes");
            // An empty routes array leaves the map as it is, with no alert and no new markers.
            if (routes != null && routes.length() > 0) {

              distanceMeters = 0;
              //清空既有路线
              googleMap.clear();
              PolylineOptions o = new PolylineOptions();
              o.color(Color.BLUE);
              //线条的宽度
              o.width(10f);
              o.geodesic(true);
              // Only the first returned route is drawn and measured.
              JSONArray legs = routes.getJSONObject(0).getJSONArray("legs");
              if (legs != null && legs.length() > 0) {
                for (int j = 0; j < legs.length(); j++) {
                  JSONObject leg = legs.getJSONObject(j);
                  // Each leg's "distance.value" is read as an int and added to the float total.
                  int legMeters = leg.getJSONObject("distance").getInt("value");
                  distanceMeters += legMeters;
                  JSONArray steps = leg.getJSONArray("steps");
                  // Each step adds only its start and end points, so the line runs straight
                  // between step endpoints and any shape within a step is not drawn.
                  for (int i = 0; i < steps.length(); i++) {
                    JSONObject step = steps.getJSONObject(i);
                    JSONObject start = step.getJSONObject("start_location");
                    JSONObject end = step.getJSONObject("end_location");
                    o.add(toLatLng(start));
                    o.add(toLatLng(end));
                  }
                }
                Logger.d("总里程：" + distanceMeters);
                String distanceStr = "";
                // The test is strictly greater than, so 1000 m shows as "1000m" while 12345 m
                // shows as "12.3km".
                if (distanceMeters > 1000f) {
                  distanceStr = String.format("%.1fkm", distanceMeters / 1000f);
                }
                else {
                  distanceStr = String.format("%.0fm", distanceMeters);
                }
                if (distanceStr.length() > 0) {
                  naviButton.setText("开始导航（" + distanceStr + "）");
                } else {
                  naviButton.setText("开始导航");
                }
                // The navigation button appears only when the first route has legs; each confirm
                // click hides it again until a new result arrives.
                naviButton.setVisibility(View.VISIBLE);
              }
              googleMap.addPolyline(o);

              //按路线范围调整视野

              JSONObject bound = routes.getJSONObject(0).getJSONObject("bounds");
              JSONObject northEast = bound.getJSONObject("northeast");
              JSONObject southwest = bound.getJSONObject("southwest");
              // LatLngBounds takes the southwest corner first and the northeast corner second.
              LatLngBounds bounds = new LatLngBounds(toLatLng(southwest), toLatLng(northEast));
              // The second argument of newLatLngBounds is padding in pixels, here (int)(maximum
              // zoom - 4), so a maximum of 21 gives 17 px.
              googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (int)
                  (googleMap.getMaxZoomLevel() - 4f)));

              // With 4 stops the icons run start, through, through, end; planRoute guarantees at
              // least 2 stops, so both start and end appear.
              for (int i = 0; i < points.size(); i++) {
                Logger.d("points:" + points.get(i));
                String addr = JsonUtils.getStringOrEmpty(points.get(i), "addr");
                int markerIco = ResourceIds.Drawable2.amap_through;
                if (i == 0) {
                  markerIco = ResourceIds.Drawable2.amap_start;
                }
                else if (i == points.size() - 1) {
                  markerIco = ResourceIds.Drawable2.amap_end;
                }
                googleMap.addMarker((new MarkerOptions()).position(toLatLng(points.get
                    (i))).title(addr)
                    .icon(BitmapDescriptorFactory.fromResource(markerIco)));
              }

            }
          }
        }
        catch (Exception e1) {
          Logger.d("Exception:" + e1.getMessage());
          e1.printStackTrace();
          showAlert(ResourceIds.StringIds.dialog_title, "未获取到规划路径", ResourceIds.StringIds.dialog_sure, null);
        }
      }
    });

  }

  /**
   * When true, both planRoute and openGoogleMaps put a fixed lat,lng value in origin instead of
   * the first stop's coordinates.
   */
  private boolean useDefaultOrigin = false;

  /**
   * 打开地图，开始导航
   */
  private void openGoogleMaps() {
    //打开google map
    //添加多目的地址

    //构建请求

    StringBuilder url = new StringBuilder();
    // As in planRoute, addresses are URL-encoded before they are appended.
    url.append("https://www.google.com/maps/dir/?api=1");
    //起始地址
    JSONObject start = this.points.get(0);
    // The origin is the first stop's raw lat and lng strings, while the destination and waypoints
    // are encoded address text.
    url.append("&origin=");
    if (!useDefaultOrigin) {
      url.append(JsonUtils.getStringOrEmpty(start, "lat")).append(",")
          .append(JsonUtils.getStringOrEmpty(start, "lng"));
    }
    else {
      url.append("49.182207,-123.133714");
    }

    url.append("&destination=");
    // The destination is the address of the last stop in the current list order.
    JSONObject end = this.points.get(this.points.size() - 1);
    try {
      url.append(URLEncoder.encode(JsonUtils.getStringOrEmpty(end, "addr"), "utf-8"));
    }
    catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }

    // Waypoints are the stops strictly between the first and the last, joined by %7C, the encoded
    // "|". With 4 stops, i runs 1 and 2 and a separator follows only i=1, since size-2 is 2. With
    // 2 stops the loop does not run and no waypoints parameter is added.
    for (int i = 1; i < this.points.size() - 1; i++) {
      JSONObject to = this.points.get(i);
      // This adds the parameter name once, before the first waypoint.
      if (!url.toString().contains("&waypoints=")) {
        url.append("&waypoints=");
      }
      try {
        url.append(URLEncoder.encode(JsonUtils.getStringOrEmpty(to, "addr"), "utf-8"));
      }
      catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      if (i != this.points.size() - 2) {
        url.append("%7C");
      }
    }
    Logger.d("地图：" + url.toString());

    // Writes the launch URL to a new timestamp-named text file in the external storage root. Any
    // failure is printed and the launch still goes ahead.
    try {
      File file = new File(Environment.getExternalStorageDirectory(),
          "path-" + System.currentTimeMillis() + ".txt");
      if (!file.exists()) {
        file.createNewFile();
      }

      FileWriter fw = new FileWriter(file);
      try {
        fw.write(url.toString());
        fw.flush();
      }
      finally {
        fw.close();
      }
    }
    catch (Exception e1) {
      e1.printStackTrace();
    }

    Uri gmmIntentUri = Uri.parse(url.toString());
    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    // Limits intent resolution to the Google Maps app package.
    mapIntent.setPackage("com.google.android.apps.maps");
    startActivity(mapIntent);
  }


  private void planRoute() {
    // With fewer than two stops there is only a toast: no loading dialog and no request.
    if (this.points.size() < 2) {
      showShortToast("数量太少");
    }
    else {
      if (routeRequest != null) {
        routeRequest.removeFromMap();
      }
      showLoading("正在规划路线", null);
      // The API key comes from string resources, and requestRoute masks it before logging.
      StringBuilder url = new StringBuilder();
      //总起点和总的终点
      url.append("https://maps.googleapis.com/maps/api/directions/json?mode=driving&sensor=false&key=")
          .append(this.getResources().getString(ResourceIds.StringIds
              .google_maps_key));

      //起始地址
      JSONObject start = this.points.get(0);
      if (!useDefaultOrigin) {
        url.append("&origin=").append(JsonUtils.getStringOrEmpty(start, "lat")).append(",")
            .append(JsonUtils.getStringOrEmpty(start, "lng"));
      }
      else {
        url.append("&origin=").append("49.182207,-123.133714");
      }

      url.append("&destination=");
      JSONObject end = this.points.get(this.points.size() - 1);
      try {
        url.append(URLEncoder.encode(JsonUtils.getStringOrEmpty(end, "addr"), "utf-8"));
      }
      catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      Logger.d("规划路线,从 " + start.toString() + " 到 " + end.toString());

      // Only the middle stops become waypoints, with the same single-key and separator rules as in
      // openGoogleMaps.
      for (int i = 0; i < this.points.size(); i++) {
        if (i > 0 && i < this.points.size() - 1) {
          JSONObject to = this.points.get(i);
          if (!url.toString().contains("&waypoints=")) {
            url.append("&waypoints=");
          }
          try {
            url.append(URLEncoder.encode(JsonUtils.getStringOrEmpty(to, "addr"), "utf-8"));
          }
          catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          if (i != this.points.size() - 2) {
            url.append("%7C");
          }
        }
      }
      this.requestRoute(url.toString());
    }
  }

  /**
   * All rows are rebuilt from points on each call, which keeps every row's tag equal to its
   * current index. Reordering does not re-plan; a new plan only runs on a confirm click.
   */
  private void refreshRouteList() {
    this.routeListLayout.removeAllViews();
    for (int i = 0; i < this.points.size(); i++) {
      JSONObject point = this.points.get(i);
      View v = LayoutInflater.from(this.getContext()).inflate(ResourceIds.Layout2.route_plan_passby_item,
          null);
      this.routeListLayout.addView(v);

      //设置
      String addr = JsonUtils.getStringOrEmpty(point, "addr");
      // A non-empty "addrDesc" is shown in place of "addr".
      if (JsonUtils.getStringOrEmpty(point, "addrDesc").length() > 0) {
        addr = JsonUtils.getStringOrEmpty(point, "addrDesc");
      }
      ((TextView) v.findViewById(ResourceIds.Id2.tv)).setText(addr);
      ((ImageView) v.findViewById(ResourceIds.Id2.iv))
          .setImageResource(i == 0 ? ResourceIds.Drawable2.dot_green : (i == this.points
              .size() - 1 ? ResourceIds.Drawable2.dot_red : ResourceIds.Drawable2.dot_blue));

      // Up is shown from index 2 on and down only on middle rows, so index 0 is never swapped and
      // the start stays fixed. The last row can move up and the row before it can move down, and
      // either move changes which stop is the destination.
      v.findViewById(ResourceIds.Id2.ibUp).setVisibility(i > 1 ? View.VISIBLE : View
          .GONE);
      v.findViewById(ResourceIds.Id2.ibDown).setVisibility(i > 0 && i < this.points.size() - 1 ?
          View.VISIBLE : View.GONE);
      //tag
      v.findViewById(ResourceIds.Id2.ibUp).setTag(i);
      v.findViewById(ResourceIds.Id2.ibUp).setOnClickListener(new View
          .OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tag holds the row's index from when the list was last built; that index is current
          // because every move rebuilds the list.
          int pos = (int) v.getTag();
          // Remove, then insert one place earlier, swaps the row with the one above it: [A,B,C] at
          // pos 2 becomes [A,C,B].
          points.add(pos - 1, points.remove(pos));
          refreshRouteList();
        }
      });
      v.findViewById(ResourceIds.Id2.ibDown).setTag(i);
      v.findViewById(ResourceIds.Id2.ibDown).setOnClickListener(new View
          .OnClickListener() {
        @Override
        public void onClick(View v) {
          int pos = (int) v.getTag();
          // After the removal, inserting at pos+1 swaps the row with the next one: [A,B,C,D] at
          // pos 1 becomes [A,C,B,D].
          points.add(pos + 1, points.remove(pos));
          refreshRouteList();
        }
      });

    }
  }

  /**
   * This must run after setContentView, since it looks views up in the inflated layout.
   */
  @Override
  protected void bindTitleViews() {
    super.bindTitleViews();
    this.mapView = (MapView) this.findViewById(ResourceIds.Id2.mapView);
    this.routeListLayout = (LinearLayout) findViewById(ResourceIds.Id2.viewWrap);
    this.confirmButton = (Button) this.findViewById(ResourceIds.Id2.btn);
    this.naviButton = (Button) this.findViewById(ResourceIds.Id2.btnNavi);
  }

  @Override
  protected void bindClickListeners() {
    super.bindClickListeners();
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button text holds the state. The "确定" text means the list is open, so a click
        // shrinks the list, switches to "编辑", hides navigation and plans. Any other text reopens
        // the list to full height.
        if ("确定".equals(confirmButton.getText().toString())) {
          LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) routeListLayout.getLayoutParams();
          // 30 dp is converted to pixels by the display density, so a density of 3 gives 90 px.
          lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
              getResources().getDisplayMetrics());
          routeListLayout.setLayoutParams(lp);

          confirmButton.setText("编辑");
          naviButton.setVisibility(View.GONE);
          //开始规划路线
          planRoute();
        }
        else {
          //显示列表

          LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) routeListLayout.getLayoutParams();
          lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
          routeListLayout.setLayoutParams(lp);
          confirmButton.setText("确定");
        }
      }
    });

    naviButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.d("开始导航");
        openGoogleMaps();
      }
    });

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The order matters: the layout before the view lookups, the lookups before the listeners that
    // use the buttons, and the map setup after mapView is found.
    super.onCreate(savedInstanceState);
    setContentView(ResourceIds.Layout2.route_plan_passby_google_layout);
    bindTitleViews();
    bindClickListeners();

    this.setTitleText("智能规划");
    initMap(savedInstanceState);

    String addr = getIntent().getStringExtra("addr");
    // The extra is a JSON array of stop objects. If an element fails to parse, the stops read
    // before it stay in points and refreshRouteList is skipped.
    if (addr.length() > 0) {
      try {
        JSONArray pointArr = new JSONArray(addr);
        if (pointArr != null && pointArr.length() > 0) {
          for (int i = 0; i < pointArr.length(); i++) {
            JSONObject o = pointArr.getJSONObject(i);
            points.add(o);
          }

        }
        refreshRouteList();
      }
      catch (JSONException e) {
        e.printStackTrace();
      }
    }
    //初始化定位
    if (points.size() > 0) {
      JSONObject point = points.get(0);
      double lat = JsonUtils.getDoubleOrZero(point, "lat");
      double lng = JsonUtils.getDoubleOrZero(point, "lng");
      this.initialLatLng = new LatLng(lat, lng);
    }
    //直接规划路线
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // performClick runs the same toggle as a tap, so a route is planned without user input
        // when the button shows "确定".
        confirmButton.performClick();
      }
    }, 200);
  }

  /**
   * The MapView needs each lifecycle call forwarded from the activity; initMap also calls its
   * onResume once directly.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.mapView.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    this.mapView.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    this.mapView.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    this.mapView.onSaveInstanceState(outState);
  }
}
