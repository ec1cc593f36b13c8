/*
 * Shows and edits a vehicle's geofence on an AMap map: the user picks an area type, a center (the
 * car's position or a point delivered by a PoiEvent), a size and a start/end hour, and the fence
 * is drawn as a polygon or a circle. loadEnclosure chains two requests, area types then the stored
 * fence, and switches the screen between an editable mode and an active mode in which edits are
 * blocked. redrawArea and saveEnclosure both build the shape from the radius and side-count seek
 * bars through computePolygonPoints and buildPolygon. The shared fields cPolygon, cCircle,
 * centerPoint and carPoint carry map state between these calls.
 */
package com.pelrolia.ev.ui.control.enclosure;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.CarLocBean;
import com.pelrolia.ev.model.EnclosureBean;
import com.pelrolia.ev.model.GeofenceType;
import com.pelrolia.ev.model.PoiEvent;
import com.pelrolia.ev.model.SetEnclosure;

import app.nav.ImageLoader;
import init.app.activity.ActivityInitializer;
import lib.core.common.callback.ApiCallbacks.ApiCallback;
import lib.core.common.callback.ApiCallbacks.BitmapCallback;
import lib.core.common.log.AppLog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import braderia.net.api.ApiClient;
import braderia.net.api.VehicleApi;
import app.ui.dialog.PickerDialogs;
import app.nav.UserSession;
import com.wheelpicker.DatePicker;
import app.picker.DateSelectListener;
import app.picker.PickerOptions;
import com.jaygoo.widget.OnRangeChangedListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

import org.greenrobot.eventbus.EventBus;

public class CarEnclosureActivity extends CheryBaseActivity {
    /**
     * Unscaled source bitmap for the car marker. scaleBitmap stores each bitmap it receives here,
     * so later redraws can rescale it without loading the url again.
     */
    public Bitmap markerBitmap;
    @HiView(R.id.addressText)
    public TextView addressText;
    @HiView(R.id.startTimeText)
    public TextView startTimeText;
    @HiView(R.id.endTimeText)
    public TextView endTimeText;
    @HiView(R.id.mapView)
    public TextureMapView mapView;
    public String vin;
    /**
     * Last polygon added to the map. It is never set back to null in this class, so a non-null
     * value only means a shape was drawn at some point; callers use it to decide whether to clear
     * the map first.
     */
    public Polygon cPolygon;
    /**
     * Last circle added to the map, used like cPolygon. zoomToBounds also reads its center and
     * radius when it has no vertices to fit.
     */
    public Circle cCircle;
    /**
     * Vehicle position from the location request, where the car marker is placed.
     */
    public LatLng carPoint;
    /**
     * Fence center. It starts as the car position and is replaced by a picked point from onLatLng.
     * While it is null, loadCarLocation may fill it, and redrawArea and saveEnclosure do nothing.
     */
    public LatLng centerPoint;
    @HiView(R.id.sideCountSeekBar)
    public VerticalRangeSeekBar sideCountSeekBar;
    @HiView(R.id.radiusSeekBar)
    public RangeSeekBar radiusSeekBar;
    /**
     * Last parsed fence response. It stays null until getGeoFences answers, and the time and
     * address listeners ignore taps until then. Data with option 1 marks an active fence.
     */
    public EnclosureBean infos;
    public ConfirmDialog optionPicker;
    @HiView(R.id.actionButton)
    public Button actionButton;
    /**
     * Area types from the server. Action sheet items look up their type in this by name.
     */
    public GeofenceType geofenceTypes;
    /**
     * Current area type. A side count above 2 gives a polygon with that many vertices; otherwise
     * the fence is a circle. The first type received becomes the default.
     */
    public EnclosureBean.DataBean.AreaTypeBean selectedAreaType;
    @HiView(R.id.typeNameText)
    public TextView typeNameText;

    /**
     * Always placed first in the type action sheet. It has no listener, so picking it only closes
     * the sheet.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);

    /**
     * One action sheet entry per area type. It is cleared and rebuilt on each loadEnclosure, so a
     * reload does not duplicate entries.
     */
    public List<ActionSheetItem> typeItems = new ArrayList<>();
    /**
     * The time text the picker writes to. The start and end layout listeners set it before calling
     * showTimePicker.
     */
    public TextView selectedTimeView;
    @HiView(R.id.endTimeLayout)
    public LinearLayout endTimeLayout;
    @HiView(R.id.startTimeLayout)
    public LinearLayout startTimeLayout;
    /**
     * Marker icon url from the launching intent. When it is empty, the default AMap marker is used
     * instead of a loaded bitmap.
     */
    public String url;

