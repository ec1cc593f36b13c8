package network.http.client.request.callback;

import com.lidroid.xutils.exception.HttpException;

import network.http.client.request.HttpResponse;

/**
 * What HttpClient.send reports to, on the main thread.
 */
public abstract class RequestCallback2<T> {
    public abstract void onSuccess(HttpResponse<T> responseInfo);

    public abstract void onFailure(HttpException exception, String message);
}
