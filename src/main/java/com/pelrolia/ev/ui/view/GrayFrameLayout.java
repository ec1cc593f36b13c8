/*
 * A frame layout that can draw itself and its children in grey. setOpen(true) draws them through a
 * hardware layer whose paint removes all colour, and setOpen(false) drops the layer and its
 * filter.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that, once opened, draws its children in grey (used cards).
 */
public class GrayFrameLayout extends FrameLayout {

    public boolean open;

    public GrayFrameLayout(Context context) {
        super(context);
    }

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrayFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOpen(boolean open) {
        this.open = open;
        if (open) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps each colour to its grey.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Removing the layer removes the grey filter, so the children draw in colour again.
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
