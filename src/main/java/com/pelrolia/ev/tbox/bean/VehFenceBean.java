/*
 * Holds one geofence: centre as latitude/longitude strings, a float radius, and the switch and
 * time window as strings.
 */
package com.pelrolia.ev.tbox.bean;

public class VehFenceBean {

    public String vin;
    public long id;
    public String name;
    public String latitude;
    public String longitude;
    public float radius;
    public String fenceSwitch;
    public String startTime;
    public String endTime;

}
