/*
 * Shows the vehicle's position on a map next to the phone's own position, with an address line and
 * a last-update time. refreshLocation does the work: it asks for the device location and,
 * separately, takes the car's coordinates either from the launching intent or from a remote
 * vehicle lookup, then reverse-geocodes them and places a car marker with an icon. initData fills
 * vin and url from the session and intent before the first refresh, and the update-time view calls
 * refreshLocation again whenever its refresh starts. The map view gets each of the activity's
 * lifecycle callbacks forwarded to it.
 */
package com.pelrolia.ev.ui.control.location;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CarLocBean;
import com.pelrolia.ev.model.UpTimeTvBean;
import com.pelrolia.ev.ui.view.UpDateTv;

import init.app.activity.ActivityInitializer;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import app.nav.UserSession;
import app.vehicle.ctrl.ModelResources;
import app.vehicle2.VehicleRemoteManager;
import braderia.net.api.VehicleApi;

import java.util.Date;

// 车辆位置信息显示
public class CarLocationActivity extends CheryBaseActivity {

    /**
     * Default vehicle identifier of the current user, set in initData and sent with the remote
     * location request.
     */
    public String vin;
    @HiView(R.id.map_view) public TextureMapView mapView;
    //位置标记
    public Marker locationMarker, carMarker;
    /**
     * Address of the car marker icon, read from the intent's "url" extra; used only when the car
     * position comes from the remote lookup.
     */
    public String url;
    @HiView(R.id.tv_find_location) public TextView addressText;
    @HiView(R.id.update_time_view) public UpDateTv updateTimeView;

    /**
     * Scales a bitmap by the same factor in both directions to reach the given width, keeping its
     * aspect ratio: a 400×300 origin with newWidth 200 gives a factor of 0.5 and a 200×150 result.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth) {

        int w = origin.getWidth();
        int h = origin.getHeight();
        // The float cast keeps the division fractional; with plain ints, 200/400 would truncate to
        // 0.
        float scaleWidth = newWidth/((float)w);


        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // Filtering is on so the resized icon is smoothed rather than pixel-dropped.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
        return newBM;
    }

    // 刷新定位
    public void refreshLocation() {
        // The device location arrives later through the listener; the car marker work below does
        // not wait for it.
        UserSession.requestLocation(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null fix leaves the existing phone marker where it is.
                if (amapLocation == null) {
                    return;
                }
                // 删除前一个位置标记
                if (locationMarker != null) {
                    locationMarker.remove();
                    locationMarker = null;
                }
                locationMarker = mapView.getMap().addMarker(new MarkerOptions().position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
            }
        });

        // 删除前一个位置标记
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
        // A position passed in by the caller skips the network lookup; the time then comes from
        // the "updateTime" extra, or the current time if that extra is absent.
        LatLng carLatLng = getIntent().getParcelableExtra("loc");
        if (carLatLng != null) {
        	updateTimeView.stopRotation();
            String timeStr = TimeUtils.millis2String(getIntent().getLongExtra("updateTime", System.currentTimeMillis()), "yyyy-MM-dd HH:mm");
            updateTimeView.setText(timeStr);
            int modelRes = ModelResources.getModelBgRes(VehicleRemoteManager.getInstance().getModelCode());
            // Without a background resource for the current model code, no car marker is drawn and
            // the camera is not moved.
            if (modelRes == 0) {
                return;
            }
            Bitmap bitmap = ImageUtils.getBitmap(modelRes, 200, 200);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            // The camera is centred on the car first and then zoomed to level 17.
            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(carLatLng));
            mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(17f));
            carMarker = mapView.getMap().addMarker(new MarkerOptions().icon(bitmapDescriptor).position(carLatLng));
        } else {
            // Without a passed-in position, the location is fetched for vin; the refresh animation
            // is stopped on both success and error.
            VehicleApi.getInstance(this).getCarLocation(vin, new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String json) {
                    updateTimeView.stopRotation();
                    // Gson yields null for an empty body, which is handled the same as a non-zero
                    // result code.
                    CarLocBean bean = new Gson().fromJson(json, CarLocBean.class);
                    if (bean == null) {
                        addressText.setText("暂无车辆定位");
                    } else if (bean.getResultCode() != 0) {
                        addressText.setText("暂无车辆定位");
                    } else {
                        updateTimeView.setText(dateTimeFormat.format(new Date(bean.getData().getUpdateTime())));
                        
                        // Posts the time text just shown so other subscribers display the same
                        // update time.
                        EventBus.getDefault().post(new UpTimeTvBean(updateTimeView.timeView.getText().toString()));
                        // A non-null location name blanks the field for the reverse-geocoded
                        // address below; without one the placeholder shows until geocoding
                        // succeeds.
                        if (bean.getData().getLocationName() != null) {
                            addressText.setText("");
                        } else {
                            addressText.setText("暂无车辆定位");
                        }
                        LatLng carLatLng = new LatLng(bean.getData().getLatitude(), bean.getData().getLongitude());
                        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
                        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                                // A failed or empty reverse-geocode keeps whatever address text is
                                // already shown.
                                if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                                        || regeocodeResult.getRegeocodeAddress() == null) {
                                    return;
                                }
                                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                addressText.setText(address);
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                            }
                        });
                        LatLonPoint latLonPoint = new LatLonPoint(carLatLng.latitude, carLatLng.longitude);
                        // Searches within 200 metres of the point, reading the coordinates in
                        // AMap's own coordinate system.
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                        geocoderSearch.getFromLocationAsyn(query);

                        // The marker icon is loaded from url; a null bitmap falls back to the
                        // bundled logo, otherwise the image is scaled to 200 pixels wide.
                        ActivityInitializer.instance.loadBitmap(url, new ApiCallbacks.BitmapCallback() {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                BitmapDescriptor bitmapDescriptor;
                                if (bitmap == null) {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_vlogo2);
                                } else {
                                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(scaleBitmap(bitmap, 200));
                                }
                                mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(carLatLng));
                                mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(17f));
                                carMarker = mapView.getMap().addMarker(new MarkerOptions().icon(bitmapDescriptor).position(carLatLng));
                            }

                            @Override
                            public void onError(int code, String msg) {
                                mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(carLatLng));
                                mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(17f));
                                carMarker = mapView.getMap().addMarker(new MarkerOptions().position(carLatLng));
                            }
                        });
                    }
                    // Logged on every successful response, including empty or failed results.
                    AppLog.log(json);
                }

                @Override
                public void onError(int code, String msg) {
                	updateTimeView.stopRotation();
                }
            });
        }
    }

    @Override
    public void initData() {
        showEmptyState("车辆位置", null);
        // vin and url must be set before refreshLocation runs, because the remote lookup and the
        // icon load read them.
        vin = UserSession.getUser(this).getDefaultVin();
        url = getIntent().getStringExtra("url");
        String adds = getIntent().getStringExtra("adds");
        // An address passed in by the caller shows at once; a later reverse-geocode result may
        // replace it.
        if (!TextUtils.isEmpty(adds)) {
            addressText.setText(adds);
        }
        // Each time the update-time view starts a refresh, the whole location refresh runs again.
        updateTimeView.setOnUpdate(new UpDateTv.UpdateListener() {
			
			@Override
			public void start() {
				refreshLocation();
			}
		});

        refreshLocation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs each activity lifecycle call forwarded to it; here it also receives
        // the saved state so it can restore itself.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state along with the activity's, for restoring in
        // onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_location;
    }
}
