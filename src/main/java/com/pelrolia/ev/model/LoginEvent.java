/*
 * Carries one integer code, set in the constructor and still publicly writable.
 */
package com.pelrolia.ev.model;

public class LoginEvent {
    public int code;

    public LoginEvent(int code) {
        this.code = code;
    }
}
