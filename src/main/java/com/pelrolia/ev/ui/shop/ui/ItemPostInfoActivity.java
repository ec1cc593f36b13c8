/*
 * Shows one review: its text and its images. The review id comes from the intent and is sent to
 * getShopReview. The response is used only if the activity is still alive and the parsed data is
 * not null. The parsed review is stored in item, and its content goes into the text view. The
 * image grid is configured only when the review has images. A failure shows a short toast, again
 * only while the activity is alive.
 */
package com.pelrolia.ev.ui.shop.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ItemPostBeanList;
import com.pelrolia.ev.model.ItemPostList;
import com.pelrolia.ev.ui.shop.adapter.ItemPostInfoListAdapter;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

import java.util.List;

public class ItemPostInfoActivity extends CheryBaseActivity {

    @HiView(R.id.item_post_info_images)
    public RecyclerView imagesRecyclerView;
    @HiView(R.id.item_post_info_content)
    public TextView contentView;
    public ItemPostInfoListAdapter imagesAdapter;
    /**
     * Holds the last loaded review. It stays null until a successful response arrives.
     */
    public ItemPostList.DataBean.ListBean item;
    @Override
    public void initData() {
        showEmptyState("商品评价", null);
        imagesAdapter = new ItemPostInfoListAdapter(context);
        // Appending "" turns a missing extra into the string "null" instead of a null id.
        ApiClient.getShopReview(getIntent().getStringExtra("id")+"", new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String content) {
                // The callback can arrive after the activity has finished, so it returns before
                // touching any view.
                if(!ActivityUtils.isActivityAlive(ItemPostInfoActivity.this)) {
                    return;
                }
                ItemPostBeanList itemResult = new Gson().fromJson(content, ItemPostBeanList.class);
                if (itemResult == null || itemResult.getData() == null) {
                    return;
                }
                item = itemResult.getData();
                contentView.setText(item.getContent());
                List<String> matList = item.getReviewImages();
                if (matList != null && !matList.isEmpty()) {
                    // At most three images per row
                    GridLayoutManager layoutManager = new GridLayoutManager(context, matList.size() <= 3 ? matList.size() : 3);
                    imagesRecyclerView.setLayoutManager(layoutManager);
                    // The layout manager and adapter are attached only here, so a review without
                    // images leaves the RecyclerView with neither.
                    imagesRecyclerView.setAdapter(imagesAdapter);
                    imagesAdapter.updateImages(item.getReviewImages());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (ActivityUtils.isActivityAlive(ItemPostInfoActivity.this)) {
                    ToastUtils.showShort(errorMsg);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_item_post_info;
    }
}
