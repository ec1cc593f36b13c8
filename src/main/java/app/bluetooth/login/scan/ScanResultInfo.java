package app.bluetooth.login.scan;

import java.util.List;

/**
 * The server's RSSI cut-offs for one phone brand and model, strongest first.
 */
public class ScanResultInfo {

    private String brand;
    private String model;
    private List<String> rssiValues;

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public List<String> getRssiValues() {
        return rssiValues;
    }
}
