/*
 * Shows one day's vehicle usage report. refreshReport sends the selected year, month and day to
 * the view model, and the dayReport observer passes each result to onReportLoaded. onReportLoaded
 * keeps the result and either switches to the empty layout or fills the views through
 * fillDayReport. Until data arrives, initView leaves "--" in the three slots of the statistics
 * line, and initData starts the first request. The rank click reads whatever report was last kept.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.view.View
import com.lib.ut.util.NumberUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.tbox.bean.VehDayReportBean

class UseReportDayActivity : BaseReportActivity() {
    /**
     * Last report delivered by the observer. It is null before the first load and after an error
     * or empty result, and then onDrivingRankClick does nothing.
     */
    private var report: VehDayReportBean? = null

    override fun getReportKind(): Int = getKindDay()

    override fun refreshReport() {
        // The displayed date is refreshed first, then the same selected year, month and day are
        // sent as the query.
        updateReportDate()
        mViewModel.requestDayReport(getSelectedYear(), getSelectedMonth(), getSelectedDay())
    }

    /**
     * Every delivery replaces the kept report, including null. A failed or empty load therefore
     * also disables the rank click.
     */
    private fun onReportLoaded(report: VehDayReportBean?) {
        this.report = report
        if (report == null) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            fillDayReport(report)
        }
    }

    override fun onDrivingRankClick() {
        report?.let {
            val rankText = it.myMileageRank
            val totalText = it.totalMileageRanks
            openRankActivity(rankText, totalText)
        }
    }

    /**
     * Does nothing for null. Numbers go in through string templates, so they show as Kotlin's
     * default text for their type. Only total mileage passes through NumberUtils.format, and
     * powerCostExceedPercent is passed as it stands.
     */
    fun fillDayReport(report: VehDayReportBean?) {
        report?.let {
            buildValueSpan(mDataBinding.avgSpeedDay.content, "${it.averageSpeed}", "km/h")
            buildValueSpan(mDataBinding.maxSpeedDay.content, "${it.maxSpeed}", "km/h")
            buildDurationSpan(mDataBinding.drivingTimeLengthDay.content, it.driveTime)
            buildValueSpan(mDataBinding.startCountDay.content, "${it.startUpSum}", "次")
            // The three values fill the template in the order mileage, cost-exceed percent,
            // saving. This matches the three "--" placeholders set in initView.
            buildSegmentedSpan(
                mDataBinding.reportDrivingStatisticsDay,
                getString(R.string.driving_report_desc_day),
                NumberUtils.format(it.totalMileage, 1),
                it.powerCostExceedPercent,
                "${it.costSave}"
            )
            // Only drive tags are given, since the day report shows no charging section.
            addLabel(it.driveTags)
        }
    }

    override fun initTitle(): String {
        return getString(R.string.veh_use_report_day)
    }

    override fun initView(root: View?) {
        super.initView(root)
        mDataBinding.emptyLayout.emptyDesc.setText(R.string.veh_use_report_day_empty)
        // Fills the template with placeholders so the line reads sensibly before the first report
        // arrives or when none does.
        buildSegmentedSpan(mDataBinding.reportDrivingStatisticsDay, getString(R.string.driving_report_desc_day), "--", "--", "--")
    }

    override fun initData(root: View?) {
        super.initData(root)
        refreshReport()
    }

    override fun registerViewObservable() {
        mViewModel.dayReport.observe(this) { report: VehDayReportBean? -> onReportLoaded(report) }
    }
}
