/*
 * Sends a like toggle for the bound post when the like counter is tapped, after the login check.
 * The response goes to a LikeCallback holding this listener, which reads the activity and ExeInfo
 * from its fields.
 */
package com.pelrolia.ev.ui.find.exercise;

import android.view.View;

import com.pelrolia.ev.model.ExeInfo;

import braderia.net.api.ApiClient;
import app.ui.dialog.AppHelper;

public class LikeClickListener implements View.OnClickListener {
    public final ExerciseDetailsActivity activity;
    public final ExeInfo info;

    public LikeClickListener(ExerciseDetailsActivity activity, ExeInfo data) {
        this.activity = activity;
        this.info = data;
    }

    @Override
    public void onClick(View v) {
        if (AppHelper.redirectToLoginIfNeeded(ExerciseDetailsActivity.getFavoriteContext(activity), 0)) {
            return;
        }
        ApiClient.likePost(info.getData().getPostId(), new LikeCallback(this));
    }
}
