/*
 * A plain holder filled from parsed JSON, since no constructor or setter sets its fields; a key
 * absent from the JSON leaves its field null, and each getter returns that null or the list as
 * held.
 */
package com.pelrolia.ev.utils;

import java.util.List;

/**
 * One province of assets/three-level-area.json: its cities, each with its district names.
 */
public class AreaBean {

    private String name;
    private List<CityBean> children;

    public String getName() {
        return name;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
