/*
 * Builds the whole sheet in code on each show, with no layout file: centered TextView rows on
 * rounded white panels inside a transparent dialog anchored to the bottom. show does all the work,
 * and four other show methods call it unchanged. The dialog field keeps only the latest sheet,
 * which isShowing and dismiss act on. Each tap on an entry closes that sheet before its listener
 * runs.
 */
package widget.dialog.sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An action sheet at the bottom of the screen: the title, then items[1..], and items[0] (the
 * callers' cancel entry) set apart below them. Tapping an entry closes the sheet and tells the
 * entry's listener.
 */
public class ConfirmDialog {

    private final Context context;
    private Dialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /** cancelable: whether a tap outside the sheet or back closes it. */
    public void show(String title, boolean cancelable, ActionSheetItem... items) {
        // Closes any earlier sheet first, because the field below is overwritten and the old
        // dialog could not be closed through this object after that.
        dismiss();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(10);
        // Pads the sides and bottom but not the top, so the sheet sits 10dp above the screen's
        // bottom edge.
        root.setPadding(margin, 0, margin, margin);

        LinearLayout group = panel();
        // A null or empty title adds no row, and no divider above the first item either.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(title, 13, Color.parseColor("#999999"));
            group.addView(titleView);
        }
        // Starts at 1 because items[0] goes into its own panel below. A divider goes before each
        // row except the panel's first. With a title and three items the panel reads: title,
        // divider, items[1], divider, items[2].
        for (int i = 1; i < items.length; i++) {
            if (group.getChildCount() > 0) {
                group.addView(divider());
            }
            group.addView(itemView(items[i]));
        }
        // With no title and at most one item the top panel is empty, and leaving it out avoids a
        // blank rounded box.
        if (group.getChildCount() > 0) {
            root.addView(group);
        }
        // With no items at all there is no cancel panel, and only the title panel, if any, is
        // shown.
        if (items.length > 0) {
            LinearLayout cancelGroup = panel();
            cancelGroup.addView(itemView(items[0]));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin sets the cancel panel 10dp below the others.
            params.topMargin = margin;
            root.addView(cancelGroup, params);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // When false, neither the back key nor a tap outside closes the sheet, so only an entry
        // row can close it.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the panels' rounded corners and the root's
            // padding show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void showOptions(String title, boolean cancelable, ActionSheetItem... items) {
        show(title, cancelable, items);
    }

    public void showItems(String title, boolean cancelable, ActionSheetItem... items) {
        show(title, cancelable, items);
    }

    public void showActionSheet(String title, boolean cancelable, ActionSheetItem... items) {
        show(title, cancelable, items);
    }

    public void showConfirmDialog(String title, boolean cancelable, ActionSheetItem... items) {
        show(title, cancelable, items);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private View itemView(ActionSheetItem item) {
        TextView view = row(item.getText(), item.getTextSize(), item.getTextColor());
        // Closes the sheet before calling the listener. A null listener therefore makes the entry
        // only close the sheet, and a listener that opens a new sheet does not have it dismissed
        // by this tap.
        view.setOnClickListener(v -> {
            dismiss();
            if (item.getListener() != null) {
                item.getListener().onItemClick(item);
            }
        });
        return view;
    }

    private TextView row(String text, int textSizeSp, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        // Each row is at least 50dp tall, whatever its text size.
        view.setMinHeight(dp(50));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private LinearLayout panel() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        panel.setBackground(background);
        return panel;
    }

    private View divider() {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is 1 physical pixel high, not 1dp, so it stays a hairline on every density.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 plus 0.5, truncated to 28.
     */
    private int dp(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
