/*
 * Holds a new post body written through setters only; imgs takes an ArrayList, not any List, so
 * callers must pass that concrete type.
 */
package com.pelrolia.ev.model;

import java.util.ArrayList;

/**
 * New post request body.
 */
public class PostBean {
    private String title;
    private String content;
    private ArrayList<String> imgs;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }
}
