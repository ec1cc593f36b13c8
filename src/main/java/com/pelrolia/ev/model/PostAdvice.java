/*
 * Holds a write-only request body: a post id and a list of ExerciseList form entries whose value
 * and hint a caller can set beforehand.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Suggestion request body.
 */
public class PostAdvice {
    private String postId;
    private List<ExerciseList.DataBean.ActivityFormElementsBean> data;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setData(List<ExerciseList.DataBean.ActivityFormElementsBean> data) {
        this.data = data;
    }
}
