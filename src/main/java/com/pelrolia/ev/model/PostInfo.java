/*
 * Holds one post's details: a result code, a message, and a DataBean with the post, its author,
 * its content blocks and its video. DataBean also declares ImgsBean and VideoBean, which FindList
 * reuses for its image list and video. Only follow, replyCount and likeCount have setters, so
 * those values can change in place while like, favorite and the rest stay as received.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * One post's details.
 */
public class PostInfo {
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
        /**
         * follow, checked, favorite and like are ints rather than booleans, so Java requires
         * comparing them to numbers, and none of them is range-checked here.
         */
        private int follow;
        private UserPostBean.DataBean.UserBean author;
        private String createTime;
        private String title;
        private int checked;
        private List<ContentBean> content;
        private int favorite;
        /**
         * readCount is a string while replyCount and likeCount are ints, unlike FindList, where
         * replyCount is also a string.
         */
        private String readCount;
        private int replyCount;
        private int likeCount;
        private int like;
        private String postId;
        private VideoBean video;
        private String majorImg;

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public UserPostBean.DataBean.UserBean getAuthor() {
            return author;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public int getChecked() {
            return checked;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public int getFavorite() {
            return favorite;
        }

        public String getReadCount() {
            return readCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getLike() {
            return like;
        }

        public String getPostId() {
            return postId;
        }

        public VideoBean getVideo() {
            return video;
        }

        public String getMajorImg() {
            return majorImg;
        }

        /**
         * type is a free string with no fixed set here, so any value may arrive; width and height
         * are ints that stay 0 when not set.
         */
        public static class ContentBean {
            private String type;
            private String content;
            private int width;
            private int height;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }

        /**
         * ImgsBean is the only nested type with a setter for its url, so image entries can be
         * rewritten in place.
         */
        public static class ImgsBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class VideoBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
