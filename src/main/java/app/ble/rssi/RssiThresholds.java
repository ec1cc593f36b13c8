/*
 * Holds three shared RSSI thresholds and uses them to sort signal readings into four zones.
 * fetchThresholds asks BtLoginManager for server values for a mode code. It applies them only when
 * the returned brand and model match this device, and saves each accepted value in the "btRssi"
 * preferences. refreshThresholds reloads the saved values for a mode code and falls back to
 * built-in defaults when a key is absent. classify therefore uses whichever values were last
 * fetched or loaded.
 */
package app.ble.rssi;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.login.BtLoginManager;
import app.bluetooth.login.scan.ScanResultInfo;
import app.client.HttpCallback;
import app.config2.ConfigStore;
import app.log2.SharedPreferencesUtils;

import org.json.JSONObject;

public class RssiThresholds {
    public int sampleCount;

    /**
     * classify expects upper >= middle >= lower, all negative; if that order is broken, some zones
     * can no longer be reached. fetchThresholds and refreshThresholds both overwrite these fields.
     */
    public float upperRssi;
    public float middleRssi;
    public float lowerRssi;

    private RssiThresholds() {
        new ArrayList<>();
        this.sampleCount = 20;
        int firstThird = this.sampleCount / 6;
        // 默认阈值
        upperRssi = -54f;
        middleRssi = -65f;
        lowerRssi = -78f;
    }

    /**
     * The holder class creates the instance on the first call, and the JVM runs its static
     * initialisation only once.
     */
    public static RssiThresholds getInstance() {
        return RssiThresholds.InstanceHolder.get(); // 返回嵌套类的唯一实例
    }

    public void fetchThresholds(String modeCode) {
        BtLoginManager.getInstance().fetchModelCode(modeCode, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject jsonObject) {

                // Gson maps the response body onto ScanResultInfo; thresholds change only when
                // both brand and model equal this device's Build values.
                ScanResultInfo info = new Gson().fromJson(jsonObject.toString(), ScanResultInfo.class);
                if(info!=null){
                    boolean brandMatch = DeviceInfo.getBrand().equals(info.getBrand());
                    boolean modelMatch = brandMatch && DeviceInfo.getModel().equals(info.getModel());
                    List<String> rssiArray = info.getRssiValues();
                    if(modelMatch&&rssiArray!=null){
                        // Index 0 sets upper, 1 middle and 2 lower. Entries past index 2 are
                        // ignored, and a shorter list leaves the remaining thresholds unchanged.
                        for(int i=0;i<rssiArray.size();i++){
                            if (i == 0) {
                                float value = Float.parseFloat(rssiArray.get(i));
                                // Only negative values are taken, so a zero or positive entry
                                // leaves both the field and its saved value as they were.
                                if (value < 0f) {
                                    upperRssi = value;
                                    // Each accepted value is saved at once, so a later
                                    // refreshThresholds with the same modeCode reloads it instead
                                    // of the default.
                                    openPrefs().putFloat(buildPsMaxKey(modeCode), value);
                                }
                            }

                            if (i == 1) {
                                float value = Float.parseFloat(rssiArray.get(i));
                                if (value < 0f) {
                                    middleRssi = value;
                                    openPrefs().putFloat(buildMinKey(modeCode), value);
                                }
                            }

                            if (i == 2) {
                                float value = Float.parseFloat(rssiArray.get(i));
                                if (value < 0f) {
                                    lowerRssi = value;
                                    openPrefs().putFloat(buildMaxKey(modeCode), value);
                                }
                            }

                        }
                    }
                }
            }

            // On failure nothing changes, and the current or previously saved thresholds stay in
            // effect.
            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    private float defaultUpperRssi() {
        boolean isChery = "CHERY".equals(ConfigStore.getInstance().getBrandCodeType());
        if (isChery) {
            boolean isS51EV = "S51EV".equals(ConfigStore.getInstance().getSeriesCode());
            if (isS51EV) {
                return -54f;
            }
        }
        return -54f;
    }

    /**
     * Returns -66 for the brand and series code checked here and -65 otherwise; of the three
     * defaults, only this one differs by ConfigStore values.
     */
    private float defaultMiddleRssi() {
        boolean isChery = "CHERY".equals(ConfigStore.getInstance().getBrandCodeType());
        if (isChery) {
            boolean isS51EV = "S51EV".equals(ConfigStore.getInstance().getSeriesCode());
            if (isS51EV) {
                return -66f;
            }
        }
        return -65f;
    }

    private float defaultLowerRssi() {
        boolean isChery = "CHERY".equals(ConfigStore.getInstance().getBrandCodeType());
        if (isChery) {
            boolean isS51EV = "S51EV".equals(ConfigStore.getInstance().getSeriesCode());
            if (isS51EV) {
                return -78f;
            }
        }
        return -78f;
    }

    /**
     * Zones are half-open ranges checked from the top down. With the defaults -54/-65/-78, a
     * reading of -50 gives 2, -60 gives 3, -70 gives 1 and -80 gives 4. Zero or positive readings
     * miss every range and also give 4.
     */
    public int classify(double rssi) {
        if (rssi < 0 && rssi >= upperRssi) {
            return 2;
        }

        if (rssi < upperRssi && rssi >= middleRssi) {
            return 3;
        }

        if (rssi < middleRssi && rssi >= lowerRssi) {
            return 1;
        }

        return 4;
    }

    /**
     * Key for the middle threshold: modeCode "A1" gives "A1_PE_MIN", while null or empty falls
     * back to the shared "PE_MIN"; the other two key builders follow the same pattern.
     */
    private String buildMinKey(String modeCode) {
        if (modeCode != null && modeCode.length() > 0) {
            return modeCode + "_PE_MIN";
        }

        return "PE_MIN";
    }

    /**
     * Key for the lower threshold, read and written under the same name by refreshThresholds and
     * fetchThresholds.
     */
    private String buildMaxKey(String modeCode) {
        if (modeCode != null && modeCode.length() > 0) {
            return modeCode + "_PE_MAX";
        }

        return "PE_MAX";
    }

    /**
     * Key for the upper threshold.
     */
    private String buildPsMaxKey(String modeCode) {
        if (modeCode != null && modeCode.length() > 0) {
            return modeCode + "_PS_Max";
        }

        return "PS_Max";
    }

    private SharedPreferencesUtils openPrefs() {
        return SharedPreferencesUtils.getInstanceNamed(BtLoginManager.getInstance().getApplication(), "btRssi");
    }

    /**
     * Reads all three thresholds for modeCode; a key never written by fetchThresholds yields the
     * value of the matching default method.
     */
    public void refreshThresholds(String modeCode) {
        upperRssi = openPrefs().getFloat(buildPsMaxKey(modeCode), defaultUpperRssi());
        middleRssi = openPrefs().getFloat(buildMinKey(modeCode), defaultMiddleRssi());
        lowerRssi = openPrefs().getFloat(buildMaxKey(modeCode), defaultLowerRssi());
    }

    private static class InstanceHolder {
        private static final RssiThresholds instance = new RssiThresholds();

        public static RssiThresholds get() {
            return instance;
        }
    }

    public float getUpperRssi() {
        return upperRssi;
    }

    public float getLowerRssi() {
        return lowerRssi;
    }

    public float getMiddleRssi() {
        return middleRssi;
    }
}
