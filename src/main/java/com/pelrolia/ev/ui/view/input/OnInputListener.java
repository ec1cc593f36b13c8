/*
 * Callbacks an input view raises to send text, switch state, dismiss or go back.
 */
package com.pelrolia.ev.ui.view.input;

public interface OnInputListener {
    void onCanceledOnTouchOutside();

    void onSendMessage(String object);

    void onSwithPager();

    void onBackPressed();

    void onSwithInputState(boolean state);
}
