/*
 * Opens one SQLCipher database per user and shares it through a reference count. init must run
 * first, to store the Context and load SQLCipher's native libraries. openHelper then binds a
 * helper to the file "ble_<userId>.db" and saves userId in the "btLogin" preferences, so later
 * calls can rebuild the helper if it is missing. getDatabase opens the database on the first
 * reference, trying the current password and then the old one. release drops one reference and
 * closes the database when the count reaches zero.
 */
package app.db;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.zenrilia.winmunet.bt.db.DBCipherHelper;

import java.util.concurrent.atomic.AtomicInteger;

import app.log2.AesUtil;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;

import net.sqlcipher.database.SQLiteDatabase;

public class DbManager {

    /**
     * Set by init; getPassword, getOldPassword, getPrefs and openHelper all read it, so init must
     * come before them.
     */
    public Context context;

    /**
     * Counts getDatabase calls not yet matched by release; it is reset in openHelper and on every
     * open attempt.
     */
    public AtomicInteger openCount;

    public volatile static DbManager instance;

    public SQLiteDatabase database;

    public DBCipherHelper cipherHelper;

    public String dbFileName;

    public final void ensureCounter() {
        if (openCount == null) {
            openCount = new AtomicInteger();
        }
    }

    public DbManager() {
        ensureCounter();
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }


    /**
     * 关闭数据库链接
     */
    public void closeDatabase(SQLiteDatabase database) {
        if (database != null) {
            if (database.isOpen()) {
                database.close();
            }
        }
    }

    /**
     * 释放数据库,计算次数
     */
    public synchronized void release() {
        Logger.debug("DBManager", "closeDatabase");
        int decrementAndGet = openCount.decrementAndGet();
        if (decrementAndGet <= 0) {
            openCount.set(0);
            closeDatabase(database);
            database = null;
        }
    }

    public DBCipherHelper getCipherHelper() {
        return cipherHelper;
    }

    /**
     * The password is the device's ANDROID_ID encrypted with itself as key. If encryption throws,
     * it falls back to the same string getOldPassword builds.
     */
    public final String getPassword() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        try {
            return AesUtil.encrypt(deviceId, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            return deviceId + Build.SERIAL;
        }
    }


    public final String getOldPassword() {
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return deviceId + Build.SERIAL;
    }

    /**
     * 获取SP
     */
    public final SharedPreferencesUtils getPrefs() {
        return SharedPreferencesUtils.getInstanceNamed(context, "btLogin");
    }


    public void init(Context context) {
        this.context = context;
        SQLiteDatabase.loadLibs(context);
    }


    /**
     * 初始化db
     */
    public void openHelper(String userId) {
        Logger.info("DBManager", "dbOpt open " + userId);

        openCount = new AtomicInteger();
        dbFileName = "ble_" + userId + ".db";
        cipherHelper = new DBCipherHelper(context, dbFileName);

        getPrefs().putString("userId", userId);

    }

    /**
     * 获取数据库链接
     */
    public synchronized SQLiteDatabase getDatabase() {
        Logger.info("DBManager", "openDatabase " + openCount.get());
        if (cipherHelper == null) {

            Logger.error("DBManager", "dbOpt open db", true);
            String userId = getPrefs().getString("userId");
            openHelper(userId);
        }

        int andIncrement = openCount.incrementAndGet();
        if (andIncrement == 1 || database == null) {
            try {
                Logger.info("DBManager", "dbOpt getReadableDatabase start " + openCount);


                // Both the writable and readable opens use the same password, so a wrong key fails
                // here before database is replaced.
                database = cipherHelper.getWritableDatabase(getPassword());
                Logger.info("DBManager", "dbOpt getReadableDatabase start1 " + openCount);
                cipherHelper.getReadableDatabase(getPassword());
                Logger.info("DBManager", "dbOpt getReadableDatabase end " + openCount);

                openCount.set(1);

            } catch (Exception e) {
                openCount.set(0);
                e.printStackTrace();
                Logger.error("DBManager", "openDatabase Exception 1", true);
            }
            // The fallback runs only when the first getWritableDatabase threw. If that call
            // succeeded and only the readable open threw, database stays set while the count is 0.
            // When both passwords fail, the method returns null with a count of 0.
            if (database == null) {
                //异常,尝试使用old 密码
                try {
                    database = cipherHelper.getWritableDatabase(getOldPassword());
                    Logger.warn("DBManager", "DB PWD Old1", true);
                    cipherHelper.getReadableDatabase(getOldPassword());
                    openCount.set(1);
                } catch (Exception e) {
                    openCount.set(0);
                    e.printStackTrace();
                    Logger.error("DBManager", "openDatabase Exception 2", true);
                }
            }
        }

        return database;
    }

    /**
     * 确保UserHelper
     */
    public void ensureUserHelper() {
        if (getInstance().getCipherHelper() == null) {
            String userId = getPrefs().getString("userId");
            getInstance().openHelper(userId);
        }
    }

}
