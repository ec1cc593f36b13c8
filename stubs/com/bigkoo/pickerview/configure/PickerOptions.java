// Stand-in for PickerView (com.bigkoo.pickerview): the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleColor = Color.BLACK;
    public int cancelColor = Color.BLUE;
    public int submitColor = Color.BLUE;
    public int titleBgColor = Color.WHITE;
    public int bgColor = Color.WHITE;
    public int titleSize = 18;
    public int startHour = 0;
    public int endHour = 23;
    public boolean centerLabel = true;
    public boolean outSideCancelable = true;

    /**
     * PickerView's own PickerOptions constructor takes a picker build type rather than a Context;
     * this stub takes the Context directly.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
