package app.nav;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import m.d.a.b;
import m.t.a.c.a_2;

/**
 * Every load method returns without loading when ActivityUtils reports the context's activity as
 * not alive.
 */
public class ImageLoader implements a_2 {

    @Override
    public void a(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        if(!ActivityUtils.isActivityAlive(context)) return;
        b
                .t(context)
                .q(uri)
                .w0(imageView);
    }

    /**
     * Performs the same load as a().
     */
    @Override
    public void c(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        if(!ActivityUtils.isActivityAlive(context)) return;
        b
                .t(context)
                .q(uri)
                .w0(imageView);
    }

    /**
     * Performs the same load as a().
     */
    @Override
    public void d(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        if(!ActivityUtils.isActivityAlive(context)) return;
        b
                .t(context)
                .q(uri)
                .w0(imageView);
    }

    @Override
    public Bitmap b(@NonNull Context context, @NonNull Uri uri, int maxWidth, int maxHeight) throws Exception {
        return null;
    }

}
