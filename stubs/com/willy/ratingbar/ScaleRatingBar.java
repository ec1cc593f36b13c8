// Stand-in for SimpleRatingBar (com.willy.ratingbar): a row of stars; a touch on an enabled,
// clickable bar sets the rating to the star touched, in whole steps.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    private int numStars = 5;
    private float rating;

    public ScaleRatingBar(Context context) {
        super(context);
        setClickable(true);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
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
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setRating((float) Math.ceil(event.getX() * numStars / getWidth()));
        }
        return true;
    }
}
