// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: the
// map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
