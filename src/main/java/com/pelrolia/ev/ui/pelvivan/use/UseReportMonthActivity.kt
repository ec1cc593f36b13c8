/*
 * Shows one month's usage report. It uses the same flow as the day screen, but the query carries
 * only year and month. refreshReport asks the view model, the monthReport observer hands each
 * result to onReportLoaded, and that method keeps it and either shows the empty layout or calls
 * fillMonthReport. Besides driving figures, the screen fills a days-count line with two values and
 * a charging section, and shows charge tags beside drive tags. initView places "--" placeholders
 * in both segmented lines before any data exists.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.view.View
import com.lib.ut.util.NumberUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.tbox.bean.VehMonthReportBean

/**
 * Monthly report. It adds charging figures and a second, charge-based ranking opened by
 * onChargingRankClick.
 */
class UseReportMonthActivity : BaseReportActivity() {
    /**
     * Replaced on every delivery, so it is null before the first load and after an error or empty
     * result. Both rank clicks check it.
     */
    private var report: VehMonthReportBean? = null

    override fun getReportKind(): Int = getKindMonth()

    override fun refreshReport() {
        // No day is sent, so the month report covers whatever the selected year and month give.
        updateReportDate()
        mViewModel.requestMonthReport(getSelectedYear(), getSelectedMonth())
    }

    /**
     * A null result both shows the empty layout and clears the kept report, so stale figures
     * cannot feed a rank click.
     */
    private fun onReportLoaded(report: VehMonthReportBean?) {
        this.report = report
        if (report == null) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            fillMonthReport(report)
        }
    }

    /**
     * Uses the mileage rank fields and does nothing while no report is held.
     */
    override fun onDrivingRankClick() {
        report?.let {
            val rankText = it.myMileageRank
            val totalText = it.totalMileageRanks
            openRankActivity(rankText, totalText)
        }
    }

    /**
     * Opens the same ranking screen as onDrivingRankClick, but with the charge rank instead of mileage.
     * It does nothing while no report is held.
     */
    override fun onChargingRankClick() {
        report?.let {
            val rankText = it.myChargeRank
            val totalText = it.totalChargeRanks
            openRankActivity(rankText, totalText)
        }
    }

    /**
     * Does nothing for null. Unlike the day screen, there is no max speed here, and the views are
     * the unsuffixed bindings shared with the year layout.
     */
    fun fillMonthReport(report: VehMonthReportBean?) {
        report?.let {
            buildValueSpan(mDataBinding.avgSpeed.content, "${it.averageSpeed}", "km/h")
            buildDurationSpan(mDataBinding.drivingTimeLength.content, it.driveTime)
            buildValueSpan(mDataBinding.startCount.content, "${it.startUpSum}", "次")
            // Two values fill this template in order: owner days, then drive days. This matches
            // the two placeholders in initView.
            buildSegmentedSpan(
                mDataBinding.reportDaysCount,
                getString(R.string.driving_report_days_count_month),
                "${it.ownerDays}",
                "${it.driveDays}"
            )
            // Mileage, cost-exceed percent and saving, in the order of the three placeholders set
            // in initView.
            buildSegmentedSpan(
                mDataBinding.reportDrivingStatistics,
                getString(R.string.driving_report_desc_month),
                NumberUtils.format(it.totalMileage, 1),
                it.powerCostExceedPercent,
                "${it.costSave}"
            )
            // Capacity is labelled kWh and count uses the same unit text as start count. Charge
            // time goes through the same duration builder as drive time.
            buildValueSpan(mDataBinding.chargingQuality.content, "${it.totalChargeCapacity}", "kWh")
            buildDurationSpan(mDataBinding.chargingTimeLength.content, it.chargeTime)
            buildValueSpan(mDataBinding.chargingCount.content, "${it.chargeSum}", "次")
            // Both tag lists are passed, drive tags first.
            addLabel(it.driveTags, it.chargeTags)
        }
    }

    override fun initTitle(): String {
        return getString(R.string.veh_use_report_month)
    }

    override fun initView(root: View?) {
        super.initView(root)
        mDataBinding.emptyLayout.emptyDesc.setText(R.string.veh_use_report_month_empty)
        buildSegmentedSpan(mDataBinding.reportDaysCount, getString(R.string.driving_report_days_count_month), "--", "--")
        buildSegmentedSpan(mDataBinding.reportDrivingStatistics, getString(R.string.driving_report_desc_month), "--", "--", "--")
    }

    override fun initData(root: View?) {
        super.initData(root)
        refreshReport()
    }

    override fun registerViewObservable() {
        // The observer is bound to this activity's lifecycle, so results reach onReportLoaded only
        // while it is active.
        mViewModel.monthReport.observe(this) { report: VehMonthReportBean? -> onReportLoaded(report) }
    }
}
