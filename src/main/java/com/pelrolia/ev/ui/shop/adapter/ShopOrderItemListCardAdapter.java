/*
 * Lists the products of a settled order as cards. Each card shows the picture, the raw price, the
 * name, the quantity after an asterisk, and a summary of the chosen SKU as comma-joined key:value
 * pairs. Tapping a card opens the product detail screen. setData replaces the whole list before a
 * refresh, and binding reads items by position through the payload overload.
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
import com.pelrolia.ev.model.SettOrder;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class ShopOrderItemListCardAdapter extends RecyclerView.Adapter<ShopOrderItemListCardAdapter.ViewHolder> {

    /**
     * Replaced as a whole by setData and read by position when binding.
     */
    public List<SettOrder.DataBean.ProductsBean> items = new ArrayList<>();

    public Context context;

    public ShopOrderItemListCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * RecyclerView invokes this payload overload, so it does all the binding and ignores the
     * payloads.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index, @NonNull List<Object> payloads) {
        SettOrder.DataBean.ProductsBean pro = items.get(index);
        ImageLoader2.loadImage(context, pro.getMainPic(),holder.image);
        // The price is shown as returned, with no currency sign, so 12.5 reads "12.5".
        holder.priceView.setText(""+pro.getPrice());
        holder.nameView.setText(pro.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopInfoActivity.launch(pro.getProductId(),context);
            }
        });
        // A quantity of 3 reads "*3".
        holder.quantityView.setText("*"+pro.getQuantity());
        // The SKU text is cleared first, so a recycled card for a product with no SKU does not
        // keep the previous product's text.
        holder.skuView.setText("");
        if(pro.getSku() != null){
            String sku = "";
            // Each pair appends "key:value,". For the pairs (color, red) and (size, L) this builds
            // "color:red,size:L,". An empty pair list leaves the text empty.
            for(SettOrder.DataBean.ProductsBean.SkuBean.SkuKeyValuesBean item:pro.getSku().getSkuKeyValues()){
                sku = sku+item.getKey()+":"+item.getValue()+",";
            }
            // drop the trailing separator, if any
            holder.skuView.setText(sku.isEmpty() ? sku : sku.substring(0,sku.length()-1));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_in_order_list_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clears before adding, so each call replaces the list instead of growing it. A null list
     * would make addAll throw.
     */
    public void setData(List<SettOrder.DataBean.ProductsBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null? 0 : items.size();
    }

    /**
     * Binds the cover image and the four text views once for each inflated card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameView,priceView,quantityView,skuView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_goods_name);
            priceView =  itemView.findViewById(R.id.tv_goods_price);
            quantityView =  itemView.findViewById(R.id.tv_goods_quantity);
            skuView =  itemView.findViewById(R.id.tv_sku);
        }
    }
}
