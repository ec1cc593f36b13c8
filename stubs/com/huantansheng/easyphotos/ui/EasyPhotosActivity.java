// Stand-in for EasyPhotos (com.huantansheng.easyphotos): instead of its own album screen it asks
// the system for a photo (camera capture into a file, or a picture picker), copies each picked
// picture to a file, and answers with the Photo list under "keyOfEasyPhotosResult".
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_SHOW_CAMERA = "showCamera";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_AUTHORITY = "fileProviderAuthority";
    public static final String EXTRA_SELECTED = "selectedPhotos";
    private static final int REQUEST = 11;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
        }
        startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        if (cameraFile != null) {
            photos.add(photo(cameraFile, Uri.fromFile(cameraFile)));
        } else if (data != null) {
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            ArrayList<Photo> selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED);
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // An album pick keeps the photos already chosen and adds the new ones up to the count.
            if (selected != null) photos.addAll(selected);
            for (Uri uri : uris) {
                // Pickers may hand back more pictures than count; the extras are dropped here,
                // whereas the library's own album stops the user at count.
                if (photos.size() >= count) break;
                File file = copy(uri);
                if (file != null) photos.add(photo(file, uri));
            }
        }
        // The original-size flag is always false here, while the EasyPhotos album reports whether
        // the user ticked it.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos)
                .putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
        finish();
    }

    private static Photo photo(File file, Uri uri) {
        // Every photo is typed image/jpeg here whatever the picked picture's format; the library
        // records each picture's own MIME type.
        return new Photo(file.getName(), uri, file.getAbsolutePath(), file.lastModified(), file.length(), "image/jpeg");
    }

    private File copy(Uri uri) {
        File file = new File(getCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
