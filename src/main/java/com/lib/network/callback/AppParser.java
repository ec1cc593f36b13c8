/*
 * Reads the error code, message and data from responses whose body is a ResultBean;
 * HttpConfig.Options installs it as the default ModelParser.
 */
package com.lib.network.callback;

import androidx.annotation.RestrictTo;

import com.lib.netcore.callback.ModelParser;
import com.pelrolia.ev.model.ResultBean;
import com.lib.netcore.listenter.RequestListener;
import com.blankj.utilcode.util.GsonUtils;

import retrofit2.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class AppParser extends ModelParser<ResultBean> {

    public AppParser() {

    }

    @Override
    public int getErrorCode(Response<ResultBean> response) {
        if (response != null) {
            Object body = response.body();
            if (body != null && body instanceof ResultBean) {
                ResultBean bean = (ResultBean) body;
                return covertErrorCode(bean.resultCode);
            }
        }
        // Returned when the response or its body is missing, or the body isn't a ResultBean;
        // getErrorMsg returns an empty string in the same cases.
        return -1000001;
    }

    @Override
    public String getErrorMsg(Response<ResultBean> response) {
        if (response != null) {
            Object body = response.body();
            if (body != null && body instanceof ResultBean) {
                ResultBean bean = (ResultBean) body;
                return bean.resultMsg;
            }
        }
        return "";
    }

    @Override
    public ResultBean parseResultBean(Response response, RequestListener listener) {
        // response and its body must be non-null, because the non-ResultBean branch calls toString
        // on the body.
        Object object = response.body();
        ResultBean bean;
        if (object instanceof ResultBean) {
            bean = (ResultBean) object;
            bean.data = super.parseData(bean.data, listener);
        } else {
            // A body of another type is turned into a ResultBean by parsing its toString text as
            // JSON, so that text must be a JSON object shaped like ResultBean.
            bean = GsonUtils.fromJson(object.toString(), ResultBean.class);
            bean.data = super.parseData(bean.data, listener);
        }
        return bean;
    }

    /**
     * Each case returns the value it matched and default returns code, so the result always equals
     * code.
     */
    private int covertErrorCode(int code) {
        switch (code) {
            case 0:
                return AppErrorCode.SUCCESS;
            case 1:
                return AppErrorCode.FAILURE;
            case 501:
                return AppErrorCode.TOKEN_INVALID;
            case 10:
                return AppErrorCode.APP_UPGRADE;
            default:
                return code;
        }
    }

}
