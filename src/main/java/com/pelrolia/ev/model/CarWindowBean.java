/*
 * Holds the reported state of each door and window, the front left lock, the sunroof and the trunk
 * as strings, with one plain getter and setter per field. Nothing is parsed or validated: each
 * value is kept exactly as given, and a field that is never set stays null. Callers therefore
 * compare or parse the strings themselves.
 */
package com.pelrolia.ev.model;

/**
 * Unlike the int status fields in CarStats.DataBean, each part here is a String, so a value such
 * as "1" must be compared as text, not as a number.
 */
public class CarWindowBean {
    private String blDoor; // 后排左侧车门
    private String blwindow; // 后排左侧车窗
    private String brDoor; // 后排右侧车门
    private String brwindow; // 后排右侧车窗
    private String flDoor; // 前排左侧车门
    private String fllock; // 前排左侧门锁
    private String flwindow; // 前排左侧车窗
    private String frDoor; // 前排右侧车门
    private String frwindow; // 前排右侧车窗
    private String sunroof; // 天窗
    private String trunk; // 后备箱

    /**
     * Returns null if setBlDoor has never been called; the other getters behave the same way for
     * their fields.
     */
    public String getBlDoor() {
        return blDoor;
    }

    public String getBlwindow() {
        return blwindow;
    }

    public String getBrDoor() {
        return brDoor;
    }

    public String getBrwindow() {
        return brwindow;
    }

    public String getFlDoor() {
        return flDoor;
    }

    public String getFllock() {
        return fllock;
    }

    public String getFlwindow() {
        return flwindow;
    }

    public String getFrDoor() {
        return frDoor;
    }

    public String getFrwindow() {
        return frwindow;
    }

    public String getSunroof() {
        return sunroof;
    }

    public String getTrunk() {
        return trunk;
    }

    public void setBlDoor(String blDoor) {
        this.blDoor = blDoor;
    }

    public void setBlwindow(String blwindow) {
        this.blwindow = blwindow;
    }

    public void setBrDoor(String brDoor) {
        this.brDoor = brDoor;
    }

    public void setBrwindow(String brwindow) {
        this.brwindow = brwindow;
    }

    public void setFlDoor(String flDoor) {
        this.flDoor = flDoor;
    }

    public void setFllock(String fllock) {
        this.fllock = fllock;
    }

    public void setFlwindow(String flwindow) {
        this.flwindow = flwindow;
    }

    public void setFrDoor(String frDoor) {
        this.frDoor = frDoor;
    }

    public void setFrwindow(String frwindow) {
        this.frwindow = frwindow;
    }

    public void setSunroof(String sunroof) {
        this.sunroof = sunroof;
    }

    public void setTrunk(String trunk) {
        this.trunk = trunk;
    }
}
