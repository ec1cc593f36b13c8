/*
 * Holds a remote-control password with an absolute expiry time in epoch milliseconds.
 */
package com.pelrolia.ev.tbox;

/**
 * 远控密码
 */
public class RemoteCtrlPwd {

    /**
     * 12 × 60 × 60 × 1000 = 43 200 000 ms; the one-argument constructor sets the expiry this far
     * past the current time.
     */
    private static final long TIME_INTERVAL = 12 * 60 * 60 * 1000L;
    public String pwd = "";
    public long expired = 0;

    public RemoteCtrlPwd(String pwd) {
        this.pwd = pwd;
        this.expired = System.currentTimeMillis() + TIME_INTERVAL;
    }

    public RemoteCtrlPwd(String pwd, long expired) {
        this.pwd = pwd;
        this.expired = expired;
    }

}
