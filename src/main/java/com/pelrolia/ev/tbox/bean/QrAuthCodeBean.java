/*
 * Scanned content plus a uuid; the two constants give the type strings this class defines.
 */
package com.pelrolia.ev.tbox.bean;

/**
 * 扫一扫条形码
 */
public class QrAuthCodeBean {

    public static final String TYPE_CODE = "CODE";
    public static final String TYPE_TEXT = "TEXT";

    public String content;

    public String type;

    public String uuid;

}
