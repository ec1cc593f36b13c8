/*
 * Shows a web page with JavaScript on, inside a layout that has its own title text and back icon,
 * so the template title bar is turned off. launch packs the url and title extras that initData
 * reads, and Back steps back through the page history first.
 */
package com.pelrolia.ev.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.aac.BaseVCActivity;
import com.pelrolia.ev.databinding.ActivityLive800ChattingBinding;

/**
 * Online customer service page (live800 chat in a web view). The layout brings its own title row,
 * so the template title bar stays hidden.
 */
public class JSHelpWebActivity extends BaseVCActivity<ActivityLive800ChattingBinding> {

    public static void launch(String url, String title, Context context) {
        Intent intent = new Intent(context, JSHelpWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public String initTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initData(View rootView) {
        mViewBinding.titleTv.setText(getIntent().getStringExtra("title"));
        // The back icon goes through onBackPressed, so it also steps back in the page history
        // before closing.
        mViewBinding.backIcon.setOnClickListener(v -> onBackPressed());
        mViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        mViewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when the page has no history left.
        if (mViewBinding != null && mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
