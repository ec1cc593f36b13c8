/*
 * Adapts Glide to the photo picker's ImageEngine interface: photos, GIFs and GIFs-as-bitmap are
 * all loaded the same way, with Glide.with(context).load(uri).into(imageView).
 */
package com.pelrolia.ev.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class CheryImageEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws Exception {
        // No cached bitmap is produced; callers get null whatever size they ask for.
        return null;
    }

}
