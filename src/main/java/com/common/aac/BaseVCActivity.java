/*
 * Base activity for layouts built with view binding and no ViewModel. The content view comes from
 * createContentView(inflater) when a subclass overrides it, and otherwise from
 * BindingUtil.createBinding, whose result is stored in mViewBinding; a wrapper view, if one is
 * supplied, then receives it. onContentAdded binds ButterKnife and click listeners before
 * initData, and a connectivity receiver lives from onCreate to onDestroy.
 */
package com.common.aac;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.Unbinder;

import com.common.aac.event.LoadingDialogProperty;
import com.common.aac.loading.ILoadingDialog;
import com.common.aac.loading.IPageLoading;
import com.common.aac.loading.PageDialogFactory;
import com.common.aac.view.IBaseView;
import com.common.aac.view.IContentViewWrapper;
import com.solsalix.template.ThemeActivity;
import com.solsalix.template.bar.TitleBar;

public abstract class BaseVCActivity<VB extends ViewBinding> extends ThemeActivity implements IBaseView, IContentViewWrapper, View.OnClickListener, View.OnLongClickListener, IPageLoading {
    /**
     * ViewBinding对象，由 BindingUtil 创建
     */
    public VB mViewBinding;

    /**
     * 加载对话框，由 PageDialogFactory 创建
     */
    private ILoadingDialog mILoadingDialog;
    /**
     * ButterKnife 解绑对象
     */
    private Unbinder mUnbinder;
    /**
     * 网络状态监听广播
     */
    private BroadcastReceiver mNetReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerNetReceiver();
    }

    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        titleBar.getTitleView().setTitle(initTitle());
    }

    /**
     * Read at both registration and unregistration, so an override must return one value for the
     * activity's whole lifetime.
     */
    public boolean needRegisterNetChange() {
        return true;
    }

    @Override
    public View createWrapperView() {
        return null;
    }

    @Override
    public void addSubView2WrapperView(View wrapperView, View contentView) {

    }

    public View createContentView(LayoutInflater inflater) {
        return null;
    }


    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mViewBinding is set only on the BindingUtil path, so a subclass returning its own view
        // leaves it null; if createBinding returns null, the content view is null as well.
        View contentView = createContentView(inflater);
        if (contentView == null) {
            ViewBinding binding = (ViewBinding) BindingUtil.createBinding(this);
            mViewBinding = (VB) binding;
            contentView = binding != null ? binding.getRoot() : null;
        }
        return contentView;
    }

    @Override
    public final View initContentView(){
        // Unlike the data-binding base, the content is created before the wrapper is requested.
        View contentView = createContentView(getLayoutInflater(), null, mSavedInstanceState);
        View wrapperView = createWrapperView();
        if (wrapperView != null) {
            addSubView2WrapperView(wrapperView,contentView);
            return wrapperView;
        }
        return contentView;
    }


    /**
     * A null array from either getter skips that kind of listener.
     */
    public void bindViewClick() {
        View[] clickViews = getClickViews();
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(this);
            }
        }
        View[] longClickViews = getOnLongClickViews();
        if (longClickViews != null) {
            for (View view : longClickViews) {
                view.setOnLongClickListener(this);
            }
        }
    }

    public View[] getClickViews() {
        return null;
    }

    public View[] getOnLongClickViews() {
        return null;
    }

    @Override
    public final void onContentAdded(View contentView) {
        // ButterKnife binds before initView so that injected fields are ready there.
        mUnbinder = ButterKnifeUtil.bind(this);
        initView(contentView);
        bindViewClick();
        initData(contentView);
    }


    public void initView(View view) {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    /**
     * 网络变化广播
     */
    private void registerNetReceiver() {
        if (needRegisterNetChange()) {
            if (mNetReceiver == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // The receiver gets null because this class holds no ViewModel to pass.
                mNetReceiver = new NetBroadcastReceiver(null);
                registerReceiver(mNetReceiver, intentFilter);
            }
        }
    }

    private void unregisterNetReceiver() {
        if (needRegisterNetChange()) {
            unregisterReceiver(mNetReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetReceiver();
        ButterKnifeUtil.unbind(mUnbinder);
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialog(LoadingDialogProperty property) {
        // Forwards to showLoadingProgress; a null property gives a non-cancelable dialog with
        // empty text.
        showLoadingProgress(property != null && property.cancelable, property != null ? property.desc : "");
    }

    public void showLoadingProgress(boolean cancelable, String desc) {
        if (mILoadingDialog == null) {
            // Built once and reused, so an empty desc keeps the text from the previous call.
            mILoadingDialog = PageDialogFactory.getsInstance().buildLoadingDialog(mContext);
        }
        if (!TextUtils.isEmpty(desc)) {
            mILoadingDialog.setText(desc);
        }
        mILoadingDialog.setCancelable(cancelable);
        mILoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Calling hide before any show does nothing.
        if (mILoadingDialog == null) {
            return;
        }
        mILoadingDialog.dismiss();
    }

}
