/*
 * A response envelope that pairs a payload with an integer resultCode and a resultMsg text. The
 * nested DataBean holds one record: mtId and reviewId, eight integer item fields, a description,
 * and appended review text and time. All members are bare accessors with no validation, so ints
 * default to 0 and references to null. It mirrors CommitBean field for field, except that
 * appendReviewTime is a String here and a long there.
 */
package com.pelrolia.ev.model;

public class CommitInfo {

    /**
     * Stays null until setData runs; reading getData().getMtId() on an unfilled envelope throws
     * NullPointerException.
     */
    private DataBean data;
    /**
     * An int that defaults to 0, so an envelope whose code was never set reads the same as one
     * holding 0.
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
     * A static nested class of its own, not interchangeable with CommitBean.DataBean even though
     * the two declare the same field names.
     */
    public static class DataBean {

        private int mtId;
        private int reviewId;
        /**
         * Eight parallel int slots with no bounds or link between them; the class does not compute
         * any total or average of them.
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
         * Held as a String, so no numeric parsing or time arithmetic happens here; null until set.
         */
        private String appendReviewTime;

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

        public String getAppendReviewTime() {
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

        public void setAppendReviewTime(String appendReviewTime) {
            this.appendReviewTime = appendReviewTime;
        }
    }
}
