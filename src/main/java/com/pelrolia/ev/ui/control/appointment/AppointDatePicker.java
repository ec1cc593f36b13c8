/*
 * Lays out six text wheels for year, month, day, hour and minute plus second side by side and
 * fills them with labelled values for picking a future date and time, limited to hours 9 to 15 and
 * a 15:00 cutoff that pushes the earliest day forward. initView takes a clock snapshot and
 * initAdapters turns it into the first entry of each wheel. After that, onWheelPicked receives
 * every pick, parses the number back out of its label, and refills the month, day and hour lists
 * depending on whether the earliest year, month and day are selected. The selected fields feed
 * getTime, and refresh rebuilds everything from the clock, optionally trimming years to the range
 * given by setRange. The styling setters pass one value on to all six wheels.
 */
package com.pelrolia.ev.ui.control.appointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelrolia.ev.R;
import com.wheelpicker.core.AbstractWheelPicker;
import com.wheelpicker.widget.TextWheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.wheelpicker.DatePicker;
import com.wheelpicker.core.AppSettings;
import com.wheelpicker.core.ListAdapter;
import com.wheelpicker.core.OnWheelPickedListener;

public class AppointDatePicker extends LinearLayout implements OnWheelPickedListener<String>, AppSettings, DatePicker {


    /**
     * The six wheels are created in initView in this order and added left to right; each one's id
     * is the bit that onWheelPicked and setPickersVisibility test.
     */
    public TextWheelPicker yearPicker;

    public TextWheelPicker monthPicker;

    public TextWheelPicker dayPicker;

    public TextWheelPicker hourPicker;

    public TextWheelPicker minutePicker;

    public TextWheelPicker secondPicker;

    /**
     * Set in initView and refresh from the device clock; currentMonth is 0-based as Calendar.MONTH.
     */
    public int currentYear;

    public int currentMonth;

    public int currentDay;

    public int currentHour;


    /**
     * These hold values parsed from wheel labels in onWheelPicked. selectedMonth is 0-based, as
     * Calendar.MONTH is, and each field stays 0 until its wheel reports a pick.
     */
    public int selectedYear;

    public int selectedMonth;

    public int selectedDay;

    public int selectedHour;

    public int selectedMinute;

    public int selectedSecond;

    /**
     * Unit labels appended to every wheel entry; parseValue and parseIndex strip exactly this many
     * characters again, so a label must end with its suffix.
     */
    public String yearSuffix;

    public String monthSuffix;

    public String daySuffix;

    public String hourSuffix;

    public String minuteSuffix;

    public String secondSuffix;

    /**
     * There is one adapter per wheel, given its list in initAdapters; onWheelPicked refills the
     * lists and calls setItems again.
     */
    public ListAdapter<String> yearAdapter;

    public ListAdapter<String> monthAdapter;

    public ListAdapter<String> dayAdapter;

    public ListAdapter<String> hourAdapter;

    public ListAdapter<String> minuteAdapter;

    public ListAdapter<String> secondAdapter;

    public List<String> yearList;

    public List<String> monthList;

    public List<String> dayList;

    public List<String> hourList;

    public List<String> minuteList;

    public List<String> secondList;

    /**
     * Positions of the last year, month and day picks. Index 0 is the earliest entry, which
     * onWheelPicked uses to tell when the earliest allowed date is selected and a narrower range
     * applies.
     */
    public int yearIndex;
    public int monthIndex;
    public int dayIndex;

    /**
     * Every constructor calls initView, so the wheels and lists exist as soon as the view is
     * built.
     */
    public AppointDatePicker(Context context) {
        super(context);
        initView();
    }

