/*
 * Shows one year's usage report, with the same layout and flow as the monthly screen but with
 * yearly strings and a query by year only. refreshReport requests the selected year, the
 * yearReport observer passes each result to onReportLoaded, and that method keeps it and either
 * shows the empty layout or fills the views through fillYearReport. initView sets the empty text
 * and puts "--" placeholders into the days-count and statistics lines. Both rank clicks read the
 * kept report and do nothing while it is null.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.view.View
import com.lib.ut.util.NumberUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.tbox.bean.VehYearReportBean

class UseReportYearActivity : BaseReportActivity() {
    /**
     * Last posted result. It is reset to null after an error or empty result, which turns both
     * rank clicks into no-ops.
     */
    private var report: VehYearReportBean? = null

    override fun getReportKind(): Int = getKindYear()

    override fun refreshReport() {
        // The date display is updated before the request so both use the same selected year.
        updateReportDate()
        mViewModel.requestYearReport(getSelectedYear())
    }

    /**
     * The report is stored before the null check, so a null delivery also clears it.
     */
    private fun onReportLoaded(report: VehYearReportBean?) {
        this.report = report
        if (report == null) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            fillYearReport(report)
        }
    }

    /**
     * Uses the mileage rank pair, as the other report screens do.
     */
    override fun onDrivingRankClick() {
        report?.let {
            val rankText = it.myMileageRank
            val totalText = it.totalMileageRanks
            openRankActivity(rankText, totalText)
        }
    }

    /**
     * Opens the charge ranking, as onDrivingRankClick does for mileage. It is ignored until a report has
     * loaded.
     */
    override fun onChargingRankClick() {
        report?.let {
            val rankText = it.myChargeRank
            val totalText = it.totalChargeRanks
            openRankActivity(rankText, totalText)
        }
    }

    /**
     * Does nothing for null. It fills the same bindings as the monthly screen, but with the yearly
     * days-count and description templates.
     */
    fun fillYearReport(report: VehYearReportBean?) {
        report?.let {
            buildValueSpan(mDataBinding.avgSpeed.content, "${it.averageSpeed}", "km/h")
            buildDurationSpan(mDataBinding.drivingTimeLength.content, it.driveTime)
            buildValueSpan(mDataBinding.startCount.content, "${it.startUpSum}", "次")
            // Owner days then drive days, matching the two placeholders in initView.
            buildSegmentedSpan(
                mDataBinding.reportDaysCount,
                getString(R.string.driving_report_days_count_year),
                "${it.ownerDays}",
                "${it.driveDays}"
            )
            // Values follow the three placeholders set in initView: mileage, cost-exceed percent,
            // saving.
            buildSegmentedSpan(
                mDataBinding.reportDrivingStatistics,
                getString(R.string.driving_report_desc_year),
                NumberUtils.format(it.totalMileage, 1),
                it.powerCostExceedPercent,
                "${it.costSave}"
            )
            // Charging figures use the same builders as the monthly screen: kWh for capacity, a
            // duration for charge time and the count unit for sessions.
            buildValueSpan(mDataBinding.chargingQuality.content, "${it.totalChargeCapacity}", "kWh")
            buildDurationSpan(mDataBinding.chargingTimeLength.content, it.chargeTime)
            buildValueSpan(mDataBinding.chargingCount.content, "${it.chargeSum}", "次")
            // Drive tags go first, then charge tags.
            addLabel(it.driveTags, it.chargeTags)
        }
    }

    override fun initTitle(): String {
        return getString(R.string.veh_use_report_year)
    }

    override fun initView(root: View?) {
        super.initView(root)
        mDataBinding.emptyLayout.emptyDesc.setText(R.string.veh_use_report_year_empty)
        // Placeholder counts here must equal the value counts used in fillYearReport, two and
        // three.
        buildSegmentedSpan(mDataBinding.reportDaysCount, getString(R.string.driving_report_days_count_year), "--", "--")
        buildSegmentedSpan(mDataBinding.reportDrivingStatistics, getString(R.string.driving_report_desc_year), "--", "--", "--")
    }

    override fun initData(root: View?) {
        super.initData(root)
        refreshReport()
    }

    override fun registerViewObservable() {
        // Lifecycle-bound, so results are delivered to onReportLoaded only while this activity is
        // active.
        mViewModel.yearReport.observe(this) { report: VehYearReportBean? -> onReportLoaded(report) }
    }
}
