/*
 * Applies a like-toggle response to the post screen. The data value in the response picks the icon
 * and the direction of the count change. The count text is then rewritten and a MarkerBean is
 * posted on the default EventBus. It reads and changes the PostInfo and activity held by the
 * listener that created it, and a failure changes nothing.
 */
package com.pelrolia.ev.ui.find.details;

import android.graphics.drawable.Drawable;
import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;

import lib.core.common.callback.ApiCallbacks;
import app.model.MarkerBean;

public class LikeCallback  extends ApiCallbacks.ApiCallback {
    public final LikeClickListener listener;

    public LikeCallback(LikeClickListener likeClickListener) {
        this.listener = likeClickListener;
    }

    @Override
    public void onSuccess(String data) {
        BaseBean model = new Gson().fromJson(data, BaseBean.class);
        // Data 1 means the post is now liked. Bounds are set because setCompoundDrawables draws
        // nothing without them.
        if (model.getData() == 1) {
            Drawable drawable = PostDetailsActivity.getContextForLike(listener.postActivity).getResources().getDrawable(R.drawable.ic_like_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listener.postActivity.likeCountText.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = PostDetailsActivity.getContextForUnlike(listener.postActivity).getResources().getDrawable(R.drawable.ic_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listener.postActivity.likeCountText.setCompoundDrawables(drawable, null, null, null);
        }
        if (model.getData() == 1) {
            // Example: a count of 7 with data 1 becomes 8, and any other data value makes it 6.
            listener.info.getData().setLikeCount(listener.info.getData().getLikeCount() + 1);
        } else {
            listener.info.getData().setLikeCount(listener.info.getData().getLikeCount() - 1);
        }
        listener.postActivity.likeCountText.setText("" + listener.info.getData().getLikeCount());
        EventBus.getDefault().post(new MarkerBean());
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
