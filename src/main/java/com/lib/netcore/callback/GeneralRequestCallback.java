package com.lib.netcore.callback;

import com.lib.netcore.listenter.RequestListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request taken as it comes: any HTTP success hands its body to the listener, with no result
 * code read.
 */
public class GeneralRequestCallback<T> extends BaseCallback<T> {

    public GeneralRequestCallback(RequestListener<T> listener) {
        super(listener);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            deliverSuccess(call, response.code(), response.body());
        } else {
            deliverFailure(call, response.code(), response.message(), false);
        }
    }
}
