/*
 * Shows one vehicle remote-control function as a tappable tile in an on or off state, and sends
 * control commands for it. Every tile shares static state: the last fetched CarStats, the current
 * car, a fetch-in-progress flag, a 20-second fetch debounce and a single pending reset timer.
 * Stats are fetched through VehicleApi.getCarInfo, parsed with Gson and posted on EventBus. Each
 * attached tile receives them in onStatChange and recomputes its look in updateViewState. A tap
 * passes several guards and then either hands the command to CarActionManager's callback or runs
 * toggleOn. toggleOn edits the cached stats at once, shows a loading animation, usually flips the
 * state 1.5 seconds later, and ignores incoming stats for the next 20 seconds.
 */
package com.pelrolia.ev.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.AirPush;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.ControolViewStat;
import com.pelrolia.ev.model.PushExt;
import com.pelrolia.ev.ui.control.ControlMainFragment;

import braderia.net.api.VehicleApi;
import app.model.BaseBean3;
import app.model.SwitchState;
import app.nav.CarActionManager;
import app.nav.ToastUtil;
import app.nav.UserSession;
import app.dialog.MessageDialog;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarControolItemView extends LinearLayout {

    /**
     * Title color for a highlighted tile. The delayed toggle code reads it through getActiveColor.
     */
    public static final int activeColor = Color.parseColor("#FF3BBECC");
    /**
     * Title color for idle tiles. updateColors parses the same literal itself instead of using
     * this field.
     */
    private static final int grayColor = Color.parseColor("#FF999999");
    /**
     * Command values sent to switch on and off. When both strings are equal, the tile acts as a
     * one-shot button: a tap while off is refused, and the delayed toggle returns it to the idle
     * look. initView overwrites valueOn from the attributes, so it becomes null when that
     * attribute is absent.
     */
    public String valueOn = "01";
    public String valueOff = "00";

    /**
     * iconView and titleView come from the inflated layout, so they are null until initView has
     * run.
     */
    public ImageView iconView;
    public TextView titleView;
    public String title;
    /**
     * iconOnRes is the idle icon, shown while isOn is false. iconActiveRes is the highlighted
     * icon. iconOffRes is used only by updateColors, when the vehicle is unreachable or driving.
     */
    public int iconOnRes;
    public int iconOffRes;
    public int iconActiveRes;
    /**
     * Compared as a string everywhere. It decides which CarStats fields set isOn and which command
     * is sent on tap.
     */
    public String controlKey;
    /**
     * When true, a tap shows a toast and sends nothing, and updateColors draws the greyed look.
     */
    public boolean vehicleDriving = false;
    public boolean isOn = false;
    /**
     * When false, taps are ignored without any message. Set through setFlag.
     */
    public boolean enabled = true;

    /**
     * Main-looper handler that runs the delayed icon switch 1.5 seconds after a toggle.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Per-tile throttle for onStatChange. It starts at -1 so that the first stats event always
     * repaints.
     */
    public long lastStatChangeTime = -1L;// 状态变更时间
    /**
     * Shared by all tiles and set only in a successful fetch callback. A failed request leaves it
     * unchanged, so the next call retries at once.
     */
    public static long lastStatsFetchTime;//上次刷新时间 20秒内不频繁刷新
    /**
     * Written by each fetch and by onStatChange. toggleOn and toggleOff also edit it in place, so
     * every tile sees those local edits before the vehicle reports back.
     */
    public static CarStats carStats;//车辆状态
    public static CarList.DataBean carInfo;//车辆信息
    /**
     * Set before a request and cleared in both callbacks. The reset runnable and onPushExt also
     * clear it.
     */
    public static boolean statsLoading;

    /**
     * Non-null for the 20 seconds after any tile flips its state. During that window onPushExt,
     * onStatChange and the fetch success callback skip applying new stats, so the local edits are
     * not overwritten.
     */
    public static Handler resetHandler = null;
    public static Runnable resetRunnable;
    /**
     * Shared among the key "1" tiles. updateViewState sets it whenever the field checked for this
     * tile's valueOn reads 1. It is cleared by the "00" check, by onPushExt and by the reset
     * runnable.
     */
    public static boolean acAutoFlag = false;

    /**
     * Dialog shown when ControlMainFragment's stats report the car in use. Its button dismisses
     * it.
     */
    public MessageDialog confirmDialog;
    /**
     * Records which tile started the most recent authorized command.
     */
    public static CarControolItemView pendingView;

    /**
     * Does not inflate the layout or read attributes. Only the two constructors that take an
     * AttributeSet call initView.
     */
    public CarControolItemView(Context context) {
        super(context);
    }

    /**
     * Handles a ControolViewStat event that carries no view. Only tiles whose controlKey equals
     * the event key go on to fetch, and only when the tile is woken up and a user is logged in.
     */
    public void refreshStatsForKey(final String key) {
        if (!VehicleApi.isControlWakeUp()) return;
        if (!UserSession.isLoggedIn()) return;
        if (!TextUtils.equals(key, controlKey)) return;

        // 防抖
        if (lastStatsFetchTime > System.currentTimeMillis() - 20000) {
            return;
        }

        // For key "1", each call that passes the debounce flips the shared acAutoFlag before the
        // request starts.
        if ("1".equals(controlKey)) {
            acAutoFlag = !acAutoFlag;
        }

        statsLoading = true;
        VehicleApi.getInstance(getContext()).getCarInfo(UserSession.getUser(getContext()).getPhoneNum(), UserSession.getDefaultVin(getContext()), "", 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                lastStatsFetchTime = System.currentTimeMillis();
                statsLoading = false;
                // Posting the parsed stats reaches the onStatChange of every registered tile, this
                // one included, and each stores and repaints from it.
                carStats = new Gson().fromJson(result, CarStats.class);
                EventBus.getDefault().post(carStats);
            }

            @Override
            public void onError(int code, String errorMsg) {
                statsLoading = false;
            }
        });
    }

    /**
     * Loads carInfo from the session the first time it is needed. Returns false when no user is
     * logged in or no default vehicle exists, and callers then stop.
     */
    private boolean ensureCarInfo() {
        if (carInfo == null && UserSession.isLoggedIn() && UserSession.hasDefaultVehicle(getContext())) {
            carInfo = UserSession.getCurrentCar(getContext());
        }
        return carInfo != null;
    }

    public void setFlag(boolean flag) {
        enabled = flag;
    }

    //行驶中不允许有任何操作
    public void setVehDriving(boolean fla) {
        vehicleDriving = fla;
        updateColors();
    }

    /**
     * Called from both attribute constructors: inflates the tile layout, reads the custom
     * attributes, sets the initial text and icon, and makes the whole tile clickable.
     */
    public void initView(Context context, @Nullable AttributeSet attrs) {
        // 加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_car_controol_item, null);
        titleView = view.findViewById(R.id.tv_title);
        iconView = view.findViewById(R.id.iv_icon);
        LinearLayout contentView = view.findViewById(R.id.ll_content);

        // 获取自定义属性
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CarControolItemView);
        // Attributes are read by position in the styleable array: 0 active icon, 1 off icon, 2
        // control key, 3 idle icon, 4 title, 5 valueOn. A missing resource attribute yields 0.
        iconOnRes = array.getResourceId(3, 0);
        iconOffRes = array.getResourceId(1, 0);
        iconActiveRes = array.getResourceId(0, 0);
        title = array.getString(4);
        controlKey = array.getString(2);
        valueOn = array.getString(5);
        array.recycle();

        // 设置初始值
        titleView.setText(title);
        // Shows the idle icon until stats or updateColors repaint it.
        iconView.setImageResource(iconOnRes);

        // Caches the current car early, because updateViewState and toggleOn read carInfo's model
        // code for key "1".
        if (UserSession.isLoggedIn() && UserSession.hasDefaultVehicle(getContext())) {
            carInfo = UserSession.getCurrentCar(getContext());
        }

        // 添加到父布局
        this.addView(view);

        // 设置点击事件
        this.setOnClickListener(this::onControlClick);//点击事件，根据情况加载动画
    }

    /**
     * Derives isOn from the shared carStats for this tile's key and repaints the icon and title.
     * It returns and keeps the current look when the tile is not woken up or no stats are cached.
     * Keys with no branch here keep their previous isOn and only reach the shared painting block
     * at the end.
     */
    public void updateViewState() {
        if (!VehicleApi.isControlWakeUp()) {
            return;
        }
        if (carStats == null) return;
        if (carStats.getData() == null) return;
        AppLog.log("initStats = " + CarControolItemView.carStats.toString());

        if ("9".equals(controlKey)) {
            // The four glass values are summed, so any open window marks the tile on. For example
            // 0 + 0 + 1 + 0 = 1 gives isOn true.
            int count = carStats.getData().getGlassRR() + carStats.getData().getGlassRL() + carStats.getData().getGlassDriver() + carStats.getData().getGlassPassenger();
            if (count == 0) {
                isOn = false;
            } else {
                isOn = true;
            }
        }
        if ("5".equals(controlKey)) {
            // The lift-gate lock field drives key "5": 0 means off, and any other value means on.
            if (carStats.getData().getLiftGateLock() == 0) {
                isOn = false;
            } else {
                isOn = true;
            }
            if (!isOn) {
                // contains is called on the literal, so this matches when the model code is part
                // of either literal. For those models an off lift gate still shows on while
                // defenseMode is 0, which matches how the key "4" branch reads defenseMode.
                if ("S51EV".contains(carStats.getData().getModelCode()) || "T19EV".contains(carStats.getData().getModelCode())) {
                    //查防盗
                    if (carStats.getData().getDefenseMode() == 0) {
                        isOn = true;
                    }
                }
            }
        }
        if ("4".equals(controlKey)) {
            // defenseMode 1 marks key "4" off, and any other value marks it on.
            if (carStats.getData().getDefenseMode() == 1) {
                isOn = false;
            } else {
                isOn = true;
            }
        }
        if ("10".equals(controlKey)) {
            if (carStats.getData().getSunroof() == 0) {
                isOn = false;
            } else {
                isOn = true;
            }
        }
        if ("1".equals(controlKey)) {
            // Without carInfo the key "1" tile returns here, before any painting.
            if (!ensureCarInfo()) return;
            // For valueOn "00", only the two model codes listed read acStatus. Other models leave
            // isOn and acAutoFlag as they were.
            if ("00".equals(valueOn) && ("A13T".equals(carInfo.getModelCode()) || "J69E".equals(carInfo.getModelCode().toUpperCase()))) {
                if (carStats.getData().getAcStatus() != 1) {
                    acAutoFlag = false;
                    isOn = false;
                } else {
                    acAutoFlag = true;
                    isOn = true;
                }
            }

            // Each valueOn variant reads its own field. A value of 1 marks the tile on and sets
            // acAutoFlag, while any other value only clears isOn and leaves acAutoFlag as it was.
            if ("01".equals(valueOn)) {
                if ("A13T".equals(carInfo.getModelCode()) || "J69E".equals(carInfo.getModelCode().toUpperCase())) {
                    if (carStats.getData().getAcStatus() != 1) {
                        isOn = false;
                    } else {
                        acAutoFlag = true;
                        isOn = true;
                    }
                } else {
                    if (carStats.getData().getAcOption() != 1) {
                        isOn = false;
                    } else {
                        acAutoFlag = true;
                        isOn = true;
                    }
                }

            }

            if ("02".equals(valueOn)) {
                if ("A13T".equals(carInfo.getModelCode().toUpperCase()) || "J69E".equals(carInfo.getModelCode().toUpperCase())) {
                    if (carStats.getData().getAcStatus() != 1) {
                        isOn = false;
                    } else {
                        acAutoFlag = true;
                        isOn = true;
                    }
                } else {
                    // For variant "02" on other models, autoOption 1 wins. Otherwise acOption
                    // decides, so either field can light this tile.
                    if (carStats.getData().getAutoOption() == 1) {
                        acAutoFlag = true;
                        isOn = true;
                    } else {
                        if (carStats.getData().getAcOption() != 1) {
                            isOn = false;
                        } else {
                            acAutoFlag = true;
                            isOn = true;
                        }
                    }
                }
            }

            if ("03".equals(valueOn)) {
                if (carStats.getData().getPtcOption() != 1) {
                    isOn = false;
                } else {
                    acAutoFlag = true;
                    isOn = true;
                }
            }

            if ("04".equals(valueOn)) {
                if (carStats.getData().getAutoOption() != 1) {
                    isOn = false;
                } else {
                    acAutoFlag = true;
                    isOn = true;
                }
            }

            if ("05".equals(valueOn)) {
                if (carStats.getData().getDefrostHead() != 1) {
                    isOn = false;
                } else {
                    acAutoFlag = true;
                    isOn = true;
                }
            }

            // For a button-type tile (valueOff equals valueOn), this posts AirPush(true) and
            // forces isOn to true. Because isOn is then true, the shared block at the end replaces
            // the icon set here with iconActiveRes.
            if (acAutoFlag) {
                if (TextUtils.equals(valueOff, valueOn) && !"5".equals(controlKey) && !"7".equals(controlKey)) {
                    //只更新UI
                    iconView.setImageResource(iconOnRes);
                    isOn = true;
                    EventBus.getDefault().post(new AirPush(true));
                    titleView.setTextColor(activeColor);

                }
            } else {
                // With no AC field on, a button-type tile posts AirPush(false) and goes idle.
                // Every other key "1" tile posts a BaseBean3 event instead.
                if (TextUtils.equals(valueOff, valueOn) && !"5".equals(controlKey)) {
                    //只更新UI
                    iconView.setImageResource(iconActiveRes);
                    isOn = false;
                    EventBus.getDefault().post(new AirPush(false));
                    titleView.setTextColor(grayColor);
                } else {
                    EventBus.getDefault().post(new BaseBean3());
                }
            }
        } else if ("1001".equals(controlKey)) {
            return;
        } else if ("1000".equals(controlKey)) {
            return;
        }
        // Shared painting: off gives the idle icon and grey title, and on gives the active icon.
        // Key "7" keeps its title color when on.
        if (!isOn) {
            iconView.setImageResource(iconOnRes);
            titleView.setTextColor(grayColor);
        } else {
            iconView.setImageResource(iconActiveRes);
            if (!"7".equals(controlKey)) {
                titleView.setTextColor(activeColor);
            }
        }
    }

    /**
     * Receives the ControolViewStat posted after a toggle or as a refresh request. It either
     * fetches, resets sibling key "1" tiles, mirrors tiles with the same key, or syncs key "5"
     * with a key "4" change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControolViewStat(ControolViewStat statBean) {
        if (!VehicleApi.isControlWakeUp()) {
            return;
        }
        // An event without a view is a refresh request and is routed to the debounced fetch.
        if (statBean.view == null) {
            refreshStatsForKey(statBean.key);
            return;
        }
        // Any key "1" tile other than the sender is repainted. A button-type tile lights up when
        // the event's isClose is true, and every other one goes idle, so switching one AC option
        // clears the others' highlight. The method returns here, so the same-key mirror below
        // applies only to other keys.
        if ("1".equals(controlKey) && statBean.view != this) {//在开启设置过滤不是当前对象 即其余的两个开关刷新 让开关状态刷新
            // An empty valueOff skips the repaint entirely.
            if (TextUtils.isEmpty(valueOff)) return;
            //如果是关闭
            if (TextUtils.equals(valueOff, valueOn) && statBean.isClose && !"5".equals(controlKey) && !"7".equals(controlKey)) {
                iconView.setImageResource(iconActiveRes);//如果是关闭状态则重置为开启状态
                titleView.setTextColor(activeColor);
                isOn = true;
            } else {
                isOn = false;
                iconView.setImageResource(iconOnRes);
                titleView.setTextColor(grayColor);
            }
            return;
        }
        //刷新其他同键开关
        if (statBean != null && TextUtils.equals(statBean.key, controlKey) && statBean.view != this && !"7".equals(controlKey)) {
            isOn = statBean.isClose;
            if (!isOn) {
                iconView.setImageResource(iconOnRes);
                titleView.setTextColor(grayColor);
            } else {
                iconView.setImageResource(iconActiveRes);
                titleView.setTextColor(activeColor);
            }
        }
        //假如我们点击了开启 但是又刷新开锁 那么我们应该取消显示
        if (statBean != null && TextUtils.equals(statBean.key, "4") && "5".equals(controlKey)) {
            if (carStats != null && carStats.getData() != null && ("S51EV".contains(carStats.getData().getModelCode()) || "T19EV".contains(carStats.getData().getModelCode()))) {
                isOn = statBean.isClose;
                if (!isOn) {
                    iconView.setImageResource(iconOnRes);
                    titleView.setTextColor(grayColor);
                } else {
                    iconView.setImageResource(iconActiveRes);
                    titleView.setTextColor(activeColor);
                }
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach pairs with the registration in onAttachedToWindow, so detached
        // tiles stop receiving stats and push events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A push whose control key matches this tile clears the shared loading and AC flags and then
     * reloads through getValue. Inside the 20-second debounce, that reload repaints from the
     * cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushExt(PushExt pushExt) {
        if (pushExt == null) return;
        if (!VehicleApi.isControlWakeUp()) {
            return;
        }
        // 等待中的控制操作会自行恢复
        if (resetHandler != null) {
            return;
        }
        if (pushExt != null && TextUtils.equals(pushExt.getControlKey(), controlKey)) {
            statsLoading = false;
            acAutoFlag = false;
            getValue();
        }
    }

    /**
     * Reloads state in order: a button-type repaint, then the cache if it is fresh or a request is
     * in flight, and otherwise a new fetch whose result reaches the tiles through EventBus.
     */
    public void getValue() {
        if (!VehicleApi.isControlWakeUp()) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            return;
        }

        // Button-type tiles repaint from the cache first, so a tap-driven reload updates them even
        // when a fetch follows.
        if (TextUtils.equals(valueOff, valueOn) && !"5".equals(controlKey)) {//如果是按钮 ，点击的时候需要直接更新UI 根据off
            updateViewState();
        }

        // Inside the 20-second window the cached stats are reused. This includes any local edits
        // made by toggleOn.
        if (lastStatsFetchTime > System.currentTimeMillis() - 20 * 1000) {
            // 使用缓存的状态
            updateViewState();
            return;
        }
        // A request is already in flight, so this repaints from the current cache. The new stats
        // arrive later through onStatChange.
        if (statsLoading) {
            updateViewState();
            return;
        }

        statsLoading = true;
        VehicleApi.getInstance(getContext()).getCarInfo(UserSession.getUser(getContext()).getPhoneNum(), UserSession.getDefaultVin(getContext()), "", 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                lastStatsFetchTime = System.currentTimeMillis();
                statsLoading = false;
                // 等待中的控制操作会自行恢复
                if (resetHandler != null) {
                    return;
                }
                carStats = new Gson().fromJson(result, CarStats.class);
                EventBus.getDefault().post(carStats);
            }

            @Override
            public void onError(int code, String errorMsg) {
                statsLoading = false;
            }
        });
    }

    /**
     * Registers once, draws the base connected or greyed look, and then either fetches (no stats
     * cached yet) or repaints from the shared cache. Nothing beyond updateColors happens while the
     * vehicle is not woken up.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        boolean isTboxConnected = VehicleApi.isControlWakeUp();
        updateColors();
        if (isTboxConnected) {
            if (carStats == null) {
                getValue();
            } else {
                updateViewState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAirCloseEnvent(BaseBean3 statBean) {
    }

    /**
     * Each registered tile writes the same shared wake-up flag, repaints its base colors, and
     * reloads when the vehicle became reachable. Within the debounce window only the first reload
     * fetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTboxConnect(SwitchState switchState) {
        VehicleApi.setControlWakeUp(switchState.enabled);
        updateColors();
        if (switchState.enabled) {
            getValue();
        }
    }

    /**
     * Stores the posted stats as the shared cache, but skips them while a reset timer is pending
     * so that local edits survive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatChange(final CarStats stats) {
        if (!VehicleApi.isControlWakeUp()) {
            return;
        }
        // 等待中的控制操作会自行恢复
        if (resetHandler != null) {
            return;
        }
        carStats = stats;
        AppLog.log("更新stats=" + carStats.toString());

        // Repaints at most once per second per tile. The first event passes because
        // lastStatChangeTime starts at -1. A second event 400 ms later still replaces carStats but
        // does not repaint.
        if (lastStatChangeTime < System.currentTimeMillis() - 1000) {
            updateViewState(); // 防刷机制
            lastStatChangeTime = System.currentTimeMillis();
        }
    }

    /**
     * Guards run in this order: disabled tile, vehicle not woken up, vehicle driving, car reported
     * in use, then per-key refusals. Only then is a command sent.
     */
    private void onControlClick(View v) {
        if (!enabled) {
            return;
        }
        if (!VehicleApi.isControlWakeUp()) {
            ToastUtil.showToast(v.getContext(), "车辆未连接", Toast.LENGTH_SHORT).show();
            return;
        }

        if (vehicleDriving) {
            ToastUtil.showToast(v.getContext(), "车辆使用中暂时无法远控功能", Toast.LENGTH_SHORT).show();
            return;
        }

        // The in-use check reads ControlMainFragment's own stats, not this class's shared
        // carStats.
        if (ControlMainFragment.carStats != null && ControlMainFragment.carStats.getData() != null && ControlMainFragment.carStats.getData().getInUse() > 0) {
            confirmDialog = new MessageDialog(getContext());
            confirmDialog.setTitleText("温馨提醒");
            confirmDialog.setMessage("当前车辆使用中，远控功能不可用，请稍后再试！");
            confirmDialog.setButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
            return;
        }

        // Keys "1001" and "1000" always send valueOff straight to the callback, with no animation
        // and no state change.
        if ("1001".equals(controlKey) || "1000".equals(controlKey)) {
            CarActionManager.getInstance().getCallback().sendControl(controlKey, valueOff);
            return;
        } else {
            // A key "5" tile that is on refuses the tap, so toggleOn never sends its off command
            // from a click.
            if ("5".equals(controlKey) && isOn) {
                ToastUtil.showToast(getContext(), "抱歉，暂不支持关闭后备箱功能！", Toast.LENGTH_SHORT).show();
                return;
            }

            // A button-type tile that is idle refuses the tap. Keys "5" and "7" are excluded from
            // this rule.
            if (TextUtils.equals(valueOff, valueOn) && !"5".equals(controlKey) && !"7".equals(controlKey) && !isOn) {
                ToastUtil.showToast(getContext(), "抱歉，暂不支持该操作！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // With no callback registered, a tap that passed the guards does nothing.
        if (CarActionManager.getInstance().getCallback() != null) {
            // carInfo is set only for a logged-in user with a default vehicle. The
            // authorized path shows no loading animation and leaves isOn unchanged.
            if (!ensureCarInfo()) {
                return;
            }
            // When carInfo has isOpenAuth set, the authorized path sends valueOff if the tile is
            // on and valueOn otherwise.
            if (CarControolItemView.carInfo.isIsOpenAuth()) {//开启设置再弹出来授权
                pendingView = this;
                if (isOn) {
                    // 关闭
                    CarActionManager.getInstance().getCallback().sendAuthorizedControl(controlKey, valueOff);
                } else {
                    // 开启
                    CarActionManager.getInstance().getCallback().sendAuthorizedControl(controlKey, valueOn);
                }
            } else {
                // 无需授权，直接控制
                toggleOn();
            }
        }
    }

    /**
     * Starts the same loading animation as toggleOn and makes matching local edits to carStats,
     * but sends no command. For key "1", the off branch also fires its clears when autoOption or
     * defrostHead currently read 1.
     */
    public void toggleOff() {
        showLoadingAndToggle(iconView, false); // 显示 loading 并在1.5秒后切换图标
        // Both null checks return after the animation has been scheduled, so the icon still
        // switches after 1.5 seconds.
        if (carStats == null) return;
        if (carStats.getData() == null) return;

        if (isOn) {
            AppLog.log("key=" + controlKey + ",value=" + valueOff);
            if ("5".equals(controlKey)) {
                carStats.getData().setLiftGate(0);
                return;
            } else if ("4".equals(controlKey)) {
                carStats.getData().setDefenseMode(1);
                if ("S51EV".contains(carStats.getData().getModelCode()) || "T19EV".contains(carStats.getData().getModelCode())) {
                    carStats.getData().setLiftGate(0);
                }
            }
            if ("9".equals(controlKey)) {
                carStats.getData().setGlassDriver(0);
                carStats.getData().setGlassPassenger(0);
                carStats.getData().setGlassRL(0);
                carStats.getData().setGlassRR(0);
            }
            if ("10".equals(controlKey)) {
                carStats.getData().setSunroof(0);
            }
            if ("1".equals(controlKey)) {
                // Example: with valueOn "03" and autoOption 1, the first two checks clear acStatus
                // or acOption and then acOption, and the third clears ptcOption.
                if ("01".equals(valueOn) || carStats.getData().getAutoOption() == 1) {
                    if ("A13T".equals(carInfo.getModelCode()) || "J69E".equals(carInfo.getModelCode().toUpperCase())) {
                        carStats.getData().setAcStatus(0);
                    } else {
                        carStats.getData().setAcOption(0);
                    }
                }
                if ("02".equals(valueOn) || carStats.getData().getAutoOption() == 1) {
                    carStats.getData().setAcOption(0);
                }
                if ("03".equals(valueOn) || carStats.getData().getDefrostHead() == 1) {
                    carStats.getData().setPtcOption(0);
                }
                if ("04".equals(valueOn)) {
                    carStats.getData().setAutoOption(0);
                    carStats.getData().setAcOption(0);
                    carStats.getData().setAcStatus(0);
                }
                if ("05".equals(valueOn)) {
                    carStats.getData().setDefrostHead(0);
                    carStats.getData().setPtcOption(0);
                }
                if ("00".equals(valueOn)) {//当点击关闭的时候，关闭一切状态
                    carStats.getData().setAcStatus(0);
                    carStats.getData().setAcOption(0);
                    carStats.getData().setPtcOption(0);
                    carStats.getData().setAutoOption(0);
                    carStats.getData().setDefrostHead(0);
                }
            }
        } else {
            //开启状态
            if ("5".equals(controlKey)) {
                carStats.getData().setLiftGate(1);
            } else if ("4".equals(controlKey)) {
                if ("S51EV".contains(carStats.getData().getModelCode()) || "T19EV".contains(carStats.getData().getModelCode())) {
                    carStats.getData().setLiftGate(1);
                }
                carStats.getData().setDefenseMode(0);
            }
            if ("9".equals(controlKey)) {
                carStats.getData().setGlassDriver(1);
                carStats.getData().setGlassPassenger(1);
                carStats.getData().setGlassRL(1);
                carStats.getData().setGlassRR(1);
            }
            if ("10".equals(controlKey)) {
                carStats.getData().setSunroof(1);
            }

            if ("1".equals(controlKey)) {
                // Every AC field is zeroed first, so the autoOption and defrostHead tests below
                // read 0. Only valueOn then picks which fields turn on.
                carStats.getData().setAcStatus(0);
                carStats.getData().setAcOption(0);
                carStats.getData().setPtcOption(0);
                carStats.getData().setAutoOption(0);
                carStats.getData().setDefrostHead(0);
                if ("01".equals(valueOn) || carStats.getData().getAutoOption() == 1) {
                    if ("A13T".equals(carInfo.getModelCode()) || "J69E".equals(carInfo.getModelCode().toUpperCase())) {
                        carStats.getData().setAcStatus(1);
                    } else {
                        carStats.getData().setAcOption(1);
                    }
                }
                if ("02".equals(valueOn) || carStats.getData().getAutoOption() == 1) {
                    carStats.getData().setAcOption(1);
                }
                if ("03".equals(valueOn) || carStats.getData().getDefrostHead() == 1) {
                    carStats.getData().setPtcOption(1);
                }
                if ("04".equals(valueOn)) {
                    carStats.getData().setAutoOption(1);
                    carStats.getData().setAcStatus(1);
                    carStats.getData().setAcOption(1);
                }
                if ("05".equals(valueOn)) {
                    carStats.getData().setDefrostHead(1);
                    carStats.getData().setPtcOption(1);
                }
            }
        }
    }

    /**
     * Starts the loading animation, edits the cached stats to the expected new state, and sends
     * valueOff if the tile is on or valueOn if it is off. isOn itself is flipped later by the
     * delayed task in showLoadingAndToggle. Without cached stats it returns before sending.
     */
    public void toggleOn() {
        showLoadingAndToggle(iconView, true); // 显示 loading 并在1.5秒后切换图标
        if (carStats == null) return;
        if (carStats.getData() == null) return;
        if (isOn) {
            AppLog.log("key=" + controlKey + ",value=" + valueOff);
            if ("5".equals(controlKey)) {
                carStats.getData().setLiftGate(0);
                return;
            } else if ("4".equals(controlKey)) {
                if ("S51EV".contains(carStats.getData().getModelCode()) || "T19EV".contains(carStats.getData().getModelCode())) {
                    carStats.getData().setLiftGate(0);
                }
                carStats.getData().setDefenseMode(1);
            }
            if ("9".equals(controlKey)) {
                carStats.getData().setGlassDriver(0);
                carStats.getData().setGlassPassenger(0);
                carStats.getData().setGlassRL(0);
                carStats.getData().setGlassRR(0);
            }
            if ("10".equals(controlKey)) {
                carStats.getData().setSunroof(0);
            }
            if ("1".equals(controlKey)) {
                // Switching a key "1" variant off clears only that variant's fields, while "00"
                // clears all five.
                if ("01".equals(valueOn)) {
                    if ("A13T".equals(carInfo.getModelCode()) || "J69E".equals(carInfo.getModelCode().toUpperCase())) {
                        carStats.getData().setAcStatus(0);
                    } else {
                        carStats.getData().setAcOption(0);
                    }
                }
                if ("02".equals(valueOn)) {
                    carStats.getData().setAcOption(0);
                }
                if ("03".equals(valueOn)) {
                    carStats.getData().setPtcOption(0);
                }
                if ("04".equals(valueOn)) {
                    carStats.getData().setAutoOption(0);
                    carStats.getData().setAcStatus(0);
                    carStats.getData().setAcOption(0);
                }
                if ("05".equals(valueOn)) {
                    carStats.getData().setDefrostHead(0);
                    carStats.getData().setPtcOption(0);
                }
                if ("00".equals(valueOn)) {//当点击关闭的时候，关闭一切状态
                    carStats.getData().setAcStatus(0);
                    carStats.getData().setAcOption(0);
                    carStats.getData().setPtcOption(0);
                    carStats.getData().setAutoOption(0);
                    carStats.getData().setDefrostHead(0);
                }
            }
            CarActionManager.getInstance().getCallback().sendControl(controlKey, valueOff);
        } else {
            //开启状态
            if ("5".equals(controlKey)) {
                carStats.getData().setLiftGate(1);
            }
            if ("4".equals(controlKey)) {
                if ("S51EV".contains(carStats.getData().getModelCode()) || "T19EV".contains(carStats.getData().getModelCode())) {
                    carStats.getData().setLiftGate(1);
                }
                carStats.getData().setDefenseMode(0);
            }
            if ("9".equals(controlKey)) {
                carStats.getData().setGlassDriver(1);
                carStats.getData().setGlassPassenger(1);
                carStats.getData().setGlassRL(1);
                carStats.getData().setGlassRR(1);
            }
            if ("10".equals(controlKey)) {
                carStats.getData().setSunroof(1);
            }

            if ("1".equals(controlKey)) {
                // Switching on clears all five AC fields first, so only the chosen variant reads
                // as on. For example, "04" leaves autoOption, acStatus and acOption at 1, and
                // ptcOption and defrostHead at 0.
                carStats.getData().setAcStatus(0);
                carStats.getData().setAcOption(0);
                carStats.getData().setPtcOption(0);
                carStats.getData().setAutoOption(0);
                carStats.getData().setDefrostHead(0);
                if ("01".equals(valueOn)) {
                    if ("A13T".equals(carInfo.getModelCode()) || "J69E".equals(carInfo.getModelCode().toUpperCase())) {
                        carStats.getData().setAcStatus(1);
                    } else {
                        carStats.getData().setAcOption(1);
                    }
                }
                if ("02".equals(valueOn)) {
                    carStats.getData().setAcOption(1);
                }
                if ("03".equals(valueOn)) {
                    carStats.getData().setPtcOption(1);
                }
                if ("04".equals(valueOn)) {
                    carStats.getData().setAutoOption(1);
                    carStats.getData().setAcStatus(1);
                    carStats.getData().setAcOption(1);
                }
                if ("05".equals(valueOn)) {
                    carStats.getData().setDefrostHead(1);
                    carStats.getData().setPtcOption(1);
                }
            }
            CarActionManager.getInstance().getCallback().sendControl(controlKey, valueOn);
        }
    }

    /**
     * Replaces the icon with an animated APNG and schedules a task 1.5 seconds later. That task
     * paints the new state, broadcasts it and starts the shared 20-second reset timer. The task
     * reads isOn when it runs, so it sees the value from before the flip.
     */
    public void showLoadingAndToggle(View view, boolean start) {
        // 替换图标为 loading 动画
        ResourceStreamLoader source = new ResourceStreamLoader(getContext(), R.raw.apng_car_control);
        APNGDrawable apngDrawable = new APNGDrawable(source);
        iconView.setImageDrawable(apngDrawable);

        // 1.5 秒后切换图标
        uiHandler.postDelayed(() -> {
            // If the vehicle became unreachable meanwhile, the tile is marked on and repainted
            // with the greyed base look. No timer or broadcast follows.
            if (!VehicleApi.isControlWakeUp()) {
                setOn(this, true);
                refreshDisplay(this);
                return;
            }
            // Paints the target state: a tile that was on becomes idle with a grey title, and one
            // that was off gets the active icon unless its key is "7".
            if (isOn) {
                getIconView(this).setImageResource(getIconOnRes(this));
                getTitleView(this).setTextColor(grayColor);
            } else {
                if (!"7".equals(getControlKey(this))) {
                    getIconView(this).setImageResource(getIconActiveRes(this));
                    getTitleView(this).setTextColor(activeColor);
                }
            }
            // A button-type tile always returns to the idle look and posts AirPush(false),
            // whatever its previous state.
            if (TextUtils.equals(getValueOff(this), getValueOn(this)) && !"5".equals(getControlKey(this)) && !"7".equals(getControlKey(this))) {//如果是按钮
                //只更新UI
                getIconView(this).setImageResource(getIconOnRes(this));
                getTitleView(this).setTextColor(grayColor);
                //发送关闭当前面板
                EventBus.getDefault().post(new AirPush(false));
            } else {
                // For key "1", AirPush carries the state the tile is about to take.
                if ("1".contains(getControlKey(this))) {
                    EventBus.getDefault().post(new AirPush(!isOn));
                }
            }
            // 恢复图标并执行开关状态变更
            if ("7".contains(getControlKey(this))) {
                //可闪烁
                getIconView(this).setImageResource(getIconActiveRes(this));
                getTitleView(this).setTextColor(getActiveColor());
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        getIconView(CarControolItemView.this).setAlpha((Float) animator.getAnimatedValue());
                    }
                });
                animator.setDuration(1000);
                animator.setRepeatCount(3);
                animator.start();
                return;
            }
            setOn(this, !isOn);
            // There is one reset timer for all tiles. Another tile's toggle cancels the previous
            // runnable and restarts the 20-second window.
            if (resetHandler != null) {
                resetHandler.removeCallbacks(resetRunnable);
                resetHandler = null;
            }
            //延迟恢复控制
            resetRunnable = new Runnable() {
                @Override
                public void run() {
                    statsLoading = false;
                    acAutoFlag = false;
                    //恢复状态刷新
                    resetHandler = null;
                    getValue();
                }
            };
            resetHandler = new Handler(Looper.getMainLooper());
            resetHandler.postDelayed(resetRunnable, 1000 * 20);
            //这里会刷新其余的开关状态
            EventBus.getDefault().post(new ControolViewStat(isOn, controlKey, this));
        }, 1500); // 1.5秒后执行开关切换

    }

    /**
     * Assigns the key and command values at runtime, then fetches when no stats are cached or
     * repaints from the cache.
     */
    public void setControl(String controlKey, String valueOnStr, String valueOffStr) {
        this.controlKey = controlKey;
        this.valueOn = valueOnStr;
        this.valueOff = valueOffStr;

        if (carStats == null) {
            getValue();
        } else {
            updateViewState();
        }
    }

    /**
     * Uses titleView and iconView, so it needs a tile built through an attribute constructor.
     */
    public void setConfig(String title, int iconOn, int iconOff, int iconActive) {
        this.title = title;
        this.iconOnRes = iconOn;
        this.iconOffRes = iconOff;
        this.iconActiveRes = iconActive;
        titleView.setText(title);
        iconView.setImageResource(iconOn);
    }

    /**
     * Draws the base look: iconOffRes with a grey title when the vehicle is unreachable or
     * driving, and iconOnRes with a dark title otherwise. updateViewState may override it once
     * stats exist.
     */
    public final void updateColors() {
        if (!VehicleApi.isControlWakeUp() || vehicleDriving) {
            iconView.setImageResource(iconOffRes);
            titleView.setTextColor(Color.parseColor("#FF999999"));
        } else {
            iconView.setImageResource(iconOnRes);
            titleView.setTextColor(Color.parseColor("#FF333333"));
        }
    }

    /**
     * Static accessors over instance fields. The delayed task in showLoadingAndToggle reads and
     * writes this tile's state through them.
     */
    public static int getIconOnRes(CarControolItemView view) {
        return view.iconOnRes;
    }

    public static ImageView getIconView(CarControolItemView view) {
        return view.iconView;
    }

    public static TextView getTitleView(CarControolItemView view) {
        return view.titleView;
    }

    public static String getControlKey(CarControolItemView view) {
        return view.controlKey;
    }

    public static int getIconActiveRes(CarControolItemView view) {
        return view.iconActiveRes;
    }

    public static String getValueOff(CarControolItemView view) {
        return view.valueOff;
    }

    public static String getValueOn(CarControolItemView view) {
        return view.valueOn;
    }

    public static int getActiveColor() {
        return activeColor;
    }

    /**
     * Repaints only the base look through updateColors and ignores the cached stats.
     */
    public static void refreshDisplay(CarControolItemView view) {
        view.updateColors();
    }

    public static boolean isOn(CarControolItemView view) {
        return view.isOn;
    }

    /**
     * Writes the flag and returns the value that was passed in.
     */
    public static boolean setOn(CarControolItemView view, boolean isOn) {
        view.isOn = isOn;
        return isOn;
    }

    /**
     * Accessors for the shared reset timer and its runnable. A non-null handler is what makes
     * stats updates pause.
     */
    public static Handler getResetHandler() {
        return CarControolItemView.resetHandler;
    }


    public static Handler setResetHandler(Handler handler) {
        CarControolItemView.resetHandler = handler;
        return handler;
    }

    public static Runnable getResetRunnable() {
        return CarControolItemView.resetRunnable;
    }

    public static Runnable setResetRunnable(Runnable resetRunnable) {
        CarControolItemView.resetRunnable = resetRunnable;
        return resetRunnable;
    }

    /**
     * Both attribute constructors run initView after the super call, so the layout and attributes
     * are ready before the view attaches.
     */
    public CarControolItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 初始化时读取属性
        initView(context, attrs);
    }

    public CarControolItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 同样处理带defStyleAttr的构造函数
        initView(context, attrs);
    }

}
