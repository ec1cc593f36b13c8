package com.pelrolia.ev.ui.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.aac.BaseVCActivity;
import com.pelrolia.ev.databinding.ActivityMsgInfoBinding;

import org.json.JSONObject;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

/**
 * One notice message (a push that names no other page): the title bar shows its title, the body
 * shows the content fetched by its id, and the notice is then marked read.
 */
public class MsgInfoActivity extends BaseVCActivity<ActivityMsgInfoBinding> {

    public static void start(String id, String title, Context context) {
        Intent intent = new Intent(context, MsgInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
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
        final String id = getIntent().getStringExtra("id");
        ApiClient.getNotice(id, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                JSONObject data = null;
                try {
                    data = new JSONObject(response).optJSONObject("data");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                // Only a notice that came back is shown and marked read.
                if (data == null) {
                    return;
                }
                mViewBinding.msgContentTv.setText(data.optString("content"));
                ApiClient.markNoticeRead(id, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                    }
                });
            }
        });
    }
}
