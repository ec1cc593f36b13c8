/*
 * Holds a longitude/latitude pair as public mutable doubles that can be serialized and printed.
 * The two-argument constructor takes longitude first, then latitude.
 */
package com.pelrolia.ev.utils;

import java.io.Serializable;

public class LngLatBean implements Serializable {

    /**
     * 经度
     */
    public double longitude;

    /**
     * 纬度
     */
    public double latitude;

    public LngLatBean() {
    }

    @Override
    public String toString() {
        return "LngLat{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    public LngLatBean(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
