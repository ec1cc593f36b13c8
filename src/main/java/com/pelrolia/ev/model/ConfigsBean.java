/*
 * Holds an insurance prompt's title and content as public fields, nested under an insurance entry.
 */
package com.pelrolia.ev.model;

public class ConfigsBean {

    public InsuranceBean insurance;

    public static class InsuranceBean {

        public String promptTitle;
        public String promptContent;
    }
}
