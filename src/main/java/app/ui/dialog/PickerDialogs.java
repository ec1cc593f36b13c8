/*
 * Builds and shows bottom-sheet wheel pickers for single lists, multi-column or cascading lists,
 * and dates and times. The show methods follow one path: resolveOptions supplies default
 * PickerOptions when none are given, a picker view is created and styled by applyOptions, and
 * createBottomSheet wraps it in a ConfirmBottomSheet with the options' texts and colors. The sheet
 * is then shown, and its right button is wired to report the current selection to the callback. A
 * null callback means confirming reports nothing.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.lib.widget.BottomSheet;
import com.wheelpicker.DatePicker;
import com.wheelpicker.DateTimePicker;
import com.wheelpicker.MultipleTextWheelPicker;
import com.wheelpicker.OnCascadeWheelListener;
import com.wheelpicker.SingleTextWheelPicker;
import com.wheelpicker.core.AbstractWheelPicker;
import com.wheelpicker.core.AppSettings;
import com.wheelpicker.core.ListAdapter;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.dialog.ConfirmBottomSheet;
import app.picker.DateSelectListener;
import app.picker.ItemPickerCallback;
import app.picker.OptionsSelectListener;
import app.picker.PickerOptions;

public class PickerDialogs {

    /**
     * Defaults used when a caller passes no options: five visible rows, a 50 dp title bar
     * converted to pixels, and the cancel and confirm labels 取消 and 确定.
     */
    public static PickerOptions.Builder createPickerOptions(Context context) {
        PickerOptions.Builder builder = PickerOptions.newBuilder(context);
        builder.setVisibleItemCount(5);
        builder.setCancelTextColor(Color.parseColor("#3BBECC"));
        builder.setConfirmTextColor(Color.WHITE);
        builder.setTitleTextColor(Color.parseColor("#333333"));
        builder.setTitleHeight(ConvertUtils.dp2px(50));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        return builder;
    }

    /** The given options, or the defaults of createPickerOptions when none are given. */
    private static PickerOptions resolveOptions(Context context, @Nullable PickerOptions options) {
        return options != null ? options : createPickerOptions(context).build();
    }

    /** Gives a picker's wheels the options' look. */
    public static void applyOptions(View picker, PickerOptions options) {
        // AppSettings pickers are configured as a whole and skip the per-wheel path below; a text
        // size or visible item count of zero or less leaves the picker's own value in place.
        if (picker instanceof AppSettings) {
            AppSettings settings = (AppSettings) picker;
            if (options.getTextSize() > 0) settings.setTextSize(options.getTextSize());
            if (options.getVisibleItemCount() > 0) settings.setVisibleItemCount(options.getVisibleItemCount());
            return;
        }
        // A plain wheel is styled by itself and a multi-column picker one wheel at a time; any
        // other view is left untouched.
        List<?> wheels = picker instanceof AbstractWheelPicker ? Collections.singletonList(picker)
                : picker instanceof MultipleTextWheelPicker ? ((MultipleTextWheelPicker<?>) picker).getWheels()
                : Collections.emptyList();
        for (Object wheel : wheels) {
            if (options.getTextSize() > 0) ((AbstractWheelPicker<?>) wheel).setTextSize(options.getTextSize());
            if (options.getVisibleItemCount() > 0) ((AbstractWheelPicker<?>) wheel).setVisibleItemCount(options.getVisibleItemCount());
        }
    }

    public static BottomSheet createBottomSheet(Context context, @Nullable PickerOptions options, View content) {
        BottomSheet dialog = new ConfirmBottomSheet(context, true);
        // With null options only the content is set, and the sheet keeps its own texts and colors.
        if (options != null) {
            dialog.setLeftBtnText(options.getCancelText());
            dialog.setRightBtnText(options.getConfirmText());
            // A subtitle goes on a second line under the title, e.g. title Start and subtitle Pick
            // a day give Start\nPick a day.
            dialog.setMiddleText(options.getSubtitle() == null ? options.getTitle()
                    : options.getTitle() + "\n" + options.getSubtitle());
            dialog.setLeftBtnTextColor(options.getCancelTextColor());
            dialog.setRightBtnTextColor(options.getConfirmTextColor());
            dialog.setMiddleTextColor(options.getTitleTextColor());
            dialog.setTitleBackground(options.getTitleBackground());
            dialog.setTitleHeight(options.getTitleHeight());
        }
        dialog.setContent(content);
        return dialog;
    }

    public static <T> BottomSheet showSingleTextPicker(Context context,
                                                       @Nullable T target,
                                                       @NonNull List<T> datasource,
                                                       @Nullable PickerOptions options,
                                                       ItemPickerCallback<T> callback,
                                                       WheelPickedListener listener) {

        PickerOptions pickerOptions = resolveOptions(context, options);
        SingleTextWheelPicker picker = new SingleTextWheelPicker(context);
        applyOptions(picker, pickerOptions);
        // A null target, or one not in the list, gives -1, which falls back to the first row.
        int selectIndex = datasource.indexOf(target);
        selectIndex = selectIndex >= 0 ? selectIndex : 0;
        picker.setCurrentItem(selectIndex);
        picker.setAdapter(new ListAdapter<>(datasource));

        BottomSheet dialog = createBottomSheet(context, pickerOptions, picker);
        dialog.show();
        // On confirm the callback gets the picked index, the picker's picked data and the
        // datasource element at that index.
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    int index = picker.getPickedIndex();
                    callback.onItemPicked(index, picker.getPickedData(), datasource.get(index));
                }
            }
        });
        // Forwards wheel changes together with the sheet, so the listener can act on the dialog
        // while it is open.
        picker.setOnWheelPickedListener((materialWheelPicker, position, data, isUserScroll) -> {
            if (listener != null) {
                listener.onWheelPicked(dialog, materialWheelPicker, position, data, isUserScroll);
            }
        });

        return dialog;
    }

    public static <T> BottomSheet showCascadePicker(Context context,
                                                    @Nullable List<Integer> indexList,
                                                    @NonNull List<? extends List<?>> datasourceList,
                                                    @Nullable PickerOptions options,
                                                    OptionsSelectListener callback,
                                                    OnCascadeWheelListener listener) {
        // Same as showMultipleTextPicker, except that listener is handed to the picker's cascade
        // hook.
        return showMultipleTextPickerInternal(context, indexList, datasourceList,
                options, false, callback, listener);
    }

    public static <T> BottomSheet showMultipleTextPicker(Context context,
                                                         @Nullable List<Integer> indexList,
                                                         @NonNull List<? extends List<?>> datasourceList,
                                                         @Nullable PickerOptions options,
                                                         OptionsSelectListener callback) {
        return showMultipleTextPickerInternal(context, indexList, datasourceList, options, false, callback, null);
    }

    /**
     * With combine true the picker is built from the data alone and indexList is ignored;
     * otherwise indexList sets the initial rows and may be null. Both public callers pass false.
     */
    public static <T> BottomSheet showMultipleTextPickerInternal(Context context,
                                                                 @Nullable List<Integer> indexList,
                                                                 @NonNull List<? extends List<?>> datasourceList,
                                                                 @Nullable PickerOptions options,
                                                                 boolean combine,
                                                                 OptionsSelectListener callback,
                                                                 OnCascadeWheelListener listener) {

        PickerOptions pickerOptions = resolveOptions(context, options);
        MultipleTextWheelPicker picker;
        if (combine) {
            picker = new MultipleTextWheelPicker<>(context, (List) datasourceList);
        } else {
            picker = new MultipleTextWheelPicker(context, indexList, (List) datasourceList);
        }
        picker.setOnCascadeWheelListener(listener);
        applyOptions(picker, pickerOptions);

        BottomSheet dialog = createBottomSheet(context, pickerOptions, picker);
        dialog.show();
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    List<Object> pickedVal = picker.getPickedVal();
                    List<Integer> pickedIndex = picker.getPickedIndex();
                    List<Object> pickedData = picker.getPickedData();
                    // The callback's arguments come in the order indices, data, values, which
                    // differs from the order of the locals above.
                    callback.onOptionsSelected(pickedIndex, (List) pickedData, pickedVal);
                }
            }
        });
        return dialog;
    }

    /**
     * A null date preselects the current moment; minimumDate and maximumDate are epoch
     * milliseconds.
     */
    public static BottomSheet showDateTimePicker(Context context,
                                                 @Nullable Date date,
                                                 int pickerMode,
                                                 long minimumDate,
                                                 long maximumDate,
                                                 @Nullable PickerOptions options,
                                                 DateSelectListener callback) {
        // create picker options
        PickerOptions pickerOptions = resolveOptions(context, options);
        // resolve selected date
        date = date != null ? date : new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Year of the date to preselect, passed to setDefaultSelectedDate below.
        int maxYear = calendar.get(Calendar.YEAR);
        // A positive maxRange caps the range at that many calendar years after minimumDate: with
        // maxRange 10, a maximumDate fifteen years after the minimum is lowered to ten years after
        // it, while one five years after is kept.
        if (pickerOptions.getMaxRange() > 0) {
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(minimumDate);
            last.add(Calendar.YEAR, pickerOptions.getMaxRange());
            maximumDate = Math.min(maximumDate, last.getTimeInMillis());
        }
        // create date time picker
        DateTimePicker picker = new DateTimePicker(context, pickerMode);
        picker.setDateRange(minimumDate, maximumDate);
        applyOptions(picker, pickerOptions);
        picker.setWheelPickerVisibility(pickerOptions.getDateWitchVisible(), 0);
        // Calendar.MONTH is zero-based, so January is passed as 0.
        picker.setDefaultSelectedDate(maxYear, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.setDefaultSelectedTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        // show date time picker
        return showDateTimeSheet(context, pickerOptions, picker, callback);
    }

    /**
     * The sheet's content is the view that settings exposes. settings must also be a DatePicker
     * because the confirm handler casts it; otherwise confirming throws ClassCastException.
     */
    public static BottomSheet showDateTimeSheet(Context context,
                                                @NonNull PickerOptions options,
                                                AppSettings settings,
                                                DateSelectListener callback) {
        // show the picker
        BottomSheet dialog = createBottomSheet(context, options, settings.getPickerView());
        dialog.show();
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onSelect((DatePicker) settings);
            }
        });
        return dialog;
    }
}
