/*
 * Plain holder for a single string execution result.
 */
package com.pelrolia.ev.tbox.bean;

public class ChargingDependBean {

    /**
     * 执行结果
     */
    public String result;
}
