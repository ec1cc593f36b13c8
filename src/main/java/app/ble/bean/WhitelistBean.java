/*
 * A plain data holder for one whitelist entry, with a getter and setter per field and no logic of
 * its own. Nothing is checked or defaulted, so each field stays null until it is set. The
 * occupyIdx setter stores the list it is given, and the getter returns that same list.
 */
package app.ble.bean;

import java.util.List;

/**
 * One whitelist entry of a vehicle's BLE key. The server sends keyIdx, wbItem (the entry as hex),
 * version, sn and occupyIdx; vin, mac, token, phoneSn and btVersion are copied in from the response.
 */
public class WhitelistBean {

    private String vin;
    private String mac;
    private String token;
    private String phoneSn;
    private String btVersion;
    private String keyIdx;
    private String wbItem;
    private String version;
    private String sn;
    /**
     * Kept as the same list object that was passed in, so later changes to that list show through
     * this entry.
     */
    private List<String> occupyIdx;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhoneSn() {
        return phoneSn;
    }

    public void setPhoneSn(String phoneSn) {
        this.phoneSn = phoneSn;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    public String getKeyIdx() {
        return keyIdx;
    }

    public void setKeyIdx(String keyIdx) {
        this.keyIdx = keyIdx;
    }

    public String getWbItem() {
        return wbItem;
    }

    public void setWbItem(String wbItem) {
        this.wbItem = wbItem;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<String> getOccupyIdx() {
        return occupyIdx;
    }

    public void setOccupyIdx(List<String> occupyIdx) {
        this.occupyIdx = occupyIdx;
    }
}
