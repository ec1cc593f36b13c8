/*
 * Lets the user view, set and switch off a vehicle's geofence on an AMap map. The ViewModel loads
 * the fence, and applyFenceBean copies it into the radius slider, the time labels, fenceCenter and
 * radiusKm before drawFenceCircle draws it. A set or disable request then waits for a send id, a
 * matching remote-control result or a 15-second timeout, and a success reloads the fence.
 * fenceCenter holds GPS (WGS84) coordinates and is converted to AMap ones only for drawing and
 * labels. startTime, endTime and radiusKm are shared by the pickers, the slider and the set
 * request.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.aac.BaseActivity;
import com.solsalix.template.bar.TitleBar;
import com.jaygoo.widget.RangeSeekBar;
import com.lib.ut.excutor.TaskExecutor;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lib.ut.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ActivityVehFenceBinding;
import com.pelrolia.ev.model.PoiEvent;
import com.pelrolia.ev.tbox.bean.VehFenceBean;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureListActivity;
import com.pelrolia.ev.ui.control.enclosure.SetContentPoiActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle.ctrl.ModelResources;
import app.ui.dialog.PickerDialogs;
import app.ui.dialog.SwitchConfig;
import app.nav.GeoPoint;
import app.nav.MapUtils;
import app.vehicle2.VehicleRemoteManager;
import com.wheelpicker.DatePicker;
import app.picker.DateSelectListener;
import app.picker.PickerOptions;
import com.jaygoo.widget.OnRangeChangedListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子围栏
 */

