// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): told of each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
