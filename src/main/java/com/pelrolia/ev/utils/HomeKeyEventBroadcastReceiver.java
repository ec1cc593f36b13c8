/*
 * Holds one listener, fixed at construction, and calls it from onReceive; for each broadcast it
 * checks the action and then the reason extra. Each matching broadcast gives exactly one listener
 * call, and anything else gives none.
 */
package com.pelrolia.ev.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.nav.HomeKeyMonitor;

/**
 * Turns the system's "close system dialogs" broadcast into home key presses: reason "homekey" is
 * a short press, "recentapps" a long one.
 */
public class HomeKeyEventBroadcastReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final HomeKeyMonitor.HomeKeyListener listener;

    public HomeKeyEventBroadcastReceiver(HomeKeyMonitor.HomeKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener there is nobody to tell, and broadcasts with other actions are ignored,
        // so registering the receiver for more actions changes nothing.
        if (listener == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        // A missing extra gives null, and the constant-first equals calls below then simply match
        // nothing, so no listener method is called.
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
            listener.onHomeKeyShortPressed();
        } else if (SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            listener.onHomeKeyLongPressed();
        }
    }
}
