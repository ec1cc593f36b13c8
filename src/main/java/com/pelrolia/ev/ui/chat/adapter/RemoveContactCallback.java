/*
 * Receives the result of deleting a friend with a cached profile. It posts the matching runnable
 * to the main looper, since the SDK callback may run on another thread and both runnables touch
 * views.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

class RemoveContactCallback implements EMCallBack {
    final ConfirmRemoveClickListener confirmListener;

    RemoveContactCallback(ConfirmRemoveClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(new RemoveSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        new Handler(Looper.getMainLooper()).post(new RemoveErrorRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
