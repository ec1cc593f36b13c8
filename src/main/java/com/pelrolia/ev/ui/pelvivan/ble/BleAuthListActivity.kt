/*
 * Lists the BLE key authorizations for the vehicle and lets the user add or revoke them. The view
 * model loads the keys, and each result goes to onAuthKeysLoaded, which builds a new adapter,
 * links its revoke callback to sendAuthByPhone and recounts the valid keys. Header vehicle info
 * comes from VehicleRemoteManager when it is cached, otherwise from vehicleLiveData. Adding opens
 * BleAuthAddActivity for a result, and a RESULT_OK return reloads the list.
 */
package com.pelrolia.ev.ui.pelvivan.ble

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.common.aac.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityBleAuthListBinding
import com.pelrolia.ev.tbox.bean.BleAuthKeysBean
import com.pelrolia.ev.tbox.bean.BleAuthKeysListBean
import com.pelrolia.ev.tbox.bean.VehicleBean

import app.ui.dialog.ValueCallback2
import app.vehicle2.VehicleRemoteManager

class BleAuthListActivity : BaseActivity<ActivityBleAuthListBinding, BleAuthListViewModel>() {
    // === Properties ===/// Current BLE key authorization count.
    var authCount =0
    var adapter: BleAuthListAdapter? = null

    /// Request code for adding authorization.
    private val addAuthRequestCode = 1000

    override fun createContentView(inflater: LayoutInflater?): View {
        return inflate(R.layout.activity_ble_auth_list)
    }

    override fun initData(content: View?) {
        mViewModel.loadAuthKeys()
    }

    override fun initTitle(): String {
        return getString(R.string.ble_auth_mgr)
    }

    override fun initVariableId(): Int {
        return 4
    }

    override fun bindViewClick() {
        // Open page for adding BLE authorization.
        mDataBinding.addBtn.setOnClickListener {
            onAddClick(it)
        }
    }

    // region Event Handlers

    private fun onAddClick(view: View?) {
        // Prevent exceeding authorization limit (max 6).
        if (authCount >= 6) {
            ToastUtils.showShort("授权名额已满，无法添加授权")
            return
        }
        ActivityUtils.startActivityForResult(
            this@BleAuthListActivity,
            BleAuthAddActivity::class.java,
            addAuthRequestCode
        )
    }

    private fun onAuthKeysLoaded(keys: BleAuthKeysListBean?) {
        // A new adapter is built on every load. Its constructor takes the owner's entry out of
        // this same list.
        adapter = BleAuthListAdapter(keys?.authKeyList)
        adapter?.setRevokeCallback(ValueCallback2 { key: BleAuthKeysBean ->
            onRevokeRequested(
                key
            )
        })
        mDataBinding.authList.adapter = adapter

        // Counted after the adapter constructor has removed the owner's entry from the list, so
        // the owner's key is not included.
        authCount = mViewModel.countValidKeys(keys?.authKeyList)

        // A cached vehicle fills the header at once; otherwise onVehicleChanged fills it when
        // vehicleLiveData emits.
        val vehicle = VehicleRemoteManager.getInstance().vehicle
        if (vehicle != null) {
            adapter?.updateVehicleInfo(vehicle)
        } else {
            mViewModel.loadVehicleInfo()
        }
    }

    private fun onRevokeRequested(key: BleAuthKeysBean) {
        // Only the key's phone is passed on to identify the authorization.
        mViewModel.sendAuthByPhone(key.phone)
    }


    private fun onVehicleChanged(vehicle: VehicleBean?) {
        adapter?.updateVehicleInfo(vehicle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed add returns without RESULT_OK and leaves the current list as it
        // is.
        if (requestCode == addAuthRequestCode && resultCode == RESULT_OK) {
            // Reload authorization list when returning from add authorization page.
            mViewModel.loadAuthKeys()
        }
    }


    override fun registerViewObservable() {
        mViewModel.authKeysList.observe(this) { keys: BleAuthKeysListBean? ->
            onAuthKeysLoaded(
                keys
            )
        }
        mViewModel.vehicleLiveData.observe(
            this
        ) { vehicle: VehicleBean? ->
            onVehicleChanged(
                vehicle
            )
        }
    }

}
