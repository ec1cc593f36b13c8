package com.zenrilia.winmunet.util.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Helper to check permissions at runtime.
 */
public class EasyPermissions {


    /**
     * Check if the calling context has a set of permissions.
     * This method can be used to check permissions from any point in a regular Android application.
     *
     * @param context the calling context.
     * @param perms   one ore more permissions, such as {@link android.Manifest.permission#CAMERA}.
     * @return true if all permissions are already granted, false if at least one permission is not
     * yet granted.
     * @see android.Manifest.permission
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... perms) {
        // Always return true for SDK < M
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }

        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }


    /**
     * Callback interface to receive the results of permission requests.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        /**
         * Callback for when a permission has been denied.
         *
         * @param requestCode  The request code
         * @param perms        The requested permission list. Never null.
         */
        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);

    }

    /**
     * Callback interface to receive callback when user clicks yes or no on rationale dialog
     */
    public interface RationaleCallbacks {
        /**
         * Called when user accepts permissions.
         *
         * @param requestCode the request code
         */
        void onRationaleAccepted(int requestCode);

        /**
         * Called when user denies permissions.
         *
         * @param requestCode the request code
         */
        void onRationaleDenied(int requestCode);
    }

}
