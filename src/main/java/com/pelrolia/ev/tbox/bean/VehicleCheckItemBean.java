/*
 * One row of a check list, marked either as a header or as an item.
 */
package com.pelrolia.ev.tbox.bean;

/**
 * 车子检查标记类
 *
 */
public class VehicleCheckItemBean {

    public String name;

    public String content;  // 内容
    public boolean normal;

    public boolean header;  // 是否标题
}
