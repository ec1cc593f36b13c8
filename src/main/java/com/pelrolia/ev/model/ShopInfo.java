/*
 * Holds the details answer for one product: resultCode and resultMsg beside a data part that
 * describes the product for its page. Every value is read-only through getters; nothing in the
 * class sets a field.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * One product's details.
 */
public class ShopInfo {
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
        private String productId;
        private String name;
        /**
         * Price, credit, comment count, sale and express fee all arrive as Strings, while
         * realStock is an int, so only the stock can be compared without parsing.
         */
        private String price;
        private String credit;
        private String comments;
        /**
         * htmlStr holds markup as plain text; nothing here renders or checks it.
         */
        private String htmlStr;
        private boolean favorite;
        private String sale;
        private String expressFee;
        private int realStock;
        private List<String> images;

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getCredit() {
            return credit;
        }

        public String getComments() {
            return comments;
        }

        public String getHtmlStr() {
            return htmlStr;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public String getSale() {
            return sale;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public int getRealStock() {
            return realStock;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
