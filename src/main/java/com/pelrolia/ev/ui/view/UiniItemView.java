/*
 * A composite row that inflates an icon-and-title layout and fills it from XML attributes. Only
 * the two constructors that take attributes build it; the single-argument one leaves titleView and
 * iconView null.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelrolia.ev.R;

public class UiniItemView extends LinearLayout {
    public TextView titleView;
    public ImageView iconView;
    public String title;
    public int iconResId;

    public UiniItemView(Context context) {
        super(context);

    }

    public void init(Context context, @Nullable AttributeSet attrs) {

        // The layout is inflated without a parent, so its root layout_ attributes are dropped and
        // addView applies default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.uni_item_layout, null);
        titleView = view.findViewById(R.id.title_tv);
        iconView = view.findViewById(R.id.icon_iv);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.UiniItemView);
        // Attributes are read by raw index 0 and 1 of R.styleable.UiniItemView. A missing icon
        // yields 0 and a missing title yields null.
        iconResId = array.getResourceId(0, 0);
        title = array.getString(1);
        array.recycle();
        titleView.setText(title);
        iconView.setImageResource(iconResId);
        addView(view);
    }

    public UiniItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UiniItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
