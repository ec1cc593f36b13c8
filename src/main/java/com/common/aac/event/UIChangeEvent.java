/*
 * Bundles the single-delivery events a ViewModel uses to drive common UI: snackbar show and hide,
 * loading dialog show and dismiss, and empty or failed page states. Each getter creates its event
 * on first call and returns the same instance afterwards, so a field stays null until something
 * asks for it. Void events carry no data and are fired with call() or a null value, as
 * NetBroadcastReceiver does with hideSnackBarEvent.
 */
package com.common.aac.event;

import android.view.View;

/**
 * Description: ViewModel 与View的事件
 */
public class UIChangeEvent {

    /**
     * 内部属性在首次获取时才进行初始化
     */

    /**
     * 隐藏snackBar
     */
    private SingleLiveEvent<Void> mHideSnackBarEvent;

    /**
     * 显示 snackBar 的内容
     */
    private SingleLiveEvent<String> mShowSnackBarEvent;

    /**
     * 显示 Loading 数据加载框
     */
    private SingleLiveEvent<LoadingDialogProperty> mShowDialogEvent;


    /**
     * 关闭 Loading 数据加载框
     */
    private SingleLiveEvent<Void> mDismissDialogEvent;

    /**
     * 显示列表或详情页面，暂无数据界面
     */

    private SingleLiveEvent<Void> mEmptyViewEvent;

    /**
     * 显示列表或详情页面，失败界面
     */

    private SingleLiveEvent<View.OnClickListener> mFailedViewEvent;

    public UIChangeEvent() {

    }


    /**
     * Same as calling the constructor.
     */
    public final static UIChangeEvent build() {
        return new UIChangeEvent();
    }

    public SingleLiveEvent<Void> dismissDialogEvent() {
        return mDismissDialogEvent == null ? mDismissDialogEvent = new SingleLiveEvent<>() : mDismissDialogEvent;
    }

    public SingleLiveEvent<Void> emptyViewEvent() {
        return mEmptyViewEvent == null ? mEmptyViewEvent = new SingleLiveEvent<>() : mEmptyViewEvent;
    }

    public SingleLiveEvent<View.OnClickListener> failedViewEvent() {
        return mFailedViewEvent == null ? mFailedViewEvent = new SingleLiveEvent<>() : mFailedViewEvent;
    }

    public SingleLiveEvent<Void> hideSnackBarEvent() {
        return mHideSnackBarEvent == null ? mHideSnackBarEvent = new SingleLiveEvent<>() : mHideSnackBarEvent;
    }

    /**
     * Carries a LoadingDialogProperty, the type BaseVCFragment.showLoadingDialog accepts; a null
     * value there gives a dialog that cannot be cancelled and an empty tip.
     */
    public SingleLiveEvent<LoadingDialogProperty> showDialogEvent() {
        return mShowDialogEvent == null ? mShowDialogEvent = new SingleLiveEvent<>() : mShowDialogEvent;
    }

    public SingleLiveEvent<String> showSnackBarEvent() {
        return mShowSnackBarEvent == null ? mShowSnackBarEvent = new SingleLiveEvent<>() : mShowSnackBarEvent;
    }

}