    public AppointDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppointDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Creates the wheels, reads the suffixes and sets the current* fields before calling
     * initAdapters, which depends on them.
     */
    public final void initView() {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        yearSuffix = getResources().getString(R.string.wheelyear);
        monthSuffix = getResources().getString(R.string.wheelmonth);
        daySuffix = getResources().getString(R.string.wheelday);
        hourSuffix = getResources().getString(R.string.wheelhour);
        minuteSuffix = getResources().getString(R.string.wheelminute);
        secondSuffix = getResources().getString(R.string.wheelsecond);

        // With wrap_content and weight 1 on every wheel, leftover width is shared equally among
        // them.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = 1f;

        // Picker ids are bit flags: year 2, month 4, day 8, hour 16, minute 32, second 64
        yearPicker = new TextWheelPicker(getContext(), 2);
        monthPicker = new TextWheelPicker(getContext(), 4);
        dayPicker = new TextWheelPicker(getContext(), 8);
        hourPicker = new TextWheelPicker(getContext(), 16);
        minutePicker = new TextWheelPicker(getContext(), 32);
        secondPicker = new TextWheelPicker(getContext(), 64);

        // Every wheel reports to this object's onWheelPicked, which tells them apart by the ids
        // above.
        yearPicker.setOnWheelPickedListener(this);
        monthPicker.setOnWheelPickedListener(this);
        dayPicker.setOnWheelPickedListener(this);
        hourPicker.setOnWheelPickedListener(this);
        minutePicker.setOnWheelPickedListener(this);
        secondPicker.setOnWheelPickedListener(this);

        addView(yearPicker, params);
        addView(monthPicker, params);
        addView(dayPicker, params);
        addView(hourPicker, params);
        addView(minutePicker, params);
        addView(secondPicker, params);

        // Snapshot of now. initAdapters and onWheelPicked compare against these fields, so they go
        // stale until refresh reads the clock again.
        Calendar calendar = Calendar.getInstance();// 日历对象
        calendar.setTime(new Date());// 设置当前日期
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        calendar.get(Calendar.SECOND);
        initAdapters();
    }

    public final void initAdapters(){
        yearAdapter = new ListAdapter<String>();
        monthAdapter = new ListAdapter<String>();
        dayAdapter = new ListAdapter<String>();
        hourAdapter = new ListAdapter<String>();
        minuteAdapter = new ListAdapter<String>();
        secondAdapter = new ListAdapter<String>();

        yearList = new ArrayList<String>();
        monthList = new ArrayList<String>();
        dayList = new ArrayList<String>();
        hourList = new ArrayList<String>();
        minuteList = new ArrayList<String>();
        secondList = new ArrayList<String>();

        // The default window is this year plus two, starting at the current month; the branches
        // below move the first day, month or year forward.
        int startyear = currentYear;
        int endyear = startyear + 2;
        int startMonth = currentMonth;
        int startDay = 1;
        int startHour = 0;
        // Example: on December 30 at 16:00 isYearEndTime holds, so years are next year and the one
        // after, months start at January, days at 1 and hours at 9. On an ordinary 12th at 10:00,
        // days start at 13 and hours at 11.
        if (isYearEndTime()) {
            startyear = currentYear + 1;
            endyear = currentYear + 2;
            startMonth = 0;
            startHour = 9;
        } else if(isTodayLastDay()){
            startMonth = currentMonth + 1;
            startHour = 9;
        }else if (currentHour < 15) {
            startDay = currentDay + 1;
            startHour = currentHour + 1;
        } else {
            startDay = currentDay + 2;
            startHour = 9;
        }
        fillYearList(startyear, endyear);
        fillMonthList(startMonth, 11);
        // Days are filled to 31 whatever the month; the month branch of onWheelPicked later
        // refills them for the picked month.
        fillDayList(startDay, 31);
        // No hour is earlier than 9. Example: at 07:00 startHour is 8 and is raised to 9.
        if (startHour < 9) {
            startHour = 9;
        }
        fillHourList(startHour, 15);
        // Both lists hold 0 to 59, since the fill methods use a floor of 60 entries.
        fillMinuteList(60);
        fillSecondList(60);

        yearAdapter.setItems(yearList);
        monthAdapter.setItems(monthList);
        dayAdapter.setItems(dayList);
        hourAdapter.setItems(hourList);
        minuteAdapter.setItems(minuteList);
        secondAdapter.setItems(secondList);
        yearPicker.setAdapter(yearAdapter);
        monthPicker.setAdapter(monthAdapter);
        dayPicker.setAdapter(dayAdapter);
        hourPicker.setAdapter(hourAdapter);
        minutePicker.setAdapter(minuteAdapter);
        secondPicker.setAdapter(secondAdapter);
    }

