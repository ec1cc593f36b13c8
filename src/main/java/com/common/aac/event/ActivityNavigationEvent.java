/*
 * Holds three single-delivery events a ViewModel can post to have its screen open an activity, by
 * Intent or by class, or close itself. Each getter creates its event on first call and returns
 * that same instance afterwards, so poster and observer share it.
 */
package com.common.aac.event;

import android.content.Intent;

/**
 * 功能描述:
 * <p>关于 activity 层面的跳转，都可以在 ViewModel 中声明对象，来控制</p>
 */
public class ActivityNavigationEvent {

    /**
     * 打开界面，根据 intent
     */
    private SingleLiveEvent<Intent> mOpenActivityEvent;
    /**
     * 打开界面，根据 cls
     */
    private SingleLiveEvent<Class> mOpenActivityWithClsEvent;

    /**
     * 关闭界面
     */
    private SingleLiveEvent<Boolean> mCloseActivityEvent;

    /**
     * Same as calling the no-arg constructor.
     */
    public final static ActivityNavigationEvent build(){
        return new ActivityNavigationEvent();
    }

    /**
     * 指定退出 界面
     */
    public SingleLiveEvent<Boolean> closeActivityEvent() {
        return mCloseActivityEvent == null ? mCloseActivityEvent = new SingleLiveEvent<>() : mCloseActivityEvent;
    }

    public SingleLiveEvent<Intent> openActivityEvent() {
        return mOpenActivityEvent == null ? mOpenActivityEvent = new SingleLiveEvent<>() : mOpenActivityEvent;
    }

    public SingleLiveEvent<Class> openActivityWithClsEvent() {
        return mOpenActivityWithClsEvent == null ? mOpenActivityWithClsEvent = new SingleLiveEvent<>() : mOpenActivityWithClsEvent;
    }
}
