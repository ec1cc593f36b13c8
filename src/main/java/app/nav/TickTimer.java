/*
 * Counts down using Handler messages on the main looper. start reports the remaining time through
 * onTick and schedules a tick after intervalMillis. Each tick subtracts the interval, then either
 * reports the new remainder and reschedules, or calls onFinish at zero or below. pause drops the
 * queued tick, and a later start resumes from the remaining time. start, pause and the handler all
 * synchronize on the instance.
 */
package app.nav;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class TickTimer {

    /**
     * Decreased by exactly intervalMillis per tick rather than by measured time, so late message
     * delivery makes the real countdown longer.
     */
    public long remainingMillis = 0;

    public final long intervalMillis;

    public boolean paused = false;

    public TickTimer(long millis, long interval) {
        this.remainingMillis = millis;
        this.intervalMillis = interval;
    }

    public abstract void onFinish();

    public abstract void onTick(long millis);

    public final synchronized TickTimer start() {
        paused = false;
        if (remainingMillis <= 0) {
            onFinish();
            return this;
        }

        onTick(remainingMillis);

        // Removing any queued tick first stops repeated start calls from running two chains of
        // ticks.
        handler.removeMessages(MSG_TIME_TICKING);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIME_TICKING), intervalMillis);
        return this;
    }

    public final synchronized void pause() {
        paused = true;
        handler.removeMessages(MSG_TIME_TICKING);
    }

    private final int MSG_TIME_TICKING = 1;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickTimer.this) {
                if (paused) {
                    return;
                }

                // 计算剩余时间
                remainingMillis -= intervalMillis;
                // With 3000 ms and a 1000 ms interval, start reports 3000 and the ticks report
                // 2000 and 1000. The third tick reaches 0 and calls onFinish, with no onTick(0).
                if (remainingMillis <= 0) { // 计时完成
                    onFinish();
                    return;
                }

                onTick(remainingMillis);
                sendMessageDelayed(obtainMessage(MSG_TIME_TICKING), intervalMillis);
            }
        }
    };

}
