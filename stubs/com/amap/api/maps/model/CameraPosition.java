// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): where the map looks (centre and zoom).
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
