/*
 * Holds a group header's title and whether the header is shown.
 */
package com.lib.widget.gprv;

/**
 * @Description ：标题区域头
 */
public class GroupHeader {

    public boolean show = true;
    public String title;

    /**
     * The no-argument constructor hides the header, overriding the field default of true; the
     * title-only constructor always shows it.
     */
    public GroupHeader() {
        show = false;
    }

    public GroupHeader(boolean show) {
        this.show = show;
    }

    public GroupHeader(String title) {
        this.title = title;
        this.show = true;
    }

    public GroupHeader(boolean show, String title) {
        this.show = show;
        this.title = title;
    }
}
