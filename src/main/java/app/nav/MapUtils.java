package app.nav;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Location on AMap: permission, the device's location switch, and one-off location requests.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /** Told whether the location permission was granted. */
    public interface PermissionResult {
        void onResult(Boolean granted);
    }

    public static boolean hasLocationPermission() {
        return PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestLocationPermission(Context context, PermissionResult result) {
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
                    if (!(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                })
                .show();
    }

    /** One location fix, reported once to listener; the client is released after it. */
    public static void requestLocation(Context context, AMapLocationListener listener) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
        client.startLocation();
    }
}
