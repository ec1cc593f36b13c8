/*
 * Builds the JSON envelope for a signed request and computes the signature that goes in it. A
 * caller can take the shared instance from getInstance, get a sign from signRequest, and pass it
 * with the other header fields to buildRequest.
 */
package app.vehiclekey;

import bean.BindVehicleBean;

import api.RequestFactory;

import com.alibaba.fastjson.JSONObject;

import app.common.RequestParams;
import app.log2.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class RequestBuilder implements RequestFactory {

	public static RequestFactory instance = null;
	public static ArrayList<BindVehicleBean> bindVehicles = new ArrayList<BindVehicleBean>();

	static {
		new HashMap<>();
	}

	public RequestBuilder() {
	}

	/**
	 * Creates the shared instance on first use. It is synchronized so that two threads making the
	 * first call together get one object.
	 */
	public static synchronized RequestFactory getInstance() {
		if (instance == null) {
			instance = new RequestBuilder();
		}
		return instance;
	}

	@Override
	public JSONObject buildRequest(String transantionId, String timestamp, String randomStr, String appId, String sign,
			String body, String timestampLocked, String apiCode) {
		// These key spellings, including "transationid", are the field names in the output, so
		// renaming a key changes the JSON produced.
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("transationid", transantionId);
		jsonObject.put("timestamp", timestamp);
		jsonObject.put("randomstr", randomStr);
		jsonObject.put("appId", appId);
		jsonObject.put("apiCode", apiCode);
		jsonObject.put("sign", sign);
		jsonObject.put("body", body);

		return jsonObject;
	}

	/**
	 * Signs the parameter set built from the three arguments, using the secret held by
	 * BluetoothKeyManager. Any exception is printed and turns into an empty string, so a failure
	 * reaches the caller as "" and not as an exception.
	 */
	@Override
	public String signRequest(String timestamp, String appSecret, String randomStr) {
		bindVehicles.clear();
		String result = "";

		try {
			result = SignUtil.sign(RequestParams.buildParams(timestamp, appSecret, randomStr),
					BluetoothKeyManager.getInstance().getAppSecret());
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

}
