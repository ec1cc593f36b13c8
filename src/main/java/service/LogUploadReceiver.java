/*
 * On every broadcast, reads the stored "exp" counter as an integer and takes one of three paths.
 * At zero or below it resets the counter to "0". From 1 to 19 it posts an sdkLogin request. From
 * 20 up it lowers the counter by 10, so 35 becomes 25, then 15, and the next broadcast logs in. A
 * successful login stores the new token and an exp taken from it. A stored value that is not an
 * integer makes Integer.parseInt throw NumberFormatException.
 */
package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import callback.HttpCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;

import app.common.CryptoUtils;
import app.common.PreferenceStore;
import app.common.RequestParams;
import app.common.LogUploader;

import app.log2.Base64Codec;

import com.lidroid.xutils.http.ResponseInfo;

public class LogUploadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		if(Integer.parseInt(PreferenceStore.getPreference(context, "exp", "0").toString()) <= 0) {
			PreferenceStore.putPreference(context, "exp", 0 + "", "String");
		} else if(Integer.parseInt(PreferenceStore.getPreference(context, "exp", "0").toString()) < 20){
			// The callback runs after onReceive has returned. It uses the captured context for
			// preferences and toasts.
			HttpCallback callback = new HttpCallback() {
				@Override
				public void onFailure(HttpException exception, String strMsg) {
					Toast.makeText(context,"网络异常，登录即将失效，请检查网络是否正常！", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onSuccess(ResponseInfo<String> stringHttpResponse) {
					final JSONObject respBodyJson = JSON.parseObject(stringHttpResponse.result);
					// Only the string "200" in errorCode counts as success. Any other code is
					// shown to the user in a toast.
					if ("200".equals(respBodyJson.getString("errorCode"))) {
						try {
							// The checkCode preference and the response body are passed to
							// CryptoUtils.encrypt. Backslashes are stripped from its output before
							// it is parsed as JSON.
							String json = CryptoUtils.encrypt(PreferenceStore.getPreference(context, "checkCode", "").toString(), respBodyJson.getString("body"));
							JSONObject jsonObject = JSON.parseObject(json.replace("\\", ""));
							PreferenceStore.putPreference(context, "token", jsonObject.get("token"), "String");
							// The whole token string is Base64-decoded and parsed as JSON, and its
							// exp field is stored as the new counter.
							JSONObject body = JSON.parseObject(new String(Base64Codec.decode(jsonObject.get("token").toString())));
							PreferenceStore.putPreference(context, "exp", body.getString("exp"), "String");
							Toast.makeText(context, "后台登录成功!",Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(context, "后台登录失败!",Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(context, "错误码" + respBodyJson.getString("errorCode"),Toast.LENGTH_SHORT).show();
					}
				}
			};
			// The request is built from the stored phoneSn, vin, checkCode and userId plus the
			// endpoint path. It is posted to hostAddress plus the same path, together with the
			// current token.
			JSONObject object = RequestParams.buildRequest(PreferenceStore.getPreference(context, "phoneSn", "").toString(), PreferenceStore.getPreference(context, "vin", "").toString(), PreferenceStore.getPreference(context, "checkCode", "").toString(), PreferenceStore.getPreference(context, "userId", "").toString(), "bt/user/sdkLogin");
			LogUploader.postJson(object.toJSONString(), PreferenceStore.getPreference(context, "hostAddress", "").toString() + "bt/user/sdkLogin", callback, PreferenceStore.getPreference(context, "token", "").toString());
		}else{
			PreferenceStore.putPreference(context, "exp", Integer.parseInt(PreferenceStore.getPreference(context, "exp", "0").toString()) - 10 + "", "String");
		}
	}

}
