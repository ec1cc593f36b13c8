/*
 * Receives wheel changes from showSingleTextPicker together with the bottom sheet that holds the
 * picker.
 */
package app.ui.dialog;

import com.lib.widget.BottomSheet;
import com.wheelpicker.core.AbstractWheelPicker;

public interface WheelPickedListener<T> {
    void onWheelPicked(BottomSheet dialog, AbstractWheelPicker picker, int position, T data, boolean isUserScroll);
}
