// Stand-in for the wheel picker library (com.wheelpicker): the look of a picker made of wheels, and the view that shows it.
package com.wheelpicker.core;

import android.view.View;

public interface AppSettings {
    void setTextSize(int textSize);

    void setTextColor(int color);

    void setLineColor(int color);

    void setLineWidth(int width);

    void setShadow(int gravity, float factor);

    void setItemSpace(int itemSpace);

    void setScrollAnimFactor(float factor);

    void setScrollMoveFactor(float factor);

    void setScrollOverOffset(int offset);

    void setVisibleItemCount(int count);

    View getPickerView();
}
