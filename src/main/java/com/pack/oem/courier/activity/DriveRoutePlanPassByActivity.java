/*
 * Shows an ordered list of address points, given as a JSON array string in the "addr" intent
 * extra, and plans a driving route through them with AMap route search. The shared points list
 * holds the order: index 0 is the start, the last entry is the destination and every entry between
 * is a pass-by point. renderPointViews builds one row per point and reorders points with the
 * up/down buttons. The toggle button switches between editing and confirming, and confirming calls
 * planRoute. The asynchronous search callback draws the route and shows the navigation button,
 * which opens AMap navigation with the same order.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.overlay.RouteOverlay;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.MapNavigator;
import com.ralsania.mode.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriveRoutePlanPassByActivity extends PackActivity {
	
	private MapView mapView;
	private AMap aMap;
	
	private LinearLayout routeListContainer; 
	private Button toggleButton;
	private Button naviButton;
	
	private RouteSearch routeSearch;
	private RouteOverlay routeOverlay;
	
	/**
	 * Sum of the distances of every path in the last successful result; reset to 0 before each
	 * sum.
	 */
	private float totalDistance;
	
	/**
	 * Parsed point objects read by their "lat", "lng", "addr" and "addrDesc" keys; the up/down
	 * buttons reorder this list in place.
	 */
	private ArrayList<JSONObject> points = new ArrayList<JSONObject>();
	
	/**
	 * Rebuilt by each planRoute call and also passed to the overlay, so the drawn markers match
	 * the points the query used.
	 */
	private ArrayList<LatLonPoint> passByPoints = new ArrayList<LatLonPoint>();
	
	private com.amap.api.maps.model.LatLng toLatLng (JSONObject obj) {
		double lat = JsonUtils.getDoubleOrZero(obj, "lat");
		double lng = JsonUtils.getDoubleOrZero(obj, "lng");
		return new LatLng(lat, lng);
	}
	
	private void planRoute () {
		// A route needs both a start and a destination, so this stops before the loading dialog is
		// shown.
		if (points.size() < 2) {
			showShortToast("数量太少");
			return;
		}
		
		// Removes the previous route so that planning again does not leave an old line on the map.
		if (routeOverlay != null) {
			routeOverlay.removeFromMap();
		}
		
		showLoading("正在规划路线", null);
		JSONObject startPoi = points.get(0);
		LatLonPoint fromPoint = new LatLonPoint(JsonUtils.getDoubleOrZero(startPoi, "lat"), 
				JsonUtils.getDoubleOrZero(startPoi, "lng"));
		
		JSONObject endPoi = points.get(points.size() - 1);
		LatLonPoint toPoint = new LatLonPoint(JsonUtils.getDoubleOrZero(endPoi, "lat"), 
				JsonUtils.getDoubleOrZero(endPoi, "lng"));
		
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
		
		Logger.d("规划路线,从 " + fromPoint.toString()+" 到 "+ toPoint.toString());
		// 途径点
		Logger.d("途经：");
		passByPoints.clear();
		// Skips the first and last entries. With 4 points, indices 1 and 2 become pass-by points
		// in list order.
		for (int i = 0; i < points.size(); i++) {
			if (i == 0 || i == points.size() - 1) {
				continue;
			}
			JSONObject obj = points.get(i);
			double lat = JsonUtils.getDoubleOrZero(obj, "lat");
			double lng = JsonUtils.getDoubleOrZero(obj, "lng");
			LatLonPoint p = new LatLonPoint(lat,lng);
			passByPoints.add(p);
			
			Logger.d("lat:" + lat + " lng:" + lng);
		}
		// Uses drive mode 0, the pass-by list, no areas to avoid and an empty road to avoid.
		RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0
								, passByPoints, null, "");
		
		
		// The result arrives in onDriveRouteSearched, registered in onCreate, which also hides the
		// loading dialog.
		routeSearch.calculateDriveRouteAsyn(query);
	}
	
	private void renderPointViews () {
		// Every row is rebuilt, so each button tag always matches the current index after a move.
		routeListContainer.removeAllViews();
		for (int i = 0; i < points.size(); i++) {
			JSONObject obj = points.get(i);
			View v = LayoutInflater.from(getContext()).inflate(R.layout.route_plan_passby_item,null);
			routeListContainer.addView(v);
			String addr = JsonUtils.getStringOrEmpty(obj, "addr");
			if (JsonUtils.getStringOrEmpty(obj, "addrDesc").length() > 0) {
				addr = JsonUtils.getStringOrEmpty(obj, "addrDesc");
			}
			((TextView)v.findViewById(R.id.tv)).setText(addr);
			
			((ImageView)v.findViewById(R.id.iv)).setImageResource(i == 0 ?
						R.drawable.dot_green :
							(i == points.size() - 1 ? R.drawable.dot_red : R.drawable.dot_blue));
			
			// Up appears only from index 2, so nothing can move into the start slot. Down appears
			// for indices 1 to size-2, so the start never moves, though a middle point can become
			// the destination. With 4 points, up shows on rows 2 and 3 and down on rows 1 and 2.
			v.findViewById(R.id.ibUp).setVisibility(i > 1 ? View.VISIBLE : View.GONE);
			v.findViewById(R.id.ibDown).setVisibility(i > 0 && i < points.size() - 1 ? View.VISIBLE : View.GONE);
			
			v.findViewById(R.id.ibUp).setTag(Integer.valueOf(i));
			v.findViewById(R.id.ibUp).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					int i = ((Integer)v.getTag()).intValue();
					// Removing at i and inserting at i-1 swaps the point with its previous
					// neighbour; i=3 moves to index 2.
					points.add(i - 1, points.remove(i));
					
					// Only the list is redrawn; the route is planned again only when the toggle
					// button confirms.
					renderPointViews();
				}
			});
			
			v.findViewById(R.id.ibDown).setTag(Integer.valueOf(i));
			v.findViewById(R.id.ibDown).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					int i = ((Integer)v.getTag()).intValue();
					points.add(i + 1, points.remove(i));
					
					renderPointViews();
				}
			});
		}
	}
	
	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		this.mapView = (MapView) this.findViewById(R.id.map);;
		this.routeListContainer = (LinearLayout)this.findViewById(R.id.viewWrap);
		this.toggleButton = (Button)this.findViewById(R.id.btn);
		this.naviButton = (Button)this.findViewById(R.id.btnNavi);
	}
	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
		this.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label is the only mode state. The confirm label means the list is
                // being edited, so this branch collapses the list to 30dp, switches the label,
                // hides navigation until a new route arrives and plans the route.
                if ("确定".equals(toggleButton.getText().toString())) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) routeListContainer.getLayoutParams();
                    param.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                    routeListContainer.setLayoutParams(param);
                    toggleButton.setText("编辑");
                    
                    naviButton.setVisibility(View.GONE);
                    
                    planRoute();
                    
                } else {
                		// Any other label means the list is collapsed, so it is expanded to its
                		// full height for editing.
                		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) routeListContainer.getLayoutParams();
                    param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    routeListContainer.setLayoutParams(param);
                    toggleButton.setText("确定");
                } 
            }
        });
		
		this.naviButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Navigation uses the current list order, with indices 1 to size-2 as waypoints,
				// the same ones planRoute sends.
				JSONObject s = points.get(0);
				JSONObject e = points.get(points.size() - 1);
				
				Poi poi = new Poi(null, toLatLng(s), "");
				Poi end = new Poi(null, toLatLng(e), "");
				
				List<Poi> wayPoints = new ArrayList<Poi>();
				for (int i = 1; i < points.size() - 1; i++) {
					Poi way = new Poi("", toLatLng(points.get(i)), "");
					wayPoints.add(way);
				}
				
				 AmapNaviPage.getInstance().showRouteActivity(getContext(), new AmapNaviParams(poi, wayPoints, end, AmapNaviType.DRIVER), null);
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.route_plan_passby_layout);
		this.bindTitleViews();
		this.bindClickListeners();
		
		this.setTitleText("智能规划");
		
		// Expected to be a JSON array string in which each element becomes one point.
		String addr = this.getIntent().getStringExtra("addr");

		if (addr.length() > 0) {
            try {
            		JSONArray array = new JSONArray(addr);
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        points.add(obj);
                    }

                }
                // Rows are drawn only after the whole array parses; a JSONException leaves the
                // list unrendered.
                renderPointViews();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
		
		mapView.onCreate(savedInstanceState);

		// Gets the map from the MapView only after mapView.onCreate has received the saved state.
		if (aMap == null) {
			aMap = mapView.getMap();
        }
		
		//地图缩放到指定的位置
		if (points.size() > 0) {
			// Centres the camera on the start point at the zoom level returned by
			// MapNavigator.getWeightTier(100).
			JSONObject targetPoi = points.get(0);
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
							JsonUtils.getDoubleOrZero(targetPoi, "lat"), JsonUtils.getDoubleOrZero(targetPoi, "lng"))
					, MapNavigator.getWeightTier(100)));
		}
		
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
			@Override
			public void onBusRouteSearched(BusRouteResult r, int routeSearchCode) {
			}

			@Override
			public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int routeSearchCode) {
				hideDialogs();
				
				// AMap reports success with code 1000; any other code shows a toast and leaves the
				// navigation button hidden.
				if (routeSearchCode == 1000) {
					Logger.d("路线搜索结果");
					Logger.d("driveRouteResult:" + driveRouteResult.toString());
					List<DrivePath> paths = driveRouteResult.getPaths();
					totalDistance = 0;
					for (DrivePath path : paths) {
						totalDistance += path.getDistance();
					}
					
					
					String distance = "";
					
					// 12345 m becomes "12.3km" and 850 m becomes "850m". Exactly 1000 m is not
					// above the limit, so it shows "1000m".
					if (totalDistance > 1000) {
						distance = String.format("%.1fkm", totalDistance / 1000);
					} else {
						distance = String.format("%.0fm",totalDistance);
					} 
		            
					if (distance.length() > 0) {
						naviButton.setText("开始导航（" + distance + "）");
					} else {
						naviButton.setText("开始导航");
					}
					
					// Only the first path is drawn, even though the distance label adds up all
					// returned paths.
					DrivePath d = driveRouteResult.getPaths().get(0);
					
					// The overlay receives the pass-by points from the latest planRoute call
					// together with the start and target positions of the result.
					routeOverlay = new RouteOverlay(
							getContext(), aMap, d,
							driveRouteResult.getStartPos(),
							driveRouteResult.getTargetPos(),
							passByPoints
							);
					routeOverlay.addToMap();
					routeOverlay.zoomToSpan();
					// Hides the node icons and uses a coloured line after the overlay has been
					// added and zoomed.
					routeOverlay.setNodeIconVisibility(false);
					routeOverlay.setColorfulLine(true);
					
					naviButton.setVisibility(View.VISIBLE);
				} else {
					showShortToast("路线规划失败,错误码:"+ routeSearchCode);
					Logger.d("路线规划失败,错误码:"+ routeSearchCode);
				}
			}
			
			@Override
			public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int routeSearchCode) {
			}
			@Override
			public void onRideRouteSearched(RideRouteResult rideRouteResult, int routeSearchCode) {
			}
		});
		
		// Clicks the toggle button 200 ms after setup, once routeSearch exists. If the label is
		// the confirm text, this collapses the list and starts the first route plan.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				toggleButton.performClick();
			}
        }, 200);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MapView needs each activity lifecycle call forwarded to it to manage its own resources.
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
