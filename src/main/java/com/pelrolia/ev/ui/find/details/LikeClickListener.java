package com.pelrolia.ev.ui.find.details;

import android.view.View;

import com.pelrolia.ev.model.PostInfo;

import braderia.net.api.ApiClient;
import app.ui.dialog.AppHelper;

/**
 * This is the click handler for the like count. It keeps the activity and the PostInfo captured
 * when it was bound: a FindDetailsActivity or a PostDetailsActivity, each with its own callback.
 */
public class LikeClickListener implements android.view.View.OnClickListener {

    public final FindDetailsActivity activity;

    public final PostDetailsActivity postActivity;

    public final PostInfo info;

    public LikeClickListener(FindDetailsActivity activity, PostInfo info) {
        this.activity = activity;
        this.postActivity = null;
        this.info = info;
    }

    public LikeClickListener(PostDetailsActivity activity, PostInfo info) {
        this.activity = null;
        this.postActivity = activity;
        this.info = info;
    }

    @Override public void onClick(final View view) {
        if (postActivity != null) {
            // Stop when the helper returns true; otherwise send the like request.
            if (AppHelper.redirectToLoginIfNeeded(PostDetailsActivity.getContextForFollow(postActivity),0)) {
                return;
            }
            ApiClient.likePost(this.info.getData().getPostId(), new LikeCallback(this));
            return;
        }
        // When redirectToLoginIfNeeded returns true, the click is dropped and no request is sent.
        if(AppHelper.redirectToLoginIfNeeded(FindDetailsActivity.getLikeContext(activity),0)){
            return ;
        }
        ApiClient.likePost(info.getData().getPostId(), new LikeResponseCallback(this));
    }


}
