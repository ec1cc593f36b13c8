/*
 * Fetches the data behind the key-sharing screen through VehicleControlApi callbacks and publishes
 * each result with postValue, so results can arrive from any thread. Shared keys are filtered to
 * valid entries whose phone differs from the signed-in user's phone. Pending links are filtered to
 * entries whose valid is not zero. Revoking a key or cancelling a link reloads the matching list
 * on success, and creating a link posts its URL to shareUrlLive. Progress is signalled through
 * uiChangeEvent dialog events or through showLoading and dismissLoading.
 */
package com.pelrolia.ev.ui.pelvivan.ble

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.common.aac.vm.BaseViewModel
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.tbox.bean.BleAuthKeysBean
import com.pelrolia.ev.tbox.bean.BleAuthKeysListBean
import com.pelrolia.ev.tbox.bean.BleKeyGrantLinkBean
import com.pelrolia.ev.tbox.bean.BleKeyShareLinkBean
import com.pelrolia.ev.tbox.bean.BleKeyShareLinkListBean
import app.vehicle2.VehicleControlApi
import app.net.callback.ResultListener
import app.nav.UserSession

class BleKeyShareViewModel(application: Application) : BaseViewModel( application)  {

    val sharedKeysLive = MutableLiveData<MutableList<BleAuthKeysBean>?>()
    val pendingLinksLive = MutableLiveData<MutableList<BleKeyShareLinkBean>?>()
    val shareUrlLive = MutableLiveData<String?>()

    /**
     * Example: three keys, namely the user's own valid key, another phone with valid 1 and another
     * with valid 0, post a one-item list. A null or empty server list posts null, not an empty
     * list.
     */
    fun loadSharedKeys(context: Context) {
        VehicleControlApi.queryDeviceInfo(object : ResultListener<BleAuthKeysListBean?> {
            override fun onSuccess(data: BleAuthKeysListBean?, message: String?) {
                if (data?.authKeyList == null || data.authKeyList.isEmpty()) {
                    sharedKeysLive.postValue(null)
                    return
                }
                val sharedKeys: MutableList<BleAuthKeysBean> = ArrayList<BleAuthKeysBean>()
                val ownerPhone: String? = UserSession.getPhoneNum(context)
                for (item in data.authKeyList) {
                    if (item.valid > 0 && !TextUtils.equals(item.phone, ownerPhone)) {
                        sharedKeys.add(item)
                    }
                }
                sharedKeysLive.postValue(sharedKeys)
            }

            // Posting null on error still lets the screen count this load as finished.
            override fun onError(code: Int, message: String?) {
                uiChangeEvent.dismissDialogEvent().postValue(null)
                sharedKeysLive.postValue(null)
            }
        })
    }

    /**
     * A null grantUrlList posts an empty list, while an error posts null; both paths end loading.
     */
    fun loadPendingLinks() {
        VehicleControlApi.setSchedule(1, object : ResultListener<BleKeyShareLinkListBean?> {
            override fun onSuccess(data: BleKeyShareLinkListBean?, message: String?) {
                dismissLoading()
                val pendingLinks: MutableList<BleKeyShareLinkBean> = ArrayList<BleKeyShareLinkBean>()
                if (data?.grantUrlList != null) {
                    for (item in data.grantUrlList) {
                        if (item.valid != 0) {
                            pendingLinks.add(item)
                        }
                    }
                }
                pendingLinksLive.postValue(pendingLinks)
            }

            override fun onError(code: Int, message: String?) {
                dismissLoading()
                pendingLinksLive.postValue(null)
            }
        })
    }

    /**
     * isAsync only decides whether the dialog is shown first; the dismiss event is posted on both
     * outcomes either way.
     */
    fun revokeSharedKey(context: Context, isAsync: Boolean, phone: String) {
        if (isAsync) {
            uiChangeEvent.showDialogEvent().postValue(null)
        }
        VehicleControlApi.sendBindCommand(phone, object : ResultListener<Any?> {
            override fun onSuccess(data: Any?, message: String?) {
                uiChangeEvent.dismissDialogEvent().postValue(null)
                ToastUtils.showShort(R.string.cancel_blu_key_success)
                // Reloading fetches the keys again, so the revoked phone drops out of the list.
                loadSharedKeys(context)
            }

            override fun onError(code: Int, message: String?) {
                uiChangeEvent.dismissDialogEvent().postValue(null)
                ToastUtils.showShort(message)
            }
        })
    }

    /**
     * This passes its arguments straight to requestCancelGrantLink.
     */
    fun cancelGrantLink(isAsync: Boolean, code: String?) {
        requestCancelGrantLink(isAsync, code)
    }

    fun requestCancelGrantLink(isAsync: Boolean, code: String?) {
        if (isAsync) {
            showLoading(true)
        }
        VehicleControlApi.sendVehicleCommand(code, object : ResultListener<Void?> {
            override fun onSuccess(value: Void?, message: String?) {
                dismissLoading()
                loadPendingLinks()
            }

            override fun onError(errorCode: Int, message: String?) {
                dismissLoading()
                ToastUtils.showShort(message)
            }
        })
    }

    fun createGrantLink(context: Context) {
        // The nickname falls back to the user name when it is empty; with no stored user both are
        // null, and the value is passed on unchanged.
        val user = UserSession.getUser(context)
        var nickName: String? = user?.nickName
        if (TextUtils.isEmpty(nickName)) {
            nickName = user?.userName
        }
        uiChangeEvent.showDialogEvent().postValue(null)
        VehicleControlApi.queryRemoteStatus(nickName, object : ResultListener<BleKeyGrantLinkBean?> {
            override fun onSuccess(data: BleKeyGrantLinkBean?, message: String?) {
                uiChangeEvent.dismissDialogEvent().postValue(null)
                // A null response or a missing grantUrl posts null, which the screen reports as a
                // failed creation.
                shareUrlLive.postValue(data?.grantUrl)
            }

            override fun onError(errorCode: Int, message: String?) {
                uiChangeEvent.dismissDialogEvent().postValue(null)
                ToastUtils.showShort(message)
            }
        })
    }
}
