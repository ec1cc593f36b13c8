/*
 * Turns a JSON payload into an object of the type that a ResultListener declares. Accepted inputs
 * are a String, a Gson JsonObject or JsonArray, or an org.json JSONObject or JSONArray, and each
 * is first turned into text. The target type is read by reflection from the first generic
 * interface of the listener's class, and Object is used when none can be found.
 */
package app.net.callback;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * jsonParsern调用
 *
 *
 */
public class JsonParser2 {

    public static Object parseJson(Object jsonObj, ResultListener listener) {
        return parseJsonChecked(jsonObj, false, listener);
    }

    public static Object parseJsonChecked(Object jsonObj, boolean emptyAsNull, ResultListener listener) {
        // Null input, or input whose text is empty, returns null before any type lookup.
        if (jsonObj == null || TextUtils.isEmpty(jsonObj.toString())) {
            return null;
        }

        Type resultType = Object.class; //泛型类实例化 (a raw listener takes Object)
        String strBean = null;

        if (jsonObj instanceof String) {
            strBean = (String) jsonObj;
        } else if (jsonObj instanceof JsonObject || jsonObj instanceof JsonArray) {
            strBean = jsonObj.toString();
        } else if (jsonObj instanceof JSONObject || jsonObj instanceof JSONArray) {
            strBean = jsonObj.toString();
        } else {
            // Other input types are only logged, and strBean stays null.
            LogUtils.e("un_support json type");
        }

        if (emptyAsNull && TextUtils.equals("{}", strBean)) { //空对象视为null
            return null;
        }

        try {
            // An anonymous class implementing ResultListener<Car> yields Car here; a raw
            // implementation keeps Object, and a null listener or one with no interfaces throws,
            // which is caught below and also leaves Object.
            Type superType = listener.getClass().getGenericInterfaces()[0];
            if (superType instanceof ParameterizedType) { //泛型类
                ParameterizedType parameterizedType = (ParameterizedType) superType;
                Type[] types = parameterizedType.getActualTypeArguments();
                if (types != null) {
                    resultType = types[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With Object as the type, Gson returns generic maps, lists and numbers rather than a
        // bean.
        return GsonUtils.fromJson(strBean, resultType);
    }

}
