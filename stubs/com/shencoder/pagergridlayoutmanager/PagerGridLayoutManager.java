// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager): lays items out in
// pages of rows x columns; horizontal pages fill column by column.
package com.shencoder.pagergridlayoutmanager;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

public class PagerGridLayoutManager extends GridLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static boolean debug;
    private final int rows;
    private final int columns;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Scrolling is GridLayoutManager's plain continuous scroll, while the library's manager
        // lays out and turns whole pages.
        super(null, orientation == HORIZONTAL ? rows : columns,
                orientation == HORIZONTAL ? GridLayoutManager.HORIZONTAL : GridLayoutManager.VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
        if (debug) Log.d("PagerGridLayoutManager", rows + " x " + columns + ", orientation " + orientation);
    }

    public static void setDebug(boolean debug) {
        PagerGridLayoutManager.debug = debug;
    }

    public int getOnePageSize() {
        return rows * columns;
    }

    public int getPageCount() {
        return (getItemCount() + getOnePageSize() - 1) / getOnePageSize();
    }
}
