/*
 * Handles the response to a follow request. It reads the new follow flag from the BaseBean data,
 * stores it in the PostInfo the listener holds, posts a MarkerBean on the default EventBus and
 * rebinds the activity so the follow button is redrawn. A failure does nothing.
 */
package com.pelrolia.ev.ui.find.details;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import com.pelrolia.ev.model.BaseBean;

import lib.core.common.callback.ApiCallbacks;
import app.model.MarkerBean;

public class FollowCallback extends ApiCallbacks.ApiCallback {
    public final FollowClickListener listener;

    public FollowCallback(FollowClickListener followClickListener) {
        this.listener = followClickListener;
    }

    @Override
    public void onSuccess(String data) {
        BaseBean model = new Gson().fromJson(data, BaseBean.class);
        listener.info.getData().setFollow(model.getData());
        EventBus.getDefault().post(new MarkerBean());
        listener.activity.bindPostInfo(listener.info);
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
