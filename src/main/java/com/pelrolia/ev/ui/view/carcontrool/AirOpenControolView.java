/*
 * The quick-cooling control tile: it sends command "1" with on code "01" and off code "00", and
 * shows its state from the acOption field of the shared car stats.
 */
package com.pelrolia.ev.ui.view.carcontrool;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelrolia.ev.R;

public class AirOpenControolView extends BaseCarControolView {
    /**
     * setCodes also calls getValue, so configuring the tile triggers a stats read or a refresh
     * from the cache.
     */
    @Override
    public void configure() {
        setCodes("1", "01", "00");
        iconOnRes = R.drawable.ic_onkc_on;
        iconOffRes = R.drawable.ic_onkc_off;
        title = "快速制冷";
        titleView.setText(title);
    }

    public AirOpenControolView(Context context) {
        super(context);
    }

    public AirOpenControolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AirOpenControolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshState() {
        // Only acOption equal to 1 counts as on; any other value shows the off icon.
        if (carStats.getData().getAcOption() != 1) {
            isOn = false;
            iconView.setImageResource(iconOffRes);
        } else {
            isOn = true;
            iconView.setImageResource(iconOnRes);
        }
    }

    /**
     * Updates the local stats and icon only; the base class calls this 1.5s after sending a
     * command.
     */
    @Override
    public void toggle() {
        if (isOn) {
            carStats.getData().setAcOption(0);
        } else {
            carStats.getData().setAcOption(1);
        }
        refreshState();
    }
}
