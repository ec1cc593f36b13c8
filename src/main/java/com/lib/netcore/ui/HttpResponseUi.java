package com.lib.netcore.ui;

/**
 * What a request's stages do to its page.
 */
public interface HttpResponseUi {
    void onPreStart();

    void onStart();

    void onSuccess(int code);

    void onFailure(int code, String msg, boolean showFailedView);

    void onCancelled();
}
