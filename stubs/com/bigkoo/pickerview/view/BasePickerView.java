// Stand-in for PickerView (com.bigkoo.pickerview): a dialog with a title bar (cancel, title,
// submit) above the wheels a subclass puts in; submit reports the picked values and closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected Dialog dialog;
    protected LinearLayout wheels;
    public Button btnSubmit;
    public Button btnCancel;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    protected void initViews() {
        LinearLayout root = new LinearLayout(mPickerOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mPickerOptions.bgColor);
        LinearLayout bar = new LinearLayout(mPickerOptions.context);
        bar.setBackgroundColor(mPickerOptions.titleBgColor);
        btnCancel = new Button(mPickerOptions.context);
        btnCancel.setText(mPickerOptions.cancelText);
        btnCancel.setTextColor(mPickerOptions.cancelColor);
        btnCancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(mPickerOptions.context);
        title.setText(mPickerOptions.titleText);
        title.setTextColor(mPickerOptions.titleColor);
        title.setTextSize(mPickerOptions.titleSize);
        title.setGravity(Gravity.CENTER);
        btnSubmit = new Button(mPickerOptions.context);
        btnSubmit.setText(mPickerOptions.submitText);
        btnSubmit.setTextColor(mPickerOptions.submitColor);
        btnSubmit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(btnCancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        wheels = new LinearLayout(mPickerOptions.context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(wheels);
        // The picker is always shown in a Dialog here. PickerView by default attaches the picker
        // to the activity's decor view and uses a Dialog only in dialog mode; outside that mode
        // its getDialog gives null.
        dialog = new Dialog(mPickerOptions.context);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mPickerOptions.outSideCancelable);
    }

    /** Reports the values on the wheels to the listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View getWheels() {
        return wheels;
    }
}
