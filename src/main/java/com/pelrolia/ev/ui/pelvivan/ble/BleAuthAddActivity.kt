/*
 * Collects a phone number, VIN, start and end hour and a nickname, then submits them through
 * VehicleControlApi.sendChargeSchedule with the role "USER". Start and end times come from
 * date-time pickers. The start picker runs from now to 90 days ahead, and the end picker from one
 * hour after the start to 90 days after that. Choosing a start clears any end that falls outside
 * the window it now allows. Text watchers on all five fields recompute whether the confirm button
 * is enabled. On success the page returns RESULT_OK and finishes, so the caller can reload its
 * list.
 */
package com.pelrolia.ev.ui.pelvivan.ble

import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.common.aac.BaseVCActivity
import com.blankj.utilcode.util.TimeUtils
import com.lib.ut.util.ToastUtils
import com.lib.widget.TextWatcherImpl
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityAddBleAuthBinding

import java.util.Calendar

import app.ui.dialog.PickerDialogs
import app.vehicle2.VehicleControlApi
import app.vehicle2.VehicleRemoteManager
import app.net.callback.ResultListener
import app.vehicle.ctrl.CtrlHelper
import com.wheelpicker.DatePicker
import app.picker.PickerOptions

class BleAuthAddActivity : BaseVCActivity<ActivityAddBleAuthBinding>() {
    /**
     * Epoch millis cut to the whole hour by the pick handlers; 0 means not yet picked, which
     * onStartTimePicked relies on.
     */
    var startTime: Long =0
    var endTime: Long =0

    /**
     * Maximum allowed length for the authorization name.
     */
    val maxNameLength = 10

    override fun initTitle(): String {
        return getString(R.string.ble_auth_add)
    }

    // region Event Handlers

    /**
     * Handle start time selection.
     */
    private fun onStartTimeClick(view: View) {
        // 90 * 24 * 60 * 60 is 7,776,000 and fits in an Int; multiplying by 1000L makes the
        // 7,776,000,000 ms product a Long, so it does not overflow.
        val now = System.currentTimeMillis()
        val text = getString(R.string.ble_keys_auth_stime_hint)
        val builder = buildTimePicker(text)
        PickerDialogs.showDateTimePicker(
            mContext,
            null,
            4,
            now,
            now + 90 * 24 * 60 * 60 * 1000L,
            builder
        ) { picker: DatePicker -> onStartTimePicked(picker) }
    }

    /**
     * Apply selected start time.
     */
    private fun onStartTimePicked(picker: DatePicker) {
        // Minute, second and millisecond are forced to zero, so a pick of 14:37 is stored as
        // 14:00:00.000.
        val cal = Calendar.getInstance()
        cal.set(
            picker.selectedYear,
            picker.selectedMonth,
            picker.selectedDay,
            picker.selectedHour,
            0,
            0
        )
        cal[Calendar.MILLISECOND] = 0
        startTime = cal.timeInMillis

        mViewBinding.authStime.setText(
            TimeUtils.millis2String(picker.time, "yyyy年MM月dd日HH点")
        )

        // Reset end time if it's invalid
        if (endTime < startTime || endTime - 90 * 24 * 60 * 60 * 1000L - 60 * 60 * 1000L > startTime) {
            // The end is invalid if it is earlier than the new start or later than start + 90 days
            // + 1 hour, which is the end picker's upper bound. For example, with start at day 1
            // 10:00, an end after day 91 11:00 is cleared. An unset endTime of 0 always passes the
            // first test, and this check keeps it from being cleared again.
            if (endTime != 0L) {
                endTime = 0
                mViewBinding.authEtime.setText("")
            }
        }
    }

    /**
     * Handle end time selection.
     */
    private fun onEndTimeClick(view: View) {
        // Checks the displayed start text rather than startTime, so the end picker stays locked
        // until a start has been shown.
        if (TextUtils.isEmpty(mViewBinding.authStime.text)) {
            ToastUtils.showShort(R.string.pvt_sel_st_time)
            return
        }

        // Gives a window of start + 1 hour to start + 1 hour + 90 days; a 09:00 start allows 10:00
        // through 10:00 ninety days later.
        val anHourAfterStart = startTime + 60 * 60 * 1000L
        val text = getString(R.string.ble_keys_auth_etime_hint)
        val builder = buildTimePicker(text)

        PickerDialogs.showDateTimePicker(
            mContext,
            null,
            4,
            anHourAfterStart,
            anHourAfterStart + 90 * 24 * 60 * 60 * 1000L,
            builder
        ) { picker: DatePicker -> onEndTimePicked(picker) }
    }

