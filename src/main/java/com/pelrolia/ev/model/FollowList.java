/*
 * Holds a list of followed users or fans with a result code and a message that has no getter;
 * entries expose getters, and only follow is settable.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * Followed users or fans.
 */
public class FollowList {
    private int resultCode;
    private String resultMsg;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String avatarUrl;
        private String name;
        /**
         * vehicleOwner is a boolean while follow is an int with a setter, so the follow state of a
         * listed entry can be changed in place.
         */
        private boolean vehicleOwner;
        private int follow;

        public String getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public boolean isVehicleOwner() {
            return vehicleOwner;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }
    }
}
