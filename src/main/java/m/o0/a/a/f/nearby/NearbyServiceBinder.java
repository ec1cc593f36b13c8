/*
 * Binder given to clients of the nearby service: registerCallback stores the service and client
 * callback in ClientHolder, and the getters return the business messenger binder, the BLE detector
 * and the ControlBinder singleton.
 */
package m.o0.a.a.f.nearby;

import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.car.networking.sdk.nearby.NearbyService;

import app.sdk.CarLinkManager;
import app.sdk.messenger.BusinessMessenger;
import app.nearby.CommonService;
import app.nearby.NearbyManager;
import app.nearby.RemoteCallback;
import app.nearby.ble.BleDetector;

public final class NearbyServiceBinder extends NearbyManager.NearbyManagerStub {

    public NearbyServiceBinder(NearbyService service) {
        this.service = service;
    }

    /**
     * 注册到sdk相关通信接口
     */
    @Override
    public void registerCallback(RemoteCallback callback) throws RemoteException {
        // The service is set before the remote so that setRemote can register the binder death
        // recipient.
        ClientHolder.setService(this.service);
        ClientHolder.setRemote(callback);
    }

    /**
     * 获取业务消息处理器
     */
    @Override
    public IBinder getCommonBinder() throws RemoteException {
        return BusinessMessenger.getInstance().getBinder();
    }

    /**
     * 获取蓝牙检测器
     */
    @Override
    public BleDetector getBleDetector() throws RemoteException {
        return CarLinkManager.getInstance().getNearbyService();
    }

    /**
     * 获取控车接口
     */
    @Override
    public CommonService getCommonService() throws RemoteException {
        return ControlBinder.getInstance();
    }

    public NearbyService service;
}
