/*
 * One page of FenceAlertBean entries, with paging data in a PageBean.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.List;

public class FenceAlertListBean {
    public List<FenceAlertBean> fenceAlerts;
    /**
     * 分页参数对象
     */
    public PageBean page;
}
