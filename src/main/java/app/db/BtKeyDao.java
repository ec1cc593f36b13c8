/*
 * Reads and writes InfoBundle records in the btKey table. Getters and setters map to columns under
 * different names: count goes to type, brand to keyId, code to edf, name to vin, region to sk,
 * description to vck, model to info, version to df, serial to key, vin to startTime and phone to
 * endTime. insertKey and queryKeys must keep this mapping symmetric. updateKey replaces a
 * vehicle's rows by deleting them by vin and then inserting.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.log2.Logger;
import app.model2.InfoBundle;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * btKey表操作
 */
public class BtKeyDao {

    /**
     * Lazily created shared instance, published through volatile for double-checked locking in
     * getInstance.
     */
    public volatile static BtKeyDao instance;

    public static BtKeyDao getInstance() {
        if (instance == null) {
            synchronized (BtKeyDao.class) {
                if (instance == null) {
                    instance = new BtKeyDao();
                }
            }
        }
        return instance;
    }

    /**
     * 增加key
     *
     * @param database 数据库
     * @param detail   key信息
     */
    public synchronized void insertKey(SQLiteDatabase database, InfoBundle detail) {

        DbManager.getInstance().ensureUserHelper();

        ContentValues values = new ContentValues();
        values.put("type", detail.getCount());
        values.put("keyId", detail.getBrand());

        values.put("edf", detail.getCode());
        values.put("vin", detail.getName());
        values.put("sk", detail.getRegion());

        values.put("vck", detail.getDescription());

        values.put("info", detail.getModel());

        values.put("df", detail.getVersion());
        values.put("key", detail.getSerial());


        values.put("startTime", detail.getVin());
        values.put("endTime", detail.getPhone());

        database.insert("btKey", null, values);
    }

    /**
     * 更新Key.
     */
    public synchronized void updateKey(SQLiteDatabase database, InfoBundle detail) {
        if (detail == null) {
            return;
        }

        deleteByVin(database, detail.getName());
        insertKey(database, detail);
        Logger.info("DBBtKeyManager", "updateData by vin " + detail.getName() + " keyId=" + detail.getBrand());
    }

    /**
     * 根据Vin删除
     *
     * @param database 数据库
     * @param vin      vin
     */
    public void deleteByVin(SQLiteDatabase database, String vin) {
        database.delete("btKey", "vin" + " = ?",
                new String[]{String.valueOf(vin)});
    }

    /**
     * 按条件查询key
     */
    public ArrayList<InfoBundle> queryKeys(SQLiteDatabase database, String where) {

        ArrayList<InfoBundle> list = new ArrayList<InfoBundle>();
        InfoBundle response = null;
        Cursor cursor = null;
        String[] columns = {"id", "type", "keyId", "vin", "edf", "sk", "vck",
                "df", "key", "startTime", "endTime", "info",};

        try {
            cursor = database.query("btKey", columns, where, null, null,
                    null, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String keyId = cursor.getString(cursor.getColumnIndex("keyId"));
                String edf = cursor.getString(cursor.getColumnIndex("edf"));
                String sk = cursor.getString(cursor.getColumnIndex("sk"));
                String vck = cursor.getString(cursor.getColumnIndex("vck"));
                String info = cursor.getString(cursor.getColumnIndex("info"));

                String vin = cursor.getString(cursor.getColumnIndex("vin"));
                String df = cursor.getString(cursor.getColumnIndex("df"));
                String key = cursor.getString(cursor.getColumnIndex("key"));
                String startTime = cursor.getString(cursor.getColumnIndex("startTime"));
                String endTime = cursor.getString(cursor.getColumnIndex("endTime"));

                response = new InfoBundle();
                // The row id is handed to the bundle through reserve, the only place in this file
                // where id is used.
                response.reserve(id);
                response.setCount(type);
                response.setBrand(keyId);
                response.setCode(edf);
                response.setRegion(sk);

                response.setDescription(vck);

                response.setModel(info);

                response.setName(vin);
                response.setVersion(df);
                response.setSerial(key);
                // Mirrors insertKey, where the startTime column was filled from getVin and endTime
                // from getPhone.
                response.setVin(startTime);
                response.setPhone(endTime);
                list.add(response);
            }
        } catch (SQLException e) {
            String dbOpt = "dbOpt query Datas" + e.toString();
            Logger.info("DBBtKeyManager", dbOpt);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return list;
    }

    /**
     * 根据vin查询
     */
    public List<InfoBundle> queryByVin(SQLiteDatabase database, String vin) {
        // Quotes are doubled because the vin is spliced into the SQL text, so O'K becomes 'O''K'.
        return queryKeys(database, "vin" + " = '" + String.valueOf(vin).replace("'", "''") +
                "'");
    }
}
