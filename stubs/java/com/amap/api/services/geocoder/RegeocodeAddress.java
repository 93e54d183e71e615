package com.amap.api.services.geocoder;

import org.json.JSONObject;

/** Stand-in for AMap search's address of a point; see com.amap.api.services.core.Web. */
public class RegeocodeAddress {
    private final JSONObject json;

    RegeocodeAddress(JSONObject json) {
        this.json = json;
    }

    public String getFormatAddress() {
        return json.optString("formatted_address", null);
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

    public String getAdCode() {
        return json.optString("adcode");
    }

    public String getCityCode() {
        return json.optString("citycode");
    }
}
