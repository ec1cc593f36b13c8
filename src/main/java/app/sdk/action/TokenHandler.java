/*
 * Hands the access and refresh tokens carried in the action's Bundle to the car service registered
 * with CarLinkManager.
 */
package app.sdk.action;

import android.os.Bundle;
import android.os.RemoteException;

import app.ResultCallback;
import app.sdk.CarLinkManager;
import app.sdk.callback.AuthCallback;
import app.log2.Logger;

public final class TokenHandler extends ActionHandler {
    @Override
    public void onAction(String action, Bundle extras, ResultCallback callback) throws RemoteException {
        if (extras == null) {
            return;
        }

        // Missing keys yield null tokens, which are still passed on.
        String tokenAccess = extras.getString("TOKEN_ACCESS");
        String tokenRefresh = extras.getString("TOKEN_REFRESH");
        Logger.info("TokenProcessor", "onGet Token");

        AuthCallback carService = CarLinkManager.getInstance().getCarService();
        // With no car service registered, the tokens are dropped without error.
        if (null != carService) {
            carService.onToken(tokenAccess, tokenRefresh);
        }
    }
}
