/*
 * Answers every query and action, whatever its name, with one fixed Bundle holding the SDK version
 * code and name.
 */
package app.sdk.action;

import android.os.Bundle;
import android.os.RemoteException;

import app.ResultCallback;

public final class VersionHandler extends ActionHandler {
    public Bundle versionInfo;

    public VersionHandler() {
        // Built once, and the same instance goes to every caller, so a caller that changes it
        // changes later replies.
        versionInfo = new Bundle();
        versionInfo.putInt("SDK_VERSION_CODE", 25);
        versionInfo.putString("SDK_VERSION_NAME", "2.5");
    }

    @Override
    public Bundle onQuery(String action, Bundle extras) throws RemoteException {
        return versionInfo;
    }

    @Override
    public void onAction(String action, Bundle extras, ResultCallback callback) throws RemoteException {
        // The callback must be non-null here.
        callback.onResult(versionInfo);
    }

    @Override
    public void onSimpleAction(String action, String value, ResultCallback callback) throws RemoteException {
        callback.onResult(versionInfo);
    }
}
