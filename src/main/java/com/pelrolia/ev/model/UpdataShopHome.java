/*
 * Carries one result code, set only through the constructor.
 */
package com.pelrolia.ev.model;

public class UpdataShopHome {

    public int mResultCode;

    public UpdataShopHome(int mResultCode) {
        this.mResultCode = mResultCode;
    }
}
