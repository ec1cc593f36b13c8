/*
 * Abstract FragmentActivity base that wraps each subclass layout in a shared frame holding a
 * loading overlay, then registers the activity in ActivityStack, caches the user and calls the
 * subclass initData. startLoading stamps requestStartTime, shows the overlay and schedules a
 * 25-second TimeoutTask, while hideLoading resets the stamp and hides the overlay; the task only
 * hides the overlay if the stamp still matches its own. Navigation helpers refuse to open screens
 * while the overlay is visible. Shared static date formats, password validation, toast and
 * empty/error view helpers complete it.
 */
package com.pelrolia.ev.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.gyf.immersionbar.ImmersionBar;
import com.common.aac.R;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.push.CheryJPushMessageReceiver;

import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import app.nav.UserSession;
import init.app.activity.ActivityInitializer;
import app.common.ActivityStack;

import java.text.SimpleDateFormat;

public abstract class CheryBaseActivity extends FragmentActivity {

    /**
     * Set in onCreate, so it is null until the first activity of this type is created.
     */
    public static String packageName;

    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd号");

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");


    /**
     * Minutes follow the hour with no separators, so 14:37 ends in 1437.
     */
    public static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmm");


    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Minutes and seconds are literal zeros, so a time of 14:37:05 prints as 14:00:00.
     */
    public static SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd HH:00:00");

    public static SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm");


    public static SimpleDateFormat monthDayTimeAltFormat = new SimpleDateFormat("MM-dd HH:mm");


    public static SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss");


    public static SimpleDateFormat dotDateTimeFormat = new SimpleDateFormat("yyyy.MM.dd / HH:mm:ss");

    public Context context;

    public UserClass.DataBean.UserBean currentUser;

    public LooperHandler timeoutHandler;

    public LinearLayout loadingLayout;

    public ImageView loadingImage;

    /**
     * Zero while no loading is active; otherwise the currentTimeMillis of the latest startLoading,
     * compared with TimeoutTask.startTime.
     */
    public long requestStartTime;

    public TextView actionText;

    public static long getRequestStartTime(CheryBaseActivity activity) {
        return activity.requestStartTime;
    }

