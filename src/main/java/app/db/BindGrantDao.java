/*
 * Stores and reads BindBean records in the bind_grant table of a SQLCipher database that the
 * caller passes into every method. replaceAll is the bulk entry point: for each bean it looks up
 * existing rows by bindNo through queryBinds, then updates or inserts. The MAC address list is
 * joined with commas on write and split on read, so the two directions must keep the same
 * separator. The write methods are synchronized on the one shared instance, so writes through this
 * object do not interleave.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenrilia.winmunet.bean.BindBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

public class BindGrantDao {

    /**
     * Lazily created shared instance; volatile so a thread that sees it non-null also sees a fully
     * built object.
     */
    public volatile static BindGrantDao instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static BindGrantDao getInstance() {
        if (instance == null) {
            synchronized (BindGrantDao.class) {
                if (instance == null) {
                    instance = new BindGrantDao();
                }
            }
        }
        return instance;
    }


    /**
     * Each column is filled from the matching getter, except that bindType comes from getType and
     * btVersion from getBtversion.
     */
    public final synchronized void insertBind(SQLiteDatabase database, BindBean bindBean) {

        ContentValues values = new ContentValues();
        values.put("bindType", bindBean.getType());
        values.put("bindNo", bindBean.getBindNo());
        values.put("authCode", bindBean.getAuthCode());
        values.put("vin", bindBean.getVin());
        values.put("sn", bindBean.getSn());
        values.put("licenseNo", bindBean.getLicenseNo());
        // A null MAC list is stored as an empty string rather than null, so the column always
        // holds text for queryBinds to split. For example, ["A1","B2"] is stored as "A1,B2".
        String macAddress = "";
        if (bindBean.getMacAddress() != null) {
            macAddress = StringUtils.join(bindBean.getMacAddress().toArray(), ",");
        }
        values.put("macAddress", macAddress);
        values.put("pinCode", bindBean.getPinCode());
        values.put("matchCode", bindBean.getMatchCode());
        values.put("learnStatus", bindBean.getLearnStatus());
        values.put("userType", bindBean.getUserType());
        values.put("authPhone", bindBean.getAuthPhone());
        values.put("startTime", bindBean.getStartTime());
        values.put("endTime", bindBean.getEndTime());
        values.put("source", bindBean.getSource());

        values.put("btVersion", bindBean.getBtversion());
        database.insert("bind_grant", null, values);
    }

    /**
     * An upsert keyed by bindNo. Each bean is first looked up by bindNo: if a row exists it is
     * updated, otherwise a new row is inserted. Duplicate bindNo values in the list therefore end
     * up as one row, holding the last bean's values. The calls to insertBind and updateBind
     * re-enter the same monitor, which Java allows.
     */
    public synchronized void replaceAll(SQLiteDatabase database, List<BindBean> bindList) {
        for (BindBean bindBean : bindList) {
            // Single quotes are doubled because the value is spliced into SQL text, so a bindNo of
            // a'b becomes 'a''b'. String.valueOf turns a null bindNo into the text "null".
            List<BindBean> bindBeans = queryBinds(database, "bindNo = '"
                    + String.valueOf(bindBean.getBindNo()).replace("'", "''") + "'");
            if (bindBeans != null && bindBeans.size() > 0) {
                updateBind(database, bindBean);
            } else {
                insertBind(database, bindBean);
            }
        }
    }

    /**
     * Passing a null where clause deletes every row in the table. DbOptManager runs this inside
     * the same transaction as replaceAll.
     */
    public void clearAll(SQLiteDatabase database) {
        database.delete("bind_grant", null, null);
    }

    /**
     * The where string goes to the query as raw SQL with no bind arguments, so callers must escape
     * any values themselves. Passing null returns all rows.
     */
    public ArrayList<BindBean> queryBinds(SQLiteDatabase database, String where) {

        ArrayList<BindBean> bindGrants = new ArrayList<BindBean>();
        BindBean bindBean = null;
        Cursor cursor = null;
        String[] columns = {"id", "bindType", "bindNo", "authCode", "vin", "sn", "licenseNo",
                "macAddress", "pinCode", "matchCode", "learnStatus", "userType",
                "authPhone", "startTime", "endTime", "source", "btVersion", "ext",};

        try {
            cursor = database.query("bind_grant", columns, where, null, null, null, null);
            // Each row becomes one BindBean, with columns looked up by name so the order in
            // columns does not matter. The ext column is read, but nothing from it is set on the
            // bean.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int bindType = cursor.getInt(cursor.getColumnIndex("bindType"));
                String bindNo = cursor.getString(cursor.getColumnIndex("bindNo"));
                String authCode = cursor.getString(cursor.getColumnIndex("authCode"));
                String vin = cursor.getString(cursor.getColumnIndex("vin"));
                String sn = cursor.getString(cursor.getColumnIndex("sn"));
                String licenseNo = cursor.getString(cursor.getColumnIndex("licenseNo"));
                String macAddress = cursor.getString(cursor.getColumnIndex("macAddress"));
                String pinCode = cursor.getString(cursor.getColumnIndex("pinCode"));
                String matchCode = cursor.getString(cursor.getColumnIndex("matchCode"));
                String learnStatus = cursor.getString(cursor.getColumnIndex("learnStatus"));
                String userType = cursor.getString(cursor.getColumnIndex("userType"));
                String authPhone = cursor.getString(cursor.getColumnIndex("authPhone"));
                Long startTime = cursor.getLong(cursor.getColumnIndex("startTime"));
                Long endTime = cursor.getLong(cursor.getColumnIndex("endTime"));
                String source = cursor.getString(cursor.getColumnIndex("source"));
                String btversion = cursor.getString(cursor.getColumnIndex("btVersion"));
                String ext = cursor.getString(cursor.getColumnIndex("ext"));

                bindBean = new BindBean();
                bindBean.setId(id);
                bindBean.setType(bindType);
                bindBean.setBindNo(bindNo);
                bindBean.setAuthCode(authCode);
                bindBean.setVin(vin);
                bindBean.setSn(sn);
                bindBean.setLicenseNo(licenseNo);
                // Reverses the comma join done in insertBind and updateBind. Arrays.asList returns
                // a fixed-size list, so callers cannot add entries to it or remove them.
                bindBean.setMacAddress(Arrays.asList(macAddress.split(",")));
                bindBean.setPinCode(pinCode);
                bindBean.setMatchCode(matchCode);
                bindBean.setLearnStatus(learnStatus);
                bindBean.setUserType(userType);
                bindBean.setAuthPhone(authPhone);
                bindBean.setStartTime(startTime);
                bindBean.setEndTime(endTime);
                bindBean.setSource(source);
                bindBean.setBtversion(btversion);
                bindGrants.add(bindBean);
            }
        } catch (SQLException e) {
            String dbOpt = "queryDatas" + e.toString();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Never null: a query that matches nothing gives an empty list.
        return bindGrants;
    }

    public ArrayList<BindBean> queryAll(SQLiteDatabase database) {
        return queryBinds(database, null);
    }

    /**
     * Escapes quotes the same way replaceAll does, because the vin is spliced into the where text.
     */
    public ArrayList<BindBean> queryByVin(SQLiteDatabase database, String vin) {
        return queryBinds(database, "vin" + " = '" + String.valueOf(vin).replace("'", "''") +
                "'");
    }

    /**
     * Matches rows by bindNo, which is used only as the key and is never itself changed. Returns
     * the number of rows updated, which is 0 when no row has that bindNo.
     */
    public synchronized int updateBind(SQLiteDatabase database, BindBean bindBean) {

        StringBuffer where = new StringBuffer();
        where.append("bindNo").append(" = ").append("'")
                .append(bindBean.getBindNo()).append("'");
        ContentValues values = new ContentValues();
        values.put("bindType", bindBean.getType());
        values.put("authCode", bindBean.getAuthCode());
        values.put("vin", bindBean.getVin());
        values.put("sn", bindBean.getSn());
        values.put("licenseNo", bindBean.getLicenseNo());
        // Unlike insertBind, a null or empty MAC list leaves the stored macAddress column as it
        // was instead of clearing it.
        if (bindBean.getMacAddress() != null && bindBean.getMacAddress().size() > 0) {
            values.put("macAddress", StringUtils.join(bindBean.getMacAddress().toArray(), ","));
        }
        values.put("pinCode", bindBean.getPinCode());
        values.put("matchCode", bindBean.getMatchCode());
        values.put("learnStatus", bindBean.getLearnStatus());
        values.put("userType", bindBean.getUserType());
        values.put("authPhone", bindBean.getAuthPhone());
        values.put("startTime", bindBean.getStartTime());
        values.put("endTime", bindBean.getEndTime());
        values.put("source", bindBean.getSource());

        values.put("btVersion", bindBean.getBtversion());

        // Here bindNo is passed as a bind argument, so it needs no quote escaping.
        int update = database.update("bind_grant", values, "bindNo = ?",
                new String[]{bindBean.getBindNo()});

        return update;
    }


}
