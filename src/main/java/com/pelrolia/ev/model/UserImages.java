/*
 * Holds a user's picture answer: resultCode and a data part with a String imgCount and a list of
 * image entries, each holding one url. The count is kept apart from the list, so nothing here
 * makes it equal imgs.size().
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * A user's pictures.
 */
public class UserImages {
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
        private String imgCount;
        private List<ImgsBean> imgs;

        public String getImgCount() {
            return imgCount;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
