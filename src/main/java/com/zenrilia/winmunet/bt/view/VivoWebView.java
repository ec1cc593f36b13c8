/*
 * Hosts a WebView that shows the page from VivoBleManager.getVivoUrl() and watches its redirects
 * for an authorization code. When a redirected URL carries "code=...&state=", the code goes one of
 * two ways. If SharedPreferencesUtils already holds a device ID under the current VIN from
 * BleManager2, the code goes straight to VivoBleManager.applyAuthorization. Otherwise CloudApi
 * exchanges it for tokens, the device lookup result is stored under that VIN, and the home page
 * reloads, so the next redirect takes the first path. Results reach the host through the
 * WebViewCallback, and failures of either CloudApi call arrive as onResult(false) on the main
 * thread.
 */
package com.zenrilia.winmunet.bt.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.zenrilia.winmubt2.R;

import app.client.HttpCallback;
import app.remote.BleManager2;
import m.r0.a.d.net.CloudApi;
import app.ble.connect.VivoBleManager;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;

import org.json.JSONObject;

public class VivoWebView extends RelativeLayout {
    /**
     * Receives the end result of authorization: the flag from VivoBleManager, or false when a
     * CloudApi request fails.
     */
    public interface WebViewCallback {
        void onResult(boolean success);
    }

    public WebView webView;
    public Context context;
    /**
     * Stays null until setWebViewCallback is called; the authorization callbacks read it when they
     * fire, not when the URL is intercepted.
     */
    public WebViewCallback callback;

    public VivoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Every constructor ends in initView, so the page starts loading before a caller can set
        // the callback.
        initView();
    }

    public VivoWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VivoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Static accessors that the anonymous callbacks inside the WebViewClient use to reach this
     * view's fields.
     */
    public static Context getViewContext(VivoWebView view) {
        return view.context;
    }

    public static WebViewCallback getWebViewCallback(VivoWebView view) {
        return view.callback;
    }

    public final void initView() {
        // The inflated layout must contain webView_vivo, because setupWebView and loadHomePage
        // both use the WebView found here.
        LayoutInflater.from(context).inflate(R.layout.view_webview_vivo, this);
        webView = findViewById(R.id.webView_vivo);
        setupWebView();
        loadHomePage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        //文字大小
        webView.getSettings().setTextZoom(70);
        // Alpha 0 makes the WebView background fully transparent, so the layout behind it shows
        // wherever the page draws nothing.
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String message = "onPageFinished() called with: url = [" + url + "]";
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String message = "onPageStarted() called with: url = [" + url + "]";
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                String message = "onReceivedError() called with:  errorCode = [" + errorCode + "], description = [" + description + "], failingUrl = [" + failingUrl + "]";
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String message = "shouldOverrideUrlLoading: url=" + url;
                // URLs that don't start with carnetworking are loaded back into this same WebView;
                // carnetworking URLs are not loaded but still reach the code check below.
                if (!url.startsWith("carnetworking")) {
                    view.loadUrl(url);
                }

                // The authorization code sits between "code=" and "&state="
                if (url.contains("code=")) {
                    int codeStart = url.indexOf("code=");
                    int stateStart = url.indexOf("&state=");
                    // With no "&state=" indexOf gives -1, which fails this check, so nothing
                    // further happens for that URL.
                    if (stateStart > codeStart) {
                        // Example: for "...?code=ab12&state=x", the +5 skips the five characters
                        // of "code=" and the substring stops before "&state=", giving "ab12".
                        String code = url.substring(codeStart + 5, stateStart);
                        String codeMessage = "shouldOverrideUrlLoading: vivocode=" + code;
                        // The entry under the VIN key serves as the device ID; when nothing is
                        // stored the default comes back and control takes the token branch.
                        String deviceId = (String) SharedPreferencesUtils.getInstance(getContext()).get(BleManager2.getInstance().getVin(), "");
                        if (!deviceId.equals("")) {
                            Logger.logWithTag("VivoWebView", "deviceId not null" + deviceId);
                            // Device already known: the code goes straight to VivoBleManager and
                            // its success flag is forwarded to the host callback unchanged.
                            VivoBleManager.getInstance().applyAuthorization(getViewContext(VivoWebView.this), code, deviceId, new VivoBleManager.AuthCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    getWebViewCallback(VivoWebView.this).onResult(success);
                                }
                            });
                        } else {
                            Logger.logWithTag("VivoWebView", "deviceId is null");
                            // No device yet: the code is first exchanged for an access token and a
                            // refresh token.
                            CloudApi.fetchAccessToken(code, new HttpCallback() {
                                @Override
                                public void onSuccess(int statusCode, String msg, JSONObject data) {
                                    Logger.log("getToken 成功：" + data.optInt("code"));
                                    int code = data.optInt("code");
                                    // Only code 0 continues; any other value ends the flow without
                                    // calling the host callback.
                                    if (code == 0) {
                                        JSONObject jsonData = data.optJSONObject("data");
                                        String access_token = jsonData.optString("accessToken");
                                        String refresh_token = jsonData.optString("refreshToken");
                                        // Both tokens are kept under the fixed keys accessToken
                                        // and refreshToken.
                                        SharedPreferencesUtils.getInstance(getContext()).putString("accessToken", access_token);
                                        SharedPreferencesUtils.getInstance(getContext()).putString("refreshToken", refresh_token);
                                        // Looks up the device for the current VIN, using the
                                        // access token just received.
                                        CloudApi.fetchDevice(access_token, BleManager2.getInstance().getVin(), new HttpCallback() {
                                            @Override
                                            public void onSuccess(int statusCode, String msg, JSONObject data) {
                                                Logger.logWithTag("VivoWebView", statusCode + msg + data.toString());
                                                String msg_str = data.optString("msg");
                                                Logger.logWithTag("VivoWebView", msg_str);

                                                // Stores the response msg under the VIN key, which
                                                // is the entry read as deviceId above, so the next
                                                // redirect with a code takes the applyAuthorization
                                                // branch.
                                                SharedPreferencesUtils.getInstance(getContext()).putString(BleManager2.getInstance().getVin(), msg_str);
                                                Logger.logWithTag("VivoWebView", "loadUrl again");
                                                // WebView calls must run on the UI thread, so the
                                                // reload is posted to the main looper instead of
                                                // running inside this HTTP callback.
                                                Handler handler = new Handler(Looper.getMainLooper());
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loadHomePage();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFailure(int statusCode, String msg) {
                                                Logger.logWithTag("VivoWebView", statusCode + msg);
                                                notifyFailure();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, String msg) {
                                    Logger.log("getToken 异常：" + msg);
                                    notifyFailure();

                                }
                            });
                        }

                    }
                }
                // Returning true tells the WebView that this client has handled the URL, so it
                // never loads it on its own; loading happens only through the explicit loadUrl
                // above.
                return true;
            }
        });
    }

    public void loadHomePage() {
        // Does nothing while webView is null; otherwise the URL is fetched from VivoBleManager on
        // each call.
        if (webView != null) {
            webView.loadUrl(VivoBleManager.getInstance().getVivoUrl());
        }
    }

    public void setWebViewCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    private void notifyFailure() {
        // Posts the failure to the main looper, so the host's onResult(false) runs on the UI
        // thread, and skips it when no callback has been set.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

}
