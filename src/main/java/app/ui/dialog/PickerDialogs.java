package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.lib.widget.BottomSheet;
import com.wheelpicker.DateTimePicker;
import com.wheelpicker.MultipleTextWheelPicker;
import com.wheelpicker.SingleTextWheelPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialog.ConfirmBottomSheet;
import m.p0.m.a_2;

public class PickerDialogs {

    public static m.p0.i_2.b createPickerOptions(Context context) {
        m.p0.i_2.b builder = m.p0.i_2.o(context);
        builder.T(5);
        builder.I(Color.parseColor("#3BBECC"));
        builder.N(Color.WHITE);
        builder.K(Color.parseColor("#333333"));
        com.common.aac.R(ConvertUtils.dp2px(50));
        builder.J("取消");
        builder.O("确定");
        return builder;
    }

    public static BottomSheet createBottomSheet(Context context, @Nullable m.p0.i_2 options, a_2 settings) {
        BottomSheet dialog = new ConfirmBottomSheet(context, true);
        if (options != null) {
            dialog.setLeftBtnText(options.k());
            dialog.setRightBtnText(options.q());
            dialog.setMiddleText(options.m());
            dialog.setLeftBtnTextColor(options.j());
            dialog.setRightBtnTextColor(options.p());
            dialog.setMiddleTextColor(options.l());
            dialog.setTitleBackground(options.t());
            dialog.setTitleHeight(options.u());
        }
        dialog.setContent(settings.c());
        return dialog;
    }

    public static <T> BottomSheet showSingleTextPicker(Context context,
                                                       @Nullable T target,
                                                       @NonNull List<T> datasource,
                                                       @Nullable m.p0.i_2 options,
                                                       m.p0.f_2 callback,
                                                       WheelPickedListener listener) {

        m.p0.i_2 pickerOptions = m.p0.b.c(context, options);
        SingleTextWheelPicker picker = new SingleTextWheelPicker(context);
        m.p0.b.e(picker, pickerOptions);
        int selectIndex = m.p0.l.g_2.c(target, datasource);
        selectIndex = selectIndex >= 0 ? selectIndex : 0;
        picker.setCurrentItem(selectIndex);
        picker.setAdapter(new m.p0.m.d_2(datasource));

        BottomSheet dialog = createBottomSheet(context, pickerOptions, picker);
        dialog.show();
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    int index = picker.getPickedIndex();
                    callback.a(index, picker.getPickedData(), datasource.get(index));
                }
            }
        });
        picker.setOnWheelPickedListener((materialWheelPicker, position, data, isUserScroll) -> {
            if (listener != null) {
                listener.onWheelPicked(dialog, materialWheelPicker, position, data, isUserScroll);
            }
        });

        return dialog;
    }

    public static <T> BottomSheet showCascadePicker(Context context,
                                                    @Nullable List<Integer> indexList,
                                                    @NonNull List<List<?>> datasourceList,
                                                    @Nullable m.p0.i_2 options,
                                                    m.p0.h_2 callback,
                                                    m.p0.e_2 listener) {
        return showMultipleTextPickerInternal(context, indexList, datasourceList,
                options, false, callback, listener);
    }

    public static <T> BottomSheet showMultipleTextPicker(Context context,
                                                         @Nullable List<Integer> indexList,
                                                         @NonNull List<List<?>> datasourceList,
                                                         @Nullable m.p0.i_2 options,
                                                         m.p0.h_2 callback) {
        return showMultipleTextPickerInternal(context, indexList, datasourceList, options, false, callback, null);
    }

    public static <T> BottomSheet showMultipleTextPickerInternal(Context context,
                                                                 @Nullable List<Integer> indexList,
                                                                 @NonNull List<List<?>> datasourceList,
                                                                 @Nullable m.p0.i_2 options,
                                                                 boolean combine,
                                                                 m.p0.h_2 callback,
                                                                 m.p0.e_2 listener) {

        m.p0.i_2 pickerOptions = m.p0.b.c(context, options);
        MultipleTextWheelPicker picker;
        if (combine) {
            picker = new MultipleTextWheelPicker<>(context, m.p0.j_2.a(indexList, datasourceList));
        } else {
            picker = new MultipleTextWheelPicker(context, indexList, datasourceList);
        }
        picker.setOnCascadeWheelListener(listener);
        m.p0.b.e(picker, pickerOptions);

        BottomSheet dialog = createBottomSheet(context, pickerOptions, picker);
        dialog.show();
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    List<Object> pickedVal = picker.getPickedVal();
                    List<Integer> pickedIndex = picker.getPickedIndex();
                    List<Object> pickedData = picker.getPickedData();
                    callback.a(pickedIndex, pickedVal, pickedData);
                }
            }
        });
        return dialog;
    }

    public static BottomSheet showDateTimePicker(Context context,
                                                 @Nullable Date date,
                                                 int pickerMode,
                                                 long minimumDate,
                                                 long maximumDate,
                                                 @Nullable m.p0.i_2 options,
                                                 m.p0.g_2 callback) {
        // create picker options
        m.p0.i_2 pickerOptions = m.p0.b.c(context, options);
        // resolve selected date
        date = date != null ? date : new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int maxYear = calendar.get(Calendar.YEAR);
        // create date time picker
        DateTimePicker picker = m.p0.b.b(
                context, pickerOptions, minimumDate, maximumDate, pickerMode);
        picker.setWheelPickerVisibility(pickerOptions.b(), 0);
        picker.setDefaultSelectedDate(maxYear, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.setDefaultSelectedTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        // show date time picker
        return showDateTimeSheet(context, pickerOptions, picker, callback);
    }

    public static BottomSheet showDateTimeSheet(Context context,
                                                @NonNull m.p0.i_2 options,
                                                a_2 settings,
                                                m.p0.g_2 callback) {
        // show the picker
        BottomSheet dialog = createBottomSheet(context, options, settings);
        dialog.show();
        dialog.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.a((m.p0.d_2) settings);
            }
        });
        return dialog;
    }
}
