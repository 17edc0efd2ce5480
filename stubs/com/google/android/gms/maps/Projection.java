// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: the
// projection: the region the camera shows, in Web Mercator, for the map view's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Gives only the visible bounds, worked out from camera, view size and density in Web Mercator
 * units of 0 to 1; Google Maps' projection also converts screen points.
 */
public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        double world = 256 * Math.pow(2, map.camera.zoom) * map.density();
        double cx = x(map.camera.target.longitude), cy = y(map.camera.target.latitude);
        double halfW = map.width() / 2.0 / world, halfH = map.height() / 2.0 / world;
        LatLng southwest = new LatLng(latitude(Math.min(1, cy + halfH)), halfW >= 0.5 ? -180 : longitude(cx - halfW));
        LatLng northeast = new LatLng(latitude(Math.max(0, cy - halfH)), halfW >= 0.5 ? 180 : longitude(cx + halfW));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        double x0 = x - Math.floor(x);
        return x0 * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }
}
