/*
 * Shows a product list that only grows: addData appends each new batch and redraws, so earlier
 * products stay. Each card shows a picture, an optional category name, the price and the name. A
 * tap on a card opens ShopInfoActivity for that product.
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

public class ShopItemListHAdapter extends RecyclerView.Adapter<ShopItemListHAdapter.ViewHolder> {
    public List<ShopPagerInfo.DataBean.ChildrenBean.Products> products;
    public Context context;
    public ShopItemListHAdapter(Context context){
        products = new ArrayList<>();
        this.context  = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_list_card,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * Appends rather than replaces, so passing the same batch twice shows its products twice;
     * nothing in this adapter clears the list.
     */
    public void addData(List<ShopPagerInfo.DataBean.ChildrenBean.Products> datas){
        this.products.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        final ShopPagerInfo.DataBean.ChildrenBean.Products product = this.products.get(position);
        ImageLoader2.loadImage(context,product.getMainPic(),holder.imageView);
        // The category is optional: null hides the label, and otherwise its name is shown.
        if(product.getCategory() == null){
            holder.categoryView.setVisibility(View.GONE);
        }else{
            holder.categoryView.setVisibility(View.VISIBLE);
            holder.categoryView.setText(product.getCategory().getName());
        }
        // The price gets a "¥ " prefix, so a price that prints as 12 appears as "¥ 12".
        holder.priceView.setText("¥ "+ product.getPrice());
        holder.nameView.setText(product.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product captured at bind time is the one opened; there is no lookup by the
                // current adapter position.
                ShopInfoActivity.launch(product.getProductId(),context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView categoryView;
        public TextView nameView;
        public TextView priceView;
        public ViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            categoryView = view.findViewById(R.id.type_name_view);
            nameView = view.findViewById(R.id.name_view);
            priceView = view.findViewById(R.id.price_view);
            // A holder marked not recyclable is not returned to the recycled pool, so each card
            // scrolling into view gets a newly inflated layout.
            setIsRecyclable(false);
        }
    }
}
