// Stand-in for the wheel picker library (com.wheelpicker): one wheel of texts and what it picked.
package com.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.wheelpicker.widget.TextWheelPicker;

public class SingleTextWheelPicker extends TextWheelPicker {
    public SingleTextWheelPicker(Context context) {
        super(context);
    }

    public SingleTextWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPickedIndex() {
        return getCurrentItem();
    }

    /** The text of the picked item. */
    public String getPickedData() {
        return adapter == null ? "" : adapter.getItemText(getCurrentItem());
    }

    public Object getPickedVal() {
        return adapter == null ? null : adapter.getItem(getCurrentItem());
    }
}
