/*
 * Carries the thirteen fields that DetailedItem has besides placeholder, with no getters or
 * setters, so fromDetailedList is the only way to fill one.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the "appLogs" array that the log upload sends.
 */
public class RecordItem {
    private String phone;
    private String vin;
    private String phoneSn;
    private String operate;
    private String operateType;
    private long operateTime;
    private String result;
    private long longitude;
    private long latitude;
    private String startTime;
    private Long endTime;
    private String appChannel;
    private String appVersion;

    /**
     * Builds one record per item, in input order. An empty list gives an empty list, while a null
     * list or a null element throws NullPointerException.
     */
    public static List<RecordItem> fromDetailedList(List<DetailedItem> items) {
        List<RecordItem> list = new ArrayList<>();
        for (DetailedItem item : items) {
            RecordItem record = new RecordItem();
            record.phone = item.getPhone();
            record.vin = item.getVin();
            record.phoneSn = item.getPhoneSn();
            record.operate = item.getOperate();
            record.operateType = item.getOperateType();
            record.operateTime = item.getOperateTime();
            record.result = item.getResult();
            record.longitude = item.getLongitude();
            record.latitude = item.getLatitude();
            // startTime stays text and endTime stays boxed, so a DetailedItem whose endTime was
            // never set yields a record with a null endTime.
            record.startTime = item.getStartTime();
            record.endTime = item.getEndTime();
            record.appChannel = item.getAppChannel();
            record.appVersion = item.getAppVersion();
            list.add(record);
        }
        return list;
    }
}
