/*
 * Models a push message as three nested levels. JPushAndriodAction holds androidExtra, whose
 * AndroidExtraBean carries title, content, msgId and msgType plus a DataBeanX. DataBeanX adds
 * controlKey, errMsg and postId and wraps a DataBean of climate-style readings. Reaching those
 * readings takes getAndroidExtra().getData().getData(). Any level may be null when it was never
 * set, so each hop needs a null check.
 */
package com.pelrolia.ev.model;

public class JPushAndriodAction {
    /**
     * Root of the chain, and null until setAndroidExtra is called.
     */
    private AndroidExtraBean androidExtra;

    public AndroidExtraBean getAndroidExtra() {
        return androidExtra;
    }

    public void setAndroidExtra(AndroidExtraBean androidExtra) {
        this.androidExtra = androidExtra;
    }

    /**
     * The outer message: msgType and msgId are free strings, and data is the only member that
     * leads deeper.
     */
    public static class AndroidExtraBean {

        private String content;
        /**
         * The next level down; null when the message carries no control payload.
         */
        private DataBeanX data;
        private String msgId;
        private String msgType;
        private String title;

        public String getContent() {
            return content;
        }

        public DataBeanX getData() {
            return data;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The control result layer: controlKey and postId are plain strings, and errMsg may be set
         * alongside or instead of data, since nothing here ties the two together.
         */
        public static class DataBeanX {

            private String controlKey;
            /**
             * The innermost reading set; nothing at this level enforces that it is present when
             * errMsg is null.
             */
            private DataBean data;
            private String errMsg;
            private String postId;

            public String getControlKey() {
                return controlKey;
            }

            public DataBean getData() {
                return data;
            }

            public String getErrMsg() {
                return errMsg;
            }

            public String getPostId() {
                return postId;
            }

            public void setControlKey(String controlKey) {
                this.controlKey = controlKey;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public void setErrMsg(String errMsg) {
                this.errMsg = errMsg;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            /**
             * Holds ac and ptc option/status pairs, autoOption and defrostHead as raw ints with no
             * decoding here, a modelCode string and an updateTime long.
             */
            public static class DataBean {

                private int acOption;
                private int acStatus;
                private int autoOption;
                private int defrostHead;
                private String modelCode;
                private int ptcOption;
                private int ptcStatus;
                /**
                 * A long, so it can hold epoch-millisecond values that would overflow an int; it
                 * defaults to 0 when missing.
                 */
                private long updateTime;

                public int getAcOption() {
                    return acOption;
                }

                public int getAcStatus() {
                    return acStatus;
                }

                public int getAutoOption() {
                    return autoOption;
                }

                public int getDefrostHead() {
                    return defrostHead;
                }

                public String getModelCode() {
                    return modelCode;
                }

                public int getPtcOption() {
                    return ptcOption;
                }

                public int getPtcStatus() {
                    return ptcStatus;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setAcOption(int acOption) {
                    this.acOption = acOption;
                }

                public void setAcStatus(int acStatus) {
                    this.acStatus = acStatus;
                }

                public void setAutoOption(int autoOption) {
                    this.autoOption = autoOption;
                }

                public void setDefrostHead(int defrostHead) {
                    this.defrostHead = defrostHead;
                }

                public void setModelCode(String modelCode) {
                    this.modelCode = modelCode;
                }

                public void setPtcOption(int ptcOption) {
                    this.ptcOption = ptcOption;
                }

                public void setPtcStatus(int ptcStatus) {
                    this.ptcStatus = ptcStatus;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
