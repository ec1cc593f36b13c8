/*
 * Opens a SQLCipher encrypted database and, on first creation, builds five tables: authKey, log,
 * bind_grant, btKey and whitelist. The public constants name those tables and many of their
 * columns for callers building queries. Each create step runs its own CREATE TABLE IF NOT EXISTS
 * statement and swallows an SQLException, so one failing table does not stop the others. The
 * schema version is 2, and upgrades make no schema changes.
 */
package com.zenrilia.winmunet.bt.db;

import android.content.Context;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * 加密数据库
 */
public class DBCipherHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBCipherHelper";

    /**
     * These table names must match the names written into the CREATE statements below.
     */
    public static final String TABLE_AUTHKEY = "authKey";
    public static final String TABLE_LOG = "log";

    public static final String TABLE_BING_GRANT = "bind_grant";
    public static final String TABLE_BTKEY = "btKey";
    public static final String TABLE_WHITELIST = "whitelist";

    public static final String AUTHKEY_ID = "";
    public static final String AUTHKEY_KEY_ID = "keyId";
    public static final String AUTHKEY_VALID = "valid";
    public static final String AUTHKEY_PHONE = "phone";
    public static final String AUTHKEY_NICKNAME = "nickName";
    public static final String AUTHKEY_START_TIME = "startTime";
    public static final String AUTHKEY_END_TIME = "endTime";
    public static final String AUTHKEY_EXT = "";

    public static final String LOG_ID = "";
    public static final String LOG_LOCALID = "localId";
    public static final String LOG_PHONE = "phone";
    public static final String LOG_VIN = "";
    public static final String LOG_PHONESN = "phoneSn";
    public static final String LOG_OPERATE = "operate";
    public static final String LOG_OPERATE_TYPE = "operateType";
    public static final String LOG_OPERATE_TIME = "operateTime";
    public static final String LOG_RESULT = "result";
    public static final String LOG_LONGITUDE = "longitude";
    public static final String LOG_LATITUDE = "latitude";
    public static final String LOG_CREATE_TIME = "createTime";
    public static final String LOG_EXT = "";

    public static final String BA_ID = "";
    public static final String BA_BIND_NO = "bindNo";//绑定ID
    public static final String BA_AUTH_CODE = "authCode";//绑定授权码
    public static final String BA_VIN = "";//vin
    public static final String BA_SN = "";//蓝牙设备sn
    public static final String BA_LICENSE_NO = "licenseNo";//车牌号
    /**
     * Declared as one varchar column, so a list of addresses has to be packed into a single text
     * value before being stored.
     */
    public static final String BA_MAC_ADDRESS_LIST = "macAddress";//蓝牙设备mac地址
    public static final String BA_TYPE = "bindType";//绑定类型
    public static final String BA_PIN_CODE = "pinCode";//蓝牙pin码
    public static final String BA_MATCH_CODE = "matchCode";//蓝牙匹配码
    public static final String BA_LEARN_STATUS = "learnStatus";//学习状态
    public static final String BA_USER_TYPE = "userType";//用户类型
    public static final String BA_AUTH_PHONE = "authPhone";//绑定授权发起人手机号
    public static final String BA_START_TIME = "startTime";//绑定生效时间
    public static final String BA_END_TIME = "endTime";//绑定失效时间
    public static final String BA_SOURCE = "source";//授权来源
    public static final String BA_BT_VERSION = "btVersion";
    public static final String BA_EXT = "";

    public static final String BTKEY_ID = "";
    public static final String BTKEY_TYPE = "type";
    public static final String BTKEY_KEYID = "keyId";
    public static final String BTKEY_VIN = "";
    public static final String BTKEY_EDF = "";
    public static final String BTKEY_VCK = "";
    public static final String BTKEY_INFO = "info";
    public static final String BTKEY_START_TIME = "startTime";
    public static final String BTKEY_END_TIME = "endTime";
    public static final String BTKEY_SK = "";
    public static final String BTKEY_DF = "";
    public static final String BTKEY_KEY = "key";

    //白名单表
    public static final String WHITELIST_ID = "";
    /**
     * Whitelist column names; key_idx and occupy_idx are declared varchar in the table, so their
     * values are stored as text.
     */
    public static final String WHITELIST_KEY_IDX = "key_idx";
    public static final String WHITELIST_WB_ITEM = "wb_item";
    public static final String WHITELIST_VERSION = "version";
    public static final String WHITELIST_VIN = "";
    public static final String WHITELIST_SN = "";
    public static final String WHITELIST_MAC = "mac";
    public static final String WHITELIST_OCCUPY_IDX = "occupy_idx";




    /**
     * Passes a null cursor factory and schema version 2; opening a file created with version 1
     * leads to onUpgrade, and a new file leads to onCreate.
     */
    public DBCipherHelper(Context context, String name) {
        super(context, name, null, 2);
    }

    /**
     * IF NOT EXISTS makes a repeat call do nothing; a failure only builds a message that is never
     * logged, so the table is simply absent.
     */
    private void createAuthKeyTable(SQLiteDatabase _db) {
        try {
            _db.execSQL("CREATE TABLE IF NOT EXISTS authKey ( id integer primary key autoincrement , keyId varchar(20), valid integer, phone varchar(11), nickName varchar, startTime  varchar, endTime varchar, ext varchar) ");
        } catch (SQLException e) {
            String msg = "onCreate authKeyError" + e.toString();
            return;
        }
    }

    private void createBindAuthTable(SQLiteDatabase _db) {
        try {
            // By SQLite affinity rules the declared type interger still gives integer affinity,
            // long gives numeric affinity and varchar gives text affinity, so startTime and
            // endTime keep whole numbers as integers.
            _db.execSQL("CREATE TABLE IF NOT EXISTS bind_grant ( id integer primary key autoincrement , bindType interger, bindNo varchar, authCode varchar, vin varchar, sn varchar, licenseNo varchar, macAddress  varchar, pinCode varchar, matchCode varchar, learnStatus varchar, userType varchar, authPhone varchar, startTime long, endTime long, source varchar, btVersion varchar, ext varchar) ");
        } catch (SQLException e) {
            String msg = "onCreate bind_grantError" + e.toString();
            return;
        }
    }

    private void createBtKeyTable(SQLiteDatabase _db) {
        try {
            // Here keyId is declared interger while the authKey table declares keyId varchar(20),
            // so the same name has integer affinity here and text affinity there.
            _db.execSQL("CREATE TABLE IF NOT EXISTS btKey ( id integer primary key autoincrement , type interger, keyId interger, vin varchar, edf varchar, vck varchar, info  varchar, startTime varchar, endTime  varchar, sk  varchar, df  varchar, key  varchar, ext varchar) ");
        } catch (SQLException e) {
            String msg = "onCreate btKeyError" + e.toString();
            return;
        }
    }

    private void createLogTable(SQLiteDatabase _db) {
        try {
            // longitude and latitude are double, giving real affinity; the 11-character limit on
            // phone is only declared, since SQLite does not enforce varchar lengths.
            _db.execSQL("CREATE TABLE IF NOT EXISTS log ( id integer primary key autoincrement , localId interger, phone varchar(11), vin varchar, phoneSn varchar, operate varchar, operateType  varchar, operateTime long, result varchar, longitude double, latitude double, createTime interger, ext varchar) ");
        } catch (SQLException e) {
            String msg = "onCreate logError" + e.toString();
            return;
        }
    }

    private void createWhitelistTable(SQLiteDatabase _db){
        try {
            // Every whitelist column besides id is text, including the index and version columns.
            _db.execSQL("CREATE TABLE IF NOT EXISTS whitelist ( id integer primary key autoincrement , key_idx varchar, wb_item varchar, version varchar, vin varchar, sn varchar, mac  varchar, occupy_idx  varchar, ext varchar) ");
        } catch (SQLException e) {
            String msg = "onCreate btKeyError" + e.toString();
            return;
        }
    }

    /**
     * Called once when the database has no schema yet; each step is independent, so their order
     * only sets creation order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createAuthKeyTable(db);
        createLogTable(db);
        createBindAuthTable(db);
        createBtKeyTable(db);
        createWhitelistTable(db);
    }

    /**
     * Only builds a message, which is not logged, and changes no tables, so an existing database
     * keeps its old schema and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            String msg = "onUpgrade: " + "oldVersion=" + oldVersion + " newVersion=" + newVersion;
        }

    }


}
