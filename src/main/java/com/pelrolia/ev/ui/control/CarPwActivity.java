/*
 * Runs the charging screen for the current car. It loads vehicle state and any scheduled charge,
 * then shows the remaining mileage, the charge level as a text and a bar, the plug state and a
 * pulsing charging animation. It also sends two commands: "2" with "00" from the stop button, and
 * "3" with a compact timestamp from the schedule picker and from the cancel dialog. When the car
 * has authorization enabled, the command is parked in pendingCommand/pendingParam while
 * ControlPasswordSetActivity collects a password, and onActivityResult sends it. Replies arrive
 * once from the API call and again later as ControlResult events on the EventBus. The static
 * carStats and lastStatsTime are shared by all instances and limit refreshes to one every 20
 * seconds.
 */
package com.pelrolia.ev.ui.control;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.lib.ut.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CMDResult;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.ControlResult;
import com.pelrolia.ev.model.ControolViewStat;
import com.pelrolia.ev.model.PwReslut;
import com.pelrolia.ev.model.UpTimeTvBean;
import com.pelrolia.ev.model.UpdataCarStats;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.push.CheryJPushMessageReceiver;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.pelrolia.ev.ui.view.CarControolItemView;
import com.pelrolia.ev.ui.view.UpDateTv;

import java.util.Calendar;
import java.util.Date;

import com.wheelpicker.DatePicker;
import app.picker.DateSelectListener;
import app.picker.PickerOptions;
import braderia.net.api.VehicleApi;
import app.config.callback.ConfigListener;
import app.nav.CarActionManager;
import app.nav.ImageLoader2;
import app.nav.UserSession;
import app.ui.dialog.PickerDialogs;
import app.dialog.TwoButtonDialog;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 充电
 */
public class CarPwActivity extends CheryBaseActivity implements ConfigListener {
    /**
     * Static vehicle state, shared across instances. Only a successful parse with non-null data in
     * loadCarStats replaces it, and the stop paths write charge status 0 into it locally.
     */
    public static CarStats carStats;
    /**
     * Milliseconds of the last successful parse. At -1 the test "lastStatsTime < now - 20000" is
     * always true, so the first check always refreshes.
     */
    public static long lastStatsTime = -1;
    /**
     * At most one animator is active. startPulseAnimation cancels the previous one before creating
     * a new one.
     */
    public ValueAnimator pulseAnimator;
    @HiView(R.id.chargeImageView)
    public ImageView chargeImageView;
    @HiView(R.id.chargeBarLeft)
    public ImageView chargeBarLeft;
    @HiView(R.id.chargeBarRight)
    public ImageView chargeBarRight;
    @HiView(R.id.pulse_icon)
    public ImageView pulseIcon;
    @HiView(R.id.carIcon)
    public ImageView carIcon;
    @HiView(R.id.mileageText)
    public TextView mileageText;
    @HiView(R.id.socText)
    public TextView socText;
    @HiView(R.id.orderTimeText)
    public TextView orderTimeText;
    @HiView(R.id.chargeStartText)
    public TextView chargeStartText;
    @HiView(R.id.chargeSpotText)
    public TextView chargeSpotText;
    @HiView(R.id.updateTimeView)
    public UpDateTv updateTimeView;
    @HiView(R.id.stopButton)
    public Button stopButton;
    /**
     * The picker's initial value. It is created on first use and then overwritten with each
     * selection, so the picker reopens at the last chosen time.
     */
    public Date scheduledTime;
    public TwoButtonDialog dialog;
    /**
     * Set from UserSession in initData. Its isIsOpenAuth flag decides whether a command goes
     * straight out or waits for the password screen.
     */
    public CarList.DataBean selectedCar;
    /**
     * Holds the command waiting for a password. It is cleared to empty strings on any successful
     * API reply, whatever the result code.
     */
    public String pendingCommand, pendingParam;
    public boolean timeSet;

