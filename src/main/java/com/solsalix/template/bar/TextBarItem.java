/*
 * A title bar cell that shows only text. It replaces the inherited content setup with one that
 * builds and adds a single title view.
 */
package com.solsalix.template.bar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 仅文本类型
 */
public class TextBarItem extends TitleBarItem {
    public TextBarItem(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupContent(Context context) {
        // Runs inside the TitleBarItem constructor and leaves iconImg null, so setIcon needs
        // setOrder to rebuild the cell first.
        titleTv = createTitle(context);
        addView(titleTv);
    }

    public TextBarItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
