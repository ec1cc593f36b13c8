/*
 * Wraps the list of DrivingLabelBean entries as one response object.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.List;

public class DrivingTagsBean {
    public List<DrivingLabelBean> tags;
}
