/*
 * Runs a phone-as-car-key session over Bluetooth LE as a single shared instance: scanning for the
 * vehicle, connecting over GATT, streaming commands to it, and exchanging signed, encrypted
 * requests with a backend. start() must run first, because it stores the Context, registers the
 * broadcast receivers, binds BluetoothService and ScanService, and launches the heartbeat thread.
 * requestConnection() or loginBindList() then drive startConnectLoop(), and gattUpdateReceiver
 * routes scan hits, connection changes and incoming frames to the handle* methods. The heartbeat
 * thread encrypts and writes currentCommand every 150 ms and feeds connection RSSI into
 * updateSignalCounters(). Public fields are shared state, mutated from the main-thread receivers,
 * Handler callbacks, HTTP callbacks and the heartbeat thread.
 */
package app.vehiclekey;

import Utils.BluetoothConnectActivityReceiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.widget.Toast;

import model.AppLogRecord;

import bean.BindVehicleBean;
import bean.CarState;

import ble.BleUuids;

import callback.BleServiceListener;
import callback.CarStateListener;
import callback.ConnectCallback;
import callback.HttpCallback;
import callback.KeyEventListener;
import callback.MatchListener;
import callback.RssiListener;
import callback.StateListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;

import app.common.CryptoUtils;
import app.ble.rssi.DeviceInfo;
import app.common.FileLogger;
import app.common.LocationPermissionUtils;
import app.common.LogUploader;
import app.common.PreferenceStore;
import app.common.ReflectHelper;
import app.sdk.third.init.SdkInitializer;
import app.log2.SignUtil;
import app.common.TeaCipher;
import app.common.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lidroid.xutils.http.ResponseInfo;

import service.BluetoothService;
import service.ScanService;

public class BluetoothKeyManager {
	/**
	 * Created lazily by getInstance(); every caller shares this one object and all of its public
	 * state.
	 */
	public static BluetoothKeyManager instance;
	/**
	 * Evaluated once, when the class is initialized.
	 */
	public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().toString();
	/**
	 * Log entry for the operation in progress. requestBind, scan-triggered connects and
	 * loginBindList replace it, and recordAppLog stamps a result code on it and appends it to the
	 * persisted log list.
	 */
	public AppLogRecord keyRecord;
	public StateListener stateListener;
	public boolean paused;
	public PowerManager.WakeLock wakeLock;
	public CarStateListener carStateListener;
	/**
	 * Cycles 1..14 and then back to 0 on each requestBind. The heartbeat writes it as two hex
	 * digits into authCommand, so successive operations produce distinct frames.
	 */
	public int pairingAttempts;
	public boolean connectInProgress;
	public BluetoothAdapter bluetoothAdapter;
	public ConnectCallback connectCallback;
	public BluetoothService bluetoothService;
	public ScanService scanService;
	public MatchListener matchListener;
	// 上下文
	public Context context;
	public KeyEventListener keyEventListener;
	public RssiListener rssiListener;
	public BleServiceListener bleServiceRecorder;
	// 扫描广播中的 scanRecordValue
	public int connectMode;
	public boolean keepAwake;
	public int rssiOffset;
	/**
	 * Holds the last proximity command that updateSignalCounters picked, not an address.
	 * Characters 20..22 ("00", "01", "02" or "03") tell which 0801 payload it was, so both this
	 * field and selectCommandByAddress require a string of at least 22 characters once it is set.
	 */
	public String lastAddress = "";
	// 日期格式化
	public SimpleDateFormat timeFormat = new SimpleDateFormat("");
	public SimpleDateFormat dateFormat = new SimpleDateFormat("");
	/**
	 * Indexed lookup table for CarState text. Indices 0 and 1 are compared with getAlarmMode(),
	 * and indices 2-7 and 11 are compared with getArmingFailed(). checkArmingStatus maps each
	 * index to a fixed uiHandler message code, so reordering the entries changes which code the UI
	 * receives.
	 */
	public String[] alarmModeNames = { "", "",
			"设防失效_左前车门开", "设防失效_右前车门开",
			"设防失效_左后车门开", "设防失效_右后车门开", "设防失效_后备门开",
			"设防失效_前舱门开", "设防失败_当前车辆为解防状态", "", "",
			"设防失效_电源不工作于OFF" };
	public String bluetoothAddress = "";
	/**
	 * The GATT handles below are cleared and refilled by handleServicesDiscovered. The heartbeat
	 * writes only while both gattConnected and notifyEnabled are true.
	 */
	public BluetoothGattService bleService = null;
	public BluetoothGattCharacteristic writeCharacteristic = null;
	public BluetoothGattCharacteristic notifyCharacteristic = null;
	public boolean gattConnected = false;
	public boolean notifyEnabled = false;
	/**
	 * The command hex the heartbeat rewrites every tick. Proximity tracking, server key responses,
	 * the cmd805 swap and the pairing flow all replace it, and the last writer wins.
	 */
	public String currentCommand = VehicleCommander.getInstance().cmd0801Payload0();
	/**
	 * Ticks spent on a one-off command. Any non-zero value stops updateSignalCounters from
	 * switching proximity payloads. Once it reaches 4, the heartbeat returns to the 0801 path and
	 * resets it to 0.
	 */
	public int commandCount = 0;
	/**
	 * Hysteresis counters for connection RSSI. A reading above midRssi counts as strong, one in
	 * (weakRssi, midRssi] counts as mid, and one at or below weakRssi counts as weak. A counter
	 * must reach its threshold before the proximity payload changes.
	 */
	public int strongSignalCount = 0;
	public int midSignalCount = 0;
	public int weakSignalCount = 0;
	public int strongSignalThreshold = 5;
	public int midSignalThreshold = 5;
	public int weakSignalThreshold = 5;
	public int strongRssi = -45;
	public int midRssi = -50;
	public int weakRssi = -90;
	/**
	 * In handleScanResult, a scan reading below minRssi lowers the hit count, and
	 * scanCountThreshold hits are needed before a connect is attempted.
	 */
	public int minRssi = -83;
	public int scanCountThreshold = 5;
	public String lastData = "";
	/**
	 * Set by setArmingFlags so that at most one is true. selectCommandByAddress consumes the flag
	 * matching the current payload, which lets the first heartbeat after a switch keep the command
	 * updateSignalCounters just chose.
	 */
	public boolean armingFlagA = false;
	public boolean armingFlagB = false;
	public boolean armingFlagC = false;
	/**
	 * connecting covers the span from scan start to GATT connect, and blocks a second
	 * startConnectLoop or requestConnection. scanning means the retry loop should keep going, and
	 * resetConnectionState restarts the loop while it is true.
	 */
	public boolean connecting = false;
	public boolean scanning = false;
	public BluetoothConnectActivityReceiver activityReceiver = new BluetoothConnectActivityReceiver();
	public BluetoothDevice bluetoothDevice = null;
	/**
	 * Pieces of the most recent signed request. requestKey, requestKeyOnly, loginBindList and
	 * bindBleVehicle overwrite them on every call.
	 */
	public String randomStr = "";
	public String transactionId = "";
	public String timestampStr = "";
	public String signature = "";
	public String requestBody = "";
	/**
	 * Shared map that each request clears and refills before SignUtil.sign. The sign entry is
	 * deliberately empty at signing time, and the computed value goes only into the outgoing JSON.
	 */
	public Map<String, Object> requestParams = new HashMap<>();
	/**
	 * True while an arm (alarmArming) or disarm (disarmPending) command awaits confirmation from
	 * the vehicle. Each is cleared either by a matching status frame, a 0808 error frame, or its
	 * 1500 ms timeout task.
	 */
	public boolean alarmArming = false;
	public boolean disarmPending = false;
	/**
	 * Holds a cmd805 value from the server. The next characteristic-written broadcast turns it
	 * into currentCommand via cmd0805 and empties it, so it is sent only once.
	 */
	public String targetAddressList = "";
	/**
	 * uiHandler receives numeric status codes, and requestBind can swap in the caller's Handler.
	 * timeoutHandler carries the arm, disarm and connect timeouts. mainHandler carries connect
	 * retries and the key-request retry. removeMessages(0) also drops Runnables posted with
	 * postDelayed, because those messages carry what 0.
	 */
	public Handler uiHandler = new Handler();
	public Handler timeoutHandler = new Handler();
	/**
	 * Makes the "diagnose device before binding" event in handleCarFrame fire only once per
	 * connection. The connection resets clear it.
	 */
	public Boolean pinRequested = Boolean.FALSE;
	/**
	 * Set to 2 by requestConnection and by a successful bind-list login. A 504 server error is
	 * reported as a plain message only while it equals 2.
	 */
	public int connectStatus = 0;
	public boolean debugEnabled = false;
	public String lastCarData = "";
	public String lastAuthData = "";
	public MediaPlayer alarmPlayer = null;
	/**
	 * Mode switch between the two flows. When true, scan hits need RSSI above -75, and results go
	 * to notifyListenerSuccess (onBindEvent) instead of notifyListenerError (onConnectEvent).
	 */
	public boolean loggedIn = false;
	public Handler mainHandler = new Handler();
	public String appId = "";
	public String appSecret = "";
	// 连接重试间隔时间
	public long retryIntervalMs = 0L;
	public long bindRetryIntervalMs = 0L;
	public int maxRetries = 0;
	public int scanRetryCount = 0;
	public int scanRetryLimit = 0;
	public int connectRetryCount = 0;
	/**
	 * Selects the encryption path in the heartbeat (encryptWithKey vs reEncryptWithKey) and which
	 * frame types handleStatusData and handleAuthFrame accept. It also decides whether resets
	 * clear writePending and keepAwake.
	 */
	public boolean bonded = false;
	/**
	 * Guards the key-request retry so that repeated characteristic-written broadcasts start
	 * writeRetryTask only once.
	 */
	public boolean writePending = false;
	public JSONArray bindVehicleArray = null;
	public JSONArray grantVehicleArray = null;
	/**
	 * In-memory copy of the persisted "appLogInfo" list, reloaded and rewritten by recordAppLog.
	 */
	public List<AppLogRecord> appLogList = new ArrayList<>();

