/*
 * Start, stop and destroy callbacks that a request can be bound to.
 */
package com.lib.netcore.request;

/**
 * 请求绑定生命周期的接口基类
 */
public interface RequestLifecycle {

    void onStart();
    void onStop();
    void onDestroy();
}
