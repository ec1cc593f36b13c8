package com.pelrolia.ev.ui.find.details;

import android.view.View;

import com.pelrolia.ev.model.PostInfo;

import braderia.net.api.ApiClient;
import app.ui.dialog.AppHelper;

/**
 * This is the click handler for the like count. It keeps the activity and the PostInfo captured
 * when it was bound.
 */
public class LikeClickListener implements android.view.View.OnClickListener {

    public final FindDetailsActivity activity;

    public final PostInfo info;

    public LikeClickListener(FindDetailsActivity activity, PostInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override public void onClick(final View view) {
        // When interceptClick returns true, the click is dropped and no request is sent.
        if(AppHelper.interceptClick(FindDetailsActivity.getLikeContext(activity),0)){
            return ;
        }
        ApiClient.toggleLike(info.getData().getPostId(), new LikeResponseCallback(this));
    }


}
