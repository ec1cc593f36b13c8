/*
 * Holds the answer for one product's SKU choice: resultCode and a data part with picture, name,
 * String price, int stock, skuId and attribute lists. This top-level SkuBean is a different type
 * from the nested SkuBean classes inside SettOrder and ShopcarList, which only hold key-value
 * pairs.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * A product's SKUs.
 */
public class SkuBean {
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
        private String mainPic;
        private String name;
        private String price;
        private int stock;
        private List<ProductAttrValuesBean> productAttrValues;
        private int skuId;

        public String getMainPic() {
            return mainPic;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public List<ProductAttrValuesBean> getProductAttrValues() {
            return productAttrValues;
        }

        public int getSkuId() {
            return skuId;
        }

        /**
         * Each attribute has a name, an id and a list of String values; getValues returns the held
         * list itself.
         */
        public static class ProductAttrValuesBean {
            private String name;
            private List<String> values;
            private String id;
            private String size;

            public String getName() {
                return name;
            }

            public List<String> getValues() {
                return values;
            }

            public String getId() {
                return id;
            }
        }
    }
}
