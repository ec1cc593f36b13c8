/*
 * Gives the OTA page two LiveData streams: a one-shot query for available upgrade items and a
 * subscription to pushed upgrade progress. Errors on either stream are shown as a toast and posted
 * as null. The Activity turns a null query result into the fail page and ignores a null push.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.vehicle2.TboxRequests
import app.vehicle2.VehicleRemoteManager
import app.net.callback.ResultListener
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.tbox.bean.OTAUpgradeBean
import com.pelrolia.ev.tbox.bean.OTAUpgradeResponse
import com.pelrolia.ev.ui.pelvivan.VehicleViewModel

class OTAUpgradeViewModel(application: Application) : VehicleViewModel(application) {


    val upgradeInfoData = MutableLiveData<OTAUpgradeBean>()
    val upgradeResponseData = MutableLiveData<OTAUpgradeResponse>()


    fun requestOtaInfo() {
        // The Activity dismisses this loading state when upgradeInfoData emits, on success or
        // error alike.
        showLoading(true, "")
        TboxRequests.queryOtaUpgrade(true, object : ResultListener<OTAUpgradeBean> {
            override fun onError(errorCode: Int, msg: String?) {
                ToastUtils.showShort(msg)
                upgradeInfoData.postValue(null)
            }

            override fun onSuccess(data: OTAUpgradeBean?, msg: String?) {
                upgradeInfoData.postValue(data)
            }
        })
    }

    fun subscribeUpgradeResponse() {
        VehicleRemoteManager.getInstance().requestOta(object : ResultListener<OTAUpgradeResponse> {
            override fun onSuccess(data: OTAUpgradeResponse?, msg: String?) {
                upgradeResponseData.postValue(data)
            }

            override fun onError(errorCode: Int, msg: String?) {
                val message = "OTA升级推送失败 errorCode:$errorCode, msg:$msg"
                ToastUtils.showShort(message)
                upgradeResponseData.postValue(null)
            }
        })
    }

    /**
     * Calls disconnectBle and then passes null to requestOta in place of the listener registered
     * by subscribeUpgradeResponse.
     */
    override fun onCleared() {
        super.onCleared()
        disconnectBle()
        VehicleRemoteManager.getInstance().requestOta(null)
    }
}