    // Requires 8-20 alphanumeric characters with at least one digit and one letter
    public static boolean isValidPassword(String text) {
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int index = 0; index < text.length(); index++) {
            if (Character.isDigit(text.charAt(index))) {
                hasDigit = true;
            } else if (Character.isLetter(text.charAt(index))) {
                hasLetter = true;
            }
        }
        // Example: abc12345 passes, abcdefgh fails for lack of a digit, abc_1234 fails the
        // pattern; null text throws NullPointerException at length().
        return hasDigit && hasLetter && text.matches("^[a-zA-Z0-9]{8,20}$");
    }

    /**
     * Reads UserSession on each call, unlike currentUser, which is captured once in onCreate.
     */
    public UserClass.DataBean.UserBean getCurrentUser(){
        return UserSession.getUser(this);
    }

    public void hideErrorView() {
            // The layout must contain error_root, otherwise findViewById returns null and this
            // throws NullPointerException.
            View root = findViewById(R.id.error_root);
            root.setVisibility(View.GONE);
    }

    public void showErrorView() {
        View root = findViewById(R.id.error_root);
        root.setVisibility(View.VISIBLE);
    }

    public class LooperHandler extends Handler {
        public LooperHandler(Looper looper) {
            super(looper);
        }

    }

    public void openActivity(Class tClass) {
        openActivityWithBundle(tClass, null);
    }

    public class TimeoutTask implements Runnable {
        public long startTime;
        @Override
        public void run() {
            // Only hide the loading view if no newer loading request has started since
            if (getRequestStartTime(CheryBaseActivity.this) == startTime) {
                // On timeout the push receiver's pending control ids are cleared along with the
                // overlay.
                CheryJPushMessageReceiver.mControlIds.clear();
                hideLoading();
            }
        }

    }



    public void openActivityWithBundle(Class tClass, Bundle extras) {
        // Navigation is dropped while the loading overlay is visible, so taps during a request
        // open nothing.
        if (isLoading()) {
            return;
        }
        Intent intent = new Intent(this, tClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public final void showLoadingAnimation() {
        // Depends on loadingImage, which setContentView looks up; onCreate calls this last, so the
        // APNG is already running before any startLoading.
        ResourceStreamLoader apngLoadingSource = new ResourceStreamLoader(this, com.pelrolia.ev.R.raw.apng_loading);
        FrameAnimationDrawable frameAnimationDrawable = new APNGDrawable(apngLoadingSource);
        loadingImage.setImageDrawable(frameAnimationDrawable);
        frameAnimationDrawable.start();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    public void hideLoading() {
        // Zero never equals a real start stamp, so any pending TimeoutTask becomes a no-op.
        requestStartTime = 0;
        loadingLayout.setVisibility(View.GONE);

    }
    public void showEmptyState(String reason, View.OnClickListener actionClick) {
        showEmptyStateWithActions(reason, null, actionClick, null);
    }


    public void showEmptyStateWithActions(String reason, String actionText1, View.OnClickListener actionClick1, View.OnClickListener actionText1Click) {
        TextView emptyView = findViewById(R.id.empty_text);
        TextView emptyTitle = findViewById(R.id.empty_title);
        if (emptyTitle != null) {
            // The title gets a fixed prefix before reason, while the body below shows reason
            // unchanged.
            emptyTitle.setText("暂无" + reason);
        }
        // Everything below depends on empty_text being in the layout; its parent is made visible,
        // and the back and layout_action_text views are then required too.
        if (emptyView != null) {
            ((View) emptyView.getParent()).setVisibility(View.VISIBLE);
            emptyView.setText(reason);
            if (!TextUtils.isEmpty(actionText1)) {
                actionText = findViewById(R.id.layout_action_text);
                actionText.setVisibility(View.VISIBLE);
                actionText.setText(actionText1);
                // actionText1Click is attached to the action text, while actionClick1 goes to the
                // back view.
                actionText.setOnClickListener(actionText1Click);
            }

            if (actionClick1 != null) {
                // Without a listener, the back view falls back to onBackPressed.
                findViewById(R.id.back).setOnClickListener(actionClick1);
            } else {
                findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    public boolean isLoading() {
        // loadingLayout is only assigned in setContentView, so calling this earlier throws
        // NullPointerException.
        return loadingLayout.getVisibility() == View.VISIBLE;
    }


    /**
     * FLAG_SECURE blocks screenshots and screen recording of the window; subclasses opt in by
     * making shouldApplySecureFlag return true, and onCreate applies it before any content is set.
     */
    public void applySecureFlag() {
        if (shouldApplySecureFlag()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public boolean shouldApplySecureFlag() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySecureFlag();
        packageName = getPackageName();
        getSharedPreferences(packageName, MODE_PRIVATE);
        // The overridden setContentView runs before initData, so the overlay views and the
        // subclass layout exist when initData looks them up.
        setContentView(getLayoutId());
        context = this;
        ActivityInitializer.init(this);
        initImmersionBar();
        // A main-looper handler makes TimeoutTask run on the UI thread, where it can touch views.
        timeoutHandler = new LooperHandler(Looper.getMainLooper());
        ActivityStack.getInstance().addActivity(this);
        currentUser = UserSession.getUser(context);
        initData();
        showLoadingAnimation();
    }

    /**
     * Example: startLoading at 1000 then again at 5000 removes the first task and posts one
     * holding 5000; if hideLoading runs first, the stamp is 0 and the task does nothing.
     */
    public void startLoading() {
        requestStartTime = System.currentTimeMillis();
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new LooperHandler(Looper.getMainLooper());
        TimeoutTask timeoutTask = new TimeoutTask();
        timeoutTask.startTime = requestStartTime;
        // The timeout is 25 000 ms.
        timeoutHandler.postDelayed(timeoutTask, 25 * 1000);
        loadingLayout.setVisibility(View.VISIBLE);
    }


    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onDestroy() {
        // Dropping pending timeouts keeps TimeoutTask from touching this activity's views after
        // destroy.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }

    public abstract int getLayoutId();


    public abstract void initData();


    @Override
    public void setContentView(int layoutId) {

        // With a null parent, the root layout_* attributes of the subclass layout are not applied.
        View customView =  LayoutInflater.from(this).inflate(layoutId, null);

        View view  = LayoutInflater.from(this).inflate(R.layout.base_activity_layout, null);
        // This is the View overload, so it does not recurse into this int version.
        setContentView(view);
        FrameLayout frameLayout = view.findViewById(R.id.base_frame_content);
        loadingLayout = view.findViewById(R.id.base_layout_loading);
        loadingImage = view.findViewById(R.id.base_layout_loading_iv);
        // Consume clicks so the content below the loading overlay cannot be touched
        loadingLayout.setOnClickListener(v-> {
        });
        // The subclass layout goes into base_frame_content beneath the overlay.
        frameLayout.addView(customView);
    }
}
