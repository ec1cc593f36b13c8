// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): a change of the map's camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
