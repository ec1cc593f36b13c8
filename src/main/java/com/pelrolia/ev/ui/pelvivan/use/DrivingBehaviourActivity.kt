/*
 * Shows one recorded trip on a detail screen: statistics come from the trip object passed in the
 * launching intent, and the route is drawn on an AMap map. initParams reads the trip and its id,
 * initView sets the fixed labels and the back-button margin, and initData creates the map, fills
 * the statistics and asks the view model for the route points. When the view model's route-point
 * LiveData emits, drawTrace draws the line, places start and end markers and looks up both ends as
 * addresses. The map field must be set by initMap before drawTrace runs, or nothing is drawn. The
 * lifecycle overrides pass each event on to the MapView.
 */
package com.pelrolia.ev.ui.pelvivan.use

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.trace.TraceOverlay
import com.common.aac.BaseActivity
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityDrivingBehaviourBinding
import com.pelrolia.ev.tbox.bean.DrivingBehaviourBean
import app.vehicle.ctrl.CtrlHelper
import app.vehicle.ctrl.ModelResources
import app.nav.MapUtils

class DrivingBehaviourActivity :
    BaseActivity<ActivityDrivingBehaviourBinding, DrivingBehaviourViewModel>() {

    @JvmField
    var map: AMap? = null
    @JvmField
    var startMarker: Marker? = null
    @JvmField
    var endMarker: Marker? = null
    @JvmField
    var traceOverlay: TraceOverlay? = null

    @JvmField
    var tripId: String? = null
    @JvmField
    var trip: DrivingBehaviourBean.BehaviorTripsBean? = null

    override fun initParams() {
        // The trip must arrive as a serializable extra under "key.model". Its id is the key used
        // later to load route points.
        trip = intent.getSerializableExtra("key.model") as DrivingBehaviourBean.BehaviorTripsBean
        tripId = trip?.id
    }

    override fun initVariableId() = 6

    override fun showTitleBar() = false

    override fun transparentStatusBar() = true

    override fun initTitle(): String? = null

    override fun createContentView(inflater: LayoutInflater?): View {
        return inflate(R.layout.activity_driving_behaviour)
    }

    override fun initView(content: View?) {
        mDataBinding.locLayout.startLoc.maxLines = 2
        mDataBinding.locLayout.endLoc.maxLines = 2

        mDataBinding.rapidAcc.title.setText(R.string.elem_acceleration_key)
        mDataBinding.rapidDcc.title.setText(R.string.elem_deceleration_key)
        mDataBinding.breakCount.title.setText(R.string.elem_brake_sum)
        mDataBinding.duration.title.setText(R.string.elem_trip_time)
        mDataBinding.duration.unit.setText(R.string.min)

        mDataBinding.maxSpeed.title.setText(R.string.elem_max_speed)
        mDataBinding.maxSpeed.unit.setText(R.string.km_per_hour)

        mDataBinding.avgSpeed.title.setText(R.string.elem_average_speed)
        mDataBinding.avgSpeed.unit.setText(R.string.km_per_hour)

        mDataBinding.avgOilCons.title.setText(R.string.elem_ev_power_cost)
        mDataBinding.avgOilCons.unit.setText(R.string.km_100mile)

        mDataBinding.safetyBeltStatus.title.setText(R.string.front_passenger_seatbelt)
        mDataBinding.safetyBeltStatus.unit.visibility = View.GONE

        // The title bar is hidden and the status bar is transparent, so the back button is pushed
        // down by the status-bar height to keep it from sitting under the status bar.
        val lp = mDataBinding.backImg.layoutParams
        if (lp != null && lp is ConstraintLayout.LayoutParams) {
            lp.topMargin = statusBarHeight
        }
    }

    override fun initData(content: View?) {
        initMap()

        bindTripData(trip)

        // Route points are requested only when the trip has an id. Without one, the statistics
        // still show, but the map and both address texts stay empty.
        if (tripId != null) {
            mViewModel.loadRoutePoints(tripId!!)
        }
    }

    override fun registerViewObservable() {
        mViewModel.routePointsLiveData.observe(this) {
            drawTrace(it)
        }
    }

    override fun bindViewClick() {
        mDataBinding.backImg.setOnClickListener(this::handleBackClick)
    }

    private fun handleBackClick(view: View) {
        finish()
    }

    private fun drawTrace(points: ArrayList<LatLng>?) {
        // Returns on a null or empty list, or when initMap has not yet set the map. A list with
        // one point puts the start and end markers on the same spot.
        if (points.isNullOrEmpty() || map == null) {
            return
        }
        //绘制路线
        traceOverlay = MapUtils.drawTrace(map!!, points)
        //移动镜头
        map!!.moveCamera(CameraUpdateFactory.zoomOut())
        //绘制起终点
        val startPoint = points[0]
        // The first and last points mark the ends of the trip. For 5 points, these are indexes 0
        // and 4.
        val endPoint = points[points.size - 1]
        val startMarkerOptions = createMarkerOptions(startPoint, true)
        val endMarkerOptions = createMarkerOptions(endPoint, false)

        // Each end has its own callback, so each address lands in its own text view whichever
        // lookup returns first.
        resolveAddresses(
            false,
            startPoint.latitude.toString(),
            startPoint.longitude.toString(),
            endPoint.latitude.toString(),
            endPoint.longitude.toString()
        )

        startMarker = map!!.addMarker(startMarkerOptions)
        endMarker = map!!.addMarker(endMarkerOptions)

    }

    private fun setStartLocText(addressLine: String?) {
        mDataBinding.locLayout.startLoc.text = addressLine
    }

    private fun setEndLocText(addressLine: String?) {
        mDataBinding.locLayout.endLoc.text = addressLine
    }

    /**
     * Picks the start or end icon from the flag. The marker is fixed in place and has a z-index of
     * 9.
     */
    fun createMarkerOptions(point: LatLng, start: Boolean): MarkerOptions {
        val bitmapDescr: BitmapDescriptor = BitmapDescriptorFactory.fromResource(
            if (start) R.mipmap.ic_driving_travel_start else R.mipmap.ic_driving_travel_end
        )
        return MarkerOptions().position(point).icon(bitmapDescr).zIndex(9f).draggable(false)
    }

    fun initMap() {
        // The MapView gets onCreate with the saved state before its map is read. The map object is
        // only fetched from the view after that call.
        mDataBinding.mapView.onCreate(mSavedInstanceState)
        map = mDataBinding.mapView.map
    }

    fun bindTripData(t: DrivingBehaviourBean.BehaviorTripsBean?) {
        t ?: return
        mDataBinding.time.text = CtrlHelper.formatDateTime(t.tripStartTime)
        // tripMileage is multiplied by 1000 before formatting. For example, 12.5 becomes 12500f.
        mDataBinding.distance.text = CtrlHelper.formatDistance(
            t.tripMileage.toFloat() * 1000L,
            24,
            10
        )
        mDataBinding.score.text = getString(R.string.score, t.tripScore)
        mDataBinding.score.setTextColor(ModelResources.getBatteryColor(mContext, t.tripScore))

        mDataBinding.rapidAcc.content.text = t.rapidAcceleraSum.toString()
        mDataBinding.rapidDcc.content.text = t.rapidSlowDownSum.toString()
        mDataBinding.breakCount.content.text = t.brakeSum.toString()

        // The duration is the end timestamp minus the start timestamp, in the same units as those
        // timestamps. For example, 600000 - 0 gives 600000, which is then passed to formatMinutes.
        val duration = t.tripEndTime - t.tripStartTime
        mDataBinding.duration.content.text = CtrlHelper.formatMinutes(duration)

        // toInt cuts off the fraction, so a top speed of 87.9 shows as 87.
        mDataBinding.maxSpeed.content.text = t.maxSpeed.toInt().toString()
        mDataBinding.avgSpeed.content.text = t.averageSpeed.toInt().toString()
        mDataBinding.avgOilCons.content.text = CtrlHelper.formatNumberSpan(t.avgPowerCost)

        // One flag picks both the text and its colour: green with the "yes" string, red with the
        // "no" string.
        val wearSeatbelt = t.wearSeatbelt
        mDataBinding.safetyBeltStatus.content.setText(
            if (wearSeatbelt) R.string.veh_safety_belt_yes else R.string.veh_safety_belt_no
        )
        mDataBinding.safetyBeltStatus.content.setTextColor(
            mContext.resources.getColor(
                if (wearSeatbelt) R.color.color_green else R.color.color_red_warning
            )
        )
    }

    /**
     * Starts two reverse-geocode lookups, one for each end of the route. The coordinates are given
     * as strings, and wgs84 is passed through unchanged to both calls.
     */
    fun resolveAddresses(
        wgs84: Boolean,
        startLat: String?,
        startLng: String?,
        endLat: String?,
        endLng: String?
    ) {
        MapUtils.reverseGeocode(
            mContext, wgs84, startLat, startLng,
            this::setStartLocText
        )
        MapUtils.reverseGeocode(
            mContext, wgs84, endLat, endLng,
            this::setEndLocText
        )
    }

    //生命周期管理

    override fun onResume() {
        super.onResume()
        mDataBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDataBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The markers and the trace overlay are removed before the MapView is destroyed. Each one is
     * null-checked because drawTrace may never have run.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (startMarker != null) {
            startMarker!!.remove()
        }
        if (endMarker != null) {
            endMarker!!.remove()
        }
        if (traceOverlay != null) {
            traceOverlay!!.remove()
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        //当不再需要地图资源时，务必调用MapView.onDestroy()
        mDataBinding.mapView.onDestroy()
    }
}
