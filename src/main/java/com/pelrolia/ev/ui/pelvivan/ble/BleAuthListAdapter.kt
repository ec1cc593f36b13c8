package com.pelrolia.ev.ui.pelvivan.ble

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.blankj.utilcode.util.TimeUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.LayoutBleAuthListHeaderBinding
import com.pelrolia.ev.databinding.LayoutBleAuthListItemBinding
import com.pelrolia.ev.tbox.bean.BleAuthKeysBean
import com.pelrolia.ev.tbox.bean.VehicleBean

import app.ui.dialog.ValueCallback2
import app.vehicle2.VehicleRemoteManager
import app.dialog.TwoButtonDialog
import app.nav.UserSession
import app.vehicle.ctrl.CtrlHelper

/**
 * List adapter for BLE authorization keys. The key named "车主" is kept out of the list rows and
 * shown in the header instead.
 */
class BleAuthListAdapter constructor() : BaseBinderAdapter() {
    /// Revoke authorization callback.
    private var revokeCallback: ValueCallback2<BleAuthKeysBean>? = null
    private var headerBinding: LayoutBleAuthListHeaderBinding? = null
    private var ownerKey: BleAuthKeysBean? = null

    /**
     * Initialize adapter and bind BleAuthKeysBean items using AuthKeyItemBinder.
     * Also filters out the vehicle owner's key (nickName == "车主") and appends remaining keys to the adapter.
     *
     * @param authKeys List of authorization keys (may be null).
     */
    constructor(authKeys: ArrayList<BleAuthKeysBean>?) : this() {
        // Register item binder for BleAuthKeysBean and handle child view (remove button) clicks
        val binder: AuthKeyItemBinder = AuthKeyItemBinder()
        binder.addChildClickViewIds(R.id.auth_status)
        addItemBinder<BleAuthKeysBean>(BleAuthKeysBean::class.java, binder)

        if (authKeys != null) {
            // Filter out "车主" (vehicle owner) key and remember it for header display
            for (item in authKeys) {
                // If several keys carry this name, the last one wins and only that one is removed.
                // Any others stay in the list with their revoke button hidden by convert.
                if (TextUtils.equals(item.nickName, "车主")) {
                    ownerKey = item
                }
            }
            // This removes the entry from the list passed in, so the caller's list loses the owner
            // key too.
            ownerKey?.let { authKeys.remove(it) }
            addData(authKeys)
        }
    }

    fun setRevokeCallback(callback: ValueCallback2<BleAuthKeysBean>) {
        revokeCallback = callback
    }

    fun updateVehicleInfo(vehicle: VehicleBean?) {
        // headerBinding stays null until onAttachedToRecyclerView has run, so updates made before
        // attaching are dropped.
        if (vehicle == null) return
        headerBinding?.vehModelName?.text = CtrlHelper.getModelDisplayName(vehicle.modelCode, vehicle.modelName)
        headerBinding?.vehModelCode?.text = vehicle.modelCode
    }


