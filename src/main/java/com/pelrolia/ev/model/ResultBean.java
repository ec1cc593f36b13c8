/*
 * Generic response wrapper pairing a typed data payload with a result code and message.
 */
package com.pelrolia.ev.model;

public class ResultBean<T> {
    public T data;
    public int resultCode;
    public String resultMsg;
}