public class VehFenceActivity extends BaseActivity<ActivityVehFenceBinding, VehFenceViewModel> {
    /**
     * Slider bounds in kilometres. They are static and not final, so when initView overwrites them
     * in fine-range mode the change stays for every later instance in the same process.
     * applyFenceBean compares each loaded radius against them.
     */
    public static  float minRadius = 5;
    public static  float maxRadius = 500;
    /**
     * Converts between the kilometres shown on the slider and the metres stored in
     * VehFenceBean.radius and sent to addFence.
     */
    public static float metersPerKm = 1000f;
    /**
     * Radius of the drawn circle in kilometres. It is set from the loaded fence, or from the
     * slider when a drag ends, and drawFenceCircle multiplies it by 1000.
     */
    public float radiusKm = 5;
    public Marker vehicleMarker;
    /**
     * Vehicle position, treated as AMap (GCJ-02) coordinates because onLatLngChanged passes it
     * through gcj02ToWgs84. It comes from the intent or from the status feed.
     */
    public LatLng location;
    /**
     * Fence centre in GPS (WGS84) coordinates, the same form that addFence receives and that a
     * loaded fence stores. drawFenceCircle converts it back for the map.
     */
    public LatLng fenceCenter;
    public Circle fenceCircle;
    /**
     * Fence window in epoch milliseconds, where 0 means unset. An endTime of 0 always fails the
     * future-time check in onSetFenceClick.
     */
    public long startTime = 0, endTime = 0;
    public VehFenceBean fenceBean;
    /**
     * Id of the last sent command, compared with the sendId of each remote-control result.
     */
    public String requestId;
    /**
     * Pending 15-second failure notice for the current command. Each new send id replaces it, and
     * a matching success or onDestroy cancels it.
     */
    public Runnable timeoutTask;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The AMap MapView needs its host's lifecycle calls forwarded, so this override and the
        // resume, pause and destroy overrides pass them on.
        mDataBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending timeout so its failure toast cannot fire after the screen closes,
        // removes the marker, and only then destroys the map view.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timeoutTask != null) {
            TaskExecutor.getInstance().cancel(timeoutTask);
            timeoutTask = null;
        }
        removeVehicleMarker();
        mDataBinding.mapView.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLatLngChanged(PoiEvent event) {
        // Picked POI coordinates are AMap ones and go through gcj02ToWgs84, so the centre is GPS
        // like a loaded fence's. Without them, the vehicle location is used. If neither exists,
        // nothing changes.
        GeoPoint toLL = null;
        if (event != null && event.mLatLng != null) {
            toLL = MapUtils.gcj02ToWgs84(event.mLatLng.latitude, event.mLatLng.longitude);
        } else if (location != null) {
            toLL = MapUtils.gcj02ToWgs84(location.latitude, location.longitude);
        }
        if (toLL == null) {
            return;
        }
        fenceCenter = new LatLng(toLL.getLatitude(), toLL.getLongitude());
        MapUtils.reverseGeocode(mContext, true,
                String.valueOf(toLL.getLatitude()),
                String.valueOf(toLL.getLongitude()),
                data -> showVehLocation(data));
        // This redraws only when a fence has been loaded, because drawFenceCircle returns early
        // without a bean that has coordinates.
        drawFenceCircle(fenceBean);
    }

    @Override
    public void registerViewObservable() {
        // Every loaded fence goes through applyFenceBean, including null when there is none.
        mViewModel.fenceLiveData.observe(this, fenceBean -> applyFenceBean(fenceBean));
        // Each send id becomes the one that results are matched against. Any earlier timeout is
        // cancelled first, so only the newest command can report a timeout.
        mViewModel.sendIdEvent.observe(this, id -> {
            requestId = id;
            if (timeoutTask != null) {
                TaskExecutor.getInstance().cancel(timeoutTask);
            }
            timeoutTask = () -> {
                hideLoadingDialog();
                ToastUtils.showShort(R.string.set_setting_failed);
            };
            // If no matching success arrives within 15000 ms, the loading dialog is hidden and a
            // failure toast is shown.
            TaskExecutor.getInstance().postToMainThread(timeoutTask, 15000);
        });
        mViewModel.resultEvent.observe(this, data -> {
            // The emitted value is ignored; any result event reloads the fence.
            mViewModel.loadFences();
        });
        mViewModel.commandResultLiveData.observe(this, new Observer<RemoteCtrlCallback>() {
            @Override
            public void onChanged(RemoteCtrlCallback remoteCtrlCallback) {
                hideLoadingDialog();
                // Only a successful result whose sendId equals the last sent id counts as
                // success. Any other non-null result, including a success for an older id, shows
                // its message instead. The loading dialog is hidden on every result.
                if (remoteCtrlCallback != null
                        && remoteCtrlCallback.success
                        && TextUtils.equals(requestId, remoteCtrlCallback.sendId)) {
                    // Cancelling here stops the pending failure toast from appearing after the
                    // success toast.
                    TaskExecutor.getInstance().cancel(timeoutTask);
                    ToastUtils.showShort("\u5df2\u5f00\u542f");
                    timeoutTask = null;
                    mViewModel.loadFences();
                } else if (remoteCtrlCallback != null) {
                    ToastUtils.showShort(remoteCtrlCallback.msg);
                }
            }
        });
        // A status update refreshes location only when CtrlHelper yields a position. It does not
        // move the marker or redraw anything, so the new value is used on the next label update,
        // POI fallback or marker update.
        mViewModel.statusLiveData.observe(this, status -> {
            if (status != null) {
                LatLng latLng = CtrlHelper.getLatLng(mContext,status);
                if (latLng != null) {
                    VehFenceActivity.this.location = latLng;
                }
            }
        });
    }

    /**
     * Copies a loaded fence into the screen state. A null bean unlocks editing and leaves the
     * times, slider and circle as they were, while a fence whose fenceSwitch is "ON" locks the
     * controls. Times arrive as 12-digit yyMMddHHmmss strings and get "20" prepended to fit the
     * four-digit-year pattern. A radius outside the slider bounds widens that bound: 2000 m gives
     * 2.0 km, which is below the default 5 km, so the range becomes 2.0..500 and the min label
     * reads "2.0km".
     */
    public final void applyFenceBean(VehFenceBean fenceBean) {
        this.fenceBean = fenceBean;
        updateAddressLabel(fenceBean, location);
        if (fenceBean == null) {
            setFenceEditEnabled();
            return;
        }
        if (isFenceEnabled(this.fenceBean)) {
            setFenceEditDisabled();
        } else {
            setFenceEditEnabled();
        }
        startTime = TimeUtils.string2Millis("20" + fenceBean.startTime, "yyyyMMddHHmmss");
        endTime = TimeUtils.string2Millis("20" + fenceBean.endTime, "yyyyMMddHHmmss");
        String stime = TimeUtils.millis2String(startTime, "yyyy-MM-dd HH:mm:ss");
        String etime = TimeUtils.millis2String(endTime, "yyyy-MM-dd HH:mm:ss");
        mDataBinding.startDateTv.setText(stime);
        mDataBinding.endDateTv.setText(etime);
        float fenceRadius = fenceBean.radius / metersPerKm;
        if (fenceRadius < minRadius) {
            mDataBinding.rangeSeekbar.setRange(fenceRadius, maxRadius);
            mDataBinding.minRadius.setText(NumberUtils.format(fenceRadius, 1) + "km");
        } else if (fenceRadius > maxRadius) {
            mDataBinding.rangeSeekbar.setRange(minRadius, fenceRadius);
            mDataBinding.maxRadius.setText(NumberUtils.format(fenceRadius, 1) + "km");
        }
        mDataBinding.rangeSeekbar.setProgress(fenceRadius);
        // The bean coordinates are kept as GPS values with no conversion, matching what
        // onLatLngChanged stores.
        fenceCenter = new LatLng(
                NumberUtils.parseDouble(fenceBean.latitude),
                NumberUtils.parseDouble(fenceBean.longitude));
        radiusKm = fenceBean.radius / metersPerKm;
        drawFenceCircle(fenceBean);
    }

    /**
     * Labels the fence centre when a fence exists, otherwise the vehicle position. Bean
     * coordinates are GPS, so they are converted to AMap ones first; convertGpsToAmap takes
     * longitude before latitude. reverseGeocode is called here with the flag false and AMap
     * coordinates, while onLatLngChanged passes true with GPS coordinates. With neither source,
     * the null placeholder string is shown.
     */
    public final void updateAddressLabel(VehFenceBean fenceBean, LatLng location) {
        if (fenceBean != null) {
            double wgs84Lng = NumberUtils.parseDouble(fenceBean.longitude);
            double wgs84Lat = NumberUtils.parseDouble(fenceBean.latitude);
            location = MapUtils.convertGpsToAmap(mContext, wgs84Lng, wgs84Lat);
        }
        if (location == null) {
            mDataBinding.vehLocTv.setText(com.lib.R.string.lib_str_null);
        } else {
            String lat = String.valueOf(location.latitude);
            String lng = String.valueOf(location.longitude);
            MapUtils.reverseGeocode(mContext, false, lat, lng, data -> showVehLocationFromGeo(data));
        }
    }

    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        super.onTitleBarLoaded(titleBar);
        titleBar.getRightView().setTitle(R.string.cream_dynamic);
    }

    /**
     * Removes the marker from the map and clears the field, so updateVehicleMarker builds a new
     * one on its next call.
     */
    public final void removeVehicleMarker() {
        if (vehicleMarker != null) {
            vehicleMarker.remove();
            vehicleMarker = null;
        }
    }

    /**
     * Redraws from the current fenceCenter and radiusKm. fenceBean only gates the drawing, so
     * nothing appears until a fence has been loaded.
     */
    public final void redrawFence() {
        drawFenceCircle(fenceBean);
    }

    @Override
    public void bindViewClick() {
        mDataBinding.setFence.setOnClickListener(view -> onSetFenceClick(view));
        mDataBinding.startDateLayout.setOnClickListener(view -> onStartDateClick(view));
        mDataBinding.endDateLayout.setOnClickListener(view -> onEndDateClick(view));
        mDataBinding.rangeSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Only the end of a drag updates radiusKm and redraws, so the circle does not
                // follow the thumb while it moves. Without a loaded fence the value is kept but
                // nothing is drawn.
                radiusKm = mDataBinding.rangeSeekbar.getLeftSeekBar().getProgress();
                redrawFence();
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        mDataBinding.vehLocTv.setOnClickListener(view -> onVehLocClick(view));
    }

    /**
     * Toggles the fence: an enabled one is disabled by id, otherwise a new fence is sent from the
     * current centre, slider value and times. The radius comes from the slider, not from radiusKm,
     * and is sent in metres, so 2.5 km becomes 2500. A missing centre is sent as "0","0". Times
     * are formatted back to the 12-digit yyMMddHHmmss form that applyFenceBean reads. The only
     * check is that the end lies in the future.
     */
    private void onSetFenceClick(View view) {
        if (isFenceEnabled(fenceBean)) {
            mViewModel.disableFence(fenceBean.id);
        } else {
            String longitude, latitude;
            if (fenceCenter != null) {
                longitude = String.valueOf(fenceCenter.longitude);
                latitude = String.valueOf(fenceCenter.latitude);
            } else {
                longitude = latitude = "0";
            }
            float radius = mDataBinding.rangeSeekbar.getLeftSeekBar().getProgress() * metersPerKm;
            String stime = TimeUtils.millis2String(startTime, "yyMMddHHmmss");
            String etime = TimeUtils.millis2String(endTime, "yyMMddHHmmss");
            if (endTime <= System.currentTimeMillis()) {
                ToastUtils.showShort("\u7ed3\u675f\u65f6\u95f4\u6709\u8bef");
                return;
            }
            mViewModel.addFence(VehicleRemoteManager.getInstance().loadVin(),
                    radius, longitude, latitude, stime, etime);
        }

    }

    /**
     * Only the exact string "ON" counts as enabled; a null bean or any other switch value does
     * not.
     */
    public final boolean isFenceEnabled(VehFenceBean fenceBean) {
        return fenceBean != null && TextUtils.equals("ON", fenceBean.fenceSwitch);
    }

    /**
     * Shared picker setup for both date fields; only the title differs.
     */
    public final PickerOptions buildPickerOptions(String title) {
        PickerOptions.Builder builder = PickerDialogs.createPickerOptions(mContext);
        builder.setTitle(title);
        builder.setMaxRange(30);
        return builder.build();
    }

    /**
     * The start picker spans from now to 315187200000 ms later. A pick is truncated to the whole
     * hour and rejected when it is later than endTime, while an equal time is accepted. While
     * endTime is still 0 every pick is rejected, so when no fence was loaded the end time must be
     * chosen first.
     */
    private void onStartDateClick(View view) {
        long now = System.currentTimeMillis();
        PickerOptions pickerOptions = buildPickerOptions(getString(R.string.start_time));
        PickerDialogs.showDateTimePicker(mContext, null, 4,
                now,
                now + 315187200000l,
                pickerOptions, new DateSelectListener() {
                    @Override
                    public void onSelect(DatePicker picker) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(picker.getSelectedYear(),
                                picker.getSelectedMonth(),
                                picker.getSelectedDay(),
                                picker.getSelectedHour(),
                                0, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (calendar.getTimeInMillis() > endTime) {
                            ToastUtils.showShort("\u7ed3\u675f\u65f6\u95f4\u4e0d\u53ef\u4ee5\u65e9\u4e8e\u5f00\u59cb\u65f6\u95f4\uff01");
                        } else {
                            startTime = calendar.getTimeInMillis();
                            String startTimeStr = TimeUtils.millis2String(
                                    startTime,
                                    "yyyy-MM-dd HH:mm:ss");
                            mDataBinding.startDateTv.setText(startTimeStr);
                        }
                    }
                });
    }


    /**
     * The end picker opens one hour ahead of now, and its upper bound is shifted by the same hour.
     * A pick, truncated to the hour, must be strictly after startTime; unlike the start picker, an
     * equal time is rejected. While startTime is still 0, any pick passes.
     */
    private void onEndDateClick(View view) {
        long now = System.currentTimeMillis() + 3600000;
        PickerOptions pickerOptions = buildPickerOptions(getString(R.string.end_time));
        PickerDialogs.showDateTimePicker(mContext, null, 4,
                now,
                now + 315187200000l + 3600000,
                pickerOptions, new DateSelectListener() {
                    @Override
                    public void onSelect(DatePicker picker) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(picker.getSelectedYear(),
                                picker.getSelectedMonth(),
                                picker.getSelectedDay(),
                                picker.getSelectedHour(),
                                0, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (calendar.getTimeInMillis() <= startTime) {
                            ToastUtils.showShort("\u7ed3\u5f00\u59cb\u65f6\u95f4\u4e0d\u53ef\u665a\u4e8e\u675f\u65f6\u95f4\uff01");
                        } else {
                            endTime = calendar.getTimeInMillis();
                            String endTimeStr = TimeUtils.millis2String(
                                    endTime,
                                    "yyyy-MM-dd HH:mm:ss");
                            mDataBinding.endDateTv.setText(endTimeStr);
                        }
                    }
                });
    }

    /**
     * Choosing a new centre is blocked while the fence is on, matching the locked edit controls.
     */
    private void onVehLocClick(View view) {
        if (isFenceEnabled(fenceBean)) {
            return;
        }
        ActivityUtils.startActivity(SetContentPoiActivity.class);
    }


    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_veh_fence, null);
    }

    @Override
    public void initData(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initMap must run before updateVehicleMarker so that aMap exists when the marker is first
        // built from the location read in initParams.
        initMap();
        updateVehicleMarker();
        mViewModel.loadFences();
        mViewModel.fetchVehicleStatus();
        // the car's answer to a new fence comes through the remote-control listener
        mViewModel.requestBleConnect();
    }

    /**
     * Does nothing without a vehicle position. The first call with a map builds the marker from
     * the model's icon, scaled to 200x200, and centres the camera on it at zoom 13; a model whose
     * icon resource id is 0 gets no marker. Later calls only move the existing marker.
     */
    public final void updateVehicleMarker() {
        if (location == null) {
            return;
        }
        if (vehicleMarker == null && aMap != null) {
            int resId = ModelResources.getModelIcon(VehicleRemoteManager.getInstance().getModelCode());
            if (resId == 0) {
                return;
            }
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(ImageUtils.getBitmap(resId, 200, 200));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(location));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
            vehicleMarker = aMap.addMarker(new MarkerOptions().icon(icon).position(location));
        }
        vehicleMarker.setPosition(location);
    }

    public AMap aMap;

    /**
     * Forwards the saved state to MapView.onCreate, which must come before any map use, then
     * caches the AMap, zooms to 13 and hides the zoom buttons. Location is requested directly when
     * permission is held; otherwise permission is asked first, and location is requested only if
     * it is granted.
     */
    public final void initMap() {
        mDataBinding.mapView.onCreate(mSavedInstanceState);
        if (aMap == null) {
            aMap = mDataBinding.mapView.getMap();
        }
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(style);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        if (!MapUtils.hasLocationPermission()) {
            MapUtils.requestLocationPermission(mContext, this::onLocationPermissionResult);
        } else {
            MapUtils.requestLocation(mContext, this::onLocationReady);
        }
    }

    private void onLocationPermissionResult(Boolean granted) {
        if (granted) {
            MapUtils.requestLocation(mContext, this::onInitialLocation);
        }
    }

    private void onInitialLocation(AMapLocation location) {

    }

    private void onLocationReady(AMapLocation location) {

    }

    @Override
    public void initParams() {
        // Vehicle position passed by the caller under key.loc. When it is null, no marker is drawn
        // and the POI fallback has nothing to use.
        this.location = getIntent().<LatLng>getParcelableExtra("key.loc");
    }

    @Override
    public String initTitle() {
        return getString(R.string.title_veh_fence);
    }

    @Override
    public void handTitleBarRightViewClick(View view) {

        // Opens the fence list with key.veh.from.sdk set to true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key.veh.from.sdk", true);
        ActivityUtils.startActivity(bundle, CarEnclosureListActivity.class);
    }

    @Override
    public void initView(View view) {
        // Fine mode applies only when useFineRange is set and SwitchConfig allows it. It uses
        // 0.02..3.0 km with two decimals and rewrites the static bounds. Otherwise the current
        // static bounds (5..500 unless changed) are shown as whole numbers, with the two thumbs
        // placed at the bounds. Either way, radiusKm starts at the lower bound.
        mDataBinding.rangeSeekbar.setIndicatorTextStringFormat("%s km");
        if (useFineRange && SwitchConfig.isAvailable()) {
            mDataBinding.rangeSeekbar.setIndicatorTextDecimalFormat("0.00");
            minRadius = 0.02f;
            maxRadius = 3.0f;
            radiusKm = minRadius;
            mDataBinding.rangeSeekbar.setRange(minRadius, maxRadius);
            mDataBinding.minRadius.setText(minRadius + "km");
            mDataBinding.maxRadius.setText(maxRadius + "km");
        } else {
            mDataBinding.rangeSeekbar.setIndicatorTextDecimalFormat("0");
            float min = minRadius;
            float max = maxRadius;
            radiusKm = min;
            mDataBinding.rangeSeekbar.setProgress(min, max);
            mDataBinding.minRadius.setText((int) min + "km");
            mDataBinding.maxRadius.setText((int) max + "km");
        }
    }

    /**
     * False at construction, so the fine range applies only if this is set before initView runs.
     */
    public boolean useFineRange = false;

    /**
     * Draws a single circle at fenceCenter with a radius of radiusKm*1000 metres; the bean is only
     * checked for non-empty coordinates. The previous circle is removed before the centre check,
     * so a null centre leaves no circle on the map. The GPS centre is converted to AMap
     * coordinates, longitude first, and the camera is then fitted to the circle.
     */
    public final void drawFenceCircle(VehFenceBean fenceBean) {
        if (fenceBean == null) {
            return;
        }
        if (TextUtils.isEmpty(fenceBean.longitude) || TextUtils.isEmpty(fenceBean.latitude)) {
            return;
        }
        if (fenceCircle != null) {
            fenceCircle.remove();
        }
        LatLng location = fenceCenter;
        if (location == null) {
            return;
        }
        location = MapUtils.convertGpsToAmap(mContext, location.longitude, location.latitude);
        fenceCircle = mDataBinding.mapView.getMap().addCircle(
                new CircleOptions().center(location)
                        .radius(radiusKm * 1000)
                        .fillColor(0x4DAAC4FF)
                        .strokeColor(0xFFACACAC)
                        .strokeWidth(5)
        );
        fitCameraToCircle();

    }

    /**
     * Passes an empty list so that fitCameraToPoints samples the circle outline, with a 50 ms
     * delay.
     */
    public final void fitCameraToCircle() {
        List<LatLng> pointList = new ArrayList<>();
        fitCameraToPoints(pointList, 50);
    }

    public final void fitCameraToPoints(List<LatLng> pointList, long delay) {
        // With no points given, sample the fence circle outline so the camera fits the whole fence
        if (pointList.size() == 0 && fenceCircle != null) {
            LatLng latLng = fenceCircle.getCenter();
            if (latLng == null) {
                return;
            }
            LatLng center = latLng;

            // Steps of one degree give 360 outline points. As a worked case, at latitude 30 with a
            // 5000 m radius, one degree of latitude is about 111195 m, so the north point lies
            // about 0.045 degrees away. One degree of longitude is about 96297 m there, so the
            // east point lies about 0.0519 degrees away.
            double pi2 = Math.PI * 2;
            double density = pi2 / 360;
            for (int i = 0; i < 360; i++) {
                double dx = fenceCircle.getRadius() * Math.cos(i * density);
                double dy = fenceCircle.getRadius() * Math.sin(i * density);
                double po = 6371000.79;                    //地球平均半径
                double jx = Math.cos(center.latitude * Math.PI / 180) * po * Math.PI / 180; //经度1度的距离
                double wy = po * Math.PI / 180;                 //纬度1度的距离

                double lng = center.longitude + dx / jx;
                double lat = center.latitude + dy / wy;
                pointList.add(new LatLng(lat, lng));
            }
        }
        // The bounds are built on the main thread after the delay, with 50 px padding, so the
        // camera covers every sampled point. The list is already complete when the task is posted.
        TaskExecutor.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < pointList.size(); i++) {
                    LatLng p = pointList.get(i);
                    builder.include(p);
                }
                mDataBinding.mapView.getMap().animateCamera(CameraUpdateFactory
                        .newLatLngBounds(builder.build(), 50));
            }
        }, delay);

    }

    /**
     * Both address callbacks write into vehLocTv, so whichever reverse-geocode result returns last
     * is the one shown.
     */
    private void showVehLocation(String address) {
        mDataBinding.vehLocTv.setText(address);
    }

    private void showVehLocationFromGeo(String data) {
        mDataBinding.vehLocTv.setText(data);
    }

    /**
     * Locks editing for an active fence: the slider and tips are hidden, the date rows are
     * disabled, and the button switches to the disable label.
     */
    public final void setFenceEditDisabled() {
        mDataBinding.rangeSeekbarTitle.setVisibility(View.GONE);
        mDataBinding.rangeSeekbar.setVisibility(View.GONE);
        mDataBinding.fenceRangTips.setVisibility(View.GONE);
        mDataBinding.startDateLayout.setEnabled(false);
        mDataBinding.endDateLayout.setEnabled(false);
        mDataBinding.startDateArrow.setVisibility(View.GONE);
        mDataBinding.endDateArrow.setVisibility(View.GONE);
        mDataBinding.setFence.setText(R.string.disable_fence);
    }

    /**
     * Reverse of setFenceEditDisabled, used when the loaded fence is off or no fence is loaded.
     */
    public final void setFenceEditEnabled() {
        mDataBinding.rangeSeekbarTitle.setVisibility(View.VISIBLE);
        mDataBinding.rangeSeekbar.setVisibility(View.VISIBLE);
        mDataBinding.fenceRangTips.setVisibility(View.VISIBLE);
        mDataBinding.startDateLayout.setEnabled(true);
        mDataBinding.endDateLayout.setEnabled(true);
        mDataBinding.startDateArrow.setVisibility(View.VISIBLE);
        mDataBinding.endDateArrow.setVisibility(View.VISIBLE);
        mDataBinding.setFence.setText(R.string.set_fence);
    }
}
