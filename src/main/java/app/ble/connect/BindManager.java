/*
 * Keeps the user's vehicle bind list and the per-vehicle device whitelist in memory, backed by the
 * local database through DbOptManager. downloadBindList asks BtLoginManager for bind data and
 * hands the reply to parseBindList. parseBindList merges own binds and grants, may start
 * offline-key downloads, and replaces both bindList and the stored copy. fetchBindInfo pulls one
 * vehicle's whitelist, copies the response's shared fields onto each entry, and stores it. It also
 * hands that list to BleAuthManager when that vehicle is the one authenticated. findBindByVin and
 * loadDevices read the in-memory lists and fall back to the database only when those are null or
 * empty.
 */
package app.ble.connect;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilia.winmunet.bean.BindBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bluetooth.login.BtLoginManager;
import app.ble.bean.WhitelistBean;
import app.ble.bean.WhitelistResponse;
import app.db.DbOptManager;
import app.client.HttpCallback;
import app.log2.Logger;

public class BindManager {

    private List<Object> devices;
    /**
     * Merged binds and grants; parseBindList replaces it as a whole, and findBindByVin refills it
     * from the database when it is null or empty.
     */
    private List<BindBean> bindList;
    /**
     * Whitelist of the vehicle last queried by fetchBindInfo, or the stored list for
     * BtLoginManager's current vin after loadDevices had to reload it.
     */
    private List<WhitelistBean> devices2;

    /**
     * The JVM creates INSTANCE when this holder class is first used, so the singleton is built
     * once and lazily without explicit locking.
     */
    public static class BindManagerHolder {
        private static final BindManager INSTANCE = new BindManager();

        public static BindManager getInstance() {
            return INSTANCE;
        }
    }

    public static BindManager getInstance() {
        return BindManagerHolder.getInstance();
    }

    /**
     * Empties the lists in place rather than dropping them, so a later findBindByVin or
     * loadDevices sees them empty and reloads from the database.
     */
    public void clear() {
        if (devices != null)
            devices.clear();
        if (bindList != null)
            bindList.clear();
        if (devices2 != null)
            devices2.clear();
    }

    /**
     * isConnectBt is only passed through to parseBindList, where it decides whether offline keys
     * are downloaded.
     */
    public void downloadBindList(String token,String userId, boolean isConnectBt, HttpCallback callback) {
        BtLoginManager.getInstance().queryVinInfo(token, userId, new HttpCallback() {
            @Override
            public void onSuccess(int errorCode, String info, JSONObject data) {
                // parseBindList runs before the caller hears of success, so bindList and the
                // database are already updated when the callback fires.
                BindManager.getInstance().parseBindList(data, isConnectBt);
                // The caller receives a fixed success message in place of the server's info text,
                // together with the raw data.
                if (callback != null) callback.onSuccess(errorCode, "保存绑定列表成功", data);
            }

            @Override
            public void onFailure(int errorCode, String info) {
                Logger.logError("downBindList fail errircode=" + errorCode + "  info=" + info, true);
                if (callback != null) callback.onFailure(errorCode, info);
            }
        });
    }

    /**
     * Same as fetchBindInfo without a callback; the whitelist is still stored and applied.
     */
    public void queryBindInfo(String vin) {
        fetchBindInfo(vin, null);
    }

