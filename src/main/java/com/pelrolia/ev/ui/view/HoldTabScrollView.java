package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its listener, so a page can hold its tab bar in
 * place once the tabs reach the top.
 */
public class HoldTabScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldL, int oldT);
    }

    public OnScrollChangedListener scrollChangedListener;

    public HoldTabScrollView(Context context) {
        super(context);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldTabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnObservableScrollViewScrollChanged(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
