/*
 * Wraps SharedPreferences for Gson-encoded lists and single typed values. Each list goes into a
 * preference file named after its key, stored under that same key, and getLogEntries reads it
 * back. Single values live in the shared "share_date" file: putPreference picks the setter from a
 * type name, and getPreference picks the getter from the default value's runtime type. Writes are
 * saved with commit(), which is synchronous.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import bean.BindVehicleBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import model.AppLogRecord;

import java.util.ArrayList;
import java.util.List;

public class PreferenceStore {

    public static List<AppLogRecord> getLogEntries(Context context, String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
            List<AppLogRecord> logStringToList = new ArrayList<AppLogRecord>();
            String logString = sp.getString(key, null);
            // A missing entry yields an empty list; stored JSON that Gson cannot parse makes
            // fromJson throw.
            if (logString == null) return logStringToList;

            Gson g = new Gson();
            logStringToList = g.fromJson(logString, new TypeToken<List<AppLogRecord>>() {}.getType());
            return logStringToList;
        } else {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        }
        // Reached only when context is null.
        return null;
    }

    public static Object getPreference(Context context, String key, Object defaultObject) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
            // The default's runtime type chooses the getter and so fixes the return type. A null
            // default, or a type not listed here, returns the default unchanged.
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                try {
                    // getInt throws ClassCastException when the value was stored as a string, in
                    // which case it is read back as a string instead.
                    return sp.getInt(key, Integer.parseInt(defaultObject.toString()));
                } catch (Exception e) {
                    return sp.getString(key, defaultObject.toString());
                }
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
        }
        return defaultObject;
    }

    public static void saveLogEntries(Context context, String key, List<AppLogRecord> logList) {
        if (context != null) {
            SharedPreferences mySharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            // A null list returns before anything is written, leaving the stored list as it was.
            if (logList == null) return;

            Gson gson = new Gson();
            String logListToString = gson.toJson(logList);
            if (editor != null) {
                // clear() empties the whole file before the new list is written, so the file holds
                // only this key.
                editor.clear();
                editor.putString(key, logListToString);
                editor.commit();
            }
        }
    }

    public static void saveBindVehicles(Context context, String key, List<BindVehicleBean> carBeanList) {
        if (context != null) {
            SharedPreferences mySharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            // Same scheme as saveLogEntries: a null list is ignored, and the file is cleared
            // before the list is written.
            if (carBeanList == null) return;

            Gson gson = new Gson();
            String carBeanListToString = gson.toJson(carBeanList);

            if (editor != null) {
                editor.clear();
                editor.putString(key, carBeanListToString);
                editor.commit();
            }
        }
    }

    public static void putPreference(Context context, String key, Object value, String name) {
        // context is not null-checked here. A value whose type does not match name throws
        // ClassCastException, and an unknown name commits without changing anything.
        SharedPreferences sp = context.getSharedPreferences("share_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(name)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(name)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(name)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(name)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(name)) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }
}
