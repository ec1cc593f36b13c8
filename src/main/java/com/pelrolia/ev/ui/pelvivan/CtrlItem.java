package com.pelrolia.ev.ui.pelvivan;

/**
 * One remote control entry of the vehicle home. CtrlItemFactory fills the code, title and icons;
 * CtrlItemAdapter sets status, mode and isHomeCtrl while it shows the item.
 */
public class CtrlItem {
    public String remoteCmdCode;
    public String title;
    public int iconNormalResId;
    public int iconDisableResId;
    public int iconHighlightResId;
    public int status;
    public int mode;
    public boolean isHomeCtrl;
    public int airMode;
}
