package com.common.aac.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the app: its title, its content view and the data it loads into it.
 */
public interface IBaseView {
    String initTitle();

    View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called once the content view is in place. */
    void initData(View view);
}
