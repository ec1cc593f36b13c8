/*
 * Shows a paged, pull-to-refresh list of driving trips with an optional rank-and-tags header above
 * it. On start, the refresh layout's auto-refresh calls reloadFirstPage, which requests page 1
 * from TboxRequests. Later pulls request pageIndex + 1, and each response either replaces (page 1)
 * or extends the adapter data, then decides whether more pages may be loaded. Separately, a
 * DrivingBehaviourViewModel fetches score and tag data, and addRankHeader inflates the result as
 * an adapter header. Each row is drawn by TripItemBinder, which formats time, distance, score and
 * duration and fills start and end addresses by asynchronous reverse geocoding; tapping a row
 * opens DrivingBehaviourActivity with that trip.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.common.aac.BaseVCActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityDrivingBehaviourAnalysisBinding
import com.pelrolia.ev.databinding.LayoutDrivingBehaviourRankBinding
import com.pelrolia.ev.databinding.LayoutDrivingTravelItemBinding
import com.pelrolia.ev.tbox.bean.DrivingBehaviourBean
import com.pelrolia.ev.tbox.bean.RankBeatTagBean
import com.pelrolia.ev.ui.view.VerSpacesItemDecoration
import app.vehicle2.TboxRequests
import app.net.callback.ResultListener
import app.vehicle.ctrl.CtrlHelper
import app.vehicle.ctrl.ModelResources
import app.nav.MapUtils
import app.nav.SpanTextBuilder

/**
 * 车辆使用-驾驶行为分析界面
 */
class DrivingBehaviourListActivity : BaseVCActivity<ActivityDrivingBehaviourAnalysisBinding>() {
    /**
     * Set in initRecyclerView before the rank request is made, so the header callback finds it in
     * place.
     */
    private var adapter: TripListAdapter? = null
    /**
     * Paging state copied from the last successful response; both default to 1 when the response
     * has no page info, and their comparison decides whether load-more stays enabled.
     */
    private var pageCount = 1
    private var pageIndex = 1

    override fun getTitleBarColorResId() = R.color.white
    override fun setRootBgColor(root: View) {
        root.setBackgroundResource(R.drawable.tbox_bg_driving_behaviour)
    }

    override fun supportRootBgColorSet() = true
    override fun transparentStatusBar() = true
    override fun initTitle() = getString(R.string.driving_behaviour_analysis)

    override fun initView(content: View?) {
        inflate(R.layout.layout_driving_behaviours_records_header)
    }

    override fun initData(content: View?) {
        initRecyclerView()
        mViewBinding.refreshLayout.setOnRefreshListener { reloadFirstPage() }
        mViewBinding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
        // The listeners are set before autoRefresh so that the automatic refresh goes through
        // reloadFirstPage and loads page 1.
        mViewBinding.refreshLayout.autoRefresh()
    }

    /**
     * Builds the header from the score and tag result; a null result, which the view model gives
     * when both of its requests fail, adds no header at all.
     */
    private fun addRankHeader(rank: RankBeatTagBean?) {
        if (rank == null) return

        val headerView =
            inflate(R.layout.layout_driving_behaviour_rank)
        val view = LayoutDrivingBehaviourRankBinding.bind(headerView)
        with(view) {
            val textColor = resources.getColor(R.color.veh_value_warning)
            val rankTextColor = resources.getColor(R.color.common_txt_corrlor)
            // SpanUtils.create() puts the text on scoreRank itself
            buildRankText(
                scoreRank, getString(R.string.driving_behaviour_rank), textColor,
                "${rank.rankBeat?.myRank ?: "--"}"
            )
            beatRatio.text = rank.rankBeat?.exceedOthersPercent
            beatRatio.setTextColor(rankTextColor)

            // Each tag becomes its own inflated TextView in the flow layout; with no tags,
            // including a null tag list, the flow layout is hidden and the noTag view is shown
            // instead.
            var hasTag = false
            rank.tags?.tags?.forEach {
                val tagItemView = inflate(R.layout.layout_driving_behaviour_tag_item)
                (tagItemView as TextView).text = it.tagName
                labelFlowLayout.addView(tagItemView)
                hasTag = true
            }
            if (hasTag) {
                labelFlowLayout.visibility = View.VISIBLE
                noTag.visibility = View.GONE
            } else {
                labelFlowLayout.visibility = View.GONE
                noTag.visibility = View.VISIBLE
            }
        }
        adapter?.addHeaderView(headerView)
    }

