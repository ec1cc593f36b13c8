/*
 * Acts as the single entry point the app uses for database work. It keeps one SQLiteDatabase taken
 * from DbManager and passes it to BindGrantDao, BtKeyDao, LogDao and WhitelistDao. Almost every
 * public method first calls openDbIfClosed, so a closed or missing connection is reopened before
 * the DAO runs. Each reopen takes a reference in DbManager's count, and within this class only
 * init gives one back.
 */
package app.db;

import com.zenrilia.winmunet.bean.BindBean;

import java.util.ArrayList;
import java.util.List;

import app.ble.bean.WhitelistBean;
import app.log2.Logger;
import app.model2.DetailedItem;
import app.model2.InfoBundle;

import net.sqlcipher.database.SQLiteDatabase;

public class DbOptManager {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, and the JVM's
     * class initialization makes that creation thread-safe without locks.
     */
    public static class SingletonHolder {
        public static final DbOptManager INSTANCE = new DbOptManager();

        public static DbOptManager getInstance() {
            return INSTANCE;
        }
    }

    public static DbOptManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The connection that every method here hands to the DAOs; it is replaced whenever it is found
     * null or closed.
     */
    public SQLiteDatabase database;


    private DbOptManager() {
        Logger.debug("DBOptManager", "DBOptManager()");
    }


    /**
     * 初始化
     */
    public synchronized void init() {
        Logger.debug("DBOptManager", "init");
        DbManager.getInstance().release();
        database = DbManager.getInstance().getDatabase();
    }

    /**
     * 获取SQLiteDatabase
     */
    public SQLiteDatabase getSqLiteDatabase() {
        if (database == null) {
            Logger.debug("DBOptManager", "getSqLiteDatabase");
            database = DbManager.getInstance().getDatabase();
        }
        return database;
    }


    /**
     * 数据库未打开或已关闭时重新打开
     */
    public final synchronized void openDbIfClosed() {

        if (database == null || !database.isOpen()) {
            Logger.debug("DBOptManager", "openDBIfClosed open");
            database = DbManager.getInstance().getDatabase();
        }
    }


    /**
     * @return 获取蓝牙绑定授权数据
     */
    public List<BindBean> getBtBindAuthList() {
        Logger.debug("DBOptManager", "getBtBindAuthList");
        openDbIfClosed();
        return BindGrantDao.getInstance().queryAll(database);
    }

    /**
     * @return 获取某个VIN的蓝牙绑定数据
     */
    public List<BindBean> getBtBindAuthByVin(String vin) {
        Logger.debug("DBOptManager", "getBtBindAuthByVin");
        openDbIfClosed();
        return BindGrantDao.getInstance().queryByVin(database, vin);
    }

    /**
     * 插入bind list
     */
    public void addBindAuthList(List<BindBean> bindBeans) {
        Logger.debug("DBOptManager", "addBindAuthList");
        try {
            openDbIfClosed();
            database.beginTransaction();
            try {
                BindGrantDao.getInstance().clearAll(database);
                // After clearAll, replaceAll finds an existing row only for a bindNo repeated in
                // the list, in which case the later bean updates the row the earlier one inserted.
                BindGrantDao.getInstance().replaceAll(database, bindBeans);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取关于key的所有内容
     */
    public List<InfoBundle> getBtKeyByVin(String vin) {
        Logger.debug("DBOptManager", "getBtKeyByVin");
        openDbIfClosed();
        return BtKeyDao.getInstance().queryByVin(database, vin);
    }


    /**
     * 更新车钥数据
     */
    public void addBtKey(InfoBundle infoBundle) {
        Logger.debug("DBOptManager", "addBtKey");
        openDbIfClosed();
        // Replaces the rows for infoBundle.getName() by delete-then-insert, and does nothing for a
        // null bundle.
        BtKeyDao.getInstance().updateKey(database, infoBundle);
    }

    /**
     * 添加日志
     */
    public void addLog(DetailedItem detailedItem) {
        Logger.debug("DBOptManager", "addLog");
        openDbIfClosed();
        LogDao.getInstance().insertLog(database, detailedItem);
    }

    /**
     * 删除列表里的记录
     *
     * @param localIds localIds列表
     */
    public void deleteLogList(List<String> localIds) {
        Logger.debug("DBOptManager", "deleteLogList");
        openDbIfClosed();
        LogDao.getInstance().deleteByLocalIds(database, localIds);
    }

    /**
     * @return 查询所有日志
     */
    public ArrayList<DetailedItem> getLogAll() {
        Logger.debug("DBOptManager", "getLogAll");
        openDbIfClosed();
        return LogDao.getInstance().queryAllLogs(database);
    }

    /**
     * @param vin        车辆vin
     * @param whitelists 白名单列表
     */
    public void addWhitelist(String vin, List<WhitelistBean> whitelists) {
        Logger.debug("DBOptManager", "addWhitelist");
        openDbIfClosed();
        WhitelistDao.getInstance().replaceByVin(database, vin, whitelists);
    }

    /**
     * @param vin vin
     */
    public List<WhitelistBean> getWhitelistByVin(String vin) {
        Logger.debug("DBOptManager", "getWhitelistByVin");
        openDbIfClosed();
        return WhitelistDao.getInstance().queryByVin(database, vin);
    }
}
