/*
 * Base fragment that builds its view either from a subclass-supplied content view or from a
 * ViewBinding created by reflection, then binds ButterKnife to it. onCreateView passes the
 * arguments to initParam and chooses the view source. onViewCreated then calls initView,
 * bindViewClick and initData in that order, so initData runs after views exist and listeners are
 * set. A single loading dialog is created on first use and reused by every later show and hide.
 */
package com.common.aac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.Unbinder;

import com.common.aac.event.LoadingDialogProperty;
import com.common.aac.loading.ILoadingDialog;
import com.common.aac.loading.IPageLoading;
import com.common.aac.loading.PageDialogFactory;
import com.common.aac.view.IBaseView;

/**
 * 基础Fragment 作一些根据{@link IBaseView} 通用的初始化操作
 */
public abstract class BaseVCFragment<VB extends ViewBinding> extends Fragment implements IBaseView,
        View.OnClickListener, View.OnLongClickListener, IPageLoading {

    /**
     * Null until the first showLoadingProgress, then kept and reused for the fragment's lifetime.
     */
    private ILoadingDialog mILoadingDialog;

    private Unbinder mUnbinder;


    /**
     * Set only when createContentView returns null, so it stays null when a subclass supplies its
     * own content view.
     */
    public VB mViewBinding;

    /**
     * Both listener types point at this fragment, so onClick and onLongClick must tell views apart
     * themselves; a null array from either getter skips that kind.
     */
    public void bindViewClick() {
        View[] views = getClickViews();
        if (views != null) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        views = getOnLongClickViews();
        if (views != null) {
            for (View view : views) {
                view.setOnLongClickListener(this);
            }
        }
    }
    @Override
    public void hideLoadingDialog() {
        // Calling hide before any show does nothing, because the dialog does not exist yet.
        if (mILoadingDialog == null) {
            return;
        }
        mILoadingDialog.dismiss();
    }

    /**
     * 初始化参数，仅当 {@link #getArguments()} 不为空的时候调用
     */
    public void initParam(Bundle bundle) {

    }

    @Override
    public String initTitle() {
        return null;
    }

    public void initView(View root) {

    }

    /**
     * 获取绑定点击事件的组件
     * <p>在 onViewCreated 生命周期中，会为所有指定组件申明点击事件(需要 组件实现 {@link View.OnClickListener}接口)</p>
     */
    public View[] getClickViews() {
        return null;
    }

    /**
     * 获取绑定长按事件的组件
     * <p>在 onViewCreated 生命周期中，会为所有指定组件申明长按事件(需要 组件实现 {@link View.OnLongClickListener}接口)</p>
     */
    public View[] getOnLongClickViews() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public boolean isBackPressed() {
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                             @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //初始化参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            initParam(bundle);
        }
        // A non-null view from createContentView takes precedence and skips the reflection path
        // entirely.
        View content = createContentView(inflater, container, savedInstanceState);
        if (content != null){
            mUnbinder = ButterKnifeUtil.bind(this, content);
            return  content;
        }

        // Reflection reads the first type argument of the direct superclass, so the concrete
        // fragment must extend BaseVCFragment<SomeBinding> directly.
        mViewBinding = BindingUtil.createBinding(this);
        content = mViewBinding.getRoot();
        mUnbinder = ButterKnifeUtil.bind(this, content);
        return content;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder may be null when binding failed; ButterKnifeUtil.unbind returns early in that
        // case.
        ButterKnifeUtil.unbind(mUnbinder);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        //绑定点击事件

        bindViewClick();

        //初始化数据
        initData(view);
    }


    @Override
    public void showLoadingDialog(LoadingDialogProperty param) {
        //true 可以通过物理按键，取消显示
        showLoadingProgress(param != null && param.cancelable, param != null ? param.desc : "");
    }

    /**
     * @param flag true可以通过物理按键 取消显示
     */
    //数据加载 的加载提示框
    public void showLoadingProgress(boolean flag, String progressTip) {
        if (mILoadingDialog == null) {
            mILoadingDialog = PageDialogFactory.getsInstance().buildLoadingDialog(getContext());
        }
        // An empty tip leaves the dialog's previous text in place instead of clearing it.
        if (!TextUtils.isEmpty(progressTip)) {
            mILoadingDialog.setText(progressTip);
        }
        mILoadingDialog.setCancelable(flag);
        mILoadingDialog.show();
    }

}
