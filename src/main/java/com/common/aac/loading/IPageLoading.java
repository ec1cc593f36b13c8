package com.common.aac.loading;

import com.common.aac.event.LoadingDialogProperty;

/**
 * A page that shows a loading dialog while it waits.
 */
public interface IPageLoading {
    void showLoadingDialog(LoadingDialogProperty property);

    void hideLoadingDialog();
}
