/*
 * Builds the request bodies for five vehicle-authorisation calls and sends each through the
 * inherited sender. Each method reads its URL from ApiUrls and fills a JSONObject with the
 * caller's fields. It then passes that object and the URL through buildSignedBody and posts the
 * result with the caller's token as request type 2 and the given callback. Every method returns
 * true once the request is handed off, so the server's outcome arrives only through the callback.
 */
package app.api;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.HttpCallback;
import app.config2.ApiUrls;

public class VehicleRequestApi extends BaseApi {

    public VehicleRequestApi() {
    }

    /**
     * Returns the shared instance. The holder class is initialised on the first call, so the
     * instance is created lazily and only once.
     */
    public static VehicleRequestApi getQosLevels() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {

        public static final VehicleRequestApi INSTANCE = new VehicleRequestApi();
    }

    /**
     * Sends the nickname under both "nickname" and "nickName", and temToken under both "code" and
     * "grantCode". Both nickname keys are left out when nickName is null or empty.
     */
    public boolean requestAuthCode(String token, String userId, String userPhone, String nickName,
            String temToken, String source, HttpCallback mCallback) {
        String insureUrl = ApiUrls.getInstance().getActivationGrantUrl();
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("userPhone", userPhone);
            if (nickName != null && nickName.length() > 0) {
                params.put("nickname", nickName);
                params.put("nickName", nickName);
            }
            params.put("code", temToken);
            params.put("grantCode", temToken);
            params.put("source", source);
        } catch (JSONException e) {
            // A failed put is only printed, so the body is still sent with whatever fields were
            // set before it.
            e.printStackTrace();
        }

        String securityJsonStr = buildSignedBody(params.toString(), insureUrl, true);
        sender.postHttp(insureUrl, securityJsonStr, token, 2, mCallback);
        return true;
    }

    /**
     * Posts to the grant-get URL; "nickname" is included only when nickName is non-empty.
     */
    public boolean requestVehicleBind(String token, String userId, String vin, String nickName,
            String source, HttpCallback mCallback) {
        String insureUrl = ApiUrls.getInstance().getGrantGetUrl();
        JSONObject params = new JSONObject();
        try {
            params.put("vin", vin);
            params.put("userId", userId);
            if (nickName != null && nickName.length() > 0) {
                params.put("nickname", nickName);
            }
            params.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String securityJsonStr = buildSignedBody(params.toString(), insureUrl, true);
        sender.postHttp(insureUrl, securityJsonStr, token, 2, mCallback);
        return true;
    }

    /**
     * Posts the vin, user and code to the cancel-grant URL.
     */
    public boolean requestVehicleVerify(String token, String userId, String vin, String code,
            String source, HttpCallback mCallback) {
        String insureUrl = ApiUrls.getInstance().getCancelGrantUrl();
        JSONObject params = new JSONObject();
        try {
            params.put("vin", vin);
            params.put("userId", userId);
            params.put("code", code);
            params.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String securityJsonStr = buildSignedBody(params.toString(), insureUrl, true);
        sender.postHttp(insureUrl, securityJsonStr, token, 2, mCallback);
        return true;
    }

    public boolean requestCodeCheck(String token, String userId, String code, String source,
            HttpCallback mCallback) {
        String insureUrl = ApiUrls.getInstance().getGrantInfoUrl();
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
            params.put("code", code);
            params.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String securityJsonStr = buildSignedBody(params.toString(), insureUrl, true);
        sender.postHttp(insureUrl, securityJsonStr, token, 2, mCallback);
        return true;
    }

    /**
     * pageUpload is nested as a JSON object under "page", not as a string.
     */
    public boolean requestPageUpload(String token, String vin, String userId,
            JSONObject pageUpload,
            String source, HttpCallback mCallback) {
        String insureUrl = ApiUrls.getInstance().getGrantUrlList();
        JSONObject params = new JSONObject();
        try {
            params.put("vin", vin);
            params.put("userId", userId);
            params.put("page", pageUpload);
            params.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String securityJsonStr = buildSignedBody(params.toString(), insureUrl, true);
        sender.postHttp(insureUrl, securityJsonStr, token, 2, mCallback);
        return true;
    }

}
