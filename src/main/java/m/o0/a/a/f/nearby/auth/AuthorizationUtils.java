/*
 * Writes a car key authorization status to another app's content provider. changeStatus acquires
 * an unstable client for a fixed update URI, stores the status and an optional code, and returns
 * true only when the update reports at least one changed row. authorize calls it with status true.
 */
package m.o0.a.a.f.nearby.auth;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.log2.Logger;

public class AuthorizationUtils {
    private static final String TAG = "AuthorizationUtils";

    public static boolean changeStatus(Context context, boolean status, String token) {
        Logger.debug(TAG, "changeStatus");
        // A null context returns false without touching the provider.
        if (context == null) {
            Logger.info(TAG, "context is null");
            return false;
        }

        // The unstable client keeps a crash of the provider process from taking this process down.
        // The finally block releases the client on every path, including the early return.
        try {
            ContentProviderClient providerClient = context.getContentResolver()
                    .acquireUnstableContentProviderClient(Uri.parse("content://com.vivo.car.networking.carkeyauthorization/update_authorization_status"));
            try {
            if (providerClient == null) {
                Logger.info(TAG, "providerClient is null");
                return false;
            }
            ContentValues values = new ContentValues();
            values.put("authorization_status", status);
            // A null or empty token leaves out the code, so only the status is written.
            if (!TextUtils.isEmpty(token)) {
                values.put("code", token);
            }
            Logger.info(TAG, "apply to authorize");
            // The update runs over IPC, and a count of zero rows is reported as false.
            return providerClient.update(Uri.parse("content://com.vivo.car.networking.carkeyauthorization/update_authorization_status"),
                    values, null, null) > 0;
            } finally {
                if (providerClient != null) {
                    providerClient.release();
                }
            }
        } catch (IllegalArgumentException e) {
            Logger.warn(TAG, "update car auth status err, is carNetworking installed?");
        } catch (UnsupportedOperationException e) {
            Logger.warn(TAG, "update car auth status err, is your package online?");
        } catch (RemoteException e) {
            Logger.error(TAG, "update car auth status err", e);
        }
        return false;
    }

    /**
     * The provider call blocks on IPC, so callers should use a background thread.
     */
    @WorkerThread
    public static boolean authorize(Context context, @NonNull String token) {
        return changeStatus(context, true, token);
    }
}
