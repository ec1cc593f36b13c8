/*
 * Adds an integer status and a remote command code to the item view. setCurrentStatus maps status
 * 1 to checked and 0 to unchecked through setItemChecked. The command code is only stored and
 * returned.
 */
package com.pelrolia.ev.ui.pelvivan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class VehCtrlItemStatusView extends VehCtrlItemView {
    public int currentStatus = 0;
    public String remoteCmdCode;

    public VehCtrlItemStatusView(Context context) {
        super(context);
    }

    public VehCtrlItemStatusView(Context context, int orientation) {
        super(context, orientation);
    }

    public VehCtrlItemStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VehCtrlItemStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public String getRemoteCmdCode() {
        return remoteCmdCode;
    }

    /**
     * Any other value still replaces currentStatus without changing the look, so getCurrentStatus
     * can report a status the visuals do not show.
     */
    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;

        switch (currentStatus) {
            case 1:
                setItemChecked(true);
                break;
            case 0:
                setItemChecked(false);
                break;

            default:
                break;
        }
    }

    public void setRemoteCmdCode(String remoteCmdCode) {
        this.remoteCmdCode = remoteCmdCode;
    }
}
