/*
 * Reports whether the app can use location: coarse location permission first, then whether a GPS
 * or network location provider is on. Both checks run only on Android 6.0 and above; on older
 * versions each one returns true. checkStatus combines them into a single code, testing the
 * permission before the service, so a device lacking both reports a missing permission.
 */
package app.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

public class LocationPermissionUtils
{

    /**
     * 是否拥有粗略定位权限
     */
    public static boolean hasCoarseLocationPermission(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checks against this process's own pid and uid and package, i.e. whether the app
            // itself holds the permission.
            int permissionState = PermissionChecker.checkPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                android.os.Process.myPid(), android.os.Process.myUid(),
                context.getPackageName());
            return permissionState == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * 检查定位授权状态
     *
     * @return 0.正常无问题 1.没有位置权限 2.没有开启定位服务
     */
    public static int checkStatus(Context context)
    {
        if (!hasCoarseLocationPermission(context))
        {
            return 1;
        }
        if (!isLocationEnabled(context))
        {
            return 2;
        }
        return 0;
    }

    /**
     * 定位功能是否打开
     */
    public static final boolean isLocationEnabled(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // 定位标准高、低精度
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Either provider is enough; false only when GPS and network providers are both off.
            boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGpsProvider && !isNetWorkProvider) {
                return false;
            }
        }
        return true;
    }
}
