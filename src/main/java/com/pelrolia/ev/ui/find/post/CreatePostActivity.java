/*
 * Builds a new post from a title, a body and photos, and submits it. Photos come from the
 * EasyPhotos camera or album, chosen at launch or through the add-image action sheet, and
 * onActivityResult uploads each selected photo to object storage right away. Each UploadParams
 * entry tracks its upload through states 2 (started), 3 (done, with filePath) and 4 (failed).
 * Publishing is refused until every entry is in state 3. A successful publish posts a ReserveBean
 * on EventBus and closes the screen.
 */
package com.pelrolia.ev.ui.find.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.PostBean;
import com.pelrolia.ev.ui.find.adapter.PostImageListAdapter;
import com.pelrolia.ev.ui.view.FindButton;

import java.util.ArrayList;
import java.util.List;

import braderia.net.api.ApiClient;
import app.ui.dialog.AppHelper;
import app.model.ReserveBean;
import app.upload.ObsUploader;
import app.upload.UploadListener;
import app.upload.UploadParams;
import app.nav.ImageLoader;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import com.huantansheng.easyphotos.EasyPhotos;
import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

import org.greenrobot.eventbus.EventBus;

public class CreatePostActivity extends CheryBaseActivity {
    @HiView(R.id.rv_photos)
    public RecyclerView photoList;

    //打开相册有关
    public ArrayList<Photo> selectedPhotos;
    /**
     * One entry per selected photo. remoteUrl holds the local photo path, which is used to match
     * deletions, and filePath receives the uploaded location.
     */
    public List<UploadParams> uploadItems = new ArrayList<>();

    public PostImageListAdapter imageAdapter;

