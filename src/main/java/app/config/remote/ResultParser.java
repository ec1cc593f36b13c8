/*
 * ModelParser that turns raw response data into model objects with Gson. It also gives the network
 * layer an error code and message taken from each ResultBean. parseObject reads a ResponseBody in
 * full as text in its declared charset, and converts any other data with toString().
 */
package app.config.remote;

import android.annotation.SuppressLint;

import com.lib.netcore.callback.ModelParser;
import com.pelrolia.ev.model.ResultBean;
import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 做错误处理统一拦截
 */
@SuppressLint("RestrictedApi")
public class ResultParser extends ModelParser<ResultBean> {

    public static final Charset UTF8 = Charset.forName("UTF-8");


    @Override
    public int getErrorCode(ResultBean resultBean) {
        // 没有相关网络错误code 返回code值
        if (resultBean == null)
            return -1000001;
        return covertErrorCode(resultBean.resultCode);
    }

    @Override
    public String getErrorMsg(ResultBean resultBean) {
        // 没有相关网络错误msg 返回msg信息
        if (resultBean == null) {
            // A null bean yields an empty message, never null.
            return "";
        }
        return resultBean.resultMsg;
    }

    public final String readBody(ResponseBody responseBody) {
        String result = "";
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        try {
            // Requesting Long.MAX_VALUE bytes makes the source buffer the whole body. An
            // IOException is printed, and whatever was buffered is still read.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.getBuffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                // Uses the Content-Type charset when one is declared, otherwise UTF-8; an
                // unsupported charset name leaves UTF-8 in place.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        // Only a length of exactly 0 skips reading; an unknown length of -1 still reads. Reading a
        // clone leaves the source buffer itself unconsumed.
        if (contentLength != 0) {
            result = buffer.clone().readString(charset);
        }
        return result;
    }

    @Override
    public Object parseObject(Object data, Type oType) {
        if (data instanceof ResponseBody) {
            data = readBody((ResponseBody) data);
        } else {
            data = data.toString();
        }
        return GsonUtils.fromJson((String) data, oType);
    }

    /**
     * Only 2005 is remapped, to 501. The codes 0 and 1 and every other code pass through
     * unchanged; for example, 404 stays 404.
     */
    public final int covertErrorCode(int oldCode) {
        int newCode = 0;
        switch (oldCode) {
            case 0: {
                newCode = 0;
                break;
            }
            case 1: {
                newCode = 1;
                break;
            }
            case 2005: {
                newCode = 501;
                break;
            }
            default:
                newCode = oldCode;
                break;
        }
        return newCode;
    }
}
