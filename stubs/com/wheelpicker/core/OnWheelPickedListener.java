// Stand-in for the wheel picker library (com.wheelpicker): told of the item a wheel stopped on.
package com.wheelpicker.core;

public interface OnWheelPickedListener<T> {
    void onWheelPicked(AbstractWheelPicker picker, int index, T data, boolean isUserScroll);
}
