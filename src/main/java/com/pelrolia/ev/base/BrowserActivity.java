/*
 * Hosts a web page in AgentWeb inside a bare vertical LinearLayout. start() packs url and title
 * into intent extras, initParams copies them into fields, and initData builds the AgentWeb into
 * the view it receives and loads url. The pageLoaded flag, set by the web client when a page
 * finishes, controls whether page titles from the chrome client replace the activity title. Back
 * handling walks web history before closing, and pause, resume and destroy are forwarded to
 * AgentWeb's web lifecycle.
 */
package com.pelrolia.ev.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.common.aac.BaseVCActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class BrowserActivity extends BaseVCActivity {
    public String title, url;
    public AgentWeb agentWeb;
    public LinearLayout contentLayout;
    /**
     * Stays false until the first onPageFinished and is never reset, so after that every non-empty
     * received title is applied.
     */
    public boolean pageLoaded;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClass(context, BrowserActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // initData casts its view argument to ViewGroup and uses it as AgentWeb's parent.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.contentLayout = linearLayout;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    @Override
    public void initParams() {
        // initTitle and initData read these fields, so they only see the extras if this runs
        // before them.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public String initTitle() {
        return title;
    }

    @Override
    public void initData(View view) {
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        // Exposes this activity to page JavaScript under the name html; only @JavascriptInterface
        // methods such as functionName can be called from the page.
        builder.addJavascriptInterface("html", this);
        // Each factory runs twice, once for the null check and once for the setter, so an override
        // builds two clients and only the second is used; returning null skips the setter.
        if (createWebViewClient() != null) {
            builder.setWebViewClient(createWebViewClient());
        }
        if (createChromeClient() != null) {
            builder.setWebChromeClient(createChromeClient());
        }
        // go(url) starts loading first, and the disk cache is wiped right after.
        agentWeb = builder.createAgentWeb().ready().go(url);
        clearCache();
        // Geolocation data goes to a private app directory named geolocation.
        agentWeb.getWebCreator().getWebView().getSettings().setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
    }

    public void clearCache() {
        AgentWebConfig.clearDiskCache(this);
    }

    @JavascriptInterface
    public void functionName(String data) {

    }

    public WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                BrowserActivity.setPageLoaded(BrowserActivity.this, true);
            }
        };
    }

    public WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Page titles are only applied once the first page has finished loading
                if (!BrowserActivity.isPageLoaded(BrowserActivity.this) || TextUtils.isEmpty(title)) {
                    return;
                }
                BrowserActivity.this.setTitle(title);
            }
        };
    }

    @Override
    public void finish() {
        // agentWeb.back() reports whether it handled the back step in web history, so the activity
        // only closes once there is no page left to return to.
        if (!this.agentWeb.back()) {
            super.finish();
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own pause and resumed before its own
        // resume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with a data URI loads that URI in the existing web view; intents without
        // data change nothing.
        if (intent != null && intent.getData() != null) {
            loadUrl(intent.getData().toString());
        }
    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    public void loadUrl(String url) {
        agentWeb.getWebCreator().getWebView().loadUrl(url);
    }

    /**
     * Static accessors that the anonymous clients use to read and set pageLoaded.
     */
    public static boolean isPageLoaded(BrowserActivity browserActivity) {
        return browserActivity.pageLoaded;
    }

    public static boolean setPageLoaded(BrowserActivity browserActivity, boolean loaded) {
        browserActivity.pageLoaded = loaded;
        return loaded;
    }
}
