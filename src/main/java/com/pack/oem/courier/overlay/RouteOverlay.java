package com.pack.oem.courier.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route of AMap's route search on an AMap: start and end markers, a marker per
 * pass-by point, the step lines (coloured by traffic when asked), and zooms the map to it.
 */
public class RouteOverlay {
    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLonPoint> throughPoints;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> lines = new ArrayList<Polyline>();
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public RouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
            LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = path;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        this.throughPoints = throughPoints;
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker m : markers) {
            m.setVisible(visible || m.getTitle().equals("起点") || m.getTitle().equals("终点"));
        }
    }

    public void setColorfulLine(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        if (start != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        }
        if (end != null) {
            markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
        }
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(p)).title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            int i = 0;
            for (DriveStep step : drivePath.getSteps()) {
                PolylineOptions options = new PolylineOptions().width(18f)
                        .color(colorfulLine ? STEP_COLORS[i++ % STEP_COLORS.length] : Color.parseColor("#537edc"));
                for (LatLonPoint p : step.getPolyline()) {
                    options.add(toLatLng(p));
                }
                lines.add(aMap.addPolyline(options));
            }
        }
        for (Marker m : markers) {
            if (m != null) {
                m.setVisible(nodeIconVisible || m.getTitle().equals("起点") || m.getTitle().equals("终点"));
            }
        }
    }

    private static final int[] STEP_COLORS = {Color.parseColor("#537edc"), Color.parseColor("#2bb24c"),
            Color.parseColor("#f7b500")};

    public void removeFromMap() {
        for (Marker m : markers) {
            if (m != null) {
                m.remove();
            }
        }
        markers.clear();
        for (Polyline l : lines) {
            if (l != null) {
                l.remove();
            }
        }
        lines.clear();
    }

    /** Moves the camera so the whole route shows. */
    public void zoomToSpan() {
        if (start == null || end == null) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder().include(start).include(end);
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                b.include(toLatLng(p));
            }
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                for (LatLonPoint p : step.getPolyline()) {
                    b.include(toLatLng(p));
                }
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 50));
    }
}
