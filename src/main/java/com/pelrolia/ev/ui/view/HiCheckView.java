package com.pelrolia.ev.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A check mark that a tap turns on and off; the checked state shows as the selected state of its
 * image. The listener hears taps and the setChecked calls that ask for it.
 */
public class HiCheckView extends AppCompatImageView {

    public interface CheckChangeListener {
        void onCheckChanged(HiCheckView view, boolean checked);
    }

    public boolean checked;
    public CheckChangeListener checkListener;

    public HiCheckView(Context context) {
        this(context, null);
    }

    public HiCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HiCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked, true);
            }
        });
    }

    public void setOnCheckListener(CheckChangeListener listener) {
        this.checkListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked, boolean notify) {
        this.checked = checked;
        setSelected(checked);
        if (notify && checkListener != null) {
            checkListener.onCheckChanged(this, checked);
        }
    }

    public void setCheck(boolean checked) {
        setChecked(checked, true);
    }

    public void setCheck(boolean checked, boolean notify) {
        setChecked(checked, notify);
    }
}
