/*
 * Generic reply wrapper with an int code, a message and an untyped data payload.
 */
package com.pelrolia.ev.tbox.bean;

public class TBoxBaseResponse {

    public int code;
    public String msg;
    public Object data;

}
