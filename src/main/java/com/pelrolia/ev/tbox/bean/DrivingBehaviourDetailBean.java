/*
 * A page of journey points; each JourneyBean holds a millisecond timestamp, a validity flag
 * string, and coordinates stored as strings.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.ArrayList;

public class DrivingBehaviourDetailBean {

    public PageBean page;

    public ArrayList<JourneyBean> journeys;

    public static class JourneyBean {
        /**
         * 记录产生：毫秒时间戳
         */
        public long acquisitionTime;
        public String isValid;

        /**
         * 经度
         */
        public String longitude;
        /**
         * 纬度
         */
        public String latitude;
    }
}
