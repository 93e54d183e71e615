package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Web;

import org.json.JSONObject;

/** Stand-in for AMap search's geocoded address; see com.amap.api.services.core.Web. */
public class GeocodeAddress {
    private final JSONObject json;

    GeocodeAddress(JSONObject json) {
        this.json = json;
    }

    public String getFormatAddress() {
        return json.optString("formatted_address");
    }

    public String getProvince() {
        return json.optString("province");
    }

    public String getCity() {
        return json.optString("city");
    }

    public String getDistrict() {
        return json.optString("district");
    }

    public String getTownship() {
        return json.optString("township");
    }

    public String getNeighborhood() {
        return "";
    }

    public String getBuilding() {
        return "";
    }

    public String getAdcode() {
        return json.optString("adcode");
    }

    public String getLevel() {
        return json.optString("level");
    }

    public LatLonPoint getLatLonPoint() {
        return Web.point(json.optString("location"));
    }
}
