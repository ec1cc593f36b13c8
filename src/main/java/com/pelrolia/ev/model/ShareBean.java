/*
 * Holds the answer to a share-link request: resultCode and resultMsg plus a data part with a link,
 * a title and an image string, all read through getters only.
 */
package com.pelrolia.ev.model;

/**
 * Share link of a post.
 */
public class ShareBean {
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
        private String link;
        private String title;
        private String img;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
