// Stand-in for SimpleRatingBar (com.willy.ratingbar): a row of stars, each a plain star shape of a
// fixed size, filled up to the rating; a touch on an enabled, clickable bar sets the rating to the
// star touched, in whole steps.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    private int numStars = 5;
    private float rating;
    private final float starSize = 32 * getResources().getDisplayMetrics().density;
    private final float starPadding = 8 * getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public ScaleRatingBar(Context context) {
        super(context);
        setClickable(true);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * A count of zero or below is stored and drawn as given here, while the library's bar ignores
     * a star count below one.
     */
    public void setNumStars(int numStars) {
        this.numStars = numStars;
        requestLayout();
        setRating(rating);
    }

    public int getNumStars() {
        return numStars;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(numStars, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (numStars * starSize + (numStars - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = starSize / 2, inner = r * 0.4f;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + i * (starSize + starPadding) + r, cy = getPaddingTop() + r;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double a = Math.PI / 5 * p - Math.PI / 2;
                float len = p % 2 == 0 ? r : inner;
                float x = cx + (float) (len * Math.cos(a)), y = cy + (float) (len * Math.sin(a));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            // The colours are fixed grey and amber here, while the library draws the empty and
            // filled star drawables, which the app can set.
            paint.setColor(0xFFCCCCCC);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + starSize * fill, cy + r);
                paint.setColor(0xFFFFA000);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starPadding)));
        }
        return true;
    }
}
