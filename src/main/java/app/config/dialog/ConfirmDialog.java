/*
 * Shows a tip or confirm dialog. Callers set its fields and listeners, then call show().
 * onCreateView inflates the layout and keeps the binding, and onViewCreated wires the three
 * clickable views and applies the fields. The fields reach the views only there. show() can start
 * a countdown that rewrites the cancel button each tick and dismisses the dialog when it reaches
 * zero. The dismiss listener pauses that timer.
 */
package app.config.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lib.widget.dialog.BaseDialog;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.CommonDialogTipsBinding;

import app.nav.TickTimer;

public class ConfirmDialog extends BaseDialog {

    public CommonDialogTipsBinding binding;
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    public String bottomTipsText;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener bottomTipsListener;

    /**
     * When false, confirm runs the listener but leaves the dialog open, so the listener decides
     * whether and when to close it.
     */
    public boolean dismissOnConfirm = true;

    /**
     * Only hides the cancel button; cancelText and any countdown text are still written to it.
     */
    public boolean hideCancel ;
    /**
     * Read by show(); zero or less means no countdown, so it must be set before show() to take
     * effect.
     */
    public int countdownSeconds = 0;

    /**
     * Created by startCountdown and paused by onDialogDismiss, so ticks stop once the dialog is
     * dismissed.
     */
    public TickTimer countDownTimer;

    /**
     * Added to bottomLayout at wrap-content size, centered horizontally, inside onViewCreated; a
     * view that already has a parent makes addView throw.
     */
    public View  customView;

    public ConfirmDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        // Screen width minus 70dp in pixels; for example, a 1080px screen at density 3 gives 1080
        // - 210 = 870px.
        return (int) (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(70));
    }

    @Override
    public float getWindowDimAmount() {
        return 0.5f;
    }

    /**
     * Dismisses before notifying, so the cancel listener always runs after the dialog has been
     * dismissed.
     */
    public void onCancelClick(View v) {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }

    /**
     * Unlike cancel and bottom tips, dismissal here depends on dismissOnConfirm, and it happens
     * before the listener runs.
     */
    public void onConfirmClick(View v) {
        if (dismissOnConfirm) {
            dismiss();
        }
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }

    /**
     * Always dismisses first, the same way onCancelClick does.
     */
    public void onBottomTipsClick(View v) {
        dismiss();
        if (bottomTipsListener != null) {
            bottomTipsListener.onClick(v);
        }
    }

    /**
     * * 当弹窗消失时 取消掉倒计时 * @param dialog
     */

    public void onDialogDismiss(DialogInterface dialog) {
        if (countDownTimer != null) {
            countDownTimer.pause();
        }
    }

    /**
     * Private lambda targets forward to the public handlers, so a subclass overriding
     * onConfirmClick, onCancelClick, onBottomTipsClick or onDialogDismiss changes what the wired
     * listeners do.
     */
    private void onConfirmClicked(View v) {
        onConfirmClick(v);
    }

    private void onCancelClicked(View v) {
        onCancelClick(v);
    }

    private void onBottomTipsClicked(View v) {
        onBottomTipsClick(v);
    }

    private void onDismissed(DialogInterface dialog) {
        onDialogDismiss(dialog);
    }

    public void setCustomView(View view){
        this.customView = view;
    }
    /**
     * Sets the auto-dismiss flag and the listener in one call; setConfirmListener alone keeps the
     * current flag.
     */
    public void setConfirmAction(boolean dismissOnConfirm, View.OnClickListener listener) {
        this.dismissOnConfirm = dismissOnConfirm;
        this.confirmListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String messge) {
        this.message = messge;
    }


    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;


    }



    @Override
    public View onCreateView(LayoutInflater inflater) {
        // The binding kept here is read by onViewCreated, startCountdown and getBinding; they
        // throw NullPointerException if this has not run yet.
        View rootView =
                inflater.inflate(R.layout.common_dialog_tips, null);
        binding = CommonDialogTipsBinding.bind(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(BaseDialog dialog, View containerView) {
        // All wiring and field application share one try block. An exception in any step therefore
        // skips every later step, including setting the dismiss listener that pauses the
        // countdown.
        try {
            binding.confirmBtn.setOnClickListener(v -> onConfirmClicked(v));
            binding.cancelBtn.setOnClickListener(v -> onCancelClicked(v));
            binding.bottomTips.setOnClickListener(v -> onBottomTipsClicked(v));

            // A null or empty title falls back to the app_tips string resource.
            if (TextUtils.isEmpty(title)) {
                binding.dialogTitle.setText(R.string.app_tips);
            } else {
                binding.dialogTitle.setText(title);
            }

            // An empty message hides the content view entirely.
            if (TextUtils.isEmpty(message)) {
                binding.dialogContent.setVisibility(View.GONE);
            } else {
                binding.dialogContent.setText(message);
            }

            // Button texts are replaced only when non-empty; otherwise the layout's own text
            // stays.
            if (!TextUtils.isEmpty(confirmText)) {
                binding.confirmBtn.setText(confirmText);

            }
            if (hideCancel) {
                binding.cancelBtn.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                binding.cancelBtn.setText(cancelText);
            }

            // The bottom tips view is made visible only when text is given; nothing here hides it
            // otherwise.
            if (!TextUtils.isEmpty(bottomTipsText)) {
                binding.bottomTips.setVisibility(View.VISIBLE);
                binding.bottomTips.setText(bottomTipsText);
            }

            if (customView!=null){

                LinearLayout.LayoutParams params =    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;

                binding.bottomLayout.addView(customView, params);
            }


            // 监听关闭，处理定时器停止
            dialog.setOnDismissListener(dialog1 -> onDismissed(dialog1));
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show(); with the default countdownSeconds of 0, startCountdown
        // returns at once.
        startCountdown(countdownSeconds);
    }

    /**
     * * 弹窗倒计时关闭 * 设置为0时不设置 默认为0 * @param countdownSeconds 倒计时秒数
     */
    public void startCountdown(int countdownSeconds) {
        if (countdownSeconds <= 0) {
            return;
        }
        // The cancel button shows the full count immediately, before the first tick arrives.
        String template = getContext().getString(R.string.countdown_lable_template, countdownSeconds);
        binding.cancelBtn.setText(template);
        // Seconds become milliseconds with int arithmetic; for example, 5 passes 5000 and 1000 to
        // TickTimer.
        countDownTimer = new TickTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division, so partial seconds
                // are dropped. For example, 2999 gives 2, and any value under 1000 gives 0, which
                // dismisses the dialog instead of showing 0.
                int seconds = (int) millisUntilFinished / 1000;
                if (seconds <= 0) {
                    ConfirmDialog.this.dismiss();
                    return;
                }
                String cancelText =
                        ConfirmDialog.this.getContext().getString(R.string.countdown_lable_template, seconds);
                // The static getBinding accessor reaches the outer dialog's binding from inside
                // the anonymous timer.
                getBinding(ConfirmDialog.this).cancelBtn.setText(cancelText);
            }


            @Override
            public void onFinish() {
                ConfirmDialog.this.dismiss();

            }

        };
        countDownTimer.start();

    }

    public static CommonDialogTipsBinding getBinding(ConfirmDialog confirmDialog) {
        return confirmDialog.binding;
    }
}
