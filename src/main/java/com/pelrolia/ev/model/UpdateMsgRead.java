/*
 * Holds one public action code, 0 until assigned; only the default constructor exists.
 */
package com.pelrolia.ev.model;

public class UpdateMsgRead {
    public int action ;

}
