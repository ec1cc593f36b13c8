/*
 * Wraps one map coordinate, an AMap LatLng, in a public field.
 */
package com.pelrolia.ev.model;

import com.amap.api.maps.model.LatLng;

public class PoiEvent {
    public LatLng mLatLng;

    public PoiEvent(LatLng latLng) {
        mLatLng = latLng;
    }
}
