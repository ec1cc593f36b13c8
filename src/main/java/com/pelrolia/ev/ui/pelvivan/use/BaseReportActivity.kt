/*
 * Base screen for day, month or year vehicle use reports. A subclass chooses the period through
 * getReportKind and loads data in refreshReport. initView shows the layout sections for that kind,
 * and initData seeds the selected date from getStartMillis. showDatePicker lets the user pick a
 * date between the fixed start fields and that same default, stores it and calls refreshReport.
 * The selected millis, year, month and day are shared state: subclasses read them through the
 * getters and can replace them through the setters. The remaining helpers build styled text spans,
 * fill the label flow layout, switch the empty state and open the rank screen.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import app.picker.PickerOptions
import app.ui.dialog.PickerDialogs
import com.common.aac.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityUseReportDetailBinding
import com.pelrolia.ev.tbox.bean.DrivingLabelBean
import com.pelrolia.ev.tbox.bean.DrivingRankBean
import java.util.Calendar
import java.util.Date

abstract class BaseReportActivity: BaseActivity<ActivityUseReportDetailBinding, UseReportViewModel>() {

    /**
     * These kind values are compared with getReportKind(), and subclasses reach them through
     * getKindDay, getKindMonth and getKindYear.
     */
    private val kindDay = 1
    private val kindMonth = 2
    private val kindYear = 3
    /**
     * Earliest selectable date. startMonth is zero-based as Calendar expects, so the code adds 1
     * before comparing it with the 1-based months it derives.
     */
    private val startYear = 2023
    private val startMonth = 0
    private val startDay = 1

    /**
     * selectedMonth holds a 1-based month, unlike Calendar. selectedMillis is what
     * updateReportDate formats.
     */
    private var selectedMillis: Long = 0
    private var selectedYear: Int = 0
    private var selectedMonth = 1
    private var selectedDay: Int = 1

    abstract fun getReportKind(): Int

    abstract fun refreshReport()

    override fun initVariableId(): Int {
        return 9
    }

    override fun getTitleBarColorResId(): Int {
       return R.color.orange
    }

    override fun transparentStatusBar(): Boolean {
       return true
    }

    override fun initTitle(): String {
       return getString(R.string.veh_use_reports)
    }

    fun getKindDay(): Int {
        return kindDay
    }
    fun getKindMonth(): Int {
        return kindMonth
    }
    fun getKindYear(): Int {
       return kindYear
    }
    fun getSelectedYear(): Int {
        return selectedYear
    }
    fun getSelectedMonth(): Int {
       return selectedMonth
    }
    fun getSelectedDay(): Int {
      return selectedDay
    }
    override fun supportRootBgColorSet(): Boolean {
        return true
    }

    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.activity_use_report_detail, null)
    }

    override fun initView(contentView: View?) {
        // Only the three known kinds change the layout. Any other value leaves the sections as
        // inflated.
        var reportDetailType = getReportKind()
        if(reportDetailType == kindDay){
            mDataBinding.reportDrivingTitle.setText(R.string.use_report_driving_day)
            mDataBinding.reportDayDrivingLayout.visibility = View.VISIBLE
            mDataBinding.reportDrivingLayout.visibility = View.GONE
            mDataBinding.avgSpeedDay.icon.setImageResource(R.drawable.ic_avg_speed)
            mDataBinding.maxSpeedDay.icon.setImageResource(R.drawable.ic_max_speed)
            mDataBinding.drivingTimeLengthDay.icon.setImageResource(R.drawable.ic_driving_time_length)
            mDataBinding.startCountDay.icon.setImageResource(R.drawable.ic_start_count)
            mDataBinding.avgSpeedDay.title.setText(R.string.use_report_driving_avg_speed)
            mDataBinding.maxSpeedDay.title.setText(R.string.use_report_driving_max_speed)
            mDataBinding.drivingTimeLengthDay.title.setText(R.string.use_report_driving_time_length)
            mDataBinding.startCountDay.title.setText(R.string.use_report_driving_start_count)
            // Day reports hide the charging section entirely.
            mDataBinding.reportChargingLayout.visibility = View.GONE

        }else if(reportDetailType == kindMonth || reportDetailType == kindYear) {
            mDataBinding.reportDrivingTitle.setText(if(reportDetailType == kindMonth){R.string.use_report_driving_month} else {R.string.use_report_driving_year})
            mDataBinding.reportDayDrivingLayout.visibility = View.GONE
            mDataBinding.reportDrivingLayout.visibility = View.VISIBLE
            mDataBinding.avgSpeed.icon.setImageResource(R.drawable.ic_avg_speed)
            mDataBinding.drivingTimeLength.icon.setImageResource(R.drawable.ic_driving_time_length)
            mDataBinding.startCount.icon.setImageResource(R.drawable.ic_start_count)
            mDataBinding.avgSpeed.title.setText(R.string.use_report_driving_avg_speed)
            mDataBinding.drivingTimeLength.title.setText(R.string.use_report_driving_time_length)
            mDataBinding.startCount.title.setText(R.string.use_report_driving_start_count)
            mDataBinding.reportDaysCount.setText(if(reportDetailType == kindMonth){R.string.use_report_driving_month_days_count} else {R.string.use_report_driving_year_days_count})
            mDataBinding.reportDrivingStatistics.setText(if(reportDetailType == kindMonth){R.string.use_report_driving_statistic_month} else {R.string.use_report_driving_statistic_year})

            // The charging section is hidden here as well, but its title, icons and labels are
            // still filled in, so showing it later needs only a visibility change.
            mDataBinding.reportChargingLayout.visibility = View.GONE
            mDataBinding.reportChargingTitle.setText(if(reportDetailType == kindMonth){R.string.use_report_charging_month} else {R.string.use_report_charging_year})
            mDataBinding.chargingQuality.icon.setImageResource(R.drawable.ic_charging_quality)
            mDataBinding.chargingTimeLength.icon.setImageResource(R.drawable.ic_charging_time_length)
            mDataBinding.chargingCount.icon.setImageResource(R.drawable.ic_charging_count)
            mDataBinding.chargingQuality.title.setText(R.string.use_report_charging_quality)
            mDataBinding.chargingTimeLength.title.setText(R.string.use_report_charging_time_length)
            mDataBinding.chargingCount.title.setText(R.string.use_report_charging_count)

        }

    }

    /**
     * Subclasses that override this must call super, so the selected date fields are seeded before
     * they load data.
     */
    @CallSuper
    override fun initData(contentView: View?) {
        selectedMillis = getStartMillis(true)
        val selectedDate = Calendar.getInstance()
        selectedDate.timeInMillis = selectedMillis
        selectedYear = selectedDate[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so a Calendar month of 2 is stored as 3.
        selectedMonth = selectedDate[Calendar.MONTH] + 1
        selectedDay = selectedDate[Calendar.DAY_OF_MONTH]

    }


    /**
     * The value is drawn at 18sp and the unit at 10sp, each in its own colour. The boolean passed
     * to SpanUtils setFontSize means the size is in sp.
     */
    fun buildValueSpan(tx: TextView, value: String, unit: String): SpannableStringBuilder {
        val k = SpanUtils.with(tx)
            .append(value).setFontSize(18, true).setForegroundColor(resources.getColor(R.color.black_v60))
            .append(unit).setFontSize(10, true).setForegroundColor(resources.getColor(R.color.black_v70))
            .create()
        return k
    }
    /**
     * The flow layout is emptied first, so repeated calls replace the labels instead of adding to
     * them. labels are added before subLabels. When both lists are null or empty, the no-label
     * view is shown instead.
     */
    fun addLabel(labels: ArrayList<DrivingLabelBean>?, subLabels: ArrayList<DrivingLabelBean>? = null){
        mDataBinding.labelFlowLayout.removeAllViews()
        if((labels == null || labels.isEmpty()) && (subLabels == null || subLabels.isEmpty())){
            mDataBinding.noLabel.visibility = View.VISIBLE
            mDataBinding.labelFlowLayout.visibility = View.GONE
            return
        }else{
            mDataBinding.noLabel.visibility = View.GONE
            mDataBinding.labelFlowLayout.visibility = View.VISIBLE
        }
        if(labels != null && labels.isNotEmpty()){
            for (item in labels){
                val labelView = createLabelView()
                // A null item produces a label with null text, and the view is still added.
                labelView.text = item?.tagName
                mDataBinding.labelFlowLayout.addView(labelView)
            }
        }
        if(subLabels != null && subLabels.isNotEmpty()){
            for (item in subLabels){
                val labelView = createLabelView()
                labelView.text = item?.tagName
                mDataBinding.labelFlowLayout.addView(labelView)
            }
        }
    }

    fun createLabelView(): TextView{
        return inflate(R.layout.layout_use_report_label) as TextView
    }

    /**
     * Under 60 seconds the result reads "<1" minutes. Under an hour it shows whole minutes, and
     * the seconds are dropped. From an hour up it shows hours and minutes. For example, 3725
     * seconds gives 1 hour with 125 seconds left, and 125 / 60 = 2, so the result reads 1时2分.
     */
    fun buildDurationSpan(tx: TextView, durationSeconds: Long): SpannableStringBuilder {
        val k = SpanUtils.with(tx)
        val valueColor = resources.getColor(R.color.black_v60)
        val unitColor = resources.getColor(R.color.black_v70)
        if(durationSeconds < 60){
            k.append("<1").setFontSize(18, true).setForegroundColor(valueColor)
                .append("分").setFontSize(10, true).setForegroundColor(unitColor)
        }else if(durationSeconds < 3600){
            // This path keeps only whole minutes: 150 seconds becomes 2 minutes.
            val r = durationSeconds / 60 //分
            val x = durationSeconds % 60 //秒
            k.append(r.toString()).setFontSize(18, true).setForegroundColor(valueColor)
                .append("分").setFontSize(10, true).setForegroundColor(unitColor)
        }else{
            val r = durationSeconds / 3600 //小时
            val x = durationSeconds % 3600 //余下的
            val y = x / 60 //分
            k.append(r.toString()).setFontSize(18, true).setForegroundColor(valueColor)
                .append("时").setFontSize(10, true).setForegroundColor(unitColor)
                .append(y.toString()).setFontSize(18, true).setForegroundColor(valueColor)
                .append("分").setFontSize(10, true).setForegroundColor(unitColor)
        }
        return k.create()
    }
    /**
     * Splits string on "--" and draws each segment at 14sp, followed by the value at the same
     * index at 18sp. A null value is drawn as "--". For example, "A--B--" with values "3" and "5"
     * splits into "A", "B" and "", giving A3B5. The last segment has no value because its index is
     * 2 and there are only two values. Values beyond the number of segments are ignored.
     */
    fun buildSegmentedSpan(tx: TextView, string: String, vararg value: String?): SpannableStringBuilder{
        if(TextUtils.isEmpty(string)) return SpannableStringBuilder("")
        val splitItems = splitValues(string)
        if(splitItems.isEmpty()) return SpannableStringBuilder(string)

        val k = SpanUtils.with(tx)
        var textColor = resources.getColor(R.color.black_v70)
        var textColor2 = resources.getColor(R.color.black_v80)
        for ((index,item) in splitItems.withIndex()){
            k.append(item).setFontSize(14, true).setForegroundColor(textColor)
            if(index < value.size){
                k.append(value[index] ?: "--").setFontSize(18, true).setForegroundColor(textColor2)
            }
        }
        return k.create()
    }

    /**
     * Picks the default report time for the current kind. Day gives now minus one day, unless
     * today is the start date. Month subtracts the current day-of-month in days: on day 10, going
     * back 10 days lands on the last day of the previous month at the same clock time. Year
     * subtracts 365 days, or 366 when now is in a leap year and the month is December. In each
     * case, being inside the start period returns now.
     */
    fun getStartMillis(initial: Boolean): Long {
        val kindType = getReportKind()
        val now = System.currentTimeMillis()
        val nowCalendar = Calendar.getInstance()
        nowCalendar.timeInMillis = now
        val nowDay = nowCalendar[Calendar.DAY_OF_MONTH]
        val nowMonth = nowCalendar[Calendar.MONTH] + 1
        val nowYear = nowCalendar[Calendar.YEAR]
        return if(kindType == kindDay){
            // startMonth + 1 turns the zero-based start month into the 1-based form used by
            // nowMonth.
            if(nowYear == startYear && nowMonth == startMonth + 1  && nowDay == startDay){
                //今天
                now
            }else{
                //昨天
                now - 86400000L
            }
        }else if(kindType == kindMonth){
            if(nowYear == startYear && nowMonth == startMonth + 1){
                //本月
                now
            }else{
                //上个月
                now - 86400000L * nowDay
            }
        }else if(kindType == kindYear){
            if(nowYear == startYear){
                //本年
                now
            }else{
                //上一年
                val temp = if(TimeUtils.isLeapYear(now) && nowMonth == 12)  31622400000L else  31536000000L
                now - temp
            }
        }else{
            now
        }
    }

    /**
     * Sends the rank number and the list to UseReportRankActivity under these two bundle keys. The
     * list elements must be Parcelable for putParcelableArrayList.
     */
    fun openRankActivity(rankNum: Int, rankList: ArrayList<DrivingRankBean>) {
        val extras = Bundle().apply {
            putInt("key.rank.num",rankNum)
            putParcelableArrayList("key.model",rankList)
        }
        ActivityUtils.startActivity(extras,UseReportRankActivity::class.java)
    }

    /**
     * The two rank layouts and the date text are registered here, and onClick sends each one to
     * its handler by view id.
     */
    override fun getClickViews(): Array<View> {
       return arrayOf(mDataBinding.drivingRankLayout,mDataBinding.chargingRankLayout,mDataBinding.reportDate)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.report_date -> {
                showDatePicker()
            }
            R.id.driving_rank_layout -> {
                onDrivingRankClick()
            }
            R.id.charging_rank_layout -> {
                onChargingRankClick()
            }
        }
    }

    /**
     * This hook does nothing by default. Subclasses override it, and the same applies to
     * onDrivingRankClick.
     */
    open fun onChargingRankClick(){

    }

    override fun setRootBgColor(rootView: View?) {
        rootView?.setBackgroundResource(R.drawable.ic_bg)
    }

    /**
     * Formats selectedMillis with a pattern that matches the kind: year, month and day; year and
     * month; or year only. Unknown kinds use the day pattern.
     */
    fun updateReportDate(){
        val mainPattern = when (getReportKind()) {
            kindDay -> {
                //日
                "yyyy年MM月dd日"
            }
            kindMonth -> {
                //月
                "yyyy年MM月"
            }
            kindYear -> {
                //年
                "yyyy年"
            }
            else -> "yyyy年MM月dd日"
        }
        mDataBinding.reportDate.text = TimeUtils.millis2String(selectedMillis,mainPattern)
    }
    /**
     * The pickable range runs from midnight at the start fields up to getStartMillis(false), and
     * the dialog opens at that end point. If the end is not after the start, no dialog is shown.
     * After a pick, the shared fields are updated and refreshReport runs. This method does not
     * call updateReportDate itself.
     */
    fun showDatePicker() {
        val reportType = getReportKind()
        val pickOptions = buildPickerOptions(reportType)
        val nowMillis = System.currentTimeMillis()
        val startDate = Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, day, hour, minute, second),
        // so seconds are set to 0 here and milliseconds on the next line.
        startDate[startYear, startMonth, startDay, 0, 0] = 0
        startDate.set(Calendar.MILLISECOND, 0)
        val startMillis = startDate.timeInMillis
        val endMillis = getStartMillis(false)
        if(endMillis<=startMillis){
            return
        }
        val initDate = Date(endMillis)
        PickerDialogs.showDateTimePicker(mContext,initDate,
            2,startMillis,endMillis,pickOptions,{
                val selectedDate = Calendar.getInstance()
                // The picker month goes into Calendar unchanged and is stored plus one, so it is
                // treated as zero-based. Seconds and milliseconds are zeroed, so selectedMillis
                // lands exactly on the picked minute.
                selectedDate[it.selectedYear, it.selectedMonth, it.selectedDay, it.selectedHour, it.selectedMinute] =
                    0
                selectedDate.set(Calendar.MILLISECOND, 0)
                selectedMillis = selectedDate.timeInMillis

                selectedYear = it.selectedYear
                selectedMonth = it.selectedMonth + 1
                selectedDay = it.selectedDay
                refreshReport()
            })
    }
    /**
     * Sets the dialog's middle title and column visibility according to the kind, and always shows
     * 7 rows. Unknown kinds get the day title and the day column setting.
     */
    fun buildPickerOptions(reportType: Int): PickerOptions {
        val b = PickerDialogs.createPickerOptions(mContext)
        b.setMiddleTitleText(when(reportType){
            kindDay -> {
                //日
                getString(R.string.veh_report_select_day)
            }
            kindMonth -> {
                //月
                getString(R.string.veh_report_select_month)
            }
            kindYear -> {
                //年
                getString(R.string.veh_report_select_year)
            }
            else -> {
                getString(R.string.veh_report_select_day)
            }
        })
        b.setDateWitchVisible(when(reportType){
            kindDay -> {
                //日
                14
            }
            kindMonth -> {
                //月
                6
            }
            kindYear -> {
                //年
                2
            }
            else -> {
                14
            }
        })
        b.setVisibleItemCount(7)
        return b.build()
    }
    /**
     * Empty segments are kept, so "a--" gives "a" and "". This is why buildSegmentedSpan can end
     * with an empty segment.
     */
    fun splitValues(string: String): List<String> {
        return string.split("--")
    }
    open fun onDrivingRankClick(){

    }
    /**
     * These setters let a subclass set the shown date without the picker. The month should be
     * passed 1-based to match getSelectedMonth.
     */
    fun setSelectedMillis(mSelectedMillis: Long) {
        selectedMillis = mSelectedMillis
    }
    fun setSelectedYear(mSelectedYear: Int) {
        selectedYear = mSelectedYear
    }
    fun setSelectedMonth(mSelectedMonth: Int) {
        selectedMonth = mSelectedMonth
    }
    fun setSelectedDay(mSelectedDay: Int) {
        selectedDay = mSelectedDay
    }

    /**
     * The empty layout and the content layout are shown in turn, so exactly one of them is visible
     * after each call.
     */
    fun setEmptyState(empty: Boolean) {
        if(empty){
            mDataBinding.emptyLayout.root.visibility = View.VISIBLE
            mDataBinding.contentLayout.visibility = View.GONE
        }else{
            mDataBinding.emptyLayout.root.visibility = View.GONE
            mDataBinding.contentLayout.visibility = View.VISIBLE
        }
    }
}
