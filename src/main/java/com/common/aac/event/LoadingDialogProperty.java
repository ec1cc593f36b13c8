package com.common.aac.event;

/**
 * How a page's loading dialog shows: whether back cancels it, and its text.
 */
public class LoadingDialogProperty {
    public boolean cancelable;
    public String desc;

    public LoadingDialogProperty(boolean cancelable) {
        this(cancelable, "");
    }

    public LoadingDialogProperty(boolean cancelable, String desc) {
        this.cancelable = cancelable;
        this.desc = desc;
    }
}
