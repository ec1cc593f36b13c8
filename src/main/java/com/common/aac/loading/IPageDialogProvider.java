package com.common.aac.loading;

import android.content.Context;

/**
 * Builds the app's own loading dialog for PageDialogFactory (null: the default one).
 */
public interface IPageDialogProvider {
    ILoadingDialog buildLoadingDialog(Context context);
}
