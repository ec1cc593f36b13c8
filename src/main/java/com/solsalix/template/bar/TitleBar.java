/*
 * A FrameLayout title bar that inflates a row of four TitleBarItem cells (left, title, right and
 * second right) plus a bottom line and a shadow view. It tags each cell and sets its text size
 * from integer resources. setCustomTitleBar swaps that row for a custom layout that wraps a
 * caller-supplied view, and repoints lineView and shadowView to the custom layout's own copies.
 * After a swap the cell fields still point at the detached row's views, and customTitleBar stays
 * null until the first swap.
 */
package com.solsalix.template.bar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsalix.template.R;

/**
 * <p>
 * 标题栏
 * eq:
 * |——————————————————————————————————————————————————————————————————————————|
 * |                          |                       |                        |
 * | leftText/Icon|Text/Icon  |        titleText      | Text/Icon|Text/Icon   |
 * |                          |                       |                        |
 * |——————————————————————————————————————————————————————————————————————————|
 */
public class TitleBar extends FrameLayout {

    /**
     * 左侧图标对文字
     */
    public TitleBarItem leftView;
    /**
     * 右侧图标对文字
     */
    public TitleBarItem rightView;
    /**
     * 第二个右侧图标对文字
     */
    public TitleBarItem rightSecondView;
    /**
     * 标题
     */
    public TitleBarItem titleView;
    /**
     * 底部线
     */
    public View lineView;
    /**
     * Shadow view of whichever layout is attached now; it is replaced on each setCustomTitleBar
     * call, as is lineView.
     */
    public View shadowView;
    /**
     * The view last passed to setCustomTitleBar; null until then.
     */
    public View customTitleBar;
    /**
     * 自定义标题布局
     */
    public LinearLayout customLayout;
    /**
     * 常规布局(设置自定义标题时会被移除)
     */
    public LinearLayout normalLayout;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs on every construction path, because the shorter constructors chain here
        // with null attrs and defStyleAttr 0.
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the row's root layout params from XML are dropped, and
        // addView gives it default FrameLayout params.
        normalLayout = (LinearLayout) inflater.inflate(R.layout.template_normal_titlebar, null);
        addView(normalLayout);

        leftView = normalLayout.findViewById(R.id.left_view);
        rightView = normalLayout.findViewById(R.id.right_view);
        titleView = normalLayout.findViewById(R.id.title_view);
        rightSecondView = normalLayout.findViewById(R.id.right_second_view);

        // Fixed string tags let each slot be identified from getTag() when only the View is at
        // hand.
        leftView.setTag("left-view");
        rightView.setTag("right-view");
        titleView.setTag("title-view");
        rightSecondView.setTag("right-second-view");

        //默认设置文字大小
        Resources resources = getResources();
        // Sizes are applied in sp and override the 16sp that createTitle sets. Every cell here
        // must have a text view, since getTitleTv is dereferenced directly.
        int leftTitleSp = resources.getInteger(R.integer.template_title_bar_left_title_size);
        int rightTitleSp = resources.getInteger(R.integer.template_title_bar_right_title_size);
        int titleTitleSp = resources.getInteger(R.integer.template_title_bar_middle_title_size);
        int rightSecondTitleSp = resources.getInteger(R.integer.template_title_bar_sright_title_size);
        leftView.getTitleTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, leftTitleSp);
        rightView.getTitleTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTitleSp);
        titleView.getTitleTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTitleSp);
        rightSecondView.getTitleTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, rightSecondTitleSp);

        lineView = normalLayout.findViewById(R.id.line_view);
        shadowView = normalLayout.findViewById(R.id.shadow);
    }


    public View getCustomTitleBar() {
        return customTitleBar;
    }

    public TitleBarItem getLeftView() {
        return leftView;
    }

    public View getLineView() {
        return lineView;
    }

    public TitleBarItem getRightSecondView() {
        return rightSecondView;
    }

    public TitleBarItem getRightView() {
        return rightView;
    }

    public View getShadowView() {
        return shadowView;
    }

    public TitleBarItem getTitleView() {
        return titleView;
    }

    /**
     * 设置自定义标题布局
     *
     * @param view 布局
     */
    public void setCustomTitleBar(@NonNull View view) {
        // Removing both layouts first means only the newest custom layout stays attached after
        // repeated calls.
        if (normalLayout != null) {
            removeView(normalLayout);
        }
        if (customLayout != null) {
            removeView(customLayout);
        }
        customTitleBar = view;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh custom layout is inflated on each call. The caller's view becomes its last child
        // and must not already have a parent, or addView throws IllegalStateException.
        customLayout = (LinearLayout) inflater.inflate(R.layout.template_custom_titlebar, null);
        lineView = customLayout.findViewById(R.id.line_view);
        shadowView = customLayout.findViewById(R.id.shadow);
        customLayout.addView(view);
        addView(customLayout);
    }
}
