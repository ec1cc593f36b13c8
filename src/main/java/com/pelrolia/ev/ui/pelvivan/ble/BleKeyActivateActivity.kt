/*
 * Handles an activation deep link for a shared BLE key. It reads the code query parameter from a
 * VIEW intent, makes sure a user is logged in, fetches the grant details and lets the user accept
 * them. The status field drives a small state machine: showStatus stores the new value and reveals
 * one of two layouts, and the single button either activates (in STATUS_NONE) or leaves (in any
 * other state). initData starts the intent handling, onNewIntent reloads the grant, and leaving
 * always returns to MainActivity.
 */
package com.pelrolia.ev.ui.pelvivan.ble

import android.content.Intent
import android.text.Html
import android.view.View
import app.vehicle2.VehicleControlApi
import app.net.callback.ResultListener
import app.nav.PrefsUtils
import app.nav.UserSession
import com.common.aac.BaseVCActivity
import com.common.aac.event.LoadingDialogProperty
import com.blankj.utilcode.util.ActivityUtils
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.BradeRiaApplication
import com.pelrolia.ev.MainActivity
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityBleActivateBinding
import com.pelrolia.ev.tbox.bean.BleKeyGrantInfoBean
import com.pelrolia.ev.ui.login.LoginActivity

/**
 * ble 钥匙
 *
 */
class BleKeyActivateActivity : BaseVCActivity<ActivityBleActivateBinding>() {
    /**
     * Status codes held in status; the button handler and showStatus both branch on these exact
     * values.
     */
    private val STATUS_ACTIVATED: Int = 1
    private val STATUS_NONE = 0

    private val STATUS_ERROR_EXPIRE = -1

    private val STATUS_ERROR_FAIL = -2

    /**
     * Starts at 0, equal to STATUS_NONE, so a tap before the grant query answers already takes the
     * activate branch.
     */
    private var status: Int = 0

    /**
     * Parsed from the deep link in handleIntentData; null when the intent has no data URI or no
     * code parameter.
     */
    private var activationCode: String? = null

    private var grantInfo: BleKeyGrantInfoBean? = null

    /**
     * When no user is logged in, this returns false and opens the login screen. It copies this
     * intent's data and action, plus this class as the target page, so the deep link travels with
     * the login flow.
     */
    private fun ensureLoggedIn(): Boolean {
        if (!UserSession.isLoggedIn()) {
            val intent = Intent()
            intent.setClass(mContext, LoginActivity::class.java)
            intent.putExtra("key.login.succ.target.page", BleKeyActivateActivity::class.java)
            intent.data = getIntent().data
            intent.action = getIntent().action
            intent.putExtra("key.login.succ.need.jump", true)
            ActivityUtils.startActivity(intent)
            return false
        }
        return true
    }

