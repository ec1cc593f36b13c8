/*
 * Rebuilds the spec selection whenever an attribute row reports a choice, then asks the activity
 * for fresh spec detail.
 */
package com.pelrolia.ev.ui.shop.ui.car;

import android.text.TextUtils;

import com.pelrolia.ev.model.SkuPost;
import com.pelrolia.ev.ui.view.SkuItemView;

import java.util.ArrayList;
import java.util.List;

public class SkuSelectionListener implements SkuItemView.SkuResultListener {
    public final SkuDetailCallback callback;

    public SkuSelectionListener(SkuDetailCallback skuDetailCallback) {
        this.callback = skuDetailCallback;
    }

    @Override
    public void onSkuSelected(String key, String value) {
        // A new SkuPost is built from every row with a non-empty key, and the label lists those
        // rows; example: rows Color=Red and Size=M give "已选：Color：Red,Size：M" once the trailing
        // comma is cut below.
        callback.shopCarActivity.skuPost = new SkuPost();
        List<SkuPost.SkuPropertiesBean> skuPropertiesBeans = new ArrayList<>();
        callback.shopCarActivity.selectedSpecText.setText("已选：");
        for (SkuItemView child : callback.shopCarActivity.skuItemViews) {
            if (!TextUtils.isEmpty(child.getResult().getKey())) {
                callback.shopCarActivity.selectedSpecText.append(child.getResult().getKey() + "：" + child.getResult().getValue() + ",");
                skuPropertiesBeans.add(child.getResult());
            }
        }
        callback.shopCarActivity.selectedSpecText.setText(callback.shopCarActivity.selectedSpecText.getText().toString().substring(0, callback.shopCarActivity.selectedSpecText.getText().length() - 1));
        callback.shopCarActivity.skuPost.setSkuProperties(skuPropertiesBeans);
        // Sends the new selection for the same product; SkuDetailCallback then updates price,
        // stock and the confirm button.
        callback.shopCarActivity.loadSkuDetail(callback.productId);
    }
}
