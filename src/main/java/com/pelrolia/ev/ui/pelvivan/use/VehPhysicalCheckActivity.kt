/*
 * Runs a vehicle body-check screen: the status passed in the intent decides through its enabled
 * flag whether the engine is on, which chooses between the check area and a not-supported layout.
 * The view model's status, check-item and collection-time LiveData drive the UI. A new item list
 * starts a scan bar sweep, and a main-looper Handler appends one item row per interval. The
 * refresh button is blocked while a reveal message is queued. The lateinit handler is created in
 * initData, so the click listener and showCheckList depend on that having run, and onDestroy
 * clears its queue and both animations.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.vehicle.ctrl.ModelResources
import app.vehicle2.VehicleRemoteManager
import app.vehicle2.VehicleStatusUtils
import com.common.aac.BaseActivity
import com.pelrolia.ev.R
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.databinding.ActivityVehPhysicalCheckBinding
import com.pelrolia.ev.tbox.bean.VehicleCheckItemBean
import com.pelrolia.ev.tbox.bean.VehicleStatusBean

/**
 *     desc   : 车身体检
 */
class VehPhysicalCheckActivity :
    BaseActivity<ActivityVehPhysicalCheckBinding, VehPhysicalCheckViewModel>() {

    /**
     * Cached engine state; the status observer compares new data against it so that repeated
     * non-API updates do nothing.
     */
    private var engineOn = false
    private var vehicleStatus: VehicleStatusBean? = null

    /**
     * The list being revealed; the handler reads items from it by currentItemIndex.
     */
    private var checkList: ArrayList<VehicleCheckItemBean>? = null

    private lateinit var handler: Handler

    private val MSG_REFRESH_STATUS = 1097
    private val MSG_NEXT_ITEM = 1098
    private val MSG_SCROLL_BOTTOM = 1099

    override fun initParams() {
        vehicleStatus = intent.getParcelableExtra("key.veh.model")
        // A missing intent extra leaves the engine treated as off.
        engineOn = vehicleStatus?.let { VehicleStatusUtils.isEnabledFlag(it.vehStatus) } ?: false
    }

    override fun initTitle(): String {
        return getString(R.string.veh_physical_check)
    }

    override fun createContentView(layoutInflater: LayoutInflater?): View {
        return inflate(R.layout.activity_veh_physical_check)
    }

    override fun initData(view: View?) {

        // Returning true marks each message as handled by this callback.
        handler = Handler(Looper.getMainLooper()) {
            handleCheckMessage(it)
            true
        }

        // First render uses only the intent status; when the engine is on this also starts loading
        // check items.
        updateEngineUi()

        mViewModel.requestBleConnect()
        mViewModel.startStatusListener()

    }

    override fun initView(view: View?) {
        val modelLogoRes = ModelResources.getModelLogoRes(VehicleRemoteManager.getInstance().modelCode)
        // Zero means no logo exists for the model code, so the layout's default image stays.
        if (modelLogoRes != 0) {
            mDataBinding.vehMainImg.setImageResource(modelLogoRes)
        }

        // Shows the time label with an empty value until collectionTimeLiveData delivers one.
        mDataBinding.statusUpdateTime.text = getString(R.string.ctl_veh_time, "")

    }

    override fun bindViewClick() {
        mDataBinding.statusRefresh.setOnClickListener {
            // A queued reveal message means items are still being shown, so a new refresh is
            // refused with a "checking, please wait" toast.
            if (handler.hasMessages(MSG_NEXT_ITEM) || handler.hasMessages(MSG_REFRESH_STATUS)) {
                ToastUtils.showShort("正在体检中，请稍后...")
                return@setOnClickListener
            }
            startRefreshAnimation()
            mViewModel.refreshCheck(true)
        }
    }

    override fun registerViewObservable() {
        mViewModel.vehicleStatusLiveData.observe(this, Observer {
            // A null status only closes the loading dialog and leaves the current UI.
            if (it == null) {
                mViewModel.dismissLoading()
                return@Observer
            }
            if (!it.fromApi && engineOn == VehicleStatusUtils.isEnabledFlag(it.vehStatus)) {
                //非接口数据且启动状态未变化时不处理
                return@Observer
            }
            // API results always get past the check above, so a manual refresh stops its spinner
            // even when the engine state is unchanged.
            stopRefreshAnimation()
            vehicleStatus = it
            engineOn = VehicleStatusUtils.isEnabledFlag(it.vehStatus)

            updateEngineUi()
        })

        mViewModel.checkItemsLiveData.observe(this, Observer {
            showCheckList(it)
        })

        mViewModel.collectionTimeLiveData.observe(this, Observer {
            val timeText = TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm")
            mDataBinding.statusUpdateTime.text = getString(R.string.ctl_veh_time, timeText)
        })

    }

    /**
     * Sweeps the scan bar from -100dp to 310dp over scanDuration, repeating forever with
     * deceleration.
     */
    private fun startScanAnimation() {
        scanAnimator = ValueAnimator.ofFloat(
            -ConvertUtils.dp2px(100f).toFloat(),
            ConvertUtils.dp2px(310f).toFloat()
        )
        scanAnimator.duration = scanDuration
        scanAnimator.repeatCount = ValueAnimator.INFINITE
        scanAnimator.interpolator = DecelerateInterpolator()

        mDataBinding.checkScan.translationX = -ConvertUtils.dp2px(100f).toFloat()
        mDataBinding.checkScan.visibility = View.VISIBLE

        scanAnimator.addUpdateListener { animation ->
            val translationX = animation.animatedValue as Float
            // Only forward moves are applied. When a cycle restarts at -100dp, that value is below
            // lastScanX, so the bar stays at the right edge until stopScanAnimation resets
            // lastScanX.
            if (translationX > lastScanX) {
                mDataBinding.checkScan.translationX = translationX
                lastScanX = translationX
            }
        }

        scanAnimator.start()
    }

    private var refreshAnimation: Animation? = null

    private fun startRefreshAnimation() {
        // A fresh animation is loaded on each refresh; the field keeps the latest one so
        // stopRefreshAnimation can cancel it.
        refreshAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_flow)
        val lin = LinearInterpolator()
        refreshAnimation?.interpolator = lin
        mDataBinding.statusRefresh.startAnimation(refreshAnimation)
    }

    private fun stopRefreshAnimation() {
        refreshAnimation?.cancel()
    }

    private fun stopScanAnimation() {
        // The animator is lateinit and exists only after a list has been shown, so this guard lets
        // onDestroy run safely before then.
        if (::scanAnimator.isInitialized) {
            mDataBinding.checkScan.visibility = View.INVISIBLE
            // Resets the sentinel so the next sweep's first values pass the forward-only check.
            lastScanX = -1000000f
            mDataBinding.checkScan.translationX = -ConvertUtils.dp2px(100f).toFloat()
            scanAnimator.cancel()
        }
    }

    private fun updateEngineUi() {
        mDataBinding.engineStatus.setImageResource(if (engineOn) R.drawable.btn_ctl_engine_on else R.drawable.btn_ctl_engine_off)
        if (engineOn) {
            mDataBinding.checkStatusContainer.visibility = View.VISIBLE

            mDataBinding.checkScan.visibility = View.VISIBLE
            mDataBinding.statusUpdateTime.visibility = View.VISIBLE
            mDataBinding.statusRefresh.visibility = View.VISIBLE
            mDataBinding.notSupportCheckLayout.visibility = View.GONE

            // Each time the engine is seen as on, the check items are requested again, which
            // restarts the reveal when they arrive.
            mViewModel.loadVehicleCheck()

        } else {
            mDataBinding.checkStatusContainer.visibility = View.GONE
            mDataBinding.checkScan.visibility = View.GONE
            mDataBinding.statusUpdateTime.visibility = View.INVISIBLE
            mDataBinding.statusRefresh.visibility = View.INVISIBLE
            mDataBinding.notSupportCheckLayout.visibility = View.VISIBLE

            // With the engine off, no check will load, so any open dialog is told to close.
            mViewModel.getUIChangeEvent().dismissDialogEvent().postValue(null)

        }
    }

    private fun handleCheckMessage(msg: Message) {
        when (msg.what) {
            MSG_SCROLL_BOTTOM -> {
                mDataBinding.checkContent.fullScroll(View.FOCUS_DOWN)
            }
            MSG_NEXT_ITEM -> {
                checkList?.let {
                    // The return leaves handleCheckMessage entirely, not just the let block.
                    if (it.isEmpty()) return
                    // Past the end, the index is reset and any pending reveal message is dropped,
                    // so the reveal stops.
                    if (currentItemIndex >= it.size) {
                        currentItemIndex = 0
                        handler.removeMessages(MSG_NEXT_ITEM)

                    } else {
                        val item = it[currentItemIndex]
                        addCheckItemView(mDataBinding.checkStatusContainer, item)
                        // A spacer follows the last item so it is not flush with the bottom.
                        if (currentItemIndex == it.size - 1) {
                            addSpacer(mDataBinding.checkStatusContainer)
                        }
                        // The scroll runs 50 ms later so that it uses the newly added row.
                        handler.sendEmptyMessageDelayed(MSG_SCROLL_BOTTOM, 50)
                        currentItemIndex++
                        handler.sendEmptyMessageDelayed(MSG_NEXT_ITEM, itemInterval)
                    }
                }
            }

        }
    }

    private var currentItemIndex = 0
    /**
     * Recomputed per list in showCheckList.
     */
    private var itemInterval = 116L // 间隔时间

    private val scanDuration = 2500L  // 总时长

    private lateinit var scanAnimator: ValueAnimator

    /**
     * Sentinel far below any real translation, so the first animated value always applies.
     */
    private var lastScanX: Float = -1000000f

    private fun showCheckList(items: ArrayList<VehicleCheckItemBean>?) {
        if (items == null || items.isEmpty()) {
            mDataBinding.checkStatusContainer.visibility = View.GONE
            mDataBinding.notSupportCheckLayout.visibility = View.VISIBLE
            return
        }
        checkList = items
        // Spreads the reveal over about 2000 ms; for example, 8 items give 250 ms each, and more
        // than 2000 items round down to 0. The size is nonzero here because of the empty check
        // above.
        itemInterval = 2000 / items.size.toLong()
        stopScanAnimation()
        startScanAnimation()
        // Old rows and queued messages are cleared before restarting, so a new list replaces the
        // old one instead of interleaving with it.
        mDataBinding.checkStatusContainer.removeAllViews()
        handler.removeMessages(MSG_NEXT_ITEM)
        handler.removeMessages(MSG_SCROLL_BOTTOM)
        currentItemIndex = 0
        handler.sendEmptyMessageDelayed(MSG_NEXT_ITEM, 0)
    }


    private fun addCheckItemView(container: ViewGroup, item: VehicleCheckItemBean) {
        // Header rows show the name and a status icon chosen by the normal flag; other rows show
        // the name and content.
        if (item.header) {
            // With a null parent, the layout attributes on the item's root are not applied, and
            // the container's default params are used.
            val header = LayoutInflater.from(mContext).inflate(R.layout.item_veh_title, null)
            val title = header.findViewById<TextView>(com.lib.ut.R.id.title)!!
            val div = header.findViewById<ImageView>(com.lib.ut.R.id.icon)!!
            title.text = item.name
            div.setImageResource(if (item.normal) R.drawable.injob_test_status2 else R.drawable.injob_test_status1)
            container.addView(header)
        } else {
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_veh_check, null)
            val title = itemView.findViewById<TextView>(com.lib.ut.R.id.title)!!
            val content = itemView.findViewById<TextView>(com.lib.ut.R.id.content)!!
            title.text = item.name
            content.text = item.content
            container.addView(itemView)
        }
    }

    /**
     * Adds a 10dp full-width blank view. If the container is not a LinearLayout, the cast throws
     * and the exception is swallowed.
     */
    private fun addSpacer(container: ViewGroup) {
        try {
            val line = View(mContext)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(10f)
            )
            (container as LinearLayout).addView(line, params)
        } catch (e: Exception) {
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        stopScanAnimation()
        stopRefreshAnimation()
        // Guards the case where initData never created the handler; removing with null drops every
        // pending message and callback.
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun initVariableId(): Int {
        return 13
    }
}
