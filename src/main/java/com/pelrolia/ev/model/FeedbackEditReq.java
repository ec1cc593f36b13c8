/*
 * Holds a feedback request that is only written: it has three setters and no getters, so the
 * stored image list, text and type id can be read back only reflectively.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Feedback request body.
 */
public class FeedbackEditReq {
    private List<String> imgUrls;
    private String suggestion;
    private String feedbackTypeId;

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setFeedbackTypeId(String feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }
}
