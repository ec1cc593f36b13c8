/*
 * Callback that receives the context, whether a user was already logged in, and the new account
 * id.
 */
package m.d0.a.account;

import android.content.Context;

public interface AccountChangeListener {
    void onAccountChanged(Context context, boolean oldLoggedIn, String newAccountId);
}
