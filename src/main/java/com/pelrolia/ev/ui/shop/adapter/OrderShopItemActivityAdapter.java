/*
 * Shows the items of an order with picture, name and price, plus one action per item chosen by its
 * hasReview flag. Reviewed items show a button that opens ItemPostInfoActivity, and the others
 * show a control that opens OrderAdViceActivity. Both actions pass the item's order-item id as the
 * "id" extra. updateItems replaces the list and redraws.
 */
package com.pelrolia.ev.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.OrderListData;
import com.pelrolia.ev.ui.order.OrderAdViceActivity;
import com.pelrolia.ev.ui.shop.ui.ItemPostInfoActivity;
import com.pelrolia.ev.ui.view.RunTimeTv;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class OrderShopItemActivityAdapter extends RecyclerView.Adapter<OrderShopItemActivityAdapter.ViewHolder> {

    public List<OrderListData.DataBean.ListBean.OrderItemsBean> orderItems;
    public Context context;
    public OrderShopItemActivityAdapter(Context context){
        orderItems = new ArrayList<>();
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_item,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * Left empty, because binding is done in the payloads overload, which RecyclerView calls for
     * every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        OrderListData.DataBean.ListBean.OrderItemsBean item = orderItems.get(position);
        ImageLoader2.loadImage(context,item.getProductImg(),holder.productImageView);
        // Concatenating with "" gives the price's text form; a bare int handed to setText would be
        // read as a string resource id.
        holder.priceView.setText(item.getPrice()+"");
        holder.productNameView.setText(item.getProductName());
        // Exactly one of the two controls is visible per row. Both branches set both visibilities
        // because a recycled holder may still carry the other state.
        if(item.isHasReview()){
            holder.reviewButton.setVisibility(View.VISIBLE);
            holder.adviceButton.setVisibility(View.GONE);
        }else{
            holder.reviewButton.setVisibility(View.GONE);
            holder.adviceButton.setVisibility(View.VISIBLE);
        }
        holder.reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ItemPostInfoActivity.class);
                // Here the id goes in as a String, while the advice intent below puts the raw
                // getOrderItemId() value, so each receiving activity must read "id" with the
                // matching type.
                i.putExtra("id",item.getOrderItemId()+"");
                context.startActivity(i);
            }
        });
        holder.adviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, OrderAdViceActivity.class);
                i.putExtra("id",item.getOrderItemId());
                context.startActivity(i);
            }
        });
    }

    public void updateItems(List<OrderListData.DataBean.ListBean.OrderItemsBean> items){
        this.orderItems.clear();
        this.orderItems.addAll(items);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return orderItems == null ? 0 : orderItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView productImageView;
        public TextView productNameView;
        public TextView priceView;
        public Button reviewButton;
        /**
         * adviceButton is a RunTimeTv rather than a Button; this adapter uses only its visibility
         * and click listener.
         */
        public RunTimeTv adviceButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            productImageView = itemView.findViewById(R.id.image_view);
            productNameView = itemView.findViewById(R.id.name_view);
            priceView = itemView.findViewById(R.id.price_view);
            reviewButton = itemView.findViewById(R.id.review_btn);
            adviceButton = itemView.findViewById(R.id.advice_btn);
        }
    }
}
