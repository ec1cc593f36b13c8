/*
 * Collects a feedback text, a feedback type and up to three photos, and submits them as one
 * request. initData wires the photo grid, the character counter, the submit button and the type
 * picker, and starts loading the feedback types, whose first entry becomes the default selection.
 * Picked photos come back through onActivityResult, where each one gets an UploadParams entry and
 * an upload whose callbacks later update that entry's type and filePath. The submit handler reads
 * uploadItems at tap time, so only photos whose uploads have already succeeded by then are sent.
 */
package com.pelrolia.ev.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.AdViceList;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.FeedbackEditReq;
import com.pelrolia.ev.ui.my.adapter.AdImageListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lib.core.common.log.AppLog;
import lib.core.common.callback.ApiCallbacks;

import braderia.net.api.ApiClient;
import app.upload.ObsUploader;
import app.upload.UploadListener;
import app.upload.UploadParams;
import app.nav.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

public class AdViceActivity extends CheryBaseActivity {
    @HiView(R.id.edit_content)
    public EditText contentEdit;

    @HiView(R.id.txt_type)
    public TextView typeText;
    @HiView(R.id.recycle_dt)
    public RecyclerView recyclerView;
    @HiView(R.id.btn_submit)
    public Button submitBtn;
    @HiView(R.id.txt_count)
    public TextView countText;
    /**
     * One entry per currently picked photo, rebuilt on each album result; the upload callbacks
     * change these objects in place after they are added, and both the submit handler and the
     * adapter read them.
     */
    public List<UploadParams> uploadItems = new ArrayList<>();

    /**
     * Rebuilt on every submit tap from the uploaded entries in uploadItems.
     */
    public List<String> imgUrls;
    public AdImageListAdapter imageAdapter;

    /**
     * Filled from the loaded feedback types in reverse server order; the cancel item is not stored
     * here but put in front each time the picker opens.
     */
    public List<ActionSheetItem> typeOptions = new ArrayList<>();
    public ActionSheetItem cancelOption = new ActionSheetItem("取消", null);

    public ConfirmDialog pickerDialog;

    /**
     * Starts as the first loaded type; submit stops with a toast while it is null, for example
     * before the types arrive or when the server returns an empty list.
     */
    public AdViceList.DataBean selectedType;

    public Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    /**
     * Passed to the album as its preselection, so reopening it keeps the current picks; replaced
     * by the album's result list and shrunk when the grid reports a removal.
     */
    public ArrayList<Photo> selectedPhotos = new ArrayList<>();