    private fun handleIntentData() {
        // Only VIEW intents are handled as deep links; any other launch leaves both layouts
        // hidden.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().action)) {
            val uri = getIntent().data
            activationCode = if (uri == null) null else uri.getQueryParameter("code")

            if (ensureLoggedIn()) {
                //ble key activate_code
                loadGrantInfo()
            }
        }
    }

    /**
     * Queries the grant for activationCode and installs the button handler. Calling it again
     * replaces the previous listener with an identical one.
     */
    private fun loadGrantInfo() {
        showLoadingDialog(LoadingDialogProperty(true, ""))
        VehicleControlApi.queryAlarmSetting(
            activationCode,
            object : ResultListener<BleKeyGrantInfoBean> {
                override fun onError(code: Int, msg: String?) {
                    hideLoadingDialog()
                    // A failed lookup is shown with the invalid-key text, not as an expired key.
                    showStatus(STATUS_ERROR_FAIL, msg)
                }

                override fun onSuccess(info: BleKeyGrantInfoBean?, msg: String?) {
                    grantInfo = info
                    hideLoadingDialog()
                    showStatus(STATUS_NONE, null)
                }
            })
        mViewBinding!!.bleKeyActivateBtn.setOnClickListener { view ->
            when (status) {
                STATUS_NONE -> {
                    activateKey(activationCode)
                }

                STATUS_ACTIVATED, STATUS_ERROR_FAIL, STATUS_ERROR_EXPIRE -> {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Checks login again before sending. If no user object is found, nothing happens and no dialog
     * appears.
     */
    private fun activateKey(activateCode: String?) {
        if (!ensureLoggedIn()) {
            return
        }
        val user = UserSession.getUser(mContext)
        user?.let {
            val ownerName = UserSession.getDisplayName(user)
            showLoadingDialog(null)
            VehicleControlApi.sendRemoteSetting(
                user.phoneNum, ownerName, activateCode,
                object : ResultListener<Void?> {
                    override fun onSuccess(result: Void?, msg: String?) {
                        ToastUtils.showShort(R.string.ble_keys_activate_success)
                        showStatus(STATUS_ACTIVATED, null)
                        hideLoadingDialog()
                    }

                    // Any activation error, whatever its code, is shown as STATUS_ERROR_EXPIRE
                    // with the server message.
                    override fun onError(code: Int, msg: String?) {
                        ToastUtils.showShort(msg)
                        showStatus(STATUS_ERROR_EXPIRE, msg)
                        hideLoadingDialog()
                    }

                })
        }
    }

    /**
     * The status is stored before the views are redrawn, so the next button tap follows the new
     * state. A value outside the four codes changes no views.
     */
    private fun showStatus(newStatus: Int, activateErr: String?) {
        status = newStatus
        when (status) {
            STATUS_ACTIVATED -> {
                toggleInitLayout(false)
                mViewBinding!!.bleKeyStatus.setText(R.string.ble_keys_activate_success)
                mViewBinding!!.bleKeyStatusDesc.setText(R.string.ble_keys_activate_success_desc)
                mViewBinding!!.bleKeyActivateBtn.setText(R.string.ble_keys_activate)
                mViewBinding!!.bleKeyShare.setImageResource(R.drawable.key_activate)
            }

            STATUS_NONE -> {
                toggleInitLayout(true)
                val currentUserName = UserSession.getCurrentDisplayName(mContext)
                mViewBinding!!.name.setText("Hi, $currentUserName")
                mViewBinding!!.bleKeyActivateDesc.setText(
                    Html.fromHtml(
                        getString(
                            R.string.ble_keys_activate_desc,
                            grantInfo?.nickname
                        )
                    )
                )
                // If the grant query returned null, the template prints the text null.
                mViewBinding!!.bleKeyVin.setText("VIN: ${grantInfo?.vin}")
                mViewBinding!!.bleKeyActivateBtn.setText(R.string.ble_keys_activate_accept)
                mViewBinding!!.bleKeyShare.setImageResource(R.drawable.key_preactivate)
            }

            STATUS_ERROR_EXPIRE -> {
                toggleInitLayout(false)
                mViewBinding!!.bleKeyStatus.setText(R.string.ble_keys_activate_fail)
                mViewBinding!!.bleKeyStatusDesc.setText(activateErr)
                mViewBinding!!.bleKeyActivateBtn.setText(R.string.ble_keys_activate_callback)
                mViewBinding!!.bleKeyShare.setImageResource(R.drawable.key_activate_fail)
            }

            STATUS_ERROR_FAIL -> {
                toggleInitLayout(false)
                mViewBinding!!.bleKeyStatus.setText(R.string.ble_keys_invalid)
                mViewBinding!!.bleKeyStatusDesc.setText(activateErr)
                mViewBinding!!.bleKeyActivateBtn.setText(R.string.ble_keys_activate_callback)
                mViewBinding!!.bleKeyShare.setImageResource(R.drawable.key_activated)
            }
        }
    }

    /**
     * After each call exactly one of the two layouts is visible.
     */
    private fun toggleInitLayout(visible: Boolean) {
        if (visible) {
            mViewBinding!!.activateInitLayout.setVisibility(View.VISIBLE)
            mViewBinding!!.activateStatusLayout.setVisibility(View.GONE)
        } else {
            mViewBinding!!.activateInitLayout.setVisibility(View.GONE)
            mViewBinding!!.activateStatusLayout.setVisibility(View.VISIBLE)
        }
    }

    override fun handTitleBarLeftViewClick(v: View?) {
        onBackPressed()
    }

    override fun initData(mRootView: View?) {
        // The first time this runs with the flag unset, the flag is saved and the app SDKs are
        // initialized. Later launches then skip initSdks.
        val isReadPrivate = PrefsUtils.getBoolean(this, "isReadPrivate", false)
        if (!isReadPrivate) {
            PrefsUtils.putBoolean(
                mContext,
                "isReadPrivate",
                true
            )
            BradeRiaApplication.getInstance().initSdks()
        }

        handleIntentData()
    }

    override fun initTitle(): String {
        return getString(R.string.ble_key_activate)
    }

    override fun initView(mRootView: View?) {
        super.initView(mRootView)
        // Both layouts stay hidden until showStatus picks one.
        mViewBinding!!.activateInitLayout.setVisibility(View.GONE)
        mViewBinding!!.activateStatusLayout.setVisibility(View.GONE)
    }

    /**
     * Every exit, including the button in a final state, finishes this screen and opens
     * MainActivity.
     */
    override fun onBackPressed() {
        finish()
        ActivityUtils.startActivity(MainActivity::class.java)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent. loadGrantInfo then queries
        // with the activationCode already stored, because the new intent's URI is not parsed here.
        setIntent(intent)
        loadGrantInfo()
    }
}
