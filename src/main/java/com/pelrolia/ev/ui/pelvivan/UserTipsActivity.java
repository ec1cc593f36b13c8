/*
 * Fetches the tips of one kind from the vehicle server and shows their HTML in a WebView that is
 * the whole content view. initTitle and initData read the title and type that initParams takes
 * from the intent extras, so they rely on it running first.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.common.aac.BaseVCActivity;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.tbox.bean.UserTipsBean;

import app.net.callback.ResultListener;
import app.vehicle2.TboxRequests;

/**
 * 使用说明: the tips of one kind (key.type, a TipsType such as 3 for Bluetooth) that the vehicle
 * server keeps as HTML, under the title key.title.
 */
public class UserTipsActivity extends BaseVCActivity {

    public String title;
    public int type;
    public WebView tipsView;

    @Override
    public void initParams() {
        Intent intent = getIntent();
        title = intent.getStringExtra("key.title");
        // A missing type extra gives 0.
        type = intent.getIntExtra("key.type", 0);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        tipsView = new WebView(this);
        return tipsView;
    }

    @Override
    public String initTitle() {
        return title;
    }

    @Override
    public void initData(View contentView) {
        TboxRequests.sendTipsCommand(type, new ResultListener<UserTipsBean>() {
            @Override
            public void onSuccess(UserTipsBean tips, String description) {
                // A reply with no bean or no HTML leaves the page blank and shows no message.
                if (tips != null && tips.htmlContent != null) {
                    // The HTML is loaded as UTF-8 text, with no base or history URL.
                    tipsView.loadDataWithBaseURL(null, tips.htmlContent, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onError(int code, String description) {
                ToastUtils.showShort(description);
            }
        });
    }
}
