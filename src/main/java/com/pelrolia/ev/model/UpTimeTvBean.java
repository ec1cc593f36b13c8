/*
 * Wraps a single date string, set through the constructor and exposed as a public field.
 */
package com.pelrolia.ev.model;

public class UpTimeTvBean {
    public UpTimeTvBean(String date) {
        this.date = date;
    }

    public String date;
}
