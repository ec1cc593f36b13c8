package com.pelrolia.ev.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of spacing between the cells of a grid of spanCount columns: none before the first column
 * or above the first row.
 */
public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    public GridSpacesItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition % spanCount != 0) {
            outRect.left = this.spacing;
        }
        if (itemPosition >= spanCount) {
            outRect.top = this.spacing;
        }
    }
}
