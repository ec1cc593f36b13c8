package com.common.aac.loading;

/**
 * A loading dialog with a text.
 */
public interface ILoadingDialog {
    void setText(String text);

    void setCancelable(boolean cancelable);

    void show();

    void dismiss();
}
