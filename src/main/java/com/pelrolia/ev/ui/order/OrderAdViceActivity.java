/*
 * Lets the user write a product review for one order item, attach up to three photos and submit
 * it. initData reads the order item id, wires the photo grid, the text counter and the submit
 * button. Photos picked in the album come back through onActivityResult, which rebuilds
 * uploadItems and starts one upload per photo. Each upload callback moves its UploadParams through
 * states 2, 3 or 4. The submit handler reads those states, so it sends only once every photo has
 * reached state 3.
 */
package com.pelrolia.ev.ui.order;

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

import braderia.net.api.ApiClient;
import app.nav.ImageLoader;
import app.upload.ObsUploader;
import app.upload.UploadListener;
import app.upload.UploadParams;

import com.google.gson.Gson;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.PostCommitShop;
import com.pelrolia.ev.ui.my.adapter.AdImageListAdapter;

import lib.core.common.log.AppLog;
import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.huantansheng.easyphotos.EasyPhotos;

public class OrderAdViceActivity extends CheryBaseActivity {

    @HiView(R.id.countText)
    public TextView countText;

    @HiView(R.id.contentEdit)
    public EditText contentEdit;

    @HiView(R.id.imageRecyclerView)
    public RecyclerView imageRecyclerView;

    @HiView(R.id.submitButton)
    public Button submitButton;

    public AdImageListAdapter imageAdapter;


    public List<String> imgUrls;

    public List<UploadParams> uploadItems = new ArrayList<>();

    public Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE|Pattern.CASE_INSENSITIVE);

    private static final int PICK_PHOTOS_CODE = 101;

    public ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_advice;
    }

    @Override
    public void initData() {
        showEmptyState("商品评价",null);
        // The launching intent must carry "id" as a numeric string; a missing or non-numeric extra
        // makes parseInt throw here.
        orderId = Integer.parseInt(getIntent().getStringExtra("id"));
        imageAdapter = new AdImageListAdapter(context);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setListener(new AdImageListAdapter.ImageActionListener() {
            @Override
            public void onItemRemoved(int position) {
                // The adapter position is used directly as an index into selectedPhotos, so the
                // album reopens without the removed photo preselected.
                selectedPhotos.remove(position);
            }

            @Override
            public void onAddClicked(int position) {
                AlbumBuilder builder =  EasyPhotos.createAlbum(OrderAdViceActivity.this,true,false,new ImageLoader());
                // The picker caps the selection at three and is seeded with the current selection,
                // so reopening it edits the earlier choice. The result arrives in
                // onActivityResult.
                builder.setCount(3);
                builder.setSelectedPhotos(selectedPhotos);
                builder.setFileProviderAuthority("com.pelrolia.ev.fileprovider");
                builder.start(PICK_PHOTOS_CODE);

            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button turns blue as soon as there is any text and gray when it is empty.
                // The counter shows the length in UTF-16 chars, so an emoji may count as two.
                if (s != null) {
                    if(s.length() > 0){
                        submitButton.setBackgroundResource(R.mipmap.btn_blue_bg);
                    }else{
                        submitButton.setBackgroundResource(R.mipmap.btn_gray_bg);
                    }
                    countText.setText("" + s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text makes the tap do nothing, with no message, whatever the button colour
                // is.
                if(contentEdit.getText().toString().length() == 0){
                    return;
                }
                final String content = contentEdit.getText().toString();
                final PostCommitShop shop = new PostCommitShop();
                // Every upload item must be in state 3 before anything is sent. With two photos in
                // states 3 and 2, the loop adds the first URL, hits the second, shows a toast and
                // returns without a request. A failed upload in state 4 blocks submission the same
                // way until the photos are picked again.
                imgUrls = new ArrayList<>();
                for (UploadParams uploadParams : uploadItems) {
                    // state 3 means the image has finished uploading
                    if(uploadParams.type == 3) {
                        imgUrls.add(uploadParams.filePath);
                    }else{
                        showToast("图片上传中");
                        return;
                    }
                }
                // A review without photos leaves the image list unset on the request.
                if(imgUrls.size() > 0){
                    shop.setImgUrls(imgUrls);
                }
                shop.setContent(content);
                shop.setOrderItemId(orderId);

                // A request already in flight makes further taps return here, so only one review
                // is posted at a time.
                if(isLoading()){
                    return;
                }
                startLoading();
                ApiClient.submitShopReview(shop, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Errors only stop the loading indicator; the screen stays open for
                        // another try.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String respData) {
                        hideLoading();
                        BaseBean baseBean = new Gson().fromJson(respData,BaseBean.class);
                        if (baseBean != null) {
                            // Result code 0 means success and closes the screen; any other code
                            // shows the server's message. A response that parses to null is
                            // ignored.
                            if(baseBean.getResultCode() == 0){
                                showToast("商品评价成功");
                                finish();
                            }else{
                                showToast(baseBean.getResultMsg());
                            }
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked here.
        if (RESULT_OK == resultCode) {
            // The returned list replaces selectedPhotos, so later album launches and removals work
            // on this selection.
            selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

            // Every pick starts over: the old items are dropped and all selected photos upload
            // again. Callbacks from earlier uploads still write to their own params objects, which
            // are no longer listed.
            uploadItems.clear();
            if(selectedPhotos.size() > 0){
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    final UploadParams params = new UploadParams();
                    // remoteUrl holds the photo's path on the device and is what the uploader
                    // reads. The string from onSuccess goes into filePath, which is what submit
                    // sends.
                    params.remoteUrl = selectedPhotos.get(i).path;
                    uploadItems.add(params);
                    ObsUploader.uploadFileWithConfig(params.remoteUrl, new UploadListener() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            // state 4: upload failed
                            params.type = 4;
                            AppLog.log("图片上传失败"+msg);
                        }

                        @Override
                        public void onStart() {
                            // state 2: uploading
                            params.type = 2;
                            AppLog.log("图片上传中");
                        }

                        @Override
                        public void onSuccess(String localPath) {
                            // state 3: uploaded
                            params.type = 3;
                            params.filePath = localPath;
                            AppLog.log("图片上传成功"+params.filePath);
                        }
                    });
                }
            }

            // The adapter gets the same list object that the upload callbacks update.
            imageAdapter.setImages(uploadItems);
        }
    }
}
