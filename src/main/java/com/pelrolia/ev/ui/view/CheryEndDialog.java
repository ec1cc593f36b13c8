/*
 * A Dialog built on the same dialog_view_tips layout as the other tip dialogs. It also holds an
 * error text view and hides the first button when it is built, so by default it shows a title, the
 * content and a single confirm button. Every constructor calls init before it returns. The chained
 * setters fill the views; setError also makes the error view visible.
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

public class CheryEndDialog extends Dialog {

    private TextView mDialogTitleView;
    private TextView mDialogErrorView;
    private TextView mDialogContentView;
    private Button mDialogCanView;
    private Button mDialogOkView;
    private View mRootView;

    public CheryEndDialog(Context context) {
        super(context);
        init(context);
    }

    public CheryEndDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CheryEndDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public CheryEndDialog setTitle(String title) {
        mDialogTitleView.setText(title);
        return this;
    }

    public CheryEndDialog setContent(String content) {
        mDialogContentView.setText(content);
        return this;
    }

    /**
     * The error view's starting visibility comes from the layout; this call switches it to
     * VISIBLE, and nothing in the class hides it again.
     */
    public CheryEndDialog setError(String content) {
        mDialogErrorView.setText(content);
        mDialogErrorView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Only sets the text and listener; the button stays GONE from init unless its visibility is
     * changed elsewhere.
     */
    public CheryEndDialog setCanBtn(String name, View.OnClickListener listener) {
        mDialogCanView.setText(name);
        mDialogCanView.setOnClickListener(listener);
        return this;
    }

    public CheryEndDialog setOKBtn(String name, View.OnClickListener listener) {
        mDialogOkView.setText(name);
        mDialogOkView.setOnClickListener(listener);
        return this;
    }

    public void init(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_view_tips, null);
        mDialogTitleView = (TextView) mRootView.findViewById(R.id.dialog_title);
        mDialogContentView = (TextView) mRootView.findViewById(R.id.dialog_content);
        mDialogCanView = mRootView.findViewById(R.id.dialog_btn_1);
        mDialogErrorView = mRootView.findViewById(R.id.erro_tv);
        // Hidden by default, so the dialog shows only the confirm button.
        mDialogCanView.setVisibility(View.GONE);
        mDialogOkView = mRootView.findViewById(R.id.dialog_btn_2);
        setContentView(mRootView);
    }

}