    @Override
    public void initData() {
        showEmptyState("意见反馈", null);
        imageAdapter = new AdImageListAdapter(context);
        // The grid shows three photos per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        pickerDialog = new ConfirmDialog(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setListener(new AdImageListAdapter.ImageActionListener() {
            @Override
            public void onItemRemoved(int position) {
                // The adapter position is used directly as the index into selectedPhotos, so the
                // next album opening no longer preselects the removed photo.
                selectedPhotos.remove(position);
            }

            @Override
            public void onAddClicked(int position) {
                // The album allows at most three photos, opens with the current selection and
                // hands its result back to onActivityResult.
                AlbumBuilder e= EasyPhotos.createAlbum(AdViceActivity.this,true,false,new ImageLoader());
                e.setCount(3);
                e.setSelectedPhotos(selectedPhotos);
                e.setFileProviderAuthority("com.pelrolia.ev.fileprovider");
                e.start(101);

            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {

                    // The background only shows whether there is text; the click handler still
                    // does its own empty check. The counter shows the length, so typing "abc"
                    // shows 3.
                    if (s.length() > 0) {
                        submitBtn.setBackgroundResource(R.drawable.btn_advice_enabled);
                    } else {
                        submitBtn.setBackgroundResource(R.drawable.btn_advice_disabled);
                    }
                    countText.setText("" + s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text returns with no message; the type check comes later, after the image
                // list is built, and is the one that shows a toast.
                if(contentEdit.getText().toString().length()==0){
                    return;
                }
                String content = contentEdit.getText().toString();
                FeedbackEditReq req = new FeedbackEditReq();
                imgUrls = new ArrayList<>();
                // only images whose upload has finished (type 3) are sent
                for (UploadParams imageItem : uploadItems) {
                    if (imageItem.type == 3) {
                        imgUrls.add(imageItem.filePath);
                    }
                }
                if (imgUrls.size()>0) {
                    req.setImgUrls(imgUrls);
                }
                if (selectedType == null) {
                    showToast("没有选择反馈类型");
                    return;
                }
                req.setSuggestion(content);
                req.setFeedbackTypeId(selectedType.getFeedbackTypeId());
                // Checked after the request is built, so a second tap while a submit is pending
                // sends nothing.
                if (isLoading()) {
                    return;
                }

                startLoading();
                ApiClient.submitFeedback(req, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        // A null parse result leaves the screen unchanged with no message; code 0
                        // toasts and closes the screen, any other code shows the server's message
                        // and keeps the input.
                        BaseBean data = new Gson().fromJson(result, BaseBean.class);
                        if (data != null) {
                            if (data.getResultCode() == 0) {
                                showToast("反馈提交成功");
                                finish();
                            } else {
                                showToast(data.getResultMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failure hides the loading state, shows the message and keeps the input,
                        // so the user can tap again.
                        hideLoading();
                        showToast(message);
                    }
                });

            }
        });

        ApiClient.getFeedbackTypes(1, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                AdViceList data = new Gson().fromJson(result, AdViceList.class);
                if (data != null) {
                    if (data.getResultCode() == 0) {
                        // The first type becomes the default so the user can submit without
                        // opening the picker.
                        if (data.getData().size() > 0) {
                            typeText.setText(data.getData().get(0).getName());
                            selectedType = data.getData().get(0);
                        }
                        // Walking from the end stores the options in reverse, so for types A, B, C
                        // typeOptions holds C, B, A. Each listener captures its own index in
                        // position, so a tap selects the matching type object.
                        for (int i = data.getData().size() - 1; i >= 0; i--) {
                            int position = i;
                            typeOptions.add(new ActionSheetItem(data.getData().get(i).getName(), new DialogItemListener() {
                                @Override
                                public void onItemClick(ActionSheetItem actionSheetItem) {
                                    // The type object comes from the list by the captured index,
                                    // while the label comes from the tapped item's text.
                                    selectedType = data.getData().get(position);
                                    typeText.setText(actionSheetItem.getText().toString());

                                }
                            }));
                        }
                        // Set only after a successful load. On a non-zero code tapping the type text
                        // does nothing; a failed load shows its message.
                        typeText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // the cancel entry always comes first
                                ActionSheetItem[] arrays = new ActionSheetItem[typeOptions.size() + 1];
                                arrays[0] = cancelOption;
                                for (int i = 0; i < typeOptions.size(); i++) {
                                    arrays[i + 1] = typeOptions.get(i);
                                }
                                pickerDialog.show("请选择反馈类型", true, arrays);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On any other result code the previous selection and upload entries stay as they were.
        if (Activity.RESULT_OK == resultCode) {
            selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

            // Each album result replaces the whole set: the old entries are cleared and every
            // photo in the result is uploaded again, including ones uploaded before.
            uploadItems.clear();
            if (selectedPhotos.size() > 0) {
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    UploadParams params = new UploadParams();
                    // remoteUrl holds the photo's local path here and is the upload source; the
                    // uploaded address goes into filePath on success.
                    params.remoteUrl = selectedPhotos.get(i).path;

                    uploadItems.add(params);
                    // type: 2 uploading, 3 uploaded, 4 failed
                    ObsUploader.uploadFileWithConfig(params.remoteUrl, new UploadListener() {
                        @Override
                        public void onStart() {
                            params.type = 2;
                            AppLog.log("图片上传中");
                        }

                        @Override
                        public void onSuccess(String result) {
                            params.type = 3;
                            params.filePath = result;
                            AppLog.log("图片上传成功" + result);
                        }

                        @Override
                        public void onError(int code, String message) {
                            params.type = 4;
                            AppLog.log("图片上传失败" + message);
                        }
                    });
                }
            }
            // The adapter gets the list right after every upload has been started, before their
            // callbacks have necessarily run.
            imageAdapter.setImages(uploadItems);
        }
    }
}
