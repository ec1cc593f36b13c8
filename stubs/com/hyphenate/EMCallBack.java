// Stand-in for the Hyphenate chat SDK (com.hyphenate; it needs native libraries and a chat server): told whether an operation worked.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
