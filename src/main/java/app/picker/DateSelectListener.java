package app.picker;

import com.wheelpicker.DatePicker;

/**
 * Told of the date a date sheet picked when it is confirmed.
 */
public interface DateSelectListener {
    void onSelect(DatePicker picker);
}
