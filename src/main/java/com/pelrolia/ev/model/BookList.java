/*
 * Lists handbooks per vehicle type; each DataBean gives a type name, a type image and a handbookId
 * string. Only the data getter is exposed.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Owner's handbooks.
 */
public class BookList {
    private int resultCode;
    private String resultMsg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String carTypeName;
        private String carTypeImage;
        private String handbookId;

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getCarTypeImage() {
            return carTypeImage;
        }

        public String getHandbookId() {
            return handbookId;
        }
    }
}
