/*
 * Reads fields from server JSON replies. parseResponseBody returns either the status field or the
 * body field, and can decrypt the body with the RSA or AES keys held in ConfigStore. parseKeys
 * copies the RSA public key and AES key from a key-exchange reply into a map.
 */
package app.log2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.ConfigStore;

public class ResponseParser {

	/**
	 * type 2 returns status, defaulting to "FALSE". type 1 returns body, and any other type gives
	 * an empty string. A missing or null body gives "nullbody". Invalid JSON and failed decryption
	 * both give an empty string. encryptType 3 returns the whole raw response, while 4 and
	 * unlisted values return the body unchanged.
	 */
	public static String parseResponseBody(String response, int type, boolean decrypt,
			int encryptType) {
		String resultStr = "";
		if (response != null && !response.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (type == 2) {
					resultStr = jsonObject.optString("status", "FALSE");
				} else if (type == 1) {
					resultStr = jsonObject.optString("body", "null");
					if (resultStr.equals("null")) {
						return "nullbody";
					}
					if (decrypt == true) {// 解密
						switch (encryptType) {
						case 0:
							// Cases 0 and 1 both decrypt with a public key, but read it from
							// different ConfigStore getters.
							String key = ConfigStore.getInstance().getRsaPublicKey(); // RSA公钥

							resultStr = RsaUtil.decryptWithPublicKey(resultStr, key);
							break;

						case 1:
							// 私钥加密，公钥解密
							String publicKey = ConfigStore.getInstance().getPublicKey(); // RSA公钥
							resultStr = RsaUtil.decryptWithPublicKey(resultStr, publicKey);
							break;
						case 2:
							String key2 = ConfigStore.getInstance().getAesKey(); // AES
																					// Key

							resultStr = AesUtil.decrypt(key2, resultStr);
							break;

						case 3:
							// 返回完整的原始响应
							resultStr = response;
							break;

						case 4:
							// 未加密

							break;

						}

					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}catch (Exception e){
				e.printStackTrace();
				resultStr = "";
			}
		}

		return resultStr;
	}

	public static Map<String, String> parseKeys(String result) {

		Map<String, String> map = null;
		if (result == null || result.length() == 0) {
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			// 公钥
			String rsaPublicKey = jsonObject.optString("rsaPubKey", "");

			String aesKey = jsonObject.optString("aesKey", "");

			// Missing fields become empty strings, so valid JSON always yields both keys.
			map = new HashMap<String, String>();
			map.put("rsaPubKey", rsaPublicKey);
			map.put("aesKey", aesKey);

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return map;

	}

	/**
	 * Returns null for null or empty input, and also when parseKeys rejects the JSON.
	 */
	public static Map<String, String> parseKeysOrNull(String result) {
		
		Map<String, String> map = null;
		if (result != null && result.length() > 0) {
			map =parseKeys(result);
		}
		
		return map;
	}
}
