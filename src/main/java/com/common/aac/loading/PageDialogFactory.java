/*
 * Process-wide singleton that builds loading dialogs. A registered provider gets the first chance,
 * and a LoadingProgressDialog is used when no provider is set or the provider returns null.
 */
package com.common.aac.loading;

import android.content.Context;

public class PageDialogFactory {

    private static final PageDialogFactory sInstance = new PageDialogFactory();

    private IPageDialogProvider mPageDialogProvider;

    public static PageDialogFactory getsInstance() {
        return sInstance;
    }

    private PageDialogFactory() {

    }

    public ILoadingDialog buildLoadingDialog(Context context) {
        ILoadingDialog dialog = null;
        if (mPageDialogProvider != null) {
            dialog = mPageDialogProvider.buildLoadingDialog(context);
        }

        if (dialog == null) {
            dialog = new LoadingProgressDialog(context);
        }

        return dialog;
    }

    /**
     * Passing null removes the provider, so later builds fall back to the default dialog.
     */
    public void setPageDialogProvider(IPageDialogProvider dialogProvider) {
        mPageDialogProvider = dialogProvider;
    }
}