    public CarEnclosureActivity() {
        new Date();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enclosure_car;
    }

    /**
     * Fits the camera to the given vertices after delay ms, posted on the main looper. With an
     * empty list and an existing circle, it first fills the list with points on the circle, so the
     * caller's list grows.
     */
    public void zoomToBounds(List<LatLng> points, long delay) {
        if (points.size() == 0) {
            if (cCircle != null) {
                LatLng mLatLng = cCircle.getCenter();
                if (mLatLng == null) {
                    return;
                }
                // 没有顶点时，按圆心和半径换算出圆周上的点
                int steps = 360;
                // One sample per degree, 360 points. For a 5000 m radius at 30° N, i=0 gives
                // aX=5000 m, which is about 0.0519° of longitude (5000 / (cos 30° × 111194.94)).
                // i=90 gives aY=5000 m, about 0.04497° of latitude.
                double stepAngle = Math.PI * 2D / steps;
                for (int i = 0; i < steps; i++) {
                    double startAngle = i * stepAngle;
                    double aX = cCircle.getRadius() * Math.cos(startAngle);
                    double aY = cCircle.getRadius() * Math.sin(startAngle);
                    // Meters per degree of longitude shrink with the cosine of the latitude: Earth
                    // radius × π/180 × cos(lat).
                    double pLng = aX / (Math.cos(mLatLng.latitude * Math.PI / 180) * 6371000.79D * Math.PI / 180) + mLatLng.longitude;
                    // 111194.94… equals 6371000.79 × π/180, the meters in one degree of latitude
                    // on the same sphere.
                    double pLat = aY / 111194.94043265983D + mLatLng.latitude;
                    LatLng point = new LatLng(pLat, pLng);
                    points.add(point); // 添加到List
                }
            }
        }
        // Reached with no vertices and no circle, so there is nothing to fit; LatLngBounds.Builder
        // would have no point to build from.
        if (points.isEmpty()) {
            return;
        }
        // Posting with a delay lets shapes just added to the map, and the map layout itself,
        // settle before the camera animates.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < points.size(); i++) {
                    builder.include(points.get(i));
                }
                LatLngBounds bounds1 = builder.build(); // 构建包围矩形
                // 设置地图的视图区域
                mapView.getMap().animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds1, 50)); // 50是边界的像素大小
            }
        }, delay);
    }

    /**
     * Returns no points when no type is chosen or the type has fewer than 3 sides. Callers read an
     * empty list as "draw a circle". Otherwise the side-count seek bar's progress becomes the
     * rotation passed to buildPolygon.
     */
    public final List<LatLng> computePolygonPoints(LatLng center, double angle, double radius) {
        if (selectedAreaType == null || selectedAreaType.getSideCount() < 3) {
            return new ArrayList<>();
        }
        return buildPolygon(sideCountSeekBar.getLeftSeekBar().getProgress(), selectedAreaType.getSideCount() < 3 ? 3 : selectedAreaType.getSideCount(), center, angle, radius);
    }

    /**
     * Requests the area types first and, only if that succeeds with result code 0, requests the
     * stored fence for vin. It then sets the type, the mode, the button action and the drawn shape
     * from the reply. saveEnclosure and the close-fence action call it again to refresh after a
     * change.
     */
    public void loadEnclosure() {
        ApiClient.getGeoFenceAreaTypes(new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                // The Activity may have been closed while the request ran, so the alive check
                // comes before any view is touched.
                geofenceTypes = new Gson().fromJson(body, GeofenceType.class);
                if (geofenceTypes != null) {
                    if (!ActivityUtils.isActivityAlive(context)) {
                        return;
                    }
                    if (geofenceTypes.getResultCode() == 0) {
                        // The items are rebuilt from the reply, and a type picked from the sheet
                        // is matched back by its display name.
                        typeItems.clear();
                        for (EnclosureBean.DataBean.AreaTypeBean o : geofenceTypes.getData()) {
                            // Picking an item selects the type with that name. A polygon type sets
                            // the side-count bar to 0.1…sideCount in 0.1 steps, and the area is
                            // redrawn at once.
                            typeItems.add(new ActionSheetItem(o.getTypeName(), new DialogItemListener() {
                                @Override
                                public void onItemClick(ActionSheetItem item) {
                                    for (EnclosureBean.DataBean.AreaTypeBean o : geofenceTypes.getData()) {
                                        if (o.getTypeName().equals(item.getText())) {
                                            selectedAreaType = o;
                                            if (selectedAreaType.getSideCount() > 2) {
                                                sideCountSeekBar.setVisibility(View.VISIBLE);
                                                sideCountSeekBar.setRange(0.1f, selectedAreaType.getSideCount(), 0.1f);
                                            } else {
                                                sideCountSeekBar.setVisibility(View.GONE);
                                            }
                                            redrawArea();
                                            typeNameText.setText(selectedAreaType.getTypeName());
                                        }
                                    }
                                }
                            }));
                            // Only the first type in the reply becomes the default, and only when
                            // nothing was selected before. A selection that survives a reload is
                            // kept.
                            if (selectedAreaType == null) {
                                selectedAreaType = o;
                                typeNameText.setText(selectedAreaType.getTypeName());
                            }
                        }
                        // Nested inside the first callback, so the stored fence is matched against
                        // a type list that is already filled.
                        ApiClient.getGeoFences(vin, new ApiCallback() {
                            @Override
                            public void onSuccess(String body) {
                                infos = new Gson().fromJson(body, EnclosureBean.class);
                                // infos is assigned before the alive check, so listeners that read
                                // it see the new reply even when the UI update is skipped.
                                if (infos.getResultCode() == 0) {
                                    if (!ActivityUtils.isActivityAlive(context)) {
                                        return;
                                    }
                                    //加载到数据
                                    if (infos.getData() != null) {
                                        // Selects the type whose id matches the stored fence,
                                        // which overrides the default and any earlier pick.
                                        for (EnclosureBean.DataBean.AreaTypeBean bb : geofenceTypes.getData()) {
                                            if (bb.getTypeId() == infos.getData().getAreaType().getTypeId()) {
                                                selectedAreaType = bb;
                                                if (selectedAreaType.getSideCount() > 2) {
                                                    sideCountSeekBar.setVisibility(View.VISIBLE);
                                                    sideCountSeekBar.setRange(0.1f, selectedAreaType.getSideCount(), 0.1f);
                                                } else {
                                                    sideCountSeekBar.setVisibility(View.GONE);
                                                }
                                                typeNameText.setText(selectedAreaType.getTypeName());
                                            }
                                        }

                                    }
                                    // Option 1 is the active state. The size controls are hidden,
                                    // and the button sends state 0 and then reloads, which
                                    // switches back to edit mode.
                                    if (infos.getData() != null && infos.getData().getOption() == 1) {
                                        radiusSeekBar.setVisibility(View.GONE);
                                        findViewById(R.id.radiusTextView).setVisibility(View.GONE);
                                        findViewById(R.id.radiusMinTextView).setVisibility(View.GONE);
                                        findViewById(R.id.radiusMaxTextView).setVisibility(View.GONE);
                                        actionButton.setText("关闭电子围栏");
                                        actionButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Errors from this request are ignored, so the
                                                // screen stays in active mode.
                                                ApiClient.changeGeoFenceState(0, vin, new ApiCallback() {
                                                    @Override
                                                    public void onError(int code, String message) {

                                                    }

                                                    @Override
                                                    public void onSuccess(String body) {
                                                        loadEnclosure();
                                                    }
                                                });
                                            }
                                        });
                                        // Fits to the stored vertices after 1 s. A circle fence
                                        // has none, and then zoomToBounds uses cCircle if one
                                        // exists.
                                        List<LatLng> points = new ArrayList<>();
                                        for (EnclosureBean.DataBean.AreaPointsBean a : infos.getData().getAreaPoints()) {
                                            points.add(new LatLng(a.getLatitude(), a.getLongitude()));
                                        }
                                        zoomToBounds(points, 1000);
                                        // Hidden again here because the edit branch and the type
                                        // handlers may have shown it.
                                        sideCountSeekBar.setVisibility(View.INVISIBLE);
                                    } else {
                                        radiusSeekBar.setVisibility(View.VISIBLE);
                                        sideCountSeekBar.setVisibility(View.VISIBLE);
                                        findViewById(R.id.radiusTextView).setVisibility(View.VISIBLE);
                                        findViewById(R.id.radiusMinTextView).setVisibility(View.VISIBLE);
                                        findViewById(R.id.radiusMaxTextView).setVisibility(View.VISIBLE);
                                        actionButton.setText("开启电子围栏");
                                        actionButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                saveEnclosure();
                                            }
                                        });
                                    }
                                    // Only when a shape was drawn earlier: the map is cleared so
                                    // the stored fence below is not drawn over an old one, and the
                                    // car marker is put back.
                                    if (cPolygon != null) {
                                        mapView.getMap().clear();
                                        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
                                        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(13));
                                        mapView.getMap().addMarker(new MarkerOptions().position(carPoint));
                                    }
                                    // Same reset for a circle. With an icon url, the cached
                                    // markerBitmap is reused; otherwise the bitmap is loaded first
                                    // and the marker is added in its callback.
                                    if (cCircle != null) {
                                        mapView.getMap().clear();
                                        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
                                        if (TextUtils.isEmpty(url)) {
                                            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
                                            mapView.getMap().addMarker(new MarkerOptions().position(carPoint));
                                        } else {
                                            if (markerBitmap != null) {
                                                mapView.getMap().addMarker(new MarkerOptions().
                                                        icon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(markerBitmap, 100))).position(carPoint));
                                            } else {
                                                ActivityInitializer.instance.loadBitmap(url, new BitmapCallback() {
                                                    @Override
                                                    public void onError(int code, String message) {

                                                    }

                                                    @Override
                                                    public void onSuccess(Bitmap body) {
                                                        mapView.getMap().addMarker(new MarkerOptions().
                                                                icon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(body, 100))).position(carPoint));
                                                    }
                                                });
                                            }
                                        }

                                    }
                                    // Draws the stored fence. With more than one vertex it is a
                                    // polygon; otherwise a circle around the stored center.
                                    if (infos.getData() != null) {
                                        List<LatLng> points = new ArrayList<>();
                                        for (EnclosureBean.DataBean.AreaPointsBean a : infos.getData().getAreaPoints()) {
                                            points.add(new LatLng(a.getLatitude(), a.getLongitude()));
                                        }
                                        // areaRadius is in kilometers; the circle radius below is
                                        // in meters, so 4 becomes 4000.
                                        int radius = infos.getData().getAreaRadius();

                                        // Both shapes use the same fill and stroke as redrawArea
                                        // and saveEnclosure, so stored and edited fences look
                                        // alike.
                                        if (points.size() > 1) {
                                            cPolygon = mapView.getMap().addPolygon(new PolygonOptions().
                                                    addAll(points).fillColor(0x4daac4ff).strokeColor(0xffacacac).strokeWidth(5));
                                        } else {
                                            cCircle = mapView.getMap().addCircle(new CircleOptions().
                                                    center(new LatLng(infos.getData().getAreaCenter().getLatitude(), infos.getData().getAreaCenter().getLongitude())).
                                                    radius(radius * 1000).fillColor(0x4daac4ff).strokeColor(0xffacacac)
                                                    .strokeWidth(5));
                                        }
                                        // Runs after the shape is added, so for a circle fence
                                        // cCircle already holds the new circle when the empty
                                        // point list is filled from it.
                                        zoomToBounds(points, 1000);
                                        // Stored times are epoch milliseconds. They are shown with
                                        // hourFormat, the same format saveEnclosure parses them
                                        // back with.
                                        startTimeText.setText(hourFormat.format(new Date(infos.getData().getStartTime())));
                                        endTimeText.setText(hourFormat.format(new Date(infos.getData().getEndTime())));
                                    } else {
                                        // With no stored fence, both fields show the current time,
                                        // so saving right away sends an empty time window.
                                        startTimeText.setText(hourFormat.format(new Date()));
                                        endTimeText.setText(hourFormat.format(new Date()));
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String message) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Puts n vertices on an ellipse around center, then rotates them by ax taken directly as
     * radians. a offsets latitude and b offsets longitude, both in degrees. With n=4, a=b=0.035,
     * ax=0 the vertices are lat+0.035, lng+0.035, lat−0.035 and lng−0.035 around the center. An ax
     * of about 1.57 turns them a quarter turn.
     */
    public List<LatLng> buildPolygon(float ax, int n, LatLng center, double a, double b) {
        List<LatLng> latLings = new ArrayList<>();

        for (int i = 0; i < n; i++) {
            // Equal angle steps: 2π/n apart, starting on the latitude axis.
            double angle = 2 * Math.PI * i / n;
            LatLng p = new LatLng((center.latitude + a * Math.cos(angle)),
                    (center.longitude + b * Math.sin(angle)));
            // 平移轴线
            double translatedX = p.latitude - center.latitude;
            // The offsets from the center are exactly a·cos and b·sin; the rotation is applied to
            // this offset in the degree plane and then added back to the center.
            double translatedY = p.longitude - center.longitude;

            // 计算角度 ax 对应的弧度
            double angleRadians = ax;

            // 应用旋转矩阵并移回原中心
            LatLng rotatedPoint = new LatLng(Math.cos(angleRadians) * translatedX - Math.sin(angleRadians) * translatedY + center.latitude,
                    translatedX * Math.sin(angleRadians) + translatedY * Math.cos(angleRadians) + center.longitude);

            // 将旋转后的点添加到新列表
            latLings.add(rotatedPoint);
        }
        return latLings;
    }

    /**
     * Draws the fence from the current controls and sends it as the active fence. It requires a
     * center. The map is cleared first, which also removes the car marker. The reload after both
     * requests succeed redraws the map in active mode.
     */
    public void saveEnclosure() {
        if (centerPoint == null) {
            return;
        }
        if (cPolygon != null) {
            mapView.getMap().clear();
        }

        if (cCircle != null) {
            mapView.getMap().clear();
        }
        // The radius bar's progress is in kilometers. Progress 5 gives sepA=350, so the polygon
        // offset is 350/10000 = 0.035° and the circle radius is (350/70)×1000 = 5000 m.
        int sepA = (int) radiusSeekBar.getLeftSeekBar().getProgress();
        sepA = sepA * 70;
        List<LatLng> points = computePolygonPoints(centerPoint, sepA / 10000f, sepA / 10000f);

        // An empty list from computePolygonPoints, meaning no polygon type, falls to the circle.
        if (points.size() > 1) {
            cPolygon = mapView.getMap().addPolygon(new PolygonOptions().
                    addAll(points).fillColor(0x4daac4ff).strokeColor(0xffacacac).strokeWidth(5));
        } else {
            cCircle = mapView.getMap().addCircle(new CircleOptions().
                    center(centerPoint).
                    radius((sepA / 70) * 1000).fillColor(0x4daac4ff).strokeColor(0xffacacac)
                    .strokeWidth(5));
        }
        //计算距离
        int distanceSum = 0;
        // The saved radius is the distance from the center to the first vertex, or the circle
        // radius. Both are truncated to whole kilometers.
        if (points.size() > 0) {
            // The meters are cast to int before scaling, so 3890.7 m becomes 3890, then 3.89, then
            // 3.
            distanceSum = (int) ((int) AMapUtils.calculateLineDistance(centerPoint, points.get(0)) * 0.001f);
        } else {
            distanceSum = (int) cCircle.getRadius() / 1000;
        }

        AppLog.debug("距离：" + distanceSum + "千米");
        SetEnclosure setInfo = new SetEnclosure();
        setInfo.setVin(vin);
        // One is added to the truncated kilometers. The 5000 m circle above is sent as 6, and a
        // 3.89 km polygon as 4.
        setInfo.setAreaRadius(distanceSum + 1);
        setInfo.setAreaType(selectedAreaType);
        // Saved as active; the state request after a successful save sets it to 1 again.
        setInfo.setOption(1);
        // If either time does not parse with hourFormat, the stack trace is printed and the
        // request is still sent, without that time or the ones after it.
        try {
            Date dS = hourFormat.parse(startTimeText.getText().toString());
            setInfo.setStartTime(dS.getTime());
            Date dE = hourFormat.parse(endTimeText.getText().toString());
            setInfo.setEndTime(dE.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The angle is always sent as 0, even though the polygon was rotated by the side-count
        // bar. The rotation is already in the vertex coordinates.
        setInfo.setAreaAngle(0);
        SetEnclosure.AreaCenterBean areaCenterBean = new SetEnclosure.AreaCenterBean();
        areaCenterBean.setLatitude(centerPoint.latitude);
        areaCenterBean.setLongitude(centerPoint.longitude);
        areaCenterBean.setNo(0);
        List<SetEnclosure.AreaPointsBean> areaPointsBeans = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            SetEnclosure.AreaPointsBean aA = new SetEnclosure.AreaPointsBean();
            aA.setLatitude(points.get(i).latitude);
            aA.setLongitude(points.get(i).longitude);
            aA.setNo(i);
            areaPointsBeans.add(aA);
        }
        setInfo.setAreaCenter(areaCenterBean);
        // Vertices are numbered from 0 in polygon order. A circle fence sends no point list, only
        // center and radius.
        if (areaPointsBeans.size() > 0) {
            setInfo.setAreaPoints(areaPointsBeans);
        }

        // Saving takes two requests: store the fence, then set its state to 1. Only after both
        // succeed does the reload switch the screen to active mode. A non-zero result code shows
        // the server message. Transport errors show their message.
        ApiClient.setGeoFence(setInfo, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                BaseBean setResult = new Gson().fromJson(body, BaseBean.class);
                if (setResult.getResultCode() == 0) {
                    //改变电子围栏的状态
                    ApiClient.changeGeoFenceState(1, vin, new ApiCallback() {
                        @Override
                        public void onError(int code, String message) {
                            showToast(message);
                        }

                        @Override
                        public void onSuccess(String body) {
                            loadEnclosure();
                        }
                    });
                } else {
                    showToast(setResult.getResultMsg());
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
            }
        });
        // Runs right after the request is queued, without waiting for the reply, so the new shape
        // is framed immediately.
        zoomToBounds(points, 50);
    }

    /**
     * Scales a bitmap uniformly so its width becomes width. A 200×300 bitmap with width 100 gives
     * a scale of 0.5 and a 100×150 result. A null bitmap yields the app logo at its decoded size
     * instead.
     */
    public Bitmap scaleBitmap(Bitmap a, int width) {
        if (a == null) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_2);
        } else {
            // Caching the unscaled input means repeated calls with markerBitmap always scale from
            // the original size.
            markerBitmap = a;
            int aW = a.getWidth();
            int aH = a.getHeight();
            int targetW = width;
            float scaleW = (targetW * 1f) / aW;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleW, scaleW);
            return Bitmap.createBitmap(a, 0, 0, aW, aH, matrix, true);
        }

    }

    /**
     * Opens a date-time picker limited to the next 365 days and writes the chosen hour into
     * selectedTimeView, after checking it against the other time field.
     */
    public void showTimePicker() {
        long dS = System.currentTimeMillis();
        // 60·60·24·365 is 31,536,000, which fits an int; the 1000L makes the final multiply long.
        long dE = dS + 60 * 60 * 24 * 365 * 1000L;
        PickerOptions.Builder builder = PickerDialogs.createPickerOptions(context);
        builder.setTitle("请选择时间");
        builder.setTextSize(30);
        PickerOptions picker = builder.build();

        PickerDialogs.showDateTimePicker(context, null, 4, dS, dE, picker, new DateSelectListener() {
            @Override
            public void onSelect(DatePicker datePicker) {
                Calendar calendar = Calendar.getInstance();
                // Minutes, seconds and milliseconds are zeroed, so the value is a whole hour,
                // matching what the text fields show.
                calendar.set(datePicker.getSelectedYear(), datePicker.getSelectedMonth(), datePicker.getSelectedDay(), datePicker.getSelectedHour(), 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                long seconds = calendar.getTimeInMillis();
                // selectedTimeView must be one of the two fields. The new end must be after the
                // start, and the new start before the end; equal times are rejected.
                if (selectedTimeView.equals(endTimeText)) {
                    try {
                        // The other field is parsed with dateTimeFormat although it is written
                        // with hourFormat. When parsing throws, the exception is printed, the
                        // check is skipped and the new time is shown.
                        if (seconds <= dateTimeFormat.parse(startTimeText.getText().toString()).getTime()) {
                            showToast("结束时间不可以早于开始时间！");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (selectedTimeView.equals(startTimeText)) {
                    try {
                        if (dateTimeFormat.parse(endTimeText.getText().toString()).getTime() <= seconds) {
                            showToast("结开始时间不可晚于束时间！");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // hourFormat.format receives the long directly; DateFormat.format(Object) accepts
                // a Number as epoch milliseconds.
                selectedTimeView.setText(hourFormat.format(seconds));
            }
        });
    }

    /**
     * Fetches the car position and centers the map on it. It returns at once when a center already
     * exists, so a point chosen by the user is not replaced. onLatLng clears centerPoint first to
     * force a reset to the car.
     */
    public void loadCarLocation() {
        if (centerPoint != null) {
            return;
        }
        VehicleApi.getInstance(this).getCarLocation(vin, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                CarLocBean carLocBean = new Gson().fromJson(body, CarLocBean.class);
                if (carLocBean != null) {
                    if (carLocBean.getResultCode() == 0) {
                        // A known location name clears the text, and the reverse geocode below
                        // fills in the address. Without a name, a no-location message is shown
                        // until the geocode answers.
                        if (carLocBean.getData().getLocationName() != null) {
                            addressText.setText("");
                        } else {
                            addressText.setText("暂无车辆定位");
                        }
                        // The center is set only if it is still empty, because a PoiEvent may have
                        // arrived while the request ran. carPoint always follows the car.
                        if (centerPoint == null) {
                            centerPoint = new LatLng(carLocBean.getData().getLatitude(), carLocBean.getData().getLongitude());
                        }
                        carPoint = new LatLng(carLocBean.getData().getLatitude(), carLocBean.getData().getLongitude());
                        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
                        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                                    return;
                                }
                                addressText.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                            }

                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                            }
                        });
                        // Reverse-geocodes the fence center within 200 m using AMap coordinates.
                        // The result arrives later in onRegeocodeSearched.
                        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(centerPoint.latitude, centerPoint.longitude), 200, GeocodeSearch.AMAP));
                        // Without an icon url, the camera moves to zoom 17 and a default marker is
                        // added at once. With one, both wait until the bitmap has loaded.
                        if (TextUtils.isEmpty(url)) {
                            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
                            mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(17));
                            mapView.getMap().addMarker(new MarkerOptions().position(centerPoint));
                        } else {
                            ActivityInitializer.instance.loadBitmap(url, new BitmapCallback() {
                                @Override
                                public void onSuccess(Bitmap body) {
                                    mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
                                    mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(17));
                                    mapView.getMap().addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(body, 100))).position(centerPoint));
                                }

                                @Override
                                public void onError(int code, String message) {

                                }
                            });
                        }
                    } else {
                        addressText.setText("暂无车辆定位");
                    }
                } else {
                    addressText.setText("暂无车辆定位");
                }

                AppLog.json(body);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Rebuilds the fence preview from the current center, radius bar, type and side-count bar.
     * Both seek bars, a type pick and a new center call it. It does nothing until a center is
     * known.
     */
    public void redrawArea() {
        if (centerPoint == null) {
            return;
        }
        radiusSeekBar.getLeftSeekBar().getProgress();
        // Same scaling as saveEnclosure: progress in km, times 70, divided by 10000 for degrees,
        // and sepX/70 × 1000 for circle meters.
        int sepX = (int) radiusSeekBar.getLeftSeekBar().getProgress();
        sepX = sepX * 70;
        List<LatLng> points = computePolygonPoints(centerPoint, sepX / 10000f, sepX / 10000f);

        // The map is cleared only when a shape was drawn before; map.clear removes every overlay,
        // so the car marker is added again here.
        if ((cPolygon != null || cCircle != null)) {
            mapView.getMap().clear();
            // Without an icon url, the camera follows the car; with one, it moves to the fence
            // center.
            if (TextUtils.isEmpty(url)) {
                mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(carPoint));
                mapView.getMap().addMarker(new MarkerOptions().position(carPoint));
            } else {
                if (markerBitmap != null) {
                    mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
                    mapView.getMap().addMarker(new MarkerOptions().
                            icon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(markerBitmap, 100))).position(carPoint));
                } else {
                    ActivityInitializer.instance.loadBitmap(url, new BitmapCallback() {
                        @Override
                        public void onError(int code, String message) {

                        }

                        @Override
                        public void onSuccess(Bitmap body) {
                            mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(centerPoint));
                            mapView.getMap().addMarker(new MarkerOptions().
                                    icon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(body, 100))).position(carPoint));
                        }
                    });
                }
            }
        }
        // Adds the new shape after the clear above, so only one fence preview is on the map.
        if (points.size() > 1) {
            cPolygon = mapView.getMap().addPolygon(new PolygonOptions().
                    addAll(points).fillColor(0x4daac4ff).strokeColor(0xffacacac).strokeWidth(5));
        } else {
            cCircle = mapView.getMap().addCircle(new CircleOptions().
                    center(centerPoint).
                    radius((sepX / 70) * 1000).fillColor(0x4daac4ff).strokeColor(0xffacacac)
                    .strokeWidth(5));
        }
        // A short delay is enough here because the shape was just added, and for a circle cCircle
        // already holds it.
        zoomToBounds(points, 50);
    }

    /**
     * Sets up the title action, reads the vehicle and intent extras, registers for PoiEvent,
     * starts both loads and wires the controls. loadEnclosure runs asynchronously, so when its
     * reply arrives it replaces the button listener set below.
     */
    @Override
    public void initData() {
        showEmptyStateWithActions("电子围栏", "触发记录", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CarEnclosureListActivity.class);
            }
        });
        // The user's default vehicle id keys every fence and location request on this screen.
        vin = UserSession.getUser(this).getDefaultVin();
        // The intent gives an optional marker icon url under "url" and an initial address text
        // under "adds".
        url = getIntent().getStringExtra("url");
        String address = getIntent().getStringExtra("adds");
        if (!TextUtils.isEmpty(address)) {
            addressText.setText(address);
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        optionPicker = new ConfirmDialog(this);
        loadEnclosure();
        radiusSeekBar.setIndicatorTextDecimalFormat("0");
        radiusSeekBar.setIndicatorTextStringFormat("%s km");
        startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time edits are ignored until the fence reply has arrived and while the fence is
                // active.
                if (infos != null) {
                    if (infos.getData() != null && infos.getData().getOption() == 1) {
                        return;
                    }
                    selectedTimeView = startTimeText;
                    showTimePicker();
                }
            }
        });
        // Dragging the radius bar redraws the preview on every change, including changes that are
        // not from the user.
        radiusSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                redrawArea();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // Opens the point picker with the same guards as the time fields. The chosen point returns
        // through onLatLng.
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infos != null) {
                    if (infos.getData() != null && infos.getData().getOption() == 1) {
                        return;
                    }
                    openActivity(SetContentPoiActivity.class);
                }
            }
        });
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infos != null) {
                    if (infos.getData() != null && infos.getData().getOption() == 1) {
                        return;
                    }
                    selectedTimeView = endTimeText;
                    showTimePicker();
                }
            }
        });
        // Default action until loadEnclosure sets the mode-specific listener.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEnclosure();
            }
        });
        findViewById(R.id.typeBtnA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel entry takes index 0 and the type items follow, so the array holds one
                // more entry than typeItems. Before the types have loaded, only cancel is shown.
                ActionSheetItem[] items = new ActionSheetItem[typeItems.size() + 1];
                items[0] = cancelItem;
                for (int i = 0; i < typeItems.size(); i++) {
                    items[i + 1] = typeItems.get(i);
                }
                optionPicker.showItems("请选择", true, items);
            }
        });
        // This bar's value is the polygon rotation in radians, read by computePolygonPoints, so
        // every change redraws the preview.
        sideCountSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                AppLog.debug("leftValue=" + leftValue + ",rightValue=" + rightValue);
                redrawArea();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // Called after loadEnclosure has started. The two requests answer in any order, and each
        // draws only what its own data allows.
        loadCarLocation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive the Activity lifecycle calls, and mapView has to be non-null
        // by the time super.onCreate returns.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered before the map is destroyed, so no PoiEvent reaches a destroyed map
        // afterwards.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
    }

    /**
     * Delivered on the main thread, so the view and map calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLatLng(PoiEvent event) {
        // A null point means "use the car again": clearing the center lets loadCarLocation pass
        // its guard and reset to the car.
        if (event.mLatLng == null) {
            centerPoint = null;
            loadCarLocation();
            return;
        }
        // The new center is used right away by redrawArea; the address text updates later when the
        // reverse geocode answers.
        centerPoint = event.mLatLng;
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                addressText.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(event.mLatLng.latitude, event.mLatLng.longitude), 200, GeocodeSearch.AMAP));
        // Redraws around the new center before the camera moves there.
        redrawArea();
        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(event.mLatLng));
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Forwards the saved state so the map view can restore itself on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
