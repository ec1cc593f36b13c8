// Stand-in for the wheel picker library (com.wheelpicker): asked for the items of the next wheel when a wheel of a cascade picker turns.
package com.wheelpicker;

import java.util.List;

public interface OnCascadeWheelListener<T> {
    List<T> onCascade(int wheelIndex, List<Integer> itemIndex);
}
