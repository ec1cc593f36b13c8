// Stand-in for PickerView (com.bigkoo.pickerview): collects the settings of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.timeSelectListener = listener;
    }

    public TimePickerBuilder setTitleText(String value) {
        mPickerOptions.titleText = value;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean value) {
        mPickerOptions.outSideCancelable = value;
        return this;
    }

    public TimePickerBuilder setTitleColor(int value) {
        mPickerOptions.titleColor = value;
        return this;
    }

    public TimePickerBuilder setCancelColor(int value) {
        mPickerOptions.cancelColor = value;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int value) {
        mPickerOptions.submitColor = value;
        return this;
    }

    public TimePickerBuilder setCancelText(String value) {
        mPickerOptions.cancelText = value;
        return this;
    }

    public TimePickerBuilder setSubmitText(String value) {
        mPickerOptions.submitText = value;
        return this;
    }

    public TimePickerBuilder setTitleSize(int value) {
        mPickerOptions.titleSize = value;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean value) {
        mPickerOptions.centerLabel = value;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int value) {
        mPickerOptions.titleBgColor = value;
        return this;
    }

    public TimePickerBuilder setBgColor(int value) {
        mPickerOptions.bgColor = value;
        return this;
    }

    public TimePickerBuilder setType(boolean[] value) {
        mPickerOptions.type = value;
        return this;
    }

    public TimePickerBuilder setDate(Calendar value) {
        mPickerOptions.date = value;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mPickerOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Only hours from startHour to endHour can be picked. */
    public TimePickerBuilder setHourRange(int startHour, int endHour) {
        mPickerOptions.startHour = startHour;
        mPickerOptions.endHour = endHour;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
