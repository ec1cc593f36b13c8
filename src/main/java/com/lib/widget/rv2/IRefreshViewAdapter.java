package com.lib.widget.rv2;

import java.util.List;

/**
 * A paged list: the page last asked for, and the outcome of each request.
 */
public interface IRefreshViewAdapter<T> {
    int getCurrentPage();

    void onLoadSuccess(List<T> data);

    void onLoadFailure(String msg);
}
