/*
 * Holds one shop page's answer: resultCode and a data part with category sections and a list of
 * ads. The nesting runs data, then children, then products, then a category name per product.
 * Getters only, and each list getter returns the held list, so changes made through it show in the
 * bean.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Products of one shop page.
 */
public class ShopPagerInfo {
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
        /**
         * Each child is one section: a name and a categoryId with the products listed under it.
         */
        private List<ChildrenBean> children;
        /**
         * The field is mallAds but its element type is named MailAd; the getter follows the field
         * name.
         */
        private List<MailAd> mallAds;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public List<MailAd> getMallAds() {
            return mallAds;
        }

        public static class ChildrenBean {
            private String name;
            private List<Products> products;
            private int categoryId;

            public String getName() {
                return name;
            }

            public List<Products> getProducts() {
                return products;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public static class Products {
                private String mainPic;
                /**
                 * Each product carries its own CategoryBean holding just a name, apart from the
                 * categoryId of the section that lists it.
                 */
                private CategoryBean category;
                private String price;
                private String name;
                private String productId;
                private String size;

                public String getMainPic() {
                    return mainPic;
                }

                public CategoryBean getCategory() {
                    return category;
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

                public static class CategoryBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }

        public static class MailAd {
            private String image;
            private String link;
            private String title;
            /**
             * type is a bare int whose values are not defined in this class.
             */
            private int type;

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
