/*
 * Holds an advertisement list answer as nested objects: resultCode at the top, then data, then its
 * list of entries, each with an image, link, type and title. There are getters only, so callers
 * cannot change a parsed answer.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Advertisement list answer.
 */
public class ADBean {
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
            private String image;
            private String link;
            /**
             * type is a plain int, so an entry whose answer omits it reads as 0.
             */
            private int type;
            private String title;

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
