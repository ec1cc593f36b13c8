/*
 * Calls notice and storage-config endpoints through a lazily built NoticeApi. fetchObsConfig
 * receives an encrypted content string, picks one of two AES keys by SwitchConfig.isEnabled(), and
 * decrypts the string. It then parses the JSON into OBSConfigBean, stores the result in
 * AppConfig.obsConfig and passes it to the callback. A failed request or an empty response reaches
 * the callback as null and leaves AppConfig.obsConfig unchanged.
 */
package app.config.remote;

import android.text.TextUtils;

import com.lib.netcore.HttpRequestManager;
import com.lib.netcore.listenter.RequestListener;
import com.lib.network.RetrofitFactory;
import com.pelrolia.ev.model.ResultBean;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.pelrolia.ev.model.OBSConfigBean;

import app.config.AppConfig;
import app.ui.dialog.SwitchConfig;
import app.ui.dialog.ValueCallback2;

import retrofit2.Call;

public class ConfigRepository {

    public static NoticeApi api;


    /**
     * The module name becomes a path segment, so each call marks the notices of one module only.
     */
    public static void markNoticesRead(String noticeModule, RequestListener<ResultBean> listener) {
        Call<ResultBean> call = getApi().markAllRead(noticeModule);
        HttpRequestManager.getInstance().enqueue(call, listener);
    }


    /**
     * Synchronized lazy creation, so that concurrent first callers share one NoticeApi proxy.
     */
    public static synchronized NoticeApi getApi() {
        if (api == null) {
            api = RetrofitFactory.get().create(NoticeApi.class);
        }
        return api;
    }

    public static void fetchObsConfig( ValueCallback2<OBSConfigBean> callback) {
        Call<ResultBean<OBSConfigBean>> call = getApi().getObsConfig();
        HttpRequestManager.getInstance().enqueue( call, new RequestListener<ResultBean<OBSConfigBean>>() {
            @Override
            public void onSuccess(ResultBean<OBSConfigBean> resultBean) {
                // Both the envelope and its data must be present; otherwise the callback gets null
                // and nothing is stored.
                if (resultBean != null && resultBean.data != null) {

                    String key ;

                    // The key is chosen on each response, so toggling SwitchConfig affects the
                    // next fetch.
                    if (SwitchConfig.isEnabled()){
                        key = "PLACEHOLDER_AES_KEY_ONE_00000000";

                    }else{
                        key  =  "PLACEHOLDER_AES_KEY_TWO_00000000";
                    }

                    OBSConfigBean obsConfigBean2 =   GsonUtils.fromJson(
                           decryptConfig(key, resultBean.data.content)
                            , OBSConfigBean.class);
                     // The global value is written before the callback runs, so the callback can
                     // already read AppConfig.obsConfig.
                     AppConfig.obsConfig = obsConfigBean2;
                    ValueCallback2<OBSConfigBean> valueCallback = callback;
                    if ( valueCallback != null){
                        valueCallback. onValue(obsConfigBean2);
                    }
                } else if (callback != null) {
                    callback.onValue(null);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                String message = code + "," + msg;
                // The error code and message are not passed on; the callback only sees null.
                ValueCallback2<OBSConfigBean> valueCallback = callback;
                if ( valueCallback != null){
                    valueCallback.onValue(null);
                }
            }
        });
    }


    /**
     * Returns its input unchanged when either argument is empty, so empty content passes through
     * as-is.
     */
    public static String decryptAes(String decryptKeyForConfig, String encry) {
        String result = encry ;

        if (TextUtils.isEmpty(encry) || TextUtils.isEmpty(decryptKeyForConfig)){
            return result;
        }

        // The input is Base64-decoded, then decrypted with AES/ECB/PKCS5Padding and no IV. The key
        // bytes must be 16, 24 or 32 long to form a valid AES key.
        byte[] decryptBytes = EncryptUtils.decryptBase64AES(encry.getBytes(), decryptKeyForConfig.getBytes(),
                "AES/ECB/PKCS5Padding", null);
        // A null result from the decryption yields null rather than the input; bytes are decoded
        // with the platform default charset.
        result = decryptBytes == null ? null : new String(decryptBytes);

        return result;
    }

    /**
     * Forwards to decryptAes unchanged.
     */
    public static  String decryptConfig(String decryptKeyForConfig, String encry) {
        encry = decryptAes( decryptKeyForConfig, encry);

        return encry;
    }

}
