package com.pelrolia.ev.action;

/**
 * A screen that carries out car actions picked in the action list: CarActionUtil holds the one
 * that is shown.
 */
public interface IAction {

    void onCarAction(String key, String value);

    void toPassword(String key, String value);
}
