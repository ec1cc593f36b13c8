// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): makes camera changes (zoom levels run from 3 to 20).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static float clamp(float zoom) {
        return Math.max(3, Math.min(20, zoom));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate(from -> new CameraPosition(target, from.zoom));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, clamp(zoom)));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(from -> new CameraPosition(from.target, clamp(from.zoom + 1)));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(from -> new CameraPosition(from.target, clamp(from.zoom - 1)));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(from -> new CameraPosition(target, clamp(zoom)));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(from -> position);
    }

    /** Centres the bounds, at the largest zoom (each level halves the span) that shows them whole. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(from -> {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            float zoom = span <= 0 ? 20 : (float) Math.floor(Math.log(360 / span) / Math.log(2));
            return new CameraPosition(bounds.getCenter(), clamp(zoom));
        });
    }

    /** As newLatLngBounds; the stand-in's zoom doesn't depend on the padding. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return newLatLngBounds(bounds, 0);
    }
}
