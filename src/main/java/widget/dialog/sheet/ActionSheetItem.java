package widget.dialog.sheet;

import android.graphics.Color;

/**
 * One entry of an action sheet: its text, look and listener (null: the entry only closes the
 * sheet).
 */
public class ActionSheetItem {

    private final String text;
    private final DialogItemListener listener;
    private int textSize = 16;
    private int textColor = Color.parseColor("#333333");

    public ActionSheetItem(String text, DialogItemListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public DialogItemListener getListener() {
        return listener;
    }

    public int getTextSize() {
        return textSize;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
