/*
 * Entry point for the Bluetooth key flow. init stores the application context, registers a
 * receiver for device and adapter broadcasts and sets up BleManager; the other methods then
 * delegate to BleConnectManager, BleAuthManager and CommandSender. loadKey takes the newest stored
 * key for a VIN from DbOptManager and may first renew an owner's soon-to-expire key through
 * BtLoginManager. It then either authorizes that key or downloads a fresh one. Downloading goes
 * through fetchOfflineKey, which saves the key to the database and hands the JSON to
 * OfflineKeyCallback, which authorizes it in turn. The per-VIN time of the last renewal is shared
 * through the btLogin preferences.
 */
package app.ble.connect;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.clj.fastble.data.BleDevice;
import com.google.protobuf.InvalidProtocolBufferException;
import com.trustlink.virtualkey.VKProtol;
import com.velririx.nativeif.vckNativeIF;
import com.zenrilia.winmunet.bean.BindBean;
import com.zenrilia.winmunet.bt.broadcast.BluetoothReceiver;
import com.zenrilia.winmunet.bt.consts.Cmd;

import java.util.List;

import app.bluetooth.login.BtLoginManager;
import m.r0.a.d.callback.ErrorListener;
import m.r0.a.d.callback.StatusListener;
import app.db.DbOptManager;
import app.client.ConnectListener;
import app.client.HttpCallback;
import com.clj.fastble.BleManager;
import app.log2.ByteUtil;
import app.log2.DateUtil;
import app.log2.Logger;
import app.log2.MainThreadUtil;
import app.log2.RandomUtil;
import app.log2.SharedPreferencesUtils;
import app.log2.StringUtils;
import app.model2.InfoBundle;
import app.remote.RemoteManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BtOptManager {

    /**
     * Holder idiom: the single instance is built when Holder is first touched, and JVM class
     * initialization makes that happen once.
     */
    public static class Holder{
        public static BtOptManager getInstance() {
            return Holder.instance;
        }
        public static final BtOptManager instance = new BtOptManager();
    }

    public static BtOptManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Set by init; registerReceiver and the preference lookups read it, so init must run before
     * them.
     */
    public Context context;

    /**
     * Null until the first registerReceiver call; once non-null, later registerReceiver calls do
     * nothing.
     */
    public BluetoothReceiver mBluetoothReceiver = null;

    /**
     * The context must be assigned before registerReceiver, because the receiver is registered on
     * it.
     */
    public void init(Application application){
        context=application;
        registerReceiver();
        BleManager.getInstance().init(application);
        BleManager.getInstance().enableLog(false);

    }

    /**     * 注册广播接收器     */
    public void registerReceiver() {
        // This guard keeps repeated calls from registering a second receiver.
        if (mBluetoothReceiver == null) {
            //注册广播
            mBluetoothReceiver = new BluetoothReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(mBluetoothReceiver, intentFilter);
            Logger.debug("BtOptManager", "initReceiver");
        }
    }

    /**
     * Treats the last entry of the VIN's key list as the current key. It asks BleAuthManager for
     * the validity offset using the start and end times kept in the bundle's vin and phone fields,
     * and returns -1 when no key is stored.
     */
    public long getKeyRemainTime(String vinName){
        List<InfoBundle> hmiDataList = DbOptManager.getInstance().getBtKeyByVin(vinName);
        if(hmiDataList!=null&&hmiDataList.size()>0){

            InfoBundle hmiData = hmiDataList.get(hmiDataList.size() - 1);
            long validityOffset=BleAuthManager.getInstance().getKeyValidityOffset(hmiData.getVin(),hmiData.getPhone(),false);
            return validityOffset;
        }
        return -1;
    }

    public boolean connectDevice(String address, long connTimeout, int autoConnectCnt, boolean allowDoubleHandshake, ConnectListener listener) {
        return BleConnectManager.getInstance().connect(address,connTimeout,autoConnectCnt,allowDoubleHandshake,listener,false);
    }

    public BleDevice getBleDevice(){
        return BleConnectManager.getInstance().getBleDevice();
    }

    /**
     * Collapses connection progress into one int: -1 while scanning, 0 when no device is
     * connected, otherwise BleAuthManager's authentication status.
     */
    public int getConnectionState(){
        if (BleConnectManager.getInstance().isScanning()){
            return -1;
        }else if (!BleConnectManager.getInstance().isDeviceConnected()){
            return 0;
        }else {
            return BleAuthManager.getInstance().getAuthStatus();
        }
    }

    /**
     * Looks up the byte payload for the command type in the Cmd table and returns CommandSender's
     * result code unchanged.
     */
    public int sendCommand(int cmd, ErrorListener errCallback){
        byte[] bts = Cmd.getCmdByteByType(cmd);
        return CommandSender.getInstance().sendCmd(cmd, bts, errCallback);
    }

    public void setConnectListener(ConnectListener listener){
        BleConnectManager.getInstance().setGlobalCallback(listener);
    }

    /**
     * Starts BleAuthManager's services for the key. The wrapper forwards onStart and onEvent only
     * when listener is non-null, so callers may pass null.
     */
    public void authorizeKey(String keyId, String vin, String hashedInfo, String eDf, String sessionKey, String startTime, String endTime, final StatusListener listener) {
        Logger.info("蓝牙授权", "授权开始" + " keyId=" + keyId, true);
        onKeyStatus("授权开始 vin:" + vin + "  keyId=" + keyId);
        BleAuthManager.getInstance().startBleServices(keyId, vin,hashedInfo,eDf,sessionKey,startTime,endTime,new StatusListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onEvent(int event, int result, String msg) {
                if (listener != null) {
                    listener.onEvent(event, result, msg);
                }
            }
        });
    }

    /** 加载密钥
     * @param vinName vin名称
     * @param listener 回调接口
     * @return void
     */
    public void loadKey(String vinName,final StatusListener listener){
        loadKey(vinName,listener,false);
    }

    /**
     * 加载密钥
     * @param vinName vin名称
     * @param listener 回调接口
     * @param reload 是否重新加载
     */
    public final void loadKey(String vinName, final StatusListener listener, boolean reload) {
        BtLoginManager.getInstance().notifyStatus(4);
        Logger.verbose("BtOptManager", "dbOpt startService: start");
        List<InfoBundle> hmiDataList = DbOptManager.getInstance().getBtKeyByVin(vinName);
        Logger.verbose("BtOptManager", "dbOpt startService: start 1");
        BindBean bindBean = BindManager.getInstance().findBindByVin(vinName);
        Logger.verbose("BtOptManager", "dbOpt startService: start 2");
        // Renewal is considered only on a normal load (reload false) when both a stored key and a
        // bind record exist. Reload true goes straight to authorizing or downloading, which is how
        // the renewal success path avoids re-entering this branch.
        if (!reload && hmiDataList != null && hmiDataList.size() > 0 && bindBean!=null) {
            // The list's last element is treated as the newest key, here and below.
            InfoBundle hmiData = hmiDataList.get(hmiDataList.size() - 1);

            boolean keyExpiringSoon = BleAuthManager.getInstance().isKeyExpiringSoon(hmiData.getPhone(),false);
            boolean owner = "OWNER".equals(bindBean.getUserType());
            // The preference key is the VIN plus _updateKeyTime in btLogin, written in onSuccess
            // below.
            long btUpdateTimeLast= SharedPreferencesUtils.getInstanceNamed(context,"btLogin").getLong(vinName+"_updateKeyTime");//记录上次更新密钥的时间
            // True when more than 1000*60*60*24 = 86,400,000 ms (one day) have passed since the
            // last recorded renewal, which limits renewal to once a day per VIN.
            boolean canUpdateKey=(System.currentTimeMillis()-btUpdateTimeLast)>(1000*60*60*24*1);
            if(keyExpiringSoon){
                Logger.log("BLE OutTime btUpdateTimeLast:"+btUpdateTimeLast + " currentTime:"+System.currentTimeMillis()+" keyStartTime:"+hmiData.getVin() +" keyEndTime:"+hmiData.getPhone(),true);
            }
            // Renew only for an OWNER whose key is flagged as expiring soon and was not renewed in
            // the last day; otherwise fall through and use the stored key.
            if (owner&&keyExpiringSoon&&canUpdateKey) {
                // 360*24*60*60 = 31,104,000 fits in an int, and the trailing 1000L makes the final
                // product the long 31,104,000,000 ms (360 days); with an int literal the product
                // would overflow.
                long endMillis=System.currentTimeMillis()+360*24*60*60*1000L;
                // Start and end of the new validity window, both in the yyyyMMdd'T'HHmmss'Z'
                // pattern that fetchOfflineKey also uses.
                String timeStart= DateUtil.nowFormatted( "yyyyMMdd'T'HHmmss'Z'");
                String timeEnd=DateUtil.formatMillis(endMillis,  "yyyyMMdd'T'HHmmss'Z'");
                Logger.log("BLE 时间"+" timeStart:"+timeStart+" timeEnd:"+timeEnd+" btUpdateTimeLast:"+btUpdateTimeLast,true);
                BtLoginManager.getInstance().sendCommand(BtLoginManager.getInstance().getToken(), BtLoginManager.getInstance().getUserId(), BtLoginManager.getInstance().getPhone(),timeStart, timeEnd, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, JSONObject data) {
                        Logger.log("BLE 钥匙过期，更新钥匙成功，删除过期钥匙#code:" + code,true);
                        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstanceNamed(getContext(BtOptManager.this),"btLogin");
                        // The time is recorded before reloading, so a normal load within the next
                        // day will not renew again.
                        sharedPreferencesUtils.putLong(vinName + "_updateKeyTime", System.currentTimeMillis());
                        // Both the download and the reload are started here. reloadKey passes
                        // reload true, so it does not come back to renewal, and a failed download
                        // reports event 239 to the listener.
                        requestOfflineKeyWithError(BtOptManager.this,vinName,239,"钥匙下载失败，请重新登录",listener);
                        reloadKeyStatic(BtOptManager.this,vinName,listener);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.log("BLE 钥匙过期，更新钥匙失败#errorCode:"+code+"#info:"+msg,true);
                        // The failure is posted to the main thread and reported as event 239 with
                        // result -1. loadKey has already returned, so the stored key is not used.
                        MainThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onEvent(239, -1, "更新钥匙失败");
                                }
                            }
                        });
                    }
                });
                // Stop here, because the callbacks above continue the flow; falling through would
                // authorize the old key as well.
                return;
            }
        }
        if (hmiDataList != null && hmiDataList.size() > 0) {
            // Bundle fields hold key data under unrelated names, as fetchOfflineKey writes them:
            // brand is key_id, model is the vckinfo hex, description is vck, code is eDF, region
            // is sk, and vin and phone are the start and end times.
            InfoBundle hmiData = hmiDataList.get(hmiDataList.size() - 1);
            String name = hmiData.getBrand();
            String vckinfo = hmiData.getModel();
            String info = hmiData.getDescription();
            String code = hmiData.getCode();
            String region = hmiData.getRegion();
            // The vckinfo hash and the decrypted session key are derived again on every load
            // rather than read from storage.
            String hashedInfo = getInstance().sha256Key(vckinfo);
            String sessionKey = getInstance().decryptKey(region, info);
            String startTime = hmiData.getVin();
            String endTime = hmiData.getPhone();
            getInstance().authorizeKey(name,vinName,hashedInfo,code,sessionKey,startTime,endTime,listener);
        }else {
            Logger.log("BLE 数据库未找到钥匙 离线钥匙下载  vin="+vinName,true);
            // No stored key, so download one: OfflineKeyCallback authorizes it on success or
            // reports 239 with this message on failure.
            requestOfflineKey(vinName,239,"钥匙下载失败，请重新登录！",listener);
        }
    }

    /**
     * Static bridge used from the anonymous HttpCallback in loadKey to reach this instance's
     * reloadKey.
     */
    public static void reloadKeyStatic(BtOptManager instance,String vinName, StatusListener listener) {
        instance.reloadKey(vinName,listener);
    }

    /**
     * Same as loadKey with reload true, so the renewal check is skipped.
     */
    public final void reloadKey(String vinName, StatusListener listener) {
        loadKey(vinName,listener,true);
    }

    /**
     * Static bridge used from the renewal callback to start a download on the given instance.
     */
    public static void requestOfflineKeyWithError(BtOptManager instance,String vinName, int errorCode, String errorMessage, StatusListener listener) {
        instance.requestOfflineKey(vinName,errorCode,errorMessage,listener);
    }

    /**
     * The error code and message are kept in OfflineKeyCallback and used only if the download
     * fails.
     */
    public final void requestOfflineKey(String vinName, int errorCode, String errorMessage, StatusListener listener) {
        BtOptManager.getInstance().downloadOfflineKey(vinName,new OfflineKeyCallback(this,vinName,listener,errorCode,errorMessage));

    }

    /**     * 下载离线钥匙
     * @param vin VIN
     * @param callback 回调
     * @return void
     */
    public void downloadOfflineKey(String vin, final HttpCallback callback) {
        // The current login credentials are read at call time and passed on to fetchOfflineKey.
        final String token = BtLoginManager.getInstance().getToken();
        final String userId = BtLoginManager.getInstance().getUserId();
        final String phone = BtLoginManager.getInstance().getPhone();

        fetchOfflineKey(token, userId, phone, vin, callback);
    }

    /**     * 获取离线钥匙
     * @param token token
     * @param userId 用户id
     * @param phone bt手机号
     * @param vin VIN
     * @param callback 回调
     * @return void
     */
    public final void fetchOfflineKey(final String token, final String userId, final String phone, final String vin, final HttpCallback callback) {
        // Two independent requests are issued. pairDevice only stores the returned df string under
        // vck_pdf in the btLogin preferences when it is longer than 10 characters, and it ignores
        // failures; the callback passed in is driven only by the unbindBt request below.
        PairingHttpClient.getInstance().pairDevice(phone, vin, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject data) {
                String df = data.optString("df");
                if (df.length() > 10) {
                    SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstanceNamed(BtOptManager.getContext(BtOptManager.this),"btLogin");
                    sharedPreferencesUtils.putString("vck_pdf", df);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
        // Each request carries a fresh 16-character alphanumeric string and a timestamp in the
        // same pattern used for renewal.
        String randomStr = RandomUtil.randomAlphanumeric(16);
        String timestamp = DateUtil.nowFormatted( "yyyyMMdd'T'HHmmss'Z'");
        RemoteManager.getInstance().unbindBt(token, userId, randomStr, vin, timestamp, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject data) {
                String info = data.optString("vck");
                String region = data.optString("eDF");
                String name = data.optString("key_id");
                String vckinfo = data.optString("vckinfo");
                String model = data.optString("sk");
                String startTime = null;
                String endTime = null;
                String permission1 = "";
                String userId = "";
                try {
                    // vckinfo arrives as hex; it is decoded to bytes and parsed as a VCKINFO
                    // protobuf to read the validity window, permission and user id.
                    VKProtol.VCKINFO vckinfoBean = VKProtol.VCKINFO.parseFrom(ByteUtil.hexToBytes(vckinfo));
                    startTime = vckinfoBean.getSTARTTIME();
                    endTime = vckinfoBean.getENDTIME();
                    permission1 = vckinfoBean.getPERMISSION() + "";
                    userId = vckinfoBean.getUSERID();


                    // Adding startTime and endTime to the response lets OfflineKeyCallback read
                    // them from data without parsing vckinfo again. put declares JSONException,
                    // which is caught below.
                    data.put("startTime", startTime);
                    data.put("endTime", endTime);
                    Logger.debug("BtOptManager", "http plain getTHINGID = " + vckinfoBean.getTHINGID() + "#timeStart:" + startTime + " #timeEnd" + endTime + " #permission" + permission1 + " #userId" + userId + " #vf" + vckinfoBean.toString());
                } catch (InvalidProtocolBufferException | JSONException e) {
                    e.printStackTrace();
                    // Either parse error ends the download as failure code 0 without saving
                    // anything.
                    if (callback != null) {
                        callback.onFailure(0, "下载钥匙失败");
                    }
                    onKeyStatus("下载" + vin + "钥匙失败，数据解析错误");
                    return;
                }
                String hashedInfo = sha256Key(vckinfo);
                String sessionKey = decryptKey(model, info);
                Logger.info("BtOptManager", "下载离线钥匙成功：\n" + "key_id=" + name + " #startTime=" + startTime + " #endTime=" + endTime, true);
                // key_id, vck and eDF must all be non-empty; vckinfo and sk are not checked here.
                if (StringUtils.isNotEmptyCharSequence(name) && StringUtils.isNotEmptyCharSequence(info) && StringUtils.isNotEmptyCharSequence(region)) {
                    if (callback != null) {
                        // The callback runs before the key is saved, so its handler works from
                        // data rather than from the database.
                        callback.onSuccess(code, "下载" + vin + "钥匙成功", data);
                    }
                    Logger.log("下载" + vin + "钥匙成功", true);
                    // The count starts at 0. The field mapping here must match what loadKey reads
                    // back.
                    InfoBundle keyInfo = new InfoBundle();
                    keyInfo.setCount(0);
                    keyInfo.setName(vin);
                    keyInfo.setCode(region);
                    keyInfo.setBrand(name);
                    keyInfo.setModel(vckinfo);
                    keyInfo.setDescription(info);
                    keyInfo.setRegion(model);
                    keyInfo.setVin(startTime);
                    keyInfo.setPhone(endTime);
                    DbOptManager.getInstance().addBtKey(keyInfo);

                    // Refreshes the bind record for this VIN, which loadKey requires before it
                    // will consider renewal.
                    BindManager.getInstance().queryBindInfo(vin);
                    onKeyStatus("下载" + vin + "钥匙成功 key_id=" + name);
                } else {
                    if (callback != null) {
                        callback.onFailure(0, "下载钥匙失败");
                    }
                    Logger.log("下载" + vin + "钥匙失败，缺少数据", true);
                    onKeyStatus("下载" + vin + "钥匙失败，缺少数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server message is appended to a prefix naming the VIN. OfflineKeyCallback
                // ignores it and reports its own stored message.
                if (callback != null) {
                    callback.onFailure(code, "下载" + vin + "钥匙失败，" + msg);
                }
                Logger.error("BtOptManager", "下载" + vin + "钥匙失败，" + msg, true);
                onKeyStatus("下载" + vin + "钥匙失败，" + msg);
            }
        });
    }

    /**     * sha256加密
     * @param vckinfo vckinfo
     * @return 十六进制字符串
     */
    @NonNull
    public String sha256Key(String vckinfo) {
        // Hex in, hex out: vckinfo is hex-decoded, hashed by the native SHA-256 routine and
        // re-encoded as hex.
        byte[] bytshalist = vckNativeIF.sha256hash(ByteUtil.hexToBytes(vckinfo));
        return ByteUtil.bytesToHex(bytshalist);
    }


    /**
     * aes解密数据
     *
     * @param model      model
     * @param description information
     * @return 十六进制字符串
     */
    @NonNull
    public String decryptKey(String model, String description) {
        // Both inputs are hex strings. The model bytes go first and the description bytes second
        // to the native AES-CBC routine, with a fixed 16-byte IV, and the result is returned as
        // hex; callers pass sk as model and vck as description.
        byte[] aesKey = ByteUtil.hexToBytes(description);
        byte[] iv = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte[] bytKey = ByteUtil.hexToBytes(model);
        byte[] decrypt = vckNativeIF.aescbcDecrypt(bytKey, aesKey, iv);
        return ByteUtil.bytesToHex(decrypt);

    }

    public void onKeyStatus(String status) {

    }

    /**
     * Static accessor that the anonymous callbacks use to read this instance's context.
     */
    public static Context getContext(BtOptManager btOptManager) {
        return btOptManager.context;
    }

}
