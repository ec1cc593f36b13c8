/*
 * Holds a shopping-cart answer: resultCode and a wrapper whose own data field is the list of cart
 * lines, so the lines sit at getData().getData(). Each line names a product and SKU with price,
 * quantity, stock and SKU key-value pairs. Unlike the other fields, quantity and check have
 * setters, so a caller can change them in place on the shared list.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Shopping cart.
 */
public class ShopcarList {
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int cartId;
            /**
             * price is a double and quantity an int here, while SettOrder keeps both as Strings.
             */
            private double price;
            private int quantity;
            private String productId;
            private int skuId;
            /**
             * Setting check or quantity edits the line object inside the list, so every holder of
             * that list sees the change.
             */
            private boolean check;
            private boolean needReset;
            private String mainPic;
            private String name;
            private int realStock;
            private SkuBean sku;

            public int getCartId() {
                return cartId;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * setQuantity stores any int as given without comparing it with realStock; any limit
             * must be applied by the caller.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getProductId() {
                return productId;
            }

            public int getSkuId() {
                return skuId;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isNeedReset() {
                return needReset;
            }

            public String getMainPic() {
                return mainPic;
            }

            public String getName() {
                return name;
            }

            public int getRealStock() {
                return realStock;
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
    }
}
