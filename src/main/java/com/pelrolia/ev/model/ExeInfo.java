/*
 * Holds one activity's details: data carries the post id, title, main image, and a content list
 * and form elements typed with ExerciseList's nested classes. It also holds apply, state, favorite
 * and like values and several counters. Only likeCount can be changed after parsing, through its
 * setter.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * One activity's details.
 */
public class ExeInfo {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String postId;
        /**
         * Reuses ExerciseList.DataBean types for the form elements and content, so both answers
         * share one element shape.
         */
        private List<ExerciseList.DataBean.ActivityFormElementsBean> activityFormElements;
        private String majorImg;
        private String title;
        private List<ExerciseList.DataBean.ContentBean> content;
        private int apply;
        private int activityState;
        /**
         * applicantCount, readCount and replyCount are strings, while likeCount is an int.
         */
        private String applicantCount;
        private String activityStartTime;
        private String activityEndTime;
        private int favorite;
        private String readCount;
        private String replyCount;
        private int likeCount;
        private int like;

        public String getPostId() {
            return postId;
        }

        public List<ExerciseList.DataBean.ActivityFormElementsBean> getActivityFormElements() {
            return activityFormElements;
        }

        public String getMajorImg() {
            return majorImg;
        }

        public String getTitle() {
            return title;
        }

        public List<ExerciseList.DataBean.ContentBean> getContent() {
            return content;
        }

        public int getApply() {
            return apply;
        }

        public int getActivityState() {
            return activityState;
        }

        public String getApplicantCount() {
            return applicantCount;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public int getFavorite() {
            return favorite;
        }

        public String getReadCount() {
            return readCount;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * The only setter in the class; it replaces likeCount, e.g. 5 becomes 6, without a new
         * answer. like has no setter, so it stays as parsed.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLike() {
            return like;
        }
    }
}
