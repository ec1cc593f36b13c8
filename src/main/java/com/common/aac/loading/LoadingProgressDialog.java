/*
 * Loading dialog that inflates a layout holding a tip TextView and a LoadingView, sizes its window
 * to wrap that content, and dims what lies behind it by 0.35. It applies the stored tip text and
 * the optional background resource only once onViewCreated has found the views. setText only
 * updates a field.
 */
package com.common.aac.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.widget.LoadingView;
import com.lib.widget.R;
import com.lib.widget.dialog.BaseDialog;

/**
 * 带进度条的 LoadingDialog 实现类。
 */

public class LoadingProgressDialog extends BaseDialog implements ILoadingDialog {

    private final float DIM_AMOUNT = 0.35f;
    private LoadingView mProgressBar;
    private TextView mTvTip;
    private String mTxt;
    private int mLoadingBg;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    public LoadingProgressDialog(Context context, int bg) {
        super(context, R.style.LoadingDialog);
        // Zero, which the one-argument constructor leaves in place, keeps the LoadingView's own
        // background.
        mLoadingBg = bg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {

        // The parent passed is null, so the layout root's layout_ attributes are dropped, and the
        // window size comes from getDialogWidth and getDialogHeight.
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_dialog_progress_loading,
                        null);



        return contentView;
    }

    @Override
    public void onViewCreated(BaseDialog dialog, View rootView) {
        mTvTip = rootView.findViewById(R.id.progress_txt);
        mProgressBar = rootView.findViewById(R.id.progress_bar);
        if (mTvTip != null && !TextUtils.isEmpty(mTxt)) {
            mTvTip.setText(mTxt);
        }

        if (mProgressBar != null && mLoadingBg != 0) {
            mProgressBar.setBackgroundResource(mLoadingBg);
        }
    }

    @Override
    public float getWindowDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setText(String txt) {
       mTxt = txt;
    }

    /**
     * Ids of zero or below are ignored, and the previous text stays. Like the String overload,
     * this does not touch a TextView that is already shown.
     */
    public void setText(int resStringId) {
        if (resStringId > 0) {
            mTxt = getContext().getString(resStringId);
        }
    }
}
