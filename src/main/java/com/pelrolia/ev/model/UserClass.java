/*
 * Holds a login answer: resultCode and resultMsg beside a data part pairing the user's profile
 * with an access token. The profile type UserBean is also the data of UserInfo and the payload of
 * UserEvent, so a field added to it shows up in all three. Some profile fields have setters, which
 * lets a caller update the held profile in place.
 */
package com.pelrolia.ev.model;

/**
 * Login answer: the user and the token.
 */
public class UserClass {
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
        private UserBean user;
        /**
         * The token sits next to the user, not inside it, and carries its own phoneNum field apart
         * from the user's.
         */
        private TokenBean token;

        public UserBean getUser() {
            return user;
        }

        public TokenBean getToken() {
            return token;
        }

        public static class UserBean {
            private String userId;
            private String userName;
            private String phoneNum;
            /**
             * defaultVin has a setter, so the held profile's value can be replaced in place
             * without a new login answer.
             */
            private String defaultVin;
            private String nickName;
            private String avatar;
            private String birth;
            /**
             * birthResetEnable and birthResetTimestamp have getters only, unlike birth, which has
             * a setter; the timestamp is a String, not a number.
             */
            private boolean birthResetEnable;
            private String birthResetTimestamp;
            private String province;
            private String city;
            private String district;
            /**
             * gender is an int whose values are not defined here; setGender stores any int as
             * given.
             */
            private int gender;
            /**
             * totalPoints and checkin have no setters.
             */
            private int totalPoints;
            private boolean checkin;
            private String imHtmlUrl;

            /** The online customer-service page that the profile names for this user. */
            public String getIMHtmlUrl(android.content.Context context) {
                return imHtmlUrl;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * Each setter below assigns its field and does nothing else, with no check and no
             * event; a caller that wants others told posts a UserEvent itself.
             */
            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public String getDefaultVin() {
                return defaultVin;
            }

            public void setDefaultVin(String defaultVin) {
                this.defaultVin = defaultVin;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public boolean isBirthResetEnable() {
                return birthResetEnable;
            }

            public String getBirthResetTimestamp() {
                return birthResetTimestamp;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getTotalPoints() {
                return totalPoints;
            }

            public boolean isCheckin() {
                return checkin;
            }
        }

        /**
         * TokenBean has only getters, so the access token and phone number are read as received.
         */
        public static class TokenBean {
            private String accessToken;
            private String phoneNum;

            public String getAccessToken() {
                return accessToken;
            }

            public String getPhoneNum() {
                return phoneNum;
            }
        }
    }
}
