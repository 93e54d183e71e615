package com.google.android.gms.maps.model;

/*
 * Stand-in for Google Play services (com.google.android.gms:play-services-maps / -base), which is
 * served only from Google Maven, not here. It is a map renderer stand-in: nothing is drawn, but the
 * state the calls set (camera, markers, lines) is kept so it can be read back. Only the members
 * DriveRoutePlanPassByGoogleActivity calls.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return latitude == other.latitude && longitude == other.longitude;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
