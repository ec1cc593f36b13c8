/*
 * Ties a Retrofit call to a LifecycleOwner: the constructor registers a lifecycle observer that
 * routes ON_START, ON_STOP and ON_DESTROY to the RequestLifecycle methods. Only destruction acts:
 * it cancels the call and unregisters the observer.
 */
package com.lib.netcore.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lib.netcore.listenter.RequestListener;

import retrofit2.Call;

/**
 * A request tied to a lifecycle owner: it is cancelled when the owner is destroyed.
 */
public class LiveRequest<T> extends BaseRequest<T> implements RequestLifecycle {

    private final LifecycleOwner mLifecycleOwner;
    private final Call<T> mCall;
    private final LifecycleEventObserver mObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            onStart();
        } else if (event == Lifecycle.Event.ON_STOP) {
            onStop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    };

    public LiveRequest(LifecycleOwner lifecycleOwner, Call<T> call, RequestListener<T> listener) {
        super(call, listener);
        mLifecycleOwner = lifecycleOwner;
        mCall = call;
        // With a null owner no observer is added, so this class never cancels the call.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mObserver);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Skips calls already cancelled; cancelling an unfinished call stops it, and Retrofit then
        // reports it through onFailure.
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
        if (mLifecycleOwner != null) {
            // Removing the observer lets the lifecycle drop its reference to this request.
            mLifecycleOwner.getLifecycle().removeObserver(mObserver);
        }
    }
}
