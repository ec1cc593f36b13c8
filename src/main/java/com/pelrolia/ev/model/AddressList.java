/*
 * Holds a page of delivery addresses: data wraps a list whose entries carry the name, province,
 * city, region, detailed address, phone number, a default flag and receiveId. Only getters exist,
 * so entries are read as delivered.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Page of delivery addresses.
 */
public class AddressList {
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
            private String name;
            private String province;
            private String city;
            private String region;
            private String detailAddress;
            private String phoneNumber;
            /**
             * Stays false unless the answer sets it, so an entry without the flag counts as
             * non-default.
             */
            private boolean defaultStatus;
            /**
             * An absent receiveId reads as 0, which the int type cannot tell apart from a real 0.
             */
            private int receiveId;

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public boolean isDefaultStatus() {
                return defaultStatus;
            }

            public int getReceiveId() {
                return receiveId;
            }
        }
    }
}
