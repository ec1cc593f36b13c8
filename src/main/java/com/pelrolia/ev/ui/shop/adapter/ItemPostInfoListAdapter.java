/*
 * Shows a list of image URLs as image cells, loading each one with ImageLoader2. A tap on a cell
 * passes the whole URL list and the tapped index to ImageLoader2.saveImages. updateImages replaces
 * the list and redraws all cells.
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

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class ItemPostInfoListAdapter extends RecyclerView.Adapter<ItemPostInfoListAdapter.ViewHolder> {

    public List<String> imageUrls;
    public Context context;
    public ItemPostInfoListAdapter(Context context){
        imageUrls = new ArrayList<>();
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_img,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * RecyclerView calls the three-argument overload below for each bind, and that override does
     * not delegate here, so all binding lives there and this one stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        String url = imageUrls.get(position);
        ImageLoader2.loadImage(context,url, holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds the adapter's live list, so it sees later replacements. The
                // position is the one from this bind and is refreshed because updateImages
                // triggers a full rebind.
                ImageLoader2.saveImages(imageUrls, context, position);
            }
        });
    }

    public void updateImages(List<String> urls){
        this.imageUrls.clear();
        this.imageUrls.addAll(urls);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
