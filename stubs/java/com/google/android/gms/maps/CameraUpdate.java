package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/*
 * Stand-in for Google Play services (com.google.android.gms:play-services-maps / -base), which is
 * served only from Google Maven, not here. It is a map renderer stand-in: nothing is drawn, but the
 * state the calls set (camera, markers, lines) is kept so it can be read back. Only the members
 * DriveRoutePlanPassByGoogleActivity calls.
 */
public final class CameraUpdate {
    /** Centre and zoom of a newLatLngZoom update; null for a bounds update. */
    public final LatLng target;
    public final float zoom;
    /** Bounds and padding (px) of a newLatLngBounds update; null for a centre update. */
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