    /**
     * Splits the template on "--" and puts numbers[i] after the i-th piece, with pieces at size 15
     * in the normal color and numbers at size 18 in textColor. For "A--B" with the single number
     * "7" it yields "A", "7", "B"; a null number prints "--", and pieces beyond the supplied
     * numbers get nothing after them.
     */
    private fun buildRankText(
        view: TextView, text: String, textColor: Int, vararg numbers: String?
    ): SpannableStringBuilder {
        if (TextUtils.isEmpty(text)) return SpannableStringBuilder("")
        val arr = text.split("--")
        if (arr.isEmpty()) return SpannableStringBuilder(text)
        val builder = SpanUtils.with(view)
        val normalColor = resources.getColor(R.color.common_txt_primary_color)
        var index = 0
        arr.forEach {
            builder.append(it).setFontSize(15, true).setForegroundColor(normalColor)
            if (index < numbers.size) {
                builder.append(numbers[index] ?: "--").setFontSize(18, true)
                    .setForegroundColor(textColor)
            }
            index++
        }
        return builder.create()
    }

    private fun initRecyclerView() {
        adapter = createAdapter()
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val divider = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        val dividerColor = ContextCompat.getColor(mContext, android.R.color.transparent)
        divider.setDrawable(ColorDrawable(dividerColor))
        mViewBinding.recyclerView.layoutManager = manager
        val space = ConvertUtils.dp2px(10f)
        mViewBinding.recyclerView.addItemDecoration(VerSpacesItemDecoration(space))
        mViewBinding.recyclerView.adapter = adapter

        // The rank header is loaded once here, apart from paging, so pull-to-refresh reloads the
        // trips but not the header.
        val viewModel = DrivingBehaviourViewModel(application)
        viewModel.loadRankBeat {
            addRankHeader(it)
        }
    }

    private fun createAdapter(): TripListAdapter {
        val tripListAdapter = TripListAdapter()
        // Passes the tapped trip under "key.model" to DrivingBehaviourActivity; putSerializable
        // needs the trip bean to be Serializable.
        tripListAdapter.setOnItemClickListener { adapter, view, position ->
            val b = Bundle()
            b.putSerializable(
                "key.model", adapter?.getItem(position) as
                        DrivingBehaviourBean.BehaviorTripsBean
            )
            ActivityUtils.startActivity(
                b, DrivingBehaviourActivity::class.java
            )
        }
        return tripListAdapter
    }

    private fun loadPage(page: Int) {
        queryDrivingBehaviourPage(page)
    }

    /**
     * Shared by refresh and load-more. Inside the callback, the parameter pageIndex, not the
     * field, is the requested page and picks replace versus append, while the field is updated
     * from the server's page info.
     */
    private fun queryDrivingBehaviourPage(pageIndex: Int) {
        TboxRequests.queryDrivingBehaviour(pageIndex,
            object : ResultListener<DrivingBehaviourBean> {
                override fun onError(code: Int, msg: String?) {
                    finishRefreshAndLoadMore()
                }

                override fun onSuccess(bean: DrivingBehaviourBean?, msg: String?) {
                    // Stops both spinners first, so they end alike on error, on a null body and on
                    // success.
                    finishRefreshAndLoadMore()

                    if (bean == null) return
                    pageCount = bean.page?.pageCount ?: 1
                    this@DrivingBehaviourListActivity.pageIndex = bean.page?.pageIndex ?: 1
                    // Page 1 replaces the list, as after pull-to-refresh; any other page is
                    // appended after the rows already shown.
                    if (pageIndex == 1) {
                        adapter?.data?.clear()
                        val trips = bean.behaviorTrips
                        if (trips != null) {
                            val arr = trips.toMutableList()
                            adapter?.addData(arr)
                            mViewBinding.recyclerView.adapter = adapter
                        }
                    } else {
                        bean.behaviorTrips?.let { adapter?.addData(it.toMutableList()) }
                    }

                    // Load-more stays on while pages remain: pageIndex 2 with pageCount 3 enables
                    // it, and 3 of 3 disables it.
                    mViewBinding.refreshLayout.setEnableLoadMore(this@DrivingBehaviourListActivity.pageIndex < pageCount)
                }
            })
    }

