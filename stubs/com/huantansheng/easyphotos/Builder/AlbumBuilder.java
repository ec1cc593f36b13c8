// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the settings of one album or camera
// request; start() opens EasyPhotosActivity, which answers the caller with the picked photos.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {
    public static ImageEngine imageEngine;
    private final Activity activity;
    private final boolean camera;
    private final boolean showCamera;
    private int count = 1;
    private String fileProviderAuthority;
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public AlbumBuilder(Activity activity, boolean camera, boolean showCamera, ImageEngine engine) {
        this.activity = activity;
        this.camera = camera;
        this.showCamera = showCamera;
        if (engine != null) imageEngine = engine;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selectedPhotos = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority)
                .putParcelableArrayListExtra(EasyPhotosActivity.EXTRA_SELECTED, selectedPhotos);
        activity.startActivityForResult(intent, requestCode);
    }
}
