/*
 * A horizontal cell that pairs an icon with a single-line marquee text. The constructor reads
 * order, gap, title, icon and tint from the TitleBarItem styleable, then calls the overridable
 * setupContent. By default setupContent builds both views through initViews and applies those
 * values; subclasses override it to build only one view. setOrder later discards all children and
 * rebuilds them in the new order, copying the visible text and icon across.
 */
package com.solsalix.template.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsalix.template.R;

/**
 * 每一单元 文字/图片
 */
public class TitleBarItem extends LinearLayout {

    /**
     * 0 places the icon first; any other value places the text first.
     */
    public int order = 0;

    /**
     * Spacer width in pixels between the two views; 0 or less adds no spacer.
     */
    public int gap;

    public TextView titleTv;

    public ImageView iconImg;

    public String title;

    public int iconRes;

    /**
     * Text colour read from attributes; 0 counts as unset and is never applied.
     */
    public int tint;

    public TitleBarItem(@NonNull Context context) {
        this(context, null);
    }

    public TitleBarItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Does not clear existing children, so a caller that rebuilds must remove them first, as
     * setOrder does. The spacer is inserted at index 1, between whichever two views come first:
     * order 1 with gap 8px gives text, spacer, icon.
     */
    public final void initViews(Context context) {
        titleTv = createTitle(context);
        iconImg = createIcon(context);
        //0图标在左文字在右  1图标在右文字在左
        if (order == 0) {
            addView(iconImg);
            addView(titleTv);
        } else {
            addView(titleTv);
            addView(iconImg);
        }
        //添加间隔
        if (gap > 0) {
            addView(new View(context), 1, new LinearLayout.LayoutParams(gap, LayoutParams.MATCH_PARENT));
        }
    }

    public TitleBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);

        // Attributes are read before setupContent because setupContent, and any override of it,
        // uses these fields. A subclass override runs before that subclass's own constructor body.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarItem);
        order = ta.getInt(R.styleable.TitleBarItem_orders, 0);
        gap = ta.getDimensionPixelSize(R.styleable.TitleBarItem_gap, 0);
        title = ta.getString(R.styleable.TitleBarItem_title);
        iconRes = ta.getResourceId(R.styleable.TitleBarItem_icon, 0);
        tint = ta.getColor(R.styleable.TitleBarItem_tint, 0);
        ta.recycle();
        setupContent(context);
    }

    /**
     * 创建Icon
     */
    public ImageView createIcon(Context context) {
        return new ImageView(context);
    }

    /**
     * 创建文本
     */
    public TextView createTitle(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setFocusable(true);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Marquee scrolling only runs on a single-line, selected view; a repeat limit of -1 makes
        // it scroll forever.
        textView.setMarqueeRepeatLimit(-1);
        textView.setSelected(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    /**
     * 设置布局
     */
    public void setupContent(Context context) {
        initViews(context);
        titleTv.setText(title);
        if (tint != 0) {
            titleTv.setTextColor(tint);
        }
        iconImg.setImageResource(iconRes);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public ImageView getIconImg() {
        return iconImg;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setIcon(int iconRes) {
        this.iconImg.setImageResource(iconRes);
    }

    public void setIcon(Drawable drawable) {
        this.iconImg.setImageDrawable(drawable);
    }

    /**
     * 设置显示位置顺序
     *
     * @param order 0-正序 1-倒序
     */
    public void setOrder(int order) {
        // initViews always builds both views, so even an image-only or text-only cell has both
        // afterwards. Text size is copied in pixels because getTextSize returns pixels: 16sp at
        // density scale 2 reads 32px and is written back as 32px.
        this.order = order;
        // Every child is discarded and rebuilt. The current text, icon, text colors and text size
        // are carried over to the new views.
        TextView oldTitle = titleTv;
        Drawable icon = iconImg != null ? iconImg.getDrawable() : null;
        removeAllViews();
        initViews(getContext());
        if (oldTitle != null) {
            titleTv.setText(oldTitle.getText());
            titleTv.setTextColor(oldTitle.getTextColors());
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldTitle.getTextSize());
        }
        iconImg.setImageDrawable(icon);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setTitle(int title) {
        titleTv.setText(title);
    }
}
