package ui.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The reply bar of the post and event detail screens: a text field and a send button in a dialog at
 * the bottom of the screen. Send hands the text to the attached ChatPanelListener, which also hears
 * when the bar opens and closes; setMode(1) closes the bar (after a send).
 */
public class BottomInputBar {

    private final Dialog dialog;
    private final EditText input;
    private ChatPanelListener listener;

    public BottomInputBar(Context context) {
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendMessage(input.getText().toString());
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bar);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onPanelVisibilityChanged(true);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onPanelVisibilityChanged(false);
            }
        });
    }

    public void attach(ChatPanelListener listener) {
        this.listener = listener;
    }

    public void show() {
        input.requestFocus();
        dialog.show();
    }

    /** Mode 1 closes the bar. */
    public void setMode(int mode) {
        if (mode == 1) {
            dialog.dismiss();
        }
    }
}
