/*
 * Handles the like-toggle response for a LikeClickListener. A data value of 1 means the post is
 * now liked, so the filled heart is shown and the listener's likeCount goes up by one. Any other
 * value shows the empty heart and lowers the count by one. The count is then written to the
 * activity's like counter as a plain number, and failures change nothing.
 */
package com.pelrolia.ev.ui.find.exercise;

import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;

import lib.core.common.callback.ApiCallbacks;

public class LikeCallback extends ApiCallbacks.ApiCallback {
    public final LikeClickListener listener;

    public LikeCallback(LikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String json) {
        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
        if (baseBean.getData() == 1) {
            Drawable drawable = ExerciseDetailsActivity.getLikeContext(listener.activity).getResources().getDrawable(R.mipmap.ic_hearted);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            listener.activity.like_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ExerciseDetailsActivity.getApplyContext(listener.activity).getResources().getDrawable(R.mipmap.ic_heart);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            listener.activity.like_count.setCompoundDrawables(drawable, null, null, null);
        }
        if (baseBean.getData() == 1) {
            // The change is made on the shared ExeInfo, so repeated taps build on each other until
            // the next bind.
            listener.info.getData().setLikeCount(listener.info.getData().getLikeCount() + 1);
        } else {
            listener.info.getData().setLikeCount(listener.info.getData().getLikeCount() - 1);
        }

        listener.activity.like_count.setText("" + listener.info.getData().getLikeCount());
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
