package callback;

import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * An HttpUtils callback for a text answer.
 */
public abstract class HttpCallback extends RequestCallBack<String> {
}
