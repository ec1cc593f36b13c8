/*
 * Holds a page of shop orders: DataBean carries the order list plus pageSize, pageNum and total,
 * and each order holds its own list of order items. All fields are read-only except an order's
 * status, which has a setter so one order can be updated in place. Reaching an item takes
 * getData().getList().get(i).getOrderItems(), and each step may return null, since none of the
 * lists is initialized.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Page of shop orders.
 */
public class OrderListData {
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
        /**
         * The three paging numbers are stored as received with no check that they agree, so a
         * total of 0 alongside a non-empty list is not rejected here.
         */
        private int pageSize;
        private int pageNum;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            /**
             * status has the only setter in an order, so it can change locally while the expiry,
             * the payments and the address stay as received.
             */
            private int status;
            /**
             * expireTime is a long while createdTime is a string, so an order's two times come in
             * different forms.
             */
            private long expireTime;
            private String orderId;
            private List<OrderItemsBean> orderItems;
            private int payType;
            /**
             * payCash and payCredit are strings, not numbers, so any sum or comparison needs
             * parsing first.
             */
            private String payCash;
            private String payCredit;
            private String createdTime;
            private String receiver;
            private String contactNumber;
            private String shippingAddr;
            private String expressNo;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public int getPayType() {
                return payType;
            }

            public String getPayCash() {
                return payCash;
            }

            public String getPayCredit() {
                return payCredit;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public String getShippingAddr() {
                return shippingAddr;
            }

            public String getExpressNo() {
                return expressNo;
            }

            /**
             * Each item is read-only; orderItemId is a string here but an int in PostCommitShop,
             * so it must be converted before being set there, and the conversion fails on
             * non-numeric text.
             */
            public static class OrderItemsBean {
                private String productImg;
                private String productName;
                private String price;
                private boolean hasReview;
                private String orderItemId;

                public String getProductImg() {
                    return productImg;
                }

                public String getProductName() {
                    return productName;
                }

                public String getPrice() {
                    return price;
                }

                public boolean isHasReview() {
                    return hasReview;
                }

                public String getOrderItemId() {
                    return orderItemId;
                }
            }
        }
    }
}
