/*
 * Builds Retrofit calls for account write-off and the configuration list from one lazily created
 * ConfigApi. It hands each call to HttpRequestManager to enqueue. Only writeOff passes a Context
 * along.
 */
package app.config.remote;

import android.content.Context;

import com.lib.netcore.HttpRequestManager;
import com.lib.netcore.listenter.RequestListener;
import com.lib.network.RetrofitFactory;
import com.pelrolia.ev.model.ResultBean;
import com.pelrolia.ev.model.ConfigsBean;

import retrofit2.Call;

public class ApiProvider {

    public static ConfigApi api;


    public static void writeOff(Context context, RequestListener listener) {
        Call<ResultBean> call = getApi().writeOff();
        HttpRequestManager.getInstance().enqueue(context, call, listener);
    }

    public static void getConfigurations( RequestListener<ResultBean<ConfigsBean>> requestListener) {

        Call<ResultBean<ConfigsBean>> call = getApi().getConfigurations();
        HttpRequestManager.getInstance().enqueue( call, requestListener);
    }

    /**
     * Synchronized so that concurrent first calls create only one ConfigApi; later calls return
     * the cached instance.
     */
    public static synchronized ConfigApi getApi() {
        if (api == null) {
            api = RetrofitFactory.get().create(ConfigApi.class);
        }
        return api;
    }
}
