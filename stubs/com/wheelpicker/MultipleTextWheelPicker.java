// Stand-in for the wheel picker library (com.wheelpicker): several wheels of texts side by side, each with its list. With a cascade listener,
// turning a wheel asks it for the next wheel's items.
package com.wheelpicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.wheelpicker.core.ListAdapter;
import com.wheelpicker.widget.TextWheelPicker;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MultipleTextWheelPicker<T> extends LinearLayout {
    private final List<TextWheelPicker> wheels = new ArrayList<>();
    private OnCascadeWheelListener cascadeListener;

    public MultipleTextWheelPicker(Context context, List<Integer> indexList, List<List<?>> dataList) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < dataList.size(); i++) {
            TextWheelPicker wheel = new TextWheelPicker(context, i);
            wheel.setAdapter(new ListAdapter(dataList.get(i)));
            if (indexList != null && i < indexList.size() && indexList.get(i) != null) wheel.setCurrentItem(indexList.get(i));
            int wheelIndex = i;
            wheel.setOnWheelPickedListener((picker, index, data, isUserScroll) -> onWheelTurned(wheelIndex));
            wheels.add(wheel);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** The wheels as the list of wheel data (one list per wheel). */
    public MultipleTextWheelPicker(Context context, List<List<?>> dataList) {
        this(context, null, dataList);
    }

    private void onWheelTurned(int wheelIndex) {
        if (cascadeListener == null || wheelIndex + 1 >= wheels.size()) return;
        List next = cascadeListener.onCascade(wheelIndex, getPickedIndex());
        if (next == null) return;
        TextWheelPicker wheel = wheels.get(wheelIndex + 1);
        wheel.getAdapter().setItems(next);
        wheel.setCurrentItem(0);
        onWheelTurned(wheelIndex + 1);
    }

    public void setOnCascadeWheelListener(OnCascadeWheelListener listener) {
        cascadeListener = listener;
    }

    public List<TextWheelPicker> getWheels() {
        return wheels;
    }

    public List<Integer> getPickedIndex() {
        List<Integer> picked = new ArrayList<>();
        for (TextWheelPicker wheel : wheels) picked.add(wheel.getCurrentItem());
        return picked;
    }

    /** The texts of the picked items. */
    public List<Object> getPickedData() {
        List<Object> picked = new ArrayList<>();
        for (TextWheelPicker wheel : wheels) picked.add(wheel.getAdapter().getItemText(wheel.getCurrentItem()));
        return picked;
    }

    /** The picked items themselves. */
    public List<Object> getPickedVal() {
        List<Object> picked = new ArrayList<>();
        for (TextWheelPicker wheel : wheels) picked.add(wheel.getAdapter().getItem(wheel.getCurrentItem()));
        return picked;
    }
}