    /**
     * The caller's callback is invoked before the response is parsed, so devices2 and the database
     * are not yet updated when its onSuccess runs.
     */
    public void fetchBindInfo(String vin, HttpCallback callback) {
        BtLoginManager.getInstance().queryStatus(vin, new HttpCallback() {
            @Override
            public void onSuccess(int errorCode, String info, JSONObject data) {

                if (callback != null)
                    callback.onSuccess(errorCode, info, data);
                Gson gson = new Gson();
                WhitelistResponse whitelistResponse = gson.fromJson(data.toString(), WhitelistResponse.class);
                // When Gson yields no object, nothing is stored or applied.
                if (whitelistResponse == null) return;
                devices2 = whitelistResponse.getList();
                if (devices2 != null) {
                    // List items carry only per-device data, so the vehicle-level fields from the
                    // response envelope are copied onto each entry before it is stored.
                    for (WhitelistBean bean : devices2) {
                        bean.setVin(whitelistResponse.getVin());
                        bean.setToken(whitelistResponse.getToken());
                        bean.setPhoneSn(whitelistResponse.getPhoneSn());
                        bean.setMac(whitelistResponse.getMac());
                        bean.setBtVersion(whitelistResponse.getBtVersion());
                    }
                    // Stored under the vin that was asked for, not the vin inside the response.
                    DbOptManager.getInstance().addWhitelist(vin, devices2);
                }

                // auth status 3: authenticated
                if (BleAuthManager.getInstance().getAuthStatus() == 3) {
                    // Only the currently authenticated vehicle gets the new list applied; a list
                    // for another vin stays in the database only. devices2 can be null at this
                    // point if the response had no list.
                    if (vin.equals(BleAuthManager.getInstance().getVin())) {
                        BleAuthManager.getInstance().applyWhitelist(devices2);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String info) {
                if (callback != null)
                    callback.onFailure(errorCode, info);
            }
        });
    }

    /**
     * Reloads from the database first if the cache is null or empty, then scans the whole list and
     * keeps the last match, so when two entries share a vin the later one wins (in parseBindList
     * order a grant follows own binds). Returns null when nothing matches.
     */
    public BindBean findBindByVin(String vin) {
        if (bindList == null || bindList.size() == 0) {
            bindList = DbOptManager.getInstance().getBtBindAuthList();
        }
        BindBean currBind = null;
        if (bindList != null && bindList.size() > 0) {
            for (BindBean bind : bindList) {
                if (vin.equals(bind.getVin())) {
                    currBind = bind;
                }
            }
        }
        return currBind;
    }

    /**
     * Returns the cached whitelist whenever it is non-empty; only a null or empty cache triggers a
     * database read keyed by BtLoginManager's current vin.
     */
    public List<WhitelistBean> loadDevices() {
        if (devices2 == null || devices2.size() == 0) {
            devices2 = DbOptManager.getInstance().getWhitelistByVin(BtLoginManager.getInstance().getVin());
        }
        return devices2;
    }


    /**
     * Reads JSON arrays from "bindDtos" and "grantDtos"; an absent or null one counts as empty. Own binds are tagged type 0,
     * grants type 1, and binds come first in the merged list.
     */
    public void parseBindList(JSONObject data, boolean isConnectBt) {
        // The local list shadows the field, which is replaced only once the list is complete, so
        // readers see either the old list or the whole new one.
        List<BindBean> bindList = new ArrayList<>();
        // optString gives an empty string for a missing key and Gson maps empty input to null,
        // which the following check turns into an empty list.
        String bindDtoJson = data.optString("bindDtos");
        Gson gson = new Gson();
        List<BindBean> bindDtos = gson.fromJson(bindDtoJson, new TypeToken<List<BindBean>>() {
        }.getType());
        if (bindDtos == null) bindDtos = new ArrayList<>();

        for (BindBean bind : bindDtos) {
            bind.setType(0);
        }
        String grantDtoJson = data.optString("grantDtos");
        List<BindBean> grantDtos = gson.fromJson(grantDtoJson, new TypeToken<List<BindBean>>() {
        }.getType());
        if (grantDtos == null) grantDtos = new ArrayList<>();

        for (BindBean bind : grantDtos) {
            bind.setType(1);
        }
        bindList.addAll(bindDtos);
        bindList.addAll(grantDtos);
        // Status 1 is signalled before bindList and the database are updated, so a listener
        // reacting at once may still read the previous list.
        BtLoginManager.getInstance().notifyStatus(1);
        for (BindBean bind : bindList) {
            // Only binds whose Btversion is exactly the string "2" get an offline key, and only
            // when isConnectBt is true; e.g. a bind with "2" and isConnectBt true starts
            // downloadOfflineKey(vin, null), with no callback.
            boolean isNewVersion = "2".equals(bind.getBtversion());
            if (isConnectBt && isNewVersion) {
                BtOptManager.getInstance().downloadOfflineKey(bind.getVin(), null);
            }
        }

        this.bindList = bindList;

        // The database receives the same merged list, type tags included.
        DbOptManager.getInstance().addBindAuthList(bindList);
    }

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private BindManager() {

    }
}
