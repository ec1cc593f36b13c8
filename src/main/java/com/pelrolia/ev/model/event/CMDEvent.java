package com.pelrolia.ev.model.event;

/**
 * Posted on the EventBus for a pushed vehicle command result.
 */
public class CMDEvent {
}
