/*
 * Lists the vehicle's available OTA upgrade items, lets the user confirm one, and follows its
 * progress until a success or failure screen appears. Three sibling layouts (list, in-progress,
 * status) are switched by visibility, and onBackPressed checks which one is visible to decide
 * whether to go back to the list and query again or leave the page. The ViewModel's query result
 * feeds showOtaInfo, which builds UpgradeAdapter. Each pushed OTAUpgradeResponse updates both the
 * progress views and the adapter rows. Starting an upgrade runs from a row button through the
 * confirm dialog and the remote-control password check to sendCommandWithParam. After a new
 * password is set, onActivityResult resumes the send.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.pelvivan.ctrl.RemoteCtrlResultHandler
import app.vehicle.ctrl.CtrlHelper
import app.config.dialog.ConfirmDialog
import app.vehicle2.VehicleRemoteManager
import app.vehicle2.VehicleStatusUtils
import com.common.aac.BaseActivity
import com.lib.ut.util.ToastUtils
import com.lib.widget.SimpleBaseAdapter
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityOtaUpgradeBinding
import com.pelrolia.ev.tbox.RemoteCtrlPwd
import com.pelrolia.ev.tbox.bean.OTAUpgradeBean
import com.pelrolia.ev.tbox.bean.OTAUpgradeResponse
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity
import com.pelrolia.ev.ui.web.WebActivity

/**
 * @Description:OTA升级页面
 */
class OTAUpgradeActivity : BaseActivity<ActivityOtaUpgradeBinding, OTAUpgradeViewModel>() {

    /**
     * Item chosen in the confirm dialog. showUpgradeStatus reads its name and version, and
     * onActivityResult reads its taskId, so it must be set before either runs.
     */
    private var otaInfo: OTAUpgradeBean.OTAInfoBean? = null


    /**
     * True when the query failed or returned no items, and onBackPressed then leaves the page
     * directly instead of switching layouts.
     */
    private var upgradeListEmpty = false
    /**
     * Rebuilt on each non-empty query result. It stays null until the first list arrives, so
     * earlier pushed updates change no rows.
     */
    private var adapter: UpgradeAdapter? = null


    @Override
    override fun initTitle(): String {
        return getString(R.string.veh_ota_upgrade)
    }

    @Override
    override fun createContentView(inflater: LayoutInflater?): View {
        return inflate(R.layout.activity_ota_upgrade)
    }

    @Override
    override fun initVariableId(): Int {
        return 8
    }


    override fun initView(content: View?) {
        super.initView(content)
        mDataBinding.upgradeHelp.text = getString(R.string.ota_help, "400-000-0000")
    }

    @Override
    override fun initData(content: View?) {
        // Loading is shown inside requestOtaInfo, and the upgradeInfoData observer dismisses it
        // whatever result arrives.
        mViewModel.requestOtaInfo()
        mViewModel.requestBleConnectWithFuncs()
        // The ViewModel calls requestOta with null again in onCleared.
        mViewModel.subscribeUpgradeResponse()
    }


    override fun getClickViews(): Array<View> {
        return arrayOf(mDataBinding.upgradeBtn, mDataBinding.viewUpgradeList)
    }

