// Stand-in for the wheel picker library (com.wheelpicker): a wheel of texts; its id names it among the wheels of a picker.
package com.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.wheelpicker.core.AbstractWheelPicker;

@SuppressWarnings({"rawtypes", "unchecked"})
public class TextWheelPicker extends AbstractWheelPicker {
    public TextWheelPicker(Context context) {
        super(context);
    }

    public TextWheelPicker(Context context, int id) {
        super(context);
        setId(id);
    }

    public TextWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
