/*
 * A title bar cell that shows only an image. It replaces the inherited content setup with one that
 * builds and adds a single icon view.
 */
package com.solsalix.template.bar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 仅图片类型
 */
public class ImgBarItem extends TitleBarItem {

    public ImgBarItem(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupContent(Context context) {
        // Runs inside the TitleBarItem constructor, so titleTv is never created and stays null for
        // this cell.
        iconImg = createIcon(context);
        addView(iconImg);
    }

    public ImgBarItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgBarItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
