/*
 * A Dialog whose content is the dialog_view_tips layout, which init inflates from every
 * constructor; it holds a title, a content text and two buttons. The setters fill those views and
 * return the dialog, so calls can be chained before show. Each button only gets the click listener
 * passed to it, so closing the dialog is up to that listener.
 */
package com.pelrolia.ev.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelrolia.ev.R;

public class CheryDialog extends Dialog {

    private TextView mDialogTitleView;
    private TextView mDialogContentView;
    private Button mDialogCanView;
    private Button mDialogOkView;
    private View mRootView;

    public CheryDialog(Context context) {
        super(context);
        init(context);
    }

    public CheryDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CheryDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Overloads Dialog's setTitle with a String parameter and writes to the layout's title view,
     * not to the window title.
     */
    public CheryDialog setTitle(String title) {
        mDialogTitleView.setText(title);
        return this;
    }

    public CheryDialog setContent(String content) {
        mDialogContentView.setText(content);
        return this;
    }

    public CheryDialog setCanBtn(String name, View.OnClickListener listener) {
        mDialogCanView.setText(name);
        mDialogCanView.setOnClickListener(listener);
        return this;
    }

    public CheryDialog setOKBtn(String name, View.OnClickListener listener) {
        mDialogOkView.setText(name);
        mDialogOkView.setOnClickListener(listener);
        return this;
    }

    /**
     * Must run before any setter, because the setters use the view fields assigned here; calling
     * it again inflates a fresh layout and drops any texts and listeners set earlier.
     */
    public void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_view_tips, null);
        mDialogTitleView = (TextView) mRootView.findViewById(R.id.dialog_title);
        mDialogContentView = (TextView) mRootView.findViewById(R.id.dialog_content);
        mDialogCanView = mRootView.findViewById(R.id.dialog_btn_1);
        mDialogOkView = mRootView.findViewById(R.id.dialog_btn_2);
        setContentView(mRootView);
    }
}
