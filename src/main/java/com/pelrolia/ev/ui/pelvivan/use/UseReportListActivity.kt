/*
 * Static menu that leads to the day, month and year usage reports. initView gives each of three
 * reused item layouts its title and icon. getClickViews hands their root views to the base class,
 * and onClick maps the clicked view's id to the matching report activity. The page draws its own
 * background image behind a transparent title bar and status bar, and no data is loaded.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.view.View
import com.common.aac.BaseVCActivity
import com.blankj.utilcode.util.ActivityUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityUseReportListBinding

class UseReportListActivity : BaseVCActivity<ActivityUseReportListBinding>() {

    override fun getTitleBarColorResId(): Int = R.color.transparent

    override fun transparentStatusBar(): Boolean {
        return true
    }

    override fun initTitle(): String {
        return getString(R.string.veh_use_reports)
    }

    override fun initView(root: View?) {
        mViewBinding.reportDay.title.setText(R.string.veh_use_report_day)
        mViewBinding.reportMonth.title.setText(R.string.veh_use_report_month)
        mViewBinding.reportYear.title.setText(R.string.veh_use_report_year)

        mViewBinding.reportDay.icon.setImageResource(R.mipmap.report_ic_day)
        mViewBinding.reportMonth.icon.setImageResource(R.mipmap.report_ic_month)
        mViewBinding.reportYear.icon.setImageResource(R.mipmap.report_ic_year)
    }

    /**
     * Left empty because the menu is fixed and needs nothing fetched.
     */
    override fun initData(root: View?) {
    }

    /**
     * onClick switches on v.id, so each root returned here must carry one of the ids checked
     * there. Any other id falls into the empty else branch.
     */
    override fun getClickViews(): Array<View> {
            val reportDay: View = mViewBinding.reportDay.root
            val reportMonth: View = mViewBinding.reportMonth.root
            val reportYear: View = mViewBinding.reportYear.root
            return arrayOf(reportDay, reportMonth, reportYear)
        }

    /**
     * Returning true lets setRootBgColor supply the page background instead of a plain colour.
     */
    override fun supportRootBgColorSet(): Boolean {
        return true
    }

    override fun setRootBgColor(root: View?) {
        // A null root is skipped by the safe call, leaving the background unset.
        root?.setBackgroundResource(R.mipmap.drawable_page_bg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.report_day -> {
                ActivityUtils.startActivity(UseReportDayActivity::class.java)
            }

            R.id.report_month -> {
                ActivityUtils.startActivity(UseReportMonthActivity::class.java)
            }

            R.id.report_year -> {
                ActivityUtils.startActivity(UseReportYearActivity::class.java)
            }

            else -> {
            }
        }
    }
}
