/*
 * A text view that keeps the code it shows in the public field code. setCode sets the field and
 * the text together.
 */
package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a coupon's redemption code.
 */
public class CodeText extends AppCompatTextView {

    public String code;

    public CodeText(Context context) {
        super(context);
    }

    public CodeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCode(String code) {
        this.code = code;
        // Calling setText directly changes only the text, and code keeps its old value.
        setText(code);
    }
}
