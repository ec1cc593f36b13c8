/*
 * Builds the shop's category sections. Each row shows a category title and fills its nested
 * RecyclerView with that category's products. Category id 2 gets a horizontal strip driven by
 * ShopItemListHAdapter. Any other id gets a two-column grid driven by ShopItemListVerticalAdapter.
 * A category with no products has its nested adapter removed, and setData replaces the category
 * list.
 */
package com.pelrolia.ev.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ShopPagerInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopPagerAdapter extends RecyclerView.Adapter<ShopPagerAdapter.ViewHolder> {

    /**
     * Replaced as a whole by setData; each entry becomes one titled row.
     */
    public List<ShopPagerInfo.DataBean.ChildrenBean> categories = new ArrayList<>();

    public Context context;

    public ShopPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * This is the overload RecyclerView invokes; payloads are ignored and the row is fully
     * rebuilt.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index, @NonNull List<Object> payloads) {
        ShopPagerInfo.DataBean.ChildrenBean children = categories.get(index);
        holder.titleView.setText(children.getName());
        // Categories with no products leave the nested list empty.
        if(children.getProducts() != null && children.getProducts().size() > 0){
            // Only id 2 gets the horizontal strip. A category with id 5 and four products lays out
            // as two rows of two in the grid.
            if(children.getCategoryId() == 2){
                // A fresh adapter and layout manager are made on every bind. Because addData only
                // appends, reusing the old adapter would pile the new category's products onto the
                // previous ones.
                ShopItemListHAdapter hAdapter = new ShopItemListHAdapter(context);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                holder.recycler.setLayoutManager(linearLayoutManager);
                holder.recycler.setAdapter(hAdapter);
                hAdapter.addData(children.getProducts());
            }else {
                ShopItemListVerticalAdapter vAdapter = new ShopItemListVerticalAdapter(context);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(context,2);
                holder.recycler.setLayoutManager(linearLayoutManager);
                holder.recycler.setAdapter(vAdapter);
                vAdapter.addData(children.getProducts());
            }
        }else {
            // A null adapter clears any products left over from the category this recycled row
            // showed before.
            holder.recycler.setAdapter(null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lion_pager, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clears before adding, so each call replaces the rows. A null list would make addAll throw.
     */
    public void setData(List<ShopPagerInfo.DataBean.ChildrenBean> data) {
        categories.clear();
        categories.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories == null? 0 : categories.size();
    }

    /**
     * Holds the title and the nested list that onBindViewHolder fills.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView recycler;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            recycler = itemView.findViewById(R.id.rv_content);
        }
    }
}
