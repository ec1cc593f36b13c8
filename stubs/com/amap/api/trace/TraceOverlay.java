// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): a driven track drawn on the map.
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();

    public TraceOverlay(AMap map) {
        this(map, null);
    }

    public TraceOverlay(AMap map, List<LatLng> points) {
        this.map = map;
        if (points != null) this.points.addAll(points);
        map.addOverlay(this);
    }

    public void add(List<LatLng> points) {
        this.points.addAll(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
