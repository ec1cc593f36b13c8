/*
 * Holds the favourite posts answer: a result code, a message with no getter, and a list of entries
 * with getters only, so their fields stay null or 0 unless set reflectively.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Favourite posts.
 */
public class FavoriteList {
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
        private String majorImg;
        private String title;
        /**
         * author reuses UserPostBean.DataBean.UserBean, the same author type that FindList,
         * PostInfo, ItemPostList and ReplyList use.
         */
        private UserPostBean.DataBean.UserBean author;
        private String createTime;
        private int type;
        private String postId;

        public String getMajorImg() {
            return majorImg;
        }

        public String getTitle() {
            return title;
        }

        public UserPostBean.DataBean.UserBean getAuthor() {
            return author;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public String getPostId() {
            return postId;
        }
    }
}
