/*
 * Paging parameters shared by the list responses; every field is an int that defaults to 0.
 */
package com.pelrolia.ev.tbox.bean;

public class PageBean {

    /**
     * 共计条数
     */
    public int totalCount;

    public int pageCount;

    public int pageIndex;
    public int pageSize;

    public int offset;

    public int limit;
}
