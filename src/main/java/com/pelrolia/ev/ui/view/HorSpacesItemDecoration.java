package com.pelrolia.ev.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gaps of spacing between the items of a row of itemCount items; the last item has
 * none after it.
 */
public class HorSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int itemCount;

    public HorSpacesItemDecoration(int spacing, int itemCount) {
        this.spacing = spacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == itemCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = this.spacing;
        }
    }
}
