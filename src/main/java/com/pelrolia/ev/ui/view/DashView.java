/*
 * Draws a grey dashed line through the middle of the view. The line is vertical when the view is
 * at least as tall as it is wide, and horizontal otherwise. Its stroke is as thick as the short
 * side.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line along the longer side of the view (between the start and end of a trip).
 */
public class DashView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        // Each dash and each gap is 3 dp long. At density 2 that is 6 px of dash, then 6 px of
        // gap.
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // A square view takes this branch and draws a vertical line.
        if (h >= w) {
            paint.setStrokeWidth(w);
            canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        } else {
            paint.setStrokeWidth(h);
            canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        }
    }
}
