package com.pelrolia.ev.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The start command (README): runs the app in Robolectric the way a user starts it. It starts the
 * stub server and points the app at it, builds the launcher Activity named in the manifest through
 * the manifest's Application, lets the splash run until it opens the next screen, and prints the
 * texts that screen shows (and those of a dialog over it); a picture of its window goes to
 * target/start.png. Robolectric is the host, so JUnit only carries the run.
 * Usage: java -cp ... com.pelrolia.ev.start.AppStart [seconds to wait on each screen, default 8]
 */
public class AppStart {

    static int seconds = 8;

    public static void main(String[] args) throws java.io.IOException {
        if (args.length > 0) {
            seconds = Integer.parseInt(args[0]);
        }
        // before the app loads: its clients read the server's address once
        StubServer server = StubServer.startAndPoint();
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            {
                Application app = RuntimeEnvironment.getApplication();
                AppRun.hostServices(app);
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                Activity screen = null;
                // The launcher, then each screen it opens in turn, until one opens no other.
                for (int screens = 0; intent != null && screens < 5; screens++) {
                    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    System.out.println("== " + cls.getName());
                    screen = Robolectric.buildActivity(cls, intent).setup().get();
                    intent = waitForNextScreen(app);
                }
                StringBuilder texts = new StringBuilder(AppRun.texts(screen.getWindow().getDecorView()));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    texts.append("-- dialog\n").append(AppRun.texts(dialog.getWindow().getDecorView()));
                }
                System.out.print(texts);
                savePicture(screen.getWindow().getDecorView(), "target/start.png");
            }
        }

        /** Runs the main looper in steps of 100 ms (its clock and real time) until a screen is started. */
        static Intent waitForNextScreen(Application app) throws InterruptedException {
            for (int step = 0; step < seconds * 10; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
                Thread.sleep(100);
            }
            return null;
        }

        public static void savePicture(View root, String file) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("picture: " + file);
            } catch (Exception | LinkageError e) {
                System.out.println("no picture: " + e);
            }
        }
    }
}