    /**
     * @param pwd 控制密码，可能为空
     */
    public void sendControlCommand(String command, String param, String pwd) {
        // The phone number and VIN sent come from the logged-in user's default VIN, not from
        // selectedCar. With no user, nothing is sent and no loading is started.
        UserClass.DataBean.UserBean userBean = getCurrentUser();
        if (userBean == null) {
            ToastUtils.showShort(R.string.car_pw_toast);
            return;
        }
        VehicleApi.getInstance(CarPwActivity.this).sendCmd(command, param, userBean.getPhoneNum(), userBean.getDefaultVin(), pwd, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String errorMsg) {
                // On a transport error the pending toggle item is switched back off, and a
                // ControolViewStat(false, ...) is posted so that listening views can reset for
                // this command.
                if (CarControolItemView.pendingView != null)
                    CarControolItemView.pendingView.toggleOff();
                hideLoading();
                EventBus.getDefault().post(new ControolViewStat(false, command, null));
            }

            @Override
            public void onSuccess(String response) {
                // Clearing happens before parsing. Even a rejected or unparseable reply ends the
                // parked command, so cmdPush's stop branch no longer matches afterwards.
                pendingCommand = pendingParam = "";
                CMDResult cmdResult = (new Gson()).fromJson(response, CMDResult.class);
                if (cmdResult == null) return;
                if (cmdResult.getResultCode() == 0) {
                    // When a stop is accepted, the local state updates at once. Cancelling the
                    // pulse fires its cancel listener, which restores the idle layout without
                    // waiting for a refresh.
                    if ("2".equals(command)) {
                        carStats.getData().setChargeStatus(0);
                        stopButton.setVisibility(View.GONE);
                        if (pulseAnimator != null) {
                            pulseAnimator.cancel();
                        }
                    }

                    // The pending item is switched off and released, so a later error does not
                    // toggle it again.
                    if (CarControolItemView.pendingView != null) {
                        CarControolItemView.pendingView.toggleOff();
                        CarControolItemView.pendingView = null;
                    }
                    hideLoading();
                    // A schedule request shows loading again after the hide. It stays up until
                    // cmdPush receives the pushed result and hides it.
                    if ("3".equals(command))
                        startLoading();
                    // Passes the returned control id and online status to the push receiver.
                    CheryJPushMessageReceiver.addControlId(cmdResult.getData().getControlId(), cmdResult.getData().getOnlineStatus());
                } else {
                    if (CarControolItemView.pendingView != null)
                        CarControolItemView.pendingView.toggleOff();
                    showToast(cmdResult.getResultMsg());
                    hideLoading();
                    EventBus.getDefault().post(new ControolViewStat(false, command, null));
                }
            }
        });
        // Loading starts after the request is issued. The direct paths call startLoading before
        // calling this method as well, so it runs twice for them.
        startLoading();
    }

    /**
     * Centres the confirmation dialog and fixes its width at 330dp converted to pixels. It reads
     * dialog's window, so it is called only after dialog.show() in the cancel flow.
     */
    public final void adjustDialogWindow() {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtils.dp2px(this, 330);
        dialog.getWindow().setAttributes(lp);
    }

    public void showAppointmentPicker() {
        if (scheduledTime == null)
            scheduledTime = new Date();
        // The earliest selectable time is two minutes from now (120 × 1000 ms).
        long minTime = System.currentTimeMillis() + 1000 * 120;
        Calendar nowTm = Calendar.getInstance();
        int nowYear = nowTm.get(Calendar.YEAR);
        PickerOptions.Builder pb = PickerDialogs.createPickerOptions(context);
        pb.setTitle("请选择预约充电时间");
        pb.setTextSize(60);
        PickerOptions options = pb.build();
        // The latest selectable time is 23:59:29 on 31 December of the current year. Opened in
        // March, the picker allows dates up to that year's end and no further.
        nowTm.set(nowYear, Calendar.DECEMBER, 31, 23, 59, 29);
        PickerDialogs.showDateTimePicker(context, scheduledTime, 4, minTime, nowTm.getTimeInMillis(), options, new DateSelectListener() {
            @Override
            public void onSelect(DatePicker picker) {
                // The shared Date is updated in place, so the next call to showAppointmentPicker
                // starts from this choice.
                scheduledTime.setTime(picker.getTime());
                timeSet = true;
                Date d = new Date(picker.getTime());
                // With authorization, the command and its formatted time are parked and sent only
                // once the password screen returns, through onActivityResult.
                if (selectedCar.isIsOpenAuth()) {
                    pendingCommand = "3";
                    pendingParam = compactDateTimeFormat.format(d);
                    ControlPasswordSetActivity.startFromActivity(2, CarPwActivity.this);
                } else {
                    startLoading();
                    sendControlCommand("3", compactDateTimeFormat.format(d), "");
                }
            }
        });
    }

    public void startPulseAnimation() {
        // Cancelling the old animator first runs its cancel and end listeners, which restore the
        // idle layout. The new animator's start listener then shows the charging layout again.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        // Keyframes run from 1.0 to 1.2 to 1.0, so each cycle grows the icon 20% and returns to
        // normal size.
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f);
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaledValue = (float) animation.getAnimatedValue();
                pulseIcon.setScaleX(scaledValue);
                pulseIcon.setScaleY(scaledValue);
            }
        });
        pulseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Starting shows the charging-state and stop-charge views and hides the entry that
                // opens the schedule picker.
                findViewById(R.id.mLayoutChargingState).setVisibility(View.VISIBLE);
                findViewById(R.id.mLayoutStopCharge).setVisibility(View.VISIBLE);
                findViewById(R.id.ivStopCharge).setVisibility(View.VISIBLE);
                findViewById(R.id.mLayoutToCharge).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                findViewById(R.id.mLayoutChargingState).setVisibility(View.GONE);
                findViewById(R.id.mLayoutStopCharge).setVisibility(View.GONE);
                findViewById(R.id.ivStopCharge).setVisibility(View.GONE);
                findViewById(R.id.mLayoutToCharge).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel restores the same idle layout as an end. Every stop path relies on
                // cancel() to switch the screen back.
                findViewById(R.id.mLayoutChargingState).setVisibility(View.GONE);
                findViewById(R.id.mLayoutStopCharge).setVisibility(View.GONE);
                findViewById(R.id.ivStopCharge).setVisibility(View.GONE);
                findViewById(R.id.mLayoutToCharge).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each cycle runs 1.0 to 1.2 to 1.0 scale over 1 second. It repeats until cancelled, so
        // the idle layout returns only when charging is no longer shown.
        pulseAnimator.setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cmdPush(ControlResult result) {
        if (result != null) {
            // The stop result applies only while a password-gated stop is still parked as "2" and
            // the push reports "2". In that case it clears charging locally, just as an accepted
            // stop reply does.
            if ("2".equals(pendingCommand) && "2".equals(result.getResult())) {
                stopButton.setVisibility(View.GONE);
                if (pulseAnimator != null) {
                    pulseAnimator.cancel();
                }
                carStats.getData().setChargeStatus(0);
            } else if (isLoading()) {
                showToast(result.getMessage());
            }
            hideLoading();

            // The schedule list is re-fetched after every push, so a new or cancelled schedule
            // appears. The handling matches the second request in loadCarStats.
            VehicleApi.getInstance(CarPwActivity.this).getChargeList(selectedCar.getVin(), new ApiCallbacks.ApiCallback() {
                @Override
                public void onError(int code, String errorMsg) {
                }

                @Override
                public void onSuccess(String response) {
                    PwReslut pwResult = (new Gson()).fromJson(response, PwReslut.class);
                    if (pwResult == null || pwResult.getResultCode() != 0) {
                        return;
                    }

                    if (pwResult.getData() == null) {
                        findViewById(R.id.sorryTextView).setVisibility(View.VISIBLE);
                        findViewById(R.id.orderLayout).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.sorryTextView).setVisibility(View.GONE);
                        findViewById(R.id.orderLayout).setVisibility(View.VISIBLE);
                        orderTimeText.setText(dateTimeFormat.format(new Date(pwResult.getData().getOrderTime())));
                    }
                }
            });
        } else {
            loadCarStats();
        }
        hideLoading();
    }

    public final void loadCarStats() {
        // Issues two independent requests, one for vehicle state and one for the schedule list.
        // Their callbacks can finish in either order, and neither depends on the other.
        UserClass.DataBean.UserBean userBean = getCurrentUser();
        if (userBean == null) {
            ToastUtils.showShort(R.string.car_pw_toast);
            return;
        }
        //刷新实际数据
        VehicleApi.getInstance(CarPwActivity.this).getCarInfo(userBean.getPhoneNum(), selectedCar.getVin(), "", 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int code, String errorMsg) {
                AppLog.e(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                // The refresh indicator stops on any successful response, before the body is
                // checked.
                updateTimeView.stopRotation();
                // 解析新数据并记录解析时间
                CarStats fresh = (new Gson()).fromJson(response, CarStats.class);
                // A body that cannot be parsed, or one without data, leaves the previous carStats
                // and lastStatsTime unchanged.
                if (fresh == null || fresh.getData() == null) {
                    return;
                }
                carStats = fresh;
                // The time is recorded even when the result code is non-zero, so a rejected
                // refresh still counts toward the 20-second limit.
                lastStatsTime = System.currentTimeMillis();
                if (carStats.getResultCode() != 0) {

                } else {
                    // Remaining mileage is shown divided by 10.
                    mileageText.setText(carStats.getData().getRemainMileage() / 10 + " ");
                    updateTimeView.setText(dateTimeFormat.format(new Date(carStats.getData().getUpdateTime())));
                    // The formatted update time is posted to other subscribers, read back from the
                    // view's text.
                    EventBus.getDefault().post(new UpTimeTvBean(updateTimeView.timeView.getText().toString()));
                    // The charge level is scaled to a percentage and truncated. A value of 0.876
                    // becomes 87.6 and is shown as "87%".
                    socText.setText((int) (carStats.getData().getSoc() * 100.0) + "%");

                    updateChargeBar(carStats.getData().getSoc() * 100.0);
                    // A plug state of 0 shows the unplugged icon and text in grey. Any other value
                    // shows the plugged icon and text in teal.
                    if (carStats.getData().getChargeSpotsState() == 0) {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_car_pw_drawable);
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        chargeSpotText.setCompoundDrawables(drawable, null, null, null);
                        chargeSpotText.setText("未插枪");
                        chargeSpotText.setTextColor(Color.parseColor("#999999"));
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_car_pw_drawable_2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        //设置到控件的左边
                        chargeSpotText.setCompoundDrawables(drawable, null, null, null);
                        chargeSpotText.setText("已插枪");
                        chargeSpotText.setTextColor(Color.parseColor("#ff3bbecc"));
                    }
                    // Only a charge status of 1 counts as charging. It restarts the pulse, shows
                    // the stop button and shows the charge start time, and any other status
                    // cancels the pulse.
                    if (carStats.getData().getChargeStatus() == 1) {
                        startPulseAnimation();
                        stopButton.setVisibility(View.VISIBLE);
                        chargeStartText.setText(dateTimeFormat.format(new Date(carStats.getData().getStartChargeTime())));
                    } else {
                        stopButton.setVisibility(View.GONE);
                        if (pulseAnimator != null) {
                            pulseAnimator.cancel();
                        }
                    }
                }
                AppLog.e(response);
            }
        });

        VehicleApi.getInstance(CarPwActivity.this).getChargeList(selectedCar.getVin(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                PwReslut pwResult = (new Gson()).fromJson(response, PwReslut.class);
                if (pwResult == null || pwResult.getResultCode() != 0) {
                    return;
                }

                // A successful reply with no data means no schedule exists. The "sorry" text then
                // replaces the order layout.
                if (pwResult.getData() == null) {
                    findViewById(R.id.sorryTextView).setVisibility(View.VISIBLE);
                    findViewById(R.id.orderLayout).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.sorryTextView).setVisibility(View.GONE);
                    findViewById(R.id.orderLayout).setVisibility(View.VISIBLE);
                    orderTimeText.setText(dateTimeFormat.format(new Date(pwResult.getData().getOrderTime())));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    /**
     * Splits a weight total of 100 between the filled and empty halves of the bar. The filled part
     * gets at least 5, so a small charge stays visible. At 37.9 the split is 37 to 63. At 2 it is
     * 5 to 95. At 0 the filled part is hidden and the empty part keeps 95.
     */
    public void updateChargeBar(double soc) {
        int i = (int) soc;
        int weight = i;
        if (i == 0) {
            chargeBarLeft.setVisibility(View.GONE);
        } else {
            chargeBarLeft.setVisibility(View.VISIBLE);
        }
        if (weight < 5) {
            weight = 5;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chargeBarLeft.getLayoutParams();
        params.weight = weight;
        chargeBarLeft.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) chargeBarRight.getLayoutParams();
        params.weight = 100 - weight;
        chargeBarRight.setLayoutParams(params);
    }

    @Override
    public void initData() {
        showEmptyState("充电中心", null);
        // Without a current car, the method returns before the EventBus, the callback and the
        // listeners are set up.
        if ((selectedCar = UserSession.getCurrentCar(this)) == null) return;
        findViewById(R.id.chargeTimeView).setVisibility(selectedCar.shouldDisplayEndurance ? View.VISIBLE : View.INVISIBLE);

        // The register call is guarded, so it runs only once if initData runs again.
        if (!(EventBus.getDefault().isRegistered(this))) EventBus.getDefault().register(this);
        CarActionManager.getInstance().setCallback(this);
        ImageLoader2.loadImage(this, selectedCar.getImgCharge(), chargeImageView);
        updateTimeView.setOnUpdate(new UpDateTv.UpdateListener() {
            @Override
            public void start() {
                // A spin of the update view refreshes only if the last parse is more than 20
                // seconds old. At 12 seconds old, no request is made and the spin stops after one
                // second.
                if (lastStatsTime < System.currentTimeMillis() - 20000) {
                    loadCarStats();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateTimeView.stopRotation();
                        }
                    }, 1000);
                }
            }
        });

        // The first load ignores the 20-second limit.
        loadCarStats();
        if (selectedCar == null)
            return;
        carIcon.setColorFilter(Color.parseColor("#EEEEEE"));
        findViewById(R.id.mLayoutToCharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAppointmentPicker();
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading starts here only for a direct send. With authorization it starts when
                // the password result sends the command, and a reply hides it.
                if (selectedCar.isIsOpenAuth()) {
                    pendingCommand = "2";
                    pendingParam = "00";
                    ControlPasswordSetActivity.startFromActivity(2, CarPwActivity.this);
                } else {
                    // A direct stop leaves pendingCommand unset. cmdPush's stop branch therefore
                    // does not apply, and the local state changes only through the accepted reply.
                    startLoading();
                    sendControlCommand("2", "00", "");
                }
            }
        });

        findViewById(R.id.mTvCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click and kept in the field, so
                // adjustDialogWindow and the button handlers act on this one.
                dialog = new TwoButtonDialog(context);
                dialog.setTitleText("确认取消");
                dialog.setMessage("确定取消 " + orderTimeText.getText().toString() + " 的预约充电计划？");
                // The negative button confirms the cancellation. The positive button ("我再想想") only
                // dismisses the dialog.
                dialog.setNegativeButton("确认取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // 以一天前的时间下发预约指令来取消预约
                        Date d = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
                        if (selectedCar.isIsOpenAuth()) {
                            pendingCommand = "3";
                            pendingParam = compactDateTimeFormat.format(d);
                            ControlPasswordSetActivity.startFromActivity(2, CarPwActivity.this);
                        } else {
                            sendControlCommand("3", compactDateTimeFormat.format(d), "");
                        }
                    }
                });
                dialog.setPositiveButton("我再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                adjustDialogWindow();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_pw;
    }

    /**
     * Used by CarActionManager for password-gated commands. It parks the command and opens the
     * password screen with the same argument, 2, that the other paths use.
     */
    @Override
    public void sendAuthorizedControl(String cmd, String paramCode) {
        pendingCommand = cmd;
        pendingParam = paramCode;
        ControlPasswordSetActivity.startFromActivity(2, CarPwActivity.this);
    }

    /**
     * Only hides the loading indicator here. Nothing is sent.
     */
    @Override
    public void sendControl(String cmd, String value) {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any result of 998 that carries a non-empty "pwd" extra
        // sends whatever command is parked. An empty password is ignored and the command stays
        // parked.
        if (resultCode == 998 && data != null) {
            String pwd = data.getStringExtra("pwd");
            if (!TextUtils.isEmpty(pwd)) {
                // The callback is reattached if it has been cleared, so sendAuthorizedControl and
                // sendControl reach this activity again.
                if (CarActionManager.getInstance().getCallback() == null)
                    CarActionManager.getInstance().setCallback(CarPwActivity.this);
                startLoading();
                sendControlCommand(pendingCommand, pendingParam, pwd);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initData. Cancelling the pulse stops its
        // repeating updates to pulseIcon.
        EventBus.getDefault().unregister(this);
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataCarStats(UpdataCarStats carStats) {
        if (lastStatsTime < System.currentTimeMillis() - 20000) {
            loadCarStats();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateTimeView.stopRotation();
                }
            }, 1000);
        }
    }
}
