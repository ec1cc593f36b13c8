/*
 * Shows the vehicle's position on a map, with its address, last upload time and the
 * phone-to-vehicle distance, and offers a find-vehicle remote command and a hand-off to an
 * installed navigation app. initData sets up the map and phone location, then asks the view model
 * for status and starts its listener. Each statusLiveData value redraws the marker, address and
 * distance, and each good location fix redraws the distance. A find-vehicle tap first checks for a
 * remote control password; the tapped card is held in pendingCtrlView until commandResultLiveData
 * delivers the result. The activity forwards its lifecycle callbacks to the map view.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.common.aac.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lib.ut.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.ActivityVehFindBinding;
import com.pelrolia.ev.tbox.RemoteCtrlPwd;
import com.pelrolia.ev.tbox.bean.VehicleStatusBean;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemStatusView;
import com.pelrolia.ev.ui.pelvivan.view.VehCtrlItemView;

import java.util.ArrayList;
import java.util.List;

import app.nav.MapUtils;
import app.nav.NavigationUtils;
import app.vehicle2.VehicleRemoteManager;
import app.vehicle2.VehicleStatusUtils;
import app.pelvivan.ctrl.RemoteCtrlCallback;
import app.pelvivan.ctrl.RemoteCtrlResultHandler;
import app.vehicle.ctrl.CtrlHelper;
import app.vehicle.ctrl.ModelResources;
import app.dialog.ListBottomSheet;
import app.picker.PickerItem;

public class VehFindActivity extends BaseActivity<ActivityVehFindBinding, VehicleViewModel>
        implements AMapLocationListener {

    /**
     * Taken from the map view once in initMap; later calls reuse the same instance.
     */
    public AMap map;
    /**
     * Vehicle marker, created on the first status that has a position and only moved after that;
     * removeMarker clears it.
     */
    public Marker marker;
    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    /**
     * Last fix whose error code was 0; while it is null the distance shows "--".
     */
    public AMapLocation lastLocation;
    /**
     * Card waiting for a command result; set by sendRemoteCommand and cleared in finishRemoteCmd.
     */
    public VehCtrlItemStatusView pendingCtrlView;
    /**
     * Card remembered while the password setup screen is open, so the command can be retried once
     * a password comes back.
     */
    public VehCtrlItemStatusView pendingPasswordView;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_veh_find, null);
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean transparentStatusBar() {
        return true;
    }

    @Override
    public View[] getClickViews() {
        // Taps on these three views are routed to onClick.
        return new View[]{mDataBinding.findVeh, mDataBinding.startNav, mDataBinding.backImg};
    }

    @Override
    public void initData(View parent) {
        // initMap runs before the status requests so that map is already assigned when status
        // handling reaches the marker and camera code.
        initMap();
        mViewModel.fetchVehicleStatus();
        mViewModel.requestBleConnect();
        mViewModel.startStatusListener();
    }

    @Override
    public void initView(View parent) {
        VehCtrlItemStatusView findCard = mDataBinding.findVeh;
        findCard.setTitle(getString(R.string.veh_find));
        findCard.setCheckedIconRes(R.drawable.icon_searchcar_done);
        findCard.setDisabledIconRes(R.drawable.icon_searchcar_lock);
        findCard.setIconRes(R.drawable.icon_searchcar_unlock);
        // The command code is stored on the card, and sendRemoteCommand refuses to send when it is
        // empty.
        findCard.setRemoteCmdCode("00625");
        // Sets status 0 and then refreshes so that the card draws with the icons configured above.
        findCard.setCurrentStatus(0);
        findCard.refresh();

        // The status bar is transparent and there is no title bar, so the back button is pushed
        // down by the status bar height; only ConstraintLayout params get this margin.
        ViewGroup.LayoutParams params = mDataBinding.backImg.getLayoutParams();
        if (params != null) {
            if (params instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) params).topMargin = getStatusBarHeight();
            }
        }
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled. It stores the returned password in
        // VehicleRemoteManager and then resends for the remembered card, falling back to the find
        // card.
        if (requestCode == 997 && resultCode == 998) {
            String password = data.getStringExtra("pwd");
            RemoteCtrlPwd pwd = new RemoteCtrlPwd(password);
            VehicleRemoteManager.getInstance().setCtrlPwd(pwd);
            sendRemoteCommand(pendingPasswordView != null ? pendingPasswordView : mDataBinding.findVeh);
            pendingPasswordView = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_nav: {
                onNavigateClick();
                break;
            }
            case R.id.find_veh: {
                // The password check answers through a callback, which then chooses between
                // sending the command and opening password setup.
                CtrlHelper.checkRemoteCtrlPwd(hasPwd -> handleCtrlPermission(v, hasPwd));
                break;
            }
            case R.id.back_img: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    public final void onNavigateClick() {
        openNavigation();
    }

    public final void initMap() {
        // The map view needs the saved state in onCreate before getMap is called; the overrides
        // below forward the remaining lifecycle calls.
        mDataBinding.mapView.onCreate(mSavedInstanceState);
        if (map == null) {
            map = mDataBinding.mapView.getMap();
        }

        // 设置自身定位小蓝点
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(0);
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(true);
        // Opens at zoom 10 until the marker placement or a bounds fit moves the camera.
        map.moveCamera(CameraUpdateFactory.zoomTo(10f));

        // Location updates start only while permission is held; a denial leaves lastLocation null.
        if (!MapUtils.hasLocationPermission()) {
            MapUtils.requestLocationPermission(mContext, grant -> onLocationPermissionResult(grant));
        } else {
            startLocation();
        }
    }

    private void onLocationPermissionResult(Boolean grant) {
        if (grant) {
            startLocation();
        }
    }

    private void handleCtrlPermission(View view, Boolean hasPwd) {
        VehCtrlItemStatusView itemStatusView = (VehCtrlItemStatusView) view;
        // With a password the command is sent at once; without one the card is remembered and
        // setup opens, and the flow resumes in onActivityResult.
        if (hasPwd) {
            sendRemoteCommand(itemStatusView);
        } else {
            pendingPasswordView = itemStatusView;
            ControlPasswordSetActivity.startWithTipFromActivity(2,
                    true, this);
        }
    }

    public void sendRemoteCommand(VehCtrlItemStatusView itemStatusView) {
        // An empty code shows a toast and returns without changing pendingCtrlView or the loading
        // state.
        if (TextUtils.isEmpty(itemStatusView.getRemoteCmdCode())) {
            ToastUtils.showShort("远程指令码为空！");
            return;
        }
        // Remembered before sending so that finishRemoteCmd can hand the result back to this card.
        pendingCtrlView = itemStatusView;
        itemStatusView.startLoading();
        mViewModel.sendCommand00625();
    }

    public final void startLocation() {
        // When GPS is off this only prompts with the settings dialog; the location client is still
        // started.
        if (!MapUtils.isGpsEnabled(mContext)) {
            MapUtils.showLocationSettingsDialog(mContext);
        }
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Gets a high-accuracy fix every 15 seconds with an address. The location cache is off so
        // a stored old fix is not reported as the current one.
        locationOption.setInterval(15000);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(false);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }


    public final void openNavigation() {
        List<PickerItem> list = new ArrayList<>();
        // Only apps whose package is installed are offered; if none is installed a toast is shown
        // and no sheet opens.
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            list.add(new MapAppItem("高德地图", "com.autonavi.minimap"));
        }
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            list.add(new MapAppItem("百度地图", "com.baidu.BaiduMap"));
        }
        if (AppUtils.isAppInstalled("com.tencent.map")) {
            list.add(new MapAppItem("腾讯地图", "com.tencent.map"));
        }
        if (list.isEmpty()) {
            ToastUtils.showShort("请先安装地图应用");
            return;
        }
        ListBottomSheet sheet = new ListBottomSheet(mContext);
        sheet.setMiddleText("请选择地图");
        // The same list goes to the handler so the tapped position indexes the right item.
        sheet.setItems(list, (parent, view, position, id) -> onMapAppSelected(list, sheet, parent, view, position, id));
        sheet.show();
    }

    private void onMapAppSelected(List<PickerItem> list, ListBottomSheet sheet, AdapterView<?> parent, View view, int position, long id) {
        PickerItem pickerItem = list.get(position);
        if (pickerItem instanceof MapAppItem) {
            sheet.dismiss();
            VehicleStatusBean bean = mViewModel.statusLiveData.getValue();
            // The destination is the vehicle position from the latest status; with no position a
            // toast is shown and no navigation starts.
            LatLng latLng = CtrlHelper.getLatLng(mContext, bean);
            if (latLng == null) {
                ToastUtils.showShort("无法获取车辆位置!");
                return;
            }
            String pack = ((MapAppItem) pickerItem).getPackageName();
            // Without a phone fix the origin is passed as 0, 0. The destination label is whatever
            // address text vehLoc shows at that moment.
            double fromLat = lastLocation != null ? lastLocation.getLatitude() : 0;
            double fromLon = lastLocation != null ? lastLocation.getLongitude() : 0;
            String toAddr = mDataBinding.vehLoc.getText().toString();
            NavigationUtils.navigate(mContext, pack, fromLat, fromLon, latLng.latitude, latLng.longitude, "", toAddr);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The marker and location client are released before the map view itself is destroyed.
        removeMarker();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mDataBinding.mapView.onDestroy();
    }

    public final void removeMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDataBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.mapView.onResume();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // Only error code 0 updates lastLocation and the distance; any other code leaves both
        // unchanged.
        if (location.getErrorCode() == 0) {
            lastLocation = location;
            updateDistance(location, mViewModel.statusLiveData.getValue());
            String locationStr = "===========loc change=========" +
                    location.getLongitude() + " ," + location.getLatitude();
        } else {
            String errText = "location Error, ErrCode:" + location.getErrorCode()
                    + ", errInfo:" + location.getErrorInfo();
        }
    }

    @Override
    public void registerViewObservable() {
        mViewModel.statusLiveData.observe(this, this::onVehicleStatusChanged);
        mViewModel.commandResultLiveData.observe(this, this::onRemoteResult);
    }

    private void onVehicleStatusChanged(VehicleStatusBean bean) {
        // A null status is ignored, and exceptions from updating the views are caught and printed
        // so one bad status does not crash the screen.
        if (bean == null) {
            return;
        }
        try {
            updateVehicleStatus(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRemoteResult(RemoteCtrlCallback result) {
        finishRemoteCmd(result);
    }

    public void finishRemoteCmd(RemoteCtrlCallback result) {
        // The field is cleared before the hand-off, so a result arriving without a new send gets a
        // null view.
        VehCtrlItemStatusView view = pendingCtrlView;
        pendingCtrlView = null;
        RemoteCtrlResultHandler.handleItemResult(mContext, result, view, (cmd, success) -> {

        });
    }

    public final void updateVehicleStatus(VehicleStatusBean bean) {
        // When isEngineRunningAndParked holds, only the driving view is shown. Otherwise the
        // stopped layout shows the hand brake text, upload time, address, marker and distance.
        if (VehicleStatusUtils.isEngineRunningAndParked(bean)) {
            mDataBinding.vehStopLayout.setVisibility(View.INVISIBLE);
            mDataBinding.vehDriving.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.vehStopLayout.setVisibility(View.VISIBLE);
            mDataBinding.vehDriving.setVisibility(View.INVISIBLE);
            mDataBinding.handBreakStatus.setText(VehicleStatusUtils.getHandBrakeText(bean));

            // Formats the upload time as "yyyy-MM-dd HH:mm".
            String uploadTime = TimeUtils.millis2String(bean.uploadTime, "yyyy-MM-dd HH:mm");
            mDataBinding.uploadTime.setText(getString(R.string.str_vehicle_last_upload_time, uploadTime));
            // The address arrives later through showVehLocation; until then vehLoc keeps its
            // previous text.
            MapUtils.reverseGeocodeAsync(mContext, bean.latitude, bean.longitude, address -> showVehLocation(address));

            updateMarker(bean);
            updateDistance(lastLocation, bean);
        }
    }

    public final void updateDistance(AMapLocation location, VehicleStatusBean statusBean) {
        LatLng vehLatLng = CtrlHelper.getLatLng(mContext, statusBean);
        // If the status, the fix or the vehicle position is missing, the view shows "--" km and
        // the camera is not moved.
        if (statusBean == null || location == null || vehLatLng == null) {
            String format = getString(R.string.veh_current_distance_km, "--", "km");
            mDataBinding.distance.setText(Html.fromHtml(format));
            return;
        }
        // The distance text is updated only in this case, but the camera fit below still runs. For
        // example, 850 m gives km 0.85, which is below 1, so the text is "850.0" with unit m. 2345
        // m gives 2.345, which is formatted by NumberUtils.format(km, 1) with unit km.
        if (!VehicleStatusUtils.isEngineRunningAndParked(statusBean)) {
            LatLng loc = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            float distance = MapUtils.calculateDistance(loc, vehLatLng);
            String distanceText;
            String unit;
            float km = distance / 1000f;
            if (km < 1.0f) {
                distanceText = String.valueOf(distance);
                unit = "m";
            } else {
                distanceText = NumberUtils.format(km, 1);
                unit = "km";
            }
            String format = getString(R.string.veh_current_distance_km, distanceText, unit);
            mDataBinding.distance.setText(Html.fromHtml(format));
        }
        // 50 dp of padding on every side keeps both the phone point and the vehicle point away
        // from the map edges.
        int reducePx = ConvertUtils.dp2px(50);
        MapUtils.zoomToBounds(map, new LatLng(location.getLatitude(), location.getLongitude()),
                vehLatLng, reducePx, reducePx, reducePx, reducePx);
    }

    private void showVehLocation(String address) {
        mDataBinding.vehLoc.setText(address);
    }

    public final void updateMarker(VehicleStatusBean bean) {
        LatLng latLng = CtrlHelper.getLatLng(mContext, bean);
        if (latLng == null) {
            return;
        }
        // On the first call, a 200x200 bitmap of the model image becomes the marker and the camera
        // centres on it at zoom 17. If the model has no image resource (0), it returns before any
        // marker is added.
        if (marker == null && map != null) {
            VehicleRemoteManager appManager = VehicleRemoteManager.getInstance();
            int mipmap = ModelResources.getModelBgRes(appManager.getModelCode());
            if (mipmap == 0) {
                return;
            }
            Bitmap image = ImageUtils.getBitmap(mipmap, 200, 200);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(image);
            CameraUpdate update = CameraUpdateFactory.changeLatLng(latLng);
            map.moveCamera(update);
            map.moveCamera(CameraUpdateFactory.zoomTo(17));
            MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor).position(latLng);
            marker = map.addMarker(options);
        }
        marker.setPosition(latLng);
    }

    /**
     * Picker entry that pairs a display label with the package name handed to NavigationUtils.
     */
    public static class MapAppItem implements PickerItem {

        public String name;
        public String packageName;

        public MapAppItem(String name, String packageName) {
            this.name = name;
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }

        @Override
        public String pickDisplayName() {
            return name;
        }
    }

}
