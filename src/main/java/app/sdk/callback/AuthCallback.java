/*
 * Abstract receiver for token delivery and owner-verification requests, called by the token and
 * verification handlers.
 */
package app.sdk.callback;

public abstract class AuthCallback {
    public abstract void onToken(String tokenAccess, String tokenRefresh);
    public abstract void onOwnerVerify(VerificationArgs arguments, VerificationCallback callback);

    public interface VerificationArgs {
    }

    public interface VerificationCallback {
    }
}
