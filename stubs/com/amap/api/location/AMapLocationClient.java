// Stand-in for AMap (com.amap.api; its map renderer, location and search need native code, a device and AMap servers): the device's location is the one the system property ev.location sets ("lat,lng",
// default in Shanghai); startLocation reports it on the main thread, with the address of the
// nearest place in the local table, once or every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItem;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return locate();
    }

    private AMapLocation locate() {
        double[] at = LocalPlaces.deviceLocation();
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(at[0]);
        location.setLongitude(at[1]);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            PoiItem place = LocalPlaces.nearest(at[0], at[1]);
            location.setProvince(place.getProvinceName());
            location.setCity(place.getCityName());
            location.setCityCode(place.getCityName());
            location.setDistrict(place.getAdName());
            location.setPoiName(place.getTitle());
            location.setAddress(place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet());
        }
        return location;
    }

    private void report() {
        if (!started) return;
        if (listener != null) listener.onLocationChanged(locate());
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(report, Math.max(1000, option.getInterval()));
        }
    }
}
