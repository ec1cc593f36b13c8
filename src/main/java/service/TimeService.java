/*
 * Uploads stored application logs each time the service is started, while holding a partial wake
 * lock from onCreate until onDestroy. onStartCommand checks for a network connection and for saved
 * entries under appLogInfo, then reads the user id, token, check code and host address from
 * PreferenceStore and passes them to LogUploader.uploadLogs. onBind returns null, so the service
 * can only be started, never bound.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import app.common.LogUploader;
import app.common.PreferenceStore;

public class TimeService extends Service {

    public PowerManager.WakeLock wakeLock;

    /**
     * Obtain a suitable wake lock for this application.
     */
    public final void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                    PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());
            if (wakeLock != null) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * Release the wake lock.
     */
    public final void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public TimeService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The lock is taken before the base onCreate runs and released in onDestroy before the
        // base teardown.
        acquireWakeLock();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        releaseWakeLock();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 网络可用且存在待上传的日志时上传日志
        if (LogUploader.isNetworkConnected(this)) {
            // The upload runs only when at least one log entry is stored; otherwise the command
            // returns without contacting the host.
            if (PreferenceStore.getLogEntries(this, "appLogInfo").size() > 0) {

                String userId = PreferenceStore.getPreference(getApplicationContext(), "userId", "").toString();
                String token = PreferenceStore.getPreference(getApplicationContext(), "token", "").toString();
                String checkCode = PreferenceStore.getPreference(getApplicationContext(), "checkCode", "").toString();
                String hostAddress = PreferenceStore.getPreference(getApplicationContext(), "hostAddress", "").toString();

                LogUploader.uploadLogs(getApplicationContext(), userId, token, checkCode, hostAddress);
            }
        }

        System.out.println("");
        // Returns the restart mode chosen by the base Service implementation.
        return super.onStartCommand(intent, flags, startId);
    }
}
