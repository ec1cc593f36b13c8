/*
 * Shows user images in a RecyclerView and opens a full preview when one is tapped. replaceData
 * fills two lists that line up index for index: the image beans that drive binding, and their URLs
 * for the preview. It then refreshes the whole list. Each bound cell loads its own image, and a
 * tap passes the full URL list plus the cell's index to the preview.
 */
package com.pelrolia.ev.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserImages;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class ImagesListAdapter  extends RecyclerView.Adapter<ImagesListAdapter.ViewHolder> {
    /**
     * Kept index-aligned with urls; change both only through replaceData so that a tap at position
     * i previews URL i.
     */
    public List<UserImages.DataBean.ImgsBean> images  =  new ArrayList<>();

    public List<String> urls  = new ArrayList<>();

    public Context context;
    public ImagesListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    @NonNull
    public ImagesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view = LayoutInflater.from(context).inflate(R.layout.cell_normal_image, parent, false);
        holder =  new ViewHolder(view);

        return holder;
    }

    /**
     * items must not be null. Example: three images give urls of size three, and tapping the
     * second cell starts the preview at index 1.
     */
    public void replaceData(List<UserImages.DataBean.ImgsBean> items) {
        images.clear();
        images.addAll(items);
        urls.clear();
        for ( UserImages.DataBean.ImgsBean img : items) {
            urls.add(img.getUrl());
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ImagesListAdapter.ViewHolder holder, int position) {
    }


    @Override
    public void onBindViewHolder(@NonNull ImagesListAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        UserImages.DataBean.ImgsBean img =  images.get(position);
        ImageLoader2.loadImage(context, img.getUrl(), holder.image);
        holder.image.setOnClickListener(v -> {
            ImageLoader2.previewImages(urls, context, position);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image =  itemView.findViewById(R.id.image);
        }
    }
}
