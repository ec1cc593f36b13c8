// Stand-in for the wheel picker library (com.wheelpicker): the date and time picked.
package com.wheelpicker;

public interface DatePicker {
    int getSelectedYear();

    int getSelectedMonth();

    int getSelectedDay();

    int getSelectedHour();

    int getSelectedMinute();

    long getTime();
}
