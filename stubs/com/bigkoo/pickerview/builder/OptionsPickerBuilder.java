// Stand-in for PickerView (com.bigkoo.pickerview): collects the settings of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions(context);
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String value) {
        mPickerOptions.titleText = value;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean value) {
        mPickerOptions.outSideCancelable = value;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int value) {
        mPickerOptions.titleColor = value;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int value) {
        mPickerOptions.cancelColor = value;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int value) {
        mPickerOptions.submitColor = value;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String value) {
        mPickerOptions.cancelText = value;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String value) {
        mPickerOptions.submitText = value;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int value) {
        mPickerOptions.titleSize = value;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean value) {
        mPickerOptions.centerLabel = value;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int value) {
        mPickerOptions.titleBgColor = value;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int value) {
        mPickerOptions.bgColor = value;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
