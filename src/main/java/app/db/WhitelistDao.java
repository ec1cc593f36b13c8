/*
 * Reads and writes entries of the whitelist table in a SQLCipher database; each method takes the
 * database handle from the caller. Each WhitelistBean becomes one row. Its occupyIdx list is
 * stored as one comma-joined string and split back into a list on read. replaceByVin clears a
 * VIN's rows and inserts the new list, and both it and insert synchronize on the DAO instance.
 * Queries build a bean from each matching row and, on SQLException, return the rows read so far.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ble.bean.WhitelistBean;
import app.log2.Logger;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class WhitelistDao {

    /**
     * The volatile field plus the second check under the lock give every caller the same instance.
     */
    private static volatile WhitelistDao instance;

    public static WhitelistDao getInstance() {
        if (instance == null)
            synchronized (WhitelistDao.class) {
                if (instance == null) {
                    instance = new WhitelistDao();
                }
            }
        return instance;
    }

    /*
    插入蓝牙白名单
     */
    synchronized public void insert(SQLiteDatabase sqLiteDatabase, WhitelistBean item) {
        // ensureUserHelper is called before every row, including each row inserted from
        // replaceByVin.
        DbManager.getInstance().ensureUserHelper();
        ContentValues values = new ContentValues();
        values.put("key_idx", item.getKeyIdx());
        values.put("wb_item", item.getWbItem());
        values.put("version", item.getVersion());
        values.put("sn", item.getSn());
        values.put("vin", item.getVin());
        values.put("mac", item.getMac());
        // An occupyIdx of ["1","3"] is stored as "1,3"; an empty list stores an empty string.
        values.put("occupy_idx", TextUtils.join(",", item.getOccupyIdx()));
        sqLiteDatabase.insert("whitelist", null, values);
    }

    public void deleteByVin(SQLiteDatabase sqLiteDatabase, String vin) {
        String whereClause = "vin = ?";
        // String.valueOf turns a null vin into the text "null", so a null vin matches rows whose
        // vin is that text.
        String[] whereArgs = {String.valueOf(vin)};
        sqLiteDatabase.delete("whitelist", whereClause, whereArgs);
    }

    /*
    根据vin 查询白名单
     */
    public List<WhitelistBean> queryByVin(SQLiteDatabase sqLiteDatabase, String vin) {
        // sqlEscapeString quotes the value and doubles single quotes, so a vin of AB'C becomes
        // 'AB''C' in the selection.
        String selection = "vin = " + DatabaseUtils.sqlEscapeString(String.valueOf(vin));
        return queryWhitelist(sqLiteDatabase, selection);
    }

    /**
     * The delete runs first, so a null or empty list leaves the VIN with no rows. Each insert
     * re-enters this object's monitor, which Java allows.
     */
    synchronized public void replaceByVin(SQLiteDatabase sqLiteDatabase, String vin, List<WhitelistBean> list) {
        deleteByVin(sqLiteDatabase, vin);
        if (list != null && list.size() > 0) {
            for (WhitelistBean item : list) {
                insert(sqLiteDatabase, item);
            }
        }

    }


    /**
     * selection is raw SQL, and null returns every row. The cursor is closed in every case; an
     * SQLException is logged and leaves only the rows gathered before it.
     */
    public ArrayList<WhitelistBean> queryWhitelist(SQLiteDatabase sqLiteDatabase, String selection) {
        Logger.trace("dbOpt query start");
        ArrayList<WhitelistBean> list = new ArrayList<>();
        String[] columns = {"id", "key_idx", "wb_item", "version", "sn",
                "vin", "mac", "occupy_idx"};
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query("whitelist", columns, selection, null, null, null, null);
            Logger.trace("dbOpt query end1");
            while (cursor.moveToNext()) {
                cursor.getInt(cursor.getColumnIndex("id"));
                String keyIdx = cursor.getString(cursor.getColumnIndex("key_idx"));
                String wbItem = cursor.getString(cursor.getColumnIndex("wb_item"));
                String version = cursor.getString(cursor.getColumnIndex("version"));
                String vin = cursor.getString(cursor.getColumnIndex("vin"));
                String sn = cursor.getString(cursor.getColumnIndex("sn"));
                String mac = cursor.getString(cursor.getColumnIndex("mac"));
                String occupy_idx = cursor.getString(cursor.getColumnIndex("occupy_idx"));
                WhitelistBean whitelistBean = new WhitelistBean();
                whitelistBean.setKeyIdx(keyIdx);
                whitelistBean.setWbItem(wbItem);
                whitelistBean.setVersion(version);
                whitelistBean.setSn(sn);
                whitelistBean.setMac(mac);
                whitelistBean.setVin(vin);
                // Empty or null text gives an empty ArrayList. Otherwise Arrays.asList returns a
                // fixed-size list that cannot grow; for example, "1,3" becomes ["1", "3"].
                List<String> occupyList = TextUtils.isEmpty(occupy_idx)
                        ? new ArrayList<String>() : Arrays.asList(occupy_idx.split(","));
                whitelistBean.setOccupyIdx(occupyList);
                list.add(whitelistBean);
            }
        } catch (SQLException e) {
            String s = ("dbOpt query Datas " + e.toString());
            Logger.trace(s);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Logger.trace("dbOpt query end2");
        return list;
    }
}
