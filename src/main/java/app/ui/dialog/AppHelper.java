/*
 * Static helpers shared by UI code: building an empty-state view, closing a BottomDialog through
 * its inner dialog, sending logged-out users to the login screen, AES text encryption and
 * decryption, and fetching remote configuration into AppConfig. encryptAes and decryptAes both get
 * their key from getAesKey, which derives it from the device id once and reuses it through
 * cachedKey until that field is cleared. The other methods stand alone, and none needs another to
 * be called first.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.aac.R;
import com.lib.netcore.listenter.RequestListener;
import com.pelrolia.ev.model.ResultBean;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.pelrolia.ev.model.ConfigsBean;
import com.pelrolia.ev.ui.login.LoginActivity;

import app.config.AppConfig;
import app.config.remote.ApiProvider;
import app.nav.UserSession;

import me.curzbin.library.BottomDialog;

public class AppHelper {

    /**
     * Entry point for startup code; it only starts the asynchronous fetch done by loadAppConfig.
     */
    public static void initAppConfig() {
        loadAppConfig();
    }

    public static View createEmptyView(Context context, int resId, String text) {
        // Inflated without a parent, so the layout's root layout params do not apply until the
        // caller adds the view to a container.
        View view = LayoutInflater.from(context).inflate(com.pelrolia.ev.R.layout.layout_empty_hint, null);
        TextView emptyText = view.findViewById(com.pelrolia.ev.R.id.empty_desc);
        ImageView iconView = view.findViewById(R.id.empty_icon);
        // A resId of 0 keeps whatever icon the layout itself defines.
        if (resId != 0) iconView.setBackgroundResource(resId);
        emptyText.setText(text);
        return view;
    }


    public static void dismissDialog(@Nullable BottomDialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            // The inner Dialog is read by reflection from the field named customDialog; if that
            // field is absent or of another type, the exception is printed and nothing is
            // dismissed.
            Dialog customDialog = (Dialog) ReflectUtils.reflect(dialog).field("customDialog").get();
            if (customDialog != null && customDialog.isShowing()) customDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when the user was not logged in and the login screen was launched, and false
     * when already logged in, in which case nothing happens.
     */
    public static boolean redirectToLoginIfNeeded(Context context, int reqCode) {
        boolean isLoggedIn = UserSession.isLoggedIn();
        if (!isLoggedIn) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("key.login.succ.need.jump", false);
            // An Activity can receive the login result under reqCode; any other Context has no
            // result channel and, by Android rules, needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, reqCode);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }


    /**
     * Expects Base64 ciphertext made by encryptAes with the same key; on any failure the input
     * string is returned unchanged instead of an error.
     */
    public static String decryptAes(String original) {
        String decrypted = original;
        String key = getAesKey();
        try {
            byte[] bytes = EncryptUtils.decryptBase64AES(
                    original.getBytes("UTF-8"), key.getBytes("UTF-8"), "AES/ECB/PKCS5Padding", null);
            decrypted = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Returns the ciphertext as Base64 text, or the input unchanged if encryption throws.
     */
    public static String encryptAes(String original) {
        String encrypted = original;
        String key = getAesKey();
        try {
            byte[] bytes = EncryptUtils.encryptAES2Base64(
                    original.getBytes("UTF-8"), key.getBytes("UTF-8"), "AES/ECB/PKCS5Padding", null);
            encrypted = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    public static String getFileProviderAuthority() {
        // Built from the running package name, e.g. com.example.app gives
        // com.example.app.fileprovider.
        return AppUtils.getAppPackageName() + ".fileprovider";
    }

    /**
     * Filled on the first call to getAesKey; a null or empty value makes the next call compute the
     * key again.
     */
    public static String cachedKey;

    // Uses the device id as key (falls back to a default), padded or cut to 32 characters
    public static String getAesKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            String key = "AES_KEY_PLACEHOLDER";
            try {
                String uniqueDeviceId = DeviceUtils.getUniqueDeviceId();
                if (!TextUtils.isEmpty(uniqueDeviceId)) {
                    key = uniqueDeviceId;
                }
            } catch (Exception ignored) {

            }
            // Example: a 20-character device id gets twelve '0' characters appended, and a
            // 40-character one keeps only its first 32.
            if (key.length() != 32) {
                if (key.length() > 32) {
                    key = key.substring(0, 32);
                } else {
                    StringBuffer sb = new StringBuffer(key);
                    int len = 32 - key.length();
                    for (int i = 0; i < len; i++) {
                        sb.append("0");
                    }
                    key = sb.toString();
                }
            }
            cachedKey = key;
        }
        return cachedKey;
    }

    /**
     * Asynchronous: AppConfig.configs is replaced only when the request succeeds, with null if the
     * response itself is null; on failure the previous value stays and an error is logged.
     */
    public static void loadAppConfig() {
        LogUtils.w("MainApp", "init app configs...");
        ApiProvider.getConfigurations(new RequestListener<ResultBean<ConfigsBean>>() {
            @Override
            public void onSuccess(ResultBean<ConfigsBean> response) {
                AppConfig.configs = response != null ? response.data : null;
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("MainApp", "getAppConfiguration failure, code:" + code + " msg:" + msg);
            }
        });
    }

}
