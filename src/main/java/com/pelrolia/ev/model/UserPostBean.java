/*
 * Holds a user's home-page answer: a data part with the user's card, their pictures and activity
 * counts; at the top level only data has a getter. Pictures nest one level deeper than in
 * UserImages, under userImgs then imgs, and this ImgsBean is a separate type with the same single
 * url field.
 */
package com.pelrolia.ev.model;

import java.util.List;

/**
 * A user's home page.
 */
public class UserPostBean {
    private int resultCode;
    private String resultMsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private UserImgsBean userImgs;
        /**
         * The post, fan, liked and follow counts and joinDays arrive as Strings, while
         * applyActivityCount is an int, so only that one can be compared or added without parsing.
         */
        private String postCount;
        private String fansCount;
        private String likedCount;
        private String followCount;
        private int applyActivityCount;
        private String joinDays;

        public UserBean getUser() {
            return user;
        }

        public UserImgsBean getUserImgs() {
            return userImgs;
        }

        public String getPostCount() {
            return postCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getLikedCount() {
            return likedCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public int getApplyActivityCount() {
            return applyActivityCount;
        }

        public String getJoinDays() {
            return joinDays;
        }

        public static class UserBean {
            private String name;
            private String avatarUrl;
            private String index;
            private String userId;
            /**
             * follow and userClass are ints and vehicleOwner a boolean; none of them has a setter,
             * and their values are not defined here.
             */
            private int follow;
            private boolean vehicleOwner;
            private String city;
            private int userClass;

            public String getName() {
                return name;
            }

            /**
             * name, avatarUrl and index are the card's only writable fields, so a caller can
             * change them in place on the held bean.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getUserId() {
                return userId;
            }

            public int getFollow() {
                return follow;
            }

            public boolean isVehicleOwner() {
                return vehicleOwner;
            }

            public String getCity() {
                return city;
            }

            public int getUserClass() {
                return userClass;
            }
        }

        public static class UserImgsBean {
            private List<ImgsBean> imgs;

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public static class ImgsBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
