/*
 * The base class for a car remote-control tile, which shows one function's on/off icon and sends
 * its command when clicked. Subclasses supply configure for codes, icons and title, refreshState
 * to read the shared stats, and toggle to flip them. Attaching the tile registers it on EventBus,
 * configures it, and reads the stats. Stats come from a fetch that is cached for 20 seconds, or
 * from CarStats events. carStats, carData and lastStatsTime are static, so all tiles share one
 * vehicle snapshot. A click passes several checks, then sends the command through
 * CarActionManager's callback, and for non-authorized cars it plays a press animation with a
 * delayed toggle.
 */
package com.pelrolia.ev.ui.view.carcontrool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.CarStats;

import app.nav.CarActionManager;
import app.nav.ToastUtil;
import app.nav.UserSession;
import braderia.net.api.VehicleApi;
import app.dialog.MessageDialog;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import lib.core.common.callback.ApiCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCarControolView extends LinearLayout {
    /**
     * Shared by all tiles, so a single fetch serves every tile for 20 seconds. -1 forces the first
     * call to fetch.
     */
    public static long lastStatsTime = -1;
    /**
     * Bound to the main looper, so the delayed toggle in playPressAnimation runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public String title;
    public TextView titleView;
    public ImageView iconView;
    public String command;// 请求码
    public boolean isOn;// 是否开启，根据不同车辆状况返回 某个字段判断开关
    public int iconOnRes, iconOffRes; // on off 状态下对应显示图标

    /**
     * Subclasses replace these defaults through setCodes in configure.
     */
    public String onCode = "01";// 开启状态 传给后台的值
    public String offCode = "00";// 关闭状态传给后台值

    /**
     * Set with setFlag; when false, clicks are ignored entirely.
     */
    public boolean enabled = true;

    /**
     * Per instance, so it stops only this tile from sending a second request while one is pending.
     */
    public boolean loading = false;// 加载中

    public MessageDialog tipDialog;

    /**
     * Loaded lazily from the session. Its isIsOpenAuth flag decides between authorized and plain
     * control sends.
     */
    public static CarList.DataBean carData;

    /**
     * Returns the main-thread handler used to post the delayed toggle.
     */
    public static Handler getHandler(BaseCarControolView view) {
        return view.mainHandler;
    }

    public BaseCarControolView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Attribute values override the field defaults only when the view is inflated from XML.
     * configure later sets title, icons and codes again on attach.
     */
    public void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_car_control_item, null);
        titleView = view.findViewById(R.id.title);
        iconView = view.findViewById(R.id.icon);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.CarControolItemView);
            iconOnRes = a.getResourceId(R.styleable.CarControolItemView_icon_on, 0);
            a.getResourceId(R.styleable.CarControolItemView_icon_color, 0);
            iconOffRes = a.getResourceId(R.styleable.CarControolItemView_icon_off, 0);
            title = a.getString(R.styleable.CarControolItemView_title);
            command = a.getString(R.styleable.CarControolItemView_command);
            onCode = a.getString(R.styleable.CarControolItemView_on_code);
            a.recycle();
        }
        titleView.setText(title);
        iconView.setImageResource(iconOnRes);
        // The current car is read only when a user is logged in with a default vehicle; otherwise
        // it stays null until the click path tries again.
        if (UserSession.isLoggedIn() && UserSession.hasDefaultVehicle(getContext())) {
            carData = UserSession.getCurrentCar(getContext());
        }
        addView(view);
        // The whole tile is clickable, not only the icon.
        this.setOnClickListener(view1 -> onControlClick(view1));
    }

    /**
     * The checks run in order, and each one that fails stops the click before a command is sent.
     */
    private void onControlClick(View view) {
        if (!enabled) return;

        // With no active control connection the user gets a toast and nothing is sent.
        if (!VehicleApi.isControlWakeUp()) {
            ToastUtil.showToast(view.getContext(), "车辆未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // A positive inUse value blocks every remote command and shows an explanatory dialog
        // instead.
        if (carStats != null && carStats.getData() != null && carStats.getData().getInUse() > 0) {
            tipDialog = new MessageDialog(getContext());
            tipDialog.setTitleText("温馨提醒");
            tipDialog.setMessage("当前车辆使用中，远控功能不可用，请稍后再试！");
            tipDialog.setButton("我知道了", new OnClickListener() {
                @Override
                public void onClick(View view) {
                   tipDialog.dismiss();
                }
            });
            tipDialog.show();
            return;
        }
        // Commands "1000" and "1001" always send offCode, do not toggle, and skip the later
        // checks; a null callback here would throw.
        if ("1001".equals(command) || "1000".equals(command)) {
            CarActionManager.getInstance().getCallback().sendControl(command, offCode);
            return;
        }
        // Command "5" can only be sent while off, so it can open but not close.
        if ("5".equals(command) && isOn) {
            ToastUtil.showToast(getContext(), "抱歉，暂不支持关闭后备箱功能！", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the on and off codes match, a tile that is off refuses the click, except for
        // command "5".
        if (offCode.equals(onCode) && !"5".equals(command) && !isOn) {
            ToastUtil.showToast(getContext(), "抱歉，暂不支持该操作！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a callback nothing is sent and no animation plays.
        if (CarActionManager.getInstance().getCallback() != null) {
            // A car chosen after this tile was created is picked up here on first use.
            if (carData == null && UserSession.isLoggedIn() && UserSession.hasDefaultVehicle(getContext())) {
                carData = UserSession.getCurrentCar(getContext());
            }
            if (carData == null) return;
            // Authorized cars send the command with no press animation or delayed toggle, so their
            // icon changes only when new stats arrive.
            if (carData.isIsOpenAuth()) {
                if (isOn) {
                    CarActionManager.getInstance().getCallback().sendAuthorizedControl(command, offCode);
                } else {
                    CarActionManager.getInstance().getCallback().sendAuthorizedControl(command, onCode);
                }
            }else {
                // Sends offCode when on and onCode when off. For the quick-cooling tile in the off
                // state this sends ("1", "01").
                CarActionManager.getInstance().getCallback().sendControl(command, isOn ? offCode : onCode);
                playPressAnimation(this);
            }
        }
    }


    /**
     * Scales the view from 1.0 down to 0.8 over 200ms, then shows the loading animation and calls
     * toggle 1.5s later.
     */
    public void playPressAnimation(View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.8f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scaleValue = (float) animation.getAnimatedValue();
                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);
            }
        });
        // The icon switch is timed from the animation end and does not wait for any reply to the
        // command.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 下发后显示加载动画1.5s 再切换图标
                ResourceStreamLoader loadingSource = new ResourceStreamLoader(getContext(), R.drawable.control_loading_etc);
                APNGDrawable drawable = new APNGDrawable(loadingSource);
                iconView.setImageDrawable(drawable);

                // If a stats event arrives during the 1.5s wait, refreshState redraws first, and
                // then toggle flips the stats again.
                getHandler(BaseCarControolView.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toggle();
                    }
                }, 1500);
            }
        });
        animator.setDuration(200);
        animator.setRepeatCount(0); // 动画的重复次数
        animator.start();
    }

    public BaseCarControolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseCarControolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public abstract void refreshState();

    public abstract void configure();

    /**
     * Refreshes the tile from cached stats or fetches new ones; it does nothing while the vehicle
     * is not connected or no user is logged in.
     */
    public void getValue() {
        if (!VehicleApi.isControlWakeUp()) {
            return;
        }
        if (!UserSession.isLoggedIn()) return;
        // The window is 1000 × 20 = 20000 ms. A fetch 15s ago reuses the cache; one 25s ago
        // triggers a new request.
        if (lastStatsTime > System.currentTimeMillis() - 1000 * 20) {// 20秒内的
            refreshState();
            return;
        }
        // Stops a duplicate request from this tile while one is still in flight.
        if (loading) {
            return;
        }
        loading = true;
        VehicleApi.getInstance(getContext()).getCarInfo(UserSession.getToken(getContext()).getPhoneNum(), UserSession.getDefaultVin(getContext()), "", 0, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                loading = false;
                // Replaces the shared snapshot that every tile's refreshState reads, and restamps
                // the cache time.
                carStats = new Gson().fromJson(data, CarStats.class);
                lastStatsTime = System.currentTimeMillis();
                refreshState();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only clears the flag; the old stats and timestamp stay as they were.
                loading = false;
            }
        });
    }

    public abstract void toggle();

    /**
     * Calls getValue, so codes must be set before the tile's first state read.
     */
    public void setCodes(String command, String onCode, String offCode) {
        this.command = command;
        this.onCode = onCode;
        this.offCode = offCode;
        getValue();// 先取值
    }

    /**
     * Attaching registers for events first, then configure sets codes and getValue loads the
     * state.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checked first because a view can be attached again after detaching, and registering
        // twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.configure();
        this.getValue();
    }

    /**
     * Unregistered on detach so a removed tile no longer receives stats events.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Each tile that gets the event overwrites the shared carStats
     * with the same object and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatChange(CarStats carStats) {
        if (!VehicleApi.isControlWakeUp()) {
            return;
        }
        BaseCarControolView.carStats = carStats;
        this.refreshState();
    }

    /**
     * Turns click handling on or off; it does not change how the tile looks.
     */
    public void setFlag(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shared by all tiles and null until the first fetch or event, so subclasses' refreshState and
     * toggle depend on it being set.
     */
    public static CarStats carStats;
}
