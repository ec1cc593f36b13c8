/*
 * Reply wrapper whose body type is set by T, with errors reported through errorcode.
 */
package com.pelrolia.ev.tbox.bean;

public class TBoxMqttBaseResponse<T> {
    public int payload_type;
    public int errorcode;
    public String msg;
    public T body;
}
