/*
 * Holds a parsed order-settlement answer: resultCode and resultMsg beside a data tree with the
 * amounts, the delivery address and the product lines. Nothing in the class writes its fields, so
 * until something fills them each getter returns 0, false or null. The list getters return the
 * held list itself, not a copy, so a caller that edits it edits the bean.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Order settlement.
 */
public class SettOrder {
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
        private AmountBean amount;
        /**
         * Reuses the address-list entry type, so a settlement address has the same fields as one
         * entry of AddressList.
         */
        private AddressList.DataBean.ListBean receiveAddr;
        private List<ProductsBean> products;

        public AmountBean getAmount() {
            return amount;
        }

        public AddressList.DataBean.ListBean getReceiveAddr() {
            return receiveAddr;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {
            private String mainPic;
            /**
             * price and quantity are Strings here, unlike the double price and int quantity of a
             * cart line in ShopcarList, so a caller must parse them before doing arithmetic.
             */
            private String price;
            private String name;
            private String productId;
            private String quantity;
            private SkuBean sku;

            public String getMainPic() {
                return mainPic;
            }

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getProductId() {
                return productId;
            }

            public String getQuantity() {
                return quantity;
            }

            public SkuBean getSku() {
                return sku;
            }

            public static class SkuBean {
                private List<SkuKeyValuesBean> skuKeyValues;

                public List<SkuKeyValuesBean> getSkuKeyValues() {
                    return skuKeyValues;
                }

                public static class SkuKeyValuesBean {
                    private String key;
                    private String value;

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }

        public static class AmountBean {
            /**
             * Cash figures are doubles while credit figures are ints, so cash can carry fractions
             * and credit holds only whole numbers.
             */
            private double cashAmount;
            private int payCredit;
            private boolean isFreeShipping;
            private double shippingFeeCash;
            private double payCash;
            private int creditAmount;

            public double getCashAmount() {
                return cashAmount;
            }

            public int getPayCredit() {
                return payCredit;
            }

            /**
             * The getter is named isIsFreeShipping because the field itself already starts with
             * is.
             */
            public boolean isIsFreeShipping() {
                return isFreeShipping;
            }

            public double getShippingFeeCash() {
                return shippingFeeCash;
            }

            public double getPayCash() {
                return payCash;
            }

            public int getCreditAmount() {
                return creditAmount;
            }
        }
    }
}
