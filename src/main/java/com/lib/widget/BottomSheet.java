/*
 * Builds a full-width dialog anchored to the bottom of the window from getContainerLayoutId's
 * layout. Every setter stores its value in a field and calls apply, which pushes all stored values
 * into the views. Before onCreate the views are still null, so apply has no visible effect;
 * initSubView then applies the early values once the layout exists, and values set later take
 * effect at once. Click listeners are read only when a button is tapped.
 */
package com.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a title bar with a left (cancel) button, a middle text
 * and a right (confirm) button, above a content area. A button tap runs its listener, then closes
 * the sheet. Texts, colours and content set before show() are applied when the sheet is built.
 */
public class BottomSheet extends Dialog {

    private View titleView;
    private TextView leftBtn;
    private TextView rightBtn;
    private TextView middleTxt;
    private FrameLayout contentContainer;

    private CharSequence leftText;
    private CharSequence rightText;
    private CharSequence middleText;
    /**
     * The colour and background fields are Integer so that null can mean "not set" and leave the
     * layout's own value; titleHeight uses 0 for the same purpose.
     */
    private Integer leftTextColor;
    private Integer rightTextColor;
    private Integer middleTextColor;
    private Integer titleBackground;
    private int titleHeight;
    private View content;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public BottomSheet(Context context) {
        super(context);
    }

    /**
     * A subclass may return another layout; views whose ids are missing from it stay null and are
     * skipped.
     */
    public int getContainerLayoutId() {
        return R.layout.widget_dialog_bottom_sheet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android refuses window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContainerLayoutId());
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show, and
            // MATCH_PARENT width with BOTTOM gravity spreads the sheet along the bottom edge of
            // the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            initSubView(window);
        }
    }

    /** Finds the sheet's views in window and applies what was set so far. */
    public void initSubView(Window window) {
        titleView = window.findViewById(R.id.title);
        leftBtn = window.findViewById(R.id.left_btn);
        rightBtn = window.findViewById(R.id.right_btn);
        middleTxt = window.findViewById(R.id.middle_txt);
        contentContainer = window.findViewById(R.id.content_dialog);
        if (leftBtn != null) {
            leftBtn.setOnClickListener(v -> {
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
                // The sheet closes after every tap, even when no listener was set.
                dismiss();
            });
        }
        if (rightBtn != null) {
            rightBtn.setOnClickListener(v -> {
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
                dismiss();
            });
        }
        apply();
    }

    private void apply() {
        setText(leftBtn, leftText, leftTextColor);
        setText(rightBtn, rightText, rightTextColor);
        setText(middleTxt, middleText, middleTextColor);
        if (titleView != null) {
            if (titleBackground != null) {
                titleView.setBackgroundColor(titleBackground);
            }
            if (titleHeight > 0) {
                ViewGroup.LayoutParams params = titleView.getLayoutParams();
                params.height = titleHeight;
                titleView.setLayoutParams(params);
            }
        }
        // Skipped when the content is already in the container, so repeated apply calls do not add
        // it again.
        if (contentContainer != null && content != null && content.getParent() != contentContainer) {
            // A view may have only one parent, and adding it while it is still attached elsewhere
            // would throw, so it is detached first.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            contentContainer.removeAllViews();
            contentContainer.addView(content);
        }
    }

    private static void setText(TextView view, CharSequence text, Integer color) {
        if (view == null) {
            return;
        }
        // A null text leaves the layout's text alone; an empty text hides the view with INVISIBLE,
        // which keeps its space in the bar.
        if (text != null) {
            view.setText(text);
            view.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (color != null) {
            view.setTextColor(color);
        }
    }

    public void setContent(View view) {
        content = view;
        apply();
    }

    public void setLeftBtnText(CharSequence text) {
        leftText = text;
        apply();
    }

    public void setRightBtnText(CharSequence text) {
        rightText = text;
        apply();
    }

    public void setMiddleText(CharSequence text) {
        middleText = text;
        apply();
    }

    public void setLeftBtnTextColor(int color) {
        leftTextColor = color;
        apply();
    }

    public void setRightBtnTextColor(int color) {
        rightTextColor = color;
        apply();
    }

    public void setMiddleTextColor(int color) {
        middleTextColor = color;
        apply();
    }

    public void setTitleBackground(int color) {
        titleBackground = color;
        apply();
    }

    /** In pixels; 0 keeps the layout's height. */
    public void setTitleHeight(int height) {
        titleHeight = height;
        apply();
    }

    public void setLeftBtnClickListener(View.OnClickListener listener) {
        // No apply is needed here, because the click handlers read this field at tap time.
        leftListener = listener;
    }

    public void setRightBtnClickListener(View.OnClickListener listener) {
        rightListener = listener;
    }
}