    /**
     * Asks for the page after the last one the server confirmed, so a failed request leaves the
     * index unchanged and the same page is asked for again next time.
     */
    private fun loadNextPage() {
        loadPage(pageIndex + 1)
    }

    private fun finishRefreshAndLoadMore() {
        mViewBinding.refreshLayout.finishLoadMore()
        mViewBinding.refreshLayout.finishRefresh()
    }

    /**
     * Load-more is switched back on so a list that had reached its last page can page again; the
     * response then sets the final state.
     */
    private fun reloadFirstPage() {
        loadPage(1)
        mViewBinding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * Registers TripItemBinder as the binder for BehaviorTripsBean items, the type the paging code
     * adds.
     */
    class TripListAdapter : BaseBinderAdapter() {
        init {
            addItemBinder(
                DrivingBehaviourBean.BehaviorTripsBean::class.java,
                TripItemBinder()
            )
        }
    }

    class TripItemBinder : QuickViewBindingItemBinder<DrivingBehaviourBean.BehaviorTripsBean,
            LayoutDrivingTravelItemBinding>() {
        override fun convert(
            holder: BinderVBHolder<LayoutDrivingTravelItemBinding>,
            data: DrivingBehaviourBean.BehaviorTripsBean,
        ) {
            bindTrip(holder.viewBinding, data)
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): LayoutDrivingTravelItemBinding {
            return LayoutDrivingTravelItemBinding.inflate(layoutInflater, parent, false)
        }

        private fun bindTrip(
            binding: LayoutDrivingTravelItemBinding,
            trip: DrivingBehaviourBean.BehaviorTripsBean
        ) {
            binding.time.text = CtrlHelper.formatDateTime(trip.tripStartTime)
            // Mileage is multiplied by 1000 before formatting, so 2.5 is passed as 2500.
            binding.distance.text =
                CtrlHelper.formatDistance(trip.tripMileage.toFloat() * 1000f, 24, 10)
            // The score number's color comes from ModelResources.getBatteryColor for that score,
            // while the suffix text uses a fixed color.
            binding.score.text = SpanTextBuilder.buildTwoColorText(
                "${trip.tripScore}", 24, ModelResources.getBatteryColor(
                    context, trip.tripScore
                ),
                context.getString(R.string.driving_behaviour_score), 10,
                context.resources.getColor(R.color.bar_inactive)
            )

            // Recycled rows may be rebound to another trip before a lookup returns, so each view
            // is tagged with its trip and a result is written only if the tag is still that same
            // trip object.
            binding.locLayout.startLoc.tag = trip
            binding.locLayout.endLoc.tag = trip
            MapUtils.reverseGeocodeAsync(
                context,
                trip.startLatitude,
                trip.startLongitude
            ) {
                if (binding.locLayout.startLoc.tag === trip) {
                    binding.locLayout.startLoc.text = it
                }
            }
            MapUtils.reverseGeocodeAsync(
                context,
                trip.endLatitude,
                trip.endLongitude
            ) {
                if (binding.locLayout.endLoc.tag === trip) {
                    binding.locLayout.endLoc.text = it
                }
            }
            // Duration is the plain difference of end and start times, for example 5400 minus 1800
            // gives 3600, in the unit the bean uses.
            val duration = trip.tripEndTime - trip.tripStartTime
            binding.duration.text = CtrlHelper.formatDuration(duration)
        }
    }
}
