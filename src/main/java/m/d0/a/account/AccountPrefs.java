/*
 * Static accessors over the default SPUtils store for three values: a log display flag, the last
 * logged-in account id and the no-vehicle ad text.
 */
package m.d0.a.account;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Account related data saving
 */
public class AccountPrefs {
    public static boolean isShowDidiLog() {
        return SPUtils.getInstance().getBoolean("key.show.didi.log", false);
    }

    public static void setShowDidiLog(boolean show) {
        SPUtils.getInstance().put("key.show.didi.log", show, false);
    }

    //记录登录成功后的账号id
    public static void setLoginAccountId(String accountId) {
        SPUtils.getInstance().put("key.login.account.id", accountId);
    }

    public static String getLoginAccountId() {
        // Returns "" when nothing is stored, which AccountLoginListener treats as having no
        // previous account.
        return SPUtils.getInstance().getString("key.login.account.id", "");
    }

    public static void setNoVehAd(String ad) {
        // An empty ad is ignored, so this setter never clears a stored value.
        if (TextUtils.isEmpty(ad)) {
            return;
        }
        SPUtils.getInstance().put("key.no.veh.ad", ad, false);
    }

    public static String getNoVehAd() {
        return SPUtils.getInstance().getString("key.no.veh.ad");
    }
}
