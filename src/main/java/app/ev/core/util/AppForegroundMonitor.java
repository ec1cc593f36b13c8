/*
 * Counts started activities through the lifecycle callbacks to tell when the app enters or leaves
 * the foreground, and forwards short home-key presses. A single instance is registered once. Each
 * later register call only replaces the callback. The changingConfigurations flag carries over
 * from one activity's stop to the next start, so a screen rotation does not fire a background and
 * foreground pair.
 */
package app.ev.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.nav.HomeKeyMonitor;

/**
 * Tells when the app comes to the foreground (its first started activity) and goes to the
 * background (its last started activity stops), and when the home key is pressed.
 */
public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    private static final AppForegroundMonitor INSTANCE = new AppForegroundMonitor();

    public interface ForegroundCallback {
        void onForeground();

        void onBackstage();

        /** The app went to the background while one of its screens was still open. */
        void onBackAppTip();

        void onHomeKeyPressed();
    }

    private ForegroundCallback callback;
    private int startedCount;
    private boolean registered;
    private boolean changingConfigurations;

    public static AppForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Application application, ForegroundCallback callback) {
        // The callback is replaced on every call, but the lifecycle hooks and home-key listener
        // are added only the first time, so they are never registered twice.
        this.callback = callback;
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
        new HomeKeyMonitor(application).startListening(new HomeKeyMonitor.HomeKeyListener() {
            @Override
            public void onHomeKeyShortPressed() {
                if (AppForegroundMonitor.this.callback != null) {
                    AppForegroundMonitor.this.callback.onHomeKeyPressed();
                }
            }

            @Override
            public void onHomeKeyLongPressed() {
            }
        });
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Fires only on the move from zero started activities to one. A start that follows a
        // configuration-change stop is skipped.
        if (startedCount == 1 && callback != null && !changingConfigurations) {
            callback.onForeground();
        }
        // Cleared after each start, so the skip applies only to the first start after a
        // configuration change.
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Guarded so that a stop without a matching counted start cannot push the count below
        // zero.
        if (startedCount > 0) {
            startedCount--;
        }
        // Rotation example: the stop drops the count from 1 to 0 with this flag true, so there is
        // no onBackstage. The new instance's start then raises the count to 1, sees the flag,
        // skips onForeground and clears the flag.
        changingConfigurations = activity.isChangingConfigurations();
        if (startedCount == 0 && callback != null && !changingConfigurations) {
            callback.onBackstage();
            // A stopped activity that is not finishing is still open, so the extra tip is sent.
            // Finishing the last activity, as with back, gives only onBackstage.
            if (!activity.isFinishing()) {
                callback.onBackAppTip();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
