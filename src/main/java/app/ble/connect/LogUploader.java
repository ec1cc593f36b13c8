/*
 * Records Bluetooth operation results as log items and sends them to a remote service, keeping
 * failed ones in a local database for later retry. uploadByType and uploadLog both end in
 * saveAndUpload. It builds a DetailedItem from login and app details, sends it at once with
 * sendLog, then calls uploadFromDb. sendLog stores an item in the database when its upload fails.
 * uploadFromDb, at most once per minute, sends everything stored through uploadBatch, which
 * deletes rows by end-time text after success.
 */
package app.ble.connect;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.ble.rssi.AppInitializer;
import app.bluetooth.login.BtLoginManager;
import app.client.HttpCallback;
import app.constant.CommandCodes;
import app.db.DbOptManager;
import app.log2.Logger;
import app.log2.StringUtils;
import app.model2.DetailedItem;
import app.model2.RecordItem;
import app.remote.RemoteManager;

import org.json.JSONObject;

public class LogUploader {
    /**
     * Milliseconds of the last database upload. It starts at 0, so the first uploadFromDb call
     * passes the one-minute check.
     */
    public static long lastUploadTime = 0L;

    public static void saveAndUpload(String code, long startTime, String operateType, boolean optSuc) {
        Logger.log("上传日志：" + operateType, true);
        Long realEndTime = System.currentTimeMillis();
        Random random = new Random();
        // The sort key is the end time times 100 plus a random 10..89 (nextInt(80) + 10). Two
        // items ending in the same millisecond likely differ, while ordering by time is kept; an
        // end time of 1234 and a draw of 57 give 123457.
        long sort = realEndTime * 100L;
        long tempE = (long) (random.nextInt(90 - 10) + 10);
        sort = sort + tempE;
        System.currentTimeMillis();
        String optRes = "0";
        if (optSuc) {
            optRes = "1";
        }

        DetailedItem item = new DetailedItem(BtLoginManager.getInstance().getPhone(), BtLoginManager.getInstance().getVin(),
                BtLoginManager.getInstance().getPhoneSn(), code, optRes, startTime, operateType, realEndTime,
                sort, AppInitializer.getInstance().getAppChannel(), AppInitializer.getInstance().getAppVersion());
        //上传日志
        sendLog(BtLoginManager.getInstance().getToken(), BtLoginManager.getInstance().getUserId(), item);
        uploadFromDb(BtLoginManager.getInstance().getToken(), BtLoginManager.getInstance().getUserId());
    }


    /**
     * 普通上传日志
     */
    public static void uploadByType(String operateType, long startTime, int type) {
        // Types 1 to 7, 10 and 11 map to CommandCodes constants; any other type keeps its decimal
        // text, e.g. 8 gives "8".
        String opCode = String.valueOf(type);
        switch (type) {
            case 1:
                opCode = CommandCodes.codeType1;
                break;
            case 2:
                opCode = CommandCodes.codeType2;
                break;
            case 3:
                opCode = CommandCodes.codeType3;
                break;

            case 4:
                opCode = CommandCodes.codeType4;
                break;

            case 5:
                opCode = CommandCodes.codeType5;
                break;

            case 6:
                opCode = CommandCodes.codeType6;
                break;
            case 7:
                opCode = CommandCodes.codeType7;
                break;
            case 10:
                opCode = CommandCodes.codeType10;
                break;
            case 11:
                opCode = CommandCodes.codeType11;
                break;
        }

        // A mapped constant that is null or empty skips the upload entirely.
        if (opCode != null && opCode.length() > 0) {
            saveAndUpload(opCode, startTime, operateType, true);
        }
    }


    /**
     * exception 异常日志
     */
    public static void uploadLog(String code, long startTime, String operateType) {
        saveAndUpload(code, startTime, operateType, false);
    }

    public static void sendLog(String token, String userId, DetailedItem item) {
        if (item == null)
            return;
        List<DetailedItem> itemList = new ArrayList<>();
        itemList.add(item);
        // A single-item list is sent. On failure the item is written to the database so that
        // uploadFromDb retries it later; on success nothing is stored.
        RemoteManager.getInstance().uploadLogsWithKeys(token, userId, RecordItem.fromDetailedList(itemList), new HttpCallback() {
            @Override
            public void onSuccess(int i, String msg, JSONObject jsonObject) {
                Logger.info("上传日志完成");
            }

            @Override
            public void onFailure(int i, String msg) {
                Logger.log("上传日志失败 添加到数据库", true);
                DbOptManager.getInstance().addLog(item);
            }
        });

    }


    public static void uploadBatch(String token, String userId, List<DetailedItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            ArrayList<String> remaining = new ArrayList<>();
            //删除不合理的数据
            List<String> deleteList = new ArrayList<>();
            List<DetailedItem> abnormalItems = new ArrayList<>();
            // Items with an empty start time are removed from the caller's list and deleted from
            // the database. Database rows are addressed by the end time's string form, collected
            // separately for the dropped and the kept items.
            Iterator<DetailedItem> iterator = itemList.iterator();
            while (iterator.hasNext()) {
                DetailedItem itemData = iterator.next();
                if (StringUtils.isEmptyCharSequence(itemData.getStartTime())) {
                    deleteList.add(itemData.getEndTime().toString());
                    abnormalItems.add(itemData);
                    iterator.remove();
                    continue;
                }
                remaining.add(itemData.getEndTime().toString());
            }
            if (deleteList.size() > 0) {
                Logger.log("删除异常日志\n" + new Gson().toJson(abnormalItems), true);
                DbOptManager.getInstance().deleteLogList(deleteList);
            }

            // Only the kept items are sent, and their rows are deleted only on success; on failure
            // they stay in the database for a later window.
            RemoteManager.getInstance().uploadLogsWithKeys(token, userId, RecordItem.fromDetailedList(itemList),
                    new HttpCallback() {
                        @Override
                        public void onSuccess(int i, String msg, JSONObject jsonObject) {
                            DbOptManager.getInstance().deleteLogList(remaining);
                        }

                        @Override
                        public void onFailure(int i, String msg) {
                            Logger.log("上传日志失败", true);
                        }
                    });
        }
    }

    //每分钟最多一次，上传数据库中的数据
    public static void uploadFromDb(String token, String userId) {
        long nowTime = System.currentTimeMillis();
        // lastUploadTime is updated before the database is read. So a call at 0 s passes, one at
        // 30 s is skipped, and one at 61 s passes again, even when the table was empty.
        if (nowTime - lastUploadTime > 60 * 1000) {
            lastUploadTime = nowTime;
            List<DetailedItem> tempList = DbOptManager.getInstance().getLogAll();
            if (tempList != null && tempList.size() > 0) {
                Logger.log("upLogFromDB size=" + tempList.size(), true);
                uploadBatch(token, userId, tempList);
            }
        }
    }
}
