// Stand-in for xUtils 2 (com.lidroid.xutils): the answer HttpUtils hands to a callback; result is the response body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public T result;
}
