/*
 * Passes owner-verification arguments from the action Bundle to the car service registered with
 * CarLinkManager; with no service registered, nothing happens.
 */
package app.sdk.action;

import android.os.Bundle;
import android.os.RemoteException;

import com.vivo.car.networking.sdk.bean.OwnerVerificationArgs;

import app.ResultCallback;
import app.sdk.CarLinkManager;
import app.sdk.callback.AuthCallback;
import app.log2.Logger;

public final class OwnerVerificationHandler extends ActionHandler {

    @Override
    public void onAction(String action, Bundle extras, ResultCallback callback) throws RemoteException {
        if (extras == null) {
            return;
        }
        Logger.info("OwnerVerification", "on start owner verify");
        AuthCallback carService = CarLinkManager.getInstance().getCarService();
        if (null != carService) {
            // Unparceling a type from this package needs a loader that can see it, so the Bundle
            // is given this class's loader first.
            extras.setClassLoader(OwnerVerificationHandler.class.getClassLoader());
            // A missing key yields null, which is still passed to onOwnerVerify.
            OwnerVerificationArgs args = (OwnerVerificationArgs) extras.getParcelable("OWNER_VERIFICATION_ARGS");
            carService.onOwnerVerify(args, new AuthCallback.VerificationCallback() {
            });
        }
    }
}
