/*
 * Base ViewModel that drives the page through posted events instead of view references. Loading,
 * dismiss and failed-view requests go through a lazily built UIChangeEvent, and navigation
 * requests go through an ActivityNavigationEvent, each sent with postValue for an observing page
 * to act on. The lifecycle owner is held weakly and is also the only source of getContext. The
 * lifecycle callbacks and onViewClick are empty hooks for subclasses.
 */
package com.common.aac.vm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.common.aac.R;
import com.common.aac.event.ActivityNavigationEvent;
import com.common.aac.event.LoadingDialogProperty;
import com.common.aac.event.UIChangeEvent;
import com.lib.netcore.ui.HttpUiState;

import java.lang.ref.WeakReference;

public class BaseViewModel extends AndroidViewModel implements IBaseViewModel, HttpUiState {

    private ActivityNavigationEvent mActivityNaviEvent;
    private UIChangeEvent mUIChangeEvent;

    private WeakReference<LifecycleOwner> mLifecycleOwner;

    /**
     * The literal is only an initial value; the constructor always replaces it with the
     * common_data_loading string resource.
     */
    private String mDataLoadingStr = "加载中...";

    public static final String KEY_CLOSE_CURRENT_ACTIVITY = "key.close.current.activity";

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mDataLoadingStr = application.getResources().getString(R.string.common_data_loading);
    }

    /**
     * Built on first use and then reused, so every caller and observer shares one event holder per
     * ViewModel.
     */
    public ActivityNavigationEvent getActNaviEvent() {
        if (mActivityNaviEvent == null) {
            mActivityNaviEvent = ActivityNavigationEvent.build();
        }

        return mActivityNaviEvent;
    }

    public LifecycleOwner getLifecycleOwner() {

        return mLifecycleOwner == null ? null : mLifecycleOwner.get();
    }

    /**
     * Held weakly so the ViewModel, which can outlive its page, does not keep that page alive. A
     * later call replaces the previous owner.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = new WeakReference<>(lifecycleOwner);
    }

    public UIChangeEvent getUIChangeEvent() {
        if (mUIChangeEvent == null) {
            mUIChangeEvent = UIChangeEvent.build();
        }
        return mUIChangeEvent;
    }

    @Override
    public void showLoading(boolean isShow) {
        // Uses the localized default message; the overload below passes the caller's text
        // unchanged.
        final LoadingDialogProperty property = new LoadingDialogProperty(isShow, mDataLoadingStr);
        getUIChangeEvent().showDialogEvent().postValue(property);
    }

    public void showLoading(boolean isShow, String message) {
        final LoadingDialogProperty property = new LoadingDialogProperty(isShow, message);
        getUIChangeEvent().showDialogEvent().postValue(property);
    }

    @Override
    public void dismissLoading() {
        // The posted value is null; the emission itself is the request.
        getUIChangeEvent().dismissDialogEvent().postValue(null);
    }

    @Override
    public void showFailedView(View.OnClickListener retryClickListener) {
        getUIChangeEvent().failedViewEvent().postValue(retryClickListener);
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void onViewClick(View view) {

    }

    public void openActivity(Class cls) {
        getActNaviEvent().openActivityWithClsEvent().postValue(cls);
    }

    public void openActivity(Intent intent) {
        getActNaviEvent().openActivityEvent().postValue(intent);
    }

    /**
     * 打开 activity，并标记是否关闭当前 activity
     * @param closeCurrentActivity
     * @param intent
     */
    public void openActivity(boolean closeCurrentActivity, Intent intent) {
        // Writes the flag into the caller's own Intent object, so that Intent still carries the
        // extra if it is reused afterwards.
        intent.putExtra(KEY_CLOSE_CURRENT_ACTIVITY, closeCurrentActivity);
        getActNaviEvent().openActivityEvent().postValue(intent);
    }

    public void closeActivity() {
        closeActivity(false);
    }

    public void closeActivity(boolean finishAll) {
        getActNaviEvent().closeActivityEvent().postValue(finishAll);
    }

    @Override
    public Context getContext() {

        // Returns null when no owner was set, when the owner has been garbage collected, or when
        // the owner is not a Context, such as a Fragment.
        return mLifecycleOwner != null && mLifecycleOwner.get() instanceof Context ? (Context) mLifecycleOwner.get() : null;
    }
}
