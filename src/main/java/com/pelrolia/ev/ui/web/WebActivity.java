/*
 * Shows a web page with JavaScript on. start packs the url and title extras, initTitle puts the
 * title in the template title bar, and initData sets up the web view and loads the url. A chrome
 * client drives the progress bar, and Back goes back in the page history before it closes the
 * screen.
 */
package com.pelrolia.ev.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.aac.BaseVCActivity;
import com.pelrolia.ev.databinding.ActivityWebBinding;

/**
 * In-app H5 page: the title bar shows the passed title, the progress bar follows the page load,
 * and Back goes back in the page history before it closes the screen.
 */
public class WebActivity extends BaseVCActivity<ActivityWebBinding> {

    public static void start(String url, String title, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String initTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initData(View rootView) {
        WebView webView = mViewBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading in this web view instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                mViewBinding.progressBarIndicator.setProgress(progress);
                // The bar shows while loading and hides at 100. For example, 45 shows it and 100
                // hides it.
                mViewBinding.progressBarIndicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only once the page has no history left.
        if (mViewBinding != null && mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
