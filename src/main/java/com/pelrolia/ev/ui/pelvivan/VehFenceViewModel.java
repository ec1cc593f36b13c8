/*
 * Backs the vehicle geofence screen by loading, adding and disabling fences through TboxRequests
 * and reporting each outcome through LiveData. loadFences shows a loading dialog, dismisses it in
 * both callbacks, and publishes one fence or null. addFence publishes the send id from the add
 * response, or null on error. disableFence publishes true or false on resultEvent and shows a
 * toast with the error text on failure.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.vehicle2.TboxRequests;
import app.net.callback.ResultListener;
import app.model2.ControlType;

import com.common.aac.event.LoadingDialogProperty;
import com.common.aac.event.SingleLiveEvent;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.tbox.bean.FenceAddBean;
import com.pelrolia.ev.tbox.bean.VehFenceBean;
import com.pelrolia.ev.tbox.bean.VehFenceListBean;

import java.util.List;

public class VehFenceViewModel extends VehicleViewModel {
    /**
     * Holds the first fence from the latest query, or null when the query fails or returns no
     * fences.
     */
    public MutableLiveData<VehFenceBean> fenceLiveData = new MutableLiveData<>();
    /**
     * Receives the send id of an add-fence response; null when the response is empty or the
     * request fails.
     */
    public SingleLiveEvent<String> sendIdEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> resultEvent = new SingleLiveEvent<>();

    public VehFenceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 停用
     */
    public void disableFence(long fenceId) {
        // Passing false to setFenceStatus turns this fence off; success posts true, and an error
        // posts false and shows the returned message as a toast.
        setFenceStatus(false, fenceId, new ResultListener() {
            @Override
            public void onSuccess(Object result, String sendId) {
                resultEvent.postValue(true);
            }

            @Override
            public void onError(int i, String s) {
                resultEvent.postValue(false);
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * 查询电子围栏
     */
    public void loadFences() {
        getUIChangeEvent().showDialogEvent().postValue(new LoadingDialogProperty(true));
        TboxRequests.queryFences(new ResultListener<VehFenceListBean>() {
            @Override
            public void onSuccess(VehFenceListBean result, String sendId) {
                getUIChangeEvent().dismissDialogEvent().postValue(null);
                // Only index 0 is published, so a result holding three fences shows just the
                // first; a null result, a null list and an empty list all post null, the same
                // value an error posts.
                if (result != null && result.fenceInfos != null && !result.fenceInfos.isEmpty()) {
                    fenceLiveData.postValue(result.fenceInfos.get(0));
                } else {
                    fenceLiveData.postValue(null);
                }
            }

            @Override
            public void onError(int i, String s) {
                getUIChangeEvent().dismissDialogEvent().postValue(null);
                fenceLiveData.postValue(null);
            }
        });

    }

    public void addFence(String name, double radius, String lon, String lat, String alt, String addr) {
        // ControlType receives lat before lon, while this method takes lon before lat; the
        // description is the fence name prefixed with "电子围栏:".
        ControlType info = new ControlType(name, radius, lat, lon, "电子围栏:" + name, alt, addr);
        getUIChangeEvent().showDialogEvent().postValue(new LoadingDialogProperty(true));
        TboxRequests.addFence(info, new ResultListener<FenceAddBean>() {
            @Override
            public void onSuccess(FenceAddBean result, String sendId) {
                sendIdEvent.postValue(result != null ? result.sendId : null);
            }

            @Override
            public void onError(int i, String s) {
                sendIdEvent.postValue(null);
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * Thin wrapper that passes the caller's raw ResultListener straight to TboxRequests.
     */
    public void setFenceStatus(boolean status, long id, ResultListener resultListener) {
        TboxRequests.setFenceEnabled(status, id, resultListener);
    }


}
