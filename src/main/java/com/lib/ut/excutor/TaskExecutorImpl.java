/*
 * Runs background runnables on a fixed pool of four threads, and main-thread runnables through a
 * handler on the main looper. Each background runnable is wrapped in a FutureTask and kept in
 * mPending, keyed by the runnable itself, until it finishes. That record is what lets cancel and
 * cancelAll reach work still waiting in the pool.
 */
package com.lib.ut.excutor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The built-in executor: background work on a small pool, main-thread work on the main looper.
 * cancel(r) stops a runnable that has not run yet.
 */
class TaskExecutorImpl extends AbsTaskExecutor {

    private final ExecutorService mPool = Executors.newFixedThreadPool(4);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<Runnable, Future<?>> mPending = new ConcurrentHashMap<>();

    @Override
    public Runnable execute(@NonNull Runnable r) {
        FutureTask<Void> task = new FutureTask<>(() -> {
            try {
                r.run();
            } finally {
                // Removing in finally drops the entry even when the runnable throws, so mPending
                // holds only unfinished work.
                mPending.remove(r);
            }
        }, null);
        // The entry is added before the task goes to the pool; in the other order a fast task
        // could remove its entry first and leave a stale one behind.
        mPending.put(r, task);
        mPool.execute(task);
        return r;
    }

    @Override
    public Runnable postToMainThread(@NonNull Runnable r, long delay) {
        mMainHandler.postDelayed(r, delay);
        return r;
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void cancel(Runnable r) {
        mMainHandler.removeCallbacks(r);
        Future<?> future = mPending.remove(r);
        if (future != null) {
            // false means a runnable already running is not interrupted; only one still queued is
            // kept from starting.
            future.cancel(false);
        }
    }

    @Override
    public void cancelAll() {
        mMainHandler.removeCallbacksAndMessages(null);
        for (Future<?> future : mPending.values()) {
            future.cancel(false);
        }
        mPending.clear();
    }
}
