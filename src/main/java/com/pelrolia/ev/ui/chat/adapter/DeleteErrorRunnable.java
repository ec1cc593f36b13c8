/*
 * On a failed delete it only closes the swiped menu, leaving the groups and the cache untouched.
 */
package com.pelrolia.ev.ui.chat.adapter;

class DeleteErrorRunnable implements Runnable {
    private final DeleteContactCallback callback;

    DeleteErrorRunnable(DeleteContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.confirmListener.menuBridge.closeMenu();
    }
}
