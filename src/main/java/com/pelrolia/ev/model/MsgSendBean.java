package com.pelrolia.ev.model;

/**
 * Answer to sending a verification message.
 */
public class MsgSendBean {
}
