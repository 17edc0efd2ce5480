// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: the
// map view, without tiles: it holds one GoogleMap (markers, lines, camera) sized by this view.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
        if (savedInstanceState != null && savedInstanceState.containsKey("camera"))
            map.camera = savedInstanceState.getParcelable("camera");
    }

    /** The map is handed over on the main thread once this view is created, as a ready map. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) outState.putParcelable("camera", map.camera);
    }
}
