/*
 * Shows favorited products as cards with image, price, name and a favorite toggle whose icon and
 * label follow each item's isSelect flag. Tapping a card opens ShopInfoActivity for the product.
 * Tapping the toggle hands the adapter and item to FavoriteClickListener, whose callback flips the
 * flag and redraws the list on a successful reply. Data comes from replaceData or addData.
 */
package com.pelrolia.ev.ui.like.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ItemFavorite;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class ShopItemFavoriteCardAdapter extends RecyclerView.Adapter<ShopItemFavoriteCardAdapter.ViewHolder> {

    public Context context;

    /**
     * Starts empty and is changed in place by replaceData and addData.
     */
    public List<ItemFavorite.DataBean.ListBean> items = new ArrayList<>();

    public ShopItemFavoriteCardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ShopItemFavoriteCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.s_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull ShopItemFavoriteCardAdapter.ViewHolder holder, int i, @NonNull List<Object> payloads) {
        ItemFavorite.DataBean.ListBean item = items.get(i);
        ImageLoader2.loadImage(context, item.getMainPic(), holder.image);
        holder.priceText.setText(item.getPrice() + "");
        holder.nameText.setText(item.getName());
        // Both branches set icon and text, so a recycled card never keeps another item's state;
        // true shows the favorited icon and 已收藏, false the plain icon and 收藏.
        if (item.isSelect()) {
            holder.favoriteIcon.setImageResource(R.drawable.pd_icon_shoucangle);
            holder.favoriteText.setText("已收藏");
        } else {
            holder.favoriteText.setText("收藏");
            holder.favoriteIcon.setImageResource(R.drawable.pd_icon_shoucang);
        }
        // The listener is rebuilt on each bind, so the card opens the product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopInfoActivity.launch(item.getProductId(), getContext(ShopItemFavoriteCardAdapter.this));
            }
        });
        // A new FavoriteClickListener per bind ties the toggle to this item's bean, which the
        // toggle callback changes directly.
        holder.favoriteButton.setOnClickListener(new FavoriteClickListener(ShopItemFavoriteCardAdapter.this, item));
    }

    /**
     * Static accessor that the anonymous card listener uses to reach context.
     */
    public static Context getContext(ShopItemFavoriteCardAdapter shopItemFavoriteCardAdapter) {
        return shopItemFavoriteCardAdapter.context;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView nameText;
        public TextView priceText;

        public TextView favoriteText;
        public ImageView favoriteIcon;

        /**
         * The whole favorite area, not just the icon, receives the toggle click.
         */
        public LinearLayout favoriteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.title);
            priceText = itemView.findViewById(R.id.price);
            TextView unusedLabel = itemView.findViewById(R.id.save_count_tv);
            favoriteIcon = itemView.findViewById(R.id.icon_favorite);
            favoriteText = itemView.findViewById(R.id.txt_favorite);
            favoriteButton = itemView.findViewById(R.id.btn_favorite);
        }
    }


    public void replaceData(List<ItemFavorite.DataBean.ListBean> list) {
        // Clearing before adding makes this a full replacement; passing an empty list empties the
        // list.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<ItemFavorite.DataBean.ListBean> list) {
        // Appends a further page and redraws all rows.
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
