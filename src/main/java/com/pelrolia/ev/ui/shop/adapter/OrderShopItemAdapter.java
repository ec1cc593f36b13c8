/*
 * Shows the products of an order as thumbnails, one per order item, each loaded from the item's
 * product image URL through ImageLoader2. updateItems replaces the adapter's own list and redraws.
 * Nothing else is bound and no clicks are handled.
 */
package com.pelrolia.ev.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.OrderListData;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class OrderShopItemAdapter extends RecyclerView.Adapter<OrderShopItemAdapter.ViewHolder> {

    public List<OrderListData.DataBean.ListBean.OrderItemsBean> orderItems;
    public Context context;
    public OrderShopItemAdapter(Context context){
        orderItems = new ArrayList<>();
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_shops,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {

    }

    /**
     * Only the picture is bound; the item's other fields are not used by this adapter.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        OrderListData.DataBean.ListBean.OrderItemsBean item = orderItems.get(position);
        ImageLoader2.loadImage(context,item.getProductImg(),holder.imageView);
    }

    /**
     * Copies the given items, so the caller's list can change afterwards without affecting the
     * display; a null list makes addAll throw.
     */
    public void updateItems(List<OrderListData.DataBean.ListBean.OrderItemsBean> items){
        this.orderItems.clear();
        this.orderItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check matters only if the public orderItems field is set to null from outside,
        // since the constructor always creates a list.
        return orderItems == null ? 0 : orderItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
