/*
 * Holds the cities as a list inside data; each city gives a firstLetter, a name and its province,
 * all strings.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Cities with dealers.
 */
public class CityList {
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
        private List<CitiesBean> cities;

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {
            /**
             * firstLetter is kept as the answer gives it; this class does no grouping or sorting
             * by it.
             */
            private String firstLetter;
            private String name;
            private String province;

            public String getFirstLetter() {
                return firstLetter;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }
        }
    }
}
