package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's main action button. While inactive it shows its disabled state and takes no taps;
 * the delete style (cart edit mode) shows the selected state. The screens name the switch in
 * several ways (setActive, setButtonEnabled, setEnabledState, setActiveState, setSubmitEnabled).
 */
public class FindButton extends AppCompatButton {

    public FindButton(Context context) {
        super(context);
    }

    public FindButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActive(boolean active) {
        setSelected(false);
        setEnabled(active);
    }

    public boolean isActive() {
        return isEnabled();
    }

    public void setButtonEnabled(boolean enabled) {
        setActive(enabled);
    }

    public void setEnabledState(boolean enabled) {
        setActive(enabled);
    }

    public void setActiveState(boolean active) {
        setActive(active);
    }

    public void setSubmitEnabled(boolean enabled) {
        setActive(enabled);
    }

    public void setDeleteStyle() {
        setEnabled(true);
        setSelected(true);
    }
}
