/*
 * Writes operation log rows to the log table, deletes them in batches by localId, and reads them
 * back. The bean's start time is stored in createTime and its end time in localId, and queryLogs
 * maps them back the same way, so the two directions must stay paired. Unlike the other DAOs shown
 * here, a failed query returns null instead of a partial list.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.model2.DetailedItem;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 日志数据
 */
public class LogDao {

    /**
     * Lazily created shared instance, published through volatile for double-checked locking in
     * getInstance.
     */
    public volatile static LogDao instance;

    public static LogDao getInstance() {
        if (instance == null) {
            synchronized (LogDao.class) {
                if (instance == null) {
                    instance = new LogDao();
                }
            }
        }
        return instance;
    }


    /**
     * Not synchronized, unlike the write methods in BindGrantDao and BtKeyDao. The insert does not
     * set id, so the table's id column is left for the database to fill.
     */
    public void insertLog(SQLiteDatabase database, DetailedItem detailedItem) {

        ContentValues values = new ContentValues();
        values.put("phone", detailedItem.getPhone());
        values.put("vin", detailedItem.getVin());
        values.put("phoneSn", detailedItem.getPhoneSn());
        values.put("operate", detailedItem.getOperate());
        values.put("operateType", detailedItem.getOperateType());
        values.put("operateTime", detailedItem.getOperateTime());
        values.put("result", detailedItem.getResult());

        values.put("longitude", detailedItem.getLongitude());
        values.put("latitude", detailedItem.getLatitude());
        values.put("createTime", detailedItem.getStartTime());
        values.put("localId", detailedItem.getEndTime());

        database.insert("log", null, values);
    }

    /**
     * 清除日志
     *
     * @param database
     * @param localIds
     */
    public void deleteByLocalIds(SQLiteDatabase database, List<String> localIds) {

        String[] ids = new String[localIds.size()];
        String strs = "localId= ?";
        for (int i = 0; i < localIds.size(); i++) {
            ids[i] = localIds.get(i);
            if (i > 0) {
                strs = strs + " or localId = ? ";
            }
        }
        database.delete("log", strs, ids);
    }


    /**
     * 根据条件获取日志
     *
     * @param database
     * @param where
     * @return the rows, or null when the query fails
     */
    public ArrayList<DetailedItem> queryLogs(SQLiteDatabase database, String where) {

        ArrayList<DetailedItem> list = new ArrayList<DetailedItem>();
        DetailedItem response = null;
        Cursor cursor = null;
        String[] columns = {"id", "phone", "vin", "phoneSn", "operate",
                "operateType", "operateTime", "result", "longitude", "latitude",
                "createTime", "localId",};

        try {
            cursor = database.query("log", columns, where, null, null,
                    null, null);
            while (cursor.moveToNext()) {
                int count = cursor.getColumnCount();
                String name = cursor.getColumnName(0);
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                String vin = cursor.getString(cursor.getColumnIndex("vin"));
                String phoneSn = cursor.getString(cursor.getColumnIndex("phoneSn"));
                String operate = cursor.getString(cursor.getColumnIndex("operate"));
                String operateType = cursor.getString(cursor.getColumnIndex("operateType"));
                // operateTime, longitude, latitude, createTime and localId are read as long
                // values, matching the long setters on the bean.
                long operateTime = cursor.getLong(cursor.getColumnIndex("operateTime"));
                String result = cursor.getString(cursor.getColumnIndex("result"));
                long longitude = cursor.getLong(cursor.getColumnIndex("longitude"));
                long latitude = cursor.getLong(cursor.getColumnIndex("latitude"));
                long createTime = cursor.getLong(cursor.getColumnIndex("createTime"));
                long localId = cursor.getLong(cursor.getColumnIndex("localId"));
                response = new DetailedItem();
                response.setPlaceholder(id);
                response.setPhone(phone);
                response.setVin(vin);
                response.setPhoneSn(phoneSn);
                response.setOperate(operate);
                response.setOperateType(operateType);
                response.setOperateTime(operateTime);

                response.setResult(result);
                response.setLongitude(longitude);
                response.setLatitude(latitude);
                response.setStartTime(createTime);
                response.setEndTime(localId);
                list.add(response);
            }
        } catch (Exception e) {
            String dbOpt = "queryDatas" + e.toString();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获取所有日志
     *
     * @param database
     * @return
     */
    public ArrayList<DetailedItem> queryAllLogs(SQLiteDatabase database) {
        // Returns every row, or null if the query throws.
        return queryLogs(database, null);
    }
}
