/*
 * Wraps Android's Dialog so that subclasses only supply a content view, a binding step and,
 * optionally, the window size and dim. Each constructor resolves the context to its Activity and
 * rejects contexts that do not resolve to one. show and dismiss may be called from any thread: off
 * the main thread they are re-posted through TaskExecutor. On the main thread they reach the
 * platform call only while the owner activity or the dialog's context is still alive. onCreate
 * builds the view, styles the window and then hands the view to onViewCreated.
 */
package com.lib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.ut.excutor.TaskExecutor;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lib.widget.R;

/**
 * fileName : BaseDialog
 * Description : 基础Dialog
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Set by every constructor and never null afterwards; its inflater builds the content view in
     * onCreate.
     */
    private Activity mActivity;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        assertActivity(context);
    }

    /**
     * ActivityUtils unwraps context wrappers to find the Activity; a context with no Activity
     * behind it, such as the Application, makes this throw IllegalArgumentException.
     */
    private void assertActivity(Context context) {
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            throw new IllegalArgumentException("context is not instance of Activity.");
        }
        mActivity = activity;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        assertActivity(context);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        assertActivity(context);
    }

    @Override
    public void dismiss() {
        if (TaskExecutor.getInstance().isMainThread()) {
            realDismiss();
        } else {
            TaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    realDismiss();
                }
            });
        }
    }

    /**
     * Dismisses only if the owner activity or the context is still alive; any exception from the
     * check or from super.dismiss is logged and swallowed, so the caller never sees it.
     */
    private void realDismiss() {
        try {
            boolean activeAlive = ActivityUtils.isActivityAlive(getOwnerActivity()) || ActivityUtils.isActivityAlive(getContext());
           if (activeAlive) {
               super.dismiss();
           }
        } catch (Exception e) {
            LogUtils.e(e.getLocalizedMessage());
        }
    }

    /**
     * The content view is set before the window is sized, and onViewCreated runs last, on a styled
     * window; a null view from onCreateView throws IllegalArgumentException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = onCreateView(inflater);
        if (view == null) {
            throw new IllegalArgumentException("set the contentView is null.");
        }
        setContentView(view);
        Window window = getWindow();
        setWindowStyle(window);
        onViewCreated(this, view);
    }

    /**
     * FLAG_DIM_BEHIND must be set for dimAmount to take effect; the size and dim come from
     * overridable hooks that default to full width, wrapped height and 0.5.
     */
    public void setWindowStyle(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(getDialogWidth(), getDialogHeight());
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getWindowDimAmount();
        window.setAttributes(params);
    }

    public abstract void onViewCreated(BaseDialog dialog, View rootView);

    public abstract View onCreateView(LayoutInflater inflater);

    @Override
    public void show() {
        if (TaskExecutor.getInstance().isMainThread()) {
            realShow();
        } else {
            TaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    realShow();
                }
            });
        }
    }

    /**
     * Same liveness guard and exception logging as realDismiss.
     */
    private void realShow() {
        try {
            boolean activeAlive = ActivityUtils.isActivityAlive(getOwnerActivity()) || ActivityUtils.isActivityAlive(getContext());
            if (activeAlive) {
                super.show();
            }
        } catch (Exception e) {
            LogUtils.e(e.getLocalizedMessage());
        }
    }

    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public float getWindowDimAmount() {
        return 0.5f;
    }
}
