/*
 * Holds a product-category answer: resultCode and a data part whose categories list pairs each
 * name with an int categoryId. Only getters exist, and getCategories hands out the held list
 * itself rather than a copy.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Product categories.
 */
public class ShopClassList {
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
        private List<CategoriesBean> categories;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public static class CategoriesBean {
            private String name;
            private int categoryId;

            public String getName() {
                return name;
            }

            public int getCategoryId() {
                return categoryId;
            }
        }
    }
}
