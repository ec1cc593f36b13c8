package com.pelrolia.ev.model.event;

/**
 * Posted on the EventBus when the link to the vehicle's Tbox goes up or down.
 */
public class TboxConnectEvent {
    public final boolean connected;

    public TboxConnectEvent(boolean connected) {
        this.connected = connected;
    }
}
