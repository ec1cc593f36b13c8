// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): turns a point into the address of the nearest place in the local table, told to
// the listener on the main thread (code 1000 = success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        PoiItem place = LocalPlaces.nearest(query.getPoint().getLatitude(), query.getPoint().getLongitude());
        return new RegeocodeAddress(place.getProvinceName(), place.getCityName(), place.getAdName(),
                place.getProvinceName() + (place.getProvinceName().equals(place.getCityName()) ? "" : place.getCityName())
                        + place.getAdName() + place.getSnippet() + place.getTitle(),
                Collections.singletonList(place));
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }
}
