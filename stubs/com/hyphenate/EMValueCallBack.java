// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): told the value an operation gave, or its error.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
