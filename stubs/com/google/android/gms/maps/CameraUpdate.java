// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves: a
// camera move: a target and zoom, or bounds to fit with a padding, worked out against the map's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera this update gives on a map of width x height pixels at the given density. */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (bounds == null) return new CameraPosition(target, zoom);
        if (width <= 0 || height <= 0)
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        double x1 = Projection.x(bounds.southwest.longitude), x2 = Projection.x(bounds.northeast.longitude);
        double y1 = Projection.y(bounds.northeast.latitude), y2 = Projection.y(bounds.southwest.latitude);
        if (x2 < x1) x2 += 1;
        double w = Math.max(width - 2 * padding, 1), h = Math.max(height - 2 * padding, 1);
        double spanX = Math.max(x2 - x1, 1e-9), spanY = Math.max(y2 - y1, 1e-9);
        double z = Math.log(Math.min(w / spanX, h / spanY) / (256 * density)) / Math.log(2);
        float fitted = (float) Math.max(2, Math.min(21, z));
        double cx = (x1 + x2) / 2;
        return new CameraPosition(new LatLng(Projection.latitude((y1 + y2) / 2), Projection.longitude(cx > 1 ? cx - 1 : cx)), fitted);
    }
}
