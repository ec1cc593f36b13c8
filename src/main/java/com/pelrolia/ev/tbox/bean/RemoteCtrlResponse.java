/*
 * Holds a remote-command reply: vehicle, result code, message, command and send identifiers.
 */
package com.pelrolia.ev.tbox.bean;

public class RemoteCtrlResponse {

    public String vin;
    public String code;
    public String message;
    public String cmdCode;
    public String sendId;
    public String filedReason;
    public long time;

}
