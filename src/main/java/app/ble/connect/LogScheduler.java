/*
 * Repeats a Bluetooth command at an interval. startLooper sends it through BtOptManager, and each
 * callback posts a delayed runnable on the main thread that sends again while the device stays
 * connected and authenticated. A second handler acts as a watchdog, posting a resend when no newer
 * send has happened within twice the interval. pendingTask, lastSendTime and interval are shared
 * between these paths, and each startLooper call cancels the previous pendingTask before sending.
 */
package app.ble.connect;

import android.os.Handler;
import android.os.Looper;

import app.bluetooth.login.BtLoginManager;
import m.r0.a.d.callback.ErrorListener;
import app.log2.Logger;

//按间隔循环发送指令
public class LogScheduler {
    public Long lastSendTime;
    public Runnable pendingTask;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * new Handler() binds to the looper of the thread that builds the instance, so that thread
     * must have one; the singleton is built when getInstance first loads InstanceHolder.
     */
    public Handler timerHandler = new Handler();

    public boolean running;

    public int interval;

    public LogScheduler(UploadTimerTask task) {
        this();
    }

    public LogScheduler() {

    }

    public static class InstanceHolder {
        public static final LogScheduler INSTANCE = new LogScheduler();

        public static LogScheduler get() {
            return INSTANCE;
        }
    }

    public static LogScheduler getInstance() {
        return InstanceHolder.get();
    }

    public final Runnable newSendRunnable(final int type, final ErrorListener listener, final int value) {
        return new Runnable() {
            @Override
            public void run() {
                // The loop continues only while the device is connected and getAuthStatus returns
                // 3; otherwise nothing is posted and the chain ends.
                if (BleConnectManager.getInstance().isDeviceConnected() &&
                        BleAuthManager.getInstance().getAuthStatus() == 3) {
                    startLooper(type, listener, value);
                }
            }
        };
    }

    //发送指令，收到回应后按间隔再次发送
    public boolean startLooper(final int type, final ErrorListener listener, int value) {
        running = false;
        // Intervals below 4 seconds are raised to 4, so a value of 1 still resends every 4 s with
        // a watchdog at 8 s.
        if (value < 4) {
            value = 4;
        }

        // Removing the earlier task keeps two resend chains from running at once when startLooper
        // is called again.
        if (pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
        }

        lastSendTime = System.currentTimeMillis();
        this.interval = value;
        logStep("sendInfoLooper sendInfo");
        BtOptManager.getInstance().sendCommand(type, new ErrorListener() {
            @Override
            public void onProgress(int resultType, int errorCode, String msg) {
                Logger.info("sendInfoLooper onError type=" + resultType + " errorCode=" + errorCode + " msg=" + msg);
                logStep("sendInfoLooper onError");
                // Both callbacks reschedule the same way. When the login queue size is 3 or
                // running is false, a fresh runnable replaces pendingTask and fires after interval
                // seconds.
                if (BtLoginManager.getInstance().getQueueSize() == 3 ||
                        !LogScheduler.isRunning(LogScheduler.this)) {
                    pendingTask = newSendRunnable(type, listener, interval);
                    mainHandler.postDelayed(pendingTask, interval * 1000);
                }
            }

            @Override
            public void onFailure(int resultType, String msg) {
                Logger.info("sendInfoLooper onResult type=" + resultType);
                logStep("sendInfoLooper onResult");
                if (BtLoginManager.getInstance().getQueueSize() == 3 ||
                        !LogScheduler.isRunning(LogScheduler.this)) {
                    pendingTask = newSendRunnable(type, listener, interval);
                    mainHandler.postDelayed(pendingTask, interval * 1000);
                }

            }
        });

        //两倍间隔内没有回应，重新发送
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A later startLooper resets lastSendTime, so this check fails for older
                // watchdogs. Only when no send has happened for more than twice the interval (e.g.
                // over 10 s at interval 5) is a resend posted, reusing pendingTask if one exists.
                if (System.currentTimeMillis() - LogScheduler.getLastSendTime(LogScheduler.this) > LogScheduler.getInterval(LogScheduler.this) * 2 * 1000) {
                    if (pendingTask == null) {
                        pendingTask = newSendRunnable(type, listener, LogScheduler.getInterval(LogScheduler.this));
                    }
                    mainHandler.postDelayed(pendingTask, LogScheduler.getInterval(LogScheduler.this) * 1000);
                }
            }
        }, value * 2 * 1000);

        return true;
    }

    public void logStep(String msg) {
    }

    /**
     * These static accessors let the anonymous callbacks read and write the fields through an
     * explicit instance.
     */
    public static boolean isRunning(LogScheduler instance) {
        return instance.running;
    }

    public static Runnable getPendingTask(LogScheduler instance) {
        return instance.pendingTask;
    }

    public static Runnable setPendingTask(LogScheduler instance, Runnable task) {
        instance.pendingTask = task;
        return instance.pendingTask;
    }

    public static int getInterval(LogScheduler instance) {
        return instance.interval;
    }

    public static Runnable buildSendRunnable(LogScheduler instance, int type, ErrorListener listener, int value) {
        return instance.newSendRunnable(type, listener, value);

    }

    public static Handler getMainHandler(LogScheduler instance) {
        return instance.mainHandler;
    }

    public static Long getLastSendTime(LogScheduler instance) {
        return instance.lastSendTime;
    }

}