    /**
     * Apply selected end time.
     */
    private fun onEndTimePicked(picker: DatePicker) {
        // Same hour truncation as the start; only the picker's range keeps the end after the
        // start.
        val cal = Calendar.getInstance()
        cal.set(
            picker.selectedYear,
            picker.selectedMonth,
            picker.selectedDay,
            picker.selectedHour,
            0,
            0
        )
        cal[Calendar.MILLISECOND] = 0
        endTime = cal.timeInMillis

        mViewBinding.authEtime.setText(
            TimeUtils.millis2String(picker.time, "yyyy年MM月dd日HH点")
        )
    }

    /**
     * Handle confirm button click.
     */
    private fun onConfirmClick(view: View) {
        submitAuthorization()
    }

    // endregion

    // region Core Logic

    /**
     * Submit authorization request.
     */
    private fun submitAuthorization() {
        // Fields are read at click time; the enabled state from updateConfirmButton is the only
        // check on them.
        val phone = mViewBinding.authPhone.text.toString()
        val vin = mViewBinding.authVeh.text.toString()
        val stime = startTime
        val etime = endTime
        val authRole = "USER"
        val nickName = mViewBinding.authName.text.toString()

        VehicleControlApi.sendChargeSchedule(
            phone,
            vin,
            stime,
            etime,
            authRole,
            nickName,
            object : ResultListener<Any> {
                override fun onSuccess(result: Any, message: String?) {
                    // Falls back to a fixed success text when the server message is null or empty.
                    val tip = if (TextUtils.isEmpty(message)) {
                        "添加授权成功！"
                    } else {
                        message
                    }
                    ToastUtils.showShort(tip)
                    // RESULT_OK is what BleAuthListActivity.onActivityResult checks before it
                    // reloads its key list.
                    setResult(RESULT_OK, null)
                    finish()
                }

                override fun onError(code: Int, message: String?) {
                    // On failure the page stays open with its inputs intact, so the user can
                    // retry.
                    ToastUtils.showShort(message)
                }
            }
        )
    }

    // endregion

    // region Helpers

    /**
     * Update confirm button enabled state.
     */
    private fun updateConfirmButton() {
        // Every field must be non-empty and the name at most maxNameLength; an 11-character name
        // keeps the button disabled.
        val enabled = (mViewBinding.authVeh.text.isNotEmpty() &&
                mViewBinding.authPhone.text.isNotEmpty() &&
                mViewBinding.authStime.text.isNotEmpty() &&
                mViewBinding.authEtime.text.isNotEmpty() &&
                mViewBinding.authName.text.isNotEmpty() &&
                mViewBinding.authName.text.length <= maxNameLength)

        mViewBinding.confirmBtn.isEnabled = enabled
    }

    /**
     * Build common time picker options.
     */
    private fun buildTimePicker(title: String): PickerOptions {
        val builder = PickerDialogs.createPickerOptions(mContext)
        builder.setMiddleTitleText(title)
        // Year, month, day and hour columns
        builder.setDateWitchVisible(30)
        return builder.build()
    }

    // endregion

    // region Lifecycle

    override fun initData(content: View?) {
        // setText fires the VIN watcher, so the button state is refreshed right away.
        val vin = VehicleRemoteManager.getInstance().loadVin()
        mViewBinding.authVeh.setText(vin)
    }

    override fun bindViewClick() {
        mViewBinding.authStime.setOnClickListener { v -> onStartTimeClick(v) }
        mViewBinding.authEtime.setOnClickListener { v -> onEndTimeClick(v) }
        mViewBinding.confirmBtn.setOnClickListener { v -> onConfirmClick(v) }

        // Watchers are added after the VIN was set in initData, so the button starts disabled
        // until later edits re-run the check.
        addTextWatchers()
    }

    /**
     * Register text change listeners for auto-updating confirm button.
     */
    private fun addTextWatchers() {
        mViewBinding.authVeh.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        mViewBinding.authPhone.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        mViewBinding.authName.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val text = s.toString()
                    // Count the characters before the first one rejected by CtrlHelper
                    var modifiedText = 0
                    for (c in text) {
                        if (CtrlHelper.isSymbolCodePoint(c.code)) {
                            break
                        }
                        modifiedText++
                    }
                    // For "Ab#c", if '#' is a symbol, modifiedText is 2 and the name becomes "Ab",
                    // dropping everything from the first symbol on.
                    val finalText = if (text.length != modifiedText) {
                        text.substring(0, modifiedText)
                    } else {
                        text
                    }

                    if (text.length != modifiedText) {
                        // setText triggers this watcher again, but the second pass finds no symbol
                        // and makes no further change, so it stops. setSelection then puts the
                        // cursor at the end.
                        mViewBinding.authName.setText(finalText)
                        mViewBinding.authName.setSelection(finalText.length)
                    }

                    // Overlong names are not truncated; the tip shows and updateConfirmButton
                    // disables submission instead.
                    mViewBinding.authNameTips.visibility =
                        if (finalText.length > maxNameLength) View.VISIBLE else View.INVISIBLE
                }
                updateConfirmButton()
            }
        })

        mViewBinding.authStime.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })

        mViewBinding.authEtime.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
    }

    // endregion
}
