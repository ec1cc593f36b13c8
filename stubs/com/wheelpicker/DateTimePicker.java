// Stand-in for the wheel picker library (com.wheelpicker): wheels for year, month, day, hour, minute and second, each offering the values
// the date range allows. Every mode its callers pass (2, 4) picks a date and time to the minute; a sheet that names its wheels
// (setWheelPickerVisibility, flags year 2, month 4, day 8, hour 16, minute 32, second 64) shows just those.
package com.wheelpicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.wheelpicker.core.AppSettings;
import com.wheelpicker.core.ListAdapter;
import com.wheelpicker.widget.TextWheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DateTimePicker extends LinearLayout implements DatePicker, AppSettings {
    public static final int YEAR = 2, MONTH = 4, DAY = 8, HOUR = 16, MINUTE = 32, SECOND = 64;
    private static final int[] FLAGS = {YEAR, MONTH, DAY, HOUR, MINUTE, SECOND};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TextWheelPicker[] wheels = new TextWheelPicker[6];
    private long minimumDate = Long.MIN_VALUE;
    private long maximumDate = Long.MAX_VALUE;
    private final Calendar selected = Calendar.getInstance();

    public DateTimePicker(Context context, int mode) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new TextWheelPicker(context, FLAGS[i]);
            wheels[i].setAdapter(new ListAdapter<Integer>());
            wheels[i].setVisibility(FLAGS[i] != SECOND ? VISIBLE : GONE);
            int field = i;
            wheels[i].setOnWheelPickedListener((picker, index, data, isUserScroll) -> {
                if (!isUserScroll) return; // a wheel refilled by clampAndFill: the selection already holds its value
                if (field == 0 || field == 1) selected.set(Calendar.DAY_OF_MONTH, 1);
                selected.set(FIELDS[field], (Integer) data - (field == 1 ? 1 : 0));
                clampAndFill();
            });
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1)); // the year has four digits, the others two
        }
        clampAndFill();
    }

    public void setDateRange(long minimumDate, long maximumDate) {
        this.minimumDate = minimumDate;
        this.maximumDate = maximumDate;
        clampAndFill();
    }

    /** The named wheels take the visibility and the others hide; no flags leave the mode's wheels. */
    public void setWheelPickerVisibility(int flags, int visibility) {
        for (int i = 0; i < 6 && flags != 0; i++) wheels[i].setVisibility((flags & FLAGS[i]) != 0 ? visibility : GONE);
    }

    public void setDefaultSelectedDate(int year, int month, int day) {
        selected.set(year, month, 1);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndFill();
    }

    public void setDefaultSelectedTime(int hour, int minute, int second) {
        selected.set(Calendar.HOUR_OF_DAY, hour);
        selected.set(Calendar.MINUTE, minute);
        selected.set(Calendar.SECOND, second);
        clampAndFill();
    }

    /** Holds the selection in the range and gives each wheel the values the range allows beside the wheels before it. */
    private void clampAndFill() {
        selected.set(Calendar.MILLISECOND, 0);
        if (selected.getTimeInMillis() < minimumDate) selected.setTimeInMillis(minimumDate);
        if (selected.getTimeInMillis() > maximumDate) selected.setTimeInMillis(maximumDate);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minimumDate == Long.MIN_VALUE ? 0 : minimumDate);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maximumDate == Long.MAX_VALUE ? selected.getTimeInMillis() + 100L * 365 * 86400000L : maximumDate);
        int[] lows = {min.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] highs = {max.get(Calendar.YEAR), 12, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        boolean atMin = true, atMax = true; // the wheels before this one show the range's first (last) values
        for (int i = 0; i < 6; i++) {
            int current = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int low = atMin ? min.get(FIELDS[i]) + (i == 1 ? 1 : 0) : lows[i];
            int high = atMax ? max.get(FIELDS[i]) + (i == 1 ? 1 : 0) : highs[i];
            atMin &= current == low;
            atMax &= current == high;
            List<Integer> values = new ArrayList<>();
            for (int v = low; v <= high; v++) values.add(v);
            wheels[i].getAdapter().setItems(values);
            wheels[i].setCurrentItem(values.indexOf(current));
        }
    }

    @Override
    public int getSelectedYear() {
        return selected.get(Calendar.YEAR);
    }

    @Override
    public int getSelectedMonth() {
        return selected.get(Calendar.MONTH);
    }

    @Override
    public int getSelectedDay() {
        return selected.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getSelectedHour() {
        return selected.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public int getSelectedMinute() {
        return selected.get(Calendar.MINUTE);
    }

    public int getSelectedSecond() {
        return selected.get(Calendar.SECOND);
    }

    @Override
    public long getTime() {
        return selected.getTimeInMillis();
    }

    @Override
    public void setTextSize(int textSize) {
        for (TextWheelPicker wheel : wheels) wheel.setTextSize(textSize);
    }

    @Override
    public void setTextColor(int color) {
        for (TextWheelPicker wheel : wheels) wheel.setTextColor(color);
    }

    @Override
    public void setLineColor(int color) {
        for (TextWheelPicker wheel : wheels) wheel.setLineColor(color);
    }

    @Override
    public void setLineWidth(int width) {
        for (TextWheelPicker wheel : wheels) wheel.setLineStorkeWidth(width);
    }

    @Override
    public void setShadow(int gravity, float factor) {
        for (TextWheelPicker wheel : wheels) {
            wheel.setShadowGravity(gravity);
            wheel.setShadowFactor(factor);
        }
    }

    @Override
    public void setItemSpace(int itemSpace) {
        for (TextWheelPicker wheel : wheels) wheel.setItemSpace(itemSpace);
    }

    @Override
    public void setScrollAnimFactor(float factor) {
        for (TextWheelPicker wheel : wheels) wheel.setFlingAnimFactor(factor);
    }

    @Override
    public void setScrollMoveFactor(float factor) {
        for (TextWheelPicker wheel : wheels) wheel.setFingerMoveFactor(factor);
    }

    @Override
    public void setScrollOverOffset(int offset) {
        for (TextWheelPicker wheel : wheels) wheel.setOverOffset(offset);
    }

    @Override
    public void setVisibleItemCount(int count) {
        for (TextWheelPicker wheel : wheels) wheel.setVisibleItemCount(count);
    }

    @Override
    public View getPickerView() {
        return this;
    }
}
