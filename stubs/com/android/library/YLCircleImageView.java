// Stand-in for YLCircleImageView (com.android.library): an ImageView (the library's rounded drawing is left out).
package com.android.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class YLCircleImageView extends AppCompatImageView {
    public YLCircleImageView(Context context) {
        super(context);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
