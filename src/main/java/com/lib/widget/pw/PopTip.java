/*
 * Shows a single line of text in a non-focusable popup anchored to a view, placed above it by
 * default. The constructor runs init, which inflates the text, works out x and y offsets from the
 * anchor and text sizes, and stores them. show() then passes those offsets to showAsDropDown. Any
 * focus change on the anchor dismisses the popup.
 */
package com.lib.widget.pw;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.lib.widget.R;

public class PopTip extends PopupWindow {

    private Context mContext;
    private View mShowView;
    private String mShowText;
    private int x;
    private int y;


    public PopTip(Context context, View showView, String showText) {
        this(context, showView, showText, 0, 0);
    }

    public PopTip(Context context, View showView, String showText, int x, int y) {
        mContext = context;
        mShowView = showView;
        mShowText = showText;
        init(x, y);
    }

    private void init(int setX, int setY) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.widget_layout_pop_tip, null);
        TextView textView = (TextView) view;
        textView.setText(mShowText);

        // This replaces any focus listener the anchor already had, and both gaining and losing
        // focus dismiss the popup.
        mShowView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dismiss();
            }
        });

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paint is used only to estimate the text width for the default x offset.
        paint1.setTextSize(Utils.getApp().getResources().getDimension(R.dimen.font_28px));

        int viewWidth = mShowView.getWidth();
        int viewHeight = mShowView.getHeight();
        // An anchor not yet laid out reports 0×0, so it is measured unconstrained to get its
        // wanted size.
        if (viewWidth == 0 && viewHeight == 0) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mShowView.measure(w, h);
            viewWidth = mShowView.getMeasuredWidth();
            viewHeight = mShowView.getMeasuredHeight();
        }

        float textW = paint1.measureText(mShowText);
        // A background drawable is set because PopupWindow relies on one for dismissing on outside
        // touches.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(false);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // An x of 0 means "compute": anchor width minus text width minus 10px. For example, 300
        // minus 120 minus 10 gives 170. An explicit zero offset therefore cannot be requested.
        if (setX == 0) {
            int cX = (int) (viewWidth - textW);
            if (cX > viewWidth) {
                cX = 0;
            } else {
                cX -= 10;
            }
            setX = cX;
        }
        // showAsDropDown starts below the anchor, so this default shifts up by the anchor's height
        // plus 35dp. For a 100px anchor at 3× density, y is -(100+105) = -205.
        if (setY == 0) {
            setY = -(viewHeight + ConvertUtils.dp2px(35));
        }

        x = setX;
        y = setY;
    }

    public void show() {
        showAsDropDown(mShowView, x, y);
    }
}
