package app.ble.bean;

import java.util.List;

/**
 * The KDC's whitelist answer for one vehicle: the entries and the fields that apply to all of them.
 */
public class WhitelistResponse {

    private String vin;
    private String mac;
    private String token;
    private String phoneSn;
    private String btVersion;
    private List<WhitelistBean> list;

    public String getVin() {
        return vin;
    }

    public String getMac() {
        return mac;
    }

    public String getToken() {
        return token;
    }

    public String getPhoneSn() {
        return phoneSn;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public List<WhitelistBean> getList() {
        return list;
    }
}
