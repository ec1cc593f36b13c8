/*
 * Holds a list of key/value property pairs; the nested bean's getters map null to an empty string.
 */
package com.pelrolia.ev.model;

import java.util.List;

public class SkuPost {
    /**
     * Null until setSkuProperties runs; the getter returns the list reference as stored.
     */
    private List<SkuPropertiesBean> skuProperties;

    public List<SkuPropertiesBean> getSkuProperties() {
        return skuProperties;
    }

    public void setSkuProperties(List<SkuPropertiesBean> skuProperties) {
        this.skuProperties = skuProperties;
    }

    public static class SkuPropertiesBean {
        private String key;
        private String value;

        public String getKey() {
            // Null becomes "", so callers can compare or concatenate without null checks; an
            // explicit "" passes through unchanged.
            return key == null ? "" : key;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
