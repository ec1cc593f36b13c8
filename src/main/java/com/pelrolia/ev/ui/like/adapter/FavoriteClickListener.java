/*
 * Click handler that asks ApiClient.switchFavorite to toggle the favorite state of one product
 * card.
 */
package com.pelrolia.ev.ui.like.adapter;

import android.view.View;

import com.pelrolia.ev.model.ItemFavorite;

import braderia.net.api.ApiClient;

public class FavoriteClickListener implements View.OnClickListener {
    public final ShopItemFavoriteCardAdapter adapter;
    public final ItemFavorite.DataBean.ListBean bean;

    public FavoriteClickListener(ShopItemFavoriteCardAdapter adapter, ItemFavorite.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The callback is given this listener so that, on success, it can flip bean's selection
        // and refresh adapter.
        ApiClient.switchFavorite(bean.getProductId(), new FavoriteToggleCallback(this));
    }
}
