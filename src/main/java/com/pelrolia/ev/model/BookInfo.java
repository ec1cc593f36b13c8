/*
 * Holds one handbook's content: data carries a list of entries, each an image with its
 * description. Attachments come twice, as bare URL strings in attachUrls and as filename-and-url
 * pairs in attachInfos. Unlike its siblings, it exposes no resultCode getter.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * One owner's handbook with its attachments.
 */
public class BookInfo {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HandbookInfosBean> handbookInfos;
        /**
         * Nothing in this class ties attachUrls to attachInfos; each list is returned as set and
         * is null when never set.
         */
        private List<String> attachUrls;
        private List<AttachInfosBean> attachInfos;

        public List<HandbookInfosBean> getHandbookInfos() {
            return handbookInfos;
        }

        public List<String> getAttachUrls() {
            return attachUrls;
        }

        public List<AttachInfosBean> getAttachInfos() {
            return attachInfos;
        }

        public static class AttachInfosBean {
            private String originalFilename;
            private String url;

            public String getOriginalFilename() {
                return originalFilename;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class HandbookInfosBean {
            private String description;
            private String image;

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
