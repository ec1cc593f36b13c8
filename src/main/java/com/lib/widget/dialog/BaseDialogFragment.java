/*
 * DialogFragment base that builds its dialog, content view and window style from subclass hooks,
 * and shows itself by adding itself to the host FragmentActivity's fragment manager. The activity
 * comes from the constructor's context or, for an instance the framework re-creates through the
 * empty constructor, from onAttach. show and dismiss may be called from any thread; off the main
 * thread they are posted through TaskExecutor. Both do nothing unless that activity is alive, so
 * an instance whose context has no FragmentActivity behind it never shows.
 */
package com.lib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lib.ut.excutor.TaskExecutor;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lib.widget.R;

/**
 * fileName : BaseDialogFragment
 * Description : 基础DialogFragment
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Null when the context did not resolve to a FragmentActivity; realShow and realDismiss then
     * skip their work.
     */
    private FragmentActivity mActivity;

    /** Used by the framework to re-create the fragment after the activity is re-created. */
    public BaseDialogFragment() {
    }

    public BaseDialogFragment(Context context) {
        mActivity = getFragmentActivity(context);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A re-created fragment gets its activity here, so dismiss keeps working.
        if (mActivity == null) {
            mActivity = getFragmentActivity(context);
        }
    }

    /**
     * Returns null instead of throwing, and logs a warning when an Activity exists but is not a
     * FragmentActivity.
     */
    private FragmentActivity getFragmentActivity(Context context) {
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            return null;
        }
        if (activity instanceof FragmentActivity) {
            return (FragmentActivity) activity;
        }
        LogUtils.w(context + "not instanceof FragmentActivity");
        return null;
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

    private void realDismiss() {
        if (ActivityUtils.isActivityAlive(mActivity)) {
            super.dismiss();
        }
    }

    /**
     * -1 from getDialogTheme is a sentinel for "no override", so the DialogFragment's own theme is
     * used.
     */
    @Override
    public int getTheme() {
        int dialogTheme = getDialogTheme();
        if (dialogTheme != -1) {
            return dialogTheme;
        }
        return super.getTheme();
    }

    /**
     * The no-argument hook is tried first; the superclass dialog, which is built with getTheme, is
     * used only when a subclass returns null. Either dialog gets its window styled before being
     * returned.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = onCreateDialog();
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        Window window = dialog.getWindow();
        setWindowStyle(window);
        return dialog;
    }

    /**
     * The default dialog always uses the CommonDialog style, so getDialogTheme does not affect it.
     */
    public Dialog onCreateDialog() {
        return new Dialog(getContext(), R.style.CommonDialog);
    }

    /**
     * The container and saved state are not passed to the subclass hook; a null view throws
     * IllegalArgumentException.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = onCreateView(layoutInflater);
        if (view == null) {
            throw new IllegalArgumentException("set the contentView is null.");
        }
        return view;
    }

    /**
     * Subclass binding runs before the superclass callback.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        onViewCreated(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Unlike BaseDialog this fills the screen in both directions, with a fixed dim of 0.5 and no
     * size hooks.
     */
    public void setWindowStyle(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }

    /**
     * The tag defaults to the class's simple name, so showing a second instance of the same class
     * replaces the first one.
     */
    public void show() {
        show(getClass().getSimpleName());
    }

    public abstract View onCreateView(LayoutInflater inflater);

    public abstract void onViewCreated(BaseDialogFragment dialog, View rootView);

    public int getDialogTheme() {
        return -1;
    }

    public void show(final String tag) {
        if (TaskExecutor.getInstance().isMainThread()) {
            realShow(tag);
        } else {
            TaskExecutor.getInstance().postToMainThread(new Runnable() {
                @Override
                public void run() {
                    realShow(tag);
                }
            });
        }
    }

    /**
     * Any fragment already under the tag is removed first so only one stays attached;
     * commitAllowingStateLoss lets both transactions go through even after the activity has saved
     * its state.
     */
    private void realShow(String tag) {
        if (ActivityUtils.isActivityAlive(mActivity)) {
            FragmentManager manager = mActivity.getSupportFragmentManager();
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }
}
