/*
 * Wraps one Android SharedPreferences file behind static state. The constructor opens the named
 * file in private mode and stores its prefs and editor in static fields that every instance
 * shares, so creating any instance redirects all existing instances to that file. getInstance and
 * getInstanceNamed cache a single instance and rebuild it when the requested file name differs
 * from the last one opened. Each put writes through the shared editor and applies at once via
 * EditorCompat, and getters fall back to caller or type defaults.
 */
package app.log2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

import java.util.HashSet;

/**
 *
 * Description:数据存储工具类
 *
 */
public class SharedPreferencesUtils {
    public static SharedPreferencesUtils instance;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static Context context;
    public static SharedPreferencesCompat.EditorCompat editorCompat = SharedPreferencesCompat.EditorCompat.getInstance();
    public static String fileName;

    static {
        new HashSet<>(0);
        fileName = "SharedData";
    }

    /**
     * 使用默认文件名"SharedData"创建SharedPreferencesUtils实例
     * @param context 上下文
     */
    public SharedPreferencesUtils(Context context) {
        this(context, "SharedData");
    }
    /**
     * 根据文件名创建SharedPreferencesUtils实例
     * @param context 上下文
     * @param fileName 文件名
     */
    public SharedPreferencesUtils(Context context, String fileName) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app's UID.
        prefs = this.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        this.fileName = fileName;
        String string = "SharedPreferencesUtils: " + this.fileName;
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // Rebuilds whenever the last file opened is not SharedData. For example, after
        // getInstanceNamed(ctx, "user"), the next getInstance call reopens SharedData.
        if (instance == null || !fileName.equals("SharedData") ) {
            instance = new SharedPreferencesUtils(context);
        }
        return instance;
    }
    public static SharedPreferencesUtils getInstanceNamed(Context context, String fileName) {
        if (instance == null) {
            instance = new SharedPreferencesUtils(context, fileName);
        } else if (!fileName.equals(SharedPreferencesUtils.fileName)) {
            // Reached when the requested name differs from the static last-opened name. Once an
            // instance exists, a null requested name throws NullPointerException in that
            // comparison.
            instance = new SharedPreferencesUtils(context, fileName);
        }
        return instance;
    }

    /**
     * 获取保存的数据
     *
     * @param defaultObject 默认值
     */
    public Object get(String key, Object defaultObject) {

        // The default's runtime type picks the typed getter. A null default, or an unsupported
        // type such as Double, returns null without reading. A stored value of another type makes
        // the getter throw ClassCastException.
        if (defaultObject instanceof String) {
            return prefs.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return prefs.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return prefs.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    //region Set operations
    public SharedPreferencesUtils putString(String key, String value) {
        editor.putString(key, value);
        // Applied after every single put, so each setter persists on its own and chained calls
        // issue one apply each.
        editorCompat.apply(editor);
        // Returns this object so calls can be chained.
        return this;
    }

    public SharedPreferencesUtils putLong(String key, long value) {
        editor.putLong(key, value);
        editorCompat.apply(editor);
        return this;
    }

    public SharedPreferencesUtils putFloat(String key, float value) {
        editor.putFloat(key, value);
        editorCompat.apply(editor);
        return this;
    }

    public SharedPreferencesUtils putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editorCompat.apply(editor);
        return this;
    }
    //endregion

    //region Get operations
    public String getString(String key) {
        // Missing keys read as an empty string.
        return getStringWithDefault(key, "");
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public long getLong(String key) {
        // Missing keys read as 0.
        return getLongWithDefault(key, 0);
    }

    public long getLongWithDefault(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * 获取保存的数据
     * @param defValue 默认值
     */
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    /**
     * 获取保存的数据
     *
     * @param defValue 默认值
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
    //endregion


}
