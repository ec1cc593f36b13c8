/*
 * Models a response carrying a result code, a message and one record in the nested DataBean.
 * DataBean stores its fields exactly as set, with no derived values. willExpire is its own flag
 * and is not computed from expireEnd, and the descriptions list is kept and returned by reference.
 * The five writeoff fields are typed as Object, so whatever value a deserializer or caller puts
 * there comes back unchanged and must be type-checked before use.
 */
package com.pelrolia.ev.model;

import java.util.List;

public class CardInfo {

    private int resultCode;
    private String resultMsg;
    /**
     * Null until setData runs or a deserializer fills it, so a chain such as getData().getCpName()
     * needs a null check first.
     */
    private DataBean data;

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
     * Primitive fields default to 0 or false and reference fields to null until set. No
     * constructor is declared, so only Java's default one exists.
     */
    public static class DataBean {
        private String carVin;
        private int categoryType;

        private int cost;
        private String cpName;
        private int cpStatus;
        private long createdTime;

        /**
         * Held by reference: setDescriptions keeps the caller's list and getDescriptions returns
         * that same list, so edits through either reach this bean. A null argument leaves the
         * field null.
         */
        private List<String> descriptions;
        private long expireEnd;
        private String grantCode;

        private int grantRecordId;
        private String instructions;
        /**
         * An Object field accepts any value, so getWriteoffBy and its siblings return it as
         * stored. Cast only after an instanceof check to avoid a ClassCastException.
         */
        private Object writeoffBy;
        private Object writeoffErp;

        private Object writeoffStore;
        private Object writeoffTime;
        private Object writeoffType;
        /**
         * Kept as the given string, with no parsing into a color value.
         */
        private String themeColor;

        /**
         * Changed only through setWillExpire; isWillExpire does not compare expireEnd with the
         * current time.
         */
        private boolean willExpire;

        public String getCarVin() {
            return carVin;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public int getCost() {
            return cost;
        }

        public String getCpName() {
            return cpName;
        }

        public int getCpStatus() {
            return cpStatus;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public List<String> getDescriptions() {
            return descriptions;
        }

        public long getExpireEnd() {
            return expireEnd;
        }

        public String getGrantCode() {
            return grantCode;
        }

        public int getGrantRecordId() {
            return grantRecordId;
        }

        public String getInstructions() {
            return instructions;
        }

        public Object getWriteoffBy() {
            return writeoffBy;
        }

        public Object getWriteoffErp() {
            return writeoffErp;
        }

        public Object getWriteoffStore() {
            return writeoffStore;
        }

        public Object getWriteoffTime() {
            return writeoffTime;
        }

        public Object getWriteoffType() {
            return writeoffType;
        }

        public void setCarVin(String carVin) {
            this.carVin = carVin;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setCpName(String cpName) {
            this.cpName = cpName;
        }

        public void setCpStatus(int cpStatus) {
            this.cpStatus = cpStatus;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setDescriptions(List<String> descriptions) {
            this.descriptions = descriptions;
        }

        public void setExpireEnd(long expireEnd) {
            this.expireEnd = expireEnd;
        }

        public void setGrantCode(String grantCode) {
            this.grantCode = grantCode;
        }

        public void setGrantRecordId(int grantRecordId) {
            this.grantRecordId = grantRecordId;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public void setWriteoffBy(Object writeoffBy) {
            this.writeoffBy = writeoffBy;
        }

        public void setWriteoffErp(Object writeoffErp) {
            this.writeoffErp = writeoffErp;
        }

        public void setWriteoffStore(Object writeoffStore) {
            this.writeoffStore = writeoffStore;
        }

        public void setWriteoffTime(Object writeoffTime) {
            this.writeoffTime = writeoffTime;
        }

        public void setWriteoffType(Object writeoffType) {
            this.writeoffType = writeoffType;
        }

        public String getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }

        public boolean isWillExpire() {
            return willExpire;
        }

        public void setWillExpire(boolean willExpire) {
            this.willExpire = willExpire;
        }
    }
}
