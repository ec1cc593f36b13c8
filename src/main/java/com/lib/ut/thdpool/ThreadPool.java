/*
 * Offers a process-wide pool of four threads for Job objects. Each job is wrapped in a Worker that
 * is at once the Runnable given to the executor, the Future handed back and the JobContext the job
 * sees. A job may poll isCancelled to stop early, and a worker cancelled before it starts skips
 * the job. Callers block in get or waitDone on the worker's monitor until run marks it done.
 */
package com.lib.ut.thdpool;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs jobs on a few background threads and hands back a Future for each.
 */
public class ThreadPool {

    private static final String TAG = "ThreadPool";
    private static final int THREAD_COUNT = 4;

    private static volatile ThreadPool sInstance;

    private final ExecutorService executor = Executors.newFixedThreadPool(THREAD_COUNT);

    public interface Job<T> {
        T run(JobContext jc);
    }

    public interface JobContext {
        boolean isCancelled();
    }

    public static ThreadPool getInstance() {
        // Double-checked locking: the volatile field lets this unsynchronized read see a fully
        // built instance, and the second check stops two threads that both saw null from creating
        // two pools.
        if (sInstance == null) {
            synchronized (ThreadPool.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPool();
                }
            }
        }
        return sInstance;
    }

    public <T> Future<T> submit(Job<T> job) {
        return execute(job, null);
    }

    public <T> Future<T> execute(Job<T> job, FutureListener<T> listener) {
        Worker<T> worker = new Worker<>(job, listener);
        executor.execute(worker);
        return worker;
    }

    private static class Worker<T> implements Runnable, Future<T>, JobContext {
        private final Job<T> job;
        private final FutureListener<T> listener;
        private volatile boolean cancelled;
        private boolean done;
        private T result;

        Worker(Job<T> job, FutureListener<T> listener) {
            this.job = job;
            this.listener = listener;
        }

        @Override
        public void run() {
            T value = null;
            if (!cancelled) {
                try {
                    value = job.run(this);
                } catch (Throwable t) {
                    Log.w(TAG, "job failed", t);
                }
            }
            synchronized (this) {
                result = value;
                done = true;
                // Wakes every thread blocked in waitDone; wait releases the monitor, so run can
                // enter this block even while get holds it.
                notifyAll();
            }
            if (listener != null) {
                // the callers show what they got (a picker, a list): the listener runs on the main thread
                new Handler(Looper.getMainLooper()).post(() -> listener.onFutureDone(this));
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public synchronized boolean isDone() {
            return done;
        }

        @Override
        public synchronized T get() {
            waitDone();
            return result;
        }

        @Override
        public synchronized void waitDone() {
            while (!done) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the wait ends early, so get can then
                    // return null before the job is done.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
