/*
 * Lets EasyPhotos load images through Glide, with one shared INSTANCE. The photo and GIF loads
 * first check that the context's activity is still alive and return silently if not, since
 * Glide.with rejects a destroyed activity. Bitmap loading by URL goes to ActivityInitializer
 * instead of Glide.
 */
package app.nav;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;
import init.app.activity.ActivityInitializer;
import lib.core.common.callback.ApiCallbacks;

public class ImageLoader implements ImageEngine {

    /**
     * A single shared engine; the class holds no state, so one instance serves every caller.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Skips the request when the activity is finishing or destroyed, which also leaves the
        // ImageView unchanged.
        if(!ActivityUtils.isActivityAlive(context)) return;
        Glide
                .with(context)
                .load(uri)
                .into(imageView);
    }

    /**
     * Performs the same load as loadPhoto().
     */
    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        if(!ActivityUtils.isActivityAlive(context)) return;
        Glide
                .with(context)
                .load(uri)
                .into(imageView);
    }

    /**
     * Performs the same load as loadPhoto().
     */
    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        if(!ActivityUtils.isActivityAlive(context)) return;
        Glide
                .with(context)
                .load(uri)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int maxWidth, int maxHeight) throws Exception {
        return null;
    }

    /**
     * Hands the URL and the callback to ActivityInitializer.instance, which decides how and when
     * the callback receives the bitmap.
     */
    public void loadBitmap(String url, ApiCallbacks.BitmapCallback callback) {
        ActivityInitializer.instance.loadBitmap(url, callback);
    }
}
