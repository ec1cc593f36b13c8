package com.pelrolia.ev.start;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On a phone Retrofit finds its Android platform and answers enqueued calls on the main thread; under
 * Robolectric's JVM it finds the plain Java one, which answers on OkHttp's threads. This gives the
 * Java platform the phone's main-thread executor, so the app's Retrofit callbacks run where they run on
 * a phone.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
