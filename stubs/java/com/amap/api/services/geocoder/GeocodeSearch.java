package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Web;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap search's geocoder: address → points (v3/geocode/geo) and point → address
 * (v3/geocode/regeo), asked of the map service (see com.amap.api.services.core.Web).
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        Web.post(context, "/v3/geocode/geo", new Web.Answer() {
            public void done(JSONObject json, int code) {
                List<GeocodeAddress> list = new ArrayList<GeocodeAddress>();
                JSONArray a = Web.array(json, "geocodes");
                for (int i = 0; i < a.length(); i++) list.add(new GeocodeAddress(a.optJSONObject(i)));
                if (listener != null) listener.onGeocodeSearched(code == Web.OK ? new GeocodeResult(query, list) : null, code);
            }
        }, "address", query.getLocationName(), "city", query.getCity());
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Web.post(context, "/v3/geocode/regeo", new Web.Answer() {
            public void done(JSONObject json, int code) {
                JSONObject r = json == null ? null : json.optJSONObject("regeocode");
                if (listener != null) listener.onRegeocodeSearched(code == Web.OK && r != null
                        ? new RegeocodeResult(query, new RegeocodeAddress(r)) : null, code);
            }
        }, "location", Web.location(query.getPoint()), "radius", query.getRadius());
    }
}
