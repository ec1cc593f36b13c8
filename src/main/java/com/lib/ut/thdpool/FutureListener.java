package com.lib.ut.thdpool;

/**
 * Told, on the worker thread, when a job has finished.
 */
public interface FutureListener<T> {
    void onFutureDone(Future<T> future);
}
