/*
 * Receives the result of a contact delete, which may arrive off the main thread. It posts the
 * matching runnable to the main looper because both runnables touch views and the adapter.
 */
package com.pelrolia.ev.ui.chat.adapter;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

class DeleteContactCallback implements EMCallBack {
    final ConfirmDeleteClickListener confirmListener;

    DeleteContactCallback(ConfirmDeleteClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(new DeleteSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {
        new Handler(Looper.getMainLooper()).post(new DeleteErrorRunnable(this));

    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