    //拍照或相册
    public ActionSheetItem takePhotoItem;
    public ActionSheetItem albumItem;
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);
    public ConfirmDialog actionDialog;

    //文本框
    @HiView(R.id.et_title)
    public EditText titleEdit;
    @HiView(R.id.et_content)
    public EditText contentEdit;

    //发布按钮
    @HiView(R.id.btn_publish)
    public FindButton publishButton;

    /**
     * The type extra decides which picker opens as soon as the screen starts: 1 for the camera, 2
     * for the album.
     */
    public static void start(int type, Context c) {
        Intent jump = new Intent(c, CreatePostActivity.class);
        jump.putExtra("type", type); // 1 拍照 2 相册
        c.startActivity(jump);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_pu;
    }

    @Override
    public void initData() {
        showEmptyState("发帖", null);
        selectedPhotos = new ArrayList<>();
        imageAdapter = new PostImageListAdapter(context);
        // Opens the picker immediately, before the list and dialog are built, so its result
        // arrives after initData has finished.
        openPicker(getIntent().getIntExtra("type", 1));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        actionDialog = new ConfirmDialog(this);
        takePhotoItem = new ActionSheetItem("拍照", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                openPicker(1);
            }
        });

        albumItem = new ActionSheetItem("从相册选择", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                openPicker(2);
            }
        });

        photoList.setLayoutManager(gridLayoutManager);
        photoList.setAdapter(imageAdapter);
        imageAdapter.setListener(new PostImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageDelete(int position) {
                // Removes the photo, then the first upload entry whose local path matches it. The
                // publish state is refreshed only when such an entry is found.
                Photo photo = selectedPhotos.remove(position);
                if (uploadItems != null && photo != null) {
                    for (int i = 0; i < uploadItems.size(); i++) {
                        if (TextUtils.equals(uploadItems.get(i).remoteUrl, photo.path)) {
                            uploadItems.remove(i);
                            updatePublishState();
                            return;
                        }
                    }
                } else {
                    return;
                }
            }

            @Override
            public void onImageAdd(int count) {
                // 弹出对话框选择操作..
                actionDialog.show("你想要", true, cancelItem, takePhotoItem, albumItem);
            }
        });

        titleEdit.addTextChangedListener(textWatcher);
        contentEdit.addTextChangedListener(textWatcher);


        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                ArrayList<String> imgs = new ArrayList<>();
                // An empty upload list counts as finished, so a post can go out with no images.
                // With entries in states 3, 3 and 2, the third entry blocks publishing.
                boolean isAllUploadFinish = true;
                for (UploadParams pa : uploadItems) {
                    if (pa.type == 3) {
                        imgs.add(pa.filePath);
                    }
                    if (pa.type != 3) {
                        isAllUploadFinish = false;
                    }
                }
                if (!isAllUploadFinish) {
                    showToast("图片上传中");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    showToast("标题没有输入");
                    return;
                } else if (TextUtils.isEmpty(content)) {
                    showToast("正文没有输入");
                    return;
                } else {
                    PostBean postBean = new PostBean();
                    postBean.setTitle(title);
                    postBean.setContent(content);
                    // The image list is set only when at least one upload finished, so a post
                    // without photos leaves it unset.
                    if (imgs.size() > 0) {
                        postBean.setImgs(imgs);
                    }
                    startLoading();
                    ApiClient.createPost(postBean, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String data) {
                            hideLoading();
                            BaseBean result = new Gson().fromJson(data, BaseBean.class);
                            if (result != null) {
                                // Only code 0 counts as success. The ReserveBean event makes a
                                // type 5 feed tab reload before this screen closes.
                                if (result.getResultCode() == 0) {
                                    EventBus.getDefault().post(new ReserveBean());
                                    finish();
                                } else {
                                    showToast(result.getResultMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            hideLoading();
                            showToast("发布失败");
                        }
                    });
                }

            }
        });
    }

    /**
     * Passes the current selection to either picker so it starts from what is already chosen. The
     * camera returns with request code 105. The album allows up to 9 photos and returns with 101.
     * Any other type opens nothing.
     */
    public void openPicker(int type) {
        if (type == 1) {
            AlbumBuilder context_from = EasyPhotos.createCamera(CreatePostActivity.this, false);
            context_from.setFileProviderAuthority(AppHelper.getFileProviderAuthority());
            context_from.setSelectedPhotos(selectedPhotos);
            context_from.start(105);
        } else if (type == 2) {
            AlbumBuilder start =
                    EasyPhotos.createAlbum(CreatePostActivity.this, true, false, new ImageLoader());
            start.setCount(9);
            start.setFileProviderAuthority(AppHelper.getFileProviderAuthority());
            start.setSelectedPhotos(selectedPhotos);
            start.start(101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            // The extras are read only when the result is RESULT_OK, so a cancelled pick leaves
            // both lists unchanged.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            // An album result (101) replaces the whole selection, and any other code, such as a
            // camera shot (105), is added to it. Either way the upload list is cleared and every
            // selected photo is uploaded again. For example, with two photos held, one camera shot
            // starts three uploads.
            if (requestCode == 101) {
                selectedPhotos = resultPhotos;
                uploadItems.clear();

            } else {
                selectedPhotos.addAll(resultPhotos);
                uploadItems.clear();
            }
            if (selectedPhotos.size() > 0) {
                startLoading();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    UploadParams uploadItem = new UploadParams();
                    uploadItem.remoteUrl = selectedPhotos.get(i).path;

                    uploadItems.add(uploadItem);
                    ObsUploader.uploadFileWithConfig(uploadItem.remoteUrl, new UploadListener() {
                        @Override
                        public void onStart() {
                            // State 2 still blocks publishing, since the publish click accepts
                            // only state 3.
                            uploadItem.type = 2;
                            AppLog.log("图片上传中");
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            uploadItem.type = 3;
                            uploadItem.filePath = filePath;
                            AppLog.log("图片上传成功" + filePath);
                            // The loading dialog is hidden once every entry reaches state 3.
                            // An error sets state 4 and hides it too. The uploader answers on
                            // its worker thread, so the list and the view are touched on the main thread.
                            runOnUiThread(() -> {
                                boolean isAllUploadFinish = true;
                                for (UploadParams pa : uploadItems) {
                                    if (pa.type != 3) {
                                        isAllUploadFinish = false;
                                    }
                                }
                                if (isAllUploadFinish) {
                                    hideLoading();
                                }
                            });

                        }

                        @Override
                        public void onError(int failCount, String msg) {

                            // 上传失败
                            uploadItem.type = 4;
                            AppLog.log("图片上传失败" + msg);
                            runOnUiThread(() -> hideLoading());
                        }
                    });

                }
                // Upload state does not count here. The button only needs at least one entry, and
                // the publish click rejects unfinished uploads.
                updatePublishState();
            }
            // Runs even when nothing is selected, so an empty album result also clears the grid.
            imageAdapter.replaceImages(uploadItems);

        }
    }

    public void updatePublishState() {
        // The button is enabled only when the title, the body and at least one photo entry are all
        // present.
        if (titleEdit.getText().toString().length() > 0 && contentEdit.getText().toString().length() > 0 && uploadItems.size() > 0) {
            publishButton.setEnabledState(true);
        } else {
            publishButton.setEnabledState(false);
        }
    }


    /**
     * Shared by the title and body fields, so a change to either one re-evaluates the publish
     * button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 输入前改变了时候回调
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 当输入出现改变的时候回调,
            if (s.length() == 500) {
                // 正好输入500个字符回调
                showToast("当前文本字数不能超过500字");
            }
            updatePublishState();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 内容改变之后回调
        }
    };

}
