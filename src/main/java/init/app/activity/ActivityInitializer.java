/*
 * A single shared instance keeps the application context. Screens call the static init, which
 * binds their views, and the first call also stores that context. loadBitmap uses the stored
 * context for Glide and passes the outcome to one BitmapCallback call.
 */
package init.app.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import chen.lion.hilib.view.bind.HiViewInjector;
import lib.core.common.callback.ApiCallbacks;

/**
 * Set up once with the application; fills each screen's @HiView fields once its layout is set,
 * and loads bitmaps for screens.
 */
public class ActivityInitializer {

    public static final ActivityInitializer instance = new ActivityInitializer();

    private Context appContext;

    /**
     * Can be called from every screen: view injection runs for each Activity passed in, while any
     * other Context only supplies the application context.
     */
    public static void init(Context context) {
        if (context instanceof Activity) {
            HiViewInjector.inject((Activity) context);
        }
        // Only the first call stores a context; later calls keep it. Storing the application
        // context, not the screen, means no Activity is held after it is closed.
        if (instance.appContext == null) {
            instance.appContext = context.getApplicationContext();
        }
    }

    /**
     * init must have run first, because appContext is null until then. The url goes to Glide as
     * given.
     */
    public void loadBitmap(String url, ApiCallbacks.BitmapCallback callback) {
        Glide.with(appContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onError(-1, "load failed: " + url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
