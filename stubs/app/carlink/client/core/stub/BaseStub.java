// Stand-in for the car-link SDK's binder stub that the head unit calls (cast screen, navigation,
// media and car state); the app's CarLifeStub implements these calls.
package app.carlink.client.core.stub;

import android.graphics.Bitmap;
import android.hardware.usb.UsbAccessory;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SharedMemory;
import android.view.MotionEvent;
import android.os.Binder;

import app.LauncherParams;
import app.ResultCallback;
import app.sdk.ui.UiService;
import com.vivo.car.networking.sdk.bean.TbtInfoBean;

public abstract class BaseStub extends Binder {

    public abstract Bundle queryState(String key, Bundle extras) throws RemoteException;

    public abstract void onDrivingStateChange(boolean running) throws RemoteException;

    public abstract void onUrlLoaded(String url) throws RemoteException;

    public abstract void onTouchEvent(MotionEvent event) throws RemoteException;

    public abstract void onDisplayCreated(int[] displayId) throws RemoteException;

    public abstract void stopCastService() throws RemoteException;

    public abstract void startWifiConnectInfo(int type, String info) throws RemoteException;

    public abstract boolean isSupported(Bundle params) throws RemoteException;

    public abstract void onProgressUpdate(int duration, int time) throws RemoteException;

    public abstract int getCarState() throws RemoteException;

    public abstract void updateNavigationText(int type, String key, String value) throws RemoteException;

    public abstract void onBigNavigationEnter() throws RemoteException;

    public abstract void onBigNavigationExit() throws RemoteException;

    public abstract void onNaviStateChange(boolean isActive) throws RemoteException;

    public abstract void onStateChanged(boolean enable, Bundle params, ResultCallback result) throws RemoteException;

    public abstract void onVideoSize(int x, int y, int orentation) throws RemoteException;

    public abstract void stopCarService() throws RemoteException;

    public abstract void startWifiConnect(int type) throws RemoteException;

    public abstract void onNavigationStop() throws RemoteException;

    public abstract void onCruiseModeChange(boolean enable) throws RemoteException;

    public abstract void onNavigationHint(String hint) throws RemoteException;

    public abstract void onMusicInfoUpdate(String name) throws RemoteException;

    public abstract void onVoiceSessionEnd() throws RemoteException;

    public abstract Bundle onMusicInfoUpdate2(String name, Bitmap cover, Bundle params) throws RemoteException;

    public abstract void onLaunchCar() throws RemoteException;

    public abstract void onTokenUpdate(String token) throws RemoteException;

    public abstract void changeDisplay(int displayId, Bundle params, ResultCallback result) throws RemoteException;

    public abstract void requestCast(int type, String name, String value, int flags, Bundle params, ResultCallback result) throws RemoteException;

    public abstract void onNotifyInfo(int type, String info) throws RemoteException;

    public abstract void stopNavigationWindow() throws RemoteException;

    public abstract void onQueryResult(String func, ResultCallback result) throws RemoteException;

    public abstract void onDataReceived(String type, String appName, ResultCallback result) throws RemoteException;

    public abstract void onCarStart() throws RemoteException;

    public abstract void onCarReset() throws RemoteException;

    public abstract void requestAction(String action, Bundle extras, ResultCallback result) throws RemoteException;

    public abstract void onHudStateChange(boolean isOpen) throws RemoteException;

    public abstract void onAoaDetach() throws RemoteException;

    public abstract void onCarDisconnected() throws RemoteException;

    public abstract void setDisplayMode(int mode) throws RemoteException;

    public abstract void onAoaAttach(UsbAccessory accessory) throws RemoteException;

    public abstract void onAppStop() throws RemoteException;

    public abstract void onSharedData(String action, SharedMemory memory, int methodId, String skey, String funcKey) throws RemoteException;

    public abstract void registerCallback(UiService service, LauncherParams params) throws RemoteException;

    public abstract void onEvent(String message, Bundle params) throws RemoteException;

    public abstract void writeChannel(ParcelFileDescriptor fd, String packageName, int dataType, Bundle params);

    public abstract void openChannel(ParcelFileDescriptor fd, String packageName, int dataType, Bundle params);

    public abstract void startNavigationWindow(int x, int y,int orentation, int viewport, Bundle params, ResultCallback result) throws RemoteException;

    public abstract void onCarEvent(int state,Bundle params) throws RemoteException;

    public abstract void onTbtUpdate(TbtInfoBean info) throws RemoteException;
}
