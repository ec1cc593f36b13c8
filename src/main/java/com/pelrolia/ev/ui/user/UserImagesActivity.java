/*
 * Shows a user's album as a three-column grid filled by one getUserImages request for the id in
 * the intent extra named "userId". Only a response with result code 0 replaces the adapter
 * contents; errors and other codes leave the grid as it was.
 */
package com.pelrolia.ev.ui.user;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.UserImages;
import com.pelrolia.ev.ui.user.adapter.ImagesListAdapter;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

public class UserImagesActivity extends CheryBaseActivity {
    @HiView(R.id.recyclerView)
    public RecyclerView imagesRecyclerView;
    public ImagesListAdapter imagesAdapter;
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_images;
    }

    @Override
    public void initData() {
        showEmptyState("相册", null);
        userId = getIntent().getStringExtra("userId");
        imagesAdapter = new ImagesListAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        imagesRecyclerView.setLayoutManager(layoutManager);
        imagesRecyclerView.setAdapter(imagesAdapter);
        ApiClient.getUserImages(userId, "-1", new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String t) {
                UserImages bean = new Gson().fromJson(t, UserImages.class);
                if (bean != null) {
                    // getData() is used without a null check, so a response with code 0 must carry
                    // data.
                    if (bean.getResultCode() == 0) {
                        imagesAdapter.replaceData(bean.getData().getImgs());
                    }
                }
            }

            @Override
            public void onError(int errorcode, String message) {

            }
        });
    }
}
