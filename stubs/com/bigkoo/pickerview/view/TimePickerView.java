// Stand-in for PickerView (com.bigkoo.pickerview): a date/time picker dialog, one number wheel per
// field the type turns on (year, month, day, hour, minute, second), kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        initViews();
        for (int i = 0; i < 6; i++) {
            pickers[i] = new NumberPicker(options.context);
            pickers[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(pickers[i]);
        }
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        pickers[0].setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        pickers[0].setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        pickers[1].setMinValue(1);
        pickers[1].setMaxValue(12);
        // The day wheel always offers 1 to 31, unlike PickerView, whose day wheel is limited to
        // the length of the chosen month. A day past the month's end, for example 31 in April, is
        // only pulled back when getSelectedDate reads the wheels.
        pickers[2].setMinValue(1);
        pickers[2].setMaxValue(31);
        pickers[3].setMinValue(options.startHour);
        pickers[3].setMaxValue(options.endHour);
        pickers[4].setMaxValue(59);
        pickers[5].setMaxValue(59);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        for (int i = 0; i < 6; i++) {
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            pickers[i].setValue(value);
        }
    }

    /** The picked date, held within the start and end dates. */
    public Calendar getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1, pickers[3].getValue(),
                pickers[4].getValue(), pickers[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            c.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            c.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        return c;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getSelectedDate().getTime(), btnSubmit);
        }
    }
}
