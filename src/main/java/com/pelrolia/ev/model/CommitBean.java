/*
 * A response envelope that pairs a payload with an integer resultCode and a resultMsg text. The
 * nested DataBean holds one record: mtId and reviewId, eight separate integer item fields, a
 * free-text description, and an appended review text with its time. Every member is a plain getter
 * or setter with no checks, so unset ints read 0 and unset objects read null. CommitInfo has the
 * same shape, except that it keeps appendReviewTime as a String rather than a long.
 */
package com.pelrolia.ev.model;

public class CommitBean {

    /**
     * Null until setData is called; callers must check it before reading any DataBean field.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set, so 0 cannot tell "not set" apart from a real code of 0.
     */
    private int resultCode;
    private String resultMsg;

    public DataBean getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Static nested, so it can be built and filled without an outer CommitBean instance and
     * attached later through setData.
     */
    public static class DataBean {

        private int mtId;
        private int reviewId;
        /**
         * Items one to eight are independent ints with no range check; each keeps whatever value
         * its setter was given and defaults to 0.
         */
        private int itemOne;
        private int itemTwo;
        private int itemThree;
        private int itemFour;
        private int itemFive;
        private int itemSix;
        private int itemSeven;
        private int itemEight;
        private String description;
        private String appendReviewDesc;
        /**
         * Stored as a long here, but CommitInfo.DataBean keeps a field of the same name as a
         * String, so code that copies between the two must convert explicitly.
         */
        private long appendReviewTime;

        public int getMtId() {
            return mtId;
        }

        public int getReviewId() {
            return reviewId;
        }

        public int getItemOne() {
            return itemOne;
        }

        public int getItemTwo() {
            return itemTwo;
        }

        public int getItemThree() {
            return itemThree;
        }

        public int getItemFour() {
            return itemFour;
        }

        public int getItemFive() {
            return itemFive;
        }

        public int getItemSix() {
            return itemSix;
        }

        public int getItemSeven() {
            return itemSeven;
        }

        public int getItemEight() {
            return itemEight;
        }

        public String getDescription() {
            return description;
        }

        public String getAppendReviewDesc() {
            return appendReviewDesc;
        }

        public long getAppendReviewTime() {
            return appendReviewTime;
        }

        public void setMtId(int mtId) {
            this.mtId = mtId;
        }

        public void setReviewId(int reviewId) {
            this.reviewId = reviewId;
        }

        public void setItemOne(int itemOne) {
            this.itemOne = itemOne;
        }

        public void setItemTwo(int itemTwo) {
            this.itemTwo = itemTwo;
        }

        public void setItemThree(int itemThree) {
            this.itemThree = itemThree;
        }

        public void setItemFour(int itemFour) {
            this.itemFour = itemFour;
        }

        public void setItemFive(int itemFive) {
            this.itemFive = itemFive;
        }

        public void setItemSix(int itemSix) {
            this.itemSix = itemSix;
        }

        public void setItemSeven(int itemSeven) {
            this.itemSeven = itemSeven;
        }

        public void setItemEight(int itemEight) {
            this.itemEight = itemEight;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAppendReviewDesc(String appendReviewDesc) {
            this.appendReviewDesc = appendReviewDesc;
        }

        public void setAppendReviewTime(long appendReviewTime) {
            this.appendReviewTime = appendReviewTime;
        }
    }
}
