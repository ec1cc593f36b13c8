/*
 * Holds one page of the community feed: a result code, a message with no getter, and a list of
 * post entries. Each entry borrows its video, image and author types from PostInfo and
 * UserPostBean, so changes to those classes reshape this one too. Only likeCount, like and follow
 * have setters, so those three values can be changed in place on an entry while every other field
 * stays as received.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Posts of the community feed.
 */
public class FindList {
    private int resultCode;
    private String resultMsg;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String postId;
        /**
         * video is a single object and imgs a list of PostInfo image entries; either may be null,
         * since neither field has an initializer.
         */
        private PostInfo.DataBean.VideoBean video;
        private List<PostInfo.DataBean.ImgsBean> imgs;
        private String majorImg;
        private String title;
        private String createTime;
        private String desc;
        private int type;
        private int checked;
        private UserPostBean.DataBean.UserBean author;
        /**
         * readCount and replyCount are strings while likeCount is an int, unlike PostInfo where
         * replyCount is an int, so only likeCount can be adjusted numerically.
         */
        private String readCount;
        private String replyCount;
        private int likeCount;
        private int like;
        private int follow;
        private long updateTime;

        public String getPostId() {
            return postId;
        }

        public PostInfo.DataBean.VideoBean getVideo() {
            return video;
        }

        public List<PostInfo.DataBean.ImgsBean> getImgs() {
            return imgs;
        }

        public String getMajorImg() {
            return majorImg;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public int getType() {
            return type;
        }

        public int getChecked() {
            return checked;
        }

        public UserPostBean.DataBean.UserBean getAuthor() {
            return author;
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
         * Stores the count as given, with no check against like, so a caller changing one of the
         * two must change the other itself.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
