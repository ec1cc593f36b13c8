/*
 * Carries a single open flag that is set at construction and stays publicly mutable.
 */
package com.pelrolia.ev.model;

public class AirPush {
    public boolean isOpen = false;
    public AirPush(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
