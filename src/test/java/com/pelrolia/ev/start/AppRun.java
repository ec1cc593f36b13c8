package com.pelrolia.ev.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.lib.netcore.listenter.RequestListener;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.control.ControlHomeFragment;
import com.pelrolia.ev.ui.my.ControlPasswordSetActivity;
import com.wheelpicker.core.AbstractWheelPicker;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.main.common.module.login.LoginResponseHandler;
import app.vehicle2.VehicleRemoteManager;
import braderia.net.api.ApiClient;
import m.r0.a.push.PushManager;
import stubs.server.StubServer;
import stubs.server.Vehicles;

/**
 * Test support: the app as its start brings it up, its requests answered by the stub server. A test
 * makes one in @Before (the server starts on the ports the app was pointed at) and stops it in @After.
 */
public final class AppRun {

    public final StubServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    public AppRun() throws IOException {
        server = StubServer.startAndPoint();
        hostServices(app);
        // a phone's shared storage is there (unmounted, the app writes its caches to the file system's root)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a phone has free storage (Robolectric's StatFs reports none)
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        // a phone has an ANDROID_ID (the BLE key database's password is made from it)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c21d07e4b68");
        // a fresh process: no vehicle-service token or control PIN held from an earlier test, and blankj's Utils on this Application
        VehicleRemoteManager.getInstance().tokenResponse = null;
        Utils.init(app);
        VehicleRemoteManager.getInstance().setCtrlPwd(null);
    }

    /**
     * What the system does for a bindService call and Robolectric leaves out: each of the app's own
     * (not exported) services of the manifest is created and its onBind binder handed to the app's
     * ServiceConnection. Exported ones are bound by other programs (push, the head unit).
     */
    @SuppressWarnings("unchecked")
    public static void hostServices(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo service : info.services) {
                if (service.exported) {
                    continue;
                }
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.name);
                Intent intent = new Intent(app, cls);
                IBinder binder = Robolectric.buildService(cls, intent).create().get().onBind(intent);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), binder);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper while the network threads answer, until done holds (at most 30 s of the app's clock, 60 s of real time). */
    public static void waitFor(String what, BooleanSupplier done) {
        for (int step = 0; step < 1200; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) {
                return;
            }
            sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs the main looper and the network for a while (both clocks). */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(50);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The launcher Activity of the manifest, then each screen it leads to, up to MainActivity; the privacy terms agreed. */
    public MainActivity start() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(launched(intent), intent).setup().get();
        while (!(screen instanceof MainActivity)) {
            Intent[] next = new Intent[1];
            waitFor("the screen after " + screen.getClass().getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            screen = Robolectric.buildActivity(launched(next[0]), next[0]).setup().get();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View agree = viewWithText(dialog.getWindow().getDecorView(), "同意");
            if (agree != null) {
                agree.performClick();
                settle(200);
            }
        }
        return (MainActivity) screen;
    }

    /** The Activity the app asked for last, built and resumed (fails when it asked for none). */
    public <T extends Activity> T next(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor("a screen to open", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("opened " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Logs in as the app's login screen does (ApiClient.loginByPhone through LoginResponseHandler), the account made first. */
    public void login(String phone, String password) {
        server.accounts.addAccount(phone, password);
        boolean[] done = new boolean[2];
        ApiClient.loginByPhone(phone, password, "", LoginResponseHandler.wrap(app, phone, new RequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                done[0] = done[1] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                done[0] = true;
            }
        }));
        waitFor("the login", () -> done[0]);
        if (!done[1]) {
            throw new AssertionError("login refused");
        }
    }

    /** The app started and its car tab open, once the tab shows a fragment of the given class for which ready holds. */
    public <F extends Fragment> F carTab(Class<F> shown, Predicate<F> ready) {
        MainActivity main = start();
        main.findViewById(R.id.tab_control_layout).performClick();
        ControlHomeFragment tab = (ControlHomeFragment) main.getCurrentFragment();
        waitFor("the car tab's " + shown.getSimpleName(), () -> shown.isInstance(tab.findVehicleFragment()) && ready.test(shown.cast(tab.findVehicleFragment())));
        return shown.cast(tab.findVehicleFragment());
    }

    /** Waits for the car's MQTT session and its subscription, on which the car answers each command. Called before any
     *  screen past the vehicle home opens: a screen that finds no session starts another, and one started while the first
     *  still connects shares its connection in Paho's service but never gets the call that subscribes. */
    public void carPush(Vehicles.Car car) {
        waitFor("the car's MQTT session", () -> PushManager.getInstance().isMqttConnected() && server.mqtt.subscribed("down/rct/phone/" + car.vin()));
    }

    /** The control PIN screen the caller just opened, filled in and submitted; its result handed back to the caller. */
    public void enterPin(Activity caller, String code) {
        ControlPasswordSetActivity pin = next(ControlPasswordSetActivity.class);
        EditText field = pin.findViewById(R.id.et_pwd);
        tap(field);
        field.setText(code);
        tap(pin.findViewById(R.id.bt_submit));
        shadowOf(caller).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launched(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap: fails unless the view is shown, has a size and lies within its window; then clicks it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || at[0] >= window.getWidth() || at[1] >= window.getHeight()) {
            throw new AssertionError("a user can't tap " + view + ": " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1]);
        }
        view.performClick();
    }

    /** Scrolls the page to the view, as a user does, and taps it. */
    public static void scrollTap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(100);
        tap(view);
    }

    /** The first shown view under root whose text is text, or null. */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's swipe up the window's middle, from three quarters of its height to one quarter, as touch events to it; then a second of frames. */
    public static void swipeUp(View window) {
        long t = SystemClock.uptimeMillis();
        float x = window.getWidth() / 2f, from = window.getHeight() * 3 / 4f, to = window.getHeight() / 4f;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
        frames(window, 1000);
    }

    /** A slow drag from y by dy (negative: up), 4 px a frame, held still before lifting so that nothing flings. */
    public static void drag(View window, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = window.getWidth() / 2f, step = Math.signum(dy) * 4;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int n = 1; n <= Math.abs(dy) / 4; n++) {
            frames(window, 16);
            window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y += step, 0));
        }
        frames(window, 100);
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        frames(window, 300);
    }

    /** Runs the main looper as a phone shows frames, the window drawn every 16 ms, so that scrolls and flings move on (Robolectric draws none). */
    public static void frames(View window, long millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /** A long upward drag on the rightmost wheel the latest sheet shows (a date sheet's minutes): it turns to its last value. */
    public static void dragLastWheelUp() {
        View wheel = lastWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, -100000, 0));
    }

    private static View lastWheel(View view) {
        View found = view instanceof AbstractWheelPicker && view.isShown() ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View wheel = lastWheel(((ViewGroup) view).getChildAt(i));
            found = wheel != null ? wheel : found;
        }
        return found;
    }

    /** The texts shown under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
