/*
 * One page of ChargingInfoBean records, with paging data in a PageBean.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.List;

/**
 * 补能充电记录
 */
public class ChargingListInfoBean {

    public List<ChargingInfoBean> chargingHistory;

    /**
     * 分页参数对象
     */
    public PageBean page;
}
