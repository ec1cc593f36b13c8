/*
 * Requests runtime permissions through XXPermissions, choosing the set by SDK level:
 * BLUETOOTH_SCAN and BLUETOOTH_CONNECT from 31, fine and coarse location on 29 and 30, and coarse
 * location alone up to 28. In each branch, a denial is forwarded to PermissionCallback.onDenied
 * with the denied list and the never flag. A grant is forwarded to onResult with the library's
 * flag telling whether every requested permission was granted.
 */
package app.vehicle2;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class PermissionHelper {
    public interface PermissionCallback {
        void onDenied(List<String> permissions, boolean never);
        void onResult(boolean granted);
    }

    // Bluetooth permissions from API 31 on, location permissions below
    public static void requestBluetoothPermission(Context context, @NonNull PermissionCallback listener) {
        int sdkInt = Build.VERSION.SDK_INT;
        // The three branches cover every SDK level, so each call issues exactly one request.
        if (sdkInt >= 31) {
            XXPermissions request = XXPermissions.with(context);
            request.unchecked();
            request.permission("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
            request.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            listener.onDenied(list, never);
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            // all is false when only some of the requested permissions were
                            // granted, so onResult(false) can follow a partial grant.
                            listener.onResult(all);
                        }
                    });
        } else if (sdkInt >= 29 && sdkInt <= 30) {
            XXPermissions request = XXPermissions.with(context);
            request.unchecked();
            // Levels 29 and 30 request fine location in addition to coarse.
            request.permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            request.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            listener.onDenied(list, never);
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            listener.onResult(all);
                        }
                    });
        } else if (sdkInt <= 28) {
            XXPermissions request = XXPermissions.with(context);
            request.unchecked();
            // Levels 28 and below request coarse location alone.
            request.permission("android.permission.ACCESS_COARSE_LOCATION");
            request.request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            listener.onDenied(list, never);
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            listener.onResult(all);
                        }
                    });
        }
    }
}
