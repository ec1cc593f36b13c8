/*
 * A response envelope for a list of orders. Data flows from the OderList envelope, through
 * DataBean.list, to ListBean records, each with an optional list of MtItemBean line items.
 * ListBean exposes mtType two ways: getTypeInt returns the raw code and getMtType maps it to a
 * display label. Several time and reason fields are typed Object, so readers must inspect their
 * runtime type before use. Lists and nested beans are null until set, and nothing here copies or
 * guards them.
 */
package com.pelrolia.ev.model;

import java.util.List;

public class OderList {

    /**
     * Null until setData, and getList may also return null, so an empty result needs two null
     * checks before iterating.
     */
    private DataBean data;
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

    public static class DataBean {
        /**
         * The list reference is stored and returned as given; adding to it through getList changes
         * the same list this bean holds.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order record: status, times, distributor details, vehicle identifier, review status
         * and its line items.
         */
        public static class ListBean {

            private int mtStatus;
            private long mtTime;
            private String mtDesc;
            private int mtId;
            /**
             * Typed Object, like completedTime, rejectedReason and rejectedTime, so the value can
             * be any type or null; casting without an instanceof check can throw
             * ClassCastException.
             */
            private Object confirmTime;
            private int distributorId;
            private String distributorName;
            private String distributorAddr;
            private String maintainNo;
            private String carVin;
            private int mtType;
            private long orderTime;
            private Object completedTime;
            private Object rejectedReason;
            private Object rejectedTime;
            private int reviewStatus;
            /**
             * Null when no items were set; each MtItemBean holds its own amounts and status.
             */
            private List<MtItemBean> mtItemList;
            private List<String> phones;

            public int getMtStatus() {
                return mtStatus;
            }

            public long getMtTime() {
                return mtTime;
            }

            public String getMtDesc() {
                return mtDesc;
            }

            public int getMtId() {
                return mtId;
            }

            public Object getConfirmTime() {
                return confirmTime;
            }

            public int getDistributorId() {
                return distributorId;
            }

            public String getDistributorName() {
                return distributorName;
            }

            public String getDistributorAddr() {
                return distributorAddr;
            }

            public String getMaintainNo() {
                return maintainNo;
            }

            public String getCarVin() {
                return carVin;
            }

            /**
             * The raw numeric type; use this when comparing codes, since getMtType returns a label
             * String for the same field.
             */
            public int getTypeInt() {
                return mtType;
            }

            // 1: repair, 2: maintenance, anything else: marketing activity
            public String getMtType() {
                // Only 1 and 2 get their own labels, so an unset field (0) or a code such as 3
                // both fall to the last branch and show the same label.
                if (mtType == 1) {
                    return "维修";
                } else if (mtType == 2) {
                    return "保养";
                } else {
                    return "营销活动";
                }
            }

            public long getOrderTime() {
                return orderTime;
            }

            public Object getCompletedTime() {
                return completedTime;
            }

            public Object getRejectedReason() {
                return rejectedReason;
            }

            public Object getRejectedTime() {
                return rejectedTime;
            }

            public int getReviewStatus() {
                return reviewStatus;
            }

            public List<MtItemBean> getMtItemList() {
                return mtItemList;
            }

            public List<String> getPhones() {
                return phones;
            }

            public void setMtStatus(int mtStatus) {
                this.mtStatus = mtStatus;
            }

            public void setMtTime(long mtTime) {
                this.mtTime = mtTime;
            }

            public void setMtDesc(String mtDesc) {
                this.mtDesc = mtDesc;
            }

            public void setMtId(int mtId) {
                this.mtId = mtId;
            }

            public void setConfirmTime(Object confirmTime) {
                this.confirmTime = confirmTime;
            }

            public void setDistributorId(int distributorId) {
                this.distributorId = distributorId;
            }

            public void setDistributorName(String distributorName) {
                this.distributorName = distributorName;
            }

            public void setDistributorAddr(String distributorAddr) {
                this.distributorAddr = distributorAddr;
            }

            public void setMaintainNo(String maintainNo) {
                this.maintainNo = maintainNo;
            }

            public void setCarVin(String carVin) {
                this.carVin = carVin;
            }

            /**
             * Takes an int while getMtType returns a String, so the getter and setter for this
             * property do not share a type.
             */
            public void setMtType(int mtType) {
                this.mtType = mtType;
            }

            public void setOrderTime(long orderTime) {
                this.orderTime = orderTime;
            }

            public void setCompletedTime(Object completedTime) {
                this.completedTime = completedTime;
            }

            public void setRejectedReason(Object rejectedReason) {
                this.rejectedReason = rejectedReason;
            }

            public void setRejectedTime(Object rejectedTime) {
                this.rejectedTime = rejectedTime;
            }

            public void setReviewStatus(int reviewStatus) {
                this.reviewStatus = reviewStatus;
            }

            public void setMtItemList(List<MtItemBean> mtItemList) {
                this.mtItemList = mtItemList;
            }

            public void setPhones(List<String> phones) {
                this.phones = phones;
            }

            /**
             * A single line item: bill, discount and paidBill as doubles, createdTime as a long, a
             * string item type, an id and a status.
             */
            public static class MtItemBean {

                /**
                 * The class keeps no relation between bill, discount and paidBill; for example,
                 * bill 100.0 with discount 20.0 does not force paidBill to be 80.0.
                 */
                private double bill;
                private double discount;
                private long createdTime;
                private double paidBill;
                private String mtItemType;
                private int mtItemId;
                private int mtItemStatus;

                public double getBill() {
                    return bill;
                }

                public double getDiscount() {
                    return discount;
                }

                public long getCreatedTime() {
                    return createdTime;
                }

                public double getPaidBill() {
                    return paidBill;
                }

                public String getMtItemType() {
                    return mtItemType;
                }

                public int getMtItemId() {
                    return mtItemId;
                }

                public int getMtItemStatus() {
                    return mtItemStatus;
                }

                public void setBill(double bill) {
                    this.bill = bill;
                }

                /**
                 * Overloaded with setDiscount(double); an int argument such as 5 picks this
                 * version and is widened to 5.0, so both overloads store the same value.
                 */
                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setCreatedTime(long createdTime) {
                    this.createdTime = createdTime;
                }

                public void setPaidBill(double paidBill) {
                    this.paidBill = paidBill;
                }

                public void setMtItemType(String mtItemType) {
                    this.mtItemType = mtItemType;
                }

                public void setMtItemId(int mtItemId) {
                    this.mtItemId = mtItemId;
                }

                public void setMtItemStatus(int mtItemStatus) {
                    this.mtItemStatus = mtItemStatus;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }
            }
        }
    }
}
