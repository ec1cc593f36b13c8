// Stand-in for PickerView (com.bigkoo.pickerview): up to three linked option wheels (the second
// and third lists follow the item picked before them); submit reports the three indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initViews();
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(options.context);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill());
            wheels.addView(pickers[i]);
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        pickers[0].setValue(option1);
        fill();
        pickers[1].setValue(option2);
        fill();
        pickers[2].setValue(option3);
    }

    private void fill() {
        List<?> first = options1;
        List<?> second = options2 == null || first == null || first.isEmpty() ? null : options2.get(pickers[0].getValue());
        List<?> third = options3 == null || second == null || second.isEmpty() ? null : options3.get(pickers[0].getValue()).get(pickers[1].getValue());
        show(pickers[0], first);
        show(pickers[1], second);
        show(pickers[2], third);
    }

    private static void show(NumberPicker picker, List<?> items) {
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            picker.setMaxValue(0);
            return;
        }
        String[] names = new String[items.size()];
        // Labels come only from String.valueOf here. PickerView's wheel shows getPickerViewText()
        // for items that implement its IPickerViewData and toString() for the rest.
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        picker.setVisibility(View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(),
                    pickers[2].getValue(), btnSubmit);
        }
    }
}
