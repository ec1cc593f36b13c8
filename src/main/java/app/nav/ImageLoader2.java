/*
 * Wraps Glide loads so that each call first gets a RequestManager from glide(): one bound to the
 * activity for a live screen, one bound to the application for a context with no activity, and
 * null for a null context or a finishing or destroyed screen, in which case the call does nothing.
 * The load variants then add sizing, a circle crop, a placeholder or a ready callback before
 * into(). previewImages hands a url to another app's viewer. saveImage decodes a url into a
 * bitmap, writes it into MediaStore as a JPEG and shows a toast with the result.
 */
package app.nav;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lib.ut.util.ToastUtils;

import java.io.OutputStream;
import java.util.List;

/**
 * Image loading on Glide. A load for a screen that is already finishing or destroyed is dropped.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    /** Glide for the context's screen (or the application), or null when the screen is gone. */
    @Nullable
    private static RequestManager glide(Context context) {
        if (context == null) {
            return null;
        }
        // Looks through context wrappers for the hosting activity; null means the context belongs
        // to no screen, such as an application or service context.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            return Glide.with(context.getApplicationContext());
        }
        // Binding to the activity ties the request to that screen's lifecycle; a dead activity
        // yields null, so no request starts.
        return ActivityUtils.isActivityAlive(activity) ? Glide.with(activity) : null;
    }

    public static void loadImage(Context context, Object model, ImageView imageView) {
        RequestManager glide = glide(context);
        if (glide != null) {
            glide.load(model).into(imageView);
        }
    }

    /** Loaded at width x height pixels. */
    public static void loadImage(Context context, Object model, ImageView imageView, int width, int height) {
        RequestManager glide = glide(context);
        if (glide != null) {
            // A width or height of zero or less drops the override, and Glide sizes the load to
            // the view.
            if (width > 0 && height > 0) {
                glide.load(model).override(width, height).into(imageView);
            } else {
                glide.load(model).into(imageView);
            }
        }
    }

    public static void load(Context context, Object model, ImageView imageView) {
        loadImage(context, model, imageView);
    }

    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        loadImage(context, uri, imageView);
    }

    /** Cropped to a circle. */
    public static void loadAvatar(Context context, Object model, ImageView imageView) {
        RequestManager glide = glide(context);
        if (glide != null) {
            glide.load(model).circleCrop().into(imageView);
        }
    }

    /** placeholder is shown while loading and when the load fails. */
    public static void loadImageWithPlaceholder(Context context, Object model, int placeholder, ImageView imageView) {
        RequestManager glide = glide(context);
        if (glide != null) {
            // The same drawable is set as the error image, so after a failed load the placeholder
            // stays in view.
            glide.load(model).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    /** The view takes the screen's width, and the height that keeps the image's width:height. */
    public static void loadImageFitWidth(Context context, Object model, ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Params are null for a view that has no layout params yet; then only the scaling below
        // and the load apply.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Example: a screen 1080 pixels wide and a 400x300 image give 1080 * 300 / 400 = 810
            // pixels tall. The product is taken as a long so large sizes cannot overflow an int
            // before the division.
            params.height = width > 0 && height > 0
                    ? (int) ((long) context.getResources().getDisplayMetrics().widthPixels * height / width)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
        }
        // Lets the view shrink to the drawable's aspect ratio when its height was left to wrap
        // content.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The layout changes above are made even when glide() returns null and the load is
        // skipped.
        loadImage(context, model, imageView);
    }

    /** onLoaded runs once the image is on screen. */
    public static void loadImageWithCallback(Context context, Object model, ImageView imageView, Runnable onLoaded) {
        RequestManager glide = glide(context);
        if (glide == null) {
            return;
        }
        glide.load(model).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object m, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide to finish as usual, showing any error drawable;
                // onLoaded is not run on failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                // Posted to the view's queue, so onLoaded runs on the main thread after Glide,
                // told false below, has set the drawable.
                imageView.post(onLoaded);
                return false;
            }
        }).into(imageView);
    }

    /** Opens the image at index of urls in the system's image viewer. */
    public static void previewImages(List<String> urls, Context context, int index) {
        // A null list or an index out of range opens nothing.
        if (urls == null || index < 0 || index >= urls.size()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(urls.get(index)), "image/*");
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Shows the image at index of urls, like previewImages. */
    public static void saveImages(List<String> urls, Context context, int index) {
        previewImages(urls, context, index);
    }

    /** Saves the image at url to the device's pictures and tells the user. */
    public static void saveImage(String url, Context context, ImageView imageView) {
        RequestManager glide = glide(context);
        if (glide == null) {
            return;
        }
        // The target's callbacks use the application context, which stays valid even if the screen
        // closes before the bitmap arrives.
        Context app = context.getApplicationContext();
        glide.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                ContentValues values = new ContentValues();
                // The name comes from the current time in milliseconds, so 1234 gives
                // "IMG_1234.jpg".
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // A null uri means MediaStore created no entry; saved stays false and only the
                // failure toast shows.
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                boolean saved = false;
                if (uri != null) {
                    try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                        // JPEG at quality 100. A null stream, a false result from compress, or any
                        // exception while writing or closing each leaves saved false.
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (Exception e) {
                        saved = false;
                    }
                    if (!saved) {
                        // The inserted entry is removed, so a failed save leaves no empty image
                        // behind.
                        app.getContentResolver().delete(uri, null, null);
                    }
                }
                ToastUtils.showShort(saved ? "图片已保存" : "图片保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShort("图片保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
