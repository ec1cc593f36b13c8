/*
 * Retrofit endpoints for marking all notices of one module read, with the module substituted into
 * the path, and for fetching the encrypted storage config that ConfigRepository decrypts.
 */
package app.config.remote;

import com.pelrolia.ev.model.ResultBean;
import com.pelrolia.ev.model.OBSConfigBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NoticeApi {

    @POST("core/api/notice-msg/read-all/{noticeModule}")
    public Call<ResultBean> markAllRead(@Path(value = "noticeModule") String noticeModule);

    @GET("core/api/sts")
    Call<ResultBean<OBSConfigBean>> getObsConfig();

}
