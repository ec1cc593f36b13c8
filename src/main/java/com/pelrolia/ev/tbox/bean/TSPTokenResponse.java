/*
 * Holds a token reply with a user id, an owner flag, the token itself and two expiry values kept
 * as longs.
 */
package com.pelrolia.ev.tbox.bean;

public class TSPTokenResponse {

    public String tspUserId;
    public boolean tspOwner;
    public String tspToken;     //token
    public long expireIn;
    public long expiredTime;

    @Override
    public String toString() {
        return "TSPTokenResponse{" +
                "tspUserId='" + tspUserId + '\'' +
                ", tspOwner=" + tspOwner +
                ", tspToken='" + tspToken + '\'' +
                ", expireIn=" + expireIn +
                ", expiredTime=" + expiredTime +
                '}';
    }
}
