package app.sdk.callback;

import android.content.Context;

import com.vivo.car.networking.sdk.bean.OwnerVerificationArgs;

import app.log2.SharedPreferencesUtils;

/**
 * The head unit's tokens, and the user token of its owner-verification requests, kept where the
 * car-networking authorisation page (VivoWebView) keeps the account's tokens.
 */
public final class CarLinkAuth extends AuthCallback {

    private final Context context;

    public CarLinkAuth(Context context) {
        this.context = context;
    }

    @Override
    public void onToken(String tokenAccess, String tokenRefresh) {
        SharedPreferencesUtils.getInstance(context).putString("accessToken", tokenAccess);
        SharedPreferencesUtils.getInstance(context).putString("refreshToken", tokenRefresh);
    }

    @Override
    public void onOwnerVerify(VerificationArgs arguments, VerificationCallback callback) {
        if (arguments instanceof OwnerVerificationArgs) {
            SharedPreferencesUtils.getInstance(context).putString("accessToken", ((OwnerVerificationArgs) arguments).getAccessToken());
        }
    }
}
