/*
 * Retrofit endpoints, relative to the factory's base URL: a POST for account write-off and a GET
 * for the configuration list.
 */
package app.config.remote;

import com.pelrolia.ev.model.ResultBean;
import com.pelrolia.ev.model.ConfigsBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ConfigApi {


    @POST("crm/user/writeOff")
    public Call<ResultBean> writeOff();

    @GET("core/api/configuration/list")
    public Call<ResultBean<ConfigsBean>> getConfigurations();
}
