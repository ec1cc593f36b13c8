/*
 * Fetches usage reports for a day, a month or a year and exposes each result through its own
 * LiveData. Each request method shows loading and calls the matching TboxRequests query with a
 * listener. On either outcome the listener dismisses loading and posts to the LiveData: the data
 * on success, null on error. Because postValue is used, the listener may run off the main thread;
 * observers still receive values on the main thread, and if two posts land before dispatch, only
 * the later one is delivered.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.common.aac.vm.BaseViewModel
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.tbox.bean.VehDayReportBean
import com.pelrolia.ev.tbox.bean.VehMonthReportBean
import com.pelrolia.ev.tbox.bean.VehYearReportBean
import app.vehicle2.TboxRequests
import app.net.callback.ResultListener

class UseReportViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null means either a failed request or a successful one that returned no data. Observers
     * treat both the same way.
     */
    val dayReport: MutableLiveData<VehDayReportBean?> = MutableLiveData<VehDayReportBean?>()
    val monthReport: MutableLiveData<VehMonthReportBean?> = MutableLiveData<VehMonthReportBean?>()
    val yearReport: MutableLiveData<VehYearReportBean?> = MutableLiveData<VehYearReportBean?>()

    fun requestDayReport(year: Int, month: Int, day: Int) {
        showLoading(true, "")
        TboxRequests.queryDayReport(year, month, day, object : ResultListener<VehDayReportBean> {
            override fun onError(errorCode: Int, message: String?) {
                // Loading is dismissed before the value is posted, on both paths.
                dismissLoading()
                // Posting null makes the screen show its empty state rather than keep old figures.
                dayReport.postValue(null)
                ToastUtils.showShort(message)
            }

            override fun onSuccess(data: VehDayReportBean?, message: String?) {
                dismissLoading()
                // data may itself be null here, which the screen handles the same as an error,
                // minus the toast.
                dayReport.postValue(data)
            }
        })
    }

    fun requestMonthReport(year: Int, month: Int) {
        showLoading(true, "")
        TboxRequests.queryMonthReport(year, month, object : ResultListener<VehMonthReportBean> {
            override fun onError(errorCode: Int, message: String?) {
                dismissLoading()
                monthReport.postValue(null)
                // The server's message is shown as it is. errorCode is not used.
                ToastUtils.showShort(message)
            }

            override fun onSuccess(data: VehMonthReportBean?, message: String?) {
                dismissLoading()
                monthReport.postValue(data)
            }
        })
    }

    fun requestYearReport(year: Int) {
        // Only the year is sent, so the shown date comes from the selected year alone.
        showLoading(true, "")
        TboxRequests.queryYearReport(year, object : ResultListener<VehYearReportBean> {
            override fun onError(errorCode: Int, message: String?) {
                dismissLoading()
                yearReport.postValue(null)
                ToastUtils.showShort(message)
            }

            override fun onSuccess(data: VehYearReportBean?, message: String?) {
                dismissLoading()
                yearReport.postValue(data)
            }
        })
    }
}
