package com.google.android.gms.maps.model;

/*
 * Stand-in for Google Play services (com.google.android.gms:play-services-maps / -base), which is
 * served only from Google Maven, not here. It is a map renderer stand-in: nothing is drawn, but the
 * state the calls set (camera, markers, lines) is kept so it can be read back. Only the members
 * DriveRoutePlanPassByGoogleActivity calls.
 */
public final class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
