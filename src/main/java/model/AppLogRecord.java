package model;

/**
 * One BLE key operation for the upload log: the phone it ran on, the operation code, when it
 * started and, once known, the result code. Kept in preferences as JSON.
 */
public class AppLogRecord {

    private String phoneSn;
    private String operate;
    private String operateTime;
    private String result;
    private String description;

    public AppLogRecord(String phoneSn) {
        this.phoneSn = phoneSn;
        this.operateTime = String.valueOf(System.currentTimeMillis());
    }

    public String getPhoneSn() {
        return phoneSn;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperation(String operate) {
        this.operate = operate;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDescription() {
        return description;
    }
}