	// 广播接收
	public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Also registered for ACTION_STATE_CHANGED, but its action is checked first. An intent
			// with a null action would throw here.
			if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
				case BluetoothAdapter.STATE_OFF:
					if (debugEnabled)
						FileLogger.writeLog("mStatusReceive:蓝牙关闭:" + timeFormat.format(new Date()));
					scanning = false;
					resetConnectionState();
					if (stateListener != null) {
						stateListener.onBluetoothOff();
					}
					// Calls bluetoothService unconditionally, so the service must already be bound
					// when the adapter goes off.
					bluetoothService.disconnect();
					break;
				case BluetoothAdapter.STATE_ON:
					if (stateListener != null)
						stateListener.onBluetoothOn();
					if (debugEnabled)
						FileLogger.writeLog("mStatusReceive:蓝牙打开:" + timeFormat.format(new Date()));
					break;
				}
			}
		}
	};

	public CarState carState = new CarState();

	public String authCommand = "";

	// 心跳线程：每150ms向车辆写入当前指令并处理连接中的rssi
	public Runnable heartbeatThread = new Runnable() {
		@Override
		public void run() {
			while (true) {
				synchronized (this) {
					try {
						Thread.sleep(150);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (gattConnected && notifyEnabled) {
						// Proximity path. It is taken when the command is an 0801 frame and no
						// auth frame is pending (or the key is bonded), or when a one-off command
						// has been sent 4 times. It re-picks the proximity payload and writes it.
						if ((currentCommand.contains("801") && (bonded || "".equals(authCommand)))
								|| commandCount >= 4) {
							commandCount = 0;

							selectCommandByAddress();
							// Without a bond, only the first 14 hex characters of the command are
							// kept, 16 F characters replace the rest, and the result goes through
							// reEncryptWithKey instead of encryptWithKey.
							if (!bonded) {
								writeCommand(LogUploader.reEncryptWithKey(
										currentCommand.substring(0, 14) + "FFFFFFFFFFFFFFFF",
										context));
							} else if (!"".equals(currentCommand)) {
								writeCommand(LogUploader.encryptWithKey(currentCommand, context));
							}

						} else {
							if (!currentCommand.contains("") && "".equals(authCommand)) {
								if (!"".equals(currentCommand)) {
									writeCommand(LogUploader.encryptWithKey(currentCommand, context));
								}
							} else {
								// Builds authCommand once per one-off command by overwriting the
								// two characters before the last two with pairingAttempts in hex.
								// For example, with pairingAttempts 10, "a" is padded to "0a", so
								// a command ending "xx12" becomes one ending "0a12".
								if ("".equals(authCommand)) {

									if (Integer.toHexString(pairingAttempts).length() == 1) {
										authCommand = currentCommand.substring(0, currentCommand.length() - 4)
												+ "0"
												+ Integer.toHexString(pairingAttempts)
												+ currentCommand.substring(currentCommand.length() - 2);
									} else {
										authCommand = currentCommand.substring(0, currentCommand.length() - 4)
												+ Integer.toHexString(pairingAttempts)
												+ currentCommand.substring(currentCommand.length() - 2);
									}
								}
								// Unbonded, the frame mixes the current proximity header (first 14
								// characters) with the auth body. Bonded, currentCommand is
								// emptied so the auth frame is the only payload sent.
								if (!bonded) {
									selectCommandByAddress();
									writeCommand(LogUploader.reEncryptWithKey(
											currentCommand.substring(0, 14) + authCommand.substring(14),
											context));
								} else {
									currentCommand = "";
									writeCommand(LogUploader.encryptWithKey(authCommand, context));
								}
							}
							// After the 4th send, authCommand is cleared and the next tick's count
							// check sends control back to the proximity path.
							commandCount++;
							if (commandCount >= 4) {
								authCommand = "";
							}
							if (debugEnabled)
								FileLogger.writeLog("心跳发送指令:" + currentCommand + "==count:" + commandCount + "=="
										+ timeFormat.format(new Date()));
						}

						// When an RSSI read is possible, every tick feeds one sample into the
						// hysteresis counters, so the thresholds of 5 correspond to about 750 ms
						// of consistent signal.
						if (bluetoothService != null && bluetoothService.readRemoteRssi()) {
							updateSignalCounters(bluetoothService.getRssi());
							if (debugEnabled && bleServiceRecorder != null) {
								bleServiceRecorder.onConnectedRssi(bluetoothService.getRssi());
							}
						}
					}
				}
			}
		}
	};

	/**
	 * bluetoothService stays null until binding completes, so connect paths reached before this
	 * callback would dereference null. The service is cleared again if the process hosting it
	 * dies.
	 */
	public ServiceConnection bleServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			bluetoothService = ((BluetoothService.LocalBinder) service).getService();
			if (!bluetoothService.initialize()) {
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			bluetoothService = null;
		}
	};

	/**
	 * Same lifecycle for ScanService. startConnectLoop and scan-result handling call scanService
	 * without null checks.
	 */
	public ServiceConnection scanServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			scanService = ((ScanService.LocalBinder) service).getService();
			if (!scanService.initBluetooth()) {
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			scanService = null;
		}
	};

	/**
	 * Central dispatcher for GATT and scan broadcasts from the two services. It runs on the main
	 * thread while the heartbeat thread reads the same fields.
	 */
	public BroadcastReceiver gattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
				// A successful connect cancels the pending retry and connect timeouts on both
				// handlers before marking the link up.
				mainHandler.removeMessages(0);
				timeoutHandler.removeMessages(0);
				if (connectCallback != null) {
					connectCallback.onConnected();
					recordAppLog(1);
				}
				gattConnected = true;
				connecting = false;
				paused = false;
				if (debugEnabled) {
					FileLogger.writeLog("mGattUpdateReceiver:连接成功:" + timeFormat.format(new Date()));
					// Debug builds either seed the config file with defaults or load thresholds
					// from it. Loading happens only when the required keys are positive and the
					// current RSSI limits are still negative, and a malformed file is ignored.
					if ("".equals(FileLogger.readConfigFile()))
						FileLogger.writeConfig(buildConnectConfigJson());
					else {
						try {
							JSONObject jsonobject = JSON.parseObject(FileLogger.readConfigFile());
							if (jsonobject.getIntValue("") > 0 && jsonobject.getIntValue("") > 0 && jsonobject.getIntValue("") > 0
									&& jsonobject.getIntValue("") > 0) {
								if (strongRssi < 0 && midRssi < 0 && weakRssi < 0) {
									strongSignalThreshold = jsonobject.getIntValue("");
									midSignalThreshold = jsonobject.getIntValue("");
									weakSignalThreshold = jsonobject.getIntValue("");
									rssiOffset = jsonobject.getIntValue("");
									strongRssi = jsonobject.getIntValue("");
									midRssi = jsonobject.getIntValue("");
									weakRssi = jsonobject.getIntValue("");
									minRssi = jsonobject.getIntValue("");
									scanCountThreshold = jsonobject.getIntValue("");
									FileLogger.writeLog(
											"mGattUpdateReceiver:配置文件配置成功:a:" + strongSignalThreshold + ""
													+ midSignalThreshold + ""
													+ weakSignalThreshold + "" + midRssi + ""
													+ weakRssi + "" + minRssi + ":"
													+ timeFormat.format(new Date()));
								}
							}
						} catch (Exception e) {
						}
					}

				}

				// After connecting in the plain-connect flow, when the stored address list holds
				// more than one entry, the binding is reported again. No UI handler is passed, so
				// bindBleVehicle sends no handler messages.
				if (!"".equals(addressListJson) && !loggedIn && JSON.parseArray(addressListJson).size() > 1) {
					if (debugEnabled)
						FileLogger.writeLog("mGattUpdateReceiver:连接成功上报绑定信息:" + addressListJson + ":"
								+ timeFormat.format(new Date()));
					bindBleVehicle(PreferenceStore.getPreference(context, "", "").toString(),
							null, PreferenceStore.getPreference(context, "userId", "").toString());
				}

			} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
				if (debugEnabled)
					FileLogger.writeLog("mGattUpdateReceiver:断开连接:" + timeFormat.format(new Date()));

				if (connectCallback != null) {
					connectCallback.onDisconnected(1);
					// The failure is logged only if the current operation has no result yet, so an
					// operation already marked success or timeout is not overwritten.
					if (keyRecord != null && keyRecord.getResult() == null) {
						recordAppLog(2);
					}
				}
				resetConnectionState();

			} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
				handleServicesDiscovered();
			} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
				// Car-info frames are parsed only until the phone info is confirmed written. Auth
				// and status frames are parsed on every packet.
				lastData = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA").replaceAll("", "");
				// 处理行车信息
				if (!"success".equals(PreferenceStore.getPreference(context, "isSucessWriteInfo", ""))) {
					handleCarFrame(lastData);
				}
				// 处理认证信息
				handleAuthFrame(lastData);
				handleStatusData(lastData);
			} else if ("com.example.bluetooth.le.ACTION_CHARATERISTIC_WROTE".equals(action)) {
				intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA").replaceAll("", "");
				// First write confirmation after a successful info write: one key request with
				// flag 4 goes out now, and writeRetryTask repeats it starting 5 s later until
				// keepAwake is set.
				if (!loggedIn && !writePending && !bonded
						&& "success".equals(PreferenceStore.getPreference(context, "isSucessWriteInfo", ""))) {

					writePending = true;
					mainHandler.postDelayed(writeRetryTask, 5000);
					requestKey(4,
							PreferenceStore.getPreference(context, "userId", "").toString());
				}
				// Swaps a pending cmd805 value into the command stream. commandCount 1 makes the
				// heartbeat treat it as a one-off.
				if (!targetAddressList.equals("")) {
					commandCount = 1;
					currentCommand = VehicleCommander.getInstance().cmd0805(targetAddressList);
					targetAddressList = "";
				}
				if (loggedIn) {
					if (!"success".equals(PreferenceStore.getPreference(context, "isSucessWriteInfo", "")))
						startPairingFlow();
				}
				if (currentCommand.contains("0803") && debugEnabled) {
					FileLogger.writeLog("0803指令写入成功" + ":" + currentCommand);
				}

			} else if ("com.example.bluetooth.le.ACTION_ERROR".equals(action)) {
				if (connectCallback != null) {
					connectCallback.onDisconnected(2);
					if (keyRecord != null && keyRecord.getResult() == null) {
						recordAppLog(2);
					}
				}
				if (debugEnabled)
					FileLogger.writeLog("mGattUpdateReceiver:断开连接ACTION_ERROR:" + timeFormat.format(new Date()));
				resetConnectionState();
			} else if ("com.example.bluetooth.le.ACTION_DISCONNECT".equals(action)) {
				if (connectCallback != null) {
					connectCallback.onDisconnected(2);
				}

				if (debugEnabled)
					FileLogger.writeLog("mGattUpdateReceiver:断开连接ACTION_DISCONNECT:" + timeFormat.format(new Date()));

				resetConnectionState();
			} else if ("action_bluttoothService".equals(action)) {
				if (intent.getBooleanExtra("isSucess", false)) {

					if (scanning && intent.getBooleanExtra("isMatch", true)) {
						connectInProgress = true;
						scanService.scanLeDevice(false);
						if (debugEnabled)
							FileLogger.writeLog("BluetoothService.ACTION_SCAN:配对回调成功停止扫描:" + timeFormat.format(new Date()));

						// From Android P on, or on models outside the listed set, the connect is
						// immediate and skipped when services are already known. Older listed
						// models wait 500 ms first.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || !(DeviceInfo.getModel().contains("OPPO") || DeviceInfo.getModel().contains("MI MAX 2") || DeviceInfo.getModel().contains("vivo") || DeviceInfo.getModel().contains(""))) {
							if (bluetoothService.getServices() == null) {
								keyRecord = new AppLogRecord(PreferenceStore.getPreference(context, "", "").toString());
								keyRecord.setOperation("24");
								bluetoothService.connect(bluetoothAddress);
								if (debugEnabled) {
									ToastUtils2.showToast(context, "" + bluetoothAddress);
									FileLogger.writeLog("BluetoothService.ACTION_SCAN:配对回调成功开始连接不延迟:" + timeFormat.format(new Date()));
								}
							}
						} else {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									keyRecord = new AppLogRecord(PreferenceStore.getPreference(context, "", "").toString());
									keyRecord.setOperation("24");
									bluetoothService.connect(bluetoothAddress);

									if (debugEnabled) {
										ToastUtils2.showToast(context, "" + bluetoothAddress);
										FileLogger.writeLog("BluetoothService.ACTION_SCAN:配对回调成功开始连接延迟500ms:" + timeFormat.format(new Date()));
									}
								}
							}, 500);
						}
					}
				}

				String address = intent.getStringExtra("blutoothAddress");
				int rssiValue = intent.getIntExtra("rssi", -100);
				// The address test is a substring check against the raw JSON text of the stored
				// address list.
				if (address != null && addressListJson.contains(address)) {
					if (debugEnabled) {
						if (bleServiceRecorder != null) {
							bleServiceRecorder.onScanRssi(rssiValue);
						}
					}

					connectMode = intent.getIntExtra("scanRecordValue", 0);
					String carmodelinformation = intent.getStringExtra("carimformation");
					// A fresh scan hit marks the link as down, which pauses heartbeat writes until
					// services are rediscovered.
					gattConnected = false;
					notifyEnabled = false;
					if (loggedIn) {
						// rssi阈值
						if (rssiValue > -75) {
							handleScanResult(rssiValue, address, carmodelinformation);
						}
					} else {
						handleScanResult(rssiValue, address, carmodelinformation);
					}
				}

			}
		}
	};

	/**
	 * Fires after the retry interval in the plain-connect flow. connectTimeoutTask does the same
	 * job on timeoutHandler for the logged-in flow.
	 */
	public Runnable connectRetryTask = new Runnable() {
		@Override
		public void run() {
			onBindTimeout();
		}
	};

	/**
	 * Re-posts itself every 2 s and re-requests the key until handleAuthFrame sets keepAwake.
	 */
	public Runnable writeRetryTask = new Runnable() {
		@Override
		public void run() {
			if (!keepAwake) {
				mainHandler.postDelayed(this, 2000);
				requestKey(4, PreferenceStore.getPreference(context, "userId", "").toString());
			}
		}
	};

	public String lastSuccessSign = "";
	public String frameA = "";
	public String frameB = "";
	public String frameC = "";
	public boolean commandSent = false;
	public String lastCommand = "";
	public int rssiHitCount = 0;
	public boolean firstConnect = true;
	public String addressListJson = "";

	/**
	 * Runs 1500 ms after an arm command. If the alarm mode still differs from entry 0, it reports
	 * code 11 and logs a failure; otherwise it reports 1.
	 */
	public Runnable armTimeoutTask = new Runnable() {
		@Override
		public void run() {
			alarmArming = false;
			if (debugEnabled)
				FileLogger.writeLog("" + timeFormat.format(new Date()));
			if (!alarmModeNames[0].equals(carState.getAlarmMode())) {
				uiHandler.sendEmptyMessage(11);
				recordAppLog(2);
			} else
				uiHandler.sendEmptyMessage(1);
		}
	};

	public Runnable connectTimeoutTask = new Runnable() {
		@Override
		public void run() {
			onBindTimeout();
		}
	};

	/**
	 * Disarm counterpart: after 1500 ms it reports 12 plus a failure log unless the alarm mode
	 * matches entry 1, in which case it reports 2.
	 */
	public Runnable disarmTimeoutTask = new Runnable() {
		@Override
		public void run() {
			if (debugEnabled)
				FileLogger.writeLog("" + timeFormat.format(new Date()));
			disarmPending = false;
			if (!alarmModeNames[1].equals(carState.getAlarmMode())) {
				uiHandler.sendEmptyMessage(12);
				recordAppLog(2);
			} else
				uiHandler.sendEmptyMessage(2);
		}
	};

	/**
	 * Casts each byte straight to a char, so 0x41 becomes 'A'. Bytes 0x80 and above are
	 * sign-extended to U+FF80..U+FFFF instead of Latin-1 characters.
	 */
	public static String bytesToString(byte[] bytes) {
		int nLen = bytes.length;
		String sMsg = "";
		for (int i = 0; i < nLen; i++) {
			sMsg += (char) bytes[i];
		}
		return sMsg;
	}

	public static synchronized BluetoothKeyManager getInstance() {
		if (instance == null) {
			instance = new BluetoothKeyManager();
		}
		return instance;
	}

	/**
	 * Decodes pairs of hex characters. "1A2b" gives {0x1A, 0x2B}, a trailing odd character is
	 * ignored, and a non-hex character throws NumberFormatException from Byte.decode.
	 */
	public static byte[] hexStringToBytes(String hexString) {
		byte[] rbyt = new byte[hexString.length() / 2];
		byte[] cbyt = hexString.getBytes();

		for (int i = 0; i < hexString.length() / 2; i++) {
			byte byteHigh = cbyt[i * 2];
			byte byteLow = cbyt[i * 2 + 1];
			byte byteRet = combineHexNibbles(byteHigh, byteLow);
			rbyt[i] = byteRet;
		}
		return rbyt;
	}

	/**
	 * Each ASCII digit is decoded as "0x" plus the digit, giving 0..15. The high value shifted
	 * left by 4 has zero low bits, so the XOR acts as an OR. For 'F','F': 0xF0 ^ 0x0F = 0xFF,
	 * returned as -1.
	 */
	public static byte combineHexNibbles(byte byteHigh, byte byteLow) {
		byte byteRet = 0;
		String sByteTmp = "0x" + new String(new byte[] { byteHigh });
		byte byteTmp = Byte.decode(sByteTmp);
		byteRet = (byte) (byteTmp << 4);
		sByteTmp = "0x" + new String(new byte[] { byteLow });
		byteTmp = Byte.decode(sByteTmp);
		byteRet = (byte) (byteRet ^ byteTmp);
		return byteRet;
	}

	/**
	 * Sends the learnStatus request. The body is built by string concatenation, its learnStatus
	 * field is the literal SUCCESS, it is signed in plain form, and it is sent encrypted with the
	 * stored checkCode. A 200 response reports code 8, a 504 while connectStatus is 2 reports the
	 * server message as code 0, other errors with a message report code 7, and network failure
	 * reports code 2.
	 */
	public final void reportLearnStatus(String bindNo, String authCode, String learnStatus) {
		try {
			JSONObject obj = new JSONObject();
			String randomstr = LogUploader.randomAlphanumeric(32);
			String transationid = LogUploader.concat3(getAppId(),
					timeFormat.format((Long) System.currentTimeMillis()), LogUploader.randomDigits(8));
			String timestamp = dateFormat.format((Long) System.currentTimeMillis());
			// 请求参数封装
			String detail = "".concat(bindNo).concat("\",\"authCode\": \"").concat(authCode)
					.concat("\",\"learnStatus\": \"").concat("SUCCESS").concat("\",\"userId\": \"")
					.concat(PreferenceStore.getPreference(context, "userId", "").toString()).concat("\"}");
			String body = detail;
			if (!requestParams.isEmpty())
				requestParams.clear();

			requestParams.put("transationid", transationid);
			requestParams.put("timestamp", timestamp);
			requestParams.put("randomstr", randomstr);
			requestParams.put("appId", getAppId());
			requestParams.put("sign", "");
			requestParams.put("apiCode", "app-btkey/v1/permission/learnStatus");
			requestParams.put("body", body);

			// 调用sign接口生成sign
			String sign = SignUtil.sign(requestParams, getAppSecret());

			obj.put("apiCode", "app-btkey/v1/permission/learnStatus");
			obj.put("transationid", transationid);
			obj.put("timestamp", timestamp);
			obj.put("randomstr", randomstr);
			obj.put("appId", getAppId());
			obj.put("sign", sign);
			// 调用API加密接口生成报文主体
			String encryptData = CryptoUtils.encryptPublic(PreferenceStore.getPreference(context, "checkCode", "").toString(),
					body);
			obj.put("body", encryptData);
			if (debugEnabled)
				FileLogger.writeLog("callWriteTSP参数:" + obj.toJSONString() + ":"
						+ timeFormat.format(new Date()));
			LogUploader.postJson(obj.toJSONString(),
					PreferenceStore.getPreference(context, "hostAddress", "").toString() + "app-btkey/v1/permission/learnStatus",
					new HttpCallback() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							JSONObject responseObject = JSON.parseObject(responseInfo.result);
							if (debugEnabled)
								System.out.println("getDeviceInfo_callWriteTSP:" + responseObject.toJSONString());
							if (("200".equals(responseObject.getString("errorCode")))) {
								if (debugEnabled) {
									FileLogger.writeLog("callWriteTSP:回写phoneInfo成功！:" + timeFormat.format(new Date()));
									Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
								}

								if (loggedIn) {
									notifyListenerSuccess(8, "");
								} else {
									notifyListenerError(8, "");
								}
							} else {
								if (debugEnabled) {
									FileLogger.writeLog("callWriteTSP:" + responseObject.getString("extMessage") + ":"
											+ timeFormat.format(new Date()));
								}
								// responseObject was already dereferenced above, so this null
								// check never changes the outcome for a parsed response.
								if (responseObject != null && responseObject.getString("extMessage") != null) {
									if ("504".equals(responseObject.getString("errorCode"))) {
										if (connectStatus == 2) {
											if (loggedIn) {
												notifyListenerSuccess(0, responseObject.getString("extMessage"));
											} else {
												notifyListenerError(0, responseObject.getString("extMessage"));
											}

											return;
										}
									}
									if (loggedIn) {
										notifyListenerSuccess(7, "");
									} else {
										notifyListenerError(7, "");
									}
									if (debugEnabled)
										Toast.makeText(context, responseObject.getString("extMessage"),
												Toast.LENGTH_SHORT).show();
								}
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							if (loggedIn) {
								notifyListenerSuccess(2, "");
							} else {
								notifyListenerError(2, "");
							}
						}
					}, PreferenceStore.getPreference(context, "token", "").toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Retry gate for scanning. In the plain flow with maxRetries 3, the first three calls raise
	 * scanRetryLimit to 1, 2 and 3 and arm connectRetryTask, and the fourth fails the 3 > 3 test,
	 * reports code 18 and disconnects. Each retry fires onBindTimeout, which calls back here.
	 * Calls made while connecting or connected do nothing.
	 */
	public void startConnectLoop() {
		if (!connecting && !gattConnected) {
			scanning = true;
			if (!loggedIn) {
				if (maxRetries > 0 && maxRetries > scanRetryLimit) {
					scanRetryLimit++;
					if (retryIntervalMs >= 3000) {
						mainHandler.postDelayed(connectRetryTask, retryIntervalMs);
					} else {
						mainHandler.postDelayed(connectRetryTask, 10000);
					}
				} else {
					scanning = false;
					scanRetryLimit = 0;
					notifyListenerError(18, "连接次数达到指定次数，是否继续连接操作");
					disconnect();
				}

			} else if (scanRetryCount > 0 && scanRetryCount > connectRetryCount) {
				connectRetryCount++;
				if (bindRetryIntervalMs >= 3000) {
					timeoutHandler.postDelayed(connectTimeoutTask, bindRetryIntervalMs);
				} else {
					timeoutHandler.postDelayed(connectTimeoutTask, 10000);
				}
			} else {
				scanning = false;
				connectRetryCount = 0;
				notifyListenerSuccess(18, "绑定连接次数达到指定次数，是否继续绑定连接操作");
				disconnect();
			}
			// The give-up branches clear scanning, so no scan is started and the connecting flag
			// stays false.
			if (!scanning) {
				return;
			}
			connecting = true;
			scanService.scanLeDevice(true);
			scanService.setTargetAddress(PreferenceStore.getPreference(context, "address_list", "").toString());
			if (debugEnabled)
				FileLogger.writeLog("connect(String bleAddress):开始扫描" + timeFormat.format(new Date()));
		}
	}

	/**
	 * Full stop. Besides dropping the link, it clears scanning and both retry counters, so unlike
	 * resetConnectionState it never restarts the loop.
	 */
	public void disconnect() {
		if (!bonded)
			writePending = false;
		mainHandler.removeMessages(0);
		timeoutHandler.removeMessages(0);
		scanning = false;
		pinRequested = Boolean.FALSE;
		commandSent = false;
		gattConnected = false;
		notifyEnabled = false;
		firstConnect = true;
		connecting = false;
		scanRetryLimit = 0;
		connectRetryCount = 0;
		// On pre-P devices of the listed models, a bonded key also has its system pairing removed
		// through reflection before disconnecting.
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.P && ("".equals(DeviceInfo.getModel()) || DeviceInfo.getModel().contains("OPPO") || DeviceInfo.getModel().contains("vivo") || DeviceInfo.getModel().contains(""))) && bonded) {
			try {
				if (bluetoothDevice != null) {
					ReflectHelper.cancelPairingUserInput(BluetoothDevice.class, bluetoothDevice);
					ReflectHelper.removeBond(BluetoothDevice.class, bluetoothDevice);
					ReflectHelper.cancelBondProcess(BluetoothDevice.class, bluetoothDevice);
					if (debugEnabled)
						FileLogger.writeLog("" + timeFormat.format(new Date()));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (scanService != null)
			scanService.scanLeDevice(false);
		if (debugEnabled)
			FileLogger.writeLog("disconnect():主动断开连接动作:" + timeFormat.format(new Date()));
		try {
			if (bluetoothService != null)
				bluetoothService.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (connectCallback != null)
			connectCallback.onDisconnected(1);
	}

	/**
	 * Asks the backend for a cmd805 value. On success it is stored as targetAddressList and cached
	 * under ssCMD0805; flag 1 then restarts scanning and flag 2 fetches the key. On network
	 * failure, flag 1 falls back to the cached value if there is one.
	 */
	public final void writeBindInfo(String bindNo, String authCode, final Handler uiHandler, final int flag, final String userId) {
		try {
			JSONObject obj = new JSONObject();
			String randomstr = LogUploader.randomAlphanumeric(32);
			String transationid = LogUploader.concat3(getAppId(),
					timeFormat.format((Long) System.currentTimeMillis()), LogUploader.randomDigits(8));
			String timestamp = dateFormat.format((Long) System.currentTimeMillis());
			// 请求参数封装
			requestBody = "".concat(bindNo).concat("\",\"authCode\": \"").concat(authCode)
					.concat("\",\"userId\": \"").concat(userId).concat("\"}");
			if (!requestParams.isEmpty())
				requestParams.clear();

			requestParams.put("transationid", transationid);
			requestParams.put("timestamp", timestamp);
			requestParams.put("randomstr", randomstr);
			requestParams.put("appId", getAppId());
			requestParams.put("sign", "");
			requestParams.put("apiCode", "app-btkey/v1/permission/genCmd");
			requestParams.put("body", requestBody);

			// 调用sign接口生成sign
			String sign = SignUtil.sign(requestParams, getAppSecret());
			obj.put("apiCode", "app-btkey/v1/permission/genCmd");
			obj.put("transationid", transationid);
			obj.put("timestamp", timestamp);
			obj.put("randomstr", randomstr);
			obj.put("appId", getAppId());
			obj.put("sign", sign);
			// 调用API加密接口生成报文主体
			String encryptData = CryptoUtils.encryptPublic(PreferenceStore.getPreference(context, "checkCode", "").toString(),
					requestBody);
			obj.put("body", encryptData);
			LogUploader.postJson(obj.toJSONString(),
					PreferenceStore.getPreference(context, "hostAddress", "").toString() + "app-btkey/v1/permission/genCmd",
					new HttpCallback() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							JSONObject responseObject = JSON.parseObject(responseInfo.result);
							if (debugEnabled)
								System.out.println(
										"getDeviceInfo_get0805CMD:"
												+ responseObject.toJSONString() + "--"
												+ PreferenceStore
												.getPreference(context, "hostAddress", "")
												.toString()
												+ "app-btkey/v1/permission/genCmd");
							if ("200".equals(responseObject.getString("errorCode"))) {
								JSONObject resultObject = JSON
										.parseObject(CryptoUtils
												.decryptPublic(PreferenceStore.getPreference(context, "checkCode", "").toString(),
														responseObject.getString("body"))
												.replace("\\", ""));
								targetAddressList = resultObject.get("cmd805").toString();
								PreferenceStore.putPreference(context, "ssCMD0805", targetAddressList, "String");
								if (flag == 1) {
									startConnectLoop();
								} else if (flag == 2) {
									requestKeyOnly(uiHandler, userId);
								}
								if (debugEnabled) {
									FileLogger.writeLog(
											"" + resultObject.toJSONString() + ":" + timeFormat.format(new Date()));
								}
							} else {
								if (debugEnabled) {
									FileLogger.writeLog(
											"" + responseObject.getString("extMessage") + ":" + timeFormat.format(new Date()));
								}
								sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							if (flag == 2) {
								sendMessageToHandler(uiHandler, 2, "");
							} else if (flag == 1) {
								if (!"".equals((PreferenceStore.getPreference(context, "ssCMD0805", "").toString()))) {
									targetAddressList = PreferenceStore.getPreference(context, "ssCMD0805", "").toString();
									startConnectLoop();
								} else
									sendMessageToHandler(uiHandler, 2, "");
							}
						}
					}, PreferenceStore.getPreference(context, "token", "").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public String getAppId() {
		return appId;
	}

	/**
	 * Checks arming-failure causes first, in table order, then success. A failure entry only
	 * reports while an arm is pending, so later states such as success are not examined when any
	 * failure entry matches. Each outcome cancels the timeout task and logs the result.
	 */
	public void checkArmingStatus() {
		if (alarmModeNames[2].equals(carState.getArmingFailed())) {
			if (alarmArming) {
				uiHandler.sendEmptyMessage(3);
				alarmArming = false;
				recordAppLog(2);
				timeoutHandler.removeMessages(0);
				if (debugEnabled)
					FileLogger.writeLog(
							"getCarStatus1:设防失效_左前车门开:"
									+ timeFormat.format(new Date()));
			}
		} else if (alarmModeNames[3].equals(carState.getArmingFailed())) {
			if (alarmArming) {
				timeoutHandler.removeMessages(0);
				uiHandler.sendEmptyMessage(4);
				recordAppLog(2);
				alarmArming = false;
				if (debugEnabled)
					FileLogger.writeLog(
							"getCarStatus1:设防失效_右前车门开:"
									+ timeFormat.format(new Date()));
			}
		} else if (alarmModeNames[4].equals(carState.getArmingFailed())) {
			if (alarmArming) {
				timeoutHandler.removeMessages(0);
				uiHandler.sendEmptyMessage(5);
				recordAppLog(2);
				alarmArming = false;
				if (debugEnabled)
					FileLogger.writeLog(
							"getCarStatus1:设防失效_左后车门开:"
									+ timeFormat.format(new Date()));
			}
		} else if (alarmModeNames[5].equals(carState.getArmingFailed())) {
			if (alarmArming) {
				timeoutHandler.removeMessages(0);
				uiHandler.sendEmptyMessage(6);
				recordAppLog(2);
				alarmArming = false;
				if (debugEnabled)
					FileLogger.writeLog(
							"getCarStatus1:设防失效_右后车门开:"
									+ timeFormat.format(new Date()));
			}
		} else if (alarmModeNames[6].equals(carState.getArmingFailed())) {
			if (alarmArming) {
				uiHandler.sendEmptyMessage(7);
				timeoutHandler.removeMessages(0);
				recordAppLog(2);
				alarmArming = false;
				if (debugEnabled)
					FileLogger.writeLog("getCarStatus1:设防失效_后备门开:" + timeFormat.format(new Date()));
			}
		} else if (alarmModeNames[7].equals(carState.getArmingFailed())) {
			if (alarmArming) {
				timeoutHandler.removeMessages(0);
				uiHandler.sendEmptyMessage(8);
				recordAppLog(2);
				alarmArming = false;
				if (debugEnabled)
					FileLogger.writeLog("getCarStatus1:设防失效_前舱门开:"
							+ timeFormat.format(new Date()));
			}
		} else if (alarmModeNames[11].equals(carState.getArmingFailed())) {
			if (alarmArming) {
				timeoutHandler.removeMessages(0);
				uiHandler.sendEmptyMessage(13);
				recordAppLog(2);
				alarmArming = false;
			}
		} else if (alarmModeNames[0].equals(carState.getAlarmMode())) {
			if (alarmArming) {
				timeoutHandler.removeMessages(0);
				uiHandler.sendEmptyMessage(1);
				recordAppLog(1);
				alarmArming = false;
				if (debugEnabled)
					FileLogger.writeLog("" + timeFormat.format(new Date()));
			}
		} else if (alarmModeNames[1].equals(carState.getAlarmMode()) && disarmPending) {
			timeoutHandler.removeMessages(0);
			uiHandler.sendEmptyMessage(2);
			recordAppLog(1);
			disarmPending = false;
			if (debugEnabled)
				FileLogger.writeLog("" + timeFormat.format(new Date()));
		}
	}

	/**
	 * Each sample updates all three counters: the matching one rises and the others fall by one,
	 * floored at 0. With the defaults, five readings such as -40 switch to payload1 (state 0), -70
	 * selects payload2 (state 1), and -95 selects payload0 (state 2). A switch happens only when
	 * no one-off command is in flight and the payload actually changes.
	 */
	public void updateSignalCounters(int rssi) {
		if (rssi > midRssi) {
			if (++strongSignalCount >= strongSignalThreshold) {
				strongSignalCount = 0;
				if (commandCount == 0) {
					if (!"".equals(lastAddress)) {
						if (!lastAddress.substring(20, 22).equals("01")) {
							setArmingFlags(1);
							currentCommand = VehicleCommander.getInstance().cmd0801Payload1();
							lastAddress = currentCommand;
							notifyStateChanged(0);
						}
					} else {
						setArmingFlags(1);
						currentCommand = VehicleCommander.getInstance().cmd0801Payload1();
						lastAddress = currentCommand;
						notifyStateChanged(0);
					}
				}
			}
		} else if (strongSignalCount > 0) {
			--strongSignalCount;
		}
		if (rssi > weakRssi && rssi <= midRssi) {
			if (++midSignalCount >= midSignalThreshold) {
				midSignalCount = 0;
				if (commandCount == 0) {
					if (!"".equals(lastAddress)) {
						if (!lastAddress.substring(20, 22).equals("02")) {
							setArmingFlags(2);
							currentCommand = VehicleCommander.getInstance().cmd0801Payload2();
							lastAddress = currentCommand;
							notifyStateChanged(1);
						}

					} else {
						setArmingFlags(2);
						currentCommand = VehicleCommander.getInstance().cmd0801Payload2();
						lastAddress = currentCommand;
						notifyStateChanged(1);
					}
				}

			}

		} else if (midSignalCount > 0) {
			--midSignalCount;
		}

		if (rssi <= weakRssi) {
			if (++weakSignalCount >= weakSignalThreshold) {
				weakSignalCount = 0;
				if (commandCount == 0) {
					if (!"".equals(lastAddress)) {
						if (!lastAddress.substring(20, 22).equals("00")) {
							setArmingFlags(3);
							currentCommand = VehicleCommander.getInstance().cmd0801Payload0();
							lastAddress = currentCommand;
							notifyStateChanged(2);
						}
					} else {
						setArmingFlags(3);
						currentCommand = VehicleCommander.getInstance().cmd0801Payload0();
						lastAddress = currentCommand;
						notifyStateChanged(2);

					}

				}
			}
		} else if (weakSignalCount > 0) {
			--weakSignalCount;
		}
	}

	/**
	 * Handles 0803 frames. The 8 encrypted bytes sit between the last 18 and last 2 hex
	 * characters, and they are decrypted in place and spliced back between the 14-character header
	 * and the 2-character trailer. A frame carrying twelve F characters aborts binding once.
	 */
	public void handleCarFrame(String hex) {

		if (hex.contains("0803")) {
			byte[] payload = LogUploader.hexToBytes(hex.substring(hex.length() - 18, hex.length() - 2));
			TeaCipher.decrypt(payload, 8, TeaCipher.KEY);

			String frame = hex.substring(0, 14)
					.concat(TeaCipher.toHexString(payload).replaceAll("", "").replaceAll("", "").replaceAll(" ", ""))
					.concat(hex.substring(hex.length() - 2, hex.length()));
			if (frame.contains("FFFFFFFFFFFF")) {
				if (!pinRequested) {
					pinRequested = Boolean.TRUE;
					notifyListenerSuccess(12, "请联系4S店服务人员诊断设备后才可绑定！");
					disconnect();
					if (debugEnabled)
						FileLogger.writeLog("getInfo:请联系4S店服务人员诊断设备后才可绑定！:" + timeFormat.format(new Date()));
				}

			} else if (frame.contains("")) {
				frameA = frame;
			} else if (frame.contains("")) {
				frameB = frame;
			} else if (frame.contains("")) {
				frameC = frame;
				if (!lastCommand.equals(frameC)) {
					lastCommand = frameC;
					// Once all three parts are present, 12 + 12 + 10 hex characters (17 bytes) are
					// decoded to text and sent as the bind number. If an earlier part is missing,
					// everything collected so far is discarded. lastCommand stops the same third
					// frame from triggering twice.
					if (frameA.length() != 0 && frameB.length() != 0 && frameC.length() != 0) {
						bindBleVehicle(bytesToString(hexStringToBytes(frameA.substring(16, 28) + frameB.substring(16, 28)
								+ frameC.substring(16, 26))), uiHandler, PreferenceStore.getPreference(context, "userId", "").toString());

					} else {
						lastCommand = "";
						frameA = "";
						frameB = "";
						frameC = "";
						commandSent = false;
					}

				}
			}
		}
	}

	/**
	 * Default config seeded into the debug file: four counts of 5, RSSI levels -45, -62, -90 and
	 * -83, and a scan count of 5.
	 */
	public String buildConnectConfigJson() {
		JSONObject jsonObject = new JSONObject();
		Integer count = 5;
		jsonObject.put("", count);
		jsonObject.put("", count);
		jsonObject.put("", count);
		jsonObject.put("", count);
		jsonObject.put("", Integer.valueOf(-45));
		jsonObject.put("", Integer.valueOf(-62));
		jsonObject.put("", Integer.valueOf(-90));
		jsonObject.put("", Integer.valueOf(-83));
		jsonObject.put("", count);
		return jsonObject.toJSONString();
	}

	/**
	 * Restores the proximity payload named by characters 20..22 of lastAddress. If that payload's
	 * arming flag is set, the flag is cleared and the command is left alone for this tick. With no
	 * saved payload it falls back to payload0.
	 */
	public final void selectCommandByAddress() {
		if (!"".equals(lastAddress)) {
			if (lastAddress.substring(20, 22).equals("01")) {
				if (!armingFlagA) {
					currentCommand = VehicleCommander.getInstance().cmd0801Payload1();
				} else {
					armingFlagA = false;
				}
			} else if (lastAddress.substring(20, 22).equals("02")) {
				if (!armingFlagC) {
					currentCommand = VehicleCommander.getInstance().cmd0801Payload2();
				} else {
					armingFlagC = false;
				}
			} else if (lastAddress.substring(20, 22).equals("03")) {
				if (!armingFlagB) {
					currentCommand = VehicleCommander.getInstance().cmd0801Payload3();
				} else {
					armingFlagB = false;
				}
			} else if (lastAddress.substring(20, 22).equals("00")) {
				if (!armingFlagB) {
					currentCommand = VehicleCommander.getInstance().cmd0801Payload0();
				} else {
					armingFlagB = false;
				}
			}
		} else {
			currentCommand = VehicleCommander.getInstance().cmd0801Payload0();
		}
	}

	public String getAppSecret() {
		return appSecret;
	}

	/**
	 * Routes decrypted notifications by the type code at characters 10..14. Strings shorter than
	 * 14 characters throw StringIndexOutOfBoundsException, which is not caught here. Bonded keys
	 * accept 0394 status, a PEPS state type and 0808 errors, and unbonded keys accept 0810 and
	 * 0808.
	 */
	public void handleStatusData(String hex) {
		if (bonded) {
			if (hex.substring(10, 14).equals("0394")) {
				if (carState == null) {
					carState = new CarState();
				}
				try {
					carState = VehicleCommander.getInstance().parseCarState(hex.substring(14, 30));
					if (carStateListener != null) {
						carStateListener.onCarStateChanged(carState);
					}
					checkArmingStatus();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (hex.substring(10, 14).equals("")) {
				if (lastCarData.equals(hex))
					return;
				else
					lastCarData = hex;
				try {
					carState = VehicleCommander.getInstance().parsePepsState(hex.substring(14, 30));
					// Any active PEPS lock, unlock or start-button signal triggers requestBind(3),
					// which sends the third 04F2 payload after a key fetch.
					if (carState.getPEPS_FL_Lock().equals("Active") || carState.getPEPS_FR_Lock().equals("Active")
							|| carState.getPEPS_FL_Unlock().equals("Active")
							|| carState.getPEPS_FR_Unlock().equals("Active")
							|| carState.getPEPS_SSBSwitchPress().equals("Active")) {
						requestBind(3, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (hex.substring(10, 14).equals("0808")) {
				// The error code is the byte at characters 20..22. For "05", i is 5 and uiHandler
				// receives 18. Release builds ignore codes 0 and 254, while debug builds report
				// every code and also send event 100 with the raw frame.
				int i = Integer.valueOf(hex.substring(14, 30).substring(6, 8), 16);
				if (debugEnabled) {
					if (alarmArming || disarmPending) {
						alarmArming = false;
						disarmPending = false;
						recordAppLog(2);
						uiHandler.sendEmptyMessage(i + 13);
						timeoutHandler.removeMessages(0);
						notifyListenerError(100, hex);
					}
				} else {
					if (i != 0 && i != 254) {
						if (alarmArming || disarmPending) {
							alarmArming = false;
							disarmPending = false;
							recordAppLog(2);
							uiHandler.sendEmptyMessage(i + 13);
							timeoutHandler.removeMessages(0);
						}
					}

				}
			}

		} else {
			if (hex.substring(10, 14).equals("0810")) {
				if (lastCarData.equals(hex))
					return;
				else
					lastCarData = hex;
				try {
					// The start-state result is immediately replaced by parseFullCarState, so only
					// the latter reaches the listener.
					carState = VehicleCommander.getInstance().parseStartState(hex.substring(30, 46));
					carState = VehicleCommander.getInstance().parseFullCarState(hex.substring(14, 30));
					if (carStateListener != null) {
						carStateListener.onCarStateChanged(carState);
					}
					if (carState.getPEPS_FL_Lock().equals("Active") || carState.getPEPS_FR_Lock().equals("Active")
							|| carState.getPEPS_FL_Unlock().equals("Active")
							|| carState.getPEPS_FR_Unlock().equals("Active")
							|| carState.getPEPS_SSBSwitchPress().equals("Active")) {
						requestBind(3, null);
					}
					checkArmingStatus();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (hex.substring(10, 14).equals("0808")) {
				int i = Integer.valueOf(hex.substring(14, 30).substring(6, 8), 16);
				if (debugEnabled) {
					if (alarmArming || disarmPending) {
						alarmArming = false;
						disarmPending = false;
						recordAppLog(2);
						uiHandler.sendEmptyMessage(i + 13);
						timeoutHandler.removeMessages(0);
						notifyListenerError(100, hex);
					}
				} else {
					if (i != 0 && i != 254) {
						if (alarmArming || disarmPending) {
							alarmArming = false;
							disarmPending = false;
							recordAppLog(2);
							uiHandler.sendEmptyMessage(i + 13);
							timeoutHandler.removeMessages(0);
						}
					}
				}
			}
		}

	}

	/**
	 * Setup order matters: the Context is needed by every later call, receivers must exist before
	 * the services broadcast, and both bindings complete asynchronously. Each call registers the
	 * receivers again and starts another heartbeat thread. A non-zero alarmSound resource is
	 * played on loop.
	 */
	public void start(Context context, int alarmSound) {
		this.context = context;
		SdkInitializer.init(context);
		// 注册配对的广播
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
		filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		// Highest priority so the pairing receiver sees ACTION_PAIRING_REQUEST before other
		// receivers.
		filter.setPriority(Integer.MAX_VALUE);
		context.registerReceiver(activityReceiver, filter);
		// 注册蓝牙状态广播
		IntentFilter statefilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		context.registerReceiver(bluetoothStateReceiver, statefilter);
		Intent bind = new Intent(context, BluetoothService.class);
		context.bindService(bind, bleServiceConnection, Context.BIND_AUTO_CREATE);
		// 注册广播接收
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(gattUpdateReceiver, buildGattIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(gattUpdateReceiver, buildGattIntentFilter());
		}
		Intent scanbind = new Intent(context, ScanService.class);
		context.bindService(scanbind, scanServiceConnection, Context.BIND_AUTO_CREATE);
		// 启动心跳线程
		new Thread(heartbeatThread).start();
		if (alarmSound != 0) {
			alarmPlayer = MediaPlayer.create(context, alarmSound);
			alarmPlayer.setLooping(true);
			alarmPlayer.start();
		}
		acquireWakeLock();
	}

	/**
	 * Bonded devices are connected directly. Otherwise a bond is created through reflection, and
	 * on P and later (or one brand), a device with no bond first hands matchCode to matchListener,
	 * starts discovery and sleeps 100 ms on the calling thread.
	 */
	public void connectDevice(String address) {
		bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		if (bluetoothAdapter == null) {
			ToastUtils2.showToast(context, "不支持该设备！");
		} else if (!BluetoothAdapter.checkBluetoothAddress(address)) {
			if (address != null)
				ToastUtils2.showToast(context, "蓝牙设备地址无效");
		} else {
			if (bluetoothAdapter.isEnabled()) {
				bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
				// 判断该设备是否被已经配对
				if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
					if (debugEnabled)
						FileLogger.writeLog("isHavePin:已经配对开始连接:" + timeFormat.format(new Date()));
					if (bluetoothAdapter.isEnabled()) {
						scanService.scanLeDevice(false);
						bluetoothService.connect(address);
						if (debugEnabled)
							ToastUtils2.showToast(context, "" + address);
					}
				} else if (bluetoothDevice != null) {
					try {
						scanService.scanLeDevice(false);
						if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || DeviceInfo.getBrand().equals("360"))) {
							if (loggedIn) {
								if (debugEnabled)
									FileLogger.writeLog("isHavePin:未配对发起配对请求走绑定:" + timeFormat.format(new Date()) + "==" + PreferenceStore.getPreference(context, "matchCode", "").toString());
								if (matchListener != null)
									matchListener.onBindPairing(PreferenceStore.getPreference(context, "matchCode", "").toString());
							} else {
								if (debugEnabled)
									FileLogger.writeLog("isHavePin:未配对发起配对请求走连接:" + timeFormat.format(new Date()));
								if (matchListener != null)
									matchListener.onConnectPairing(PreferenceStore.getPreference(context, "matchCode", "").toString());
							}
							bluetoothAdapter.startDiscovery();
							Thread.sleep(100);
							ReflectHelper.createBond(bluetoothDevice.getClass(), bluetoothDevice);
						} else {
							ReflectHelper.createBond(BluetoothDevice.class, bluetoothDevice);
						}
						if (debugEnabled)
							FileLogger.writeLog("isHavePin:未配对发起配对请求:" + timeFormat.format(new Date()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				notifyListenerError(17, "蓝牙已关闭，请打开蓝牙");
			}
		}
	}

	public IntentFilter buildGattIntentFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_CHARATERISTIC_WROTE");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_ERROR");
		intentFilter.addAction("com.example.bluetooth.receiverdate");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DISCONNECT");
		intentFilter.addAction("action_bluttoothService");
		return intentFilter;
	}

	/**
	 * Takes the last service matching SERVICE_UUID, finds the write and notify characteristics,
	 * and enables notifications. The result goes into notifyEnabled, so a failed subscription
	 * keeps the heartbeat silent.
	 */
	public void handleServicesDiscovered() {
		clearGattCharacteristics();
		List<BluetoothGattService> gattServices = bluetoothService.getServices();
		if (gattServices != null) {
			for (BluetoothGattService gattService : gattServices) {
				String uuid = gattService.getUuid().toString();
				if (BleUuids.SERVICE_UUID.equals(uuid)) {
					bleService = gattService;
				}
			}
		}
		if (bleService == null) {
			if (debugEnabled)
				ToastUtils2.showToast(context, "找不到蓝牙服务!");
			return;
		}
		List<BluetoothGattCharacteristic> gattCharacteristics = bleService.getCharacteristics();
		for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
			String charUuid = gattCharacteristic.getUuid().toString();
			BleUuids.READ_UUID.equals(charUuid);
			BleUuids.INDICATE_UUID.equals(charUuid);

			if (BleUuids.WRITE_UUID.equals(charUuid)) {
				writeCharacteristic = gattCharacteristic;
			}
			if (BleUuids.NOTIFY_UUID.equals(charUuid)) {
				notifyCharacteristic = gattCharacteristic;
			}
		}
		if (notifyCharacteristic != null) {
			if (bluetoothService != null) {
				notifyEnabled = bluetoothService.setNotification(notifyCharacteristic, true);
				if (debugEnabled)
					FileLogger.writeLog("" + notifyEnabled + ":" + timeFormat.format(new Date()));
			}
		}
	}

	/**
	 * Each reading at or above minRssi adds a hit, and weaker ones remove one. With the defaults,
	 * five net hits at -83 or better trigger one connect attempt. firstConnect allows only one
	 * attempt until a reset sets it again.
	 */
	public void handleScanResult(int rssi, String address, String carmodelinformation) {
		if (rssi >= minRssi) {
			if (++rssiHitCount >= scanCountThreshold && bluetoothService != null) {
				rssiHitCount = 0;
				if (firstConnect) {
					PreferenceStore.putPreference(context, "bluetoothaddress", address, "String");
					bluetoothAddress = address;
					firstConnect = false;
					if (connectMode == 13) {
						scanService.scanLeDevice(false);

						bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

						if (bluetoothAdapter == null) {
							ToastUtils2.showToast(context, "不支持该设备！");
						} else if (!BluetoothAdapter.checkBluetoothAddress(bluetoothAddress)) {
							if (bluetoothAddress != null)
								ToastUtils2.showToast(context, "蓝牙设备地址无效");
						} else {
							if (bluetoothAdapter.isEnabled()) {
								bluetoothDevice = bluetoothAdapter.getRemoteDevice(bluetoothAddress);
								// 判断该设备是否被已经配对
								if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
									try {
										ReflectHelper.cancelPairingUserInput(BluetoothDevice.class, bluetoothDevice);
										ReflectHelper.removeBond(BluetoothDevice.class, bluetoothDevice);
										ReflectHelper.cancelBondProcess(BluetoothDevice.class, bluetoothDevice);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								bluetoothService.connect(bluetoothAddress);
								if (debugEnabled)
									ToastUtils2.showToast(context, "直连流程开始连接:" + carmodelinformation);

							} else {
								notifyListenerError(17, "蓝牙已关闭，请打开蓝牙");
							}
						}
					} else if (connectMode == 14) {
						scanService.scanLeDevice(false);
						if (debugEnabled)
							ToastUtils2.showToast(context, "BLE车辆型号不匹配，无法进行连接!:" + carmodelinformation);

					} else {

						connectDevice(address);
					}
				}
			}
		} else if (rssiHitCount > 0) {
			rssiHitCount--;
		}
	}

	public void notifyStateChanged(int state) {
		if (rssiListener != null) {
			rssiListener.onStateChanged(state);
		}
	}

	/**
	 * Reports a connect timeout (13 in bind mode, 16 otherwise) only if the link never came up. It
	 * drops the link and any partial bond, logs the timeout, then calls startConnectLoop, which
	 * either schedules the next retry or gives up.
	 */
	public final void onBindTimeout() {
		if (loggedIn) {
			if (gattConnected == false) {
				notifyListenerSuccess(13, "");
			}
		} else {
			if (gattConnected == false)
				notifyListenerError(16, "");
		}
		bluetoothService.disconnect();
		recordAppLog(3);
		connecting = false;
		firstConnect = true;
		if (debugEnabled)
			FileLogger.writeLog("runnable3:绑定请求超时:" + timeFormat.format(new Date()));
		if (bluetoothDevice != null) {
			try {
				ReflectHelper.removeBond(bluetoothDevice.getClass(), bluetoothDevice);
				ReflectHelper.cancelBondProcess(bluetoothDevice.getClass(), bluetoothDevice);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		startConnectLoop();
	}

	/**
	 * Validates preconditions in order: adapter on (17), location permission (4), location service
	 * (5), not connected (14), not already scanning (3), token present (9), address list stored
	 * (10). Only then does it start the plain-connect loop. maxAttempts below 3 is raised to 3.
	 */
	public void requestConnection(long retryDelay, int maxAttempts) {
		maxRetries = maxAttempts;
		if (maxRetries < 3)
			maxRetries = 3;
		retryIntervalMs = retryDelay;
		bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		if (!bluetoothAdapter.isEnabled()) {
			notifyListenerError(17, "蓝牙已关闭，请打开蓝牙");
		} else {
			if (LocationPermissionUtils.checkStatus(context) == 1) {
				notifyListenerError(4, "");
			} else if (LocationPermissionUtils.checkStatus(context) == 2) {
				notifyListenerError(5, "定位服务未打开(安卓6.0以上部分手机需要开启定位服务)");
			} else if (gattConnected) {
				notifyListenerError(14, "蓝牙已连接，无需重复连接动作");
			} else if (connecting) {
				notifyListenerError(3, "蓝牙正在扫描中，无需重复扫描连接动作");
			} else {
				if (debugEnabled) {

					FileLogger.writeLog("requestConn:开始请求连接:" + timeFormat.format(new Date()));
					FileLogger.createConfigFile();
				}
				connectStatus = 2;
				if (PreferenceStore.getPreference(context, "token", "").toString().equals(""))
					notifyListenerError(9, "");
				else if (!PreferenceStore.getPreference(context, "address_list", "").toString().equals("")) {
					addressListJson = PreferenceStore.getPreference(context, "address_list", "").toString();
					if (debugEnabled)
						FileLogger.writeLog("address_list:" + addressListJson + ":" + timeFormat.format(new Date()));
					bluetoothAddress = PreferenceStore.getPreference(context, "bluetoothaddress", "").toString();
					loggedIn = false;
					startConnectLoop();
				} else
					notifyListenerError(10, "SDK未登陆(token未通过sdkLogin成功传入)");
			}

		}
	}

	/**
	 * Fetches fresh key material and queues the command selected by flag: 1 arm, 2 disarm, 3 the
	 * third 04F2 payload, 4 auth. Existing timeouts and pending arm/disarm states are cancelled
	 * first. Any exception while building the request is swallowed silently.
	 */
	public void requestKey(final int flag, String userId) {

		timeoutHandler.removeMessages(0);
		alarmArming = false;
		disarmPending = false;
		try {
			randomStr = LogUploader.randomAlphanumeric(32);
			transactionId = LogUploader.concat3(getAppId(),
					timeFormat.format((Long) System.currentTimeMillis()), LogUploader.randomDigits(8));
			timestampStr = dateFormat.format((Long) System.currentTimeMillis());
			// 请求参数封装
			requestBody = "".concat(userId).concat("\",\"bindNo\": \"")
					.concat(PreferenceStore.getPreference(context, "bindNo", "").toString())
					.concat("\",\"authCode\": \"")
					.concat(PreferenceStore.getPreference(context, "authCode", "").toString()).concat("\"}");
			if (!requestParams.isEmpty())
				requestParams.clear();
			requestParams.put("transationid", transactionId);
			requestParams.put("timestamp", timestampStr);
			requestParams.put("randomstr", randomStr);
			requestParams.put("appId", getAppId());
			requestParams.put("sign", "");
			requestParams.put("apiCode", "app-btkey/v1/btKey/genKey");
			requestParams.put("body", requestBody);

			// 调用sign接口生成sign
			signature = SignUtil.sign(requestParams, getAppSecret());
			JSONObject jsonParamObject = new JSONObject();
			jsonParamObject.put("apiCode", "app-btkey/v1/btKey/genKey");
			jsonParamObject.put("transationid", transactionId);
			jsonParamObject.put("timestamp", timestampStr);
			jsonParamObject.put("randomstr", randomStr);
			jsonParamObject.put("appId", getAppId());
			jsonParamObject.put("sign", signature);
			// 调用API加密接口生成报文主体
			String encryptData = CryptoUtils.encryptPublic(PreferenceStore.getPreference(context, "checkCode", "").toString(),
					requestBody);
			jsonParamObject.put("body", encryptData);
			LogUploader.postJson(jsonParamObject.toJSONString(),
					PreferenceStore.getPreference(context, "hostAddress", "").toString().concat("app-btkey/v1/btKey/genKey"),
					new HttpCallback() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {

							// 返回结果解析
							JSONObject responseObject = JSON.parseObject(responseInfo.result);
							if (debugEnabled)
								System.out.println("getDeviceInfo_requestKey:" + responseObject.toJSONString());
							if ("200".equals(responseObject.getString("errorCode"))) {
								JSONObject resultObject = JSON.parseObject(CryptoUtils.decryptPublic(
										PreferenceStore.getPreference(context, "checkCode", "").toString(),
										responseObject.getString("body")).replace("\\", ""));
								if (debugEnabled) {
									FileLogger.writeLog("requestKey:" + resultObject.toJSONString() + ":"
											+ timeFormat.format(new Date()));
									System.out.println("getDeviceInfo_requestKey:" + resultObject.toJSONString());
								}
								PreferenceStore.putPreference(context, "keyCount",
										resultObject.getString("keyCount"), "String");
								PreferenceStore.putPreference(context, "useTime",
										resultObject.getString("useTime"), "String");
								PreferenceStore.putPreference(context, "key", resultObject.getString("key"),
										"String");
								// Derived from the second character of phoneIndex minus one; for
								// phoneIndex "03" it stores "2". A non-digit character throws
								// NumberFormatException inside the callback.
								PreferenceStore.putPreference(context, "phoneIndexNew",
										Integer.toString(
												Integer.parseInt(resultObject.getString("phoneIndex").substring(1, 2))
														- 1),
										"String");

								VehicleCommander.getInstance()
										.setTargetId(PreferenceStore
												.getPreference(context, "keyCount", "")
												.toString());
								VehicleCommander.getInstance()
										.updateTarget(PreferenceStore
												.getPreference(context, "useTime", "")
												.toString());
								VehicleCommander.getInstance()
										.setSourceId(PreferenceStore
												.getPreference(context, "key", "")
												.toString());
								VehicleCommander.getInstance()
										.updatePayload(PreferenceStore
												.getPreference(context, "phoneInfo", "")
												.toString());
								PreferenceStore.putPreference(context, "currentTime",
										timeFormat.format((Long) System.currentTimeMillis()), "String");
								switch (flag) {
									case 1:// 设防
										if (debugEnabled)
											FileLogger.writeLog(
													"requestKey:发送设防指令:" + timeFormat.format(new Date()));
										currentCommand = VehicleCommander.getInstance().cmd04F2Payload0();
										commandCount = 1;
										// If the car already shows the armed mode, success is
										// reported at once. Otherwise the arm is marked pending
										// and armTimeoutTask decides after 1500 ms unless a status
										// frame settles it earlier.
										if (alarmModeNames[0].equals(carState.getAlarmMode())) {
											uiHandler.sendEmptyMessage(1);
											if (debugEnabled)
												FileLogger.writeLog(""
														+ timeFormat.format(new Date()));
										} else {
											alarmArming = true;
											timeoutHandler.postDelayed(armTimeoutTask, 1500);
										}
										break;
									case 2:// 解防
										if (debugEnabled)
											FileLogger.writeLog(
													"requestKey:发送解防指令:" + timeFormat.format(new Date()));

										currentCommand = VehicleCommander.getInstance().cmd04F2Payload1();
										commandCount = 1;
										if (alarmModeNames[1].equals(carState.getAlarmMode())) {
											uiHandler.sendEmptyMessage(2);
											if (debugEnabled)
												FileLogger.writeLog(""
														+ timeFormat.format(new Date()));
										} else {
											disarmPending = true;
											timeoutHandler.postDelayed(disarmTimeoutTask, 1500);
										}
										break;
									case 3:
										currentCommand = VehicleCommander.getInstance().cmd04F2Payload2();
										commandCount = 1;
										break;
									case 4:// 认证
										if (debugEnabled)
											ToastUtils2.showToast(context, "开始认证-在线");
										// The auth payload is matchCode through toHex4, then a
										// stored value, then 2 random hex characters. matchCode
										// must parse as an int.
										currentCommand = VehicleCommander.getInstance()
												.cmd0807(LogUploader.toHex4(Integer.parseInt(
														PreferenceStore.getPreference(context, "matchCode", "").toString()))
														.concat(PreferenceStore.getPreference(context, "", "").toString())
														.concat(LogUploader.randomHex(2)));
										commandCount = 1;
										break;
									default:
										break;
								}
							} else {
								if (debugEnabled) {
									FileLogger.writeLog("requestKey:" + responseObject.getString("extMessage") + ":"
											+ timeFormat.format(new Date()));
								}
								if ("504".equals(responseObject.getString("errorCode"))) {
									if (connectStatus == 2) {
										sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
										return;
									}
								}
								// This server message also erases the stored Bluetooth address, so
								// the next connection has no remembered target.
								if ("无权限使用蓝牙钥匙".equals(responseObject.getString("extMessage"))) {
									PreferenceStore.putPreference(context, "bluetoothaddress", "", "String");
								}

								sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
							}
						}

						// Offline fallback: the same commands go out with cached key material.
						// Auth additionally requires a stored key, and reports 19 when none
						// exists.
						@Override
						public void onFailure(HttpException error, String msg) {
							switch (flag) {
								case 1:// 设防
									currentCommand = VehicleCommander.getInstance().cmd04F2Payload0();
									commandCount = 1;
									if (alarmModeNames[0].equals(carState.getAlarmMode())) {
										uiHandler.sendEmptyMessage(1);
									} else {
										alarmArming = true;
										timeoutHandler.postDelayed(armTimeoutTask, 1500);
									}
									break;
								case 2:// 解防
									currentCommand = VehicleCommander.getInstance().cmd04F2Payload1();
									commandCount = 1;
									if (alarmModeNames[1].equals(carState.getAlarmMode())) {
										uiHandler.sendEmptyMessage(2);
									} else {
										disarmPending = true;
										timeoutHandler.postDelayed(disarmTimeoutTask, 1500);
									}
									break;
								case 3:
									currentCommand = VehicleCommander.getInstance().cmd04F2Payload2();
									commandCount = 1;
									break;
								case 4:// 认证
									if (debugEnabled) {
										ToastUtils2.showToast(context, "开始认证-离线");
										FileLogger.writeLog("requestKey:网络y异常_发送807指令:"
												+ timeFormat.format(new Date()));
									}
									if ("".equals(PreferenceStore.getPreference(context, "key", "").toString())) {
										if (loggedIn) {
											notifyListenerSuccess(19, "");
										} else {
											notifyListenerError(19, "");
										}

									} else {
										currentCommand = VehicleCommander.getInstance().cmd0807(
												LogUploader.toHex4(Integer.parseInt(
														PreferenceStore.getPreference(context, "matchCode", "").toString()))
														.concat(PreferenceStore.getPreference(context, "", "").toString())
														.concat(LogUploader.randomHex(2)));
										commandCount = 1;
									}
									break;
								default:
									break;
							}
						}
					}, PreferenceStore.getPreference(context, "token", "").toString());
		} catch (Exception e) {

		}

	}

	/**
	 * Same genKey request as requestKey, but it only stores the key material and reports 1 on
	 * success, without queuing a vehicle command.
	 */
	public void requestKeyOnly(final Handler uiHandler, String userId) {
		try {
			randomStr = LogUploader.randomAlphanumeric(32);
			transactionId = LogUploader.concat3(getAppId(),
					timeFormat.format((Long) System.currentTimeMillis()), LogUploader.randomDigits(8));
			timestampStr = dateFormat.format((Long) System.currentTimeMillis());
			// 请求参数封装
			requestBody = "".concat(userId).concat("\",\"bindNo\": \"")
					.concat(PreferenceStore.getPreference(context, "bindNo", "").toString())
					.concat("\",\"authCode\": \"")
					.concat(PreferenceStore.getPreference(context, "authCode", "").toString()).concat("\"}");
			if (!requestParams.isEmpty())
				requestParams.clear();
			requestParams.put("transationid", transactionId);
			requestParams.put("timestamp", timestampStr);
			requestParams.put("randomstr", randomStr);
			requestParams.put("appId", getAppId());
			requestParams.put("sign", "");
			requestParams.put("apiCode", "app-btkey/v1/btKey/genKey");
			requestParams.put("body", requestBody);

			// 调用sign接口生成sign
			signature = SignUtil.sign(requestParams, getAppSecret());
			JSONObject jsonParamObject = new JSONObject();
			jsonParamObject.put("apiCode", "app-btkey/v1/btKey/genKey");
			jsonParamObject.put("transationid", transactionId);
			jsonParamObject.put("timestamp", timestampStr);
			jsonParamObject.put("randomstr", randomStr);
			jsonParamObject.put("appId", getAppId());
			jsonParamObject.put("sign", signature);
			// 调用API加密接口生成报文主体
			String encryptData = CryptoUtils.encryptPublic(PreferenceStore.getPreference(context, "checkCode", "").toString(),
					requestBody);
			jsonParamObject.put("body", encryptData);
			LogUploader.postJson(jsonParamObject.toJSONString(),
					PreferenceStore.getPreference(context, "hostAddress", "").toString().concat("app-btkey/v1/btKey/genKey"),
					new HttpCallback() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {

							// 返回结果解析
							JSONObject responseObject = JSON.parseObject(responseInfo.result);
							if ("200".equals(responseObject.getString("errorCode"))) {
								JSONObject resultObject = JSON.parseObject(CryptoUtils.decryptPublic(
										PreferenceStore.getPreference(context, "checkCode", "").toString(),
										responseObject.getString("body")).replace("\\", ""));
								if (debugEnabled)
									System.out.println("getDeviceInfo_requestKey:" + resultObject.toJSONString());
								PreferenceStore.putPreference(context, "keyCount",
										resultObject.getString("keyCount"), "String");
								PreferenceStore.putPreference(context, "useTime",
										resultObject.getString("useTime"), "String");
								PreferenceStore.putPreference(context, "key", resultObject.getString("key"),
										"String");
								PreferenceStore.putPreference(context, "phoneIndexNew",
										Integer.toString(
												Integer.parseInt(resultObject.getString("phoneIndex").substring(1, 2))
														- 1),
										"String");

								VehicleCommander.getInstance()
										.setTargetId(PreferenceStore
												.getPreference(context, "keyCount", "")
												.toString());
								VehicleCommander.getInstance()
										.updateTarget(PreferenceStore
												.getPreference(context, "useTime", "")
												.toString());
								VehicleCommander.getInstance()
										.setSourceId(PreferenceStore
												.getPreference(context, "key", "")
												.toString());
								VehicleCommander.getInstance()
										.updatePayload(PreferenceStore
												.getPreference(context, "phoneInfo", "")
												.toString());
								PreferenceStore.putPreference(context, "currentTime",
										timeFormat.format((Long) System.currentTimeMillis()), "String");

								if (debugEnabled)
									FileLogger.writeLog(
											"requestKey获取keyCount:" + resultObject.toJSONString() + ":" + timeFormat.format(new Date()));
								sendMessageToHandler(uiHandler, 1, "");
							} else {
								if (debugEnabled)
									FileLogger.writeLog("requestKey获取keyCount:" + responseObject.getString("extMessage") + ":"
											+ timeFormat.format(new Date()));

								if ("504".equals(responseObject.getString("errorCode"))) {
									if (connectStatus == 2) {
										sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
										return;
									}
								}
								if ("无权限使用蓝牙钥匙".equals(responseObject.getString("extMessage"))) {
									PreferenceStore.putPreference(context, "bluetoothaddress", "", "String");
								}
								sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							sendMessageToHandler(uiHandler, 2, "");
						}
					}, PreferenceStore.getPreference(context, "token", "").toString());
		} catch (Exception e) {
		}

	}

	/**
	 * Logs in by querying bound and granted vehicles. Credentials are persisted only on a 200
	 * response. The first entry whose VIN equals the stored identifier and has a non-empty
	 * macAddress list becomes the active car; its address list is saved, and either the phone info
	 * is re-written (learnStatus FAILURE) or the key is fetched.
	 */
	public void loginBindList(final String hostAddress, final Handler uiHandler, final String userId,
			final String checkCode, final String deviceID, final String token, final String phoneSn) throws Exception {

		if (phoneSn == null) {
			ToastUtils2.showToast(context, "设备唯一标识码不能不为空!");
			return;
		}
		keyRecord = new AppLogRecord(deviceID);
		keyRecord.setOperation("13");

		try {
			randomStr = LogUploader.randomAlphanumeric(32);
			transactionId = LogUploader.concat3(getAppId(),
					timeFormat.format((Long) System.currentTimeMillis()), LogUploader.randomDigits(8));
			timestampStr = dateFormat.format((Long) System.currentTimeMillis());
			// 请求参数封装
			JSONObject dataObject = new JSONObject();
			dataObject.put("userId", userId);
			dataObject.put("brandCode", "JETOUR");
			requestBody = dataObject.toJSONString();
			if (!requestParams.isEmpty())
				requestParams.clear();

			requestParams.put("transationid", transactionId);
			requestParams.put("timestamp", timestampStr);
			requestParams.put("randomstr", randomStr);
			requestParams.put("appId", getAppId());
			requestParams.put("sign", "");
			requestParams.put("apiCode", "app-btkey/v1/btKey/queryBindList");
			requestParams.put("body", requestBody);

			// 调用sign接口生成sign
			signature = SignUtil.sign(requestParams, getAppSecret());

			JSONObject jsonParamObject = new JSONObject();
			jsonParamObject.put("transationid", transactionId);
			jsonParamObject.put("timestamp", timestampStr);
			jsonParamObject.put("randomstr", randomStr);
			jsonParamObject.put("appId", getAppId());
			jsonParamObject.put("apiCode", "app-btkey/v1/btKey/queryBindList");
			jsonParamObject.put("sign", signature);
			// 调用API加密接口生成报文主体
			String encryptData = CryptoUtils.encryptPublic(checkCode, requestBody);
			jsonParamObject.put("body", encryptData);
			LogUploader.postJson(jsonParamObject.toJSONString(),
					hostAddress + "app-btkey/v1/btKey/queryBindList", new HttpCallback() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {

					// 返回结果解析
					JSONObject responseObject = JSON.parseObject(responseInfo.result);
					if (debugEnabled)
						System.out.println("getDeviceInfo_bindList:" + responseObject.toJSONString() + "=="
								+ hostAddress + "app-btkey/v1/btKey/queryBindList");
					PreferenceStore.putPreference(context, "bindListJsonStr", responseObject.toJSONString(),
							"String");
					if ("200".equals(responseObject.getString("errorCode"))) {
						connectStatus = 2;
						commandSent = false;
						paused = false;
						connecting = false;
						frameA = "";
						frameB = "";
						frameC = "";
						lastSuccessSign = "";
						lastCommand = "";
						firstConnect = true;
						// The address list is emptied before matching, so a login with no matching
						// vehicle leaves requestConnection failing with code 10.
						PreferenceStore.putPreference(context, "address_list", "", "String");
						PreferenceStore.putPreference(context, "token", token, "String");
						PreferenceStore.putPreference(context, "checkCode", checkCode, "String");
						PreferenceStore.putPreference(context, "hostAddress", hostAddress, "String");
						PreferenceStore.putPreference(context, "phoneSn", phoneSn, "String");
						PreferenceStore.putPreference(context, "", deviceID, "String");
						PreferenceStore.putPreference(context, "userId", userId, "String");

						JSONObject resultObject = JSON.parseObject(CryptoUtils
								.decryptPublic(PreferenceStore.getPreference(context, "checkCode", "").toString(), responseObject.getString("body"))
								.replace("\\", ""));
						bindVehicleArray = resultObject.getJSONArray("bindDtos");
						grantVehicleArray = resultObject.getJSONArray("grantDtos");
						if (debugEnabled)
							System.out.println("getDeviceInfo_bindList:" + resultObject.toJSONString());
						if (debugEnabled) {
							FileLogger.writeLog("getBindListOfLogin:绑定列表:"
									+ bindVehicleArray.toJSONString() + "" + grantVehicleArray.toJSONString() + ":" + timeFormat.format(new Date()));
						}
						// 判断车辆列表
						if (bindVehicleArray.size() <= 0 && grantVehicleArray.size() <= 0) {
							sendMessageToHandler(uiHandler, 4, "车辆数据不存在");
						} else {
							for (int i = 0; i < bindVehicleArray.size(); i++) {
								BindVehicleBean bindVehicles = JSON.parseObject(bindVehicleArray.getString(i),
										BindVehicleBean.class);
								JSONObject bindVehicleObject = bindVehicleArray.getJSONObject(i);
								if (bindVehicleObject.containsKey("macAddress")
										&& PreferenceStore.getPreference(context, "", "").toString().equals(bindVehicles.getVin())
										&& bindVehicleObject.getJSONArray("macAddress").size() > 0) {
									PreferenceStore.putPreference(context, "bindNo",
											bindVehicles.getBindNo(), "String");
									PreferenceStore.putPreference(context, "authCode",
											bindVehicles.getAuthCode(), "String");
									PreferenceStore.putPreference(context, "matchCode",
											bindVehicles.getMatchCode(), "String");
									PreferenceStore.putPreference(context, "", bindVehicles.getSn(),
											"String");
									if (bindVehicleObject.containsKey("macAddress")) {
										addressListJson = bindVehicleObject.getJSONArray("macAddress").toJSONString();
										PreferenceStore.putPreference(context, "address_list", addressListJson, "String");
									}

									if (bindVehicles.getLearnStatus().equals("FAILURE")) {
										PreferenceStore.putPreference(context,
												"isSucessWriteInfo", "failed", "String");
										PreferenceStore.putPreference(context, "wirtePhoneInfo",
												"failed", "String");
										writeBindInfo(bindVehicles.getBindNo(),
												bindVehicles.getAuthCode(), uiHandler, 2, userId);
									} else {
										PreferenceStore.putPreference(context,
												"isSucessWriteInfo", "success", "String");
										requestKeyOnly(uiHandler, userId);
									}
									return;
								}
							}
							// 授权车辆列表
							for (int i = 0; i < grantVehicleArray.size(); i++) {
								BindVehicleBean bindVehicles = JSON.parseObject(grantVehicleArray.getString(i), BindVehicleBean.class);
								JSONObject grantVehicleObject = grantVehicleArray.getJSONObject(i);
								if (grantVehicleObject.containsKey("macAddress")
										&& PreferenceStore.getPreference(context, "", "").toString().equals(bindVehicles.getVin())
										&& grantVehicleObject.getJSONArray("macAddress").size() > 0) {
									PreferenceStore.putPreference(context, "bindNo",
											bindVehicles.getBindNo(), "String");
									PreferenceStore.putPreference(context, "authCode",
											bindVehicles.getAuthCode(), "String");
									PreferenceStore.putPreference(context, "matchCode",
											bindVehicles.getMatchCode(), "String");
									addressListJson = grantVehicleObject.getJSONArray("macAddress").toJSONString();
									PreferenceStore.putPreference(context, "address_list", addressListJson, "String");
									PreferenceStore.putPreference(context, "", bindVehicles.getSn(), "String");

									if (bindVehicles.getLearnStatus().equals("FAILURE")) {
										PreferenceStore.putPreference(context,
												"isSucessWriteInfo", "failed", "String");
										PreferenceStore.putPreference(context, "wirtePhoneInfo",
												"failed", "String");
										writeBindInfo(bindVehicles.getBindNo(),
												bindVehicles.getAuthCode(), uiHandler, 2, userId);
									} else {
										requestKeyOnly(uiHandler, userId);
										PreferenceStore.putPreference(context,
												"isSucessWriteInfo", "success", "String");

									}
									return;
								}
							}
							sendMessageToHandler(uiHandler, 3, "");
						}
						PreferenceStore.putPreference(context, "isSucessWriteInfo", "", "String");
						commandSent = false;
						lastSuccessSign = "";
					} else {
						if (debugEnabled)
							FileLogger.writeLog("getBindListOfLogin:" + responseObject.getString("extMessage") + ":"
									+ PreferenceStore.getPreference(context, "hostAddress", "").toString() + ":"
									+ timeFormat.format(new Date()));
						sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					sendMessageToHandler(uiHandler, 2, "");
				}
			}, token);
		} catch (Exception e) {
		}
		// Runs right after the request is queued, without waiting for the response, and uploads
		// any persisted operation logs when a network and stored credentials exist.
		if (LogUploader.isNetworkConnected(context) && PreferenceStore.getLogEntries(context, "appLogInfo").size() > 0
				&& !"".equals(PreferenceStore.getPreference(context, "userId", "").toString())
				&& !"".equals(PreferenceStore.getPreference(context, "token", "").toString())) {
			LogUploader.uploadLogs(context, PreferenceStore.getPreference(context, "userId", "").toString(),
					PreferenceStore.getPreference(context, "token", "").toString(),
					PreferenceStore.getPreference(context, "checkCode", "").toString(), hostAddress);
		}
	}

	/**
	 * Does nothing when the write characteristic has not been discovered, so commands issued
	 * before service discovery are dropped.
	 */
	public void writeCommand(String command) {
		try {
			writeBytes(LogUploader.hexToBytes(command), command);

		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Registers the vehicle with the bind number assembled from the three 0803 frames. The saved
	 * vehicle list is emptied first. On success, bind details are saved, cmd805 is queued through
	 * targetAddressList and event 11 fires. Other errors clear lastCommand and the write flag so
	 * binding can be retried.
	 */
	public void bindBleVehicle(String bindInfo, final Handler uiHandler, String userId) {
		ArrayList<BindVehicleBean> vehicleList = new ArrayList<>();
		vehicleList.clear();
		PreferenceStore.saveBindVehicles(context, "vehiclelist", vehicleList);
		try {
			JSONObject obj = new JSONObject();
			randomStr = LogUploader.randomAlphanumeric(32);
			transactionId = LogUploader.concat3(getAppId(),
					timeFormat.format((Long) System.currentTimeMillis()), LogUploader.randomDigits(8));
			timestampStr = dateFormat.format((Long) System.currentTimeMillis());
			// 请求参数封装
			requestBody = "".concat(bindInfo).concat("").concat(PreferenceStore.getPreference(context, "", "").toString())
					.concat("\",\"userId\": \"").concat(userId).concat("\",\"btAddress\": \"").concat(bluetoothAddress)
					.concat("\"}");
			if (!requestParams.isEmpty())
				requestParams.clear();
			requestParams.put("transationid", transactionId);
			requestParams.put("timestamp", timestampStr);
			requestParams.put("randomstr", randomStr);
			requestParams.put("appId", getAppId());
			requestParams.put("sign", "");
			requestParams.put("apiCode", "");
			requestParams.put("body", requestBody);

			// 调用sign接口生成sign
			signature = SignUtil.sign(requestParams, getAppSecret());
			obj.put("apiCode", "");
			obj.put("transationid", transactionId);
			obj.put("timestamp", timestampStr);
			obj.put("randomstr", randomStr);
			obj.put("appId", getAppId());
			obj.put("sign", signature);
			// 调用API加密接口生成报文主体
			obj.put("body", CryptoUtils.encryptPublic(PreferenceStore.getPreference(context, "checkCode", "").toString(),
					requestBody));
			if (debugEnabled)
				FileLogger.writeLog("BindBleVehicle:参数:" + obj.toJSONString() + ":" + timeFormat.format(new Date()));
			LogUploader.postJson(obj.toJSONString(), PreferenceStore.getPreference(context, "hostAddress", "").toString() + "",
					new HttpCallback() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							JSONObject responseObject = JSON.parseObject(responseInfo.result);
							if (debugEnabled)
								System.out.println("getDeviceInfo_BindBleVehicle" + responseObject.toJSONString());
							if ("200".equals(responseObject.getString("errorCode"))) {
								JSONObject resultObject = JSON.parseObject(CryptoUtils.decryptPublic(
										PreferenceStore.getPreference(context, "checkCode", "").toString(),
										responseObject.getString("body")).replace("\\", ""));
								if (debugEnabled)
									FileLogger.writeLog("BindBleVehicle::" + resultObject.toJSONString() + ":"
											+ timeFormat.format(new Date()));
								PreferenceStore.putPreference(context, "bluetoothaddress", resultObject.get("btAddress"), "String");
								PreferenceStore.putPreference(context, "authCode", resultObject.get("authCode"), "String");
								PreferenceStore.putPreference(context, "bindNo", resultObject.get("bindNo"), "String");
								PreferenceStore.putPreference(context, "cmd805", resultObject.get("cmd805"), "String");
								PreferenceStore.putPreference(context, "licenseNo", resultObject.get("licenseNo"), "String");
								PreferenceStore.putPreference(context, "matchCode", resultObject.get("matchCode"), "String");
								PreferenceStore.putPreference(context, "", resultObject.get(""), "String");
								PreferenceStore.putPreference(context, "", resultObject.get(""), "String");
								targetAddressList = resultObject.get("cmd805").toString();
								recordAppLog(1);
								notifyListenerSuccess(11, "设备绑定成功");
							} else {
								if (debugEnabled)
									FileLogger.writeLog("BindBleVehicle::" + responseObject.getString("extMessage")
											+ ":errorCode:" + responseObject.getString("errorCode") + ":"
											+ timeFormat.format(new Date()));
								// Errors are always reported through onBindEvent here, before the
								// 504 check, so a 504 still reaches the listener as code 0.
								notifyListenerSuccess(0, responseObject.getString("extMessage"));
								if ("504".equals(responseObject.getString("errorCode"))) {
									if (connectStatus == 2) {
										if (uiHandler != null) {
											sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
										}
										return;
									}
								}
								lastCommand = "";
								PreferenceStore.putPreference(context, "isSucessWriteInfo", "", "String");
								if (uiHandler != null) {
									sendMessageToHandler(uiHandler, 0, responseObject.getString("extMessage"));
								}
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							if (uiHandler != null) {
								sendMessageToHandler(uiHandler, 2, "");
							}
						}
					}, PreferenceStore.getPreference(context, "token", "").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void writeBytes(byte[] bytes, String command) throws InterruptedException {
		if (writeCharacteristic != null && bluetoothService != null) {
			writeCharacteristic.setValue(bytes);
			bluetoothService.writeCharacteristic(writeCharacteristic);
		}
	}

	/**
	 * Needs a live GATT link; otherwise it sends message 9 and stops. pairingAttempts steps 13 →
	 * 14 → 0 → 1, so the value embedded in auth frames stays within one byte.
	 */
	public void requestBind(int flag, Handler uiHandler) {
		if (uiHandler != null)
			this.uiHandler = uiHandler;
		if (!gattConnected) {
			this.uiHandler.sendEmptyMessage(9);
			return;
		}
		keyRecord = new AppLogRecord(PreferenceStore.getPreference(context, "", "").toString());
		if (flag == 1) {
			keyRecord.setOperation("01");
		} else if (flag == 2) {
			keyRecord.setOperation("02");
		}
		if (pairingAttempts < 14) {
			pairingAttempts++;
		} else {
			pairingAttempts = 0;
		}
		requestKey(flag, PreferenceStore.getPreference(context, "userId", "").toString());
	}

	/**
	 * The handler must be non-null. bindBleVehicle checks for this, but the other callers pass
	 * their handler straight through.
	 */
	public void sendMessageToHandler(Handler handler, int what, String obj) {
		Message msg = new Message();
		msg.obj = obj;
		msg.what = what;
		handler.sendMessage(msg);
	}

	public void setAppCredentials(String appId, String appSecret) {
		this.appId = appId;
		this.appSecret = appSecret;
	}

	/**
	 * Always routes to onBindEvent whatever the outcome. Callers pick this method or
	 * notifyListenerError according to loggedIn, not according to success.
	 */
	public void notifyListenerSuccess(int code, String message) {
		if (keyEventListener != null) {
			keyEventListener.onBindEvent(code, message);
		}

	}

	public void setConnectCallback(ConnectCallback connectCallback) {
		this.connectCallback = connectCallback;
	}

	public void clearGattCharacteristics() {
		bleService = null;
		writeCharacteristic = null;
		notifyCharacteristic = null;
	}

	public void notifyListenerError(int code, String message) {
		if (keyEventListener != null) {
			keyEventListener.onConnectEvent(code, message);
		}

	}

	public void setDebugEnabled(boolean enabled) {
		this.debugEnabled = enabled;
	}

	/**
	 * Queues the three 0803 requests at 0, 1 and 2 s, each as a one-off with commandCount 1.
	 * commandSent limits this to once per connection until a reset clears it.
	 */
	public void startPairingFlow() {
		if (!commandSent) {

			if (debugEnabled)
				FileLogger.writeLog("" + timeFormat.format(new Date()));
			commandSent = true;
			commandCount = 1;
			currentCommand = VehicleCommander.getInstance().cmd0803Payload1();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					commandCount = 1;
					currentCommand = VehicleCommander.getInstance().cmd0803Payload2();
				}
			}, 1000);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					commandCount = 1;
					currentCommand = VehicleCommander.getInstance().cmd0803Payload3();
				}
			}, 2000);
		}
	}

	/**
	 * Leaves exactly one flag set for codes 1-3 and clears all three for 4. Any other value leaves
	 * the flags unchanged.
	 */
	public void setArmingFlags(int i) {
		switch (i) {
			case 1:
				armingFlagA = true;
				armingFlagC = false;
				armingFlagB = false;
				break;
			case 2:
				armingFlagC = true;
				armingFlagA = false;
				armingFlagB = false;
				break;
			case 3:
				armingFlagB = true;
				armingFlagA = false;
				armingFlagC = false;
				break;
			case 4:
				armingFlagB = false;
				armingFlagA = false;
				armingFlagC = false;
				break;
		}
	}

	/**
	 * Result codes are 01/02/03 for success, failure and timeout when online, and 04/05/06 when
	 * offline. The record object itself is appended, so calling this twice for one operation
	 * stores it twice.
	 */
	public void recordAppLog(int flag) {
		if (keyRecord == null)
			keyRecord = new AppLogRecord(PreferenceStore.getPreference(context, "", "").toString());
		if (LogUploader.isNetworkConnected(context)) {
			switch (flag) {
				case 1:
					keyRecord.setResult("01");
					break;
				case 2:
					keyRecord.setResult("02");
					break;
				case 3:
					keyRecord.setResult("03");
					break;
			}
		} else {
			switch (flag) {
				case 1:
					// success
					keyRecord.setResult("04");
					break;
				case 2:
					// failed
					keyRecord.setResult("05");
					break;
				case 3:
					// timeout
					keyRecord.setResult("06");
					break;
			}
		}
		if (PreferenceStore.getLogEntries(context, "appLogInfo").size() > 0) {
			appLogList.clear();
			appLogList.addAll(PreferenceStore.getLogEntries(context, "appLogInfo"));
		}
		appLogList.add(keyRecord);
		PreferenceStore.saveLogEntries(context, "appLogInfo", appLogList);

	}

	/**
	 * Handles 0805 acknowledgements after the same decrypt and splice as handleCarFrame. A changed
	 * frame in the first branch marks the phone info as written, ends the write-retry guard for
	 * unbonded keys and reports the learn status.
	 */
	public void handleAuthFrame(String hex) {
		if (hex.contains("0805")) {
			byte[] payload = LogUploader.hexToBytes(hex.substring(hex.length() - 18, hex.length() - 2));
			TeaCipher.decrypt(payload, 8, TeaCipher.KEY);

			String frame = hex.substring(0, 14)
					.concat(TeaCipher.toHexString(payload).replaceAll("", "").replaceAll("", "").replaceAll(" ", ""))
					.concat(hex.substring(hex.length() - 2, hex.length()));
			if (!lastSuccessSign.equals(frame)) {
				lastSuccessSign = frame;
				if (frame.contains("")) {
					PreferenceStore.putPreference(context, "isSucessWriteInfo", "success", "String");
					if (debugEnabled)
						FileLogger.writeLog(
								"validateisWrite:080501:" + timeFormat.format(new Date()));
					if (debugEnabled) {

						Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
					}
					if (!bonded)
						writePending = false;
					reportLearnStatus(PreferenceStore.getPreference(context, "bindNo", "").toString(),
							PreferenceStore.getPreference(context, "authCode", "").toString(), "SUCCESS");
				} else {
					if (debugEnabled) {
						FileLogger.writeLog(
								"validateisWrite:写入phone信息failed:" + timeFormat.format(new Date()));
						Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
					}
				}
			}
		} else if (hex.substring(11, 14).equals("806")) {
			if (!bonded) {
				if (lastAuthData.equals(hex))
					return;
				try {
					// 解析数据
					byte[] payload = LogUploader.hexToBytes(hex.substring(hex.length() - 18, hex.length() - 2));
					TeaCipher.decrypt(payload, 8, TeaCipher.KEY);
					hex = hex.substring(0, 14)
							.concat(TeaCipher.toHexString(payload).replaceAll("", "").replaceAll("", "").replaceAll(" ", ""))
							.concat(hex.substring(hex.length() - 2, hex.length()));

					carState = VehicleCommander.getInstance().parseAuthState(hex.substring(14, 30));
					if (carStateListener != null) {
						carStateListener.onCarStateChanged(carState);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				lastAuthData = hex;
				if (carState.getAuthenticatte_Passcode().equals("01")) {
					keepAwake = true;
					mainHandler.removeMessages(0);
				}
			}
		}

	}

	/**
	 * The lock is created and acquired only once; later calls find wakeLock set and return.
	 * PARTIAL_WAKE_LOCK keeps the CPU running while the screen is off.
	 */
	public final void acquireWakeLock() {
		if (wakeLock == null) {
			PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
					BluetoothKeyManager.class.getCanonicalName());
			wakeLock = lock;
			if (lock != null) {
				lock.acquire();
			}
		}
	}

	/**
	 * Link-lost cleanup for disconnect events and the adapter turning off. It clears
	 * per-connection state and installs a fresh CarState, but keeps scanning and the retry
	 * counters, so an active connect loop resumes immediately.
	 */
	public final void resetConnectionState() {
		commandSent = false;
		if (!bonded) {
			writePending = false;
			keepAwake = false;
		}
		mainHandler.removeMessages(0);
		timeoutHandler.removeMessages(0);
		gattConnected = false;
		notifyEnabled = false;
		connecting = false;
		firstConnect = true;
		pinRequested = Boolean.FALSE;
		carState = null;
		lastAuthData = "";
		lastCarData = "";
		carState = new CarState();
		// Same bond removal as disconnect, except there is no null check on bluetoothDevice; any
		// exception from the reflective calls is caught and printed.
		if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.P && ("".equals(DeviceInfo.getModel()) || DeviceInfo.getModel().contains("OPPO") || DeviceInfo.getModel().contains("vivo") || DeviceInfo.getModel().contains(""))) && bonded) {
			try {
				ReflectHelper.cancelPairingUserInput(BluetoothDevice.class, bluetoothDevice);
				ReflectHelper.removeBond(BluetoothDevice.class, bluetoothDevice);
				ReflectHelper.cancelBondProcess(BluetoothDevice.class, bluetoothDevice);
				if (debugEnabled)
					FileLogger.writeLog("" + timeFormat.format(new Date()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (scanning)
			startConnectLoop();
	}
}
