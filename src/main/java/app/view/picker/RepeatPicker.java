/*
 * Builds pickers and labels for scheduled repeats: an hour and quarter-hour time wheel, a
 * once-or-custom choice that leads to a seven-day grid, and helpers that turn a dash-separated day
 * string into a list and then into a readable label. Days are numbered 1 for Monday through 7 for
 * Sunday. A list holding only 0 means a one-time event: parseWeekDays produces it for empty input,
 * and describeRepeat and joinWeekNames render it as once. Selections reach callers through
 * ValueCallback2 or OptionsSelectListener callbacks.
 */
package app.view.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lib.ut.util.NumberUtils;
import com.lib.widget.SimpleBaseAdapter;
import com.pelrolia.ev.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ConfirmBottomSheet;
import app.picker.OptionsSelectListener;
import app.picker.PickerOptions;
import app.ui.dialog.PickerDialogs;
import app.ui.dialog.ValueCallback2;

public class RepeatPicker {

    // 构建时间的选择器
    public static List<List<app.picker.PickerItem>> buildTimeOptions() {
        // Two wheel columns: hours 0 to 23, and minutes filtered by i % 15 to 0, 15, 30 and 45.
        // Minute column index k therefore means minute k*15.
        List<List<app.picker.PickerItem>> options = new ArrayList<>();
        List<app.picker.PickerItem> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(new HourItem(i));
        }
        List<app.picker.PickerItem> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i % 15 == 0)
                minuteList.add(new MinuteItem(i));
        }
        options.add(list);
        options.add(minuteList);
        return options;
    }

    public static class HourItem implements app.picker.PickerItem {

        public String text;
        public int hour;

        public HourItem(int hour) {
            // Enforces 0 to 23, the same range buildTimeOptions generates.
            if (hour < 0 || hour >= 24) {
                throw new IllegalArgumentException("传入的小时有误");
            }
            // %02d pads single digits, so hour 8 is stored as "08".
            this.text = String.format("%02d", hour);
            this.hour = hour;
        }

        public int getHour() {
            return hour;
        }

        @Override
        public String pickDisplayName() {
            return text + "时";
        }

        public String getText() {
            return text;
        }
    }

    public static class MinuteItem implements app.picker.PickerItem {

        public String text;
        public int minute;

        public MinuteItem(int minute) {
            // Enforces 0 to 59; buildTimeOptions only passes multiples of 15.
            if (minute < 0 || minute >= 60) {
                throw new IllegalArgumentException("传入的分钟有误");
            }
            this.text = String.format("%02d", minute);
            this.minute = minute;
        }

        public int getMinute() {
            return minute;
        }

        public String getText() {
            return text;
        }

        @Override
        public String pickDisplayName() {
            return text + "分";
        }

    }

    /**
     * Options for the once/custom wheel in showRepeatOptions, with the repeat title, confirm text
     * and five visible rows.
     */
    public static PickerOptions createWorkdayPicker(Context context){
        PickerOptions.Builder builder= PickerDialogs.createPickerOptions(context);
        builder.setTitle(context.getString(R.string.repeat_title));
        builder.setConfirmText(context.getString(R.string.picker_confirm));
        builder.setVisibleItemCount(5);
        return builder.build();
    }

    /**
     * Options for the time wheel in showTimeSheet, with seven visible rows.
     */
    public static PickerOptions createDailyPicker(Context context){
        PickerOptions.Builder builder= PickerDialogs.createPickerOptions(context);
        builder.setTitle(context.getString(R.string.time_picker_title));
        builder.setVisibleItemCount(7);
        return builder.build();
    }

    /**
     * Splits on '-', so "1-3-5" gives [1, 3, 5]. Null or empty input gives [0], meaning once.
     * Parts that are not numbers are parsed with a fallback of 0.
     */
    public static List<Integer>parseWeekDays(String weekDays) {
        if (TextUtils.isEmpty(weekDays)) {
            return Arrays.asList(0);
        }
        String[] days = weekDays.split("-");
        // Input made only of dashes, such as "-", splits to an empty array, because trailing empty
        // strings are dropped; it is then also treated as once.
        if (days == null || days.length == 0) {
            return Arrays.asList(0);
        }
        List<Integer> dayList = new ArrayList<>();
        for (String day : days) {
            dayList.add(NumberUtils.parseInt(day, 0));
        }
        return dayList;
    }

    /**
     * formatTime(8, 0) gives "08:00".
     */
    public static String formatTime(int hour, int min) {
        return String.format("%02d", hour) + ":" + String.format("%02d", min);
    }

    public static String describeRepeatText(Context context, String rept) {
        List<Integer> repeat = parseWeekDays(rept);
        return describeRepeat(context, repeat);
    }

    /**
     * The checks go by list size, in order: [0] means once, seven entries mean daily, and five
     * entries that all fall in 1 to 5 mean workdays. Any other list is spelled out as day names. A
     * null or empty list gives an empty string.
     */
    public static String describeRepeat(Context context, List<Integer> repeat) {
        if (repeat == null || repeat.isEmpty()) {
            return "";
        }
        if (repeat.size() == 1 && repeat.get(0) == 0) {
            return context.getString(R.string.once);
        }
        if (repeat.size() == 7) {
            return context.getString(R.string.daily);
        }
        if (repeat.size() == 5) {
            if (isWorkdays(repeat)) {
                return context.getString(R.string.workdays);
            }
            return joinWeekNames(repeat);
        }
        return joinWeekNames(repeat);
    }

    /**
     * Maps cycle codes 1 to 3 to the PM2.5, cabin temperature and outside temperature labels; any
     * other code gives an empty string.
     */
    public static String describeCycle(Context context, int cycle) {
        switch (cycle) {
            case 1:
                return context.getString(R.string.pm25_values);
            case 2:
                return context.getString(R.string.cabin_temperature);
            case 3:
                return context.getString(R.string.outside_temperature);
            default:
                return "";
        }
    }

    /**
     * Values outside 1 to 7 are skipped. For example, [1, 3, 7] becomes the Monday, Wednesday and
     * Sunday names joined by single spaces.
     */
    public static String joinWeekNames(List<Integer> repeat) {
        List<String> weekNames = new ArrayList<>();
        if (repeat == null || repeat.isEmpty()) {
            return "";
        }
        if (repeat.size() == 1 && repeat.get(0) == 0) {
            return "仅一次";
        }
        for (int day : repeat) {
            switch (day) {
                case 1:
                    weekNames.add("周一");
                    break;
                case 2:
                    weekNames.add("周二");
                    break;
                case 3:
                    weekNames.add("周三");
                    break;
                case 4:
                    weekNames.add("周四");
                    break;
                case 5:
                    weekNames.add("周五");
                    break;
                case 6:
                    weekNames.add("周六");
                    break;
                case 7:
                    weekNames.add("周日");
                    break;
            }
        }

        StringBuilder sb = new StringBuilder();

        for (String s : weekNames) {
            sb.append(s);
            sb.append(" ");
        }
        // Drops the trailing space; the guard covers the case where no value fell in 1 to 7 and
        // the builder is empty.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Counts entries in 1 to 5 among exactly five values, so [1, 2, 3, 4, 5] passes and [1, 2, 3,
     * 4, 6] does not.
     */
    public static boolean isWorkdays(List<Integer> repeat) {
        if (repeat == null || repeat.size() != 5) {
            return false;
        }
        int count = 0;
        for (int value : repeat) {
            if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                count++;
            }
        }
        return count == 5;
    }

    /**
     * One grid cell: its label, its day value from 1 to 7, and a toggled selection flag that
     * getSelectedValues reads.
     */
    public static class WeekDay {
        public String label;
        public int value;
        public boolean selected;

        public WeekDay(String label, int value) {
            this.label = label;
            this.value = value;
        }
    }

    public static class WeekHolder {
        public TextView textView;
        /**
         * Set on each bind so the click handler can find the cell's index in mData.
         */
        public int position;
    }

    public static class WeekAdapter extends SimpleBaseAdapter<WeekDay, WeekHolder> {

        public ValueCallback2<Boolean> checkListener;
        /**
         * Reused across calls; getSelectedValues clears and refills this same list, so a list it
         * returned earlier changes on the next call.
         */
        public List<Integer> selectedValues = new ArrayList<>();

        /**
         * Seven cells in Monday-to-Sunday order, so position p holds value p+1.
         */
        public WeekAdapter(Context context) {
            super(context);
            List<WeekDay> lists = new ArrayList<>();
            lists.add(new WeekDay("周一", 1));
            lists.add(new WeekDay("周二", 2));
            lists.add(new WeekDay("周三", 3));
            lists.add(new WeekDay("周四", 4));
            lists.add(new WeekDay("周五", 5));
            lists.add(new WeekDay("周六", 6));
            lists.add(new WeekDay("周日", 7));
            updateData(lists);
        }

        @Override
        public View getItemView() {
            return LayoutInflater.from(mContext).inflate(R.layout.item_text, null);
        }

        @Override
        public void bindData(WeekHolder holder, WeekDay bean, int pos, boolean firstItem, boolean lastItem) {
            holder.textView.setText(bean.label);
            holder.position = pos;
            // The activated state mirrors the selection, so the row's styling can show which days
            // are picked.
            holder.textView.setActivated(bean.selected);
        }

        public List<Integer> getSelectedValues() {
            selectedValues.clear();
            if (mData != null) {
                for (WeekDay day : mData) {
                    if (day.selected) {
                        selectedValues.add(day.value);
                    }
                }
            }
            return selectedValues;
        }

        @Override
        public WeekHolder initHolder(View view) {
            WeekHolder holder = new WeekHolder();
            holder.textView = (TextView) view;
            holder.textView.setOnClickListener(v -> onItemClicked(v));
            return holder;
        }

        private void onItemClicked(View v) {
            // A WeekHolder tag gives the bound position and an Integer tag is used directly; with
            // neither, position 0 is toggled.
            Object tag = v.getTag();
            int position = 0;
            if (tag instanceof WeekHolder) {
                position = ((WeekHolder) tag).position;
            } else if (tag instanceof Integer) {
                position = (Integer) tag;
            }
            // Toggle first, then report whether at least one day remains selected, then redraw so
            // the activated states update.
            mData.get(position).selected = !mData.get(position).selected;
            if (checkListener != null) {
                List<Integer> selected = getSelectedValues();
                checkListener.onValue(selected != null && selected.size() > 0);
            }
            notifyDataSetChanged();
        }

        public void setCheckListener(ValueCallback2<Boolean> checkListener) {
            this.checkListener = checkListener;
        }
    }

    public static void showWeekPicker(Context context, ValueCallback2<List<Integer>> callback) {
        GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.pup_grid, null);
        WeekAdapter adapter = new WeekAdapter(context);
        gridView.setAdapter(adapter);
        ConfirmBottomSheet bottomSheet = new ConfirmBottomSheet(context);
        // Confirm starts disabled because no day is selected yet; the check listener re-enables or
        // disables it after each toggle.
        bottomSheet.setRightEnabled(false);
        bottomSheet.setMiddleText(context.getString(R.string.repeat_title));
        bottomSheet.setContent(gridView);
        adapter.setCheckListener(isCheck -> {
            bottomSheet.setRightEnabled(isCheck);
        });

        bottomSheet.setRightBtnClickListener(v -> {
            if (callback != null) {
                // Selections are read at confirm time; the callback receives the adapter's reused
                // list.
                List<Integer> selected = adapter.getSelectedValues();
                callback.onValue(selected);
            }
        });
        bottomSheet.show();
    }

    /**
     * Offers custom at index 0 and once at index 1, with the once label initially selected.
     * Choosing once delivers [0]; otherwise the seven-day grid opens and the same callback later
     * gets the chosen days.
     */
    public static void showRepeatOptions(Context context, ValueCallback2<List<Integer>> callback) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.custom));
        list.add(context.getString(R.string.once));

        PickerOptions options = createWorkdayPicker(context);
        PickerDialogs.showSingleTextPicker(
                context,
                context.getString(R.string.once),
                list,
                options,
                (position, value, extra) -> {
                    if (position == 1 && callback != null) {
                        callback.onValue(Arrays.asList(0));
                    } else {
                        showWeekPicker(context, callback);
                    }
                },
                (picker, data, from, select, touch) -> {
                    // The right button shows the select-all label when from is 0 and the confirm
                    // label otherwise.
                    if (from == 0) {
                        picker.setRightBtnText(context.getString(R.string.select_all));
                    } else {
                        picker.setRightBtnText(context.getString(R.string.picker_confirm));
                    }
                }
        ).show();
    }

    public static void showTimeSheet(Context context, OptionsSelectListener callback) {
        List<List<app.picker.PickerItem>> options = buildTimeOptions();
        // Initial wheel indexes: hour index 8 and minute index 0, which is 08:00 given the
        // quarter-hour minute column.
        List<Integer> selected = new ArrayList<>();
        selected.add(8);
        selected.add(0);
        PickerDialogs.showMultipleTextPicker(context,
                selected,
                (List) options,
                createDailyPicker(context),
                callback).show();
    }

    /**
     * Maps options 1 to 3 to fixed code strings, the same 1 to 3 range as describeCycle; any other
     * value gives an empty string.
     */
    public static String getCodeForOption(int opt){
        switch (opt){
            case 1:return "00630";
            case 2:return "00631";
            case 3:return "00691";

            default:return "";
        }
    }
}
