/*
 * Click handler for the follow button. A logged-out tap opens the login screen. Otherwise it asks
 * the server to follow the post's author and passes itself to a FollowCallback, so the response
 * updates this same PostInfo and activity.
 */
package com.pelrolia.ev.ui.find.details;

import android.view.View;

import com.pelrolia.ev.model.PostInfo;
import com.pelrolia.ev.ui.login.LoginActivity;

import braderia.net.api.ApiClient;
import app.nav.UserSession;

public class FollowClickListener implements View.OnClickListener {
    public final PostDetailsActivity activity;
    public final PostInfo info;

    public FollowClickListener(PostDetailsActivity activity, PostInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (!UserSession.isLoggedIn()) {
            activity.openActivity(LoginActivity.class);
        } else {
            ApiClient.followUser(this.info.getData().getAuthor().getUserId(), new FollowCallback(this));
        }
    }
}
