/*
 * Holds a list of activity records: a result code, a message with no getter, and a list of
 * DataBean entries. Each DataBean offers only getters, so its fields keep Java defaults (null, 0)
 * unless written reflectively. DataBean declares two nested types. ActivityFormElementsBean is
 * also the element type that PostAdvice sends, and its value and hint are its only settable parts.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * List of activities.
 */
public class ExerciseList {
    private int resultCode;
    private String resultMsg;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this object; it
     * is null until set, since the field has no initializer.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String majorImg;
        private String postId;
        private String title;
        /**
         * The start and end times are kept as strings while updateTime is a long, so the two kinds
         * of time need different handling.
         */
        private String activityStartTime;
        private String activityEndTime;
        private int activityState;
        private int apply;
        private long updateTime;

        public String getMajorImg() {
            return majorImg;
        }

        public String getPostId() {
            return postId;
        }

        public String getTitle() {
            return title;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public int getActivityState() {
            return activityState;
        }

        public int getApply() {
            return apply;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * id and name are read-only while value and hint have setters, so a form entry can be
         * filled in and then sent in a PostAdvice body with its id and name unchanged.
         */
        public static class ActivityFormElementsBean {
            private int id;
            private String value;
            private String hint;
            private String name;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Has the same four fields as PostInfo.DataBean.ContentBean but is a separate class, so a
         * value of one type cannot be assigned to the other.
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
    }
}
