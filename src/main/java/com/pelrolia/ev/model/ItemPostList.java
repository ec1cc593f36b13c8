/*
 * Holds a page of product reviews nested as data.list; every field is read-only, so all values
 * stay null or 0 unless set reflectively.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Page of product reviews.
 */
public class ItemPostList {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * reviewImages is a list of plain strings rather than PostInfo image objects, and
             * author reuses UserPostBean.DataBean.UserBean; this entry type is also the payload of
             * ItemPostBeanList.
             */
            private List<String> reviewImages;
            private UserPostBean.DataBean.UserBean author;
            private String content;
            private String createdTime;

            public List<String> getReviewImages() {
                return reviewImages;
            }

            public UserPostBean.DataBean.UserBean getAuthor() {
                return author;
            }

            public String getContent() {
                return content;
            }

            public String getCreatedTime() {
                return createdTime;
            }
        }
    }
}
