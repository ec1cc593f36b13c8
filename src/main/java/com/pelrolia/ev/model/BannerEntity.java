/*
 * Holds one banner's image, link, title and integer type. Four constructors fill these fields in
 * that order, and only the image has a getter and setter.
 */
package com.pelrolia.ev.model;

public class BannerEntity {
    public String Image;
    public String url;
    public String title;
    public int type;

    public BannerEntity(String image, String url, String title,int type) {
        this.Image = image;
        this.url = url;
        this.title = title;
        this.type =type;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    /**
     * Shorter constructors leave the trailing fields at their defaults: null for strings and 0 for
     * type.
     */
    public BannerEntity(String image, String url, String title) {
        this.Image = image;
        this.url = url;
        this.title = title;
    }

    public BannerEntity(String image, String url) {
        this.Image = image;
        this.url = url;
    }

    public BannerEntity(String image) {
        this.Image = image;
    }
}
