/*
 * Shows shop products as grid cells. Each bound cell loads the product's main picture, shows the
 * category name only when one is set, and prints the price and name. Tapping a cell opens the
 * product detail screen for that product id. Items arrive only through addData, which appends
 * rather than replaces, so ShopPagerAdapter builds a fresh instance for each category it binds.
 */
package com.pelrolia.ev.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ShopPagerInfo;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class ShopItemListVerticalAdapter extends RecyclerView.Adapter<ShopItemListVerticalAdapter.ViewHolder> {

    /**
     * Filled by addData and read by position while binding. It starts empty, so getItemCount
     * returns 0 before any data arrives.
     */
    public List<ShopPagerInfo.DataBean.ChildrenBean.Products> products = new ArrayList<>();

    public Context context;

    public ShopItemListVerticalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without clearing, so passing the same list twice shows each product twice. A null
     * argument would make addAll throw.
     */
    public void addData(List<ShopPagerInfo.DataBean.ChildrenBean.Products> data) {
        products.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * RecyclerView calls this payload overload, so all binding happens here and the two-argument
     * overload stays empty. Payloads are ignored and every view is rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index, @NonNull List<Object> payloads) {
        ShopPagerInfo.DataBean.ChildrenBean.Products pro = products.get(index);
        ImageLoader2.loadImage(context, pro.getMainPic(),holder.image);
        // The label's visibility is set in both branches because holders are reused. Setting it in
        // only one branch would leave a previous product's category showing.
        if(pro.getCategory() == null){
            holder.categoryLabel.setVisibility(View.GONE);
        }else {
            holder.categoryLabel.setVisibility(View.VISIBLE);
            holder.categoryLabel.setText(pro.getCategory().getName());
        }
        // The price is concatenated as returned, with no formatting: a price of 12.5 reads "¥
        // 12.5".
        holder.priceView.setText("¥ " + pro.getPrice());
        holder.nameView.setText(pro.getName());
        // A new listener is set on every bind so that a recycled cell opens the product it now
        // shows, not the one it first held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopInfoActivity.launch(pro.getProductId(),context);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lion_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products == null? 0 : products.size();
    }

    /**
     * Looks up the cover image and the three text views once per inflated cell, so binding needs
     * no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView categoryLabel,nameView,priceView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_cover);
            categoryLabel = itemView.findViewById(R.id.tv_category);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            priceView =  itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
