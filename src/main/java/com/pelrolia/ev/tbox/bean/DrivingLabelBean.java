/*
 * Plain data holder with no behaviour; DrivingTagsBean keeps a list of these.
 */
package com.pelrolia.ev.tbox.bean;

public class DrivingLabelBean {
    //标签名称
    public String tagName;
    //命中次数
    public int count;

}
