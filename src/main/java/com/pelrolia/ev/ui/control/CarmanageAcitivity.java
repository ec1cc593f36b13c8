/*
 * Shows the status screen for the user's current car: mileage figures, door and window state, and
 * a scan line that sweeps across the screen while data loads. initData reads the current car,
 * sends requestCarStatus, builds the sweep animator and the list adapter, and registers for bus
 * events. requestCarStatus chains two calls. The first returns mileage and raw part states, and
 * the second returns which parts the car reports. The merged CarWindowBean then goes to
 * CarWindowInfo, which fills statsList and the door and window indicators and stops the sweep. The
 * update view's start callback repeats the request, and an UpdataCarStats event reruns initData.
 */
package com.pelrolia.ev.ui.control;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CarInfoV2;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.CarStatsBean;
import com.pelrolia.ev.model.CarWindowBean;
import com.pelrolia.ev.model.UpdataCarStats;
import com.pelrolia.ev.ui.control.adapter.CarStatsAdapter;
import com.pelrolia.ev.ui.view.UpDateTv;

import braderia.net.api.VehicleApi;
import app.nav.ImageLoader2;
import app.nav.ToastUtil;
import app.nav.UserSession;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class CarmanageAcitivity extends CheryBaseActivity {
    public CarStatsAdapter statsAdapter;
    @HiView(R.id.image_top)
    public ImageView overlookImage;
    @HiView(R.id.text_lc)
    public TextView totalMileageText;
    @HiView(R.id.text_ckgly)
    public TextView maintainMileageText;
    @HiView(R.id.text_city)
    public UpDateTv updateTimeView;
    @HiView(R.id.tv_remain_mileage)
    public TextView remainMileageText;
    @HiView(R.id.car_status_recyclerview)
    public RecyclerView statsRecyclerView;
    @HiView(R.id.line_door)
    public TextView doorStatusText;
    @HiView(R.id.line_window)
    public TextView windowStatusText;
    @HiView(R.id.image_scan_line)
    public ImageView scanLineImage;
    /**
     * Holds rows for the open parts only; it is cleared and refilled on each CarWindowInfo call
     * and handed to statsAdapter.
     */
    public List<CarStatsBean> statsList = new ArrayList<>();
    /**
     * End value of the sweep in pixels: the display width plus 100 dp. For example, a 1080 px
     * display at density 3 gives 1080 + 300 = 1380.
     */
    public int screenWidth;
    /**
     * Created in initData and cancelled by CarWindowInfo and by each error callback of
     * requestCarStatus; its cancel listener hides the scan line.
     */
    public ValueAnimator sweepAnimator;
    /**
     * The current car from UserSession; initData stops before any request when it is null, so
     * requestCarStatus can assume it is set.
     */
    public CarList.DataBean carData;

    /**
     * Receives CarWindowBean events on the main thread and is also called directly once the second
     * status request succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CarWindowInfo(CarWindowBean carWindowBean) {
        // Only the exact string "1" marks a part as open; any other value, including null, leaves
        // it out of the list and counts it as closed.
        statsList.clear();
        // allClose tracks only the four side windows and allDoorClose only the four doors; the
        // trunk and sunroof add rows but never change either flag.
        boolean allClose = true;
        boolean allDoorClose = true;
        if ("1".equals(carWindowBean.getFlDoor())) {
            allDoorClose = false;
            statsList.add(new CarStatsBean("左前车门", "打开"));
        }
        if ("1".equals(carWindowBean.getFrDoor())) {
            allDoorClose = false;
            statsList.add(new CarStatsBean("右前车门", "打开"));
        }
        if ("1".equals(carWindowBean.getBlDoor())) {
            allDoorClose = false;
            statsList.add(new CarStatsBean("左后车门", "打开"));
        }

        if ("1".equals(carWindowBean.getBrDoor())) {
            allDoorClose = false;
            statsList.add(new CarStatsBean("右后车门", "打开"));
        }
        if ("1".equals(carWindowBean.getTrunk())) {
            statsList.add(new CarStatsBean("后备箱", "打开"));
        }
        if ("1".equals(carWindowBean.getFlwindow())) {
            allClose = false;
            statsList.add(new CarStatsBean("左前窗", "打开"));
        }
        if ("1".equals(carWindowBean.getFrwindow())) {
            allClose = false;
            statsList.add(new CarStatsBean("右前窗", "打开"));
        }
        if ("1".equals(carWindowBean.getBlwindow())) {
            allClose = false;
            statsList.add(new CarStatsBean("左后窗", "打开"));
        }
        if ("1".equals(carWindowBean.getBrwindow())) {
            allClose = false;
            statsList.add(new CarStatsBean("右后窗", "打开"));
        }
        if ("1".equals(carWindowBean.getSunroof())) {
            statsList.add(new CarStatsBean("天窗", "打开"));
        }
        findViewById(R.id.imageView_window).setVisibility(View.GONE);
        // When every window is closed, a text label replaces the overlay image; otherwise the
        // overlay shows and the label is hidden. The doors below follow the same pattern.
        if (allClose) {
            findViewById(R.id.imageView_window).setVisibility(View.GONE);
            findViewById(R.id.imageView_windown_above).setVisibility(View.GONE);
            windowStatusText.setVisibility(View.VISIBLE);
            windowStatusText.setText("关闭");
            windowStatusText.setTextColor(Color.parseColor("#12CB67"));
        } else {
            findViewById(R.id.imageView_window).setVisibility(View.GONE);
            findViewById(R.id.imageView_windown_above).setVisibility(View.VISIBLE);
            windowStatusText.setVisibility(View.GONE);
        }
        if (allDoorClose) {
            findViewById(R.id.image_door).setVisibility(View.GONE);
            findViewById(R.id.imageView_door_above).setVisibility(View.GONE);
            doorStatusText.setVisibility(View.VISIBLE);
            doorStatusText.setTextColor(Color.parseColor("#12CB67"));
            doorStatusText.setText("关闭");
        } else {
            findViewById(R.id.image_door).setVisibility(View.GONE);
            findViewById(R.id.imageView_door_above).setVisibility(View.VISIBLE);
            doorStatusText.setVisibility(View.GONE);
        }
        // Status has arrived, so the sweep stops here, and the cancel listener hides the scan
        // line.
        sweepAnimator.cancel();
        // Example: driver door "1" and sunroof "1" give two rows, allDoorClose false and allClose
        // true, so the door overlay and the list appear while the window label reads closed.
        if (statsList.size() > 0) {
            statsRecyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.view_line4).setVisibility(View.VISIBLE);
        } else {
            statsRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.view_line4).setVisibility(View.GONE);
        }
        // setBeans is given statsList itself, the same list that the next call clears and refills.
        statsAdapter.setBeans(statsList);
        statsAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_carmanage;
    }

    /**
     * Starts the two-step status fetch for carData's VIN. It needs carData set, and it needs
     * sweepAnimator, statsAdapter and the bound views ready by the time replies arrive; initData
     * creates all of these.
     */
    public final void requestCarStatus() {
        carData.getModelName().contains("S61EV");
        carData.getModelName().contains("S51EV");
        VehicleApi.getInstance(this).getCarInfo(getCurrentUser().getPhoneNum(), carData.getVin(), "", 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Rotation on the update view stops on any successful reply, before the result
                // code is checked.
                updateTimeView.stopRotation();
                CarStats carStats = new Gson().fromJson(response, CarStats.class);
                // Only result code 0 fills the screen; each mileage is shown as the reported value
                // divided by 10.
                if (carStats.getResultCode() == 0) {
                    remainMileageText.setText((carStats.getData().getRemainMileage() / 10) + " ");
                    updateTimeView.setText(dateTimeFormat.format(new Date()));
                    totalMileageText.setText((carStats.getData().getTotalMileage() / 10) + " ");
                    maintainMileageText.setText((carStats.getData().getMaintainMileage() / 10) + " ");
                    // S51EV models stop the scan animation right after the first response
                    boolean keepAnimating = !carData.getModelName().contains("S51EV");
                    // The second call reports which parts this car supports; each state of 1 or
                    // more decides which first-response fields are copied into the bean.
                    VehicleApi.getInstance(contextOf(CarmanageAcitivity.this)).getCarInfoV2(carData.getVin(), new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            sweepAnimator.cancel();
                            ToastUtil.showToast(context, errorMessage, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String response) {
                            CarInfoV2 carInfo = new Gson().fromJson(response, CarInfoV2.class);
                            if (carInfo.getResultCode() == 0) {
                                CarWindowBean carWindowBean = new CarWindowBean();
                                // Any supported door reveals both door layouts. The copied value
                                // is turned into a string so that CarWindowInfo can compare it
                                // with "1".
                                if (carInfo.getData().getFrontRightDoorState() >= 1) {
                                    findViewById(R.id.car_info_layout).setVisibility(View.VISIBLE);
                                    findViewById(R.id.car_info_layout2).setVisibility(View.VISIBLE);
                                    carWindowBean.setFrDoor("" + carStats.getData().getDoorPassenger());
                                }
                                if (carInfo.getData().getFrontLeftDoorState() >= 1) {
                                    findViewById(R.id.car_info_layout).setVisibility(View.VISIBLE);
                                    findViewById(R.id.car_info_layout2).setVisibility(View.VISIBLE);
                                    carWindowBean.setFlDoor("" + carStats.getData().getDoorDriver());
                                }
                                if (carInfo.getData().getRearLeftDoorState() >= 1) {
                                    findViewById(R.id.car_info_layout).setVisibility(View.VISIBLE);
                                    findViewById(R.id.car_info_layout2).setVisibility(View.VISIBLE);
                                    carWindowBean.setBlDoor("" + carStats.getData().getDoorRL());
                                }
                                if (carInfo.getData().getRearRightDoorState() >= 1) {
                                    findViewById(R.id.car_info_layout).setVisibility(View.VISIBLE);
                                    findViewById(R.id.car_info_layout2).setVisibility(View.VISIBLE);
                                    carWindowBean.setBrDoor("" + carStats.getData().getDoorRR());
                                }
                                // Window support copies all four glass values at once and reveals
                                // only the window layout.
                                if (carInfo.getData().getCarWindowState() >= 1) {
                                    findViewById(R.id.car_info_layout1).setVisibility(View.VISIBLE);
                                    carWindowBean.setFlwindow("" + carStats.getData().getGlassDriver());
                                    carWindowBean.setFrwindow("" + carStats.getData().getGlassPassenger());
                                    carWindowBean.setBlwindow("" + carStats.getData().getGlassRL());
                                    carWindowBean.setBrwindow("" + carStats.getData().getGlassRR());
                                }
                                if (carInfo.getData().getSkylightStateForApp() >= 1) {
                                    carWindowBean.setSunroof("" + carStats.getData().getSunroof());
                                }
                                if (carInfo.getData().getElectricTailGateState() >= 1) {
                                    carWindowBean.setTrunk("" + carStats.getData().getLiftGate());
                                }
                                // This is checked after the tailgate state, so when both are
                                // supported, the lock value overwrites the tailgate value in the
                                // trunk field.
                                if (carInfo.getData().getElectricTailGateLockState() >= 1) {
                                    carWindowBean.setTrunk("" + carStats.getData().getLiftGateLock());
                                }
                                // Calls the subscriber method directly rather than posting an
                                // event.
                                CarWindowInfo(carWindowBean);
                            }
                        }
                    });
                    // For other models the scan ends only when CarWindowInfo runs after the second
                    // response, or when that request fails.
                    if (!keepAnimating) {
                        sweepAnimator.cancel();
                    }
                }
                // Logs every successful raw response, whatever its result code.
                AppLog.e(response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed first request stops the rotation and the sweep and shows the message;
                // no part state is changed.
                AppLog.e(errorMessage);
                updateTimeView.stopRotation();
                sweepAnimator.cancel();
                ToastUtil.showToast(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Can run more than once, since onUpdataCarStats calls it again. Each run sends a new request,
     * sets the update listener again, and builds a new animator and adapter.
     */
    @Override
    public void initData() {
        showEmptyState("车辆状态", null);
        carData = UserSession.getCurrentCar(this);
        // Without a current car nothing else is set up: no request, no bus registration, no
        // animator.
        if (carData == null) {
            return;
        }
        requestCarStatus();
        // The isRegistered check avoids a second registration when initData reruns.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.vehicle_endurance_group).setVisibility(carData.shouldDisplayEndurance ? View.VISIBLE : View.GONE);

        ImageLoader2.load(this, carData.getImgOverlook(), overlookImage);
        // The start callback puts the door and window placeholder images back, hides both labels
        // and overlays, restarts the sweep and sends a new status request through reloadCarStats.
        updateTimeView.setOnUpdate(new UpDateTv.UpdateListener() {
            @Override
            public void start() {
                findViewById(R.id.image_door).setVisibility(View.VISIBLE);
                findViewById(R.id.imageView_window).setVisibility(View.VISIBLE);
                doorStatusText.setVisibility(View.GONE);
                windowStatusText.setVisibility(View.GONE);
                findViewById(R.id.imageView_windown_above).setVisibility(View.GONE);
                findViewById(R.id.imageView_door_above).setVisibility(View.GONE);
                sweepAnimator.start();
                reloadCarStats(CarmanageAcitivity.this);
            }
        });

        updateTimeView.setText(dateTimeFormat.format(new Date()));
        // screenWidth is assigned inside the ofInt argument, so the field and the animator's end
        // value are the same number.
        sweepAnimator = ValueAnimator.ofInt(0, screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() + DensityUtils.dpToPx(this, 100.0F));
        // Each pass takes 3 seconds and repeats up to 1000 times, so unless it is cancelled by a
        // reply or an error, the sweep runs for up to about 3000 seconds.
        sweepAnimator.setDuration(3000);
        sweepAnimator.setRepeatCount(1000);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                // The animated value becomes the scan line's left margin; the cast requires the
                // scan line's parent to be a ConstraintLayout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scanLineImage.getLayoutParams();
                layoutParams.leftMargin = value;
                scanLineImage.setLayoutParams(layoutParams);
            }
        });
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                scanLineImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                scanLineImage.setVisibility(View.GONE);
            }

            // Both cancel and end hide the scan line, so any cancel() call removes it from view.
            @Override
            public void onAnimationCancel(Animator animator) {
                scanLineImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Starts the sweep now so that it runs while the request sent above is pending.
        sweepAnimator.start();
        statsAdapter = new CarStatsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        statsRecyclerView.setLayoutManager(linearLayoutManager);
        statsRecyclerView.setAdapter(statsAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An UpdataCarStats event reruns the whole initData setup, including a fresh request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataCarStats(UpdataCarStats updataCarStats) {
        initData();
    }

    /**
     * Static helpers that forward to the activity's context field and to requestCarStatus, for use
     * from the anonymous callbacks.
     */
    public static Context contextOf(CarmanageAcitivity carmanageAcitivity) {
        return carmanageAcitivity.context;
    }

    public static void reloadCarStats(CarmanageAcitivity carmanageAcitivity) {
        carmanageAcitivity.requestCarStatus();
    }
}