    @Override
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.upgradeBtn -> {
                finish()
            }
            R.id.viewUpgradeList -> {
                onBackPressed()
            }
        }
    }

    @Override
    override fun registerViewObservable() {
        // A null value means the query failed, and showOtaInfo turns it into the fail page.
        mViewModel.upgradeInfoData.observe(this, Observer {
            mViewModel.dismissLoading()
            showOtaInfo(it)
        })
        mViewModel.upgradeResponseData.observe(this, Observer {
            // The ViewModel posts null after a push error, and that null is ignored here.
            it ?: return@Observer
            // Progress views and list rows update from the same push, so an item that reaches the
            // isStatusCodeThree status leaves the list while the success screen shows.
            updateUpgradeProgress(it)
            adapter?.updateItemStatus(it.taskId, it.upgradeStatus)
        })
        mViewModel.commandResultLiveData.observe(this, Observer {
            RemoteCtrlResultHandler.handleResult(mContext, it)
            // A failed command switches to the failure screen only while the progress screen is
            // showing. On the list or status screen, only the result handler's feedback appears.
            if (!it.success) {
                if (mDataBinding.upgradeInProgressLayout.visibility == View.VISIBLE) {
                    showUpgradeStatus(false)
                }
            }
        })
        mViewModel.connectStateLiveData.observe(this, Observer {
            "HW mqtt connect:$it"
        })
    }


    @Override
    override fun handTitleBarLeftViewClick(view: View?) {
        onBackPressed()
    }

    @Override
    override fun handPageFailViewClick() {
        // Retrying from the fail page repeats the query and the push subscription, but not the
        // Bluetooth request.
        mViewModel.requestOtaInfo()
        mViewModel.subscribeUpgradeResponse()
    }

    /**
     * Picks the fail page for null, the list for a non-empty result, or a title-only notice for an
     * empty one. It also sets upgradeListEmpty, so back navigation matches the screen shown.
     */
    private fun showOtaInfo(otaInfo: OTAUpgradeBean?) {
        if (otaInfo == null) {
            upgradeListEmpty = true
            showPageFailView()
            return
        }
        val list = otaInfo.appOtaVo

        if (list.isNullOrEmpty().not()) {
            upgradeListEmpty = false
            adapter = UpgradeAdapter(mContext, otaInfo.appOtaVo)
            mDataBinding.upgradeListView.adapter = adapter
            mDataBinding.upgradeListView.visibility = View.VISIBLE
            mDataBinding.upgradeStatusLayout.visibility = View.GONE
            mDataBinding.upgradeInProgressLayout.visibility = View.GONE
        } else {
            //升级列表为空
            upgradeListEmpty = true
            // With no items, the in-progress layout is reused as a notice: its progress views are
            // hidden and only the locked title remains.
            mDataBinding.upgradeStatusLayout.visibility = View.GONE
            mDataBinding.upgradeListView.visibility = View.GONE
            mDataBinding.upgradeInProgressLayout.visibility = View.VISIBLE
            mDataBinding.upgradingTitle.setText(R.string.upgrade_status_locked)
            setProgressViewsVisibility(View.GONE)
        }
    }

    /**
     * The success description is filled from otaInfo, the item last confirmed in the dialog.
     */
    private fun showUpgradeStatus(success: Boolean) {
        mDataBinding.upgradeStatusLayout.visibility = View.VISIBLE
        mDataBinding.upgradeListView.visibility = View.GONE
        mDataBinding.upgradeInProgressLayout.visibility = View.GONE

        mDataBinding.statusIcon.setImageResource(
            if (success) R.drawable.img_upgrade_success else R.drawable.img_upgrade_fail
        )
        mDataBinding.statusTitle.setText(
            if (success) R.string.upgrade_status_success else R.string.upgrade_status_fail
        )

        mDataBinding.statusDesc.text = if (success) getString(
            R.string.upgrade_status_msg_success,
            otaInfo?.otaUnitName,
            otaInfo?.appVersion
        ) else getString(R.string.upgrade_status_msg_failure)

        // Only the label changes here; the click on upgradeBtn finishes the Activity in both
        // cases.
        mDataBinding.upgradeBtn.setText(if (success) R.string.ota_note else R.string.back)

    }


    /**
     * Maps a pushed status onto the screen. The isOffOrOn case updates text and bar, the locked
     * case shows failure, and "3" shows success. Any other status leaves the screen unchanged.
     * Example: an isOffOrOn status with progressPercent 42 shows "42%" and sets the bar to 42.
     */
    private fun updateUpgradeProgress(response: OTAUpgradeResponse) {
        if (VehicleStatusUtils.isOffOrOn(response.upgradeStatus)) {
            mDataBinding.upgradeProgress.text = "${response.progressPercent}%"
            mDataBinding.upgradeProgressBar.progress = response.progressPercent
        } else if (VehicleStatusUtils.isLockedState(response.upgradeStatus)) {
            showUpgradeStatus(false)
        } else if (TextUtils.equals(response.upgradeStatus, "3")) {
            //升级成功
            showUpgradeStatus(true)
        } else if (TextUtils.equals(response.upgradeStatus, "5")) {
        }
    }

    /**
     * From the progress or status screen, back returns to the list and queries it again, so
     * finished items drop out. From the list, it leaves the page. The empty check runs first
     * because the empty case also shows the in-progress layout, which would otherwise trap the
     * user in a re-query loop.
     */
    override fun onBackPressed() {
        if (upgradeListEmpty) {
            super.onBackPressed()
            return
        }
        if (mDataBinding.upgradeInProgressLayout.visibility == View.VISIBLE) {
            mDataBinding.upgradeInProgressLayout.visibility = View.GONE
            mDataBinding.upgradeListView.visibility = View.VISIBLE
            //重新请求一次升级列表
            mViewModel.requestOtaInfo()
            return
        }
        if (mDataBinding.upgradeStatusLayout.visibility == View.VISIBLE) {
            mDataBinding.upgradeStatusLayout.visibility = View.GONE
            mDataBinding.upgradeListView.visibility = View.VISIBLE
            mViewModel.requestOtaInfo()
            return
        }
        super.onBackPressed()
    }

    /**
     * Each row's button carries its item as the view tag, so the single listener set in initHolder
     * knows which item to start.
     */
    private inner class UpgradeAdapter(
        context: Context?,
        data: List<OTAUpgradeBean.OTAInfoBean>?
    ) : SimpleBaseAdapter<OTAUpgradeBean.OTAInfoBean, ViewHolder>(context, data) {


        override fun bindData(
            holder: ViewHolder?,
            data: OTAUpgradeBean.OTAInfoBean?,
            position: Int,
            isSelect: Boolean,
            extra: Boolean
        ) {
            holder?.let {
                // The tag is set on every bind, so the listener always reads the item currently
                // bound to that row.
                it.button?.tag = data
                // Rows whose status matches isOffOrOn show the update label, and tapping them
                // opens the progress screen instead of the dialog.
                it.button?.setText(
                    if (VehicleStatusUtils.isOffOrOn(data?.upgradeStatus)) R.string.update else R.string.go_for_upgrade
                )
                it.nameView?.text = "${data?.otaUnitName}${data?.appVersion}"

                it.noteView?.text = data?.releaseNote
            }
        }

        override fun getItemView(): View {
            return LayoutInflater.from(mContext).inflate(R.layout.layout_ota_upgrade_item, null)
        }

        override fun initHolder(view: View?): ViewHolder {
            val holder =
                ViewHolder()
            holder.nameView = view?.findViewById(R.id.name)
            holder.noteView = view?.findViewById(R.id.notes)
            holder.button = view?.findViewById(R.id.upgrade_btn)
            holder.button?.setOnClickListener {
                val item = holder.button?.tag
                if (item is OTAUpgradeBean.OTAInfoBean) {
                    requestUpgrade(item)
                }
            }
            return holder
        }


        private fun requestUpgrade(otaInfo: OTAUpgradeBean.OTAInfoBean?) {
            showUpgradeConfirmDialog(otaInfo)
        }

        /**
         * Stops at the first row whose taskId matches. For the isStatusCodeThree status it removes
         * that row and shows a success toast; for the locked status it shows a failure toast. The
         * row's stored upgradeStatus is never changed here. An unknown taskId changes nothing and
         * triggers no redraw.
         */
        fun updateItemStatus(taskId: String, upgradeStatus: String) {
            mData ?: return
            if (mData.isNullOrEmpty()) return
            var needUpdate = false
            // Removing through the iterator is what allows the list to change while it is being
            // looped over.
            mData.iterator().let { iterator ->
                while (iterator.hasNext()) {
                    val otaInfoBean = iterator.next()
                    if (TextUtils.equals(otaInfoBean.taskId, taskId)) {
                        //目标升级项
                        if (VehicleStatusUtils.isStatusCodeThree(upgradeStatus)) {
                            //升级成功，移除该项
                            iterator.remove()
                            ToastUtils.showShort(R.string.upgrade_status_success)
                        } else if (VehicleStatusUtils.isLockedState(upgradeStatus)) {
                            ToastUtils.showShort(R.string.upgrade_status_fail)
                        }
                        // Redraws when the row was removed, or when the row's stored status already
                        // equals the pushed one.
                        needUpdate = VehicleStatusUtils.isStatusCodeThree(upgradeStatus) ||
                                TextUtils.equals(otaInfoBean.upgradeStatus, upgradeStatus)
                        break
                    }
                }
            }
            if (needUpdate) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds one row's views, found once in initHolder and reused on every bind.
     */
    class ViewHolder {
        var nameView: TextView? = null
        var noteView: TextView? = null
        var button: TextView? = null
    }

    /**
     * Shows or hides the description, percentage, bar and help line together, leaving the title
     * alone.
     */
    private fun setProgressViewsVisibility(visibility: Int) {
        mDataBinding.upgradingDesc.visibility = visibility
        mDataBinding.upgradeProgressTitle.visibility = visibility
        mDataBinding.upgradeProgress.visibility = visibility
        mDataBinding.upgradeProgressBar.visibility = visibility
        mDataBinding.upgradeHelp.visibility = visibility
    }

    /**
     * Used both after a command is sent and when the user taps a row that is already in progress.
     */
    private fun showUpgradeInProgress() {
        mDataBinding.upgradeStatusLayout.visibility = View.GONE
        mDataBinding.upgradeListView.visibility = View.GONE
        mDataBinding.upgradeInProgressLayout.visibility = View.VISIBLE

        mDataBinding.upgradingTitle.setText(R.string.upgrade_status_updating)
        setProgressViewsVisibility(View.VISIBLE)
    }

    /**
     * A null item does nothing, and an item already in progress jumps to the progress screen
     * without touching otaInfo. Otherwise otaInfo is set before the dialog opens, so
     * onActivityResult and showUpgradeStatus later see this item.
     */
    private fun showUpgradeConfirmDialog(item: OTAUpgradeBean.OTAInfoBean?) {
        item ?: return
        if (VehicleStatusUtils.isOffOrOn(item.upgradeStatus)) {
            showUpgradeInProgress()
            return
        }
        otaInfo = item
        val dialog = ConfirmDialog(mContext)
        val customView =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_upgrade_confirm, null)
        val checkbox: ImageView = customView.findViewById(R.id.checkbox)
        val disclaimerView: TextView = customView.findViewById(R.id.disclaimer)

        // The ImageView's selected flag acts as the agreement checkbox and starts cleared for
        // every dialog.
        checkbox.isSelected = false
        checkbox.setImageResource(R.drawable.ic_no_checked_ota)
        checkbox.setOnClickListener {
            checkbox.isSelected = !checkbox.isSelected
            checkbox.setImageResource(
                if (checkbox.isSelected) R.drawable.ic_checked_ota
                else R.drawable.ic_no_checked_ota
            )
        }

        disclaimerView.setOnClickListener {
            WebActivity.start(item?.disclaimerAddress, getString(R.string.user_public), mContext)
        }

        dialog.setCustomView(customView)
        val message = StringBuffer()
        // The duration line shows durationTime divided by 60; for example, 120 gives 2.
        message.append("${item.otaUnitName}${item.appVersion}${item.tipsTitle}").append("\n")
            .append("\n")
            .append(getString(R.string.ota_upgrade_dialog_note, item.durationTime / 60))
            .append("\n").append("\n")
            .append(item.tipsContent)

        dialog.setTitle(getString(R.string.ota_update))
        dialog.setMessage(message.toString())

        dialog.setConfirmAction(false, View.OnClickListener {
            // An unchecked box only shows a toast and keeps the dialog open. The dialog is
            // dismissed only after agreement, before the password check runs.
            if (!checkbox.isSelected) {
                ToastUtils.showShort(R.string.ota_note_accept)
                return@OnClickListener
            }
            //密码校验
            dialog.dismiss()
            // With no remote-control password set, the password screen opens and the upgrade
            // resumes in onActivityResult. Otherwise the command is sent and the progress screen
            // shows at once. A failure arrives later through commandResultLiveData.
            CtrlHelper.checkRemoteCtrlPwd {
                if (!it) {
                    //未配置远控密码
                    ControlPasswordSetActivity.startWithTipFromActivity(
                        2,
                        true, mContext as Activity
                    )
                } else {
                    //已配置远控密码
                    mViewModel.sendCommandWithParam(item?.taskId)
                    showUpgradeInProgress()
                }
            }

        })
        dialog.show()
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result pair resumes the upgrade. The returned password is stored
        // on VehicleRemoteManager first, then the task saved in otaInfo is sent.
        if (requestCode == 997 && resultCode == 998) {
            data?.let {
                val pwd: String? = it.getStringExtra("pwd")
                val remoteCtrlPwd = RemoteCtrlPwd(pwd)
                VehicleRemoteManager.getInstance().setCtrlPwd(remoteCtrlPwd)
                mViewModel.sendCommandWithParam(otaInfo?.taskId)
                showUpgradeInProgress()
            }
        }
    }
}
