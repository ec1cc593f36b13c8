/*
 * Re-declares the SmartRefreshLayout RefreshFooter contract so footers in this package share one
 * type; it adds no methods of its own. It only narrows what callers see: getView must return a
 * non-null view, and the layout callbacks are marked @RestrictTo so they are meant for the library
 * and for implementing subclasses, not for app code.
 */
package com.lib.widget.rv.footer;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * SmartRefreshLayout 列表刷新尾部控件
 */
public interface XRefreshFooter extends RefreshFooter {

    /**
     * @return 是否支持水平拖动 这将导致 Header 和 Footer 中出现水平方向的偏移距离RefreshLayout 将不回弹
     */
    @Override
    boolean isSupportHorizontalDrag();

    @NonNull
    @Override
    View getView();

    /**
     * The suppression only silences the lint hint about the parameter; the signature and the int
     * result stay exactly as RefreshFooter declares them.
     */
    @SuppressWarnings("ParameterCanBeLocal")
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /**
     * Restricted like the other callbacks, so app code should not call it on a footer directly.
     */
    @SuppressWarnings("ParameterCanBeLocal")
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    boolean setNoMoreData(boolean noMoreData);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    @Override
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * @return 获取 Footer 的拖动样式
     */
    @NonNull
    @Override
    SpinnerStyle getSpinnerStyle();
}