    /**
     * True when the earliest bookable day falls in the next month: today is the month's last day,
     * or tomorrow is and the hour is already 15 or later, so the cutoff skips past it. Example:
     * April 29 at 16:00 gives day + 1 = 30, the last day of April, so the result is true.
     */
    public final boolean isTodayLastDay(){
        if(isLastDayOfMonth(currentYear,currentMonth,currentDay)){
            return true;
        }
        if(isLastDayOfMonth(currentYear,currentMonth,currentDay+1)&&currentHour >= 15){
            return true;
        }
        return false;
    }

    /**
     * Month 11 is December. December 31, or December 30 from 15:00, makes initAdapters start the
     * year wheel at next year.
     */
    public final boolean isYearEndTime() {
        if (currentMonth == 11) {
            if (currentDay == 31 || (currentDay == 30 && currentHour >= 15)) {
                return true;
            }
        }
        return false;
    }

    /**
     * && binds tighter than ||, so this reads as (divisible by 4 and not by 100) or divisible by
     * 400. Thus 2024 and 2000 are leap years and 1900 is not.
     */
    public final boolean isLeapYear(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * Takes a 0-based month like Calendar.MONTH; the pre-increment makes it 1-based before the
     * switch, so 1 (February) becomes case 2. Any value outside 1 to 12 after the increment falls
     * to default and is treated as a 30-day month.
     */
    public final boolean isLastDayOfMonth(int year, int month, int day) {
        switch (++month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return day == 31;
            case 2:
                if (isLeapYear(year)) {
                    return day == 29;
                }
                return day == 28;
            case 4:
            case 6:
            case 9:
            case 11:
            default:
                return day == 30;
        }
    }

    /**
     * Fills first to last inclusive, since first + count equals last; a last below first leaves
     * the list empty. Example: last = first + 2 gives three entries.
     */
    public final void fillYearList(int first, int last) {
        yearList.clear();
        int count = last - first;
        for (int yearv = first; yearv <= first + count; yearv++) {
            yearList.add(yearv + yearSuffix);
        }
    }

    /**
     * Takes 0-based months and writes 1-based labels: first 0 yields the label 1 followed by
     * monthSuffix, and parseIndex later subtracts the 1 again.
     */
    public final void fillMonthList(int first, int last) {
        monthList.clear();
        for (int monthv = first; monthv <= last; monthv++) {
            monthList.add((monthv + 1) + monthSuffix);
        }
    }

    /**
     * Inclusive range of plain day numbers with no notion of month length, so the caller passes
     * the limit, as fillDaysForMonth does.
     */
    public final void fillDayList(int first, int last) {
        dayList.clear();
        for (int dayv = first; dayv <= last; dayv++) {
            dayList.add(dayv + daySuffix);
        }
    }

    /**
     * Inclusive, so (9, 15) gives seven hours; a first above last leaves the list empty, which the
     * day branch of onWheelPicked checks for.
     */
    public final void fillHourList(int first, int last) {
        hourList.clear();
        for (int hourv = first; hourv <= last; hourv++) {
            hourList.add(hourv + hourSuffix);
        }
    }

    /**
     * Always starts at 0. A last below 60 is raised to 60, so the list holds at least 0 to 59, and
     * a larger last adds entries past 59.
     */
    public final void fillMinuteList(int last) {
        minuteList.clear();
        if (last < 60) {
            last = 60;
        }
        for (int minutev = 0; minutev < last; minutev++) {
            minuteList.add(minutev + minuteSuffix);
        }
    }

    /**
     * Same floor of 60 entries as fillMinuteList.
     */
    public final void fillSecondList(int last) {
        secondList.clear();
        if (last < 60) {
            last = 60;
        }
        for (int secondv = 0; secondv < last; secondv++) {
            secondList.add(secondv + secondSuffix);
        }
    }


    /**
     * Each wheel calls this after a pick, and its id selects the branch. The year, month and day
     * branches refill the next wheel's list to keep it within the bookable range, then hand it to
     * that wheel's adapter; hour, minute and second only store their value.
     */
    @Override
    public void onWheelPicked(AbstractWheelPicker picker, int index, String data, boolean isUserScroll) {
        switch (picker.getId()) {
            case 2:
                yearIndex = index;
                int year = parseValue(data, yearSuffix);
                if (year > 0) {
                    selectedYear = year;
                }
                // If index 0 is also the current year, earlier months are dropped, and the current
                // month is dropped too when isTodayLastDay pushes the earliest day into next
                // month.
                if (yearIndex == 0) {
                    if (currentYear == selectedYear) {
                        if(isTodayLastDay()){
                            fillMonthList(currentMonth + 1, 11);
                        }else {
                            fillMonthList(currentMonth, 11);
                        }
                    } else {
                        // Any other year gets all twelve months; the size check skips refilling
                        // when the list is already full.
                        if (monthList.size() != 12) {
                            fillMonthList(0, 11);
                        }
                    }
                } else {
                    if (monthList.size() != 12) {
                        fillMonthList(0, 11);
                    }
                }
                monthAdapter.setItems(monthList);
                break;
            case 4:
                monthIndex = index;
                // parseIndex turns the 1-based label back into a 0-based month; the month >= 0
                // check keeps the previous selection if the label parses to below 1.
                int month = parseIndex(data, monthSuffix);
                if (month >= 0) {
                    selectedMonth = month;
                }
                // Only the first month of the first year can start after day 1; every other month
                // starts at 1 through setNextMonthDays.
                if (monthIndex == 0 && yearIndex == 0) {
                    // Example: with current day 12 and hour 16, days run from 14 because the 15:00
                    // cutoff skips tomorrow; before 15:00 they start at 13.
                    if (selectedMonth == currentMonth) {
                        if (currentHour >= 15) {
                            fillDaysForMonth(selectedMonth + 1, currentDay + 2);
                        } else {
                            fillDaysForMonth(selectedMonth + 1, currentDay + 1);
                        }
                    } else if (currentYear == selectedYear) {
                        if (isLastDayOfMonth(currentYear, currentMonth, currentDay) && currentHour >= 15) {
                            fillDaysForMonth(selectedMonth + 1, 2);
                        } else {
                            fillDaysForMonth(selectedMonth + 1, 1);
                        }
                    } else if (currentYear + 1 == selectedYear) {
                        if (isLastDayOfMonth(currentYear, currentMonth, currentDay) && currentHour >= 15) {
                            fillDaysForMonth(1, 2);
                        } else {
                            fillDaysForMonth(1, 1);
                        }
                    } else {
                        setNextMonthDays();
                    }
                } else {
                    setNextMonthDays();
                }

                dayAdapter.setItems(dayList);
                break;
            case 8:
                dayIndex = index;
                selectedDay = parseValue(data, daySuffix);
                // When the earliest year, month and day are all selected, hours begin one after
                // the current hour but not before 9. Example: current hour 10 gives 11 to 15; from
                // 15:00 the start is 16, the list comes out empty and 9 to 15 is used.
                if (dayIndex == 0 && monthIndex == 0 && yearIndex == 0) {
                    fillHourList(Math.max(currentHour + 1, 9), 15);
                    if(hourList.isEmpty()){
                        fillHourList(9, 15);
                    }
                } else {
                    fillHourList(9, 15);
                }
                hourAdapter.setItems(hourList);
                break;
            case 64:
                selectedSecond = parseValue(data, secondSuffix);
                break;
            case 32:
                selectedMinute = parseValue(data, minuteSuffix);
                break;
            case 16:
                selectedHour = parseValue(data, hourSuffix);
                break;
        }
    }

    /**
     * Whole month from day 1 for selectedMonth, converted to 1-based for fillDaysForMonth.
     */
    public final void setNextMonthDays(){
        fillDaysForMonth(selectedMonth + 1, 1);
    }

    /**
     * Takes a 1-based month, which shadows the 0-based field of the same name, and fills dayList
     * from startDay to that month's length. February checks the selectedYear field for leap years,
     * and a value outside 1 to 12 matches no case and leaves dayList unchanged.
     */
    public final void fillDaysForMonth(int selectedMonth,int startDay) {
        switch (selectedMonth) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                fillDayList(startDay, 31);
                break;
            case 2:
                if (isLeapYear(selectedYear)) {
                    fillDayList(startDay, 29);
                } else {
                    fillDayList(startDay, 28);
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                fillDayList(startDay, 30);
                break;
        }
    }

    /**
     * Drops as many trailing characters as the suffix has, then parses the rest; a null suffix
     * parses the whole string. Example: 15 followed by hourSuffix gives 15, while a non-numeric
     * remainder makes Integer.parseInt throw NumberFormatException.
     */
    public final int parseValue(String value, String suffix) {
        int length = (suffix == null ? 0 : suffix.length());
        return Integer.parseInt(value.substring(0, value.length() - length));
    }

    /**
     * Works like parseValue minus one, turning a 1-based month label into the 0-based Calendar
     * month: label 12 gives 11.
     */
    public final int parseIndex(String value, String suffix) {
        int length = (suffix == null ? 0 : suffix.length());
        return Integer.parseInt(value.substring(0, value.length() - length)) - 1;
    }

    @Override
    public int getSelectedDay() {
        return selectedDay;
    }

    @Override
    public int getSelectedHour() {
        return selectedHour;
    }

    @Override
    public int getSelectedMinute() {
        return selectedMinute;
    }

    /**
     * 0-based, as Calendar.MONTH is, because parseIndex produced it.
     */
    @Override
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedSecond() {
        return selectedSecond;
    }

    @Override
    public int getSelectedYear() {
        return selectedYear;
    }

    /** Days from today that bookings may reach (0: the default two-year window), and the first of them. */
    public int rangeDays;
    public int rangeStartDay;

    /**
     * Only stores the range; it takes effect at the next refresh.
     */
    public void setRange(int days, int startDay) {
        rangeDays = days;
        rangeStartDay = startDay;
    }

    /** Builds the wheels anew from now, the year wheel ending with the year of the range's last day. */
    public void refresh() {
        Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        currentMonth = now.get(Calendar.MONTH);
        currentDay = now.get(Calendar.DAY_OF_MONTH);
        currentHour = now.get(Calendar.HOUR_OF_DAY);
        initAdapters();
        // With no positive range, the full default year window from initAdapters stays.
        if (rangeDays <= 0) return;
        Calendar last = Calendar.getInstance();
        // The range's last day is today plus rangeStartDay + rangeDays. Example: start 1 and 10
        // days, taken near the end of December, reach into next year, so years after next year are
        // cut.
        last.add(Calendar.DAY_OF_MONTH, rangeStartDay + rangeDays);
        int lastYear = last.get(Calendar.YEAR);
        // Trailing years after lastYear are removed, but the size check keeps at least one so the
        // wheel is never empty.
        while (yearList.size() > 1 && parseValue(yearList.get(yearList.size() - 1), yearSuffix) > lastYear) {
            yearList.remove(yearList.size() - 1);
        }
        // The adapter is given the trimmed list and set on the wheel again, replacing the
        // untrimmed setup from initAdapters.
        yearAdapter.setItems(yearList);
        yearPicker.setAdapter(yearAdapter);
    }

    /**
     * Calls the year adapter's own refresh without changing yearList.
     */
    public void refreshYears() {
        yearAdapter.refresh();
    }

    @Override
    public void setTextSize(int textSizes) {
        // Negative sizes are ignored, and the int is widened to float for the wheels.
        if (textSizes < 0) return;
        float size = textSizes;
        yearPicker.setTextSize(size);
        monthPicker.setTextSize(size);
        dayPicker.setTextSize(size);
        hourPicker.setTextSize(size);
        minutePicker.setTextSize(size);
        secondPicker.setTextSize(size);
    }

    @Override
    public void setTextColor(int color) {
        yearPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        dayPicker.setTextColor(color);
        hourPicker.setTextColor(color);
        minutePicker.setTextColor(color);
        secondPicker.setTextColor(color);
    }

    @Override
    public void setLineColor(int color) {
        yearPicker.setLineColor(color);
        monthPicker.setLineColor(color);
        dayPicker.setLineColor(color);
        hourPicker.setLineColor(color);
        minutePicker.setLineColor(color);
        secondPicker.setLineColor(color);
    }

    @Override
    public void setLineWidth(int width) {
        yearPicker.setLineStorkeWidth(width);
        monthPicker.setLineStorkeWidth(width);
        dayPicker.setLineStorkeWidth(width);
        hourPicker.setLineStorkeWidth(width);
        minutePicker.setLineStorkeWidth(width);
        secondPicker.setLineStorkeWidth(width);
    }

    @Override
    public void setShadow(int gravity, float factor) {
        yearPicker.setShadowGravity(gravity);
        monthPicker.setShadowGravity(gravity);
        dayPicker.setShadowGravity(gravity);
        hourPicker.setShadowGravity(gravity);
        minutePicker.setShadowGravity(gravity);
        secondPicker.setShadowGravity(gravity);
        yearPicker.setShadowFactor(factor);
        monthPicker.setShadowFactor(factor);
        dayPicker.setShadowFactor(factor);
        hourPicker.setShadowFactor(factor);
        minutePicker.setShadowFactor(factor);
        secondPicker.setShadowFactor(factor);
    }

    @Override
    public void setItemSpace(int itemSpace) {
        yearPicker.setItemSpace(itemSpace);
        monthPicker.setItemSpace(itemSpace);
        dayPicker.setItemSpace(itemSpace);
        hourPicker.setItemSpace(itemSpace);
        minutePicker.setItemSpace(itemSpace);
        secondPicker.setItemSpace(itemSpace);
    }

    @Override
    public void setScrollAnimFactor(float factor) {
        yearPicker.setFlingAnimFactor(factor);
        monthPicker.setFlingAnimFactor(factor);
        dayPicker.setFlingAnimFactor(factor);
        hourPicker.setFlingAnimFactor(factor);
        minutePicker.setFlingAnimFactor(factor);
        secondPicker.setFlingAnimFactor(factor);
    }

    @Override
    public void setScrollMoveFactor(float factor) {
        yearPicker.setFingerMoveFactor(factor);
        monthPicker.setFingerMoveFactor(factor);
        dayPicker.setFingerMoveFactor(factor);
        hourPicker.setFingerMoveFactor(factor);
        minutePicker.setFingerMoveFactor(factor);
        secondPicker.setFingerMoveFactor(factor);

    }

    @Override
    public void setScrollOverOffset(int offset) {
        yearPicker.setOverOffset(offset);
        monthPicker.setOverOffset(offset);
        dayPicker.setOverOffset(offset);
        hourPicker.setOverOffset(offset);
        minutePicker.setOverOffset(offset);
        secondPicker.setOverOffset(offset);

    }

    @Override
    public void setVisibleItemCount(int count) {
        yearPicker.setVisibleItemCount(count);
        monthPicker.setVisibleItemCount(count);
        dayPicker.setVisibleItemCount(count);
        hourPicker.setVisibleItemCount(count);
        minutePicker.setVisibleItemCount(count);
        secondPicker.setVisibleItemCount(count);
    }

    public void setPickersVisibility(int pickerGravity, int visibility) {
        // Wheels whose bit is set in pickerGravity get
        // visibility and the rest get the opposite. They become GONE when visibility is VISIBLE,
        // and VISIBLE otherwise.
        int _visibility = (visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Example: pickerGravity 14 (2 | 4 | 8) with View.VISIBLE shows year, month and day and
        // sets hour, minute and second to GONE.
        if ((pickerGravity & 2) != 0)
            yearPicker.setVisibility(visibility);
        else
            yearPicker.setVisibility(_visibility);
        if ((pickerGravity & 4) != 0)
            monthPicker.setVisibility(visibility);
        else
            monthPicker.setVisibility(_visibility);
        if ((pickerGravity & 8) != 0)
            dayPicker.setVisibility(visibility);
        else
            dayPicker.setVisibility(_visibility);
        if ((pickerGravity & 0x10) != 0)
            hourPicker.setVisibility(visibility);
        else
            hourPicker.setVisibility(_visibility);
        if ((pickerGravity & 0x20) != 0)
            minutePicker.setVisibility(visibility);
        else
            minutePicker.setVisibility(_visibility);
        if ((pickerGravity & 0x40) != 0)
            secondPicker.setVisibility(visibility);
        else
            secondPicker.setVisibility(_visibility);
    }

    @Override
    public View getPickerView() {
        // The layout itself is the view to show, as all six wheels are its children.
        return this;
    }

    @Override
    public long getTime() {
        // The six-argument Calendar.set leaves the millisecond field at the instance's current
        // value; selectedMonth is already 0-based, as Calendar expects.
        Calendar cal = Calendar.getInstance();
        cal.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute, selectedSecond);
        return cal.getTimeInMillis();
    }

}
