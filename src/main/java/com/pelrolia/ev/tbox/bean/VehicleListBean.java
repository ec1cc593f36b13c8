/*
 * Lists of bound and granted vehicles, each with its own paging data.
 */
package com.pelrolia.ev.tbox.bean;

import java.util.List;

public class VehicleListBean {
    public List<VehicleBindBean> bindDtos;
    public List<VehicleBindBean> grantDtos;
    public PageBean page;
    public PageBean grantPage;
}
