/*
 * Base for action handlers, giving do-nothing defaults so each subclass overrides only the entry
 * points it serves.
 */
package app.sdk.action;

import android.os.Bundle;
import android.os.RemoteException;

import app.ResultCallback;

public class ActionHandler {
    /**
     * Queries get null unless a subclass overrides this.
     */
    public Bundle onQuery(String action, Bundle extras) throws RemoteException {
        return null;
    }

    public void onNotify(String action, Bundle extras) throws RemoteException {

    }

    public void onAction(String action, Bundle extras, ResultCallback callback) throws RemoteException {

    }

    public void onSimpleAction(String action, String value, ResultCallback callback) throws RemoteException {

    }
}
