package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Web;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap search's route planning: driving routes (v3/direction/driving) through
 * waypoints, asked of the map service (see com.amap.api.services.core.Web).
 */
public class RouteSearch {
    public static final int DrivingDefault = 0;
    public static final int DrivingSaveMoney = 1;
    public static final int DrivingShortDistance = 2;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedBy;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedBy;
        }
    }

    private final Context context;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        this.context = context;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        StringBuilder waypoints = new StringBuilder();
        if (query.getPassedByPoints() != null) {
            for (LatLonPoint p : query.getPassedByPoints()) {
                if (waypoints.length() > 0) waypoints.append(';');
                waypoints.append(Web.location(p));
            }
        }
        Web.post(context, "/v3/direction/driving", new Web.Answer() {
            public void done(JSONObject json, int code) {
                List<DrivePath> paths = new ArrayList<DrivePath>();
                JSONObject route = json == null ? null : json.optJSONObject("route");
                JSONArray a = Web.array(route, "paths");
                for (int i = 0; i < a.length(); i++) {
                    JSONObject p = a.optJSONObject(i);
                    List<DriveStep> steps = new ArrayList<DriveStep>();
                    JSONArray s = Web.array(p, "steps");
                    for (int k = 0; k < s.length(); k++) {
                        JSONObject st = s.optJSONObject(k);
                        List<LatLonPoint> line = new ArrayList<LatLonPoint>();
                        for (String xy : st.optString("polyline").split(";")) {
                            LatLonPoint pt = Web.point(xy);
                            if (pt != null) line.add(pt);
                        }
                        steps.add(new DriveStep(st.optString("instruction"), st.optString("road"),
                                (float) st.optDouble("distance", 0), line));
                    }
                    paths.add(new DrivePath((float) p.optDouble("distance", 0), p.optLong("duration"), steps));
                }
                if (listener != null) listener.onDriveRouteSearched(code == Web.OK ? new DriveRouteResult(query, paths) : null, code);
            }
        }, "origin", Web.location(query.getFromAndTo().getFrom()), "destination", Web.location(query.getFromAndTo().getTo()),
                "waypoints", waypoints.length() == 0 ? null : waypoints.toString(), "strategy", query.getMode());
    }
}
