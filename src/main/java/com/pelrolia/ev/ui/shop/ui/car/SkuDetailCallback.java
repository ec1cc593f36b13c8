/*
 * Handles the spec-detail response for the cart's spec panel. It stores the parsed SkuBean on the
 * activity, fills in image, name, price and stock, and sets the confirm button by stock. On the
 * first successful response it also builds one SkuItemView row per product attribute. Each row
 * gets a SkuSelectionListener that points back to this callback, so a selection reuses productId
 * and the activity to request detail again. All views and state live on ShopCarActivity; this
 * class keeps only the product id and the activity reference.
 */
package com.pelrolia.ev.ui.shop.ui.car;

import android.view.View;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.SkuBean;
import com.pelrolia.ev.ui.view.SkuItemView;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import app.nav.ImageLoader2;

import lib.core.common.callback.ApiCallbacks.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailCallback extends ApiCallback {
    /**
     * Product whose spec is being shown; SkuSelectionListener reads it to repeat the request.
     */
    public final String productId;
    public final ShopCarActivity shopCarActivity;

    public SkuDetailCallback(ShopCarActivity shopCarActivity, String id) {
        this.shopCarActivity = shopCarActivity;
        this.productId = id;
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onSuccess(String result) {
        // Stored before the result code is checked, so the activity's confirm handler sees this
        // response even when its code is non-zero.
        shopCarActivity.skuBean = new Gson().fromJson(result, SkuBean.class);
        if (shopCarActivity.skuBean.getResultCode() == 0) {
            if (shopCarActivity.skuBean.getData() != null) {
                ImageLoader2.loadImage(ShopCarActivity.imageContext(shopCarActivity), shopCarActivity.skuBean.getData().getMainPic(), shopCarActivity.skuImage);
                shopCarActivity.skuNameText.setText(shopCarActivity.skuBean.getData().getName());
                shopCarActivity.skuPriceText.setText("¥ " + shopCarActivity.skuBean.getData().getPrice());
                shopCarActivity.stockText.setText("库存：" + shopCarActivity.skuBean.getData().getStock());
                shopCarActivity.findViewById(R.id.detailLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 空实现，只是消耗点击事件
                    }
                });
                // Zero stock disables confirm and labels it sold out; any other stock enables it.
                if (shopCarActivity.skuBean.getData().getStock() == 0) {
                    shopCarActivity.confirmButton.setButtonEnabled(false);
                    shopCarActivity.confirmButton.setText("已售罄");
                } else {
                    shopCarActivity.confirmButton.setButtonEnabled(true);
                    shopCarActivity.confirmButton.setText("确认");
                }
            }
            // Rows are built only while skuItemViews is empty, so responses that follow a
            // selection keep the existing rows and their chosen values.
            if (shopCarActivity.skuItemViews.size() == 0 && shopCarActivity.skuBean.getData() != null) {
                List<Sku> skuList = new ArrayList<>();
                shopCarActivity.skuAttrContainer.removeAllViews();
                for (SkuBean.DataBean.ProductAttrValuesBean item : shopCarActivity.skuBean.getData().getProductAttrValues()) {
                    SkuItemView itemView = new SkuItemView(ShopCarActivity.skuViewContext(shopCarActivity));
                    Sku sku = new Sku();
                    sku.setMainImage(shopCarActivity.skuBean.getData().getMainPic());
                    List<SkuAttribute> data = new ArrayList<>();
                    itemView.setData(item);
                    // Each row reports choices to a listener that shares this callback, so the
                    // same product id is requested again.
                    itemView.setOnSkuReslut(new SkuSelectionListener(this));
                    // Each attribute value becomes a key/value pair keyed by the attribute name.
                    for (String attr : item.getValues()) {
                        SkuAttribute attribute = new SkuAttribute();
                        attribute.setKey(item.getName());
                        attribute.setValue(attr);
                        data.add(attribute);
                    }
                    sku.setAttributes(data);
                    sku.setId("" + item.getId());
                    skuList.add(sku);
                    shopCarActivity.skuAttrContainer.addView(itemView);
                    shopCarActivity.skuItemViews.add(itemView);
                }
            }

        }
    }
}
