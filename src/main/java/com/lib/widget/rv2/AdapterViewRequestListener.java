package com.lib.widget.rv2;

/**
 * Asked to load a page of a list (isLoadMore: appended to the items shown).
 */
public interface AdapterViewRequestListener {
    void request(int currPage, boolean isLoadMore);
}
