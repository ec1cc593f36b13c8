/*
 * Reuses every month-report field unchanged for year reports.
 */
package com.pelrolia.ev.tbox.bean;

public class VehYearReportBean extends VehMonthReportBean {


}
