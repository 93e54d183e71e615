package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Stand-in for Google Play services (com.google.android.gms:play-services-maps / -base), which is
 * served only from Google Maven, not here. It is a map renderer stand-in: nothing is drawn, but the
 * state the calls set (camera, markers, lines) is kept so it can be read back. Only the members
 * DriveRoutePlanPassByGoogleActivity calls.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private boolean created;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public final void onResume() {
        resumed = true;
    }

    public final void onPause() {
        resumed = false;
    }

    public final void onDestroy() {
        resumed = false;
        created = false;
    }

    /** The stand-in has no state of its own to save. */
    public final void onSaveInstanceState(Bundle outState) {
    }

    /** Hands the map to the callback on the main thread, after the current message, as the real view does. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isResumed() {
        return resumed;
    }
}
