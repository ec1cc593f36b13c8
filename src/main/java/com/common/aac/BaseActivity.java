/*
 * Base activity that ties a data-binding layout to a ViewModel and turns ViewModel events into UI
 * actions. When the content view is requested, initContentView obtains the ViewModel (from
 * initViewModel or by reflection on the generic arguments), inflates the subclass layout, binds it
 * and sets the ViewModel as the layout variable. onContentAdded then binds ButterKnife, click
 * listeners and LiveData observers before initData runs. A connectivity receiver is registered in
 * onCreate and removed in onDestroy, together with the binding, the lifecycle observer and
 * ButterKnife. mViewModel, mDataBinding and mViewModelId are shared state that later steps read,
 * so initContentView must run before onContentAdded.
 */
package com.common.aac;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.Unbinder;

import com.common.aac.event.LoadingDialogProperty;
import com.common.aac.loading.ILoadingDialog;
import com.common.aac.loading.IPageLoading;
import com.common.aac.loading.PageDialogFactory;
import com.common.aac.view.IBaseView;
import com.common.aac.view.IContentViewWrapper;
import com.common.aac.vm.BaseViewModel;
import com.solsalix.template.ThemeActivity;
import com.solsalix.template.bar.TitleBar;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends ThemeActivity implements IBaseView, IContentViewWrapper, View.OnClickListener, View.OnLongClickListener, IPageLoading {
    /**
     * ViewDataBinding对象，由内容视图绑定得到
     */
    public VDB mDataBinding;

    /**
     * ViewModel对象
     */
    public VM mViewModel;
    /**
     * Binding variable ID from initVariableId, stored so refreshLayout can set the ViewModel again
     * under the same ID.
     */
    private int mViewModelId;

    /**
     * 加载对话框，由 PageDialogFactory 创建
     */
    private ILoadingDialog mLoadingDialog;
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
        // The receiver is built with mViewModel as it stands once super.onCreate has returned.
        registerNetReceiver();
    }

    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        titleBar.getTitleView().setTitle(initTitle());
    }

    /**
     * Controls both registration and unregistration of the connectivity receiver, so an override
     * must return the same value for the whole activity lifetime; if it turns true only by
     * onDestroy, unregisterReceiver is called with a null receiver and throws.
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

    @Override
    public final View initContentView(){
        // With a wrapper, the bound content view is placed inside it and the wrapper becomes the
        // activity content; mDataBinding still refers to the inner content view, not the wrapper.
        View wrapperView = createWrapperView();
        if (wrapperView != null) {
            addSubView2WrapperView(wrapperView, initViewDataBinding());
            return wrapperView;
        }
        return initViewDataBinding();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Container and saved state are dropped here; subclasses only supply the one-argument
        // createContentView.
        return createContentView(inflater);
    }

    /**
     * ViewDataBinding与ContentView的绑定 同 ViewModel
     */
    private View initViewDataBinding() {
        // An instance from initViewModel takes priority; only a null result falls back to
        // reflective creation.
        mViewModel = initViewModel();
        if (mViewModel == null) {
            mViewModel = createViewModel(this);
        }
        View contentView = createContentView(getLayoutInflater(), null,mSavedInstanceState);
        // The view returned by createContentView(inflater) must come from a data-binding layout
        // for bind to produce a usable mDataBinding.
        mDataBinding = DataBindingUtil.bind(contentView);
        mViewModelId = initVariableId();
        mDataBinding.setVariable(mViewModelId, mViewModel);
        // The activity as lifecycle owner lets LiveData used in the layout refresh it, and adding
        // the ViewModel as an observer passes this activity's lifecycle callbacks to it.
        mDataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(mViewModel);
        return contentView;
    }


    /**
     * Registers this activity as the click or long-click listener on each view from the getters; a
     * null array skips that kind of listener.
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
        // ButterKnife fields are bound before initView uses them, and the event registrations
        // dereference mViewModel, which initContentView must already have set.
        mUnbinder = ButterKnifeUtil.bind(this);
        initView(contentView);
        bindViewClick();
        registerUIChangeEvent();
        registerActNaviEvent();
        registerViewObservable();//MVVM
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

    public void onViewClick(View view) {

    }

    /**
     * 网络变化广播
     */
    private void registerNetReceiver() {
        if (needRegisterNetChange()) {
            if (mNetReceiver == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                mNetReceiver = new NetBroadcastReceiver(mViewModel);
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
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }
        // Removes the ViewModel from the lifecycle it was added to in initViewDataBinding.
        getLifecycle().removeObserver(mViewModel);
        ButterKnifeUtil.unbind(mUnbinder);
    }

    /**
     * 根据泛型参数反射获取ViewModel类型并创建ViewModel
     */
    private <T extends ViewModel> T createViewModel(FragmentActivity activity) {
        // The ViewModel class is the second generic argument. Example: for LoginActivity extends
        // BaseActivity<ActLoginBinding, LoginViewModel>, types[1] is LoginViewModel; for a
        // subclass of LoginActivity that declares no type arguments, the first check fails and the
        // grandparent's generic superclass is read instead. Only these two levels are searched
        // before falling back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        Type[] types;
        Class<T> modelClass;
        if (type instanceof ParameterizedType) {
            types = ((ParameterizedType) type).getActualTypeArguments();
            modelClass = (Class) types[1];
        } else {
            Type actualType = getClass().getSuperclass().getGenericSuperclass();
            if (actualType instanceof ParameterizedType) {
                types = ((ParameterizedType) actualType).getActualTypeArguments();
                modelClass = (Class) types[1];
            } else {
                modelClass = (Class<T>) BaseViewModel.class;
            }
        }
        // A ViewModelProvider scoped to this activity returns the existing instance of that class
        // when its store already holds one, for example after a configuration change.
        ViewModel viewModel = new ViewModelProvider(activity).get(modelClass);
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).setLifecycleOwner(this);
        }
        return (T) viewModel;
    }

    /**
     * 重新绑定ViewModel以刷新布局
     */
    public void refreshLayout() {
        // Setting the same variable again makes the binding re-evaluate its expressions against
        // the current ViewModel state.
        if (mViewModel != null) {
            mDataBinding.setVariable(mViewModelId, mViewModel);
        }
    }

    /**
     * 获取ViewModel在BR中对应的变量ID
     *
     * @return 布局中绑定ViewModel的变量ID
     */
    public abstract int initVariableId();

    /**
     * 手动创建部分界面元素
     */
    public abstract View createContentView(LayoutInflater inflater);

    /**
     * 初始化ViewModel，返回null时自动创建
     */
    public VM initViewModel() {
        return null;
    }

    /**
     * 注册 ViewModel 与 View的关系
     */
    public void registerViewObservable() {

    }

    /**
     * 注册 UI 事件
     */
    private void registerUIChangeEvent() {
        // Every observer is tied to this activity's lifecycle, so events arrive only while it is
        // at least started and stop after it is destroyed.
        mViewModel.getUIChangeEvent().showSnackBarEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                showSnackBar(content);
            }
        });
        mViewModel.getUIChangeEvent().hideSnackBarEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                hideSnackBar();
            }
        });
        mViewModel.getUIChangeEvent().showDialogEvent().observe(this, new Observer<LoadingDialogProperty>() {
            @Override
            public void onChanged(LoadingDialogProperty property) {
                showLoadingDialog(property);
            }
        });
        mViewModel.getUIChangeEvent().dismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                hideLoadingDialog();
            }
        });
        // The listener carried by the event is not used; showPageFailView is called without it.
        mViewModel.getUIChangeEvent().failedViewEvent().observe(this, new Observer<View.OnClickListener>() {
            @Override
            public void onChanged(View.OnClickListener onClickListener) {
                showPageFailView();
            }
        });
        mViewModel.getUIChangeEvent().emptyViewEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
            }
        });

    }

    /**
     * 注册 事件
     */
    private void registerActNaviEvent() {
        mViewModel.getActNaviEvent().closeActivityEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean closeAll) {
                // true closes every activity through ActivityUtils; false closes only this one.
                if (closeAll) {
                    ActivityUtils.finishAllActivities();
                } else {
                    finish();
                }
            }
        });

        mViewModel.getActNaviEvent().openActivityEvent().observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                ActivityUtils.startActivity(intent);
                // 是否需要关闭当前Activity
                if (intent.getBooleanExtra("key.close.current.activity", false)) {
                    finish();
                }
            }
        });

        mViewModel.getActNaviEvent().openActivityWithClsEvent().observe(this, new Observer<Class>() {
            @Override
            public void onChanged(Class cls) {
                // Starts the given class from this activity without extras and leaves this
                // activity open.
                ActivityUtils.startActivity(BaseActivity.this, cls);
            }
        });
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialog(LoadingDialogProperty property) {
        // A null property gives a non-cancelable dialog with an empty description.
        showLoadingDialog(property != null && property.cancelable, property != null ? property.desc : "");
    }

    public void showLoadingDialog(boolean cancelable, String desc) {
        // The dialog is built once with mContext and reused for every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = PageDialogFactory.getsInstance().buildLoadingDialog(mContext);
        }
        // An empty desc leaves the text from an earlier call in place. Example: show with desc
        // "Saving", hide, then show with a null property, and the dialog still reads Saving.
        if (!TextUtils.isEmpty(desc)) {
            mLoadingDialog.setText(desc);
        }
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Calling hide before any show does nothing.
        if (mLoadingDialog == null) {
            return;
        }
        mLoadingDialog.dismiss();
    }
}
