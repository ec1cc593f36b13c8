/*
 * Lets the user set a front and a back photo by camera or album, uploads each picked photo, and
 * hands both uploaded URLs back when the screen is left. initData shows any URLs passed in and
 * wires each image to an action sheet whose items start the photo picker. A tap on an image first
 * records the chosen side, its UploadParams and its ImageView in shared fields. onActivityResult
 * uploads the picked photo, and the upload callbacks write progress and the final URL through
 * those fields. onBackPressed blocks leaving during an upload and returns result 107 only when
 * both URLs are set.
 */
package com.pelrolia.ev.ui.carbind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;

import java.util.ArrayList;

import lib.core.common.log.AppLog;
import app.ui.dialog.AppHelper;
import app.upload.ObsUploader;
import app.upload.UploadListener;
import app.upload.UploadParams;
import app.nav.ImageLoader;
import app.nav.ImageLoader2;
import com.huantansheng.easyphotos.EasyPhotos;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

public class UpIdmageActivity extends CheryBaseActivity {

    @HiView(R.id.updata_xxz_back)
    public ImageView backImageView;
    @HiView(R.id.updata_xxz_front)
    public ImageView frontImageView;
    /**
     * uploadState points at frontState or backState, whichever image was tapped last; its type
     * becomes 2 while uploading, 3 on success and 4 on failure, and onBackPressed reads 2 on
     * either side to refuse leaving.
     */
    public UploadParams uploadState,
            backState = new UploadParams(),
            frontState = new UploadParams();
    /**
     * 0 until an image is tapped, 1 for front, 2 for back; onSuccess uses it to choose which URL
     * field receives the uploaded address.
     */
    public int selectedSide = 0;
    public String frontUrl, backUrl;
    /**
     * cancelItem has a null listener; the other two items are built in initData because their
     * listeners need this activity.
     */
    public ActionSheetItem takePhotoItem, pickAlbumItem, cancelItem = new ActionSheetItem("取消", null);

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_id_image;
    }


    public ConfirmDialog pickerPopup;
    public ImageView currentImageView;


    /**
     * The caller gets result code 107 with "front" and "back" extras only when both photos end up
     * set, as decided in onBackPressed.
     */
    public static void startForResult(Activity activity, int code, String front, String back) {
        Intent intent = new Intent(activity, UpIdmageActivity.class);
        intent.putExtra("url1", front);
        intent.putExtra("url2", back);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public void initData() {
        showEmptyState("绑定车辆", null);
        frontUrl = getIntent().getStringExtra("url1");
        backUrl = getIntent().getStringExtra("url2");

        // A null or empty URL skips preloading, so that image keeps whatever the layout shows.
        if (!TextUtils.isEmpty(frontUrl)) {
            ImageLoader2.loadImage(context, frontUrl, frontImageView);
        }
        if (!TextUtils.isEmpty(backUrl)) {
            ImageLoader2.loadImage(context, backUrl, backImageView);
        }
        pickerPopup = new ConfirmDialog(this);
        takePhotoItem = new ActionSheetItem("拍照", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                AlbumBuilder builder = EasyPhotos.createCamera(UpIdmageActivity.this, false);
                builder.setFileProviderAuthority(AppHelper.getFileProviderAuthority());
                // Camera and album both use request code 101, and onActivityResult never checks
                // the request code, so every RESULT_OK result is read as a picker result.
                builder.start(101);
            }
        });
        pickAlbumItem = new ActionSheetItem("从相册选择", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                AlbumBuilder builder = EasyPhotos.createAlbum(UpIdmageActivity.this, false, false, new ImageLoader());
                builder.setFileProviderAuthority(AppHelper.getFileProviderAuthority());
                builder.start(101);
            }
        });

        takePhotoItem.setTextSize(15);
        pickAlbumItem.setTextSize(15);
        cancelItem.setTextColor(Color.parseColor("#3BBECC"));// 3BBECC

        // The three fields are set before the sheet opens because the picker and upload callbacks
        // run later and read them, not the tapped view.
        frontImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSide = 1;
                uploadState = frontState;
                currentImageView = frontImageView;
                pickerPopup.show("请选择", true, cancelItem, takePhotoItem, pickAlbumItem);
            }
        });
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSide = 2;
                uploadState = backState;
                currentImageView = backImageView;
                pickerPopup.show("请选择", true, cancelItem, takePhotoItem, pickAlbumItem);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing; a null intent or a missing photo list throws inside the
        // try and only shows the failure toast.
        if (Activity.RESULT_OK == resultCode) {
            try {
                //定义List保存选择的图片路径
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (resultPhotos.size() > 0) {
                    // Every returned photo is uploaded into the same uploadState and
                    // currentImageView, so with several photos the last success wins.
                    for (Photo f : resultPhotos) {
                        // remoteUrl holds the local file path, not the uploaded address, which
                        // arrives later as filePath.
                        uploadState.remoteUrl = f.path;
                        ObsUploader.uploadFileWithConfig(f.path, new UploadListener() {
                            @Override
                            public void onStart() {
                                uploadState.type = 2;
                                AppLog.info("图片上传中");
                                startLoading();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                uploadState.type = 4;
                                AppLog.info("图片上传失败" + msg);
                                showToast("上传失败");
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String url) {
                                uploadState.type = 3;
                                uploadState.filePath = url;
                                // selectedSide is read when the upload finishes, not when the
                                // photo was picked.
                                if (selectedSide == 1) {
                                    frontUrl = url;
                                } else if (selectedSide == 2) {
                                    backUrl = url;
                                }
                                AppLog.info("图片上传成功" + url);
                                ImageLoader2.loadImage(context, url, currentImageView);
                                hideLoading();
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                showToast("上传失败");
            }
        }
    }

    @Override
    public void onBackPressed() {

        if (backState.type == 2 ||
                frontState.type == 2) {
            showToast("图片正在上传中");
            return;
        }
        // 检测图片是否合法
        if (TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl)
                || !TextUtils.isEmpty(frontUrl) && TextUtils.isEmpty(backUrl)) {
            showToast("行驶证照片未添加完整");
        } else if (!TextUtils.isEmpty(frontUrl) && !TextUtils.isEmpty(backUrl)) {
            Intent intent = getIntent();
            intent.putExtra("back", backUrl);
            intent.putExtra("front", frontUrl);
            setResult(107, intent);
        }
        super.onBackPressed();

    }
}
