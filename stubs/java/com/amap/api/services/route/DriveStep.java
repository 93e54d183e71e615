package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Stand-in for AMap search's step of a driving route; see com.amap.api.services.core.Web. */
public class DriveStep {
    private final String instruction, road;
    private final float distance;
    private final List<LatLonPoint> polyline;

    DriveStep(String instruction, String road, float distance, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.road = road;
        this.distance = distance;
        this.polyline = polyline;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getRoad() {
        return road;
    }

    public float getDistance() {
        return distance;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