    /**
     * Attach adapter to RecyclerView: add header view and set empty view.
     * Header shows vehicle info.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Build and add header view to list
        val headerView = LayoutInflater.from(context).inflate(R.layout.layout_ble_auth_list_header, null)
        val headerBinding = LayoutBleAuthListHeaderBinding.bind(headerView)
        this.headerBinding = headerBinding

        // Read current user
        val user = UserSession.getUser(context)

        // Vehicle info row (first row): model name/code initially empty, others by local/default data
        headerBinding.vehModelName.text = ""
        headerBinding!!.vehModelCode.text = ""
        // The logged-in account name takes precedence. Without a user and without an owner key,
        // the field shows empty.
        headerBinding.vehOwner.text = if (user != null) user.userName else this.ownerKey?.nickName
        headerBinding.vehPhone.text = this.ownerKey?.phone
        headerBinding.vehVin.text = VehicleRemoteManager.getInstance().loadVin()

        addHeaderView(headerView)

        // Configure empty view for list
        setEmptyView(R.layout.layout_ble_auth_list_empty)
    }

    /**
     * AuthKeyItemBinder binds one authorization key item in the RecyclerView list.
     * Displays name, phone, start/expire time, key status and authorization action button.
     */
    class AuthKeyItemBinder : QuickViewBindingItemBinder<BleAuthKeysBean, LayoutBleAuthListItemBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): LayoutBleAuthListItemBinding {
            return LayoutBleAuthListItemBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * Bind authorization data to item view:
         * - name, phone
         * - formatted start/expire time
         * - key status (has/has not authorization)
         * - authorization action button state (vehicle owner can not revoke)
         */
        override fun convert(holder: BinderVBHolder<LayoutBleAuthListItemBinding>, data: BleAuthKeysBean) {
            holder.viewBinding.name.text = data.nickName
            holder.viewBinding.phone.text = data.phone

            // A valid value of 0 or less is shown as revoked.
            val hasAuth = data.valid > 0

            // Format start / expire time for display
            holder.viewBinding.authStime.text = context.getString(
                R.string.ble_auth_stime,
                TimeUtils.millis2String(parseTimeMillis(data.startTime), "yyyy年MM月dd日HH点")
            )
            // A missing or non-numeric time parses to 0 and is shown as the epoch in local time.
            holder.viewBinding.authEtime.text = context.getString(
                R.string.ble_auth_etime,
                TimeUtils.millis2String(parseTimeMillis(data.expireTime), "yyyy年MM月dd日HH点")
            )


            // Key status text and color
            holder.viewBinding.keyStatus.text = if (hasAuth) "有效" else "已作废"
            holder.viewBinding.keyStatus.setTextColor(context.getResources().getColor(if (hasAuth) R.color.homenor_blue else R.color.power_black))

            // For vehicle owner (nickName == "车主"), authorization button is hidden
            if (TextUtils.equals("车主", data.nickName)) {
                holder.viewBinding.authStatus.visibility = View.GONE
            } else {
                holder.viewBinding.authStatus.visibility = View.VISIBLE
                holder.viewBinding.authStatus.text = if (hasAuth) "取消授权" else "授权已取消"
                holder.viewBinding.authStatus.setBackgroundResource(if (hasAuth) R.drawable.bg_ble_auth_btn else R.drawable.bg_ble_auth_btn_dis)
                // A revoked key's button is disabled, so the revoke cannot be requested twice from
                // the list.
                holder.viewBinding.authStatus.isEnabled = hasAuth
                holder.viewBinding.authStatus.setTextColor(context.getResources().getColor(if (hasAuth) R.color.white else R.color.nor_gray_lv4))
            }
        }


        override fun onChildClick(
            holder: BinderVBHolder<LayoutBleAuthListItemBinding>,
            view: View,
            data: BleAuthKeysBean,
            position: Int
        ) {
            // Only auth_status is registered as a clickable child in the adapter constructor.
            if (view.id == R.id.auth_status) {
                /**
                 * Confirmation dialog for revoking key authorization.
                 */
                val dia = TwoButtonDialog(context!!)
                dia.setTitleText("确认取消")
                dia.setPositiveButton(context.getString(com.hyphenate.easeui.R.string.cancel), { view: View? ->
                    onDialogCancel(
                        dia,
                        view
                    )
                })
                dia.setNegativeButton(context.getString(R.string.confirm), { view: View? ->
                    onDialogConfirm(
                        dia,
                        this,
                        data,
                        view
                    )
                })
                dia.setMessage("确认取消" + data.nickName + "的蓝牙钥匙授权?")
                dia.show()
            }
        }

        /**
         * Parse millisecond timestamp from string, return 0 if invalid.
         */
        private fun parseTimeMillis(source: String?): Long {
            // isDigitsOnly rejects signs and spaces, so negative values also give 0. A digit
            // string beyond Long.MAX_VALUE still fails toLong and is caught below.
            if (TextUtils.isEmpty(source) || !TextUtils.isDigitsOnly(source)) {
                return 0L
            }

            try {
                return source!!.toLong()
            } catch (e: Exception) {
                return 0L
            }
        }


        private fun onDialogCancel(
            dia: TwoButtonDialog, view: View?
        ) {
            dia.dismiss()
        }

        private fun onDialogConfirm(
            dia: TwoButtonDialog,
            binder: AuthKeyItemBinder,
            data: BleAuthKeysBean, view: View?
        ) {
            dia.dismiss()
            // The callback is read at click time, so one set after binding is still used. When
            // none is set, the dialog just closes.
            val callback = (binder.adapter as BleAuthListAdapter).revokeCallback
            if (callback != null) {
                callback.onValue(data)
            }
        }
    }
}
