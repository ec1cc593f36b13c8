/*
 * Carries an action code and user name; the empty constructor leaves them 0 and null.
 */
package com.pelrolia.ev.model;

public class UpdataMsg {

    public int action ;
    public String userName;

    public UpdataMsg() {
    }

    public UpdataMsg(int action, String userName) {
        this.action = action;
        this.userName = userName;
    }
}
