/*
 * Serializes maps to JSON through one shared Gson with HTML escaping turned off, so characters
 * such as < and = appear literally.
 */
package app.log2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

public class GsonUtil {
	public static Gson gson = null;

	static {

		if (gson == null) {

			gson = new GsonBuilder().disableHtmlEscaping().create();
		}
	}


	public static String toJson(Map<String, Object> map) {
		String gsonString = null;
		if (gson != null) {

			gsonString = gson.toJson(map);
		}
		return gsonString;
	}

}
