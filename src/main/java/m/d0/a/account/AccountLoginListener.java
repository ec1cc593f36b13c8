/*
 * Reacts to a change only when a user was already logged in: it stores the new account id and
 * switches the app account cache when the old id differs.
 */
package m.d0.a.account;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pelrolia.ev.common.AppAccountCacheManager;

public class AccountLoginListener implements AccountChangeListener {
    @Override
    public void onAccountChanged(Context context, boolean oldLoggedIn, String newAccountId) {
        if (oldLoggedIn) {
            String oldAccountId = AccountPrefs.getLoginAccountId();
            AccountPrefs.setLoginAccountId(newAccountId);
            // A stored id of "" followed by a new id "u1" stores u1 without switching; a stored
            // "u1" followed by "u2" triggers a switch.
            if (!TextUtils.equals(oldAccountId, newAccountId) && !TextUtils.isEmpty(oldAccountId)) {
                notifyAccountChanged(context, oldAccountId, newAccountId);
            }
        }
    }


    /**
     * The account ids are not used here; the method logs the change and switches the account cache
     * for the context.
     */
    public final void notifyAccountChanged(Context context, String oldAccountId, String newAccountId) {
        LogUtils.i("AccountLoginListener", "==================== on account changed ==========================");
        AppAccountCacheManager.switchAppAccount(context);
    }
}
