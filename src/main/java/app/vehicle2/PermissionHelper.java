package app.vehicle2;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.List;

import m.r.a.g_2;
import m.r.a.v_2;

public class PermissionHelper {
    public interface PermissionListener {
        void onPermissionsResult(List<String> permissions, boolean all);
        void onRequestComplete(boolean isSuccess);
    }

    // Bluetooth permissions from API 31 on, location permissions below
    public static void requestPermissions(Context context, @NonNull PermissionListener listener) {
        // Each SDK range asks a different permission set; together they cover every level.
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 31 on, only Bluetooth scan and connect are requested.
        if (sdkInt >= 31) {
            v_2 request = v_2.j(context);
            request.i();
            request.d("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
            request.e(new g_2() {
                        @Override
                        public void a(List<String> list, boolean all) {
                            listener.onPermissionsResult(list, all);
                        }

                        @Override
                        public void b(List<String> list, boolean b) {
                            listener.onRequestComplete(b);
                        }
                    });
        } else if (sdkInt >= 29 && sdkInt <= 30) {
            v_2 request = v_2.j(context);
            request.i();
            request.d("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            request.e(new g_2() {
                        @Override
                        public void a(List<String> list, boolean all) {
                            listener.onPermissionsResult(list, all);
                        }

                        @Override
                        public void b(List<String> list, boolean b) {
                            listener.onRequestComplete(b);
                        }
                    });
        } else if (sdkInt <= 28) {
            v_2 request = v_2.j(context);
            request.i();
            request.d("android.permission.ACCESS_COARSE_LOCATION");
            request.e(new g_2() {
                        @Override
                        public void a(List<String> list, boolean all) {
                            listener.onPermissionsResult(list, all);
                        }

                        @Override
                        public void b(List<String> list, boolean b) {
                            listener.onRequestComplete(b);
                        }
                    });
        }
    }
}
