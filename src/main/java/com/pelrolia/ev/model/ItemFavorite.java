/*
 * Holds a page of favourite products one level down in DataBean, so a caller reaches the list
 * through getData().getList() and must handle null at either step.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Page of favourite products.
 */
public class ItemFavorite {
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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String mainPic;
            private String price;
            private String name;
            /**
             * select is the only field with a setter, so it can be toggled per item in place while
             * the product data stays as received.
             */
            private boolean select;
            private String productId;

            public String getMainPic() {
                return mainPic;
            }

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getProductId() {
                return productId;
            }
        }
    }
}
