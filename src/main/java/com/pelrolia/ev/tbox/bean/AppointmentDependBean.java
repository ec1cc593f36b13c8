/*
 * Plain holder for a check outcome, storing the result and the failure reason as strings.
 */
package com.pelrolia.ev.tbox.bean;

public class AppointmentDependBean {
    public String checkRes; // 检测结果
    public String failedReason; // 失败原因

    public AppointmentDependBean() {
    }

    public AppointmentDependBean(String checkRes, String failedReason) {
        this.checkRes = checkRes;
        this.failedReason = failedReason;
    }
}
