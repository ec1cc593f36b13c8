/*
 * Lets the user supply the front and back images of a driving licence, uploads each one, and hands
 * both remote URLs back to the caller. A tap on either image records which side is current, then
 * an action sheet opens the camera or the album through EasyPhotos. The chosen photo arrives in
 * onActivityResult and is uploaded with ObsUploader. Its callbacks move that side's
 * UploadParams.type through 2 (uploading), 3 (done) or 4 (failed). Back is refused while either
 * side is uploading, and returns code 108 with the extras front and back only when both URLs are
 * set. Callers open the screen through start, passing any URLs they already hold.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;

import java.util.ArrayList;

import app.upload.UploadParams;
import app.upload.ObsUploader;
import app.upload.UploadListener;
import app.nav.ImageLoader;
import app.nav.ImageLoader2;
import app.ui.dialog.AppHelper;
import lib.core.common.log.AppLog;
import com.huantansheng.easyphotos.EasyPhotos;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

/**
 * 行驶证照片上传
 */
public class UpCarImageActivity extends CheryBaseActivity {

    @HiView(R.id.frontImageView)
    public  ImageView frontImageView;          //证件正面
    @HiView(R.id.backImageView)
    public  ImageView backImageView;           //证件反面
    /**
     * There is one UploadParams per side. currentState, currentIndex and currentImageView point at
     * the side last tapped, and every upload callback writes through them.
     */
    public UploadParams frontState = new UploadParams();
    public UploadParams backState = new UploadParams();
    public UploadParams currentState;                      //上传状态

    /**
     * The remote URL for each side is seeded from the launch extras and replaced when an upload
     * succeeds. onBackPressed decides on these two values alone.
     */
    public String  frontImageUrl;                          //证件正面
    public String backImageUrl;                            //证件反面
    public ImageView currentImageView;                     //当前图片控件
    public ConfirmDialog imagePicker;                      //选择图片
    public ActionSheetItem cancelButton = new ActionSheetItem("取消", null);
    public ActionSheetItem takePhotoButton;                //拍照
    public ActionSheetItem albumButton;                    //相册
    /**
     * currentIndex is 1 for front, 2 for back and 0 before any tap.
     */
    public int currentIndex =0;

