/*
 * Holds one title and value string pair, both public and set by the constructor.
 */
package com.pelrolia.ev.model;

public class CarStatsBean {

    public String title;
    public String value;

    public CarStatsBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

}
