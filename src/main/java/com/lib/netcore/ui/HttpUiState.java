package com.lib.netcore.ui;

import android.content.Context;
import android.view.View;

/**
 * The page a request reports to: its loading state and its failed view.
 */
public interface HttpUiState {
    void showLoading(boolean isShow);

    void dismissLoading();

    void showFailedView(View.OnClickListener retryClickListener);

    Context getContext();
}
