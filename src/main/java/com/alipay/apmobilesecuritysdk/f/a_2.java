/*
 * Stores and fetches string values by key in two places: a named file reached through e_2 with a
 * Context, and a JSON object kept under a name that is read through m.a.c.a.a.c.b.a and written
 * both as a Java system property and as a file under .SystemConfig on external storage. Values go
 * in through c_2.b and come out through c_2.e, each with the object from c_2.a. Every method
 * returns null or does nothing when b.d returns true for the name or key, and swallows any
 * Throwable instead of reporting it.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import m.a.c.a.a.a.b;
import m.a.c.a.a.a.a.c_2;
import m.a.c.a.a.c.e_2;

import org.json.JSONObject;

public class a_2 {
  public static String a(Context context, String fileName, String key) {
    String value = null;
    // A null context skips the read entirely, so the result stays null.
    if (context != null) {
      if (b.d(fileName) || b.d(key)) {
        return null;
      }
      try {
        String read = e_2.a(context, fileName, key, "");
        if (!b.d(read)) {
          value = c_2.e(c_2.a(), read);
        }
      } catch (Throwable t) {
      }
    }
    return value;
  }

  public static synchronized String a(String name, String key) {
    // The static synchronized modifier and this block hold the same class monitor, so this read
    // cannot interleave with the JSON update in the four-argument method.
    synchronized (a_2.class) {
      if (b.d(name) || b.d(key)) {
        return null;
      }
      try {
        String read = m.a.c.a.a.c.b.a(name);
        if (b.d(read)) {
          return null;
        }
        // getString throws when the key is absent, and the catch turns that into null.
        String encrypted = new JSONObject(read).getString(key);
        return !b.d(encrypted) ? c_2.e(c_2.a(), encrypted) : null;
      } catch (Throwable t) {
        return null;
      }
    }
  }

  public static void a(Context context, String fileName, String key, String value) {
    if (b.d(fileName) || b.d(key) || context == null) {
      return;
    }
    try {
      String encrypt = c_2.b(c_2.a(), value);
      HashMap hashMap = new HashMap();
      hashMap.put(key, encrypt);
      e_2.b(context, fileName, hashMap);
    } catch (Throwable t) {
    }
  }

  public static synchronized void a(String name, String key, String value) {
    synchronized (a_2.class) {
      if (!b.d(name) && !b.d(key)) {
        JSONObject jsonObject;
        try {
          String read = m.a.c.a.a.c.b.a(name);
          jsonObject = new JSONObject();
          // If b.g rejects the stored text, or it is not valid JSON, the update starts from an
          // empty object, so keys stored earlier under this name are dropped.
          if (b.g(read)) {
            try {
              jsonObject = new JSONObject(read);
            } catch (Exception e) {
              jsonObject = new JSONObject();
            }
          }
          // put replaces only this key's value; other keys already in the object are kept.
          jsonObject.put(key, c_2.b(c_2.a(), value));
          read = jsonObject.toString();
          // Stores the updated JSON as the system property and the external config file under this name
          try {
            System.setProperty(name, read);
          } catch (Throwable t) {
          }
          if (m.a.c.a.a.c.c_2.b()) {
            String path = ".SystemConfig" + File.separator + name;
            try {
              if (m.a.c.a.a.c.c_2.b()) {
                File file = new File(Environment.getExternalStorageDirectory(), path);
                // The .SystemConfig directory is created first, because FileOutputStream fails
                // when the parent directory is missing.
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                out.write(read.getBytes("UTF-8"));
                out.close();
              }
            } catch (Exception e) {
            }
          }
        } catch (Throwable t) {
        }
      }
    }
  }
}
