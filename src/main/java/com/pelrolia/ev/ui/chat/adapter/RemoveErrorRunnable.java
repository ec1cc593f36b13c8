/*
 * On a failed delete it only closes the swiped menu; the groups and the friend cache stay as they
 * were.
 */
package com.pelrolia.ev.ui.chat.adapter;

class RemoveErrorRunnable implements Runnable {
    final RemoveContactCallback callback;

    RemoveErrorRunnable(RemoveContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.confirmListener.menuBridge.closeMenu();
    }
}
