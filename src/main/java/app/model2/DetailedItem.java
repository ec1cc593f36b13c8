/*
 * Holds one operation log entry in mutable fields. Most fields have a getter and a setter, but
 * placeholder has only a setter, and appChannel and appVersion have only getters and are set
 * through the eleven-argument constructor. The two times are kept in different forms: startTime as
 * decimal text, endTime as a boxed Long.
 */
package app.model2;

/**
 * One BLE key operation log, as built by LogUploader and stored by LogDao. startTime is kept as
 * text (an empty one marks a broken entry); endTime is the entry's unique sort key, which the
 * database keeps as localId.
 */
public class DetailedItem {
    private int placeholder;
    private String phone;
    private String vin;
    private String phoneSn;
    private String operate;
    private String operateType;
    private long operateTime;
    private String result;
    /**
     * Coordinates are whole numbers. The constructor does not set them, so they stay 0 until
     * setLongitude and setLatitude are called.
     */
    private long longitude;
    private long latitude;
    private String startTime;
    /**
     * Boxed, so the no-argument constructor leaves it null; the setter and the full constructor
     * always store a value.
     */
    private Long endTime;
    private String appChannel;
    private String appVersion;

    public DetailedItem() {
    }

    /**
     * The argument order differs from the field order: result comes before startTime, then
     * operateType and operateTime. startTime, operateTime and endTime are all long, so swapping
     * two of them still compiles.
     */
    public DetailedItem(String phone, String vin, String phoneSn, String operate, String result, long startTime,
                        String operateType, long operateTime, long endTime, String appChannel, String appVersion) {
        this.phone = phone;
        this.vin = vin;
        this.phoneSn = phoneSn;
        this.operate = operate;
        this.result = result;
        // Stored as text, so 1234 becomes "1234"; getStartTime returns that text, not a number.
        this.startTime = String.valueOf(startTime);
        this.operateType = operateType;
        this.operateTime = operateTime;
        this.endTime = endTime;
        this.appChannel = appChannel;
        this.appVersion = appVersion;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPhoneSn() {
        return phoneSn;
    }

    public void setPhoneSn(String phoneSn) {
        this.phoneSn = phoneSn;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = String.valueOf(startTime);
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
