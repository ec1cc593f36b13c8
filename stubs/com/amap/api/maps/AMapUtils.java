// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): distances on the map.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LocalPlaces;

public class AMapUtils {
    /** Distance in metres between two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        return (float) LocalPlaces.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
