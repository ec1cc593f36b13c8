package com.lib.ut.thdpool;

/**
 * The result of a job run on the ThreadPool.
 */
public interface Future<T> {
    void cancel();

    boolean isCancelled();

    boolean isDone();

    /** Waits for the job and gives its result (null when it failed or was cancelled). */
    T get();

    void waitDone();
}
