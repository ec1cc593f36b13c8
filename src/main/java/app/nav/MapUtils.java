/*
 * Static helpers for getting a location onto an AMap map and naming it. Callers check
 * hasLocationPermission and isGpsEnabled, falling back to requestLocationPermission or
 * showLocationSettingsDialog, and then call requestLocation for a single fix. GPS and Baidu points
 * go through convertGpsToAmap or bd09ToGcj02 to reach GCJ-02, which the map, bounds and reverse
 * geocoding helpers take. Every public reverse geocoding overload ends in the private
 * reverseGeocode. Only the conversion constants are kept between calls.
 */
package app.nav;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.trace.TraceOverlay;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * Location on AMap: permission, the device's location switch, one-off location requests,
 * coordinate conversion (WGS-84 / BD-09 to GCJ-02) and reverse geocoding.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** Told whether the location permission was granted. */
    public interface PermissionResult {
        void onResult(Boolean granted);
    }

    public static boolean hasLocationPermission() {
        // True only when fine and coarse location are both granted; isGranted fails if any listed
        // permission is missing.
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestLocationPermission(Context context, PermissionResult result) {
        // context is not read here. result must not be null, because both outcomes call it without
        // a check.
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        result.onResult(true);
                    }

                    @Override
                    public void onDenied() {
                        result.onResult(false);
                    }
                })
                .request();
    }

    /** Whether the device's location (GPS or network) is switched on. */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service gives false; either provider being on counts, so network-only
        // location passes.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Asks the user to switch location on, with a way to the system's location settings. */
    public static void showLocationSettingsDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("定位服务未开启，请在设置中打开位置信息")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // A context that is not an Activity has no task to start into, so
                    // startActivity needs NEW_TASK from it.
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .show();
    }

    /** One location fix, reported once to listener; the client is released after it. */
    public static void requestLocation(Context context, AMapLocationListener listener) {
        // A new client is made on each call, so overlapping calls get fixes that do not depend on
        // each other.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is stopped and destroyed before the listener runs, so it is never reused,
            // and a null listener only releases it.
            client.stopLocation();
            client.onDestroy();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
        client.startLocation();
    }

    /** Told the address found for a point ("" when none was found). */
    public interface AddressCallback {
        void onAddress(String address);
    }

    /**
     * A is the radius in metres that convertGpsToAmap uses to turn its metre offsets into degrees,
     * and EE bends that radius with latitude; X_PI scales the sine and cosine corrections in
     * bd09ToGcj02.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** A GPS (WGS-84) point as AMap (GCJ-02) places it; points outside China are left as they are. */
    public static LatLng convertGpsToAmap(Context context, double longitude, double latitude) {
        // Points outside outOfChina's box come back unshifted; for example 0, 0 has a longitude
        // below 72.004, so it is returned as 0, 0.
        if (outOfChina(latitude, longitude)) {
            return new LatLng(latitude, longitude);
        }
        // Arguments arrive longitude first, the reverse of LatLng's order. For 116.4, 39.9 the
        // values are x = 11.4 and y = 4.9, and the two polynomials below turn them into offsets in
        // metres.
        double x = longitude - 105.0;
        double y = latitude - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = latitude / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Metres become degrees. Latitude divides by the meridian radius A(1 - EE)/magic^1.5 and
        // longitude by A/sqrt(magic)·cos(lat), so the same shift gives more degrees of longitude
        // further north.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(latitude + dLat, longitude + dLng);
    }

    private static boolean outOfChina(double latitude, double longitude) {
        return longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271;
    }

    /** A Baidu (BD-09) point as AMap (GCJ-02) places it. */
    public static GeoPoint bd09ToGcj02(double latitude, double longitude) {
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        // The fixed 0.0065, 0.006 offset comes off first, then z and theta get small X_PI-scaled
        // corrections. Latitude is rebuilt from z·sin θ and longitude from z·cos θ.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new GeoPoint(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** An AMap (GCJ-02) point as GPS (WGS-84) gives it, to within a few metres: convertGpsToAmap undone. */
    public static GeoPoint gcj02ToWgs84(double latitude, double longitude) {
        // convertGpsToAmap never reads context, so null is passed. The shift measured at the
        // GCJ-02 point stands in for the shift at the unknown GPS point, which gives gps ≈ 2·gcj −
        // f(gcj).
        LatLng shifted = convertGpsToAmap(null, longitude, latitude);
        return new GeoPoint(2 * latitude - shifted.latitude, 2 * longitude - shifted.longitude);
    }

    /** Straight-line distance in metres. */
    public static float calculateDistance(LatLng from, LatLng to) {
        return AMapUtils.calculateLineDistance(from, to);
    }

    /** Moves the camera so both points show, kept the given pixels off the map's edges. */
    public static void zoomToBounds(AMap map, LatLng first, LatLng second, int left, int right, int top, int bottom) {
        LatLngBounds bounds = LatLngBounds.builder().include(first).include(second).build();
        // Padding is in pixels, in the left, right, top, bottom order that newLatLngBoundsRect
        // takes; the camera move is animated.
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
    }

    /** Draws the route through points on map. */
    public static TraceOverlay drawTrace(AMap map, List<LatLng> points) {
        return new TraceOverlay(map, points);
    }

    /** The address of an AMap (GCJ-02) point, told to callback on the main thread. */
    public static void reverseGeocodeAsync(Context context, double latitude, double longitude, AddressCallback callback) {
        reverseGeocode(context, GeocodeSearch.AMAP, latitude, longitude, callback);
    }

    public static void reverseGeocodeAsync(Context context, String latitude, String longitude, AddressCallback callback) {
        reverseGeocode(context, false, latitude, longitude, callback);
    }

    /** The address of a point given as text, GPS (WGS-84) when wgs84, else AMap's; nothing when either is empty. */
    public static void reverseGeocode(Context context, boolean wgs84, String latitude, String longitude, AddressCallback callback) {
        // Empty text returns without ever calling callback. Text that is not a number makes
        // parseDouble throw NumberFormatException here, before any search starts.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        reverseGeocode(context, wgs84 ? GeocodeSearch.GPS : GeocodeSearch.AMAP,
                Double.parseDouble(latitude), Double.parseDouble(longitude), callback);
    }

    private static void reverseGeocode(Context context, String latLonType, double latitude, double longitude,
                                       AddressCallback callback) {
        GeocodeSearch search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                String address = "";
                // 1000 is AMap's success code; any other code, or a missing result or address,
                // leaves the address empty, so callback still hears of failures.
                if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
                    address = result.getRegeocodeAddress().getFormatAddress();
                }
                if (callback != null) {
                    callback.onAddress(address);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // 200 is the search radius in metres around the point, and latLonType tells the service
        // whether the point is GPS or AMap; the answer arrives later in onRegeocodeSearched.
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, latLonType));
    }
}
