package com.common.aac.view;

import android.view.View;

/**
 * A page whose content view may sit inside a wrapper view (null: no wrapper).
 */
public interface IContentViewWrapper {
    View createWrapperView();

    void addSubView2WrapperView(View wrapperView, View contentView);
}
