/*
 * Shows the product images of one order's items in a RecyclerView, one shop_item_order_item row
 * per item, with only the image loaded. context must be set before rows are created; a null items
 * list just reports zero rows.
 */
package com.pelrolia.ev.ui.like.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.OrderListData;

import java.util.List;

import app.nav.ImageLoader2;

public class ShopFavoriteItemAdapter extends RecyclerView.Adapter<ShopFavoriteItemAdapter.ViewHolder> {

    public Context context;

    public List<OrderListData.DataBean.ListBean.OrderItemsBean> items;

    @NonNull
    @Override
    public ShopFavoriteItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_item_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull ShopFavoriteItemAdapter.ViewHolder holder, int i, @NonNull List<Object> payloads) {
        OrderListData.DataBean.ListBean.OrderItemsBean item = items.get(i);
        ImageLoader2.loadImage(context, item.getProductImg(), holder.image);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the image view is looked up, matching what binding fills.
            image = itemView.findViewById(R.id.image);
        }
    }

}
