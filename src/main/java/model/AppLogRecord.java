package model;

/**
 * One BLE key operation for the upload log: the device it ran on, the operation code and, once
 * known, the result code. Kept in preferences as JSON.
 */
public class AppLogRecord {

    private String deviceId;
    private String operation;
    private String result;

    public AppLogRecord(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
