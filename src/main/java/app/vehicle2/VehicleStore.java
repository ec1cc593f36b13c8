/*
 * Persists per-user and global vehicle settings in the default SPUtils preferences, as booleans, a
 * comma-joined string or Gson JSON. Each setter has a getter that reads the same key. Getters
 * return null, or a new VehicleBean, when the stored string is empty. The control password is
 * encrypted with AppHelper.encryptAes before it is stored and decrypted before it is parsed; the
 * other values are kept as plain JSON. Writes with a true third argument commit synchronously,
 * while the two control-item setters apply asynchronously.
 */
package app.vehicle2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.TSPTokenResponse;
import com.pelrolia.ev.tbox.bean.VehFuncListBean;
import com.pelrolia.ev.tbox.bean.VehicleBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AppHelper;

public class VehicleStore {

    public static boolean isBleLogin(String userId) {
        // This key puts userId before the suffix, while the control-item keys append userId after
        // their prefix. A null userId gives a key that starts with "null".
        return SPUtils.getInstance().getBoolean(userId + "key.ble.login", false);
    }

    public static boolean isLionAuthorized() {
        return SPUtils.getInstance().getBoolean("lion_auth_state", false);
    }

    @Nullable
    public static List<String> getDefaultCtrlItems(String userId) {
        String key = "default_veh_ctrl_items" + userId;
        String value = SPUtils.getInstance().getString(key, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Reverses setDefaultCtrlItems: split drops the trailing empty string left by the final
        // comma, so "a,b," gives [a, b]. A stored "," (from a list holding one empty string)
        // splits to length 0 and returns null.
        String[] arr = value.split(",");
        if (arr == null || arr.length == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            list.add(arr[i]);
        }
        return list;
    }

    @NonNull
    public static VehicleBean getDefaultVehicle() {
        String defaultVehicleString = SPUtils.getInstance().getString("default_vehicle", "");
        // With no stored vehicle, an empty VehicleBean is returned instead of null to keep
        // @NonNull. setDefaultVehicle(null) stores "" and leads here.
        if (TextUtils.isEmpty(defaultVehicleString)) {
            return new VehicleBean();
        }
        VehicleBean vehicleBean = GsonUtils.fromJson(defaultVehicleString, VehicleBean.class);
        return vehicleBean;
    }

    @Nullable
    public static RemoteCtrlPwd getRemoteCtrlPwd() {
        String json = SPUtils.getInstance().getString("remote_ctrl_pwd_e", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Decryption must come before parsing because setRemoteCtrlPwd stores only the encrypted
        // JSON.
        String decryptAes = AppHelper.decryptAes(json);
        RemoteCtrlPwd pwd = GsonUtils.fromJson(decryptAes, RemoteCtrlPwd.class);
        return pwd;
    }

    @Nullable
    public static TSPTokenResponse getTspToken() {
        String tokenString = SPUtils.getInstance().getString("tsp_token_e", "");
        if (TextUtils.isEmpty(tokenString)) {
            return null;
        }
        // setTspToken stores plain JSON, so it is parsed without decryption; setTspToken(null)
        // stores "", which reads back as null.
        TSPTokenResponse tspTokenResponse = GsonUtils.fromJson(tokenString, TSPTokenResponse.class);
        return tspTokenResponse;
    }

    @Nullable
    public static VehFuncListBean getVehCtrlItems(String userId) {
        String key = "veh_ctrl_items" + userId;
        String value = SPUtils.getInstance().getString(key, "");
        // Returns null when nothing was saved for this user. setVehCtrlItems(null) writes nothing,
        // so an earlier list stays readable.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        VehFuncListBean listBean = GsonUtils.fromJson(value, VehFuncListBean.class);
        return listBean;
    }

    public static void setBleLogin(String userId, boolean loggedIn) {
        SPUtils.getInstance().put(userId + "key.ble.login", loggedIn, true);
    }

    public static void setDefaultCtrlItems(String userId, List<String> tems) {
        // Every item, including the last, is followed by a comma, so [a, b] stores "a,b,". A null
        // or empty list stores "", which the getter returns as null.
        StringBuilder defaultCountry = new StringBuilder("");
        if (tems != null) {
            for (int i = 0; i < tems.size(); i++) {
                defaultCountry.append(tems.get(i)).append(",");
            }
        }
        String key = "default_veh_ctrl_items" + userId;
        SPUtils.getInstance().put(key, defaultCountry.toString());
    }

    public static void setDefaultVehicle(VehicleBean vehicleBean) {
        String defaultVehicle = vehicleBean != null ? GsonUtils.toJson(vehicleBean) : "";
        SPUtils.getInstance().put("default_vehicle", defaultVehicle, true);
    }

    public static void setLionAuthState(boolean state) {
        SPUtils.getInstance().put("lion_auth_state", state, true);
    }

    public static void setRemoteCtrlPwd(RemoteCtrlPwd pwd) {
        String json = pwd != null ? GsonUtils.toJson(pwd) : "";
        json = AppHelper.encryptAes(json);
        SPUtils.getInstance().put("remote_ctrl_pwd_e", json, true);
    }

    public static void setTspToken(TSPTokenResponse tspToken) {
        String tokenString = tspToken != null ? GsonUtils.toJson(tspToken) : "";
        SPUtils.getInstance().put("tsp_token_e", tokenString, true);
    }

    public static void setVehCtrlItems(String userId, VehFuncListBean vehFuncListBean) {
        if (vehFuncListBean == null) {
            return;
        }
        String key = "veh_ctrl_items" + userId;
        String json = GsonUtils.toJson(vehFuncListBean);
        SPUtils.getInstance().put(key, json);
    }
}
