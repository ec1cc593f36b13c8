package com.lib.netcore.callback;

import com.lib.netcore.Http;
import com.lib.netcore.listenter.RequestListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request whose body carries the server's result code: code 0 is success, any other code a
 * failure with the server's message (read by Http's ModelParser).
 */
public class RequestCallback<T> extends BaseCallback<T> {

    public RequestCallback(RequestListener<T> listener) {
        super(listener);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            deliverFailure(call, response.code(), response.message(), false);
            return;
        }
        ModelParser parser = Http.getModelParser();
        if (parser == null) {
            deliverSuccess(call, response.code(), response.body());
            return;
        }
        int code = parser.getErrorCode(response);
        if (code == 0) {
            deliverSuccess(call, code, parser.parseResultBean(response, mListener));
        } else {
            deliverFailure(call, code, parser.getErrorMsg(response), false);
        }
    }
}
