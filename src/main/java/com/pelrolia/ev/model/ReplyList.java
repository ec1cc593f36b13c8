/*
 * Holds a post's replies: data wraps a list of children, and each child pairs a replyId with a
 * DataBean holding the reply itself. The child's replyId has a setter while the inner one does
 * not, and nothing here keeps the two equal. PostReplyResultBean returns the same DataBean type,
 * which ChildrenBean.setData accepts.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Replies of a post.
 */
public class ReplyList {
    private int resultCode;
    private String resultMsg;
    private DataBeanX data;

    public int getResultCode() {
        return resultCode;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private DataBean data;
            private int replyId;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public int getReplyId() {
                return replyId;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
            }

            public static class DataBean {
                private int replyId;
                /**
                 * updateTime is a long while createTime is a string, so the reply's two times come
                 * in different forms.
                 */
                private long updateTime;
                private UserPostBean.DataBean.UserBean author;
                private String content;
                private int likeCount;
                private String createTime;
                /**
                 * likeCount has a setter but like does not, so only the count can be changed in
                 * place.
                 */
                private int like;

                public int getReplyId() {
                    return replyId;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public UserPostBean.DataBean.UserBean getAuthor() {
                    return author;
                }

                public String getContent() {
                    return content;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getLike() {
                    return like;
                }
            }
        }
    }
}
