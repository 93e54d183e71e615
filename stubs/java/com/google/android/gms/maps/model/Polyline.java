package com.google.android.gms.maps.model;

import java.util.List;

/*
 * Stand-in for Google Play services (com.google.android.gms:play-services-maps / -base), which is
 * served only from Google Maven, not here. It is a map renderer stand-in: nothing is drawn, but the
 * state the calls set (camera, markers, lines) is kept so it can be read back. Only the members
 * DriveRoutePlanPassByGoogleActivity calls.
 */
public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }
}
