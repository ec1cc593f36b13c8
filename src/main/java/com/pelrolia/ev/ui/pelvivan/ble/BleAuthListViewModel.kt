/*
 * Fetches the BLE authorization key list and the current vehicle's details, and exposes each
 * through LiveData for the screen to observe. loadAuthKeys wraps its request in the shared loading
 * dialog, while loadVehicleInfo and sendAuthByPhone only toast on error. A successful
 * sendAuthByPhone reruns loadAuthKeys, so the list is fetched again. countValidKeys is a
 * standalone helper over a key list.
 */
package com.pelrolia.ev.ui.pelvivan.ble

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.vehicle2.TboxRequests
import app.vehicle2.VehicleControlApi
import app.vehicle2.VehicleRemoteManager
import app.net.callback.ResultListener
import com.common.aac.event.LoadingDialogProperty
import com.common.aac.vm.BaseViewModel
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.tbox.bean.BleAuthKeysBean
import com.pelrolia.ev.tbox.bean.BleAuthKeysListBean
import com.pelrolia.ev.tbox.bean.VehicleBean
import java.util.ArrayList

class BleAuthListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the latest key list, posted with postValue so the callbacks can update it from a
     * background thread.
     */
    val authKeysList = MutableLiveData<BleAuthKeysListBean?>()
    val vehicleLiveData = MutableLiveData<VehicleBean?>()

    /**
     * The dialog is shown before the request, and both callbacks dismiss it before posting their
     * result.
     */
    fun loadAuthKeys() {
        getUIChangeEvent().showDialogEvent().postValue(
            LoadingDialogProperty(
                true
            )
        )
        VehicleControlApi.queryDeviceInfo(object :
            ResultListener<BleAuthKeysListBean?> {
            override fun onSuccess(
                data: BleAuthKeysListBean?,
                msg: String?
            ) {
                getUIChangeEvent().dismissDialogEvent().postValue(
                    null
                )
                authKeysList.postValue(data)
            }

            override fun onError(code: Int, msg: String?) {
                getUIChangeEvent().dismissDialogEvent().postValue(
                    null
                )
                // A failure posts null, as a null reply would, so observers see the same value in
                // both cases.
                authKeysList.postValue(null)
            }
        })
    }

    /**
     * Counts entries whose valid field is above zero. Null or empty input gives 0, and valid
     * values 1, 0, 3 give 2.
     */
    fun countValidKeys(authKeys: ArrayList<BleAuthKeysBean>?): Int {
        var validKeyCount = 0
        if (authKeys != null && !authKeys.isEmpty()) {
            for (key in authKeys) {
                if (key.valid > 0) {
                    validKeyCount++
                }
            }
        }

        return validKeyCount
    }

    fun loadVehicleInfo() {
        // The VIN passed here is whatever VehicleRemoteManager currently has loaded.
        TboxRequests.queryVehicleDetail(
            VehicleRemoteManager.getInstance().loadVin(),
            object : ResultListener<VehicleBean?> {
                override fun onSuccess(
                    vb: VehicleBean?,
                    msg: String?
                ) {
                    vehicleLiveData.postValue(vb)
                }

                // On failure vehicleLiveData keeps its previous value, and only the message is
                // toasted.
                override fun onError(code: Int, msg: String?) {
                    val logInfo = "获取车主信息失败:${code}  msg:${msg}"
                    ToastUtils.showShort(msg)
                }
            })
    }

    fun sendAuthByPhone(phoneNum: String) {
        VehicleControlApi.sendBindCommand(phoneNum, object :
            ResultListener<Any?> {
            override fun onSuccess(result: Any?, msg: String?) {
                // The refetch shows the loading dialog again through loadAuthKeys.
                loadAuthKeys()
            }

            override fun onError(code: Int, msg: String?) {
                ToastUtils.showShort(msg)
            }
        })
    }
}
