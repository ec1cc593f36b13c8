/*
 * Base fragment that binds a layout to a ViewModel through data binding and shows a loading dialog
 * driven by ViewModel events. onCreateView passes arguments to initParam, then either binds the
 * view from createContentView or, when that returns null as it does by default, inflates
 * initContentLayoutId. onViewCreated then attaches the ViewModel and runs initView, click binding,
 * observer registration and initData in that order. The ViewModel comes from initViewModel or from
 * reflection on the second generic argument, scoped to the fragment or the host activity depending
 * on buildActivityViewModel. onDestroyView releases the binding and ButterKnife.
 */
package com.common.aac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.Unbinder;

import com.common.aac.event.LoadingDialogProperty;
import com.common.aac.loading.ILoadingDialog;
import com.common.aac.loading.IPageLoading;
import com.common.aac.loading.PageDialogFactory;
import com.common.aac.view.IBaseView;
import com.common.aac.vm.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<VDB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseView, View.OnClickListener, View.OnLongClickListener, IPageLoading {
    /**
     * ViewDataBinding对象，由内容视图绑定或按布局ID创建
     */
    public VDB mDataBinding;

    /**
     * ViewModel对象
     */
    public VM mViewModel;
    /**
     * Binding variable ID, stored so refreshLayout can set the ViewModel again under the same ID.
     */
    private int mViewModelId;

    /**
     * 加载对话框，由 PageDialogFactory 创建
     */
    private ILoadingDialog mILoadingDialog;
    /**
     * ButterKnife 解绑对象
     */
    private Unbinder mUnbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // initParam runs before any view is created, and only when arguments were supplied.
            initParam(args);
        }

        View rootView = createContentView(inflater, container, savedInstanceState);
        if (rootView != null) {
            // A custom root view is bound as it is; on both paths ButterKnife binds against the
            // same root that is returned.
            mDataBinding = DataBindingUtil.bind(rootView);
            mUnbinder = ButterKnifeUtil.bind(this, rootView);
        } else {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            mDataBinding = DataBindingUtil.inflate(inflater, initContentLayoutId(), container, false);
            rootView = mDataBinding.getRoot();
            mUnbinder = ButterKnifeUtil.bind(this, rootView);
        }
        return rootView;
    }

    public void initParam(Bundle bundle) {
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * createContentView 返回 null 时用于填充的布局ID
     */
    public abstract int initContentLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel must be attached first, since registerUIChangeEvent dereferences
        // mViewModel.
        initViewDataBinding(view);
        initView(view);
        bindViewClick();
        registerUIChangeEvent();
        registerViewObservable();
        initData(view);
    }


    /**
     * ViewDataBinding与ContentView的绑定 同 ViewModel
     */
    private View initViewDataBinding(View rootView) {
        mViewModel = initViewModel();
        if (mViewModel == null) {
            // With buildActivityViewModel true, the instance lives in the host activity's store,
            // so fragments of that activity asking for the same class share it.
            mViewModel = buildActivityViewModel() ? createViewModel(getActivity()) : createViewModel(this);
        }
        mViewModelId = initVariableId();
        mDataBinding.setVariable(mViewModelId, mViewModel);
        mDataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(mViewModel);
        return rootView;
    }

    /**
     * @return true to obtain the ViewModel from the host activity, otherwise false
     */
    public boolean buildActivityViewModel() {
        return false;
    }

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
    public void onClick(View view) {

    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    public void initView(View view){

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDataBinding != null) {
            // The binding is released together with the view; onCreateView assigns a new one if
            // the view is created again.
            mDataBinding.unbind();
        }
        ButterKnifeUtil.unbind(mUnbinder);
    }


    /**
     * 根据泛型参数反射创建Fragment范围的ViewModel
     *
     * @param fragment the current fragment
     */
    private <T extends ViewModel> T createViewModel(Fragment fragment) {
        // Only the direct superclass is inspected. Example: MyFragment extends
        // BaseFragment<FragMyBinding, MyViewModel> yields MyViewModel, while a class extending
        // MyFragment without type arguments falls back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        Class<T> modelClass;
        if (type instanceof ParameterizedType) {
            modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
        } else {
            modelClass = (Class<T>) BaseViewModel.class;
        }
        ViewModel viewModel = new ViewModelProvider(fragment).get(modelClass);
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).setLifecycleOwner(this);
        }
        return (T) viewModel;
    }

    /**
     * 根据泛型参数反射创建Activity范围的ViewModel
     *
     * @param activity the context activity
     */
    private <T extends ViewModel> T createViewModel(FragmentActivity activity) {
        Type type = getClass().getGenericSuperclass();
        Class<T> modelClass;
        if (type instanceof ParameterizedType) {
            modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
        } else {
            modelClass = (Class<T>) BaseViewModel.class;
        }
        ViewModel viewModel = new ViewModelProvider(activity).get(modelClass);
        // The owner set here is this fragment, even though the instance lives in the activity's
        // store and may already have an owner set by another fragment.
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).setLifecycleOwner(this);
        }
        return (T) viewModel;
    }

    /**
     * 重新绑定ViewModel以刷新布局
     */
    public void refreshLayout() {
        if (mViewModel != null) {
            // Setting the variable again makes the binding re-evaluate its expressions against the
            // current ViewModel.
            mDataBinding.setVariable(mViewModelId, mViewModel);
        }
    }

    /**
     * 初始化ViewModel  业务层维护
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
     * 获取ViewModel在BR中对应的变量ID
     *
     * @return 布局中绑定ViewModel的变量ID
     */
    public abstract int initVariableId();

    /**
     * 注册 UI 事件
     */
    private void registerUIChangeEvent() {
        // The view lifecycle owner removes these observers in onDestroyView, so a view recreated
        // after a back-stack return registers fresh ones without duplicates.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        mViewModel.getUIChangeEvent()
                .showDialogEvent()
                .observe(viewLifecycleOwner, property -> handleShowDialog(property));
        mViewModel.getUIChangeEvent()
                .dismissDialogEvent()
                .observe(viewLifecycleOwner, v -> handleDismissDialog(v));
    }

    private void handleShowDialog(LoadingDialogProperty property) {
        showLoadingDialog(property);
    }

    private void handleDismissDialog(Void aVoid) {
        hideLoadingDialog();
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
        if (mILoadingDialog == null) {
            // getContext() is read only on the first show; the dialog is then reused.
            mILoadingDialog = PageDialogFactory.getsInstance().buildLoadingDialog(getContext());
        }
        // An empty desc keeps whatever text an earlier call set on the reused dialog.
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

    @Override
    public String initTitle(){
        return null;
    }

    public boolean isBackPressed() {
        return false;
    }
}