    @Override
    public void initData() {
        showEmptyState("绑定车辆", null);
        //图片
        frontImageUrl = getIntent().getStringExtra("url1");
        backImageUrl = getIntent().getStringExtra("url2");

        //正面
        if (!TextUtils.isEmpty(frontImageUrl)) {
            ImageLoader2.loadImage(context, frontImageUrl, frontImageView);
        }
        //反面
        if (!TextUtils.isEmpty(backImageUrl)) {
            ImageLoader2.loadImage(context, backImageUrl, backImageView);

        }

        //拍照弹窗
        imagePicker = new ConfirmDialog(this);
        takePhotoButton = new ActionSheetItem("拍照", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                //打开相机
                AlbumBuilder bulder = EasyPhotos.createCamera(UpCarImageActivity.this, false);
                bulder.setFileProviderAuthority(AppHelper.getFileProviderAuthority());
                // Camera and album both start with request code 101. onActivityResult does not
                // check the request code, only RESULT_OK.
                bulder.start(101);
            }
        });
        //相册
        albumButton = new ActionSheetItem("从相册选择", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                //打开相册
                AlbumBuilder bulder = EasyPhotos.createAlbum(UpCarImageActivity.this, false, false, new ImageLoader());
                bulder.setFileProviderAuthority(AppHelper.getFileProviderAuthority());
                bulder.start(101);
            }
        });
         takePhotoButton.setTextSize(15);
        albumButton.setTextSize(15);
        cancelButton.setTextColor(Color.parseColor("#3BBECC"));

        //正面图片
        frontImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three fields are set before the sheet opens, so the photo picked next is
                // uploaded and shown for the front side.
                currentIndex = 1;
                currentState = frontState;
                currentImageView = frontImageView;
                //弹出拍照弹窗
                imagePicker.show("请选择", true, cancelButton, takePhotoButton, albumButton);
            }
        });

        //反面图片
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 currentIndex =2;
                currentState = backState;
                currentImageView = backImageView;
                imagePicker.show("请选择", true, cancelButton, takePhotoButton, albumButton);

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves everything unchanged.
        if (RESULT_OK == resultCode) {

            //返回的所有图片
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);  //选择原图是否开启
            // An empty list does nothing. Each photo in the list starts its own upload against the
            // same current side.
            if (resultPhotos.size() > 0) {

                for (Photo photo : resultPhotos) {
                    // The local path is placed in remoteUrl as the upload source. The remote
                    // address lands in filePath on success.
                    currentState.remoteUrl = photo.path;    //本地路径
                    ObsUploader.uploadFileWithConfig(currentState.remoteUrl, new UploadListener() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            // Each callback returns at once if the activity is no longer alive, so
                            // no view, toast or loading state is touched after the screen closes.
                            if (!ActivityUtils.isActivityAlive(context)) {
                                return;
                            }
                            // Failure sets type 4, which no longer blocks back, and clears the
                            // loading state.
                            currentState.type = 4;
                            AppLog.log("图片上传失败:" + msg);
                            hideLoading();
                            showToast("上传失败");

                        }

                        @Override
                        public void onStart() {
                            if (!ActivityUtils.isActivityAlive(context)) {
                                return;
                            }
                            // Type 2 is the state onBackPressed refuses to leave in.
                            currentState.type = 2;
                            AppLog.log("图片上传中");
                            startLoading();
                        }

                        @Override
                        public void onSuccess(String remoteUrl) {
                            if (!ActivityUtils.isActivityAlive(context)) {
                                return;
                            }
                            // Success sets type 3. currentIndex and currentImageView are read when
                            // this callback fires, not when the upload began.
                            currentState.type = 3;
                            currentState.filePath = remoteUrl;


                            if(currentIndex==1){
                                    frontImageUrl=remoteUrl;
                            }
                              if(currentIndex==2){
                                  backImageUrl=remoteUrl;
                             }

                            AppLog.log("图片上传成功" + remoteUrl);
                            // The preview is loaded from the local photo uri, not from the
                            // uploaded URL.
                            ImageLoader2.loadUri(context, photo.uri, currentImageView);
                            hideLoading();
                        }
                    });

                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // 2: upload in progress
        if (frontState.type == 2 || backState.type == 2) {
            // While either side is uploading, back only shows this toast and the screen stays.
            showToast("图片正在上传中");
            return;
        }

        // If exactly one URL is set, the toast is shown and super.onBackPressed still closes the
        // screen without a result. Example: front uploaded and back empty makes the second clause
        // true.
        if(  (TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty(backImageUrl))||
                (!TextUtils.isEmpty(frontImageUrl) && TextUtils.isEmpty( backImageUrl))){

            showToast("行驶证照片未添加完整");

        }else{
            if (!TextUtils.isEmpty(frontImageUrl) && !TextUtils.isEmpty( backImageUrl)){
                // The result reuses the launch intent, so it still carries url1 and url2 alongside
                // back and front.
                Intent intent = getIntent();
                intent.putExtra("back", backImageUrl);
                intent.putExtra("front", frontImageUrl);
                // If neither URL is set, no result is set. The caller then gets null data and
                // ignores it.
                setResult(108, intent);
            }

        }

        super.onBackPressed();
    }


    /**
     * Opens the screen for a result under the caller's request code, with the current front and
     * back URLs, either of which may be null.
     */
    public static void start(Activity activity, int requestCode, String url1, String url2) {
        Intent intent = new Intent(activity, UpCarImageActivity.class);
        intent.putExtra("url1", url1);
        intent.putExtra("url2", url2);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_car_image;
    }

}
