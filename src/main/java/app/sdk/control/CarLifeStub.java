/*
 * Receives the cast-screen service's remote callbacks and forwards each one to a
 * DisplayController, a NetworkControl, an AudioReaderManager or the CastScreenService itself. Most
 * callbacks return at once and do their work later: they are queued on TaskExecutor2 (some after
 * 10 ms), audio cast requests go to SocketWorker, and stopping the service is posted to the main
 * looper. A few calls run directly on the calling thread, including getCarState, isSupported,
 * stopCarService, onCarDisconnected, setDisplayMode and the two channel methods. String-keyed
 * requests arrive through requestAction and are routed by handleAction, which answers queries by
 * passing a Bundle to the ResultCallback. The navigationActive flag is shared between the
 * navigation-window methods and stopVoiceSession.
 */
package app.sdk.control;

import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.hardware.usb.UsbAccessory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import app.LauncherParams;
import app.ResultCallback;
import app.launcher.LauncherCallback;
import app.sdk.CarLinkManager;
import app.log2.Logger;
import app.carlink.client.core.sdk.common.TaskExecutor2;
import car.service.proxy.audio.AudioReaderManager;
import m.o0.a.a.f.c.d.socket.SocketWorker;
import app.sdk.ui.UiService;
import app.carlink.client.core.stub.BaseStub;
import com.vivo.car.networking.sdk.bean.TbtInfoBean;
import com.vivo.car.networking.sdk.cast_screen_sdk.CastScreenService;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CarLifeStub extends BaseStub {
    /**
     * Both controllers are fetched once from the CarLinkManager singleton in the constructor, so
     * every later call uses the instances that existed at construction time.
     */
    public DisplayController carService;
    public NetworkControl carManager;
    /**
     * Written from TaskExecutor2 tasks and read by stopVoiceSession on whatever thread calls it,
     * so an AtomicBoolean keeps the check-and-clear in stopVoiceSession a single step.
     */
    public AtomicBoolean navigationActive = new AtomicBoolean(false);
    public CastScreenService mCastService;
    /**
     * Bound to the main looper so that stopCastService can run the service's stopSelf on the main
     * thread, whatever Binder thread the request arrived on.
     */
    public Handler mainHandler;
    /**
     * Holds the readers started by writeChannel; openChannel stops one of them and
     * releaseMediaCache stops them all.
     */
    public AudioReaderManager mediaHelper;

    public CarLifeStub(CastScreenService service) {
        super();
        mCastService = service;
        carService = CarLinkManager.getInstance().getDisplayController();
        carManager = CarLinkManager.getInstance().getNetworkControl();
        mainHandler = new Handler(Looper.getMainLooper());
        mediaHelper = new AudioReaderManager();
    }

    @Override
    public Bundle queryState(String key, Bundle extras) throws RemoteException {
        // Only the permission key is recognised and any other key returns null. The answer
        // defaults to true and is taken from carService.isReady() only for RECORD_AUDIO. For
        // example, null extras or a CAMERA permission give key_result true, while RECORD_AUDIO
        // gives whatever isReady() returns at that moment.
        Logger.debug("ICarStub","query " + key);
        switch (key) {
            case "com.vivo.car.action.permission":
                boolean result = true;
                if (extras != null) {
                    String permission = extras.getString("key_permission");
                    if (TextUtils.equals("android.permission.RECORD_AUDIO", permission)) {
                        result = carService.isReady();
                    }
                }
                Bundle results = new Bundle();
                results.putBoolean("key_result",result);
                return results;
            default:
                return null;
        }
    }

    @Override
    public void onDrivingStateChange(boolean running) throws RemoteException {
        // The driving state is handed to the executor, so the caller returns before setActive
        // runs.
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                carService.setActive(running);
            }
        });
    }

    @Override
    public void onUrlLoaded(String url) throws RemoteException {

    }

    @Override
    public void onTouchEvent(final MotionEvent event) throws RemoteException {
        // The touch is delivered 10 ms later on TaskExecutor2. The task keeps the same MotionEvent
        // reference the caller passed in.
        TaskExecutor2.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                carManager.onTouch(event);
            }
        }, 10);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onDisplayCreated(int[] displayId) throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Only the first display id is used. An empty array does nothing, and so does an
                // id that DisplayManager cannot resolve, because getDisplay then returns null.
                if (displayId.length > 0) {
                    Logger.debug("ICarStub","onDisplayCreated :" + displayId[0]);
                    // getSystemService(Class) exists from API 23, which is the level this check
                    // and the annotation require.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DisplayManager displayManager = mCastService.getSystemService(DisplayManager.class);
                        Display display = displayManager.getDisplay(displayId[0]);
                        if (display != null) {
                            Logger.debug("ICarStub","onDisplayCreated id :" + display.getDisplayId() + ",name :" + display.getName());
                            // The controller is told about the display before it binds to it, in
                            // that order within the same task.
                            carService.onDisplayChanged(display);
                            carService.bindDisplay(display);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void stopCastService() throws RemoteException {
        // stopSelf is posted rather than called, so this method returns before the service has
        // stopped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCastService.stopSelf();
            }
        });
    }

    @Override
    public void startWifiConnectInfo(final int type, final String info) throws RemoteException {
        // The type and info string are logged on the calling thread, then passed together to
        // setTitle on the executor.
        Logger.debug("ICarStub","startWifiConnect2 type" + type + " info =" + info);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                carService.setTitle(type, info);
            }
        });
    }

    @Override
    public boolean isSupported(Bundle params) throws RemoteException {
        // The answer comes straight from carManager.isConnected() on the calling thread, whatever
        // params contains.
        return carManager.isConnected();
    }

    @Override
    public void onProgressUpdate(int duration, int time) throws RemoteException {
        // duration and the current time are passed to setResolution in that order.
        Logger.debug("ICarStub","onProgressUpdate:duration=" + duration + ",curTime=" + time);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                carService.setResolution(duration, time);
            }
        });

    }

    @Override
    public int getCarState() throws RemoteException {
        // Answered on the calling thread from the display controller's current status.
        return carService.getStatus();
    }

    @Override
    public void updateNavigationText(int type, String key, String value) throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Only the key and value are forwarded to notifyEvent; the type argument is not
                // passed on.
                carManager.notifyEvent(key, value);
            }
        });

    }

    @Override
    public void onBigNavigationEnter() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Logger.debug("ICarStub","onBigNavigationEnter");
                // Paired with onBigNavigationExit, which calls resume. Both run on the same
                // executor, so they reach carManager in the order they were queued.
                carManager.pause();
            }
        });

    }

    @Override
    public void onBigNavigationExit() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Logger.debug("ICarStub","onBigNavigationExit");
                carManager.resume();
            }
        });

    }

    @Override
    public void onNaviStateChange(final boolean isActive) throws RemoteException {
        Logger.debug("ICarStub","onNaviStateChange:" + isActive);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Navigation active maps to setVisible(true) and inactive to setVisible(false).
                carService.setVisible(isActive);
            }
        });
    }

    @Override
    public void onStateChanged(final boolean enable, final Bundle params, ResultCallback result) throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // byWho falls back to 0 both when params is null and when the key is absent. The
                // ResultCallback is not called on this path.
                int byWho = params != null ? params.getInt("key_by_who", 0) : 0;
                carService.setFlag(enable, byWho);
            }
        });
    }

    @Override
    public void onVideoSize(int x, int y, int orentation) throws RemoteException {

    }

    @Override
    public void stopCarService() throws RemoteException {
        // Runs show on the calling thread rather than on the executor.
        carService.show();
    }

    @Override
    public void startWifiConnect(final int type) throws RemoteException {
        Logger.debug("ICarStub","startWifiConnect type" + type);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The connection type is forwarded as the argument of setBrightness.
                carService.setBrightness(type);
            }
        });
    }

    @Override
    public void onNavigationStop() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // carManager.reset() runs on the executor, so it happens after any earlier queued
                // navigation updates.
                carManager.reset();
            }
        });
    }

    @Override
    public void onCruiseModeChange(final boolean enable) throws RemoteException {
        Logger.debug("ICarStub","notifyCruiseModeChange:" + enable);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                carService.setEnabled(enable);
            }
        });
    }

    @Override
    public void onNavigationHint(String hint) throws RemoteException {

    }

    @Override
    public void onMusicInfoUpdate(final String name) throws RemoteException {
        Logger.debug("ICarStub","onMusicInfoUpdate:" + name);

        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The name-only update passes a null cover to setImage. onMusicInfoUpdate2 is the
                // variant that forwards a Bitmap.
                carService.setImage(name, null);
            }
        });

    }

    @Override
    public void onVoiceSessionEnd() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                carManager.disconnect();
            }
        });

    }

    @Override
    public Bundle onMusicInfoUpdate2(final String name, final Bitmap cover, Bundle params) throws RemoteException {
        Logger.debug("ICarStub","onMusicInfoUpdate2:" + name + ",cover:" + cover);

        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The cover Bitmap reference is held by the queued task until setImage runs.
                carService.setImage(name, cover);
            }
        });


        // The empty Bundle is returned at once, before setImage has run.
        return new Bundle();
    }

    @Override
    public void onLaunchCar() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // carService.launch() runs on the executor after any earlier queued work.
                carService.launch();
            }
        });
    }

    @Override
    public void onTokenUpdate(String token) throws RemoteException {

    }

    @Override
    public void changeDisplay(final int displayId, Bundle params, ResultCallback result) throws RemoteException {

        // Runs on SocketWorker rather than TaskExecutor2, so it is ordered with requestCast but
        // not with the executor's tasks.
        SocketWorker.getInstance().post(new Runnable() {
            @Override
            public void run() {
                mCastService.cancelAudio(displayId);
            }
        });

    }

    @Override
    public void requestCast(final int type, final String name, final String value, final int flags, Bundle params, ResultCallback result) throws RemoteException {
        SocketWorker.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // All four cast arguments go to dispatchAudioAction. The params Bundle and the
                // ResultCallback are not passed on.
                mCastService.dispatchAudioAction(type, name, value, flags);
            }
        });
    }

    @Override
    public void onNotifyInfo(int type, String info) throws RemoteException {

    }

    @Override
    public void stopNavigationWindow() throws RemoteException {
        // After 10 ms the flag is cleared and the controller reopened every time, unlike
        // stopVoiceSession, which reopens only when the flag was set.
        TaskExecutor2.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                navigationActive.set(false);
                carService.open();
            }
        },10);
    }

    @Override
    public void onQueryResult(String func, ResultCallback result) throws RemoteException {

    }

    @Override
    public void onDataReceived(String type, String appName, ResultCallback result) throws RemoteException {

    }

    @Override
    public void onCarStart() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A car start is forwarded as carService.stop().
                carService.stop();
            }
        });

    }

    @Override
    public void onCarReset() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                carService.reset();
            }
        });
    }

    @Override
    public void requestAction(final String action, final Bundle extras, final ResultCallback result) throws RemoteException {
        // handleAction runs on the executor, so the caller never sees its result or errors. A
        // RemoteException thrown by the callback or by carService.request is logged and dropped.
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Logger.debug("ICarStub","request " + action);
                try {
                    handleAction(action, extras, result);
                } catch (RemoteException e) {
                    Logger.error("ICarStub","request error " + e);
                }
            }
        });
    }

    /**
     * Stops every reader that writeChannel started. Runs on the calling thread.
     */
    public void releaseMediaCache() {
        mediaHelper.stopAll();
    }

    @Override
    public void onHudStateChange(final boolean isOpen) throws RemoteException {
        Logger.debug("ICarStub","onHudStateChange:" + isOpen);
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // HUD open maps to setMuted(true) and closed to setMuted(false).
                carService.setMuted(isOpen);
            }
        });
    }

    @Override
    public void onAoaDetach() throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Logger.debug("ICarStub","thrid app onAoaDetach");
                // Detach triggers carService.refresh() on the executor; onAoaAttach passes the
                // accessory to onAccessoryAttached the same way.
                carService.refresh();
            }
        });

    }

    @Override
    public void onCarDisconnected() throws RemoteException {
        // Runs on the calling thread, so start completes before the caller's call returns.
        carService.start();
    }

    @Override
    public void setDisplayMode(int mode) throws RemoteException {
        // The display mode value is passed as-is to setVolume on the calling thread.
        carService.setVolume(mode);
    }

    @Override
    public void onAoaAttach(final UsbAccessory accessory) throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Logger.debug("ICarStub","thrid app onAoaAttach");
                carService.onAccessoryAttached(accessory);
            }
        });
    }

    @Override
    public void onAppStop() throws RemoteException {

    }

    @Override
    public void onSharedData(String action, SharedMemory memory, int methodId, String skey, String funcKey) throws RemoteException {

    }

    @Override
    public void registerCallback(final UiService service, LauncherParams params) throws RemoteException {
        Logger.debug("ICarStub", "ICarStub register current process = " + android.os.Process.myPid());
        mCastService.getApplicationContext();
        // The launcher parameters go to the controller returned by DisplayController.getImpl(),
        // not through the carService field.
        DisplayController.getImpl().withConfig(params);
        throw null;
    }

    @Override
    public void onEvent(String message, Bundle params) throws RemoteException {

    }

    @Override
    public void writeChannel(ParcelFileDescriptor fd, String packageName, int dataType, Bundle params) {
        // The channel id is optional: null params or a missing key give a null id. The descriptor
        // is not closed here, unlike in openChannel.
        String audioId = null;
        if (params != null) {
            audioId = params.getString("key_channel_id");
        }
        mediaHelper.startReader(fd, packageName, dataType, audioId);
    }

    @Override
    public void openChannel(ParcelFileDescriptor fd, String packageName, int dataType, Bundle params) {
        String audioId = null;
        if (params != null) {
            audioId = params.getString("key_channel_id");
        }
        // The reader for this package, data type and id is stopped first, then the descriptor is
        // closed if one was passed. A failed close is only logged.
        mediaHelper.stopReader(packageName, dataType, audioId);
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException e) {
                Logger.error("ICarStub","close error " + e);
            }
        }
    }

    @Override
    public void startNavigationWindow(final int x, final int y,final int orentation, final int viewport, Bundle params, ResultCallback result) throws RemoteException {
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The flag is set before setViewport within the same task, so stopVoiceSession
                // sees it as soon as the window is being set up.
                navigationActive.set(true);
                carService.setViewport(x,y,orentation,viewport);
            }
        });
    }

    public void stopVoiceSession() {
        // getAndSet clears the flag and returns its old value in one step. If the flag was true,
        // it becomes false and open() is called. A second call then finds false and does nothing,
        // so two racing callers cannot both reopen.
        if (navigationActive.getAndSet(false)) {
            carService.open();
        }
    }

    /**
     * A null or empty action does nothing at all. Cases that return are handled only here. Only
     * the permission request and unknown actions reach carService.request below.
     */
    public final void handleAction(String action, Bundle data, ResultCallback result) throws RemoteException {
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "action_playing_state_changed":
                    // Only a state of exactly 1 counts as playing. A missing key reads as 0, and
                    // both 0 and 2 give false.
                    boolean playing = data != null && data.getInt("key_playing_state", 0) == 1;
                    carService.setLocked(playing);
                    return;
                case "com.vivo.car.action.request.permission":
                    // With no data, the permission request returns before carService.request, unlike an
                    // unknown action.
                    if (data == null) {
                        return;
                    }
                    String permission = data.getString("key_permission");
                    if (TextUtils.equals("android.permission.RECORD_AUDIO", permission)) {
                        carService.clearScreen();
                    }
                    break;
                case "com.vivo.car.action.start.carlife.app":
                    int level = 0;
                    if (data != null) {
                        // Without data, level stays 0 and is still passed to setLevel.
                        level = data.getInt("pageid",0);
                    }
                    carManager.setLevel(level);
                    return;
                case "com.vivo.car.action.click.voice.engine":
                    carManager.connect();
                    return;
                case "com.vivo.car.action.close.voice.engine":
                    // The reason is null when there is no data or no key_reason, and setSsid is
                    // still called with it.
                    String reason = data != null ? data.getString("key_reason") : null;
                    carManager.setSsid(reason);
                    return;
                case "com.vivo.car.action.start.car.launcher":
                    carManager.release();
                    return;
                case "action_nav_button_type":
                    int type = 0;
                    if (data != null) {
                        // The current value 0 is the fallback, so a missing key or missing data
                        // both give mode 0.
                        type = data.getInt("key_nav_button_type", type);
                    }
                    carManager.setMode(type);
                    return;
                case "com.vivo.car.action.get.addr":
                    if (data == null) {
                        return;
                    }
                    int[] type1 = data.getIntArray("key_addr_type");
                    // Only the first element is used. For example, [3, 5] calls setVolume(3),
                    // while a null or empty array calls nothing.
                    if (type1 != null && type1.length != 0) {
                        carManager.setVolume(type1[0]);
                    }
                    return;
                case "com.vivo.car.action.voice.multi.rounds.start":
                    Logger.debug("ICarStub","onVoiceMultiRoundsStart");
                    carService.resume();
                    return;
                case "com.vivo.car.action.voice.multi.rounds.end":
                    Logger.debug("ICarStub","onVoiceMultiRoundsEnd");
                    carService.pause();
                    return;
                case "com.vivo.car.audio.monitor":
                    if (data == null) {
                        return;
                    }
                    // Each missing key falls back to -1, and all three values are passed to
                    // configure unchanged.
                    int clearThreshold = data.getInt("clear_threshold",-1);
                    int triggerFrame = data.getInt("trigger_frame",-1);
                    int recoverFrame = data.getInt("recover_frame",-1);
                    mediaHelper.configure(clearThreshold,triggerFrame,recoverFrame);
                    return;
                case "com.vivo.car.action.music.control":
                    // 音乐控制
                    if (data == null) {
                        return;
                    }
                    // Bundle.getInt without a default gives 0 for a missing key. The boolean from
                    // isSupported is not used.
                    int command = data.getInt("key_music_control");
                    carManager.isSupported(command);
                    return;
                case "com.vivo.car.action.music.info":
                    // 音乐信息
                    if (result != null) {
                        String info = carManager.getName();
                        Bundle bundle = new Bundle();
                        bundle.putString("key_music_info", info);
                        result.onResult(bundle);
                    }
                    return;
                case "com.vivo.car.action.navigation.start":
                    if (data != null) {
                        // Missing integer keys read as 0 and a missing surface reads as null. All
                        // five values go to setSurface together.
                        Surface surface = data.getParcelable("key_navigation_surface");
                        int hashCode = data.getInt("key_navigation_surface_hashcode");
                        int screenWidth = data.getInt("key_navigation_screen_width");
                        int screenHeight = data.getInt("key_navigation_screen_height");
                        int densityDpi = data.getInt("key_navigation_screen_densitydpi");
                        carManager.setSurface(surface, hashCode, screenWidth, screenHeight, densityDpi);
                    }
                    return;
                case "com.vivo.car.action.navigation.stop":
                    if (data != null) {
                        // The surface hash code, or 0 when absent, is what setRotation receives
                        // for stopping.
                        int hashCode = data.getInt("key_navigation_surface_hashcode");
                        carManager.setRotation(hashCode);
                    }
                    return;
                case "com.vivo.car.action.navigation.ontouchevent":
                    if (data != null) {
                        // A missing event key yields a null MotionEvent, which is still passed to
                        // dispatchTouch.
                        MotionEvent motionEvent = data.getParcelable("key_navigation_ontouch_event");
                        carManager.dispatchTouch(motionEvent);
                    }
                    return;
                case "com.vivo.car.action.navigation.onreceive":
                    if (data != null) {
                        // Both strings may be null if their keys are missing, and sendCommand is
                        // still called.
                        String siri = data.getString("key_navigation_onreceive_func_key");
                        String object = data.getString("key_navigation_onreceive_params_key");
                        carManager.sendCommand(siri, object);
                    }
                    return;
                case "action_query_whitelist_state":
                    if (result != null) {
                        // The running state is returned under the KEY_white_list_INFO key with
                        // that exact casing.
                        boolean isRunning = carManager.isRunning();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_white_list_INFO", isRunning);
                        result.onResult(bundle);
                    }
                    return;
                case "action_notify_playing_state":
                    // The empty-name default only applies when data is null. With data present but
                    // no key_current_player, getString gives null instead.
                    String name = "";
                    int type2 = 0;
                    if (data != null) {
                        type2 = data.getInt("key_playing_state");
                        name = data.getString("key_current_player");

                    }
                    carManager.setParam(type2, name);
                    return;
                case "com.vivo.car.action.navigation.address.info":
                    if (result != null) {
                        String address = carManager.getAddress();
                        Bundle bundle = new Bundle();
                        bundle.putString("key_navigation_address_info", address);
                        result.onResult(bundle);
                    }
                    return;
                case "action_query_current_nav_state":
                    if (result != null) {
                        // The value from getSerial is returned as the navigation state string.
                        String state = carManager.getSerial();
                        Bundle bundle = new Bundle();
                        bundle.putString("key_query_nav_state", state);
                        result.onResult(bundle);
                    }
                    return;
                case "action_notify_start_app":
                    carManager.stop();
                    return;
                case "action_click_home_button":
                    carManager.start();
                    return;
                case "action_get_vehicle_drive_condition":
                    if (result != null) {
                        // The integer from carManager.getState() is returned under
                        // key_vehicle_state.
                        int state = carManager.getState();
                        Bundle bundle = new Bundle();
                        bundle.putInt("key_vehicle_state", state);
                        result.onResult(bundle);
                    }
                    return;
                case "com.vivo.car.action.register.launcher.callback":
                    if (data != null) {
                        // The binder is wrapped through the stub's asInterface. A non-null
                        // callback is stored on NetworkControl.getImpl(), not on the carManager
                        // field.
                        IBinder classLoader = data.getBinder("key_launcher_binder");
                        LauncherCallback callBack = LauncherCallback.LauncherCallbackStub.asInterface(classLoader);
                        if (callBack != null) {
                            Logger.debug("ICarStub", "launcherCallback != null");
                            NetworkControl.getImpl().setCallback(callBack);
                        }
                        else {
                            Logger.debug("ICarStub", "launcherCallback = null");
                        }
                    }
                    return;
                default:
                    break;
            }
            // Permission requests and unknown actions are also passed on to the display controller.
            carService.request(action, data, result);
        }
    }

    @Override
    public void onCarEvent(final int state,final Bundle params) throws RemoteException {
        // The car event state and params reach notifyState after a 10 ms delay on the executor.
        TaskExecutor2.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                carService.notifyState(state, params);
            }
        },10);
    }

    @Override
    public void onTbtUpdate(final TbtInfoBean info) throws RemoteException {
        // The turn-by-turn bean is logged without its contents and shown on the executor.
        Logger.debug("ICarStub","onCarLifeTBTUpdate");
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                carService.showTurnByTurn(info);
            }
        });
    }
}
