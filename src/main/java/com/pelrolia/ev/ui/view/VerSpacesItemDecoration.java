/*
 * Adds vertical spacing between RecyclerView items: the first item also gets spacing above it, the
 * last item gets none below it, and an optional equal left and right padding is applied to every
 * item.
 */
package com.pelrolia.ev.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int sidePadding;
    /**
     * Not set by this class; the caller must keep it equal to the adapter size. At its default of
     * 0 the last-item check compares with -1, so every item keeps its bottom spacing.
     */
    public int itemCount;

    public VerSpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Top spacing goes only on position 0, so the gaps between items come from the bottom
        // offsets alone and are not doubled.
        if (itemPosition == 0) {
            outRect.top = this.spacing;
        }
        // With itemCount 5, position 4 gets bottom 0 and positions 0 to 3 get spacing.
        if (itemPosition == itemCount - 1) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = this.spacing;
        }
        // A value of 0 or less leaves the left and right offsets untouched.
        if (sidePadding > 0) {
            outRect.left = sidePadding;
            outRect.right = sidePadding;
        }
    }
}
