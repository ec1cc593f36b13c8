/*
 * Shows product cards with image, name, price and a favorite toggle, flipping the favorite state
 * only after the server accepts a toggle request. Context and items are public fields the caller
 * must set before the list is shown; a null items list shows no cards. Each bind attaches a
 * FavoriteClickListener for that card's bean, and its callback changes the bean's select flag and
 * redraws all cards.
 */
package com.pelrolia.ev.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.ItemFavorite;

import java.util.List;

import braderia.net.api.ApiClient;
import app.nav.ImageLoader2;
import lib.core.common.callback.ApiCallbacks;

public class ShopItemCommntCardAdapter extends RecyclerView.Adapter<ShopItemCommntCardAdapter.ViewHolder> {

    public Context context;

    /**
     * Set directly by the caller; the adapter keeps this list as given.
     */
    public List<ItemFavorite.DataBean.ListBean> items;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {

        final ItemFavorite.DataBean.ListBean bean = items.get(position);
        ImageLoader2.loadImage(context, bean.getMainPic(), holder.cardImg);
        // The price is shown after a yuan sign and a space.
        holder.commentPrice.setText("¥ " + bean.getPrice());
        holder.cardType.setText(bean.getName());

        // The select flag chooses both the label and the heart icon, so the two always agree.
        if (bean.isSelect()) {
            holder.cardSubText.setText("已收藏");
            holder.cardSubIcon.setImageResource(R.drawable.icon_heart_circled_favorite);
        } else {
            holder.cardSubText.setText("收藏");
            holder.cardSubIcon.setImageResource(R.drawable.icon_heart_circled_normal);
        }

        // A new listener bound to this card's bean replaces the previous one, so a recycled view
        // toggles the right product.
        holder.subLayout.setOnClickListener(new FavoriteClickListener(this, bean));

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView cardImg;
        public TextView cardType;
        public TextView commentPrice;
        public TextView cardSubText;
        public ImageView cardSubIcon;
        public LinearLayout subLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cardImg = itemView.findViewById(R.id.item_icon);
            cardType = itemView.findViewById(R.id.item_name);
            commentPrice = itemView.findViewById(R.id.item_price);
            TextView cardMark = itemView.findViewById(R.id.card_mark);
            cardSubIcon = itemView.findViewById(R.id.card_sub_icon);
            cardSubText = itemView.findViewById(R.id.card_sub_text);
            subLayout = itemView.findViewById(R.id.sub_layout);

        }
    }

    public static class FavoriteClickListener implements View.OnClickListener {
        private final ShopItemCommntCardAdapter adapter;
        private final ItemFavorite.DataBean.ListBean bean;

        public FavoriteClickListener(ShopItemCommntCardAdapter adapter, ItemFavorite.DataBean.ListBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The request names only the product id; the local flag changes only once the server
            // answers with success.
            ApiClient.switchFavorite(bean.getProductId(), new FavoriteToggleCallback(this));
        }

        public static class FavoriteToggleCallback extends ApiCallbacks.ApiCallback {
            private final FavoriteClickListener listener;

            public FavoriteToggleCallback(FavoriteClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSuccess(String response) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean != null && baseBean.getResultCode() == 0) {
                    // Inverts the current flag rather than reading a state from the response, so
                    // true becomes false and false becomes true; two quick taps on one card
                    // therefore flip it twice.
                    listener.bean.setSelect(!listener.bean.isSelect());
                    listener.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int errorCode, String response) {

            }
        }
    }
}
