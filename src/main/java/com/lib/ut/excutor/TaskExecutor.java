/*
 * A process-wide singleton that forwards its operations to a replaceable delegate, by default a
 * TaskExecutorImpl. Two static Executor adapters route work through that singleton to the main
 * thread or to the background. Swapping the delegate with setDelegate redirects later calls,
 * including calls made through the adapters.
 */
package com.lib.ut.excutor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * <h1>说明</h1>
 * <p>线程池</p>
 *
 */
public class TaskExecutor extends AbsTaskExecutor {


    /**
     * 在主线程中执行任务的executor
     */
    @NonNull
    private static final Executor sMainThreadExecutor = new Executor() {
        // The singleton is looked up on each call, so tasks reach whichever delegate is current at
        // that moment.
        @Override
        public void execute(Runnable r) {
            TaskExecutor.getInstance().postToMainThread(r);
        }
    };

    /**
     * 在后台线程中执行任务的executor
     */
    @NonNull
    private static final Executor sThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable r) {
            TaskExecutor.getInstance().execute(r);
        }
    };

    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile TaskExecutor sInstance;

    @NonNull
    private AbsTaskExecutor mDefaultTaskExecutor = new TaskExecutorImpl();

    @NonNull
    private AbsTaskExecutor mDelegate = mDefaultTaskExecutor;

    private TaskExecutor() {
    }

    @NonNull
    public static TaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        // The second null check inside the lock keeps two racing threads from both constructing an
        // instance.
        synchronized (TaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new TaskExecutor();
            }
        }
        return sInstance;
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        return sMainThreadExecutor;
    }

    @NonNull
    public static Executor getThreadExecutor() {
        return sThreadExecutor;
    }

    @Override
    public void cancel(Runnable r) {
        // A null task is ignored instead of being passed to the delegate.
        if (r != null) {
            mDelegate.cancel(r);
        }
    }

    @Override
    public void cancelAll() {
        mDelegate.cancelAll();
    }

    @Override
    public Runnable execute(Runnable r) {
        mDelegate.execute(r);
        return r;
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }

    @Override
    public Runnable postToMainThread(@NonNull Runnable r, long delay) {
        mDelegate.postToMainThread(r, delay);
        return r;
    }





    public void setDelegate(@Nullable AbsTaskExecutor taskExecutor) {
        // Passing null restores the default implementation, so mDelegate is never null.
        mDelegate = taskExecutor == null ? mDefaultTaskExecutor : taskExecutor;
    }


    @Override
    public void cancel() {
        mDelegate.cancel();
    }
}
