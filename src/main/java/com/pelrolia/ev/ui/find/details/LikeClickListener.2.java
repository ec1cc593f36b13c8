package com.pelrolia.ev.ui.find.details;

import android.view.View;

import com.pelrolia.ev.model.PostInfo;

import app.ui.dialog.AppHelper;
import braderia.net.api.ApiClient;

/**
 * Like handler for the count text. It holds the post that was bound when the listener was created.
 */
public class LikeClickListener implements View.OnClickListener {
    public final PostDetailsActivity activity;
    public final PostInfo info;

    public LikeClickListener(PostDetailsActivity activity, PostInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Stop when the helper returns true; otherwise send the like request.
        if (AppHelper.redirectToLoginIfNeeded(PostDetailsActivity.getContextForFollow(activity),0)) {
            return;
        }
        ApiClient.likePost(this.info.getData().getPostId(), new LikeCallback(this));
    }
}
