/*
 * Declares background and main-thread task dispatch for subclasses to implement, deriving
 * immediate and undelayed main-thread runs from postToMainThread and isMainThread.
 */
package com.lib.ut.excutor;

import androidx.annotation.NonNull;

/**
 * <h1>说明</h1>
 * <p>实现简单线程池的抽象类</p>
 */
public abstract class AbsTaskExecutor {

    /**
     * 执行任务
     *
     * */
    public abstract Runnable execute(@NonNull Runnable r);

    /**
     * Runs r inline when already on the main thread, so it completes before returning; otherwise
     * it is only queued.
     */
    public Runnable executeOnMainThread(@NonNull Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            postToMainThread(r);
        }
        return r;
    }


    public Runnable postToMainThread(@NonNull Runnable r) {
        return postToMainThread(r, 0);
    }

    public abstract Runnable postToMainThread(@NonNull Runnable r, long delay);


    public abstract boolean isMainThread();

    public void cancel() {}

    public abstract void cancel(Runnable r);

    public abstract void cancelAll();


}
