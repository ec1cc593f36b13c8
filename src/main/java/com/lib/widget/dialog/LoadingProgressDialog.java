/*
 * Loading dialog that inflates a fixed progress layout, wraps the window to its content with a
 * lighter dim of 0.35, and fills in optional tip text and a background resource for the
 * LoadingView.
 */
package com.lib.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.widget.LoadingView;
import com.lib.widget.R;

public class LoadingProgressDialog extends BaseDialog {

    private final float DIM_AMOUNT = 0.35f;
    private TextView mTvTip;
    private String mTxt;
    private LoadingView mProgressBar;
    private int mLoadingBg;

    public LoadingProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        return layoutInflater.inflate(R.layout.widget_dialog_progress_loading, null);
    }

    @Override
    public void onViewCreated(BaseDialog dialog, View rootView) {
        // Text and background are applied only here, when the view is first created, so setText
        // has to be called before the first show to take effect.
        mTvTip = rootView.findViewById(R.id.progress_txt);
        mProgressBar = rootView.findViewById(R.id.progress_bar);
        if (mTvTip != null && !TextUtils.isEmpty(mTxt)) {
            mTvTip.setText(mTxt);
        }
        if (mProgressBar != null) {
            // 0 means no background was given, and the layout's own background is kept.
            if (mLoadingBg != 0) {
                mProgressBar.setBackgroundResource(mLoadingBg);
            }
        }
    }

    public void setText(String text) {
        mTxt = text;
    }

    /**
     * A non-positive ID is ignored and any earlier text stays.
     */
    public void setText(int resId) {
        if (resId > 0) {
            mTxt = getContext().getString(resId);
        }
    }

    public LoadingProgressDialog(Context context, int loadingBg) {
        super(context, R.style.LoadingDialog);
        mLoadingBg = loadingBg;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public float getWindowDimAmount() {
        return DIM_AMOUNT;
    }
}
